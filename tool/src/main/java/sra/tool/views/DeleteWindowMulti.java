/*
 * Variant of DeleteWindow whose wording depends on how many entries are being deleted. The count
 * is stored before getContent runs, since getContent reads it. Yes and No, by click or Enter, set
 * ChoiceWindow's returnState to true or false and close the stage. returnState stays null if the
 * stage closes without either button.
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

public class DeleteWindowMulti extends ChoiceWindow implements SRAPopUp {

    PopUpTemplate template;
    Stage stage;
    Scene parentScene;
    Integer multi;

    public DeleteWindowMulti(Stage stage, Scene parentScene, int multi) {
        this.stage = stage;
        // Must come before getContent below: multi is an Integer field, so reading it while still
        // null would throw on unboxing.
        this.multi = multi;
        template = new PopUpTemplate(stage, "Delete", "delete", getContent(), parentScene);
    }

    private VBox getContent() {
        VBox content = new VBox();
        VBox.setVgrow(content, Priority.ALWAYS);
        content.setAlignment(Pos.CENTER);
        content.setStyle("-fx-background-insets:12;");

        Label l;
        // Only exactly 1 gets singular text; every other value, including 0 or a negative, takes
        // the plural branch. For example, multi 3 gives "delete these 3 entries?".
        if (multi == 1) {
            l = new Label("Are you sure you want to delete this entry?");
        } else {
            l = new Label("Are you sure you want to delete these " + multi + " entries?");
        }
        l.setPadding(new Insets(15, 10, 10, 10));
        l.getStyleClass().addAll("font", "font-danger");

        Label l2;
        // Same singular/plural test as the question label, so both lines agree.
        if (multi == 1) {
            l2 = new Label("This action cannot be undone and will remove this entry from your SRA.");
        } else {
            l2 = new Label("This action cannot be undone and will remove these entries from your SRA.");
        }
        l2.setWrapText(true);
        l2.setTextAlignment(TextAlignment.CENTER);
        l2.setPadding(new Insets(20, 40, 20, 40));

        HBox h = new HBox();
        h.setAlignment(Pos.CENTER);

        Button b = new Button("No");
        b.setOnAction((e) -> {
            returnState = false;
            stage.close();
        });
        // Enter on the focused button gives the same answer as clicking it.
        b.setOnKeyPressed(e -> {
            if (e.getCode().equals(KeyCode.ENTER)) {
                returnState = false;
                stage.close();
            }
        });
        b.setPadding(new Insets(5, 40, 5, 40));
        b.getStyleClass().add("light-fill-button");
        HBox.setMargin(b, new Insets(0, 10, 0, 0));

        Button b2 = new Button("Yes");
        b2.setPadding(new Insets(5, 40, 5, 40));
        b2.setOnAction(e -> {
            returnState = true;
            stage.close();
        });
        // As with No, the answer is stored before the stage closes.
        b2.setOnKeyPressed(e -> {
            if (e.getCode().equals(KeyCode.ENTER)) {
                returnState = true;
                stage.close();
            }
        });
        b2.getStyleClass().addAll("danger-fill", "white-font");

        h.getChildren().addAll(b, b2);

        content.getChildren().addAll(l, l2, h);
        System.out.println(content);

        return content;
    }
}
