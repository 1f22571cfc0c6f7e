/*
 * Builds a horizontal row holding a transparent, white-text text field combined with an icon. The
 * no-argument constructor adds a fixed icon and an "ENTER YOUR NAME" prompt directly into this
 * HBox. The boolean constructors build into a StackPane that stretches across the row, but only
 * when combined is true. The five-argument form puts the icon inside a button with a
 * caller-supplied action, sets a custom prompt and can add a bottom border.
 */
package sra.tool.views;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.StackPane;

public class LabeledTextField extends HBox {

    ImageView icon;
    TextField textField;
    Button b;

    public LabeledTextField() {
        this.setAlignment(Pos.CENTER);
        build(this);
    }

    /**
     * When combined is false nothing is built, so the row stays empty and icon and textField
     * remain null.
     */
    public LabeledTextField(boolean combined) {
        if (combined) {
            this.setAlignment(Pos.CENTER);
            StackPane s = new StackPane();
            s.setAlignment(Pos.CENTER_LEFT);
            build(s);
            // Letting the StackPane grow makes the overlaid field span the full row width.
            HBox.setHgrow(s, Priority.ALWAYS);
            this.getChildren().add(s);
        }
    }

    public LabeledTextField(boolean combined, String iconPath, EventHandler<ActionEvent> eventHandler, String prompt, boolean bordered) {
        if (combined) {
            this.setAlignment(Pos.CENTER);
            StackPane s = new StackPane();
            s.setAlignment(Pos.CENTER_LEFT);
            build(s, iconPath, eventHandler, prompt, bordered);
            HBox.setHgrow(s, Priority.ALWAYS);
            this.getChildren().add(s);
        }
    }

    private void build(Pane p) {
        this.icon = new ImageView();
        this.icon.setFocusTraversable(true);
        StackPane.setMargin(icon, new Insets(0, 0, 0, 22));
        // The path is resolved relative to this class's package. If the resource is missing,
        // getResource returns null and toExternalForm throws a NullPointerException.
        this.icon.setImage(new Image(getClass().getResource("resources/Icons/menuIcons/assessmentIcon24x24-v2.png").toExternalForm()));

        this.textField = new TextField();
        this.textField.setPromptText("ENTER YOUR NAME");
        this.textField.setAlignment(Pos.CENTER);
        this.textField.setStyle("-fx-text-fill:white;-fx-background-color:transparent;");
        // The 50px side padding keeps typed text clear of the icon, which sits 22px in from the
        // left.
        this.textField.setPadding(new Insets(3, 50, 3, 50));
        HBox.setHgrow(textField, Priority.ALWAYS);

        // In a StackPane later children draw on top, so the transparent field lies over the icon
        // and the icon shows through.
        p.getChildren().addAll(icon, textField);
    }

    //THIS IS THE EDITION THAT TAKES A BUTTON IN GRAPHIC
    private void build(Pane p, String iconPath, EventHandler<ActionEvent> eventHandler, String prompt, boolean bordered) {
        this.icon = new ImageView();
        this.icon.setFocusTraversable(true);
        // The caller's iconPath is resolved the same way, failing with a NullPointerException if
        // the resource is not found.
        this.icon.setImage(new Image(getClass().getResource(iconPath).toExternalForm()));

        this.b = new Button();
        this.b.setGraphic(icon);
        // A null handler leaves the button visible but disabled, rather than clickable with no
        // effect.
        if (eventHandler != null) {
            this.b.setOnAction(eventHandler);
        } else {
            this.b.setDisable(true);
        }

        this.textField = new TextField();
        this.textField.setPromptText(prompt);
        this.textField.setAlignment(Pos.CENTER);
        this.textField.setStyle("-fx-text-fill:white;-fx-background-color:transparent;");
        this.textField.setPadding(new Insets(3, 40, 3, 40));
        HBox.setHgrow(textField, Priority.ALWAYS);

        // The button is added after the field so it sits on top and receives clicks over the
        // field, at the left because of CENTER_LEFT alignment.
        p.getChildren().addAll(textField, b);

        if (bordered) {
            // The border is drawn on the bottom edge only, 2px wide.
            p.setStyle("-fx-border-width:0px 0px 2px 0px;-fx-border-color:#176ea3;-fx-padding:3px;");
        }
    }
}
