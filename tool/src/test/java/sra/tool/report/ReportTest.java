/*
 * Walks one shared assessment through the whole survey in a @BeforeAll step, then renders the
 * risk, detailed, remediation and section summary PDFs into a temporary directory and checks their
 * text with PDFBox. The setup starts JavaFX through TestFX and installs the survey UI on
 * SRAApplication before any report is printed. Tests read the static assessment and firstSummary
 * it leaves; the section summary test adds a document to firstSummary, and the remediation tests
 * change only models they build themselves.
 */
package sra.tool.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Date;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.testfx.api.FxToolkit;

import sra.tool.models.Action;
import sra.tool.models.Asset;
import sra.tool.models.AssetWrapper;
import sra.tool.models.DetailedReport;
import sra.tool.models.PracticeInformation;
import sra.tool.models.PracticeInformationWrapper;
import sra.tool.models.Question;
import sra.tool.models.RemediationReportModel;
import sra.tool.models.RiskReport;
import sra.tool.models.SRADocument;
import sra.tool.models.SectionSummary;
import sra.tool.models.SummaryReport;
import sra.tool.models.Threat;
import sra.tool.models.User;
import sra.tool.models.Vendor;
import sra.tool.models.VendorWrapper;
import sra.tool.models.Vulnerability;
import sra.tool.models.VulnerabilityWrapper;
import sra.tool.survey.Assessment;
import sra.tool.survey.SurveyClientUI;
import sra.tool.views.SRAApplication;

/**
 * Renders each report PDF from an assessment answered through the survey flow and reads its text
 * back. Question 1 is answered "No." (an area for review), every other question with a compliant
 * answer; the first vulnerability of each section is selected and rated.
 */
class ReportTest {

	@TempDir
	static File dir;
	static Assessment assessment;
	/**
	 * The summary of the first section reached; later summaries never replace it.
	 */
	static SectionSummary firstSummary;

	@BeforeAll
	static void answerAssessment() throws Exception {
		// Starts the JavaFX toolkit, which the survey UI and the report code need before they are
		// built.
		FxToolkit.registerPrimaryStage();
		SurveyClientUI ui = new SurveyClientUI(null, new File(dir, "test.sra").getPath(), null, null, null);
		assertTrue(ui.initializeSurvey(false));
		// Installed on the application singleton before the walk, so the report code run later
		// finds this survey UI.
		SRAApplication.INSTANCE.setSurveyClientUI(ui);
		assessment = ui.assessment;
		assessment.addUserToList(new User("Dana Reviewer"));

		((PracticeInformationWrapper) assessment.getPracticeInformationForPresentation()).addEditPracticeInformation(
				new PracticeInformation("0", "Lakeside Family Clinic", "12 Harbor Road", "Springfield", "IL", "62701",
						"2175550100", "2175550101", "Lee Morgan", "Office Manager", "2175550102", "lee@lakeside.test"));
		((AssetWrapper) assessment.getAssetInformationForPresentation()).addEditAsset(new Asset("0", "LT-7", "Laptop",
				"Active", "Patient records", "No encryption", "Front desk", "Reception", "", "", null));
		((VendorWrapper) assessment.getVendorInformationForPresentation()).addEditVendor(new Vendor("0", "Cloud Billing Co",
				"Billing", "", "", "", "", "", "", "", "", "", "", "", "", true, false, ""));

		Action a = assessment.getSectionForPresentation("1");
		// The cap of 100 steps stops a flow that never reaches the SummaryReport from looping
		// forever; the assertion after the loop then fails.
		for (int i = 0; i < 100 && !(a instanceof SummaryReport); i++) {
			// Answer index 1 is the "No." answer of question 1; index 0 is the compliant answer
			// everywhere else.
			if (a instanceof Question) {
				((Question) a).setAnswer(a.getId().equals("1") ? 1 : 0);
				((Question) a).setNotes("note on question " + a.getId());
			} else if (a instanceof VulnerabilityWrapper) {
				Vulnerability v = ((VulnerabilityWrapper) a).getVulnerabilities().get(0);
				v.setSelected(true);
				// Likelihood 2 and impact 2 make this first threat read Critical in the risk
				// report, while the threats left unrated read N/A.
				Threat critical = v.getThreats().get(0);
				critical.setLikelihood(2);
				critical.setImpact(2);
			} else if (a instanceof SectionSummary) {
				SectionSummary s = (SectionSummary) a;
				s.setComments("Comments on section " + assessment.getCurrentSectionId());
				s.setReviewByUser("Dana Reviewer");
				s.setReviewDate(new Date());
				if (firstSummary == null) {
					firstSummary = s;
				}
			}
			// A question is passed only once it has an answer, so every field is set before this
			// call.
			a = assessment.getNextActionForPresentation();
		}
		assertTrue(a instanceof SummaryReport);
	}

	/** Text of the PDF with all white space runs reduced to one blank. */
	private static String text(File pdf) throws Exception {
		assertTrue(pdf.exists());
		try (PDDocument doc = PDDocument.load(pdf)) {
			// Collapsing white space lets a phrase that wraps across lines in the PDF still match
			// as one string.
			return new PDFTextStripper().getText(doc).replaceAll("\\s+", " ");
		}
	}

