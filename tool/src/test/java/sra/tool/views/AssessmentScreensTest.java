/*
 * Starts SRATool under TestFX with an .sra path as its argument, logs in by typing a name, and
 * then clicks and types through the bundled three-section survey as a user would. The helpers at
 * the bottom find controls by id, text, tooltip or accessible text, scroll them into view and
 * click them. shows() joins every text in the window into one string for contains checks, which is
 * why expected strings run labels and values together. Stored results are read from the assessment
 * behind SRAApplication.INSTANCE. completeSection1 sets confirmed so a test can compare it with
 * the stored review date.
 */
package sra.tool.views;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Labeled;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextInputControl;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.Pane;
import javafx.scene.text.Text;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;
import org.testfx.util.WaitForAsyncUtils;

import sra.tool.SRATool;
import sra.tool.models.QADetail;
import sra.tool.models.SectionRiskAnalysis;
import sra.tool.models.SummaryReport;
import sra.tool.models.Threat;
import sra.tool.models.Vulnerability;
import sra.tool.survey.Assessment;

/**
 * The assessment jobs of the main window, driven as a user does: the program is started with an
 * .sra file on the command line, the user types a name, then answers, rates, reviews, navigates,
 * reads the reports and saves. Content: the bundled three-section survey.
 */
class AssessmentScreensTest {

	/**
	 * The answer text that flags a question.
	 */
	static final String FLAG = "Flag this question for later.";
	/**
	 * Used both as a checkbox label on the vulnerability screen and as text expected in the
	 * reports.
	 */
	static final String POLICIES = "Security policies are missing or unknown to the workforce";

	@TempDir
	File dir;

	/**
	 * FxRobot moves the real mouse and keyboard, so clicks land on whatever is on screen.
	 */
	FxRobot robot = new FxRobot();

	/** The review date set when section 1 was confirmed. */
	Date confirmed;

	/**
	 * The stage is registered once for the class, and each test then sets up the application on
	 * it.
	 */
	@BeforeAll
	static void toolkit() throws Exception {
		FxToolkit.registerPrimaryStage();
	}

	@AfterEach
	void close() throws Exception {
		// Closes every window after each test, so the next one starts with only its own.
		FxToolkit.cleanupStages();
	}

	@Test
	void answeringASectionStoresAnswersRatingsAndReview() throws Exception {
		openNew("Ann");
		completeSection1("Checked with the office manager.", "Policies are drafted for next month.");

		// After section 1 the next screen is section 2's first question.
		assertTrue(shows("Does each member of the workforce have a unique user account?"), "section 2 follows");
		SectionRiskAnalysis s1 = report().getSectionRiskAnalyses().get(0);
		// Two entries, because answering "No." to Q1 skips Q2.
		assertEquals(List.of("No.", "No."), answers(s1));
		// Index 1 is Q3, the question the notes were typed on.
		assertEquals("Checked with the office manager.", s1.getQaDetails().get(1).getNotes());
		assertEquals("Ann", s1.getQaDetails().get(1).getUserName());
		Vulnerability v = s1.getSelectedVulnerabilities().get(0);
		assertEquals(POLICIES, v.getText());
		assertEquals(1, s1.getSelectedVulnerabilities().size());
		for (Threat t : v.getThreats()) {
			assertEquals("High", t.getLikelihood().getText());
			assertEquals("Moderate", t.getImpact().getText());
		}
		// Both threats of the ticked vulnerability count as high, being rated high likelihood and
		// moderate impact.
		assertEquals(2, s1.getNumHigh());
		assertEquals("Ann", s1.getReviewByUser());
		assertTrue(s1.getReviewDate() != null);
		// Compares the exact Date read from the summary screen right after confirming, not merely
		// a date on the same day.
		assertEquals(confirmed, s1.getReviewDate(), "the date of the confirmation is kept");
		assertEquals("Policies are drafted for next month.", s1.getComments());
	}

