/*
 * Builds a fixed 790 by 600 white assessment screen entirely in code: a header row, a grey
 * question banner, and a body row. The body row holds a scrolling response list on the left and a
 * 200-wide guidance column on the right. The constructor first sets sizes, styles and text on
 * every node, then assembles the tree bottom-up in one block at the end. The widget fields stay
 * reachable so a subclass can replace text or add nodes after this constructor has run.
 */
package sra.tool.views;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;

/**
 * Abstract, so it is only ever used as the superclass of a concrete screen that fills in or
 * rewires these nodes.
 */
public abstract class AssessmentContentScreenTemplateRevisedBase extends AnchorPane {

	/**
	 * Each node is created at field initialization, so every field is non-null before the
	 * constructor body runs and can be configured in any order before it is attached.
	 */
	protected final VBox vBox = new VBox();
	protected final HBox hBox = new HBox();
	protected final AnchorPane anchorPane = new AnchorPane();
	protected final VBox vBox0 = new VBox();
	protected final Label label = new Label();
	protected final VBox vBox1 = new VBox();
	protected final Label label0 = new Label();
	protected final VBox vBox2 = new VBox();
	protected final HBox hBox0 = new HBox();
	protected final Label label1 = new Label();
	protected final HBox hBox1 = new HBox();
	protected final HBox hBox2 = new HBox();
	protected final AnchorPane anchorPane0 = new AnchorPane();
	protected final ScrollPane scrollPane = new ScrollPane();
	protected final VBox vBox3 = new VBox();
	protected final VBox vBox4 = new VBox();
	protected final Label label2 = new Label();
	protected final RadioButton radioButton = new RadioButton();
	protected final RadioButton radioButton0 = new RadioButton();
	protected final AnchorPane anchorPane1 = new AnchorPane();
	protected final VBox vBox5 = new VBox();
	protected final VBox vBox6 = new VBox();
	protected final Label label3 = new Label();
	protected final VBox vBox7 = new VBox();
	protected final ScrollPane scrollPane0 = new ScrollPane();
	protected final VBox vBox8 = new VBox();
	protected final Label label4 = new Label();
	protected final VBox vBox9 = new VBox();
	protected final Label label5 = new Label();
	protected final VBox vBox10 = new VBox();
	protected final ScrollPane scrollPane1 = new ScrollPane();
	protected final VBox vBox11 = new VBox();
	protected final Label label6 = new Label();
	protected final HBox hBox3 = new HBox();

