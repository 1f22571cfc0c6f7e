package sra.tool.views;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;

/**
 * Editable form row: a fixed-width label followed by one to three validated text fields that
 * share the remaining width. getText copies the field texts into value1 to value3.
 */
public class Row extends ContainerFluid {

	Label label;
	ValidatedTextField vfield1;
	ValidatedTextField vfield2;
	ValidatedTextField vfield3;
	String value1 = "";
	String value2 = "";
	String value3 = "";
	int fieldCount;

	/**
	 * @param text the label text
	 * @param fieldCount number of fields, 1 to 3
	 * @param labelStyle style class of the label; empty for none
	 */
	public Row(String text, int fieldCount, String labelStyle) {
		super(0);
		this.fieldCount = fieldCount;
		setAlignment(Pos.CENTER_LEFT);
		setSpacing(5);

		label = new Label(text);
		// Min and pref width both 160 keep the label from shrinking as the fields grow, so long
		// text wraps onto more lines.
		label.setMinWidth(160);
		label.setPrefWidth(160);
		label.setWrapText(true);
		if (labelStyle != null && !labelStyle.isEmpty())
			label.getStyleClass().add(labelStyle);
		getChildren().add(label);

		// The first field is always created, so a fieldCount of 0 or less still gives one field,
		// and anything above 3 gives three.
		vfield1 = addField();
		if (fieldCount > 1)
			vfield2 = addField();
		if (fieldCount > 2)
			vfield3 = addField();
	}

	private ValidatedTextField addField() {
		ValidatedTextField field = new ValidatedTextField("");
		// Every field grows, so the width left after the label is split among them.
		HBox.setHgrow(field, Priority.ALWAYS);
		// The 5 px right margin adds to the row spacing of 5, so neighbouring fields sit 10 px
		// apart and the last one keeps 5 px after it.
		HBox.setMargin(field, new Insets(0, 5, 0, 0));
		getChildren().add(field);
		return field;
	}

	/**
	 * A null value shows as an empty field; prompt is also the field's accessible text.
	 */
	private String setVal(ValidatedTextField field, String value, String prompt) {
		String v = (value == null) ? "" : value;
		// For a field the row lacks, the value is still returned and stored, just not shown.
		if (field != null) {
			field.setText(v);
			field.textField.setPromptText(prompt);
			field.textField.setAccessibleText(prompt);
		}
		return v;
	}

	public void setVal1(String value, String prompt) {
		value1 = setVal(vfield1, value, prompt);
	}

	public void setVal2(String value, String prompt) {
		value2 = setVal(vfield2, value, prompt);
	}

	public void setVal3(String value, String prompt) {
		value3 = setVal(vfield3, value, prompt);
	}

	/**
	 * Copies the current field texts into value1 to value3.
	 */
	public void getText() {
		// value2 and value3 are left alone when their fields are absent, so they keep what setVal2
		// or setVal3 stored.
		value1 = vfield1.getText();
		if (vfield2 != null)
			value2 = vfield2.getText();
		if (vfield3 != null)
			value3 = vfield3.getText();
	}

	/**
	 * Shows the same result on every field of the row.
	 */
	public void validate(boolean valid) {
		vfield1.validate(valid);
		if (vfield2 != null)
			vfield2.validate(valid);
		if (vfield3 != null)
			vfield3.validate(valid);
	}

	public void clearValidationUI() {
		vfield1.clearValidationUI();
		if (vfield2 != null)
			vfield2.clearValidationUI();
		if (vfield3 != null)
			vfield3.clearValidationUI();
	}

	/**
	 * True when a key was pressed in any field since the last setEdited(false).
	 */
	public boolean isEdited() {
		return vfield1.isEdited() || (vfield2 != null && vfield2.isEdited())
				|| (vfield3 != null && vfield3.isEdited());
	}

	public void setEdited(boolean edited) {
		vfield1.setEdited(edited);
		if (vfield2 != null)
			vfield2.setEdited(edited);
		if (vfield3 != null)
			vfield3.setEdited(edited);
	}

	public void setKeyListener(EventHandler<Event> handler) {
		vfield1.setKeyListener(handler);
		if (vfield2 != null)
			vfield2.setKeyListener(handler);
		if (vfield3 != null)
			vfield3.setKeyListener(handler);
	}
}
