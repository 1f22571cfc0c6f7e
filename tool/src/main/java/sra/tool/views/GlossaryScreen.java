/*
 * Copies the assessment's glossary terms, sorts them by term ignoring case, and lays them out once
 * in the constructor as a header above a white scrolling list in which each entry is a bold term
 * over its wrapped definition. Because the list is built only here, later changes to the glossary
 * are not shown.
 */
package sra.tool.views;

import java.util.ArrayList;
import java.util.List;

import javafx.geometry.Insets;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

import sra.tool.models.Glossary;
import sra.tool.survey.Assessment;
import sra.tool.views.components.ContentContainer;

/**
 * Alphabetical list of the glossary terms with their definitions.
 */
public class GlossaryScreen extends ContentContainer {

	Assessment assessment;
	List<Glossary.Term> terms = new ArrayList<>();
	VBox list = new VBox();

	public GlossaryScreen(AssessmentControlContainer acc, Assessment assessment, SRARoot root) {
		this.assessment = assessment;
		terms.addAll(assessment.getGlossary().getTerms());
		// Ordering ignores case, so "audit" comes before "Backup". List.sort is stable, so equal
		// terms keep their glossary order.
		terms.sort((a, b) -> String.CASE_INSENSITIVE_ORDER.compare(a.getTerm(), b.getTerm()));
		build();
	}

	private void build() {
		getChildren().add(new SRAScreenHeader("Glossary"));

		ScrollPane scroll = new ScrollPane();
		// Fitting to width makes the definitions wrap at the viewport width instead of scrolling
		// sideways.
		scroll.setFitToWidth(true);
		// When the parent is a VBox, the scroll pane takes all height left under the header.
		VBox.setVgrow(scroll, Priority.ALWAYS);
		scroll.setStyle("-fx-background-insets:0,0;-fx-background-color:white;");
		list.setPadding(new Insets(10, 20, 10, 20));
		list.setStyle("-fx-background-color:white;");
		scroll.setContent(list);
		getChildren().add(scroll);

		for (Glossary.Term t : terms) {
			VBox entry = new VBox(3);
			entry.setPadding(new Insets(8, 0, 8, 0));
			entry.setStyle("-fx-border-style:solid;-fx-border-color:#e9eaeb;-fx-border-width:0 0 1 0;");
			Label termLabel = new Label(t.getTerm());
			termLabel.getStyleClass().addAll("font-bold-14", "font-accept");
			Label definitionLabel = new Label(t.getDefinition());
			definitionLabel.getStyleClass().add("font");
			definitionLabel.setWrapText(true);
			entry.getChildren().addAll(termLabel, definitionLabel);
			list.getChildren().add(entry);
		}
		// The list is empty only when the glossary has no terms, since the loop is the sole other
		// source of children.
		if (list.getChildren().isEmpty()) {
			Label none = new Label("No glossary terms are available.");
			none.getStyleClass().addAll("font", "font-neutral");
			list.getChildren().add(none);
		}
	}
}