	@Test
	void enterOnAnAnswerSelectsItAsAClickDoes() throws Exception {
		openNew("Ann");
		// Focus must be set on the FX thread, hence interact.
		robot.interact(() -> radio("No.").requestFocus());
		robot.type(KeyCode.ENTER);
		assertTrue(selected("No."), "Enter selects the focused answer");
		answer("Yes.");
		assertTrue(selected("Yes.") && !selected("No."), "only the clicked answer is shown");
		// Index 0 is "Yes.", the first answer.
		assertEquals(0, question().getCurrentlySelected());

		// the same on the revised question screen, in the window
		AssessmentContentScreenTemplateRevised revised = new AssessmentContentScreenTemplateRevised("Q1", "",
				robot.lookup((Node n) -> n instanceof AssessmentChoiceTemplate).<AssessmentChoiceTemplate>query().responses, -1);
		// Puts the revised screen, built from the same responses, in place of the question
		// template in its parent pane, so the keys and clicks below reach it.
		robot.interact(() -> ((Pane) question().getParent()).getChildren().setAll(revised));
		robot.interact(() -> radio("No.").requestFocus());
		robot.type(KeyCode.ENTER);
		answer("Yes.");
		assertTrue(selected("Yes.") && !selected("No."), "only the clicked answer is shown");
		// currentlySelected must hold the clicked radio button itself.
		assertEquals(radio("Yes."), revised.currentlySelected);
	}

	@Test
	void aReferenceEndingWithNistCsfShowsItsNistText() throws Exception {
		openNew("Ann");
		AssessmentChoiceTemplate choices = robot.lookup((Node n) -> n instanceof AssessmentChoiceTemplate).query();
		// Sets the text directly and then checks it is shown in full, including what follows "NIST
		// CSF:".
		robot.interact(() -> choices.setReferenceText("HIPAA: §164.316(a) NIST CSF: ID.GV"));
		assertTrue(shows("HIPAA: §164.316(a) NIST CSF: ID.GV"));
	}

	@Test
	void theSectionButtonsMoveBetweenSectionsAndMarkCompletedOnes() throws Exception {
		openNew("Ann");
		completeSection1("", "");
		// Buttons are found by id, here "bcSection 3".
		click(button("bcSection 3"));
		assertTrue(shows("Does your practice make a backup of ePHI at least once a week?"));
		// The ButtonCheck with id "1" carries the checkbox that marks section 1 done.
		assertTrue(sectionButton("1").checkBox.isSelected(), "section 1 is marked done");
		assertFalse(sectionButton("3").checkBox.isSelected());
		next("Yes.");
		assertTrue(shows("Has your practice restored ePHI from a backup as a test in the last year?"));
		back();
		// Going back must show the earlier answer still selected.
		assertTrue(selected("Yes."), "Back shows the answer given");
		click(button("bcSection 1"));
		// The two spaces are part of the text shown.
		assertTrue(shows("Section 1:  Complete!"), "a completed section opens at its summary");
		back();
		// The policies checkbox being visible again shows Back led from the summary to the threat
		// screen.
		assertTrue(robot.lookup(checkBox(POLICIES)).tryQuery().isPresent(), "Back from the summary shows the threats");
	}

	@Test
	void theReportsShowTheEnteredData() throws Exception {
		openNew("Ann");
		completeSection1("Checked with the office manager.", "Policies are drafted for next month.");
		// Sections 2 and 3 are walked with plain answers, and the bare next() calls pass the
		// vulnerability and summary screens.
		next(FLAG);
		next("Yes.");
		next("Yes.");
		next(); // no vulnerability
		next(); // summary
		next("Yes.");
		next("Yes.");
		next("Yes.");
		next();
		next();
		assertTrue(shows("Where is your risk?"), "the last summary leads to the dashboard");
		// The label and the percentage are separate texts that shows() joins without a space.
		assertTrue(shows("Section 1: Security Risk Assessment and Policies100%"), "both answered questions of section 1 need review");

		click(button("Home"));
		click(button("Reports"));
		next();
		// Next on the reports dashboard moves on to the risk report.
		assertTrue(robot.lookup((Node n) -> n instanceof RiskReportScreen).tryQuery().isPresent(), "Next on the dashboard");
		next();
		// A second Next leaves the risk report in place.
		assertTrue(robot.lookup((Node n) -> n instanceof RiskReportScreen).tryQuery().isPresent(), "the last step stays");
		assertTrue(shows(POLICIES));
		// The threat text and its rating are joined because shows() concatenates texts.
		assertTrue(shows("Staff handle ePHI in unsafe waysHigh"), "rated High: high likelihood, moderate impact");

		click(button("Detailed Report"));
		assertTrue(shows("Checked with the office manager."));
		assertTrue(shows("Policies are drafted for next month."));

		click(button("Flagged Report"));
		assertTrue(shows("Does each member of the workforce have a unique user account?"));

		click(button("Remediation Report"));
		// Two records: Q1 and Q3, the two section 1 answers.
		assertTrue(shows("now showing Section 1, (2) records"), "the two answers for review of section 1");
		assertTrue(shows("Q3: Does your practice have written security policies that the workforce can read?Answer: No."));
	}

