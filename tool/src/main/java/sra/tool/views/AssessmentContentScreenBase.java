/*
 * Builds, entirely in code, a fixed-layout assessment question screen. The screen has a header
 * strip, a centered question, a description row, and a row with response radio buttons beside a
 * guidance panel. The constructor works in three phases. It first creates every node, then sets
 * sizes, styles and default texts, and last adds the nodes to one another so that vBox becomes the
 * single child of this pane. Every node is a protected final field, so a subclass can change texts
 * or add children once this constructor has finished.
 */
package sra.tool.views;

import javafx.geometry.Insets;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.RadioButton;
import javafx.scene.effect.DropShadow;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;

/**
 * Abstract although it declares no abstract method, so only a subclass of it can be instantiated;
 * the whole layout exists as soon as the super constructor returns.
 */
public abstract class AssessmentContentScreenBase extends AnchorPane {

    /**
     * Root column of the screen: the header hBox goes on top and the body vBox2 below it.
     */
    protected final VBox vBox;
    protected final HBox hBox;
    protected final VBox vBox0;
    protected final Label label;
    protected final Label label0;
    protected final HBox hBox0;
    protected final Label label1;
    protected final VBox vBox1;
    protected final Label label2;
    protected final StackPane stackPane;
    protected final ProgressBar progressBar;
    protected final Label label3;
    protected final VBox vBox2;
    protected final HBox hBox1;
    protected final Label label4;
    protected final DropShadow dropShadow;
    protected final HBox hBox2;
    protected final HBox hBox3;
    protected final AnchorPane anchorPane;
    protected final VBox vBox3;
    protected final Label label5;
    protected final Label label6;
    protected final AnchorPane anchorPane0;
    protected final HBox hBox4;
    protected final VBox vBox4;
    protected final Label label7;
    protected final Label label8;
    protected final Label label9;
    protected final HBox hBox5;
    protected final HBox hBox6;
    protected final HBox hBox7;
    protected final AnchorPane anchorPane1;
    protected final VBox vBox5;
    protected final Label label10;
    protected final RadioButton radioButton;
    protected final RadioButton radioButton0;
    protected final RadioButton radioButton1;
    protected final RadioButton radioButton2;
    protected final RadioButton radioButton3;
    protected final RadioButton radioButton4;
    protected final AnchorPane anchorPane2;
    protected final VBox vBox6;
    protected final Label label11;
    protected final Label label12;
    protected final HBox hBox8;