	/**
	 * Checks each phrase separately, so a failure names the first one missing.
	 */
	private static void assertHas(String text, String... parts) {
		for (String part : parts) {
			assertTrue(text.contains(part), "missing: " + part);
		}
	}

	@Test
	void riskReportListsRatedThreatsAndAreasForReview() throws Exception {
		File pdf = new File(dir, "risk.pdf");
		((RiskReport) assessment.getRiskReportForPresentation()).printRiskReport(pdf.getPath());
		String text = text(pdf);
		// 3.7 is the version of the bundled survey content; each threat text is followed by its
		// rating, as the two read in one table row.
		assertHas(text, "Content Version: 3.7", "Section 1: Security Risk Assessment and Policies",
				"Risks to ePHI are not known or not reviewed", "Safeguards are missing where they are needed most Critical",
				"New threats go unnoticed N/A", "Q1. Has your practice completed a security risk assessment before?", "No.",
				"Section 3: Data Protection and Contingency");
		// Only areas for review: the compliant question 3 is left out.
		assertFalse(text.contains("written security policies"));
	}

	@Test
	void detailedReportHoldsPracticeAssetsVendorsAndAllQuestions() throws Exception {
		File pdf = new File(dir, "detailed.pdf");
		DetailedReport report = (DetailedReport) assessment.getDetailedReportForPresentation();
		report.getDetailedReportReportData();
		report.printDetailedReport(pdf.getPath());
		// The ten digits 2175550100 entered for the practice come out as (217) 555-0100.
		assertHas(text(pdf), "Lakeside Family Clinic", "(217) 555-0100", "Lee Morgan", "LT-7", "Patient records",
				"Cloud Billing Co", "Section 2, Workforce and Access",
				"Q3. Does your practice have written security policies that the workforce can read?", "Yes.",
				"Details: note on question 3", "Accounts are shared or left open", "Comments on section 2",
				"Reviewed By: Dana Reviewer", "Dana Reviewer");
	}

	@Test
	void remediationReportHoldsOwnerDatesAndDocuments() throws Exception {
		File pdf = new File(dir, "remediation.pdf");
		RemediationReportModel model = new RemediationReportModel((RiskReport) assessment.getRiskReportForPresentation());
		// The first remediation of section 1 belongs to question 1, the only area for review in
		// that section.
		RemediationReportModel.Remediation r = model.getSections().get(0).getRemediations().get(0);
		r.setRemediationAction("Schedule a risk assessment");
		r.setOwner("Pat Owner");
		r.setDueDate("2025-03-01");
		r.setDateCompleted("2025-04-15");
		r.getDocuments().add(new SRADocument("0", "assessment-plan.pdf", "/plans/assessment-plan.pdf", "Dana Reviewer",
				"Remediation Report", new Date()));
		model.printRemediationReport(pdf.getPath());
		assertHas(text(pdf), "Section 1: Security Risk Assessment and Policies",
				"Q1: Has your practice completed a security risk assessment before?", "Schedule a risk assessment",
				"Pat Owner", "2025-03-01", "2025-04-15", "assessment-plan.pdf (added by Dana Reviewer");
	}

	/** Sections of a stored model that lack their number take it from the analysis at their position. */
	@Test
	void remediationModelFillsMissingSectionNumbersByPosition() throws Exception {
		RiskReport report = (RiskReport) assessment.getRiskReportForPresentation();
		RemediationReportModel model = new RemediationReportModel(report);
		model.getSections().get(1).setSectionNumber("");
		model.validateRemediationObject(report);
		assertEquals("2", model.getSections().get(1).getSectionNumber());
		// After removing the third section and clearing every number, the entry at position 1
		// still gets "2", the number of the analysis at that position.
		model.getSections().remove(2);
		model.getSections().forEach(s -> s.setSectionNumber(""));
		model.validateRemediationObject(report);
		assertEquals("2", model.getSections().get(1).getSectionNumber());
	}

	@Test
	void sectionSummaryHoldsReviewCommentsAndDocuments() throws Exception {
		File pdf = new File(dir, "section.pdf");
		// With question 1 answered "No." and question 3 compliant, one of two answered questions
		// is an area for review, giving 50% and 50%.
		firstSummary.computePercentages();
		firstSummary.addEditDocument(new SRADocument(firstSummary.getNewDocumentUniqueId(), "policy-binder.pdf",
				"/docs/policy-binder.pdf", "Dana Reviewer", "1", new Date()));
		new Report().generateSectionSummaryPDF(firstSummary, pdf.getPath(), "section-summary", "1",
				"Security Risk Assessment and Policies");
		assertHas(text(pdf), "Section 1: Security Risk Assessment and Policies", "Areas of Success: 50%",
				"Areas for Review: 50%", "Q1. Has your practice completed", "Q3. Does your practice have written",
				"Reviewed By: Dana Reviewer", "Comments on section 1", "policy-binder.pdf");
	}

	/** The section summary screen reports success only when the file exists afterwards. */
	@Test
	void failedRenderingLeavesNoFile() throws Exception {
		File pdf = new File(dir, "replaced.pdf");
		// The file exists beforehand, so the final assertion shows that a failed render removes an
		// existing file, not only that none was written.
		assertTrue(pdf.createNewFile());
		new Report().generateSectionSummaryPDF(firstSummary, pdf.getPath(), "no-such-type", "1", "Title");
		assertFalse(pdf.exists());
	}
}
