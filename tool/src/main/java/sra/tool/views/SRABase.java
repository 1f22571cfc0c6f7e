/*
 * Builds one fixed JavaFX screen of a security risk assessment. The top area holds a title and two
 * menu bars, the center shows a question with its standard, answer choices and guidance, and the
 * bottom holds Back and Next buttons. The constructor works in three passes: it creates every
 * node, sets each node's properties, then links children to parents at the end. The root
 * BorderPane receives its three regions in the middle pass, before those regions have children. No
 * handlers are attached and all text is fixed, so the protected final fields are the way a
 * subclass reaches a control to add behaviour or change what it shows.
 */
package sra.tool.views;

import javafx.geometry.Insets;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioButton;
import javafx.scene.control.SplitPane;
import javafx.scene.effect.DropShadow;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;

/**
 * Abstract although it declares no abstract methods, so a screen is only built through a subclass,
 * which inherits the whole layout from this constructor.
 */
public abstract class SRABase extends BorderPane {

    /**
     * Bottom bar that holds the Back and Next buttons, aligned to the right.
     */
    protected final HBox hBox;
    protected final Button button;
    protected final Button button0;
    /**
     * Center column; its children stack in the order they are added near the end of the
     * constructor: header split, question, standard, then responses and guidance.
     */
    protected final VBox vBox;
    /**
     * Header split: the assessment name on the left and section progress on the right.
     */
    protected final SplitPane splitPane;
    protected final AnchorPane anchorPane;
    protected final VBox vBox0;
    protected final Label label;
    protected final Label label0;
    protected final AnchorPane anchorPane0;
    protected final VBox vBox1;
    protected final Label label1;
    protected final Label label2;
    protected final HBox hBox0;
    protected final Label label3;
    /**
     * Holds the "Standard" heading and its four lines of text.
     */
    protected final VBox vBox2;
    protected final Label label4;
    protected final Label label5;
    protected final Label label6;
    protected final Label label7;
    protected final Label label8;
    /**
     * Lower split: the answer choices on the left and the guidance text on the right.
     */
    protected final SplitPane splitPane0;
    protected final AnchorPane anchorPane1;
    protected final VBox vBox3;
    protected final Label label9;
    /**
     * The six answer choices, shown top to bottom in field order; none of them is put in a
     * ToggleGroup here, so selecting one does not clear another unless a subclass groups them.
     */
    protected final RadioButton radioButton;
    protected final RadioButton radioButton0;
    protected final RadioButton radioButton1;
    protected final RadioButton radioButton2;
    protected final RadioButton radioButton3;
    protected final RadioButton radioButton4;
    protected final AnchorPane anchorPane2;
    protected final Label label10;
    protected final Label label11;
    /**
     * Top region; it wraps the title row and both menu bars.
     */
    protected final FlowPane flowPane;
    protected final HBox hBox1;
    protected final Label label12;
    /**
     * Main menu bar with Home, Practice Information, Assessment, Reports and Logout.
     */
    protected final MenuBar menuBar;
    protected final Menu menu;
    protected final MenuItem menuItem;
    protected final Menu menu0;
    protected final MenuItem menuItem0;
    protected final MenuItem menuItem1;
    protected final MenuItem menuItem2;
    protected final MenuItem menuItem3;
    protected final Menu menu1;
    protected final MenuItem menuItem4;
    protected final Menu menu2;
    protected final MenuItem menuItem5;
    protected final Menu menu3;
    protected final MenuItem menuItem6;
    /**
     * Second bar with one menu for each of Sections 1 through 8.
     */
    protected final MenuBar menuBar0;
    protected final Menu menu4;
    protected final MenuItem menuItem7;
    protected final Menu menu5;
    protected final MenuItem menuItem8;
    protected final Menu menu6;
    protected final MenuItem menuItem9;
    protected final Menu menu7;
    protected final MenuItem menuItem10;
    protected final Menu menu8;
    protected final MenuItem menuItem11;
    protected final Menu menu9;
    protected final MenuItem menuItem12;
    protected final Menu menu10;
    protected final MenuItem menuItem13;
    protected final Menu menu11;
    protected final MenuItem menuItem14;
    protected final DropShadow dropShadow;