	@Test
	void aSavedAssessmentReopensFromTheCommandLineWithEverythingKept() throws Exception {
		File file = openNew("Ann");
		completeSection1("Checked with the office manager.", "Policies are drafted for next month.");
		click(button("Save"));
		// Dismisses the dialog shown after saving by its OK button.
		click(robot.lookup(".button").match((Node n) -> "OK".equals(((Labeled) n).getText())).query());
		// Closes the window before the same file is opened again, as a fresh start of the program.
		FxToolkit.cleanupStages();

		// Another user opens the file, so "Ann" below must come from the file rather than the
		// login.
		open(file, "Bob");
		click(button("Assessment"));
		click(button("bcSection 1"));
		assertTrue(shows("Reviewed By: Ann"), "reviewer kept");
		assertTrue(shows("Policies are drafted for next month."), "comment kept");
		back();
		// Index 0 and index 1 pick the toggles of the first and the second threat.
		assertTrue(toggle("High likelihood", 0).isSelected() && toggle("Moderate impact", 1).isSelected(), "ratings kept");
		click(button("bcSection 1"));
		// The answers are read back from the reopened file.
		assertEquals(List.of("No.", "No."), answers(report().getSectionRiskAnalyses().get(0)));
	}

	@Test
	void aRecoveryCopyIsOfferedAtStartAndOpensWhenAccepted() throws Exception {
		// a save that fails leaves its recovery copy behind
		Assessment.BuildAssessment("", false).saveAssessmentAs(new File(dir, "gone/left over.sra"));
		// The recovery copy the failed save is expected to leave, in Assessment.tempDirectory
		// under this name.
		File left = new File(Assessment.tempDirectory, "left_over.sra");
		// the program asks at start, so it is started aside while the test answers the prompt
		Thread starter = new Thread(() -> {
			// setupApplication waits until the program has started, and start waits on the
			// recovery prompt, so it runs off the test thread while the test clicks.
			try {
				FxToolkit.setupApplication(SRATool.class);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		try {
			starter.start();
			// Waits up to ten seconds for the prompt naming the quoted file.
			WaitForAsyncUtils.waitFor(10, TimeUnit.SECONDS,
					() -> robot.lookup((Node n) -> n instanceof Text && "\"left_over.sra\"".equals(((Text) n).getText())).tryQuery().isPresent());
			click(robot.lookup(".button").match((Node n) -> "Confirm".equals(((Labeled) n).getText())).query());
			// Lets the start finish once the prompt is confirmed, waiting at most ten seconds.
			starter.join(10000);
			// Checks the text of the window that holds the login field.
			assertTrue(shows(robot.lookup("#login-name").query(), "Enter your name to recover left_over.sra."));
			SRALoginPanel panel = robot.lookup((Node n) -> n instanceof SRALoginPanel).query();
			// the save dialog is cancelled: the copy is kept for later, and nothing is pending
			robot.interact(() -> panel.recoverTo(null));
			// After a cancel there is no pending file, the file label is hidden and the copy is
			// kept.
			assertTrue(panel.pendingFile == null && !panel.fileLabel.isVisible() && left.exists());

			// Clicking this text reopens the recovery prompt.
			robot.clickOn("Recovered File Found!");
			click(robot.lookup(".button").match((Node n) -> "Confirm".equals(((Labeled) n).getText())).query());
			robot.clickOn("#login-name").write("Gus");
			// The expected name ending in "recovered.sra" means .sra is added to the chosen name.
			robot.interact(() -> panel.recoverTo(new File(dir, "recovered")));
			assertTrue(SRAApplication.INSTANCE.getSurveyClientUI().assessment.getSRASerializedFileName()
					.endsWith("recovered.sra"), "opened where it was saved");
			// A recovered copy is removed, so it is not offered again.
			assertFalse(left.exists(), "a recovered copy is not offered again");
		} finally {
			// The copy lives outside the JUnit temp directory, so it is removed here even when an
			// assertion fails.
			left.delete();
		}
	}

	// ---- the user's steps

	/**
	 * A new assessment file, opened from the command line with the user's name; then the
	 * assessment intro and its Next lead to the first question.
	 */
	File openNew(String name) throws Exception {
		// The file is created and saved first, so it exists when passed on the command line.
		File file = new File(dir, "practice.sra");
		Assessment.BuildAssessment(file.getPath(), false).saveAssessment();
		open(file, name);
		// Opens the assessment intro, and the Next after it reaches the first question.
		click(button("Assessment"));
		next();
		return file;
	}

	void open(File file, String name) throws Exception {
		// The file path is passed as the program argument.
		FxToolkit.setupApplication(SRATool.class, file.getPath());
		// Enter submits the typed name.
		robot.clickOn("#login-name").write(name).type(KeyCode.ENTER);
	}

	/**
	 * Q1 "No." (skips Q2), Q3 "No." with notes, ticks the policies vulnerability, rates its
	 * threats High likelihood / Moderate impact, confirms the review and comments.
	 */
	void completeSection1(String notes, String comment) {
		// Answering "No." to Q1 makes Next skip Q2 and go to Q3.
		next("No.");
		answer("No.");
		if (!notes.isEmpty()) {
			// Clicking the "Details: " text shows the notes area, which is then the only visible
			// TextArea.
			click(robot.lookup("Details: ").query());
			click(robot.lookup((Node n) -> n instanceof TextArea && n.isVisible()).query());
			robot.write(notes);
		}
		// Leaves Q3 for the vulnerability list.
		next();
		click(robot.lookup(checkBox(POLICIES)).query());
		next();
		// Two threats, each rated in its own row of toggles.
		for (int i = 0; i < 2; i++) {
			click(toggle("High likelihood", i));
			click(toggle("Moderate impact", i));
		}
		next();
		click(robot.lookup(".button").match((Node n) -> "Section Reviewed/Confirmed".equals(((Labeled) n).getText())).query());
		// Dismisses the dialog that follows the confirmation.
		click(robot.lookup(".button").match((Node n) -> "OK".equals(((Labeled) n).getText())).query());
		// Kept for the date assertion in answeringASectionStoresAnswersRatingsAndReview.
		confirmed = robot.lookup((Node n) -> n instanceof AssessmentSummaryTemplate).<AssessmentSummaryTemplate>query().summaryObject.getReviewDate();
		if (!comment.isEmpty()) {
			// The comment area is the only visible TextArea on the summary.
			click(robot.lookup((Node n) -> n instanceof TextArea && n.isVisible()).query());
			robot.write(comment);
		}
		// Leaves the summary for the next section.
		next();
	}

	void answer(String text) {
		// query() fails when no radio button has exactly this text.
		click(robot.lookup((Node n) -> n instanceof RadioButton && text.equals(((RadioButton) n).getText())).query());
	}

	void next(String text) {
		answer(text);
		next();
	}

	void next() {
		// Found by accessible text, not by the label drawn on the button.
		click(robot.lookup((Node n) -> n instanceof Button && "Next".equals(((Button) n).getAccessibleText())).query());
	}

	void back() {
		click(robot.lookup((Node n) -> n instanceof Button && "Back".equals(((Button) n).getAccessibleText())).query());
	}

	/** Scrolls the node into view, as the user would, and clicks it. */
	void click(Node node) {
		// Scrolling changes the scene graph, so it runs on the FX thread.
		robot.interact(() -> {
			// Every enclosing ScrollPane is adjusted, so a node inside nested panes ends up in
			// view.
			for (Node p = node.getParent(); p != null; p = p.getParent()) {
				if (p instanceof ScrollPane) {
					ScrollPane pane = (ScrollPane) p;
					// y is the node's top within the pane content.
					double y = pane.getContent().sceneToLocal(node.localToScene(node.getBoundsInLocal())).getMinY();
					// hidden is the scroll range: content height minus viewport height. For
					// example, content 1000 and viewport 400 give 600, so a node at y 320 gives
					// (320 - 20) / 600 = 0.5, leaving 20 pixels above the node.
					double hidden = pane.getContent().getBoundsInLocal().getHeight() - pane.getViewportBounds().getHeight();
					// When the content fits, hidden is 0 or less and the pane is not scrolled,
					// which also avoids dividing by it.
					if (hidden > 0)
						pane.setVvalue(Math.max(0, Math.min(1, (y - 20) / hidden)));
					// Lays the pane out with the new value, so the robot reads the node's scrolled
					// position.
					pane.layout();
				}
			}
		});
		robot.clickOn(node);
	}

	Button button(String id) {
		return robot.lookup((Node n) -> n instanceof Button && id.equals(n.getId())).query();
	}

	ButtonCheck sectionButton(String id) {
		return robot.lookup((Node n) -> n instanceof ButtonCheck && id.equals(n.getId())).query();
	}

	RadioButton radio(String answer) {
		return robot.lookup((Node n) -> n instanceof RadioButton && answer.equals(((RadioButton) n).getText())).query();
	}

	AssessmentQuestionTemplate question() {
		return robot.lookup((Node n) -> n instanceof AssessmentQuestionTemplate).query();
	}

	boolean selected(String answer) {
		return radio(answer).isSelected();
	}

	static Predicate<Node> checkBox(String text) {
		return n -> n instanceof CheckBox && text.equals(((CheckBox) n).getText()) && n.isVisible();
	}

	/** The i-th visible rating toggle with this tooltip ("High likelihood", "Low impact", ...). */
	RadioButton toggle(String tooltip, int i) {
		// i counts the visible toggles with this tooltip in the order the lookup returns them.
		return new ArrayList<>(robot.lookup((Node n) -> n instanceof RadioButton && ((RadioButton) n).getTooltip() != null
				&& tooltip.equals(((RadioButton) n).getTooltip().getText()) && n.isVisible()).<RadioButton>queryAll()).get(i);
	}

	// ---- what the user sees and what is stored

	/** True when the texts of the window, read in order, contain s. */
	boolean shows(String s) {
		// #Home is used only to reach the main window's scene.
		return shows(robot.lookup("#Home").query(), s);
	}

	static boolean shows(Node inWindow, String s) {
		StringBuilder all = new StringBuilder();
		// Starts at the scene root, so every text in the window is included.
		texts(inWindow.getScene().getRoot(), all);
		return all.toString().contains(s);
	}

	/** Label, text and field contents; the text nodes that draw a label are skipped. */
	static void texts(Node node, StringBuilder all) {
		// A Labeled contributes its text here, which is why the LabeledText node drawing it is
		// skipped below and not counted twice.
		if (node instanceof Labeled && ((Labeled) node).getText() != null)
			all.append(((Labeled) node).getText());
		else if (node instanceof Text && !node.getClass().getSimpleName().equals("LabeledText"))
			all.append(((Text) node).getText());
		else if (node instanceof TextInputControl)
			all.append(((TextInputControl) node).getText());
		// Children of a TextInputControl are not visited, since its text was already added.
		if (node instanceof Parent && !(node instanceof TextInputControl))
			for (Node child : ((Parent) node).getChildrenUnmodifiable())
				texts(child, all);
	}

	static sra.tool.models.SummaryRiskAnalysis report() {
		// Reads the data behind the summary report of the assessment that the running UI holds.
		return ((SummaryReport) SRAApplication.INSTANCE.getSurveyClientUI().assessment.getSummaryReportForPresentation())
				.getSummaryReportData();
	}

	static List<String> answers(SectionRiskAnalysis s) {
		List<String> answers = new ArrayList<>();
		// Answers are listed in the order of the section's QA details.
		for (QADetail q : s.getQaDetails())
			answers.add(q.getAnswerText());
		return answers;
	}
}
