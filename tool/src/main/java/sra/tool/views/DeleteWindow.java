/*
 * Yes/No pop-up for deleting a single entry that reports the answer through ChoiceWindow's
 * returnState. Each button answers on a click or on Enter while focused, sets returnState, then
 * closes the stage. If the stage closes any other way, returnState stays null, so callers see null
 * rather than false. The constructor builds the content and hands it to PopUpTemplate.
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

public class DeleteWindow extends ChoiceWindow implements SRAPopUp {

    PopUpTemplate template;
    Stage stage;
    Scene parentScene;

    public DeleteWindow(Stage stage, Scene parentScene) {
        this.stage = stage;
        template = new PopUpTemplate(stage, "Delete", "delete", getContent(), parentScene);
    }

    private VBox getContent() {
        VBox content = new VBox();
        VBox.setVgrow(content, Priority.ALWAYS);
        content.setAlignment(Pos.CENTER);
        content.setStyle("-fx-background-insets:12;");

        Label l = new Label("Are you sure you want to delete this entry?");
        l.setPadding(new Insets(15, 10, 10, 10));
        l.getStyleClass().addAll("font", "font-danger");

        Label l2 = new Label("This action cannot be undone and will remove this entry from your SRA.");
        l2.setWrapText(true);
        l2.setTextAlignment(TextAlignment.CENTER);
        l2.setPadding(new Insets(20, 40, 20, 40));

        HBox h = new HBox();
        h.setAlignment(Pos.CENTER);

        Button b = new Button("No");
        b.setOnAction((e) -> {returnState = false; stage.close();});
        // Enter is handled apart from the action so that it picks whichever button has keyboard
        // focus.
        b.setOnKeyPressed( e-> {if (e.getCode().equals(KeyCode.ENTER)) {
            returnState = false;
            stage.close();
        }});
        b.setPadding(new Insets(5, 40, 5, 40));
        b.getStyleClass().add("light-fill-button");
        HBox.setMargin(b, new Insets(0, 10, 0, 0));

        Button b2 = new Button("Yes");
        b2.setPadding(new Insets(5, 40, 5, 40));
        // The answer is stored before stage.close, so it is already set for any code that runs
        // once the stage has closed.
        b2.setOnAction(e -> {returnState = true; stage.close();});
        b2.setOnKeyPressed( e-> {if (e.getCode().equals(KeyCode.ENTER)) {
            returnState = true;
            stage.close();
        }});
        b2.getStyleClass().addAll("danger-fill", "white-font");

        h.getChildren().addAll(b, b2);

        content.getChildren().addAll(l, l2, h);
        System.out.println(content);

        return content;
    }
}
