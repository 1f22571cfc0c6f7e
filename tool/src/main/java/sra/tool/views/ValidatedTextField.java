/*
 * Wraps a TextField in a StackPane with an icon laid over its right edge, showing a valid or an
 * error mark whenever validate is given a result decided elsewhere. Any key press sets an edited
 * flag that callers read and reset.
 */
package sra.tool.views;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;

public class ValidatedTextField extends StackPane {

	TextField textField;
	ImageView feedback;
	Image validIcon;
	Image errorIcon;
	/**
	 * Holds the initial text passed to the TextField in build; typing does not update it, so
	 * getText reads the field itself.
	 */
	String text;
	boolean edited;

	public ValidatedTextField(String text) {
		this.text = text;
		build();
	}

	public void validate(boolean valid) {
		if (valid)
			feedback.setImage(validIcon);
		else
			feedback.setImage(errorIcon);

		// The icon stays hidden while the field is empty, so an empty field never shows a mark,
		// whatever result was passed in.
		if (!getText().isEmpty())
			feedback.setVisible(true);
		else
			feedback.setVisible(false);
	}

	public void clearValidationUI() {
		feedback.setVisible(false);
	}

	public String getText() {
		return textField.getText();
	}

	public void setText(String text) {
		this.text = text;
		textField.setText(text);
	}

	public void setKeyListener(EventHandler<Event> handler) {
		this.textField.setOnKeyTyped(handler);
	}

	public boolean isEdited() {
		return edited;
	}

	public void setEdited(boolean edited) {
		this.edited = edited;
	}

	private void build() {
		textField = new TextField(text);
		textField.setOnKeyPressed(triggerEdit);
		HBox feedBackContainer = new HBox();
		// Lets clicks pass through the transparent overlay to the text field underneath.
		feedBackContainer.setPickOnBounds(false);
		feedBackContainer.setPadding(new Insets(0, 5, 0, 5));
		feedBackContainer.setAlignment(Pos.CENTER_RIGHT);
		feedback = new ImageView();
		validIcon = new Image(this.getClass().getResource("resources/Icons/menuIcons/success14.png").toExternalForm());
		errorIcon = new Image(this.getClass().getResource("resources/Icons/menuIcons/error14.png").toExternalForm());
		feedback.setVisible(false);
		feedBackContainer.getChildren().add(feedback);
		getChildren().addAll(textField, feedBackContainer);
		edited = false;
	}

	/**
	 * Fires on key pressed rather than key typed, so keys that produce no character, such as the
	 * arrow keys, also count as edits.
	 */
	EventHandler<KeyEvent> triggerEdit = new EventHandler<KeyEvent>() {
		@Override
		public void handle(KeyEvent e) {
			edited = true;
		}
	};
}
