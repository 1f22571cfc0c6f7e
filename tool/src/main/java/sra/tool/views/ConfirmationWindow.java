/*
 * Builds a logout confirmation pop-up: a blue header with a centred title and an overlaid close
 * button, a hint line, and Confirm and Cancel buttons. The constructor hands the built content to
 * a PopUpTemplate along with the stage and parent scene. Confirm closes the stage and replaces the
 * parent scene's root with a new SRALogin; Cancel and the X button only close the stage. This
 * class does not extend ChoiceWindow, so it keeps its own copies of the same fade-on-hover
 * handlers.
 */
package sra.tool.views;

import javafx.animation.FadeTransition;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.Stage;
import javafx.util.Duration;

public class ConfirmationWindow {
    PopUpTemplate template;
    Stage stage;
    Scene parentScene;
    Label hint;
    Button confirm;
    Button cancel;

    private Label headerText;
    private final StackPane header = new StackPane();
    private ContainerFluid headerTextContainer;
    private ContainerFluid headerCloseContainer;

    public ConfirmationWindow(Stage stage, Scene parentScene) {

        // getContent runs here, before stage and parentScene are assigned. This works because the
        // listener fields are field initializers and have already run, and every handler reads
        // stage and parentScene only when clicked, by which time the next lines have set them.
        template = new PopUpTemplate(stage, "Logout?", "confirmation", getContent(), parentScene);

        this.stage = stage;
        this.parentScene = parentScene;
    }

    private VBox getContent() {

        VBox content = new VBox();

        //header
        headerTextContainer = new ContainerFluid();
        headerTextContainer.setPadding(new Insets(3, 0, 3, 0));
        headerTextContainer.setAlignment(Pos.CENTER);
        headerTextContainer.setStyle("-fx-background-color:#127ab5;-fx-text-fill:white;");
        headerText = new Label("Logout?");
        headerText.getStyleClass().add("font-bold-14");
        headerText.setTextFill(Color.WHITE);
        headerTextContainer.getChildren().add(headerText);

        headerCloseContainer = new ContainerFluid();
        headerCloseContainer.setAlignment(Pos.TOP_RIGHT);
        // The close container is stacked over the title container; turning off bounds picking lets
        // clicks on its empty area reach the title box instead of being caught by this full-width
        // box.
        headerCloseContainer.setPickOnBounds(false);
        Button closeButton = new Button("X");
        closeButton.setOnAction((e) -> stage.close());
        closeButton.getStyleClass().add("font-bold-14");
        closeButton.setStyle("-fx-background-color:transparent;-fx-text-fill:white;");
        headerCloseContainer.getChildren().add(closeButton);

        // StackPane layers children in insertion order, so the close container is drawn on top of
        // the title.
        header.getChildren().addAll(headerTextContainer, headerCloseContainer);

        content.getChildren().add(header);
        VBox innerContent = new VBox();
        innerContent.setAlignment(Pos.CENTER);
        innerContent.setPrefHeight(200);
        content.getChildren().add(innerContent);

        hint = new Label("Please Confirm");
        hint.setStyle("-fx-text-fill:white;");
        innerContent.getChildren().add(hint);

        ContainerFluid h = new ContainerFluid();
        h.setAlignment(Pos.CENTER);
        confirm = new Button();
        confirm.getStyleClass().add("popup-button");
        // A 5 px right margin separates Confirm from Cancel inside the HBox-based container.
        HBox.setMargin(confirm, new Insets(0, 5, 0, 0));
        confirm.setGraphic(new labeledIcon("Confirm", "resources/Icons/menuIcons/success14.png", true, 14));
        confirm.setOnAction(logoutListener);
        // Both buttons share the same pair of hover handlers, which tell them apart by event
        // source.
        confirm.setOnMouseEntered(hoverListenerMouseOver);
        confirm.setOnMouseExited(hoverListenerMouseOut);

        cancel = new Button();
        cancel.getStyleClass().add("popup-button");
        cancel.setGraphic(new labeledIcon("Cancel", "resources/Icons/menuIcons/error14.png", true, 14));
        cancel.setOnAction(cancelListener);
        cancel.setOnMouseEntered(hoverListenerMouseOver);
        cancel.setOnMouseExited(hoverListenerMouseOut);

        h.getChildren().add(confirm);
        h.getChildren().add(cancel);

        innerContent.getChildren().add(h);
        return content;
    }

    /**
     * The popup closes first, then the parent scene's root is swapped, leaving the main window on
     * a fresh login view.
     */
    EventHandler<ActionEvent> logoutListener = new EventHandler<>() {

        @Override
        public void handle(ActionEvent e) {
            stage.close();
            parentScene.setRoot(new SRALogin());
        }
    };
    EventHandler<ActionEvent> cancelListener = new EventHandler<>() {

        @Override
        public void handle(ActionEvent e) {
            stage.close();
        }

    };

    /**
     * Hovering Confirm fades Cancel to 0.3 opacity over 200 ms; hovering Cancel, or any other
     * source, fades Confirm.
     */
    EventHandler<MouseEvent> hoverListenerMouseOver = new EventHandler<>() {
        @Override
        public void handle(MouseEvent e) {
            if (e.getSource().equals(confirm)) {
                FadeTransition ft = new FadeTransition(Duration.millis(200), cancel);
                ft.setFromValue(1.0);
                ft.setToValue(0.3);
                ft.play();
            } else {
                FadeTransition ft = new FadeTransition(Duration.millis(200), confirm);
                ft.setFromValue(1.0);
                ft.setToValue(0.3);
                ft.play();
            }
        }
    };

    /**
     * Restores the other button from 0.3 to full opacity over 300 ms when the pointer leaves.
     */
    EventHandler<MouseEvent> hoverListenerMouseOut = new EventHandler<>() {
        @Override
        public void handle(MouseEvent e) {
            if (e.getSource().equals(confirm)) {
                FadeTransition ft = new FadeTransition(Duration.millis(300), cancel);
                ft.setFromValue(0.3);
                ft.setToValue(1.0);
                ft.play();
            } else {
                FadeTransition ft = new FadeTransition(Duration.millis(300), confirm);
                ft.setFromValue(0.3);
                ft.setToValue(1.0);
                ft.play();
            }
        }
    };

}
