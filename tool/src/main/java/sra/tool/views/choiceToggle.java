/*
 * Low/moderate/high picker made of the base class's three radio buttons, joined in one
 * `ToggleGroup` so at most one is selected. Style classes mark each level, and an optional
 * constructor argument preselects one. Callers read the choice back as a zero-based index, check
 * that one exists with `validate`, and attach a shared click handler and tooltips.
 */
package sra.tool.views;

import javafx.event.EventHandler;
import javafx.scene.control.ToggleGroup;
import javafx.scene.control.Tooltip;
import javafx.scene.input.MouseEvent;

public class choiceToggle extends choiceToggleBase  {

	ToggleGroup toggleGroup = new ToggleGroup();
	
    public choiceToggle() {
		super();
		radioButton.setToggleGroup(toggleGroup);
		radioButton0.setToggleGroup(toggleGroup);
		radioButton1.setToggleGroup(toggleGroup);
		radioButton.getStyleClass().addAll("choiceToggle","choiceToggleLow");
		radioButton0.getStyleClass().addAll("choiceToggle","choiceToggleMed");
		radioButton1.getStyleClass().addAll("choiceToggle","choiceToggleHigh");
	}
    public choiceToggle(int before) {
		super();
		radioButton.setToggleGroup(toggleGroup);
		radioButton0.setToggleGroup(toggleGroup);
		radioButton1.setToggleGroup(toggleGroup);
		radioButton.getStyleClass().addAll("choiceToggle","choiceToggleLow");
		radioButton0.getStyleClass().addAll("choiceToggle","choiceToggleMed");
		radioButton1.getStyleClass().addAll("choiceToggle","choiceToggleHigh");
		// `before` is one-based: 1 is low, 2 is moderate, 3 is high; any other value leaves
		// nothing selected.
		setToggle(before);
	}
    
    private void setToggle(int before) {
    	if(before == 1) {
    		radioButton.fire();
    	}else if(before == 2) {
    		radioButton0.fire();
    	}else if(before == 3) {
    		radioButton1.fire();
    	}
    }
    
    /**
     * Returns a zero-based index, so a control built with `choiceToggle(2)` reports 1. It expects
     * a selection, meaning `validate()` is true, because `getSelectedToggle()` is null otherwise.
     */
    public int getToggleIndex() {
    	if(toggleGroup.getSelectedToggle().equals(radioButton))
    		return 0;
    	else if (toggleGroup.getSelectedToggle().equals(radioButton0))
    		return 1;
    	else 
    		return 2;
    }
    
    public final boolean validate() {
    	return toggleGroup.getSelectedToggle() != null;
    }
    
    /**
     * The one handler is set on all three buttons and replaces any click handler they already had.
     */
    public void setValidationEvent(EventHandler<MouseEvent> event) {
    	radioButton.setOnMouseClicked(event);
    	radioButton0.setOnMouseClicked(event);
    	radioButton1.setOnMouseClicked(event);
    }
    /**
     * Each tooltip is the level word followed by the given text, for example "High " + question.
     */
    public void setTooltip(String question) {
    	radioButton.setTooltip(new Tooltip("Low " + question));
    	radioButton0.setTooltip(new Tooltip("Moderate " + question));
    	radioButton1.setTooltip(new Tooltip("High " + question));
    }

}
