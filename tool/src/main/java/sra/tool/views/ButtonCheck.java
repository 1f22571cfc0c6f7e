/*
 * Builds a labelled button with a checkbox, taking the label, button and checkBox fields from
 * buttonCheckBase. The constructors differ in the style classes, tooltip, action and initial
 * disabled or checked state they apply. The update methods then move the control between states:
 * done (checked, without the active style), complete (checked, with the active style) and active
 * (unchecked, with the active style). The done flag records whether the last update checked it.
 * updateDisabled only drops the active style.
 */
package sra.tool.views;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Tooltip;

public class ButtonCheck extends buttonCheckBase {
	boolean done = false;
	
	public ButtonCheck() {
		getStyleClass().add("ButtonCheck");
		label.getStyleClass().add("ButtonCheckText");
	}
	
	public ButtonCheck(String label) {
		getStyleClass().add("ButtonCheck");
		this.label.getStyleClass().add("ButtonCheckText");
		this.label.setText(label);
		// The control's id is built from the label text, so any lookup by id depends on that text
		// staying the same.
		setId("bc" + label);
	}
	
	public ButtonCheck(String label, boolean disabled) {
		getStyleClass().add("ButtonCheck");
		button.getStyleClass().add("ButtonCheck");
		this.label.getStyleClass().add("ButtonCheckText");
		this.label.setText(label);
		setId("bc" + label);
		setDisable(disabled);
		this.label.setDisable(disabled);
		// In this form, a control that is not disabled starts checked and a disabled one starts
		// unchecked.
		checkBox.setSelected(!disabled);
		checkBox.setDisable(disabled);
	}
	
	public ButtonCheck(String label, boolean disabled, boolean complete) {
		getStyleClass().add("ButtonCheck");
		button.getStyleClass().add("default-button-skin-sections");
		button.setFocusTraversable(false);
		this.label.getStyleClass().addAll(new String[]{"ButtonCheckText", "font"});
		this.label.setText(label);
		setId("bc" + label);
		setDisable(disabled);
		this.label.setDisable(disabled);
		checkBox.setSelected(complete);
		checkBox.setDisable(disabled);
	}
	
	public ButtonCheck(String label, boolean disabled, boolean complete, EventHandler<ActionEvent> event) {
		getStyleClass().add("ButtonCheck");
		button.getStyleClass().add("default-button-skin-sections");
		this.label.getStyleClass().addAll(new String[]{"ButtonCheckText", "font"});
		this.label.setText(label);
		button.setTooltip(new Tooltip(label));
		setId("bc" + label);
		// The inner button gets the same id as the outer control here.
		button.setId("bc" + label);
		button.setOnAction(event);
		setDisable(disabled);
		this.label.setDisable(disabled);
		checkBox.setSelected(complete);
		checkBox.setDisable(disabled);
	}

	public void updateDone() {
		checkBox.setSelected(true);
		checkBox.setDisable(false);
        setDisable(false);
        label.setDisable(false);
        if(button.getStyleClass().contains("default-button-skin-active")) {
        		button.getStyleClass().remove("default-button-skin-active");
        }
        done = true;
		
	}
	
	public void updateComplete() {
		checkBox.setSelected(true);
		checkBox.setDisable(false);
        setDisable(false);
        label.setDisable(false);
        
        // Style classes form a list that can hold duplicates, so the active class is added only
        // when it is absent.
        if(!button.getStyleClass().contains("default-button-skin-active")) {
            button.getStyleClass().add("default-button-skin-active");
        }
        	done=true;
	}
	
	public void updateActive() {
		checkBox.setSelected(false);
		checkBox.setDisable(false);
        setDisable(false);
        label.setDisable(false);
        if(!button.getStyleClass().contains("default-button-skin-active")) {
	        	button.getStyleClass().add("default-button-skin-active");
        }
        done = false;
	}	
	
	/**
	 * Leaves the checkbox, the disabled state and the done flag unchanged; only the active style
	 * is removed.
	 */
	public void updateDisabled() {
		if(button.getStyleClass().contains("default-button-skin-active")) {
			button.getStyleClass().remove("default-button-skin-active");
		}
	}

}