    /**
     * Every node is created before any is configured or attached, because the final fields must
     * all be assigned here and later steps refer to nodes (spacers, margins) before they join the
     * tree.
     */
    public AssessmentContentScreenBase() {

        vBox = new VBox();
        hBox = new HBox();
        vBox0 = new VBox();
        label = new Label();
        label0 = new Label();
        hBox0 = new HBox();
        label1 = new Label();
        vBox1 = new VBox();
        label2 = new Label();
        stackPane = new StackPane();
        progressBar = new ProgressBar();
        label3 = new Label();
        vBox2 = new VBox();
        hBox1 = new HBox();
        label4 = new Label();
        dropShadow = new DropShadow();
        hBox2 = new HBox();
        hBox3 = new HBox();
        anchorPane = new AnchorPane();
        vBox3 = new VBox();
        label5 = new Label();
        label6 = new Label();
        anchorPane0 = new AnchorPane();
        hBox4 = new HBox();
        vBox4 = new VBox();
        label7 = new Label();
        label8 = new Label();
        label9 = new Label();
        hBox5 = new HBox();
        hBox6 = new HBox();
        hBox7 = new HBox();
        anchorPane1 = new AnchorPane();
        vBox5 = new VBox();
        label10 = new Label();
        radioButton = new RadioButton();
        radioButton0 = new RadioButton();
        radioButton1 = new RadioButton();
        radioButton2 = new RadioButton();
        radioButton3 = new RadioButton();
        radioButton4 = new RadioButton();
        anchorPane2 = new AnchorPane();
        vBox6 = new VBox();
        label11 = new Label();
        label12 = new Label();
        hBox8 = new HBox();

        // The pane's 900 by 623 minimum is repeated on vBox, so the content never drops below the
        // size the fixed widths further down assume.
        setMinHeight(623.0);
        setMinWidth(900.0);
        setStyle("-fx-background-color: white;");

        // Left and right anchors stretch vBox to the pane's width; with no top or bottom anchor
        // its height is its own preferred height, at least 623.
        AnchorPane.setLeftAnchor(vBox, 0.0);
        AnchorPane.setRightAnchor(vBox, 0.0);
        vBox.setMinHeight(623.0);
        vBox.setMinWidth(900.0);
        vBox.setPrefWidth(900.0);

        // Header row capped at 50 high; the border widths run top, right, bottom, left, so only a
        // 1px line under the header is drawn.
        hBox.setMaxHeight(50.0);
        hBox.setPrefHeight(50.0);
        hBox.setPrefWidth(200.0);
        hBox.setStyle("-fx-border-style: solid; -fx-border-width: 0px 0px 1px 0px; -fx-background-color: white;");

        // Left header block with the "Assessment" title and the section name. NEGATIVE_INFINITY is
        // Region.USE_PREF_SIZE, so the minimum width equals the 300 preferred width and this block
        // does not shrink.
        vBox0.setMaxHeight(Double.MAX_VALUE);
        vBox0.setMaxWidth(Double.MAX_VALUE);
        vBox0.setMinWidth(Double.NEGATIVE_INFINITY);
        vBox0.setPrefHeight(50.0);
        vBox0.setPrefWidth(300.0);

        label.setText("Assessment");
        label.setFont(new Font("System Bold", 16.0));

        label0.setPrefHeight(17.0);
        label0.setPrefWidth(328.0);
        label0.setText("1: SRA Utilization/Information Security Management");
        // Wrapping is on, and CLIP cuts any text past the bounds instead of adding an ellipsis.
        label0.setTextOverrun(javafx.scene.control.OverrunStyle.CLIP);
        label0.setWrapText(true);

        // Middle header block. The outer blocks have min equal to pref, so this block is the only
        // one that can shrink, and its 1920 preferred width gives way to whatever is left. At the
        // 900 minimum, 80 goes to padding and 600 to the side blocks, leaving 220 here.
        hBox0.setAlignment(javafx.geometry.Pos.CENTER);
        hBox0.setMaxHeight(Double.MAX_VALUE);
        hBox0.setMaxWidth(Double.MAX_VALUE);
        hBox0.setMinHeight(0.0);
        hBox0.setMinWidth(0.0);
        hBox0.setPrefHeight(50.0);
        hBox0.setPrefWidth(1920.0);

        label1.setText("Section 1 | 2 | 3 | 4 | 5 | 6 | 7 | 8");

        // Right header block, holding the section progress title above the bar.
        vBox1.setAlignment(javafx.geometry.Pos.TOP_RIGHT);
        vBox1.setMinWidth(Double.NEGATIVE_INFINITY);
        vBox1.setPrefHeight(50.0);
        vBox1.setPrefWidth(300.0);

        label2.setText("Section 1 Progress");
        label2.setFont(new Font("System Bold", 16.0));

        // The stack puts label3 over the progress bar, both aligned to the right edge.
        stackPane.setAlignment(javafx.geometry.Pos.CENTER_RIGHT);
        stackPane.setPrefWidth(100.0);

        // USE_PREF_SIZE for max and min pins the bar to exactly 100 by 14.
        progressBar.setMaxHeight(Double.NEGATIVE_INFINITY);
        progressBar.setMaxWidth(Double.NEGATIVE_INFINITY);
        progressBar.setMinHeight(Double.NEGATIVE_INFINITY);
        progressBar.setPrefHeight(14.0);
        progressBar.setPrefWidth(100.0);
        // Progress runs from 0 to 1, so 0.33 draws the bar about one third full.
        progressBar.setProgress(0.33);

        label3.setAlignment(javafx.geometry.Pos.CENTER);
        label3.setPrefWidth(100.0);
        label3.setText("1. Questions");

        // Padding of 10 above and below and 40 at each side of the header; these 80 horizontal
        // pixels come off the width available to its three blocks.
        hBox.setPadding(new Insets(10.0, 40.0, 10.0, 40.0));

        // Body column below the header, holding the question row, the description row and the
        // response row in that order.
        vBox2.setAlignment(javafx.geometry.Pos.CENTER);
        vBox2.setMaxHeight(Double.MAX_VALUE);
        vBox2.setMaxWidth(Double.MAX_VALUE);
        vBox2.setMinHeight(0.0);
        vBox2.setMinWidth(0.0);
        vBox2.setPrefWidth(820.0);
        vBox2.setStyle("-fx-background-color: white;");

        hBox1.setAlignment(javafx.geometry.Pos.CENTER);
        hBox1.setMaxHeight(Double.MAX_VALUE);

        label4.setAlignment(javafx.geometry.Pos.CENTER);
        label4.setContentDisplay(javafx.scene.control.ContentDisplay.CENTER);
        // The id lets a stylesheet or a lookup("#mainQuestionText") call find the question label;
        // the other ids below serve the same purpose.
        label4.setId("mainQuestionText");
        label4.setPrefWidth(750.0);
        label4.setText("How often does your practice complete an accurate and thorough security risk analysis?");
        label4.setTextAlignment(javafx.scene.text.TextAlignment.CENTER);
        label4.setWrapText(true);
        label4.setFont(new Font("System Bold", 17.0));

        // This shadow is applied to label4 alone, giving the question text a small gray offset of
        // one pixel right and down.
        dropShadow.setBlurType(javafx.scene.effect.BlurType.GAUSSIAN);
        dropShadow.setColor(javafx.scene.paint.Color.web("#bcbcbc"));
        dropShadow.setHeight(2.0);
        dropShadow.setOffsetX(1.0);
        dropShadow.setOffsetY(1.0);
        dropShadow.setRadius(1.5075000000000003);
        dropShadow.setSpread(0.1);
        dropShadow.setWidth(6.03);
        label4.setEffect(dropShadow);
        // Puts 50px between the header and the question row.
        VBox.setMargin(hBox1, new Insets(50.0, 0.0, 0.0, 0.0));

        // hBox3 is an empty spacer. With min and pref width 0 and ALWAYS grow, it shares leftover
        // width with hBox5 at the other end of hBox2, which centers the description columns. Grow
        // constraints are stored on the node, so setting one before it is added still takes
        // effect.
        HBox.setHgrow(hBox3, javafx.scene.layout.Priority.ALWAYS);

        hBox3.setMinHeight(0.0);
        hBox3.setMinWidth(0.0);
        hBox3.setPrefWidth(0.0);

        // Left description column: 300 preferred width with a 1px right border separating it from
        // the bullet list.
        anchorPane.setMinWidth(0.0);
        anchorPane.setPrefWidth(300.0);
        anchorPane.setStyle("-fx-border-style: solid; -fx-border-width: 0px 1px 0px 0px;");

        // Anchoring all four sides makes vBox3 fill anchorPane, and TOP_RIGHT keeps the header and
        // text against the border line.
        AnchorPane.setBottomAnchor(vBox3, 0.0);
        AnchorPane.setLeftAnchor(vBox3, 0.0);
        AnchorPane.setRightAnchor(vBox3, 0.0);
        AnchorPane.setTopAnchor(vBox3, 0.0);
        vBox3.setAlignment(javafx.geometry.Pos.TOP_RIGHT);
        vBox3.setMaxHeight(Double.MAX_VALUE);
        vBox3.setMaxWidth(Double.MAX_VALUE);

        label5.setId("descriptionHeaderText");
        label5.setText("Standard");
        label5.setFont(new Font("System Bold", 12.0));
        label5.setPadding(new Insets(0.0, 5.0, 0.0, 0.0));

        label6.setId("descriptionText");
        label6.setText("A comprehensive Security Risk Analysis includes:");
        label6.setTextAlignment(javafx.scene.text.TextAlignment.RIGHT);
        label6.setWrapText(true);
        label6.setPadding(new Insets(0.0, 5.0, 0.0, 0.0));

        anchorPane.setPadding(new Insets(10.0, 5.0, 10.0, 0.0));

        // anchorPane0 holds the bullet list, stretched across it by hBox4's left and right
        // anchors.
        anchorPane0.setMaxHeight(Double.MAX_VALUE);
        anchorPane0.setMinWidth(0.0);

        AnchorPane.setLeftAnchor(hBox4, 0.0);
        AnchorPane.setRightAnchor(hBox4, 0.0);
        hBox4.setMaxHeight(Double.MAX_VALUE);
        hBox4.setMaxWidth(Double.NEGATIVE_INFINITY);
        hBox4.setPrefWidth(200.0);

        vBox4.setAlignment(javafx.geometry.Pos.CENTER_LEFT);
        vBox4.setMaxHeight(Double.MAX_VALUE);
        vBox4.setMaxWidth(Double.MAX_VALUE);
        // The bullet column keeps at least 450 by 100, so the three wrapped bullets have room even
        // when the row is squeezed.
        vBox4.setMinHeight(100.0);
        vBox4.setMinWidth(450.0);
        vBox4.setPrefWidth(450.0);
        vBox4.setSpacing(4.0);

        label7.setId("descBullet1Text");
        label7.setText("- Performing an accurate and thorough security risk analysis");
        label7.setWrapText(true);

        label8.setId("descBullet2Text");
        label8.setText("- Reviewing and updating it at least annually, ");
        label8.setWrapText(true);

        // ALWAYS vertical grow lets the third bullet, the longest text, take any extra height in
        // vBox4.
        VBox.setVgrow(label9, javafx.scene.layout.Priority.ALWAYS);
        label9.setId("descBullet3Text");
        label9.setText("- Reviewing and updating or in response to changes in the environment/operations, security incidents, or the occurrence of a significant event. ");
        label9.setWrapText(true);
        VBox.setMargin(label9, new Insets(0.0));
        vBox4.setOpaqueInsets(new Insets(0.0));
        vBox4.setPadding(new Insets(10.0));
        // A 10px left margin keeps the bullets clear of the description column's border.
        HBox.setMargin(vBox4, new Insets(0.0, 0.0, 0.0, 10.0));
        HBox.setMargin(anchorPane0, new Insets(0.0));

        HBox.setHgrow(hBox5, javafx.scene.layout.Priority.ALWAYS);

        hBox5.setMinHeight(0.0);
        hBox5.setMinWidth(0.0);
        hBox5.setPrefWidth(0.0);
        // The description row gets 10px inner padding, 40 above it and 20 below it.
        hBox2.setPadding(new Insets(10.0));
        VBox.setMargin(hBox2, new Insets(40.0, 0.0, 20.0, 0.0));

        // hBox7 and hBox8 form a second spacer pair, at each end of hBox6, centering the response
        // and guidance panels the same way as hBox3 and hBox5.
        HBox.setHgrow(hBox7, javafx.scene.layout.Priority.ALWAYS);

        hBox7.setMinHeight(0.0);
        hBox7.setMinWidth(0.0);
        hBox7.setPrefWidth(0.0);

        anchorPane1.setMinHeight(0.0);
        anchorPane1.setMinWidth(0.0);
        anchorPane1.setPrefWidth(500.0);
        // Only the top border width is nonzero, so of the four colors (top, right, bottom, left)
        // only the black top line shows.
        anchorPane1.setStyle("-fx-border-style: solid; -fx-border-width: 1px 0px 0px 0px; -fx-border-color: black black gray black;");

        // Response column: a bold header followed by six radio buttons, spaced 8px apart.
        vBox5.setMaxWidth(Double.MAX_VALUE);
        vBox5.setNodeOrientation(javafx.geometry.NodeOrientation.LEFT_TO_RIGHT);
        vBox5.setPrefWidth(800.0);
        vBox5.setSpacing(8.0);

        label10.setId("responseHeaderText");
        label10.setText("Selected Response");
        label10.setFont(new Font("System Bold", 12.0));

        // Turning mnemonic parsing off shows underscores in the text literally. None of these six
        // buttons is given a ToggleGroup here, so as built each one toggles on its own.
        radioButton.setId("selectedResponse1Text");
        radioButton.setMnemonicParsing(false);
        radioButton.setPrefWidth(450.0);
        radioButton.setText("Annually, and in response to changes, and/or security incidents");
        radioButton.setWrapText(true);
        // A 15px left padding indents each response under the "Selected Response" header; the same
        // pattern repeats for all six buttons.
        radioButton.setPadding(new Insets(0.0, 0.0, 0.0, 15.0));

        radioButton0.setId("selectedResponse2Text");
        radioButton0.setMnemonicParsing(false);
        radioButton0.setPrefWidth(450.0);
        radioButton0.setText("Annually, regardless of changes, and/or incidents");
        radioButton0.setWrapText(true);
        radioButton0.setPadding(new Insets(0.0, 0.0, 0.0, 15.0));

        radioButton1.setId("selectedResponse3Text");
        radioButton1.setMnemonicParsing(false);
        radioButton1.setPrefWidth(450.0);
        radioButton1.setText("Only in response to changes/incidents");
        radioButton1.setWrapText(true);
        radioButton1.setPadding(new Insets(0.0, 0.0, 0.0, 15.0));

        radioButton2.setId("selectedResponse4Text");
        radioButton2.setMnemonicParsing(false);
        radioButton2.setPrefWidth(450.0);
        radioButton2.setText("Every 2-5 years or on occasion");
        radioButton2.setWrapText(true);
        radioButton2.setPadding(new Insets(0.0, 0.0, 0.0, 15.0));

        radioButton3.setId("selectedResponse5Text");
        radioButton3.setMnemonicParsing(false);
        radioButton3.setPrefWidth(450.0);
        radioButton3.setText("Never - we have not previously had a process to complete a security risk analysis");
        radioButton3.setWrapText(true);
        radioButton3.setPadding(new Insets(0.0, 0.0, 0.0, 15.0));

        radioButton4.setId("selectedResponse6Text");
        radioButton4.setMnemonicParsing(false);
        radioButton4.setPrefWidth(450.0);
        radioButton4.setText("Unknown");
        radioButton4.setWrapText(true);
        radioButton4.setPadding(new Insets(0.0, 0.0, 0.0, 15.0));
        vBox5.setPadding(new Insets(20.0, 10.0, 10.0, 10.0));
        vBox5.setOpaqueInsets(new Insets(0.0));
        anchorPane1.setPadding(new Insets(10.0));

        // The guidance panel stays at least 300 wide, and USE_PREF_SIZE makes its minimum height
        // its content height.
        anchorPane2.setMinHeight(Double.NEGATIVE_INFINITY);
        anchorPane2.setMinWidth(300.0);
        anchorPane2.setPrefWidth(300.0);

        AnchorPane.setLeftAnchor(vBox6, 0.0);
        AnchorPane.setRightAnchor(vBox6, 0.0);
        vBox6.setMinHeight(0.0);
        vBox6.setMinWidth(0.0);
        vBox6.setPrefWidth(100.0);
        // Widths run top, right, bottom, left, so a black top line and a silver left line are
        // drawn beside the responses.
        vBox6.setStyle("-fx-border-style: solid; -fx-border-width: 1px 0px 0px 1px; -fx-border-color: black black gray silver;");

        label11.setId("guidanceHeaderText");
        label11.setText("Guidance");
        label11.setFont(new Font("System Bold", 12.0));

        label12.setAlignment(javafx.geometry.Pos.TOP_LEFT);
        label12.setId("guidanceText");
        // The guidance label reserves 167 high and 385 wide, with TOP_LEFT keeping short text at
        // the top of that space.
        label12.setPrefHeight(167.0);
        label12.setPrefWidth(385.0);
        label12.setText("Performing a security risk analysis regularly can help safeguard against a breach of ePHI.");
        label12.setWrapText(true);
        label12.setPadding(new Insets(10.0));
        vBox6.setPadding(new Insets(20.0, 10.0, 10.0, 10.0));
        vBox6.setOpaqueInsets(new Insets(0.0, 0.0, 0.0, 10.0));

        HBox.setHgrow(hBox8, javafx.scene.layout.Priority.ALWAYS);

        // Assembly begins here. The order of the add calls fixes the order of children, left to
        // right in an HBox and top to bottom in a VBox.
        hBox.getChildren().add(vBox0);
        hBox.getChildren().add(hBox0);
        hBox.getChildren().add(vBox1);
        hBox0.getChildren().add(label1);
        vBox1.getChildren().add(label2);
        // The progress bar goes in first and label3 second, so the label is drawn on top of the
        // bar.
        stackPane.getChildren().add(progressBar);
        stackPane.getChildren().add(label3);
        vBox1.getChildren().add(stackPane);
        vBox0.getChildren().add(label);
        vBox0.getChildren().add(label0);
        // The finished header becomes the first row of the root column.
        vBox.getChildren().add(hBox);

        hBox1.getChildren().add(label4);

        vBox2.getChildren().add(hBox1);
        // The description row is assembled as spacer, description column, bullet list, spacer.
        hBox2.getChildren().add(hBox3);

        vBox3.getChildren().add(label5);
        vBox3.getChildren().add(label6);
        anchorPane.getChildren().add(vBox3);
        hBox2.getChildren().add(anchorPane);

        vBox4.getChildren().add(label7);
        vBox4.getChildren().add(label8);
        vBox4.getChildren().add(label9);
        hBox4.getChildren().add(vBox4);
        anchorPane0.getChildren().add(hBox4);
        hBox2.getChildren().add(anchorPane0);

        hBox2.getChildren().add(hBox5);
        vBox2.getChildren().add(hBox2);

        // The response row is assembled as spacer, responses, guidance, spacer.
        hBox6.getChildren().add(hBox7);

        vBox5.getChildren().add(label10);
        vBox5.getChildren().add(radioButton);
        vBox5.getChildren().add(radioButton0);
        vBox5.getChildren().add(radioButton1);
        vBox5.getChildren().add(radioButton2);
        vBox5.getChildren().add(radioButton3);
        vBox5.getChildren().add(radioButton4);
        anchorPane1.getChildren().add(vBox5);
        hBox6.getChildren().add(anchorPane1);

        vBox6.getChildren().add(label11);
        vBox6.getChildren().add(label12);
        anchorPane2.getChildren().add(vBox6);
        hBox6.getChildren().add(anchorPane2);

        hBox6.getChildren().add(hBox8);

        vBox2.getChildren().add(hBox6);
        vBox.getChildren().add(vBox2);
        // vBox becomes the pane's only child, so everything drawn on this screen sits inside it.
        getChildren().add(vBox);

    }
}
