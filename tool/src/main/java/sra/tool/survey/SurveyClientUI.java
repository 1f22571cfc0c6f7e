/*
 * Turns an Assessment into JavaFX screens for the survey UI. initializeSurvey builds the
 * assessment from surveyPath and must run before any getter. Each public getter hands a key to
 * setAction, which stores the matching Assessment action in currentAction. getPresentation then
 * picks a view class by that action's runtime type. currentAction is shared state: processInput
 * and getCurrentScreen read whatever the last getter or getSectionStart(String) stored there. The
 * shared control container acc carries the previous, next and sectionEnd handlers into every view.
 * The flagged, remediation and glossary screens go through a numbered overload that also passes
 * root.
 */
package sra.tool.survey;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.Scene;

import sra.tool.models.Action;
import sra.tool.models.AssessmentWrapper;
import sra.tool.models.AssetWrapper;
import sra.tool.models.DetailedReport;
import sra.tool.models.DocumentWrapper;
import sra.tool.models.PracticeInformationWrapper;
import sra.tool.models.Question;
import sra.tool.models.RiskReport;
import sra.tool.models.SectionSummary;
import sra.tool.models.SummaryReport;
import sra.tool.models.VendorWrapper;
import sra.tool.models.VulnerabilityWrapper;
import sra.tool.views.AssessmentControlContainer;
import sra.tool.views.AssessmentIntro;
import sra.tool.views.AssessmentQuestionTemplate;
import sra.tool.views.AssessmentSummaryTemplate;
import sra.tool.views.AssessmentThreatsVulnerabilities;
import sra.tool.views.AssetScreen;
import sra.tool.views.DetailedReportScreen;
import sra.tool.views.DocumentScreen;
import sra.tool.views.FlaggedReport;
import sra.tool.views.GlossaryScreen;
import sra.tool.views.HomeScreen;
import sra.tool.views.PracticeInfo;
import sra.tool.views.RemediationReport;
import sra.tool.views.RiskReportScreen;
import sra.tool.views.SRARoot;
import sra.tool.views.SummaryDashboard;
import sra.tool.views.VendorScreen;

public class SurveyClientUI {
	public Assessment assessment;
	/**
	 * processInput records an answer only while this is null.
	 */
	ActionFlow flow;
	ActionLoader loader;
	/**
	 * Holds the last action fetched from the assessment; its runtime type decides which view
	 * getPresentation builds.
	 */
	Action currentAction;
	EventHandler<ActionEvent> next;
	EventHandler<ActionEvent> previous;
	EventHandler<ActionEvent> sectionEnd;
	boolean started = false;
	/**
	 * These three are cached by initializeSurvey. getCurrentScreen uses the cached id and title,
	 * while getPresentation and getCurrentSectionId read fresh values from the assessment.
	 */
	int numberOfSections;
	String currentSectionTitle;
	int currentSectionId;
	String surveyPath;
	
	/**
	 * Built from the three handlers and handed to each view; setAcc replaces it.
	 */
	AssessmentControlContainer acc;
	boolean backwards = false; // set when navigating back; passed to the threats/vulnerabilities screen
	public Scene parentScene;
    SRARoot root;
	
	SectionSummary sectionSummary;
	
	/**
	 * Only stores handlers and builds acc; assessment stays null until initializeSurvey runs.
	 */
	public SurveyClientUI(Scene parentScene, String surveyPath,EventHandler<ActionEvent> previous, EventHandler<ActionEvent> next, EventHandler<ActionEvent> sectionEnd) {
		this.next = next;
		this.previous = previous;
		this.sectionEnd = sectionEnd;
		this.acc = new AssessmentControlContainer(previous, next, sectionEnd);
		this.surveyPath = surveyPath;
		this.parentScene = parentScene;
	}
	/**
	 * Any failure, including a section id that does not parse as an integer, returns false. Fields
	 * set before the failure keep their new values. A current section id of "3" caches
	 * currentSectionId as 3.
	 */
	public boolean initializeSurvey(boolean inflate) {

		try {
			assessment = Assessment.BuildAssessment(surveyPath, inflate);
			numberOfSections = assessment.retrieveNumSections();
			currentSectionId = Integer.parseInt(assessment.getCurrentSectionId());
			currentSectionTitle = assessment.getCurrentSectionTitle();

		} catch (Exception ex) {
			return false;
		}
		return true;
	}

	public Presentation getCurrentActionPresentation() {
		setAction("next");
		return getPresentation();
	}
	
	public Presentation getSectionStart() {
		setAction("sectionStart");
		return getPresentation();
	}
	public Presentation getSectionEnd() {
		setAction("sectionEnd");
		return getPresentation();
	}
	/**
	 * Precondition: currentAction must be a Question, for example after a getter that produced a
	 * question screen; otherwise the cast throws ClassCastException.
	 */
	public void processInput(int answerChoice) {
		if (flow == null)
		{
			Question current = (Question) currentAction;

			current.setAnswer(answerChoice);
		}
		else {
			System.out.println("Unexpected error encountered while processing answer selection");
		}
	}
	
