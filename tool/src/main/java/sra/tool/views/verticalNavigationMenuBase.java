/*
 * Builds a fixed vertical navigation sidebar entirely in the constructor: a header row with a logo
 * image and an "SRA" label, then Home, Practice Info and Assessment buttons, a nested box of three
 * section buttons, and Summary and Logout buttons. Every control is a protected final field so
 * subclasses can reach it, and this class attaches no action handlers itself. The class is
 * abstract but declares no abstract methods.
 */
package sra.tool.views;

import javafx.geometry.Insets;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;

public abstract class verticalNavigationMenuBase extends VBox {

    /**
     * Header row that holds the logo image and, to its right, the anchor pane wrapping the title
     * label.
     */
    protected final HBox hBox = new HBox();
    protected final ImageView imageView = new ImageView();
    protected final AnchorPane anchorPane = new AnchorPane();
    protected final Label label = new Label();
    protected final Button button = new Button();
    protected final Button button0 = new Button();
    protected final Button button1 = new Button();
    /**
     * Holds the three section buttons as one child of the menu; fill width is turned off below, so
     * each section button keeps its own 140px preferred width instead of being stretched.
     */
    protected final VBox vBox = new VBox();
    protected final Button button2 = new Button();
    protected final Button button3 = new Button();
    protected final Button button4 = new Button();
    protected final Button button5 = new Button();
    protected final Button button6 = new Button();

    public verticalNavigationMenuBase() {

        // Double.NEGATIVE_INFINITY is the JavaFX USE_PREF_SIZE sentinel, so maximum size and
        // minimum height follow the preferred 140x600 size, while a zero minimum width still lets
        // the menu shrink horizontally.
        setMaxHeight(Double.NEGATIVE_INFINITY);
        setMaxWidth(Double.NEGATIVE_INFINITY);
        setMinHeight(Double.NEGATIVE_INFINITY);
        setMinWidth(0.0);
        setPrefHeight(600.0);
        setPrefWidth(140.0);
        setStyle("-fx-background-color: #127ab5;");

        hBox.setStyle("-fx-background-color: #e9eaeb;");

        HBox.setHgrow(imageView, javafx.scene.layout.Priority.ALWAYS);
        imageView.setAccessibleText("SRA Logo");
        imageView.setFitHeight(40.0);
        imageView.setFitWidth(40.0);
        imageView.setPickOnBounds(true);
        imageView.setPreserveRatio(true);
        // The path has no leading slash, so it resolves relative to this class's package; if the
        // image is absent, getResource returns null and the constructor fails on toExternalForm.
        imageView.setImage(new Image(getClass().getResource("resources/Icons/menuIcons/dhhs_logo_black_40x40.png").toExternalForm()));
        HBox.setMargin(imageView, new Insets(0.0, 0.0, 0.0, 12.0));

        // Anchoring top and bottom stretches the label to the pane's full height, so its CENTER
        // alignment centres the text vertically beside the logo.
        AnchorPane.setBottomAnchor(label, 0.0);
        AnchorPane.setLeftAnchor(label, 0.0);
        AnchorPane.setTopAnchor(label, 0.0);
        label.setAlignment(javafx.geometry.Pos.CENTER);
        label.setText("SRA");
        label.setTextFill(javafx.scene.paint.Color.valueOf("#176ea3"));
        label.setFont(new Font("Segoe UI", 24.0));
        label.setPadding(new Insets(0.0, 0.0, 0.0, 10.0));
        hBox.setPadding(new Insets(5.0));

        button.setAlignment(javafx.geometry.Pos.TOP_LEFT);
        button.setId("homeMenu");
        // Mnemonic parsing is off, so underscores in the text show literally instead of marking a
        // keyboard shortcut.
        button.setMnemonicParsing(false);
        button.setPrefWidth(140.0);
        button.setText("Home");

        button0.setAlignment(javafx.geometry.Pos.TOP_LEFT);
        button0.setId("practiceInfoMenu");
        // The VBox lays out its managed children itself, so these layout coordinates are replaced
        // when the menu is laid out.
        button0.setLayoutX(10.0);
        button0.setLayoutY(60.0);
        button0.setMnemonicParsing(false);
        button0.setPrefWidth(140.0);
        button0.setText("Practice Info");

        button1.setAlignment(javafx.geometry.Pos.TOP_LEFT);
        button1.setId("assessmentMenu");
        button1.setLayoutX(10.0);
        button1.setLayoutY(85.0);
        button1.setMnemonicParsing(false);
        button1.setPrefWidth(140.0);
        button1.setText("Assessment");

        vBox.setFillWidth(false);

        // Right alignment plus 10px right padding sets the section entries apart from the
        // left-aligned top-level buttons.
        button2.setAlignment(javafx.geometry.Pos.CENTER_RIGHT);
        button2.setMinHeight(20.0);
        button2.setMnemonicParsing(false);
        button2.setPrefWidth(140.0);
        button2.setText("Section 1");
        VBox.setMargin(button2, new Insets(0.0));
        button2.setPadding(new Insets(0.0, 10.0, 0.0, 0.0));

        button3.setAlignment(javafx.geometry.Pos.CENTER_RIGHT);
        // Section 2 and Section 3 start disabled; nothing in this class enables them again.
        button3.setDisable(true);
        button3.setMinHeight(20.0);
        button3.setMnemonicParsing(false);
        button3.setPrefWidth(140.0);
        button3.setText("Section 2");
        button3.setPadding(new Insets(0.0, 10.0, 0.0, 0.0));

        button4.setAlignment(javafx.geometry.Pos.CENTER_RIGHT);
        button4.setDisable(true);
        button4.setMinHeight(20.0);
        button4.setMnemonicParsing(false);
        button4.setPrefWidth(140.0);
        button4.setText("Section 3");
        button4.setPadding(new Insets(0.0, 10.0, 0.0, 0.0));

        button5.setAlignment(javafx.geometry.Pos.TOP_LEFT);
        button5.setId("summaryMenu");
        button5.setLayoutX(10.0);
        button5.setLayoutY(110.0);
        button5.setMnemonicParsing(false);
        button5.setPrefWidth(140.0);
        button5.setText("Summary");

        button6.setAlignment(javafx.geometry.Pos.TOP_LEFT);
        button6.setId("logoutMenu");
        button6.setLayoutX(10.0);
        button6.setLayoutY(135.0);
        button6.setMnemonicParsing(false);
        button6.setPrefWidth(140.0);
        button6.setText("Logout");

        // The order of these adds fixes the top-to-bottom order: header, Home, Practice Info,
        // Assessment, the section box, Summary, then Logout.
        hBox.getChildren().add(imageView);
        anchorPane.getChildren().add(label);
        hBox.getChildren().add(anchorPane);
        getChildren().add(hBox);
        getChildren().add(button);
        getChildren().add(button0);
        getChildren().add(button1);
        vBox.getChildren().add(button2);
        vBox.getChildren().add(button3);
        vBox.getChildren().add(button4);
        getChildren().add(vBox);
        getChildren().add(button5);
        getChildren().add(button6);

    }
}
