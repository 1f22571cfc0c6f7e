/*
 * Shows a 160-pixel wrapping label followed by one to three wrapping value labels that share the
 * remaining width equally. setVal1 to setVal3 fill those values.
 */
package sra.tool.views;

import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;

/**
 * Display-only counterpart of Row: the same label and column geometry, with one to three value
 * labels in place of the text fields.
 */
public class ReadOnlyRow extends ContainerFluid {

	Label label;
	Label val1;
	Label val2;
	Label val3;

	public ReadOnlyRow(String text, int fieldCount, String labelStyle) {
		super(0);
		setAlignment(Pos.CENTER_LEFT);
		setSpacing(5);

		label = new Label(text);
		label.setMinWidth(160);
		label.setPrefWidth(160);
		label.setWrapText(true);
		if (labelStyle != null && !labelStyle.isEmpty())
			label.getStyleClass().add(labelStyle);
		getChildren().add(label);

		// val1 is always created. A fieldCount of 0 or less still gives one value, and any count
		// above 3 gives three.
		val1 = addValue();
		if (fieldCount > 1)
			val2 = addValue();
		if (fieldCount > 2)
			val3 = addValue();
	}

	private Label addValue() {
		Label value = new Label("");
		value.setWrapText(true);
		value.setMaxWidth(Double.MAX_VALUE);
		value.getStyleClass().add("font");
		HBox.setHgrow(value, Priority.ALWAYS);
		getChildren().add(value);
		return value;
	}

	/**
	 * A setter whose label was never created, such as setVal3 with fieldCount 2, does nothing. A
	 * null value shows as an empty label.
	 */
	private void setVal(Label l, String value) {
		if (l != null)
			l.setText((value == null) ? "" : value);
	}

	public void setVal1(String value) {
		setVal(val1, value);
	}

	public void setVal2(String value) {
		setVal(val2, value);
	}

	public void setVal3(String value) {
		setVal(val3, value);
	}
}