	/**
	 * backwards is set after fetching but before building, so a threats/vulnerabilities screen
	 * built by this call receives true.
	 */
	public Presentation getPrevious() {
		setAction("previous");
		backwards = true; // lets the threats/vulnerabilities screen know we came back
		return getPresentation();
	}
	public Presentation getPractice() {
		setAction("practice");
		return getPresentation();
	}
	public Presentation getAssets() {
		setAction("assets");			
		return getPresentation();
	}
	public Presentation getVendors() {
		setAction("vendors");
		return getPresentation();
	}
	public Presentation getDocuments() {
		setAction("documents");
		return getPresentation();
	}
	
	public Presentation getAssessmentIntro() {
		setAction("AssessmentIntro");
		return getPresentation();
	}
	
	/**
	 * Flagged and Glossary both fetch the detailed report and Remediation fetches the risk report.
	 * The numbered overload then chooses the specific view.
	 */
	public Presentation getFlaggedResponses() {
		setAction("Flagged");
		return getPresentation(1);
	}
	public Presentation getRemediationReport() {
		setAction("Remediation");
		return getPresentation(2);
	}
	public Presentation getGlossary() {
		setAction("Glossary");
		return getPresentation(3);
	}
	
	public Presentation getSummaryReport() {
		setAction("summary-report");
		return getPresentation();
	}
	
	public Presentation getRiskReport() {
		setAction("risk-report");
		return getPresentation();
	}
	
	public Presentation getDetailedReport() {
		setAction("detailed-report");
		return getPresentation();
	}
	
	//get presentation for section corresponding to id as string here
	public Presentation getSectionStart(String sectionId) {
		// Bypasses setAction and loads the section with this id directly before building its view.
		currentAction = assessment.getSectionForPresentation(sectionId);
		System.out.println("[DEBUG]"+currentAction.getClass());
		return getPresentation();
	}
	
	public Presentation getCurrentScreen() {
		// Rebuilds the question view from the already-fetched action without asking the assessment
		// for a new one; the cast requires currentAction to be a Question.
		Question q = (Question) currentAction;

		return new AssessmentQuestionTemplate(assessment,
				"Section " + this.currentSectionId + ": " + this.currentSectionTitle, q.getText(), q.getExplanation(),
				q.getAnswerChoices(), q.getAnswerIndex()-1, acc,q);

	}
	
	/**
	 * Returns the detailed report without storing it in currentAction, so the screen state is
	 * unchanged.
	 */
	public Action getFlagged() {
		return assessment.getDetailedReportForProcessing();
	}
	
	/**
	 * Keys are compared case-sensitively. An unrecognised key leaves currentAction as it was, so
	 * the previous screen's action is rebuilt.
	 */
	private void setAction(String arg) {
		if(arg.equals("next")) {
			currentAction = assessment.getNextActionForPresentation();
		}else if(arg.equals("previous")) {
			currentAction = assessment.getPreviousActionForPresentation();
		}else if(arg.equals("practice")) {
			currentAction = assessment.getPracticeInformationForPresentation();
		}else if(arg.equals("vendors")) {
			currentAction = assessment.getVendorInformationForPresentation();
		}else if(arg.equals("assets")) {
			currentAction = assessment.getAssetInformationForPresentation();
		}else if(arg.equals("documents")) {
			currentAction = assessment.getDocumentInformationForPresentation();
		}else if(arg.equals("summary-report")) {
			currentAction = assessment.getSummaryReportForPresentation();
		}else if(arg.equals("risk-report")) {
			currentAction = assessment.getRiskReportForPresentation();
		}else if(arg.equals("detailed-report")) {
			currentAction = assessment.getDetailedReportForPresentation();
		}else if(arg.equals("AssessmentIntro")) {
			currentAction = assessment.getAssessmentSectionForPresentation();
		}else if(arg.equals("Flagged")) {
			currentAction = assessment.getDetailedReportForPresentation();
		}else if(arg.equals("Remediation")) {
			currentAction = assessment.getRiskReportForPresentation();
		}else if(arg.equals("Glossary")) {
			currentAction = assessment.getDetailedReportForPresentation();
		}else if(arg.equals("sectionStart")) {
			currentAction = assessment.getCurrentSectionStartForPresentation();
		}else if(arg.equals("sectionEnd")) {
			currentAction = assessment.getCurrentSectionEndForPresentation();
		}
	}

