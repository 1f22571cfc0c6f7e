/*
 * Builds a fixed JavaFX assessment screen as an AnchorPane: a header with a title, a section list
 * and a progress bar, then a body with a question, a standard-and-description row and a
 * response-and-guidance row. The single constructor works in two phases. First it sets size, style
 * and layout constraints on the nodes held in the protected final fields. Then it nests them into
 * one tree and ends by adding the root vBox to this pane. Child order decides left-to-right and
 * top-to-bottom placement, so the add calls must keep their sequence. The class is abstract, so
 * only a subclass can be shown, and the subclass reaches every node through these fields.
 */
package sra.tool.views;

import javafx.geometry.Insets;
import javafx.geometry.NodeOrientation;
import javafx.geometry.Pos;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.Label;
import javafx.scene.control.OverrunStyle;
import javafx.scene.control.ProgressBar;
import javafx.scene.effect.BlurType;
import javafx.scene.effect.DropShadow;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.TextAlignment;

import sra.tool.survey.Presentation;

public abstract class AssessmentContentScreenTemplateBase extends AnchorPane implements Presentation {

	/**
	 * The names give a node type and a counter, not a role; the add calls at the end of the
	 * constructor show where each node sits.
	 */
	protected final VBox vBox = new VBox();
	protected final HBox hBox = new HBox();
	protected final VBox vBox0 = new VBox();
	protected final Label label = new Label();
	protected final Label label0 = new Label();
	protected final HBox hBox0 = new HBox();
	protected final Label label1 = new Label();
	protected final VBox vBox1 = new VBox();
	protected final Label label2 = new Label();
	protected final StackPane stackPane = new StackPane();
	protected final ProgressBar progressBar = new ProgressBar();
	protected final Label label3 = new Label();
	protected final VBox vBox2 = new VBox();
	protected final HBox hBox1 = new HBox();
	protected final Label label4 = new Label();
	protected final DropShadow dropShadow = new DropShadow();
	protected final HBox hBox2 = new HBox();
	protected final HBox hBox3 = new HBox();
	protected final AnchorPane anchorPane = new AnchorPane();
	protected final VBox vBox3 = new VBox();
	protected final Label label5 = new Label();
	protected final Label label6 = new Label();
	protected final AnchorPane anchorPane0 = new AnchorPane();
	protected final HBox hBox4 = new HBox();
	protected final VBox vBox4 = new VBox();
	protected final Label label7 = new Label();
	protected final HBox hBox5 = new HBox();
	protected final HBox hBox6 = new HBox();
	protected final HBox hBox7 = new HBox();
	protected final AnchorPane anchorPane1 = new AnchorPane();
	protected final VBox vBox5 = new VBox();
	protected final Label label8 = new Label();
	protected final AnchorPane anchorPane2 = new AnchorPane();
	protected final VBox vBox6 = new VBox();
	protected final Label label9 = new Label();
	protected final Label label10 = new Label();
	protected final HBox hBox8 = new HBox();

		
	public AssessmentContentScreenTemplateBase() {

		// The root and vBox share the 900 by 623 minimum. The left and right anchors stretch vBox
		// to the root's width, but no top or bottom anchor is set, so its height comes from its
		// content.
		setMinHeight(623.0);
		setMinWidth(900.0);
		setStyle("-fx-background-color: white;");

		AnchorPane.setLeftAnchor(vBox, 0.0);
		AnchorPane.setRightAnchor(vBox, 0.0);
		vBox.setMinHeight(623.0);
		vBox.setMinWidth(900.0);
		vBox.setPrefWidth(900.0);

		hBox.setMaxHeight(50.0);
		hBox.setPrefHeight(50.0);
		hBox.setPrefWidth(200.0);
		// CSS border widths run top, right, bottom, left, so only a rule under the header is
		// drawn.
		hBox.setStyle("-fx-border-style: solid; -fx-border-width: 0px 0px 1px 0px; -fx-background-color: white;");

		vBox0.setMaxHeight(Double.MAX_VALUE);
		vBox0.setMaxWidth(Double.MAX_VALUE);
		// Double.NEGATIVE_INFINITY is Region.USE_PREF_SIZE, so this minimum tracks the 300 pref
		// width and the title column does not shrink below it; vBox1 does the same on the right.
		vBox0.setMinWidth(Double.NEGATIVE_INFINITY);
		vBox0.setPrefHeight(50.0);
		vBox0.setPrefWidth(300.0);

		label.setText("Assessment");
		label.setFont(new Font("System Bold", 16.0));

		label0.setPrefHeight(17.0);
		label0.setPrefWidth(328.0);
		label0.setText("1: SRA Utilization/Information Security Management");
		label0.setTextOverrun(OverrunStyle.CLIP);
		label0.setWrapText(true);

		hBox0.setAlignment(Pos.CENTER);
		hBox0.setMaxHeight(Double.MAX_VALUE);
		hBox0.setMaxWidth(Double.MAX_VALUE);
		hBox0.setMinHeight(0.0);
		hBox0.setMinWidth(0.0);
		hBox0.setPrefHeight(50.0);
		// A pref width of 1920 with a zero minimum asks for far more than the header has. The HBox
		// therefore shrinks this middle box, not the two side columns with fixed minimums, and the
		// section list stays centred in what is left.
		hBox0.setPrefWidth(1920.0);

		label1.setText("Section 1 | 2 | 3 | 4 | 5 | 6 | 7 | 8");

		vBox1.setAlignment(Pos.TOP_RIGHT);
		vBox1.setMinWidth(Double.NEGATIVE_INFINITY);
		vBox1.setPrefHeight(50.0);
		vBox1.setPrefWidth(300.0);

		label2.setText("Section 1 Progress");
		label2.setFont(new Font("System Bold", 16.0));

		stackPane.setAlignment(Pos.CENTER_RIGHT);
		stackPane.setPrefWidth(100.0);

		// Min and max set to USE_PREF_SIZE pin the bar at 100 by 14, whatever space the stack pane
		// offers.
		progressBar.setMaxHeight(Double.NEGATIVE_INFINITY);
		progressBar.setMaxWidth(Double.NEGATIVE_INFINITY);
		progressBar.setMinHeight(Double.NEGATIVE_INFINITY);
		progressBar.setPrefHeight(14.0);
		progressBar.setPrefWidth(100.0);
		// 0.33 fills about a third of the bar, and nothing in this class changes it.
		progressBar.setProgress(0.33);

		label3.setAlignment(Pos.CENTER);
		label3.setPrefWidth(100.0);
		label3.setText("1. Questions");

		// The 40-pixel side padding keeps the title and the progress column off the window edges.
		hBox.setPadding(new Insets(10.0, 40.0, 10.0, 40.0));

		vBox2.setAlignment(Pos.CENTER);
		vBox2.setMaxHeight(Double.MAX_VALUE);
		vBox2.setMaxWidth(Double.MAX_VALUE);
		vBox2.setMinHeight(0.0);
		vBox2.setMinWidth(0.0);
		vBox2.setPrefWidth(820.0);
		vBox2.setStyle("-fx-background-color: white;");

		hBox1.setAlignment(Pos.CENTER);
		hBox1.setMaxHeight(Double.MAX_VALUE);

		label4.setAlignment(Pos.CENTER);
		label4.setContentDisplay(ContentDisplay.CENTER);
		label4.setId("mainQuestionText");
		label4.setPrefWidth(750.0);
		label4.setText("How often does your practice complete an accurate and thorough security risk analysis?");
		label4.setTextAlignment(TextAlignment.CENTER);
		label4.setWrapText(true);
		label4.setFont(new Font("System Bold", 17.0));

		// This shadow is attached only to the main question label, label4.
		dropShadow.setBlurType(BlurType.GAUSSIAN);
		dropShadow.setColor(Color.web("#bcbcbc"));
		dropShadow.setHeight(2.0);
		dropShadow.setOffsetX(1.0);
		dropShadow.setOffsetY(1.0);
		dropShadow.setRadius(1.5075000000000003);
		dropShadow.setSpread(0.1);
		dropShadow.setWidth(6.03);
		label4.setEffect(dropShadow);
		// The 50-pixel top margin works only because hBox1 is later added to vBox2, a VBox; a
		// parent of another kind would ignore it.
		VBox.setMargin(hBox1, new Insets(50.0, 0.0, 0.0, 0.0));

		// hBox3, hBox5, hBox7 and hBox8 are empty spacers. With Hgrow ALWAYS and no width of their
		// own, each pair splits the spare width of its row, which centres the columns between
		// them.
		HBox.setHgrow(hBox3, Priority.ALWAYS);
		hBox3.setMinHeight(0.0);
		hBox3.setMinWidth(0.0);
		hBox3.setPrefWidth(0.0);

		anchorPane.setMinWidth(0.0);
		anchorPane.setPrefWidth(300.0);
		// Only a right border is drawn, so it divides the Standard column from the bullet list.
		anchorPane.setStyle("-fx-border-style: solid; -fx-border-width: 0px 1px 0px 0px;");

		// Anchored on all four sides, vBox3 fills anchorPane inside its padding, and TOP_RIGHT
		// alignment pushes both labels against that right border.
		AnchorPane.setBottomAnchor(vBox3, 0.0);
		AnchorPane.setLeftAnchor(vBox3, 0.0);
		AnchorPane.setRightAnchor(vBox3, 0.0);
		AnchorPane.setTopAnchor(vBox3, 0.0);
		vBox3.setAlignment(Pos.TOP_RIGHT);
		vBox3.setMaxHeight(Double.MAX_VALUE);
		vBox3.setMaxWidth(Double.MAX_VALUE);

		label5.setId("descriptionHeaderText");
		label5.setText("Standard");
		label5.setFont(new Font("System Bold", 12.0));
		label5.setPadding(new Insets(0.0, 5.0, 0.0, 0.0));

		label6.setId("descriptionText");
		label6.setText("A comprehensive Security Risk Analysis includes:");
		label6.setTextAlignment(TextAlignment.RIGHT);
		label6.setWrapText(true);
		label6.setPadding(new Insets(0.0, 5.0, 0.0, 0.0));
		// The left padding is zero, so the column can narrow right down to its text.
		anchorPane.setPadding(new Insets(10.0, 5.0, 10.0, 0.0));

		anchorPane0.setMaxHeight(Double.MAX_VALUE);
		anchorPane0.setMinWidth(0.0);

		AnchorPane.setLeftAnchor(hBox4, 0.0);
		AnchorPane.setRightAnchor(hBox4, 0.0);
		hBox4.setMaxHeight(Double.MAX_VALUE);
		hBox4.setMaxWidth(Double.NEGATIVE_INFINITY);
		hBox4.setPrefWidth(200.0);

		vBox4.setAlignment(Pos.CENTER_LEFT);
		vBox4.setMaxHeight(Double.MAX_VALUE);
		vBox4.setMaxWidth(Double.MAX_VALUE);
		vBox4.setMinHeight(100.0);
		// A minimum of 450 stops the bullet column from narrowing further; the spacers, with a
		// minimum of 0, give way first.
		vBox4.setMinWidth(450.0);
		vBox4.setPrefWidth(450.0);
		vBox4.setSpacing(4.0);

		label7.setId("descBullet1Text");
		label7.setText("- Performing an accurate and thorough security risk analysis");
		label7.setWrapText(true);
		vBox4.setOpaqueInsets(new Insets(0.0));
		vBox4.setPadding(new Insets(10.0));
		// This margin takes effect because vBox4's parent, hBox4, is an HBox; the zero margin for
		// anchorPane0 applies in hBox2.
		HBox.setMargin(vBox4, new Insets(0.0, 0.0, 0.0, 10.0));
		HBox.setMargin(anchorPane0, new Insets(0.0));

		HBox.setHgrow(hBox5, Priority.ALWAYS);
		hBox5.setMinHeight(0.0);
		hBox5.setMinWidth(0.0);
		hBox5.setPrefWidth(0.0);
		hBox2.setPadding(new Insets(10.0));
		// 40 above and 20 below set this row apart from the question and from the response row.
		VBox.setMargin(hBox2, new Insets(40.0, 0.0, 20.0, 0.0));

		HBox.setHgrow(hBox7, Priority.ALWAYS);
		hBox7.setMinHeight(0.0);
		hBox7.setMinWidth(0.0);
		hBox7.setPrefWidth(0.0);

		anchorPane1.setMinHeight(0.0);
		anchorPane1.setMinWidth(0.0);
		anchorPane1.setPrefWidth(500.0);
		// Only the top border has a width, so the gray given for the bottom edge is not drawn.
		anchorPane1.setStyle("-fx-border-style: solid; -fx-border-width: 1px 0px 0px 0px; -fx-border-color: black black gray black;");

		vBox5.setMaxWidth(Double.MAX_VALUE);
		vBox5.setNodeOrientation(NodeOrientation.LEFT_TO_RIGHT);
		vBox5.setPrefWidth(800.0);
		vBox5.setSpacing(8.0);

		label8.setId("responseHeaderText");
		label8.setText("Selected Response");
		label8.setFont(new Font("System Bold", 12.0));
		vBox5.setPadding(new Insets(20.0, 10.0, 10.0, 10.0));
		vBox5.setOpaqueInsets(new Insets(0.0));
		anchorPane1.setPadding(new Insets(10.0));

		anchorPane2.setMinHeight(Double.NEGATIVE_INFINITY);
		anchorPane2.setMinWidth(300.0);
		anchorPane2.setPrefWidth(300.0);

		AnchorPane.setLeftAnchor(vBox6, 0.0);
		AnchorPane.setRightAnchor(vBox6, 0.0);
		vBox6.setMinHeight(0.0);
		vBox6.setMinWidth(0.0);
		vBox6.setPrefWidth(100.0);
		// Top and left borders: the silver left edge divides the guidance column from the response
		// column.
		vBox6.setStyle("-fx-border-style: solid; -fx-border-width: 1px 0px 0px 1px; -fx-border-color: black black gray silver;");

		label9.setId("guidanceHeaderText");
		label9.setText("Guidance");
		label9.setFont(new Font("System Bold", 12.0));

		label10.setAlignment(Pos.TOP_LEFT);
		label10.setId("guidanceText");
		label10.setPrefHeight(167.0);
		label10.setPrefWidth(385.0);
		label10.setText("Performing a security risk analysis regularly can help safeguard against a breach of ePHI.");
		label10.setWrapText(true);
		label10.setPadding(new Insets(10.0));
		vBox6.setPadding(new Insets(20.0, 10.0, 10.0, 10.0));
		vBox6.setOpaqueInsets(new Insets(0.0, 0.0, 0.0, 10.0));

		HBox.setHgrow(hBox8, Priority.ALWAYS);

		// adjust structure
		vBox0.getChildren().add(label);
		// From here the tree is assembled: the title sits above the section name, and together
		// they form the header's left column.
		vBox0.getChildren().add(label0);
		hBox.getChildren().add(vBox0);
		
		hBox0.getChildren().add(label1);
		// The section list goes in the middle of the header, between the title column and the
		// progress column.
		hBox.getChildren().add(hBox0);
		
		vBox1.getChildren().add(label2);
		stackPane.getChildren().add(progressBar);
		// label3 is added after the bar, so the StackPane draws it on top of the bar.
		stackPane.getChildren().add(label3);
		vBox1.getChildren().add(stackPane);
		hBox.getChildren().add(vBox1);
		
		vBox.getChildren().add(hBox); // end of header
				
		hBox1.getChildren().add(label4);
		vBox2.getChildren().add(hBox1);
		
		// hBox2 runs spacer, Standard column, bullet column, spacer.
		hBox2.getChildren().add(hBox3);
		
		vBox3.getChildren().add(label5);
		vBox3.getChildren().add(label6);
		anchorPane.getChildren().add(vBox3);

		hBox2.getChildren().add(anchorPane);
		
		vBox4.getChildren().add(label7);
		hBox4.getChildren().add(vBox4);
		anchorPane0.getChildren().add(hBox4);

		hBox2.getChildren().add(anchorPane0);
		hBox2.getChildren().add(hBox5);

		vBox2.getChildren().add(hBox2); // end of standard/description
		
		// hBox6 follows the same pattern: spacer, response column, guidance column, spacer.
		hBox6.getChildren().add(hBox7);

		vBox5.getChildren().add(label8);

		anchorPane1.getChildren().add(vBox5);
		hBox6.getChildren().add(anchorPane1);
		
		vBox6.getChildren().add(label9);
		vBox6.getChildren().add(label10);
		anchorPane2.getChildren().add(vBox6);
		hBox6.getChildren().add(anchorPane2);

		hBox6.getChildren().add(hBox8);
		vBox2.getChildren().add(hBox6); // end of response/guidance
		
		vBox.getChildren().add(vBox2); // end of body
		// vBox is this pane's only child, and the anchors set on it at the start take effect here.
		getChildren().add(vBox);
		

	}
}
