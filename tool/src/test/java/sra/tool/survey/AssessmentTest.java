/*
 * Exercises Assessment without a UI: building a new or saved assessment from an .sra path, walking
 * the survey forwards and backwards, scoring a section, saving and reopening, the recovery copy
 * after a failed save, the user list, and CSV import and export of assets and vendors. Each test
 * builds its own Assessment and writes into a per-test temporary directory, while the current user
 * lives in the UserManager singleton across tests.
 */
package sra.tool.survey;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.management.UnixOperatingSystemMXBean;

import sra.tool.SRATool;
import sra.tool.models.Asset;
import sra.tool.models.AssetWrapper;
import sra.tool.models.Question;
import sra.tool.models.SectionRiskAnalysis;
import sra.tool.models.SectionSummary;
import sra.tool.models.SummaryReport;
import sra.tool.models.Threat;
import sra.tool.models.User;
import sra.tool.models.VendorWrapper;
import sra.tool.models.Vulnerability;
import sra.tool.models.VulnerabilityWrapper;

/**
 * The survey jobs through Assessment, on the bundled content: section 1 has questions 1-3, where
 * answer "No." to question 1 skips question 2; section 2 starts with question 4.
 */
class AssessmentTest {

	@TempDir
	File dir;

	@Test
	void newAssessmentWalksASectionAndScoresIt() throws Exception {
		// false starts from the bundled content; these tests pass true only when reading an
		// existing file back.
		Assessment a = Assessment.BuildAssessment(new File(dir, "new.sra").getPath(), false);
		a.addUserToList(new User("Ann"));
		assertEquals(3, a.retrieveNumSections());
		assertEquals("1", a.getCurrentSectionId());

		Question q1 = (Question) a.getNextActionForPresentation();
		assertSame(q1, a.getNextActionForPresentation(), "an unanswered question is not passed");
		// Answer 1 ("No.") to question 1 skips question 2, so question 3 comes next.
		q1.setAnswer(1);
		Question q3 = (Question) a.getNextActionForPresentation();
		assertEquals("3", q3.getId());
		q3.setAnswer(0);
		VulnerabilityWrapper vw = (VulnerabilityWrapper) a.getNextActionForPresentation();
		Vulnerability v = vw.getVulnerabilities().get(0);
		v.setSelected(true);
		// Rating every threat of the first vulnerability at 2 and 2 gives the section 2 critical
		// risks.
		for (Threat t : v.getThreats()) {
			t.setLikelihood(2);
			t.setImpact(2);
		}
		SectionSummary summary = (SectionSummary) a.getNextActionForPresentation();
		assertEquals(List.of(q3), summary.getCompliantQandA());
		assertEquals(List.of("1"), a.getCompletedSections());

		SectionRiskAnalysis r = ((SummaryReport) a.getSummaryReportForPresentation()).getSummaryReportData()
				.getSectionRiskAnalyses().get(0);
		// Question 2 was skipped, so two questions count; one area for review out of two gives 50
		// percent.
		assertEquals(2, r.getTotalQuestions());
		assertEquals(1, r.getNumRiskScore());
		assertEquals("No.", r.getQaReviewDetails().get(0).getAnswerText());
		assertEquals(50, r.getPercentRiskScore());
		assertEquals(List.of(v), r.getSelectedVulnerabilities());
		assertEquals(2, r.getNumCritical());
		assertEquals("Ann", r.getQaDetails().get(0).getUserName());

		// The call right after a report shows the current summary again; only the call after it
		// moves on to question 4 in section 2.
		assertSame(summary, a.getNextActionForPresentation(), "after a report the position is shown again");
		assertEquals("4", a.getNextActionForPresentation().getId());
		assertEquals("2", a.getCurrentSectionId());
		assertSame(summary, a.getPreviousActionForPresentation());
	}

	@Test
	void savedAssessmentReopensWithAnswersAndUsers() throws Exception {
		File file = new File(dir, "kept.sra");
		Assessment a = Assessment.BuildAssessment(file.getPath(), false);
		a.addUserToList(new User("Ann"));
		((Question) a.getNextActionForPresentation()).setAnswer(0);
		assertEquals("2", a.getNextActionForPresentation().getId());
		a.saveAssessment();
		assertTrue(a.getSaveSuccessful());

		Assessment b = Assessment.BuildAssessment(file.getPath(), true);
		// The file was saved with the same content version, so it is not flagged as newer.
		assertFalse(b.isNewVersionFlag());
		assertEquals(new BigDecimal("3.7"), b.getVersion());
		assertEquals(List.of(new User("Ann")), b.retrieveUserList());
		assertEquals("2", b.getNextActionForPresentation().getId(), "resumes where it was saved");
		Question q1 = (Question) b.getPreviousActionForPresentation();
		assertEquals(1, q1.getAnswerIndex());
		// The reloaded answer points at the user object of the reloaded list, not at a separate
		// copy.
		assertSame(b.retrieveUserList().get(0), q1.getResponsibleUser());
		assertFalse(b.getGlossary().getTerms().isEmpty());
	}

