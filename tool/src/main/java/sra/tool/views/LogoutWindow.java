/*
 * Shows a logout confirmation popup with Cancel and Confirm buttons. Cancel sets the inherited
 * returnState to false and Confirm sets it to true. Either button then closes the stage, so the
 * caller reads returnState after the window closes. The content built by getContent() is handed to
 * a PopUpTemplate that owns the stage and its parent scene.
 */
package sra.tool.views;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.text.TextAlignment;
import javafx.stage.Stage;

public class LogoutWindow extends ChoiceWindow implements SRAPopUp {

    Stage stage;
    PopUpTemplate template;

    public LogoutWindow(Stage stage, Scene parentScene) {
        this.stage = stage;
        // getContent() runs here, so the content is built once per window. The handlers read
        // this.stage only when a button is used.
        template = new PopUpTemplate(stage, "Logout?", "logout", getContent(), parentScene);
    }

    private VBox getContent() {

        VBox content = new VBox();
        VBox.setVgrow(content, Priority.ALWAYS);
        content.setAlignment(Pos.CENTER);
        content.setStyle("-fx-background-insets:-1;-fx-background-color:white;");
        
        Label l = new Label("Do you want to save your progress and logout?");
        l.setPadding(new Insets(10)); 
        l.getStyleClass().addAll("font", "font-strange");

        Label l2 = new Label("Click confirm to save your progress and logout.");
        l2.setWrapText(true);
        l2.setTextAlignment(TextAlignment.CENTER); 
        l2.setPadding(new Insets(20, 40, 20, 40));
        l2.setStyle("-fx-text-fill:#7f7f7f;");

        //this container holds the cancel/confirm for the content container
        HBox h = new HBox();
        h.setAlignment(Pos.CENTER);
        
        Button b = new Button("Cancel");
        // returnState must be set before close(), because a caller waiting on the stage may read
        // it as soon as it closes.
        b.setOnAction(event -> {
            returnState = false;
            this.stage.close();
        });
        // Enter fires the focused button, so the keyboard takes the same path as a mouse click.
        b.setOnKeyPressed(e -> {
            if (e.getCode().equals(KeyCode.ENTER)) {
                b.fire();
            }
        });
        b.setPadding(new Insets(5, 40, 5, 40));
        b.getStyleClass().addAll("light-fill", "light-fill-button");
        HBox.setMargin(b, new Insets(0, 10, 0, 0));

        Button b2 = new Button("Confirm");
        b2.setPadding(new Insets(5, 40, 5, 40));
        b2.setOnAction(event -> {
            returnState = true;
            this.stage.close();
        });
        // Enter on Confirm goes through fire() as well, so it ends with returnState true.
        b2.setOnKeyPressed(e -> {
            if (e.getCode().equals(KeyCode.ENTER)) {
                b2.fire();
            }
        });
        b2.getStyleClass().addAll("strange-fill-button", "strange-fill", "white-font");

        h.getChildren().addAll(b, b2);
        content.getChildren().addAll(l, l2, h);
        return content;

    }

}
