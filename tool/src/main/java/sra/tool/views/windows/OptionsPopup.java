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
 * Two-choice popup whose result is the text of the pressed button, or "" when it was closed by the
 * x button or Escape.
 */
public class OptionsPopup extends PopupWindow {

    // Stage related components
    Button choice1;
    Button choice2;
    /**
     * 
     * to pass the status of the option selected to the View
     */
    String choice = "";

    // texts of the Buttons
    String optionText1;
    /**
     * These are also the returned choices, so callers compare getChoice against the same strings
     * they passed in.
     */
    String optionText2;

    /**
     * 
     * The action listener that handles when the cursor hovers over a button
     */
    private EventHandler<MouseEvent> hoverListenerMouseOver = new EventHandler<MouseEvent>() {
        @Override
        public void handle(MouseEvent e) {
        
            // Any source other than choice1 is treated as choice2.
            if (e.getSource().equals(choice1)) {
                // Dims the other option to 0.3 opacity over 200 ms while one is hovered.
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
        
            // Restores the other option from 0.3 to full opacity over 300 ms.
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
     * Builds a popup offering two options with the given button texts
     * 
     * @param parentScene the parent Scene to the popup
     * @param text1 the text of the first option
     * @param text2 the text of the second option
     */
    public OptionsPopup(Scene parentScene, String text1, String text2) {
        super(parentScene);

        // Set before construct, because the buttons and their action handlers read these fields.
        optionText1 = text1;
        optionText2 = text2;
        construct();
    }

    /**
     * 
     * @return String the choice that was made and the popup was closed
     */
    public String getChoice() {
        // Returns one of the two button texts, or "" when no button was pressed. Equal texts make
        // the two choices indistinguishable.
        return choice;
    }


    /**
     * 
     * The builder for the popup
     */
    private void construct() {
        //objects that construct overall structure of stage
        build();

        // false keeps the title bar empty and sets only the stage title.
        setTitleText("Update Options", false);
        //override the default content to suit this specific scenario
        getContent().getChildren().clear();
        getContent().getChildren().clear();
        //set the minimum width of the popup
        getContent().setPrefWidth(200);
        getContent().setPadding(new Insets(10));

        //create component containers
        VBox body = new VBox();

        //composition of the subHeader
        HBox subHeader = new HBox();
        subHeader.setAlignment(Pos.CENTER);
        Text subheader = new Text("Update File");
        subheader.getStyleClass().add("font");
        subheader.setUnderline(true);
        subHeader.getChildren().add(subheader);
        Label discreetLabel = new Label("options");
        VBox.setMargin(discreetLabel, new Insets(10, 0, 0, 0));
        discreetLabel.setTextFill(Color.SILVER);

        // The options are stacked vertically, each 170 wide, with a 5 pixel gap under the first
        // one.
        VBox choiceContainer = new VBox();
        choiceContainer.setPadding(new Insets(5));
        choiceContainer.setAlignment(Pos.CENTER);

        Button optionButton1 = new Button(optionText1);
        choice1 = optionButton1;
        optionButton1.setPrefWidth(170);
        optionButton1.setStyle("-fx-border-width:1px;-fx-border-color:gray;-fx-cursor:hand;");

        Button optionButton2 = new Button(optionText2);
        choice2 = optionButton2;
        optionButton2.setPrefWidth(170);

        VBox.setMargin(optionButton1, new Insets(0, 0, 5, 0));
        optionButton2.setStyle("-fx-border-width:1px;-fx-border-color:gray;-fx-cursor:hand;");

        choiceContainer.getChildren().addAll(optionButton1, optionButton2);

        body.getChildren().addAll(subHeader, choiceContainer);
        body.setAlignment(Pos.CENTER);

        body.setPadding(new Insets(10));

        choice1.setOnMouseEntered(this.hoverListenerMouseOver);
        choice1.setOnMouseExited(this.hoverListenerMouseOut);
        choice1.setOnAction((e)->{
            // Returns the label itself rather than a code, so renaming a button changes the
            // returned value.
            choice = this.optionText1;
            close();
         });
        choice2.setOnAction((e)->{
            choice = this.optionText2;
            close();
        });
        choice2.setOnMouseEntered(this.hoverListenerMouseOver);
        choice2.setOnMouseExited(this.hoverListenerMouseOut);

        //add the whole body to the stage
        getContent().getChildren().add(body);

    }

}