	@Test
	void failedSaveLeavesARecoveryCopy() throws Exception {
		Assessment a = Assessment.BuildAssessment(new File(dir, "ok.sra").getPath(), false);
		// The folder does not exist, so the save fails and a copy goes to
		// Assessment.tempDirectory, with the space in "my file.sra" turned into "my_file.sra".
		a.saveAssessmentAs(new File(dir, "no/such/dir/my file.sra"));
		assertFalse(a.getSaveSuccessful());
		File copy = new File(Assessment.tempDirectory, "my_file.sra");
		try {
			assertTrue(new SRATool().new tempFileFilter().accept(copy.getParentFile(), copy.getName()));
			assertEquals("1", Assessment.BuildAssessment(copy.getPath(), true).getCurrentSectionId());
		} finally {
			// tempDirectory lies outside the @TempDir and outlives the test, so the copy is
			// deleted even when an assertion fails.
			copy.delete();
		}
		File text = new File(dir, "notes.sra");
		Files.writeString(text.toPath(), "not an assessment");
		// Plain text that is not an assessment makes BuildAssessment throw SRAException.
		assertThrows(SRAException.class, () -> Assessment.BuildAssessment(text.getPath(), true));
	}

	@Test
	void aUserNameIsAddedOnlyOnce() throws Exception {
		Assessment a = Assessment.BuildAssessment("", false);
		User ann = new User("Ann");
		a.addUserToList(ann);
		// " ann " counts as the same name as "Ann", so names are compared after trimming and
		// without case.
		assertThrows(SRAException.class, () -> a.addUserToList(new User(" ann ")));
		// "ANN" resolves to the stored Ann object, which becomes the current user.
		a.setCurrentUserFromList(new User("ANN"));
		assertSame(ann, UserManager.getInstance().getCurrentUser());
		assertEquals(1, a.retrieveUserList().size());
		Assessment.BuildAssessment("", false);
		assertSame(ann, UserManager.getInstance().getCurrentUser(), "a version check leaves the user alone");
	}

	@Test
	void assetsAndVendorsGoThroughCsv() throws Exception {
		Assessment a = Assessment.BuildAssessment("", false);
		File assets = new File(dir, "assets.csv");
		a.downloadAssetTemplate(assets.getPath());
		// The template written first holds the header; the appended row puts LT-1 in the third
		// field, which is read as the asset id.
		Files.writeString(assets.toPath(), "Laptop,Front desk,LT-1,Active,Yes,Yes,,,,Office\n", java.nio.file.StandardOpenOption.APPEND);
		a.addAssetsFromCSV(assets.getPath());
		AssetWrapper aw = (AssetWrapper) a.getAssetInformationForPresentation();
		assertEquals("LT-1", aw.getAssets().get(0).getId());
		File out = new File(dir, "assets-out.csv");
		a.saveAssetsToCSV(out.getPath());
		assertTrue(Files.readString(out.toPath()).contains("Laptop,Front desk,LT-1"));

		File vendors = new File(dir, "vendors.csv");
		a.downloadVendorsTemplate(vendors.getPath());
		// A vendor row with only the name and service type still imports.
		Files.writeString(vendors.toPath(), "Cloud Billing,Billing\n", java.nio.file.StandardOpenOption.APPEND);
		a.addVendorsFromCSV(vendors.getPath());
		assertEquals("Cloud Billing", ((VendorWrapper) a.getVendorInformationForPresentation()).getVendors().get(0).getVendorName());
		a.saveVendorsToCSV(out.getPath());
		assertTrue(Files.readString(out.toPath()).contains("Cloud Billing,Billing"));
	}

	@Test
	void csvRowsWithATrailingCommaImportAndExportedCommentsComeBackWhole() throws Exception {
		Assessment a = Assessment.BuildAssessment("", false);
		File assets = new File(dir, "assets.csv");
		a.downloadAssetTemplate(assets.getPath());
		// The trailing comma after Office adds an empty field, yet the tenth field still becomes
		// the location.
		Files.writeString(assets.toPath(), "Laptop,Front desk,LT-1,Active,Yes,Yes,,,,Office,\n", StandardOpenOption.APPEND);
		a.addAssetsFromCSV(assets.getPath());
		List<Asset> list = ((AssetWrapper) a.getAssetInformationForPresentation()).getAssets();
		assertEquals("Office", list.get(0).getLocation());
		// A quote, a non-ASCII letter and a line break must survive export and a fresh import,
		// which adds a second asset to the same list.
		list.get(0).setComments("A 5\" screen at the café\nsecond line");
		a.saveAssetsToCSV(assets.getPath());
		a.addAssetsFromCSV(assets.getPath());
		assertEquals("A 5\" screen at the café\nsecond line", list.get(1).getComments());

		File vendors = new File(dir, "vendors.csv");
		a.downloadVendorsTemplate(vendors.getPath());
		// The 13 commas put "yes" in field 15, "no" in 16 and "Monthly" in 17, which the import
		// reads as the comments.
		Files.writeString(vendors.toPath(), "Shred Co,Shredding" + ",".repeat(13) + "yes,no,Monthly,\n", StandardOpenOption.APPEND);
		// The open descriptor count comes from the Unix-specific bean, so this check needs a JVM
		// on a Unix-like system.
		UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
		long open = os.getOpenFileDescriptorCount();
		a.addVendorsFromCSV(vendors.getPath());
		assertEquals(open, os.getOpenFileDescriptorCount(), "the import closes the file");
		assertEquals("Monthly", ((VendorWrapper) a.getVendorInformationForPresentation()).getVendors().get(0).getComments());
	}
}
