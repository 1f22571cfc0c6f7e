package sra.tool.views.windows;

import javafx.animation.FadeTransition;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Text;
import javafx.util.Duration;

/**
 * Two-choice popup whose result is read with getChoice after it closes: "excel", "pdf", or "" when
 * it was closed by the x button or Escape.
 */
public class ExportOptionsPopup extends PopupWindow {

    // Stage related components
    Button choice1;
    /**
     * Both buttons are assigned in construct and each hover listener uses them to pick the button
     * to fade, so they must be set before any mouse event arrives.
     */
    Button choice2;
    /**
     * 
     * to pass the status of the option selected to the View
     */
    String choice = "";

    /**
     * 
     * The action listener that handles when the cursor hovers over a button
     */
    private EventHandler<MouseEvent> hoverListenerMouseOver = new EventHandler<MouseEvent>() {
        @Override
        public void handle(MouseEvent e) {

            // Any source other than choice1 is treated as choice2, so the listener only suits
            // these two buttons.
            if (e.getSource().equals(choice1)) {
                // Hovering one button dims the other to 0.3 opacity over 200 ms, which puts the
                // hovered option in focus.
                FadeTransition ft = new FadeTransition(Duration.millis(200), choice2);
                ft.setFromValue(1.0);
                ft.setToValue(0.3);
                ft.play();
            } else {
                FadeTransition ft = new FadeTransition(Duration.millis(200), choice1);
                ft.setFromValue(1.0);
                ft.setToValue(0.3);
                ft.play();
            }
        }
    };

    /**
     * 
     * The action listener that handles when the cursor moves away a button
     */
    private EventHandler<MouseEvent> hoverListenerMouseOut = new EventHandler<MouseEvent>() {
        @Override
        public void handle(MouseEvent e) {

            // Exiting a button brings the other back from 0.3 to full opacity over 300 ms, the
            // reverse of the hover fade.
            if (e.getSource().equals(choice1)) {
                FadeTransition ft = new FadeTransition(Duration.millis(300), choice2);
                ft.setFromValue(0.3);
                ft.setToValue(1.0);
                ft.play();
            } else {
                FadeTransition ft = new FadeTransition(Duration.millis(300), choice1);
                ft.setFromValue(0.3);
                ft.setToValue(1.0);
                ft.play();
            }
        }
    };

    /**
     * 
     * The default constructor, builds the body of this popup by calling the
     * construct method
     */
    public ExportOptionsPopup() {
        super();
        // Runs after the superclass constructor has built the scene root, which build and
        // getContent rely on.
        construct();
    }

    /**
     * 
     * Parameterized constructor, calls the super classes constructors and
     * builds the body of this popup by calling the construct method 
     * 
     * @param parentScene the parent Scene to the popup
     */
    public ExportOptionsPopup(Scene parentScene) {
        super(parentScene);
        // Without a parent scene the popup keeps the default horizontal position; with one it is
        // centred on that scene.
        construct();
    }

    /**
     * 
     * @return String the choice that was made and the popup was closed
     */
    public String getChoice() {
        // Stays "" until a button is pressed, so callers must handle the empty result.
        return choice;
    }


    /**
     * 
     * The builder for the popup
     */
    private void construct() {
        //objects that construct overall structure of stage
        build();

        // Passing false sets only the stage title and leaves the title bar empty.
        setTitleText("Export Options", false);
        //override the default content to suit this specific scenario
        getContent().getChildren().clear();
        getContent().getChildren().clear();
        //set the minimum width of the popup
        getContent().setPrefWidth(200);
        // The preferred width is 200, narrower than the 300 the master container gets in build.
        getContent().setPadding(new Insets(10));

        //create component containers
        VBox body = new VBox();

        //composition of the subHeader
        HBox subHeader = new HBox();
        subHeader.setAlignment(Pos.CENTER);
        Text subheader = new Text("Export as?");
        subheader.getStyleClass().add("font");
        subheader.setUnderline(true);
        subHeader.getChildren().add(subheader);
        Label discreetLabel = new Label("options");
        VBox.setMargin(discreetLabel, new Insets(10, 0, 0, 0));
        discreetLabel.setTextFill(Color.SILVER);

        HBox choiceContainer = new HBox();
        choiceContainer.setPadding(new Insets(20));
        choiceContainer.setAlignment(Pos.CENTER);

        Button excelExportButton = new Button("Export to Excel");
        choice1 = excelExportButton;
        // Both buttons share this inline border style, so a change here should be mirrored on the
        // second button.
        excelExportButton.setStyle("-fx-border-width:1px;-fx-border-color:gray;-fx-cursor:hand;");

        Button pdfExportButton = new Button("Save as PDF");
        choice2 = pdfExportButton;

        HBox.setMargin(pdfExportButton, new Insets(0, 0, 0, 5));
        pdfExportButton.setStyle("-fx-border-width:1px;-fx-border-color:gray;-fx-cursor:hand;");

        choiceContainer.getChildren().addAll(excelExportButton, pdfExportButton);

        body.getChildren().addAll(subHeader, choiceContainer);
        body.setAlignment(Pos.CENTER);

        body.setPadding(new Insets(10));

        // Enter and exit listeners go on both buttons, so every fade-out has a matching fade-in.
        choice1.setOnMouseEntered(this.hoverListenerMouseOver);
        choice1.setOnMouseExited(this.hoverListenerMouseOut);
        choice1.setOnAction((e)->{
            // The result is set before close so it can be read as soon as the window is gone.
            choice = "excel";
            close();
         });
        choice2.setOnAction((e)->{
            choice = "pdf";
            close();
        });
        choice2.setOnMouseEntered(this.hoverListenerMouseOver);
        choice2.setOnMouseExited(this.hoverListenerMouseOut);
        
        //add the whole body to the stage
        getContent().getChildren().add(body);

    }

}