	public AssessmentContentScreenTemplateRevisedBase() {

		// Equal min and max values lock the root at 790 by 600, so parent layouts cannot stretch
		// or shrink this screen.
		setMaxHeight(600.0);
		setMaxWidth(790.0);
		setMinHeight(600.0);
		setMinWidth(790.0);
		setPrefWidth(790.0);
		setStyle("-fx-background-color: white;");

		// Left and right anchors of 0 make the main column span the root's full width; top is left
		// unanchored, so the column sits at y = 0.
		AnchorPane.setLeftAnchor(vBox, 0.0);
		AnchorPane.setRightAnchor(vBox, 0.0);
		vBox.setMinHeight(600.0);
		vBox.setMinWidth(790.0);
		vBox.setPrefWidth(790.0);

		hBox.setMaxHeight(50.0);
		hBox.setPrefHeight(50.0);
		hBox.setPrefWidth(790.0);
		hBox.setStyle("-fx-background-color: white;");

		anchorPane.setPrefHeight(200.0);
		anchorPane.setPrefWidth(790.0);

		// Anchoring top, bottom and left pins the section title to the header's left edge over its
		// full height. vBox1 below mirrors this on the right for the progress label.
		AnchorPane.setBottomAnchor(vBox0, 0.0);
		AnchorPane.setLeftAnchor(vBox0, 0.0);
		AnchorPane.setTopAnchor(vBox0, 0.0);
		vBox0.setAlignment(Pos.CENTER_LEFT);
		vBox0.setMaxHeight(Double.MAX_VALUE);
		vBox0.setMaxWidth(Double.MAX_VALUE);
		vBox0.setMinWidth(Double.NEGATIVE_INFINITY);

		label.setPrefHeight(17.0);
		label.setPrefWidth(328.0);
		label.setText("Section 1: SRA Utilization/Information Security Management");
		label.setTextFill(javafx.scene.paint.Color.valueOf("#127ab5"));
		label.setTextOverrun(javafx.scene.control.OverrunStyle.CLIP);
		label.setWrapText(true);
		label.setFont(new Font("Segoe UI", 12.0));
		vBox0.setPadding(new Insets(0.0, 0.0, 0.0, 5.0));

		AnchorPane.setBottomAnchor(vBox1, 0.0);
		AnchorPane.setRightAnchor(vBox1, 0.0);
		AnchorPane.setTopAnchor(vBox1, 0.0);
		vBox1.setAlignment(Pos.CENTER_RIGHT);
		vBox1.setMinWidth(Double.NEGATIVE_INFINITY);

		label0.setText("Section 1 Progress");
		label0.setTextFill(javafx.scene.paint.Color.valueOf("#127ab5"));
		label0.setFont(new Font("System Bold", 16.0));
		vBox1.setPadding(new Insets(0.0, 5.0, 0.0, 0.0));

		VBox.setMargin(hBox, new Insets(0.0, 3.0, 0.0, 3.0));

		vBox2.setAlignment(Pos.CENTER);
		vBox2.setMaxHeight(Double.MAX_VALUE);
		vBox2.setMaxWidth(Double.MAX_VALUE);
		vBox2.setMinHeight(0.0);
		vBox2.setMinWidth(0.0);
		vBox2.setPrefWidth(790.0);
		vBox2.setStyle("-fx-background-color: white;");

		// Equal min and max heights of 100 fix the question banner's height; a long question wraps
		// inside it rather than pushing the body down.
		hBox0.setAlignment(Pos.CENTER);
		hBox0.setMaxHeight(100.0);
		hBox0.setMinHeight(100.0);
		hBox0.setNodeOrientation(javafx.geometry.NodeOrientation.LEFT_TO_RIGHT);
		hBox0.setStyle("-fx-background-color: e9eaeb;");

		label1.setAlignment(Pos.CENTER);
		label1.setContentDisplay(javafx.scene.control.ContentDisplay.CENTER);
		label1.setId("mainQuestionText");
		label1.setText("Does your practice maintain documentation of policies and procedures regarding risk assessment, risk management and information security activities?");
		label1.setWrapText(true);
		label1.setFont(new Font("Segoe UI", 16.0));
		VBox.setMargin(hBox0, new Insets(0.0));
		hBox0.setPadding(new Insets(10.0, 30.0, 10.0, 30.0));
		// The body row asks for at least 450 of height. Together with the 50-high header and the
		// 100-high banner, this fills the 600-high root.
		hBox1.setMinHeight(450.0);

		// hBox2 and hBox3 are empty flexible spacers placed before and after the two content
		// columns. Both grow ALWAYS, so any width beyond the columns' preferred widths is split
		// between them.
		HBox.setHgrow(hBox2, Priority.ALWAYS);
		hBox2.setMinHeight(0.0);
		hBox2.setMinWidth(0.0);
		hBox2.setPrefWidth(0.0);

		anchorPane0.setMinHeight(0.0);
		anchorPane0.setMinWidth(0.0);
		anchorPane0.setPrefWidth(590.0);

		// All four anchors make the response scroll pane fill anchorPane0. Its 410 max height
		// keeps it below the body row's 450 minimum height.
		AnchorPane.setBottomAnchor(scrollPane, 0.0);
		AnchorPane.setLeftAnchor(scrollPane, 0.0);
		AnchorPane.setRightAnchor(scrollPane, 0.0);
		AnchorPane.setTopAnchor(scrollPane, 0.0);
		scrollPane.setFitToWidth(true);
		scrollPane.setMaxHeight(410.0);
		scrollPane.setStyle("-fx-border-color: transparent;");

		// Double.NEGATIVE_INFINITY is Region.USE_PREF_SIZE, so vBox3 is capped at its 590
		// preferred width even though the scroll pane fits content to its width.
		vBox3.setMaxWidth(Double.NEGATIVE_INFINITY);
		vBox3.setNodeOrientation(javafx.geometry.NodeOrientation.LEFT_TO_RIGHT);
		vBox3.setPrefWidth(590.0);
		vBox3.setSpacing(8.0);
		vBox3.setStyle("-fx-border-color: transparent;");

		// The 350 minimum height keeps the response group tall enough to make the scroll pane's
		// 410 height usable even with few options.
		vBox4.setMinHeight(350.0);

		label2.setId("responseHeaderText");
		label2.setText("Selected Response");
		label2.setFont(new Font("System Bold", 12.0));

		// With mnemonic parsing off, an underscore in the option text is shown literally instead
		// of marking a keyboard shortcut.
		radioButton.setMnemonicParsing(false);
		radioButton.setText(
				"Yes, we have some documentation for our information security activities, but no policies documenting all of our security procedures.");
		radioButton.setWrapText(true);
		radioButton.setFont(new Font("Segoe UI", 12.0));

		radioButton0.setMnemonicParsing(false);
		radioButton0.setText(
				"Yes, we have some documentation for our information security activities, but no policies documenting all of our security procedures.");
		radioButton0.setWrapText(true);
		radioButton0.setFont(new Font("Segoe UI", 12.0));
		vBox3.setPadding(new Insets(30.0));
		vBox3.setOpaqueInsets(new Insets(0.0));
		scrollPane.setContent(vBox3);

		// The guidance column's 200 width plus the response area's 590 equals the 790 screen
		// width, so the spacers receive no extra width at the fixed root size.
		anchorPane1.setMinWidth(200.0);
		anchorPane1.setPrefWidth(200.0);

		AnchorPane.setLeftAnchor(vBox5, 0.0);
		AnchorPane.setRightAnchor(vBox5, 0.0);
		vBox5.setMinHeight(0.0);
		vBox5.setMinWidth(0.0);
		vBox5.setPrefWidth(100.0);

		vBox6.setAlignment(Pos.CENTER);
		vBox6.setMinHeight(30.0);
		vBox6.setStyle("-fx-background-color: c94747;");

		// The Education and Standard headers share one id, as do their two text labels, so a
		// single stylesheet id rule styles both of each pair.
		label3.setId("guidanceHeaderText");
		label3.setText("Education");
		label3.setTextFill(javafx.scene.paint.Color.WHITE);
		label3.setFont(new Font("Segoe UI Bold", 16.0));

		vBox7.setPrefHeight(195.0);
		vBox7.setStyle("-fx-background-color: e9eaeb;");
		// Vertical grow ALWAYS lets the scroll pane take all of vBox7's height, so long guidance
		// text scrolls inside the 195-high box.
		VBox.setVgrow(scrollPane0, Priority.ALWAYS);
		scrollPane0.setFitToWidth(true);

		label4.setAlignment(Pos.TOP_LEFT);
		label4.setFocusTraversable(false);
		label4.setId("guidanceText");
		label4.setMinHeight(75.0);
		label4.setPrefWidth(385.0);
		label4.setText(
				"Lorem ipsum dolor sit amet, consectetur adipiscing elit. Integer in vulputate leo. Vivamus imperdiet rutrum urna eu posuere. Sed et pulvinar odio, et sollicitudin ipsum. Aenean venenatis neque semper, vehicula erat ut, aliquam purus. Integer et odio quis lorem tempor mollis. Quisque vestibulum maximus efficitur. Donec porttitor maximus leo, ut aliquam dolor dignissim quis. Duis molestie nibh ac rutrum eleifend. Class aptent taciti sociosqu ad litora torquent per conubia nostra, per inceptos himenaeos. Etiam ac diam varius, mollis tortor eget, mattis lectus. Integer a lobortis magna. Proin gravida, justo id tincidunt euismod, arcu turpis mattis tellus, a pellentesque erat augue eu felis. Sed ac leo ut mi porta luctus et sit amet leo.");
		label4.setTextFill(javafx.scene.paint.Color.valueOf("#7f7f7f"));
		label4.setWrapText(true);
		label4.setPadding(new Insets(10.0));
		label4.setFont(new Font("Segoe UI", 14.0));

		// The scroll pane gets vBox8 before label4 is added to vBox8. This works because the
		// content is held by reference and filled in during the assembly block below.
		scrollPane0.setContent(vBox8);

		vBox9.setAlignment(Pos.CENTER);
		vBox9.setLayoutX(21.0);
		vBox9.setLayoutY(31.0);
		vBox9.setMinHeight(30.0);
		vBox9.setStyle("-fx-background-color: c94747;");

		label5.setId("guidanceHeaderText");
		label5.setText("Standard");
		label5.setTextFill(javafx.scene.paint.Color.WHITE);
		label5.setFont(new Font("Segoe UI Bold", 16.0));

		vBox10.setPrefHeight(195.0);
		vBox10.setStyle("-fx-background-color: e9eaeb;");
		VBox.setVgrow(scrollPane1, Priority.ALWAYS);
		scrollPane1.setFitToWidth(true);

		label6.setAlignment(Pos.TOP_LEFT);
		label6.setFocusTraversable(false);
		label6.setId("guidanceText");
		label6.setText(
				"Lorem ipsum dolor sit amet, consectetur adipiscing elit. Integer in vulputate leo. Vivamus imperdiet rutrum urna eu posuere. Sed et pulvinar odio, et sollicitudin ipsum. Aenean venenatis neque semper, vehicula erat ut, aliquam purus. Integer et odio quis lorem tempor mollis. Quisque vestibulum maximus efficitur. Donec porttitor maximus leo, ut aliquam dolor dignissim quis. Duis molestie nibh ac rutrum eleifend. Class aptent taciti sociosqu ad litora torquent per conubia nostra, per inceptos himenaeos. Etiam ac diam varius, mollis tortor eget, mattis lectus. Integer a lobortis magna. Proin gravida, justo id tincidunt euismod, arcu turpis mattis tellus, a pellentesque erat augue eu felis. Sed ac leo ut mi porta luctus et sit amet leo.");
		label6.setTextFill(javafx.scene.paint.Color.valueOf("#7f7f7f"));
		label6.setWrapText(true);
		label6.setPadding(new Insets(10.0));
		label6.setFont(new Font("Segoe UI", 14.0));

		scrollPane1.setContent(vBox11);
		vBox5.setOpaqueInsets(new Insets(0.0, 0.0, 0.0, 10.0));

		HBox.setHgrow(hBox3, Priority.ALWAYS);

		// Children are added innermost-first; JavaFX child-list order is the visual order, so
		// swapping add calls within one parent reorders that parent's contents.
		vBox0.getChildren().add(label);
		anchorPane.getChildren().add(vBox0);
		vBox1.getChildren().add(label0);
		anchorPane.getChildren().add(vBox1);
		hBox.getChildren().add(anchorPane);
		vBox.getChildren().add(hBox);
		hBox0.getChildren().add(label1);
		vBox2.getChildren().add(hBox0);
		hBox1.getChildren().add(hBox2);
		vBox4.getChildren().add(label2);
		vBox4.getChildren().add(radioButton);
		vBox4.getChildren().add(radioButton0);
		vBox3.getChildren().add(vBox4);
		anchorPane0.getChildren().add(scrollPane);
		hBox1.getChildren().add(anchorPane0);
		vBox6.getChildren().add(label3);
		vBox5.getChildren().add(vBox6);
		vBox8.getChildren().add(label4);
		vBox7.getChildren().add(scrollPane0);
		vBox5.getChildren().add(vBox7);
		vBox9.getChildren().add(label5);
		// vBox5 ends up with four rows in order: Education header, Education text, Standard
		// header, Standard text.
		vBox5.getChildren().add(vBox9);
		vBox11.getChildren().add(label6);
		vBox10.getChildren().add(scrollPane1);
		vBox5.getChildren().add(vBox10);
		anchorPane1.getChildren().add(vBox5);
		hBox1.getChildren().add(anchorPane1);
		// hBox1's row order is: leading spacer, response area, guidance column, trailing spacer.
		hBox1.getChildren().add(hBox3);
		vBox2.getChildren().add(hBox1);
		vBox.getChildren().add(vBox2);
		getChildren().add(vBox);

	}
}
