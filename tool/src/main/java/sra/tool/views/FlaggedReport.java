/*
 * Scans the detailed report's per-section answers and collects each question whose answer text
 * equals FLAGGED_ANSWER. For each section that has any, it shows a heading with the count, then
 * one bordered box per question. The screen is built once in the constructor from the report as it
 * is then, so later answers show only in a new instance. Back changes the shared SRARoot state
 * directly: it clears the centre container, replaces root.current and moves the nav highlight.
 * Next leaves navigation to root.getRemediationReport.
 */
package sra.tool.views;

import java.util.ArrayList;
import java.util.List;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

import sra.tool.models.DetailedReport;
import sra.tool.models.QADetail;
import sra.tool.models.SectionRiskAnalysis;
import sra.tool.models.SummaryRiskAnalysis;
import sra.tool.survey.Assessment;
import sra.tool.views.components.ContentContainer;

/**
 * Lists, per section, the questions answered with the flag answer, so they can be revisited.
 * Back returns to the Detailed Report, Next goes on to the Remediation Report.
 */
public class FlaggedReport extends ContentContainer {

	/** The answer text that marks a question as flagged (same test as SRARoot.checkFlaggedStatus). */
	static final String FLAGGED_ANSWER = "Flag this question for later.";

	/**
	 * These are kept for the whole life of the screen. Only report and root are read after
	 * construction; root's fields are written in showDetailedReport.
	 */
	DetailedReport report;
	AssessmentControlContainer acc;
	Assessment assessment;
	SRARoot root;

	public FlaggedReport(DetailedReport report, AssessmentControlContainer acc, Assessment assessment, SRARoot root) {
		this.report = report;
		this.acc = acc;
		this.assessment = assessment;
		this.root = root;
		build();
	}

	private void build() {
		getChildren().add(new SRAScreenHeader("Flagged Report", 3));

		ContainerFluid intro = new ContainerFluid();
		intro.setStyle("-fx-background-color:#e9eaeb;");
		Label introText = new Label("Questions you flagged for later. Return to each question to answer it.");
		introText.getStyleClass().addAll("font", "font-accept");
		introText.setWrapText(true);
		intro.getChildren().add(introText);
		getChildren().add(intro);

		// fitToWidth makes the content take the viewport width, so the wrapped labels break at the
		// visible edge and no horizontal scroll bar appears.
		ScrollPane scroll = new ScrollPane();
		scroll.setFitToWidth(true);
		// The scroll pane takes all leftover height, which keeps the button row pinned below it at
		// the bottom.
		VBox.setVgrow(scroll, Priority.ALWAYS);
		scroll.setStyle("-fx-background-insets:0,0;-fx-background-color:white;");
		VBox content = new VBox();
		content.setPadding(new Insets(10, 20, 10, 20));
		content.setStyle("-fx-background-color:white;");
		scroll.setContent(content);
		getChildren().add(scroll);

		// This is the running total of flagged questions across all sections. It is used only to
		// decide whether to show the "No flagged questions" label.
		int found = 0;
		// A null report, or a report with no data, skips the loop and leaves found at 0, so the
		// screen shows just the "No flagged questions" label.
		SummaryRiskAnalysis data = (report != null) ? report.getDetailedReportReportData() : null;
		if (data != null) {
			for (SectionRiskAnalysis s : data.getSectionRiskAnalyses()) {
				List<QADetail> flagged = new ArrayList<>();
				for (QADetail q : s.getQaDetails()) {
					// Calling equals on the constant means a null answer text is simply not
					// flagged rather than throwing. The match is exact, including case and the
					// final full stop.
					if (FLAGGED_ANSWER.equals(q.getAnswerText()))
						flagged.add(q);
				}
				// A section with no flagged questions gets no heading at all.
				if (flagged.isEmpty())
					continue;
				found += flagged.size();
				// For example, section 3 titled "Access Control" with two flagged answers gives
				// "Section 3: Access Control (2 flagged)".
				Label section = new Label("Section " + s.getSectionId() + ": " + s.getSectionTitle()
						+ " (" + flagged.size() + " flagged)");
				section.getStyleClass().addAll("font-big", "font-accept", "bold");
				section.setPadding(new Insets(15, 0, 5, 0));
				content.getChildren().add(section);
				for (QADetail q : flagged)
					content.getChildren().add(buildQuestion(q));
			}
		}
		if (found == 0) {
			Label none = new Label("No flagged questions");
			none.getStyleClass().addAll("font-big", "font-neutral");
			none.setPadding(new Insets(20, 0, 0, 0));
			content.getChildren().add(none);
		}

		ContainerFluid buttonContainer = new ContainerFluid();
		buttonContainer.setAlignment(Pos.CENTER);
		buttonContainer.setPadding(new Insets(25));
		Button back = new Button();
		back.getStyleClass().add("default-button-skin");
		back.setGraphic(new labeledIcon("Back", "resources/Icons/menuIcons/left-arrow.png", false, 14));
		back.setOnAction(event -> showDetailedReport());
		// This one-space label only adds a gap between Back and Next.
		Label spacer = new Label(" ");
		Button next = new Button();
		next.getStyleClass().add("default-button-skin");
		next.setGraphic(new labeledIcon("Next", "resources/Icons/menuIcons/right-arrow.png", true, 14));
		// Next delegates to the root, which decides how the Remediation Report is shown.
		next.setOnAction(event -> root.getRemediationReport());
		buttonContainer.getChildren().addAll(back, spacer, next);
		getChildren().add(buttonContainer);
	}

	/**
	 * One flagged question: number and text, the education text and the user's notes when present.
	 */
	private Node buildQuestion(QADetail q) {
		VBox box = new VBox(4);
		box.setPadding(new Insets(10));
		box.setStyle("-fx-border-style:solid;-fx-border-color:#e9eaeb;-fx-border-width:0 0 1 0;");
		Label question = new Label("Q" + q.getQuestionNumber() + ". " + q.getQuestionText());
		question.getStyleClass().addAll("font", "bold");
		question.setWrapText(true);
		box.getChildren().add(question);
		addDetail(box, "Education: ", q.getEducation());
		addDetail(box, "Details: ", q.getNotes());
		// Each detail line is added only when its text is present. A question with no education
		// text, notes or user name therefore shows just its number and text.
		addDetail(box, "Flagged by: ", q.getUserName());
		return box;
	}

	private void addDetail(VBox box, String title, String text) {
		// Both null and empty text skip the line, so no label with a bare title such as "Details:
		// " is ever shown.
		if (text == null || text.isEmpty())
			return;
		Label l = new Label(title + text);
		l.getStyleClass().add("font");
		l.setWrapText(true);
		box.getChildren().add(l);
	}

	/**
	 * Shows the Detailed Report in the root and moves the navigation highlight there.
	 */
	private void showDetailedReport() {
		// Clearing first keeps exactly one screen in the centre container. Adding without clearing
		// would stack the Detailed Report under this one.
		root.centerContentContainer.getChildren().clear();
		// The screen from getDetailedReport is stored as root.current and then added as a Node, so
		// that screen must be a JavaFX node for the cast to succeed.
		root.current = root.surveyClientUI.getDetailedReport();
		root.centerContentContainer.getChildren().add((Node) root.current);
		// The highlight is found by the node id "Detailed Report". This text must match the id
		// used when the nav entry was created, or the lookup will not find it.
		root.nav.update(root.nav.getNodeByID("Detailed Report"), true);
	}
}
