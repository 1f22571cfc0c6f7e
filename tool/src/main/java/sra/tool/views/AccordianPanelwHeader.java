package sra.tool.views;

import java.util.List;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

import sra.tool.models.Question;

/**
 * A coloured heading with the number of questions, over one collapsible pane per question
 * (SRAccordion). An empty list shows "None" instead of the panes.
 */
public class AccordianPanelwHeader extends VBox {

	public AccordianPanelwHeader(String headerText, List<Question> questions, String color) {
		setAlignment(Pos.TOP_CENTER);
		setPadding(new Insets(5));
		// A null list counts as zero and shows "(0)" and "None", so SRAccordion never receives
		// null or an empty list.
		int count = (questions == null) ? 0 : questions.size();
		getChildren().add(new TextHeader(headerText + " (" + count + ")", color));
		if (count == 0) {
			Label none = new Label("None");
			none.getStyleClass().addAll("font", "font-neutral");
			none.setPadding(new Insets(5, 10, 5, 10));
			getChildren().add(none);
		} else {
			getChildren().add(new SRAccordion(questions, 390, color));
		}
	}
}