    /**
     * Sets no size until every field has been created. Children are added only in the last block,
     * so a node's position on screen comes from the order of those add calls, not from where its
     * properties are set.
     */
    public SRABase() {

        hBox = new HBox();
        button = new Button();
        button0 = new Button();
        vBox = new VBox();
        splitPane = new SplitPane();
        anchorPane = new AnchorPane();
        vBox0 = new VBox();
        label = new Label();
        label0 = new Label();
        anchorPane0 = new AnchorPane();
        vBox1 = new VBox();
        label1 = new Label();
        label2 = new Label();
        hBox0 = new HBox();
        label3 = new Label();
        vBox2 = new VBox();
        label4 = new Label();
        label5 = new Label();
        label6 = new Label();
        label7 = new Label();
        label8 = new Label();
        splitPane0 = new SplitPane();
        anchorPane1 = new AnchorPane();
        vBox3 = new VBox();
        label9 = new Label();
        radioButton = new RadioButton();
        radioButton0 = new RadioButton();
        radioButton1 = new RadioButton();
        radioButton2 = new RadioButton();
        radioButton3 = new RadioButton();
        radioButton4 = new RadioButton();
        anchorPane2 = new AnchorPane();
        label10 = new Label();
        label11 = new Label();
        flowPane = new FlowPane();
        hBox1 = new HBox();
        label12 = new Label();
        menuBar = new MenuBar();
        menu = new Menu();
        menuItem = new MenuItem();
        menu0 = new Menu();
        menuItem0 = new MenuItem();
        menuItem1 = new MenuItem();
        menuItem2 = new MenuItem();
        menuItem3 = new MenuItem();
        menu1 = new Menu();
        menuItem4 = new MenuItem();
        menu2 = new Menu();
        menuItem5 = new MenuItem();
        menu3 = new Menu();
        menuItem6 = new MenuItem();
        menuBar0 = new MenuBar();
        menu4 = new Menu();
        menuItem7 = new MenuItem();
        menu5 = new Menu();
        menuItem8 = new MenuItem();
        menu6 = new Menu();
        menuItem9 = new MenuItem();
        menu7 = new Menu();
        menuItem10 = new MenuItem();
        menu8 = new Menu();
        menuItem11 = new MenuItem();
        menu9 = new Menu();
        menuItem12 = new MenuItem();
        menu10 = new Menu();
        menuItem13 = new MenuItem();
        menu11 = new Menu();
        menuItem14 = new MenuItem();
        dropShadow = new DropShadow();

        // Every full-width child asks for about 900 px (the buttons bar, flow pane and both menu
        // bars), which matches this preferred width.
        setPrefHeight(700.0);
        setPrefWidth(900.0);

        // BorderPane.setAlignment stores a layout constraint on the child; it takes effect only
        // once the child sits in a BorderPane region, as hBox does at setBottom below.
        BorderPane.setAlignment(hBox, javafx.geometry.Pos.CENTER);
        hBox.setAlignment(javafx.geometry.Pos.CENTER_RIGHT);
        hBox.setPrefHeight(66.0);
        hBox.setPrefWidth(900.0);

        // With mnemonic parsing off, an underscore in the text is shown as typed and does not mark
        // a keyboard shortcut.
        button.setMnemonicParsing(false);
        button.setText("Back");
        // Insets run top, right, bottom, left, so each button gets 20 px of space on its right.
        // With CENTER_RIGHT alignment, Next ends 20 px from the right edge and Back sits 20 px to
        // its left.
        HBox.setMargin(button, new Insets(0.0, 20.0, 0.0, 0.0));

        button0.setMnemonicParsing(false);
        button0.setText("Next");
        HBox.setMargin(button0, new Insets(0.0, 20.0, 0.0, 0.0));

        // hBox is placed before its buttons are added at the end. Its child list is live, so the
        // buttons still appear.
        setBottom(hBox);

        BorderPane.setAlignment(vBox, javafx.geometry.Pos.CENTER);
        vBox.setPrefHeight(322.0);
        vBox.setPrefWidth(820.0);
        // 40 px margins on the left and right leave 900 − 80 = 820 px, which is the column's
        // preferred width.
        BorderPane.setMargin(vBox, new Insets(0.0, 40.0, 0.0, 40.0));

        // The divider sits at just under half the width: 0.495 × 820 ≈ 406 px for the assessment
        // side.
        splitPane.setDividerPositions(0.49511002444987773);
        splitPane.setPrefHeight(51.0);
        splitPane.setPrefWidth(820.0);

        anchorPane.setMinHeight(0.0);
        anchorPane.setMinWidth(0.0);
        anchorPane.setPrefHeight(130.0);
        anchorPane.setPrefWidth(316.0);

        vBox0.setPrefHeight(53.0);
        vBox0.setPrefWidth(394.0);

        label.setText("Assessment");
        label.setFont(new Font("System Bold", 16.0));

        label0.setPrefHeight(17.0);
        label0.setPrefWidth(328.0);
        // The section name is fixed to Section 1 here; a subclass must change this label to show
        // another section.
        label0.setText("1: SRA Utilization/Information Security Management");

        anchorPane0.setMinHeight(0.0);
        anchorPane0.setMinWidth(0.0);
        anchorPane0.setPrefHeight(84.0);
        anchorPane0.setPrefWidth(410.0);

        // TOP_RIGHT pushes the progress heading and count to the right edge of the right pane.
        vBox1.setAlignment(javafx.geometry.Pos.TOP_RIGHT);
        vBox1.setPrefHeight(53.0);
        vBox1.setPrefWidth(394.0);

        label1.setText("Section 1 Progress");
        label1.setFont(new Font("System Bold", 16.0));

        label2.setPrefHeight(17.0);
        label2.setPrefWidth(99.0);
        // The progress count is fixed text and is not tied to any selection or navigation in this
        // class.
        label2.setText("Question 1 of 8");

        hBox0.setAlignment(javafx.geometry.Pos.CENTER);
        hBox0.setPrefHeight(93.0);
        hBox0.setPrefWidth(818.0);

        // The label does not wrap, so the question stays on one line. TextAlignment.CENTER only
        // matters if the text spans several lines; hBox0's CENTER alignment is what centers the
        // label itself.
        label3.setText("How often does your practice complete an accurate and thorough security risk analyses?");
        label3.setTextAlignment(javafx.scene.text.TextAlignment.CENTER);
        label3.setFont(new Font("System Bold", 12.0));

        vBox2.setPrefHeight(144.0);
        vBox2.setPrefWidth(820.0);

        label4.setText("Standard");
        label4.setFont(new Font("System Bold", 12.0));

        label5.setText("A comprehensive Security Risk Analysis includes:");

        label6.setText("- performing an accurate and thorough security risk analysis");

        label7.setText("- reviewing and updating it at least annually, ");

        label8.setPrefHeight(36.0);
        label8.setPrefWidth(774.0);
        label8.setText("- reviewing and updating or in response to changes in the environment/operations, security incidents, or the occurrence of a significant event. ");
        // Wrapping lets this long bullet break across lines within its 774 px width, where the
        // shorter bullets above stay on one line.
        label8.setWrapText(true);

        // 0.524 × 820 ≈ 430 px for the answer side, close to the 426 px that vBox3 asks for.
        splitPane0.setDividerPositions(0.5244498777506112);
        splitPane0.setPrefHeight(258.0);
        splitPane0.setPrefWidth(820.0);

        anchorPane1.setMinHeight(0.0);
        anchorPane1.setMinWidth(0.0);
        anchorPane1.setPrefHeight(160.0);
        anchorPane1.setPrefWidth(100.0);

        vBox3.setPrefHeight(259.0);
        vBox3.setPrefWidth(426.0);
        // Puts 8 px between the "Selected Response" heading and each radio button.
        vBox3.setSpacing(8.0);

        label9.setText("Selected Response");
        label9.setFont(new Font("System Bold", 12.0));
        // Padding of 40 px on the right widens the heading's own box; the text itself does not
        // move.
        label9.setPadding(new Insets(0.0, 40.0, 0.0, 0.0));

        radioButton.setMnemonicParsing(false);
        radioButton.setText("Annually, and in response to changes, and/or security incidents");

        radioButton0.setMnemonicParsing(false);
        radioButton0.setText("Annually, regardless of changes, and/or incidents");

        radioButton1.setMnemonicParsing(false);
        radioButton1.setText("Only in response to changes/incidents");

        radioButton2.setMnemonicParsing(false);
        radioButton2.setText("Every 2-5 years or on occasion");

        radioButton3.setMnemonicParsing(false);
        radioButton3.setPrefHeight(17.0);
        radioButton3.setPrefWidth(396.0);
        radioButton3.setText("Never - we have not previously had a process to complete a security risk analysis");

        radioButton4.setMnemonicParsing(false);
        radioButton4.setText("Unknown");
        // This padding belongs to the container: 6 px at the top and 10 px on the left, applied
        // around the heading and all six choices.
        vBox3.setPadding(new Insets(6.0, 0.0, 0.0, 10.0));

        anchorPane2.setMinHeight(0.0);
        anchorPane2.setMinWidth(0.0);
        anchorPane2.setPrefHeight(158.0);
        anchorPane2.setPrefWidth(359.0);

        label10.setPrefHeight(28.0);
        label10.setPrefWidth(53.0);
        label10.setText("Guidance");
        label10.setFont(new Font("System Bold", 12.0));

        // AnchorPane does not arrange its children, so the guidance body is placed by hand. At y =
        // 33 it sits just below the 28 px "Guidance" heading, which stays at y = 0.
        label11.setLayoutY(33.0);
        label11.setPrefHeight(221.0);
        label11.setPrefWidth(385.0);
        label11.setText("Performing a security risk analysis regularly can help safeguard against a breach of ePHI.");
        label11.setWrapText(true);

        // The center column is attached here, before any of its children are added; they appear
        // once the assembly block runs.
        setCenter(vBox);

        BorderPane.setAlignment(flowPane, javafx.geometry.Pos.CENTER);
        flowPane.setPrefHeight(56.0);
        flowPane.setPrefWidth(900.0);

        hBox1.setAlignment(javafx.geometry.Pos.CENTER);
        hBox1.setPrefHeight(45.0);
        hBox1.setPrefWidth(905.0);

        label12.setText("Security Risk Assessment Tool");
        // This Font takes only a size, so the title uses the default family at 18 pt rather than
        // "System Bold".
        label12.setFont(new Font(18.0));

        // The ids "topMenu" and "secondaryMenu" let CSS rules, or a lookup by "#id", target each
        // bar separately.
        menuBar.setId("topMenu");
        menuBar.setMinHeight(25.0);
        // With pickOnBounds off, a click counts only where the bar's shape is drawn, not anywhere
        // in its rectangular bounds.
        menuBar.setPickOnBounds(false);
        menuBar.setPrefHeight(30.0);
        menuBar.setPrefWidth(900.0);

        menu.setMnemonicParsing(false);
        menu.setText("Home");

        menuItem.setMnemonicParsing(false);
        menuItem.setText("Close");

        menu0.setMnemonicParsing(false);
        menu0.setText("Practice Information");

        menuItem0.setMnemonicParsing(false);
        menuItem0.setText("User Information");

        menuItem1.setMnemonicParsing(false);
        menuItem1.setText("Practice Details");

        menuItem2.setMnemonicParsing(false);
        menuItem2.setText("Assets");

        menuItem3.setMnemonicParsing(false);
        menuItem3.setText("Business Associates");

        menu1.setMnemonicParsing(false);
        menu1.setText("Assessment");

        menuItem4.setMnemonicParsing(false);
        menuItem4.setText("About");

        menu2.setMnemonicParsing(false);
        menu2.setText("Reports");

        menuItem5.setMnemonicParsing(false);
        menuItem5.setText("About");

        menu3.setMnemonicParsing(false);
        menu3.setText("Logout");

        menuItem6.setMnemonicParsing(false);
        menuItem6.setText("About");
        menuBar.setOpaqueInsets(new Insets(0.0));
        // Padding of 1 px on the left moves the main menus slightly off the edge.
        menuBar.setPadding(new Insets(0.0, 0.0, 0.0, 1.0));

        menuBar0.setId("secondaryMenu");
        menuBar0.setPrefHeight(25.0);
        menuBar0.setPrefWidth(900.0);

        menu4.setMnemonicParsing(false);
        menu4.setText("Section 1");

        menuItem7.setMnemonicParsing(false);
        menuItem7.setText("Close");

        menu5.setMnemonicParsing(false);
        menu5.setText("Section 2");

        menuItem8.setMnemonicParsing(false);
        menuItem8.setText("Delete");

        menu6.setMnemonicParsing(false);
        menu6.setText("Section 3");

        menuItem9.setMnemonicParsing(false);
        menuItem9.setText("About");

        menu7.setMnemonicParsing(false);
        menu7.setText("Section 4");

        menuItem10.setMnemonicParsing(false);
        menuItem10.setText("About");

        menu8.setMnemonicParsing(false);
        menu8.setText("Section 5");

        menuItem11.setMnemonicParsing(false);
        menuItem11.setText("About");

        menu9.setMnemonicParsing(false);
        menu9.setText("Section 6");

        menuItem12.setMnemonicParsing(false);
        menuItem12.setText("About");

        menu10.setMnemonicParsing(false);
        menu10.setText("Section 7");

        menuItem13.setMnemonicParsing(false);
        menuItem13.setText("About");

        menu11.setMnemonicParsing(false);
        menu11.setText("Section 8");

        menuItem14.setMnemonicParsing(false);
        menuItem14.setText("About");
        menuBar0.setOpaqueInsets(new Insets(0.0));
        // Padding of 175 px on the left moves the section menus to the right of the main bar's
        // first menus.
        menuBar0.setPadding(new Insets(0.0, 0.0, 0.0, 175.0));

        // The shadow is applied only to the section bar. The 1 px vertical offset makes it fall
        // mostly below the bar, setting the bar apart from the center content.
        dropShadow.setBlurType(javafx.scene.effect.BlurType.TWO_PASS_BOX);
        dropShadow.setHeight(10.0);
        dropShadow.setOffsetY(1.0);
        dropShadow.setRadius(7.25);
        menuBar0.setEffect(dropShadow);

        // The flow pane wraps its children left to right. Each child is about as wide as the pane
        // (title row 905, each menu bar 900), so the title, main menu and section menu each take
        // their own row.
        setTop(flowPane);

        // Back is added before Next, so Back appears to its left.
        hBox.getChildren().add(button);
        hBox.getChildren().add(button0);
        vBox0.getChildren().add(label);
        vBox0.getChildren().add(label0);
        anchorPane.getChildren().add(vBox0);
        // The first item added to a SplitPane goes left of the divider, so assessment is on the
        // left and progress on the right.
        splitPane.getItems().add(anchorPane);
        vBox1.getChildren().add(label1);
        vBox1.getChildren().add(label2);
        anchorPane0.getChildren().add(vBox1);
        splitPane.getItems().add(anchorPane0);
        // These four additions set the vertical order of the center: header split, question,
        // standard, responses and guidance.
        vBox.getChildren().add(splitPane);
        hBox0.getChildren().add(label3);
        vBox.getChildren().add(hBox0);
        vBox2.getChildren().add(label4);
        vBox2.getChildren().add(label5);
        vBox2.getChildren().add(label6);
        vBox2.getChildren().add(label7);
        vBox2.getChildren().add(label8);
        vBox.getChildren().add(vBox2);
        vBox3.getChildren().add(label9);
        vBox3.getChildren().add(radioButton);
        vBox3.getChildren().add(radioButton0);
        vBox3.getChildren().add(radioButton1);
        vBox3.getChildren().add(radioButton2);
        vBox3.getChildren().add(radioButton3);
        vBox3.getChildren().add(radioButton4);
        anchorPane1.getChildren().add(vBox3);
        splitPane0.getItems().add(anchorPane1);
        anchorPane2.getChildren().add(label10);
        anchorPane2.getChildren().add(label11);
        splitPane0.getItems().add(anchorPane2);
        vBox.getChildren().add(splitPane0);
        hBox1.getChildren().add(label12);
        flowPane.getChildren().add(hBox1);
        // Each menu gets its item or items before the menu joins a bar. No item has an action in
        // this class.
        menu.getItems().add(menuItem);
        menuBar.getMenus().add(menu);
        menu0.getItems().add(menuItem0);
        menu0.getItems().add(menuItem1);
        menu0.getItems().add(menuItem2);
        menu0.getItems().add(menuItem3);
        menuBar.getMenus().add(menu0);
        menu1.getItems().add(menuItem4);
        menuBar.getMenus().add(menu1);
        menu2.getItems().add(menuItem5);
        menuBar.getMenus().add(menu2);
        menu3.getItems().add(menuItem6);
        menuBar.getMenus().add(menu3);
        // The main menu bar is added after the title row, so it appears below the title; the
        // section bar, added last, appears below the main bar.
        flowPane.getChildren().add(menuBar);
        menu4.getItems().add(menuItem7);
        menuBar0.getMenus().add(menu4);
        menu5.getItems().add(menuItem8);
        menuBar0.getMenus().add(menu5);
        menu6.getItems().add(menuItem9);
        menuBar0.getMenus().add(menu6);
        menu7.getItems().add(menuItem10);
        menuBar0.getMenus().add(menu7);
        menu8.getItems().add(menuItem11);
        menuBar0.getMenus().add(menu8);
        menu9.getItems().add(menuItem12);
        menuBar0.getMenus().add(menu9);
        menu10.getItems().add(menuItem13);
        menuBar0.getMenus().add(menu10);
        menu11.getItems().add(menuItem14);
        menuBar0.getMenus().add(menu11);
        flowPane.getChildren().add(menuBar0);

    }
}
