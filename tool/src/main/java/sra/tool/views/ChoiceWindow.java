/*
 * Abstract base for yes/no pop-ups. Subclasses record the user's answer in returnState, and may
 * attach the two hover handlers to their confirm and cancel buttons. The handlers dim whichever
 * button is not under the pointer and restore it when the pointer leaves. They read confirm and
 * cancel only when an event arrives, so those fields can be assigned after construction.
 */
package sra.tool.views;

import javafx.animation.FadeTransition;
import javafx.event.EventHandler;
import javafx.scene.control.Button;
import javafx.scene.input.MouseEvent;
import javafx.util.Duration;

public abstract class ChoiceWindow {
    public Button confirm;
    public Button cancel;
    /**
     * Null means no choice has been made yet; subclasses set true or false from their Yes and No
     * actions.
     */
    public Boolean returnState = null;
    public int returnId = -1;

    public Boolean getReturnState() {
        return returnState;
    }

    public void setReturnState(Boolean returnState) {
        this.returnState = returnState;
    }

    public int getReturnId() {
        return returnId;
    }

    public void setReturnId(int returnId) {
        this.returnId = returnId;
    }

    public EventHandler<MouseEvent> getHoverListenerMouseOver() {
        return hoverListenerMouseOver;
    }

    public EventHandler<MouseEvent> getHoverListenerMouseOut() {
        return hoverListenerMouseOut;
    }

    /**
     * Hovering confirm fades cancel from full opacity to 0.3 over 200 ms; any other source,
     * including cancel, fades confirm instead.
     */
    private EventHandler<MouseEvent> hoverListenerMouseOver = new EventHandler<>() {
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
     * Reverses the mouse-over fade, from 0.3 back to 1.0 over a slower 300 ms, using the same test
     * on the event source.
     */
    private EventHandler<MouseEvent> hoverListenerMouseOut = new EventHandler<>() {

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