	/**
	 * If no type matches, the result is null. Titles take the form "Section " + id + ": " + title,
	 * for example "Section 3: Title" for id "3".
	 */
	private Presentation getPresentation() {
		Presentation presentation = null;
		System.out.println(currentAction.getClass());
		if (currentAction instanceof Question) {
			Question q = (Question) currentAction;

			presentation = new AssessmentQuestionTemplate(assessment,
					"Section " + assessment.getCurrentSectionId() + ": " + assessment.getCurrentSectionTitle(),
					q.getText(), q.getExplanation(), q.getAnswerChoices(), q.getAnswerIndex()-1, acc, q );

		} 
		else if (currentAction instanceof VulnerabilityWrapper) {
			presentation = new AssessmentThreatsVulnerabilities(
					((VulnerabilityWrapper) currentAction).getVulnerabilities(), acc, "Section " + assessment.getCurrentSectionId() + ": " + assessment.getCurrentSectionTitle() , backwards);
		} 
		else if (currentAction instanceof SectionSummary) {
			SectionSummary s = (SectionSummary) currentAction;
			presentation = new AssessmentSummaryTemplate(assessment, s, s.getCompliantQandA(), s.getNonCompliantQandA(),
			acc, "Section " + assessment.getCurrentSectionId() + ":  Complete!", assessment.getCurrentSectionId(), assessment.getCurrentSectionTitle());

	} 
		else if (currentAction instanceof PracticeInformationWrapper) {
			PracticeInformationWrapper p = (PracticeInformationWrapper) currentAction;
			// The practice screen gets only the next handler plus backHome, not the whole control
			// container.
			presentation = new PracticeInfo(p, acc.getNextEventHandler(), backHome, null); 
		}
		else if (currentAction instanceof AssetWrapper) {			
			AssetWrapper a = (AssetWrapper) currentAction;
			presentation = new AssetScreen(a,acc, assessment);
		}  
		else if (currentAction instanceof VendorWrapper) {			
			VendorWrapper vendor = (VendorWrapper) currentAction;
			presentation = new VendorScreen(vendor,acc, assessment);
		}
		else if(currentAction instanceof SummaryReport) {
			SummaryReport report = (SummaryReport)currentAction;
			presentation = new SummaryDashboard(report,acc, assessment);
		}
		else if(currentAction instanceof DetailedReport) {
			DetailedReport report = (DetailedReport)currentAction;
			presentation = new DetailedReportScreen(report,acc, assessment, sectionSummary);
		}
		else if(currentAction instanceof RiskReport) {
			RiskReport report = (RiskReport)currentAction;
			presentation = new RiskReportScreen(report,acc, assessment);
		}else if(currentAction instanceof DocumentWrapper) {		
			DocumentWrapper docwrapper =  (DocumentWrapper)currentAction;
			presentation = new DocumentScreen(docwrapper,acc,assessment);			
		} else if(currentAction instanceof AssessmentWrapper) { 
			presentation = new AssessmentIntro(acc); 
		} 
		backwards = false; // reset the back-navigation flag once the screen is built
		return presentation; 
	}

private Presentation getPresentation(int value) {
		
		if(value == 1) {
			DetailedReport report = (DetailedReport)currentAction;
			return new FlaggedReport(report,acc, assessment, root);
		}if(value == 2) {
			RiskReport report = (RiskReport) currentAction;
			return new RemediationReport(report, acc, assessment, root);
		}if(value == 3) {
			DetailedReport report = (DetailedReport) currentAction;
			return new GlossaryScreen(acc, assessment, root);
		}
		
		
		
		return null;
	}
	
	/**
	 * Clears the main content area and shows the home screen. The home screen's handler loads the
	 * practice info screen through getPractice and activates the "Practice Info" navigation node.
	 */
	EventHandler<ActionEvent> backHome = new EventHandler<ActionEvent>() {
		@Override
		public void handle(ActionEvent e) {
			// Takes the root from the scene at click time rather than from the root field, so it
			// works even if setRoot was never called.
			SRARoot root = (SRARoot) parentScene.getRoot();
			root.centerContentContainer.getChildren().clear();
			root.current = new HomeScreen(
					(event) -> {
						root.centerContentContainer.getChildren().clear();
						root.current = getPractice();
						root.centerContentContainer.getChildren().add((Node) root.current);
						// activate practice info node at this point
						root.nav.update(root.nav.getNodeByID("Practice Info"), true);
					});
			root.centerContentContainer.getChildren().add((Node) root.current);
			root.updateNavToHome();
		}
	};
	
	/**
	 * Parses the assessment's current id on every call, so it can differ from the value cached by
	 * initializeSurvey.
	 */
	public int getCurrentSectionId() {
		return Integer.parseInt(assessment.getCurrentSectionId());
	}
	public String getCurrentSectionTitle() {
		return assessment.getCurrentSectionTitle();
	}
	
	public int getNumberOfSections() {
		return numberOfSections;
	}

	/**
	 * Overrides the count read from the assessment at initialization.
	 */
	public void setNumberOfSections(int numberOfSections) {
		this.numberOfSections = numberOfSections;
	}

	/**
	 * Rebuilds acc with the existing sectionEnd handler; views built earlier keep the container
	 * object they were given.
	 */
	public void setAcc(EventHandler<ActionEvent> previous, EventHandler<ActionEvent> next) {
		this.next = next;
		this.previous = previous;
		this.acc = new AssessmentControlContainer(previous, next, sectionEnd);
	}

	public SRARoot getRoot() {
		return root;
	}

	/**
	 * The flagged, remediation and glossary screens receive this root.
	 */
	public void setRoot(SRARoot root) {
		this.root = root;
	}
	
		
}
