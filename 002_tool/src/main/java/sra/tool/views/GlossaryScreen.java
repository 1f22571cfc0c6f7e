package sra.tool.views;

import java.util.ArrayList;
import java.util.List;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextField;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

import sra.tool.models.Glossary;
import sra.tool.survey.Assessment;
import sra.tool.views.components.ContentContainer;

/**
 * Alphabetical list of the glossary terms with their definitions; the search field keeps only
 * the terms or definitions that contain the typed text.
 */
public class GlossaryScreen extends ContentContainer {

	AssessmentControlContainer acc;
	Assessment assessment;
	SRARoot root;
	List<Glossary.Term> terms = new ArrayList<>();
	VBox list = new VBox();

	public GlossaryScreen(AssessmentControlContainer acc, Assessment assessment, SRARoot root) {
		this.acc = acc;
		this.assessment = assessment;
		this.root = root;
		Glossary glossary = (assessment != null) ? assessment.getGlossary() : null;
		if (glossary != null && glossary.getTerms() != null)
			terms.addAll(glossary.getTerms());
		terms.sort((a, b) -> String.CASE_INSENSITIVE_ORDER.compare(a.getTerm(), b.getTerm()));
		build();
	}

	private void build() {
		getChildren().add(new SRAScreenHeader("Glossary"));

		ContainerFluid searchRow = new ContainerFluid();
		searchRow.setAlignment(Pos.CENTER_LEFT);
		searchRow.setStyle("-fx-background-color:#e9eaeb;");
		TextField search = new TextField();
		search.setId("glossary-search");
		search.setPromptText("Search the glossary");
		search.setAccessibleText("Search the glossary");
		search.setPrefWidth(300);
		search.textProperty().addListener((obs, oldText, newText) -> showTerms(newText));
		searchRow.getChildren().add(search);
		getChildren().add(searchRow);

		ScrollPane scroll = new ScrollPane();
		scroll.setFitToWidth(true);
		VBox.setVgrow(scroll, Priority.ALWAYS);
		scroll.setStyle("-fx-background-insets:0,0;-fx-background-color:white;");
		list.setPadding(new Insets(10, 20, 10, 20));
		list.setStyle("-fx-background-color:white;");
		scroll.setContent(list);
		getChildren().add(scroll);

		showTerms("");
	}

	/**
	 * Rebuilds the list with the terms whose term or definition contains the filter, ignoring case.
	 */
	private void showTerms(String filter) {
		list.getChildren().clear();
		String f = (filter == null) ? "" : filter.trim().toLowerCase();
		for (Glossary.Term t : terms) {
			String term = (t.getTerm() == null) ? "" : t.getTerm();
			String definition = (t.getDefinition() == null) ? "" : t.getDefinition();
			if (!f.isEmpty() && !term.toLowerCase().contains(f) && !definition.toLowerCase().contains(f))
				continue;
			VBox entry = new VBox(3);
			entry.setPadding(new Insets(8, 0, 8, 0));
			entry.setStyle("-fx-border-style:solid;-fx-border-color:#e9eaeb;-fx-border-width:0 0 1 0;");
			Label termLabel = new Label(term);
			termLabel.getStyleClass().addAll("font-bold-14", "font-accept");
			Label definitionLabel = new Label(definition);
			definitionLabel.getStyleClass().add("font");
			definitionLabel.setWrapText(true);
			entry.getChildren().addAll(termLabel, definitionLabel);
			list.getChildren().add(entry);
		}
		if (list.getChildren().isEmpty()) {
			Label none = new Label(terms.isEmpty() ? "No glossary terms are available." : "No matching terms.");
			none.getStyleClass().addAll("font", "font-neutral");
			list.getChildren().add(none);
		}
	}
}
