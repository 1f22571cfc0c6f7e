/*
 * Centred navigation bar holding Back and Next buttons, built once in the constructor. event1
 * drives Next and event2 drives Back, so callers must pass the handlers in that order.
 */
package sra.tool.views;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.Label;

public class ControlContainer extends ContainerFluid {
    public ControlContainer(EventHandler<ActionEvent> event1, EventHandler<ActionEvent> event2) {
        build(event1, event2);
    }

    private void build(EventHandler<ActionEvent> event1, EventHandler<ActionEvent> event2) {
        Button buttonNext = new Button();
        buttonNext.setGraphic(new labeledIcon("Next", "resources/Icons/menuIcons/right-arrow.png", true, 14));
        buttonNext.setOnAction(event1);
        buttonNext.getStyleClass().add("default-button-skin");

        Button buttonPrevious = new Button();
        buttonPrevious.setGraphic(new labeledIcon("Back", "resources/Icons/menuIcons/left-arrow.png", false, 14));
        buttonPrevious.setOnAction(event2);
        buttonPrevious.getStyleClass().add("default-button-skin");
        this.setAlignment(Pos.CENTER);
        this.getChildren().add(buttonPrevious);
        // A three-space label acts as a fixed gap, leaving the children in the order Back, gap,
        // Next.
        this.getChildren().add(new Label("   "));
        this.getChildren().add(buttonNext);
    }

}
