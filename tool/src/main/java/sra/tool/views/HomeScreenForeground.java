/*
 * Builds the home screen into this container, which is itself the root the rows are added to.
 * Children are appended in a fixed order: a top row (picture beside a title and an intro paragraph
 * with a clickable link), a bottom row (the three numbered steps and follow-up notes beside an
 * icon diagram), a growing filler, then a footer with the Next button. The only outside input is
 * the handler for Next, so moving to the next screen stays with the caller.
 */
package sra.tool.views;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Line;
import javafx.scene.text.Text;
import javafx.scene.text.TextAlignment;
import javafx.scene.text.TextFlow;

public class HomeScreenForeground extends ContentContainer {

	public HomeScreenForeground(EventHandler<ActionEvent> onNext) {
		build(onNext);

	}

	/**
	 * Runs once from the constructor. Every node it makes is local, so it keeps no state beyond
	 * the children it attaches.
	 */
	private void build (EventHandler<ActionEvent> onNext) {

		ContentContainer content = this;

		// top content
		HBox row_top_content = new HBox();
		row_top_content.setAlignment(Pos.TOP_CENTER);
		row_top_content.setPadding(new Insets(60, 0, 0, 0));

		// image
		ImageView image = new ImageView();
		image.setFitHeight(220);
		image.setPreserveRatio(true);
		// The relative name is resolved against this class's package through Class.getResource. If
		// the file is absent, getResource gives null and toExternalForm throws, so the screen
		// cannot be built.
		image.setImage(new Image(getClass().getResource("resources/Icons/menuIcons/sra_home_image.jpg").toExternalForm()));

		// title/desc
		VBox col_title_desc = new VBox();
		col_title_desc.setPrefWidth(360);

		Label title = new Label("What is a Security Risk Assessment?");
		title.setTextAlignment(TextAlignment.CENTER);
		title.getStyleClass().addAll("white-font", "font-big");
		title.setPadding(new Insets(20, 0, 20, 10));
		title.setWrapText(true);
		col_title_desc.getChildren().add(title);

		Label description = new Label(
				"A security risk analysis is the foundation upon which to build security activities to protect ePHI. This tool will help you identify and assess risks to ePHI in your organization so that you can implement appropriate safeguards. When using this tool, please also review the SRA Tool's user guide and OCR's Guidance on Risk Analysis Requirements under the HIPAA Security Rule");
		description.getStyleClass().addAll("font-accept", "font");
		description.setPadding(new Insets(15, 20, 3, 10));
		description.setWrapText(true);

		// Start text, link and end text sit in one TextFlow so the link wraps inline with the
		// sentence instead of taking its own line.
		TextFlow desc_textFlow = new TextFlow();
		desc_textFlow.setPadding(new Insets(15, 20, 0, 10));
		Text start = new Text(
				"A security risk analysis is the foundation upon which to build security activities to protect electronic protected health information (ePHI).\u00A0The SRA Tool will help you identify and assess risks to ePHI in your organization so that you can implement appropriate safeguards."
						+ " When using this tool, please also review the SRA Tool User Guide and OCR\u2019s ");
		Hyperlink link = new Hyperlink("Guidance on Risk Analysis");
		link.setWrapText(true);
		// On click, the guidance page opens in the system's default browser through
		// java.awt.Desktop; an IOException or URISyntaxException is caught and nothing is shown.
		link.setOnAction(e -> {
			Desktop desktop = Desktop.getDesktop();
			try {
				desktop.browse(new URI("https://www.hhs.gov/hipaa/for-professionals/security/guidance/final-guidance-risk-analysis/index.html"));
			} catch (IOException | URISyntaxException e1) { }
		});
		Text end = new Text(" requirements under the HIPAA Security Rule");
		link.getStyleClass().addAll("font-accept", "font-bold");
		link.setUnderline(true);
		link.setPadding(new Insets(0));
		start.getStyleClass().addAll("font-accept", "font");
		end.getStyleClass().addAll("font-accept", "font");
		desc_textFlow.getChildren().addAll(start, link, end);

		col_title_desc.getChildren().add(desc_textFlow);

		// add the image and title/desc column into the top level container
		HBox.setMargin(image, new Insets(0, 25, 0, 0));

		row_top_content.getChildren().addAll(image, col_title_desc);
		content.getChildren().add(row_top_content);

		// main content container (bottom)
		HBox row_bottom_content = new HBox();
		row_bottom_content.setPadding(new Insets(0, 0, 0, 0));

		row_bottom_content.setAlignment(Pos.TOP_LEFT);

		VBox col_general_text = new VBox();
		col_general_text.setPrefWidth(500);
		Label instructions = new Label("The SRA tool has 3 core steps:");
		instructions.setPadding(new Insets(0, 0, 0, 0));
		instructions.getStyleClass().addAll("font-bigger", "font-accept", "bold");
		col_general_text.getChildren().add(instructions);

		// core steps
		ArrayList<String> steps = new ArrayList<String>();
		steps.add("Enter your practice information.");
		steps.add("Answer the assessment questions.");
		steps.add("Review your final risk report.");

		col_general_text.setPadding(new Insets(0, 0, 0, 72));
		int step_num = 1;
		VBox textgroup = new VBox();
		textgroup.setPadding(new Insets(0, 0, 0, 20));
		// Numbers come from the loop counter, not from the list, so the labels read "Step 1: ",
		// "Step 2: ", "Step 3: " in the order the steps were added.
		for (String step : steps) {
			TextFlow text = new TextFlow();
			Label stepnumber = new Label("Step " + step_num + ": ");
			stepnumber.getStyleClass().addAll("bold", "font-accept", "font-big");
			Label description1 = new Label(step);
			description1.getStyleClass().addAll("font-accept", "font");
			text.getChildren().addAll(stepnumber, description1);
			text.setPadding(new Insets(5, 0, 5, 0));
			textgroup.getChildren().add(text);
			step_num++;
		}
		col_general_text.getChildren().add(textgroup);

		textgroup = new VBox();
		Text text1 = new Text("After completing these steps, it is also important to:");
		text1.getStyleClass().addAll("font-accept", "font");
		VBox.setMargin(text1, new Insets(0, 0, 5, 0));
		textgroup.setPadding(new Insets(0, 0, 0, 0));
		textgroup.getChildren().add(text1);
		// The non-breaking spaces on the second line indent the wrapped text under the words after
		// the bullet; ordinary leading spaces might be collapsed.
		Text text2 = new Text("• Save, file, or attach documents that help demonstrate that \n"
				+ "\u00A0\u00A0\u00A0the risk analysis is accurate and thorough.");
		VBox.setMargin(text2, new Insets(0, 0, 0, 0));
		Text text3 = new Text("• Assess and address risks that may not be covered by the tool.");
		VBox.setMargin(text3, new Insets(5, 0, 0, 0));
		text2.getStyleClass().addAll("font-accept", "font");
		text3.getStyleClass().addAll("font-accept", "font");
		textgroup.getChildren().add(text2);
		textgroup.getChildren().add(text3);
		col_general_text.getChildren().add(textgroup);
		row_bottom_content.getChildren().add(col_general_text);

		VBox col_diagram = new VBox();
		col_diagram.setAlignment(Pos.CENTER);
		// Written as 500 - 100, which gives a preferred width of 400.
		col_diagram.setPrefWidth(500 - 100);

		StackPane pane = new StackPane();
		pane.setAlignment(Pos.CENTER_LEFT);

		VBox connectors = new VBox();
		connectors.setPadding(new Insets(30, 20, 0, 20));
		connectors.setMaxWidth(100);
		VBox.setVgrow(connectors, Priority.ALWAYS);
		// Each line spans 60 pixels across and 70 down, one falling and one rising, and they stack
		// vertically inside connectors. They are added to the StackPane before the icons, so they
		// are drawn beneath them.
		Line line1 = new Line(0, 100, 60, 30);
		Line line2 = new Line(0, 30, 60, 100);

		line1.setStroke(Color.web("#c94747"));
		line2.setStroke(Color.web("#c94747"));

		connectors.getChildren().addAll(line1, line2);

		pane.getChildren().add(connectors);
		ArrayList<String> icons = new ArrayList<String>();
		icons.add("hospital-buildings24");
		icons.add("check-form24");
		icons.add("line-chart24");

		// Alignment follows the counter's parity, so the three icons go right, left, right: 0 is
		// even, 1 is odd, 2 is even. Adding a fourth icon would place it on the left.
		step_num = 0; // not a typo; even entries are aligned right, odd ones left
		VBox icon_borders = new VBox();
		icon_borders.setMaxWidth(100);


		for (String icon : icons) {
			HBox icon_border = new HBox();
			VBox icon_background=new VBox();
			// Each row sizes to its content.
			icon_border.setPrefWidth(Region.USE_COMPUTED_SIZE);
			icon_border.setPadding(new Insets(10,0,10,0));
			icon_background.setPadding(new Insets(10));
			ImageView imageview = new ImageView();
			imageview.setFitWidth(24);
			imageview.setFitHeight(24);
			imageview.setImage(
					new Image(getClass().getResource("resources/Icons/menuIcons/sized/" + icon + ".png").toExternalForm()));
			// The 100px radius is far larger than the padded 44-pixel box (24 plus 10 on each
			// side), so the red background is drawn as a circle.
			icon_background.setStyle("-fx-background-color:#c94747;-fx-background-radius:100px;");
			icon_background.getChildren().add(imageview);
			
			if (step_num % 2 == 0) {

				icon_border.setAlignment(Pos.CENTER_RIGHT);

			} else {

				icon_border.setAlignment(Pos.CENTER_LEFT);

			}
			icon_border.getChildren().add(icon_background);
			icon_borders.getChildren().add(icon_border);
			step_num++;

		}
		pane.getChildren().add(icon_borders);
		col_diagram.getChildren().add(pane);

		row_bottom_content.getChildren().add(col_diagram);

		content.getChildren().add(row_bottom_content);

		// footer holding the next button
		ContainerFluid footer = new ContainerFluid();
		footer.setAlignment(Pos.CENTER);
		footer.setPadding(new Insets(25));
		// add the next button to the footer

		Button nextBtn = new Button();
		nextBtn.getStyleClass().add("default-button-skin");
		// The button's visible text and arrow come from this graphic, not from setText.
		nextBtn.setGraphic(new labeledIcon("Next", "resources/Icons/menuIcons/right-arrow.png", true, 14));
		// The caller's handler is attached as is; this class takes no action of its own when Next
		// is pressed.
		nextBtn.setOnAction(onNext);
		footer.getChildren().add(nextBtn);


		// add space between the main content and the footer
		VBox lower_filler = new VBox();
		// Setting Vgrow to ALWAYS lets the filler take any spare height, so the footer sits at the
		// bottom, but only when the parent lays out children as a VBox. It must be added before
		// the footer for this to work.
		VBox.setVgrow(lower_filler, Priority.ALWAYS);

		content.getChildren().add(lower_filler);

		content.getChildren().add(footer);

	}
}
