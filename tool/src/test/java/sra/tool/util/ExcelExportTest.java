/*
 * Fills a new assessment through the model with a user, a practice, an asset and a vendor, walks
 * the questions setting answers and ratings, and exports the detailed report with
 * ReportExportHelper. The workbook is then read back with Apache POI. rows() flattens every sheet
 * into "|"-joined strings so whole rows can be compared, and indexStarting finds rows by prefix so
 * their relative order can be checked.
 */
package sra.tool.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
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
 * Exports the detailed report of an assessment answered through the survey flow to Excel, as the
 * Detailed Report screen does, and reads the cells back.
 */
class ExcelExportTest {

	/**
	 * Holds the .sra path given to the UI and the exported .xlsx.
	 */
	@TempDir
	File dir;

	@Test
	void detailedReportExportsCoverIntroAndSections() throws Exception {
		// Starts the JavaFX toolkit, which SurveyClientUI is built on.
		FxToolkit.registerPrimaryStage();
		SurveyClientUI ui = new SurveyClientUI(null, new File(dir, "test.sra").getPath(), null, null, null);
		// initializeSurvey must succeed before ui.assessment is used below.
		assertTrue(ui.initializeSurvey(false));
		// Makes SRAApplication.INSTANCE hand out this UI, so code that reads the singleton sees
		// this assessment.
		SRAApplication.INSTANCE.setSurveyClientUI(ui);
		Assessment assessment = ui.assessment;
		assessment.addUserToList(new User("Dana Reviewer"));
		((PracticeInformationWrapper) assessment.getPracticeInformationForPresentation()).addEditPracticeInformation(
				new PracticeInformation("0", "Lakeside Family Clinic", "12 Harbor Road", "Springfield", "IL", "62701",
						"2175550100", "2175550101", "Lee Morgan", "Office Manager", "2175550102", "lee@lakeside.test"));
		((AssetWrapper) assessment.getAssetInformationForPresentation()).addEditAsset(new Asset("0", "LT-7", "Laptop",
				"Active", "Patient records", "No encryption", "Front desk", "Reception", "", "", null));
		((VendorWrapper) assessment.getVendorInformationForPresentation()).addEditVendor(new Vendor("0", "Cloud Billing Co",
				"Billing", "", "", "", "", "", "", "", "", "", "", "", "", true, false, ""));

		// question 1 "No." with a note, all others their first answer; first vulnerability selected
		Action a = assessment.getSectionForPresentation("1");
		// Stops at the first SummaryReport, or after 100 steps if none is reached.
		for (int i = 0; i < 100 && !(a instanceof SummaryReport); i++) {
			// Answer index 1 on question "1" is what later shows as "No." in the sheet, and only
			// that question gets a note.
			if (a instanceof Question) {
				((Question) a).setAnswer(a.getId().equals("1") ? 1 : 0);
				((Question) a).setNotes(a.getId().equals("1") ? "Plan due in May" : "");
			} else if (a instanceof VulnerabilityWrapper) {
				// Only the first vulnerability of each list is ticked, and only its first threat
				// gets likelihood and impact set to 2.
				Vulnerability v = ((VulnerabilityWrapper) a).getVulnerabilities().get(0);
				v.setSelected(true);
				Threat t = v.getThreats().get(0);
				t.setLikelihood(2);
				t.setImpact(2);
			}
			// Advances the model's cursor, so the next pass sees the following question,
			// vulnerability list or summary.
			a = assessment.getNextActionForPresentation();
		}

		DetailedReport report = (DetailedReport) assessment.getDetailedReportForPresentation();
		File xlsx = new File(dir, "report.xlsx");
		new ReportExportHelper(report, report.getDetailedReportReportData(), xlsx).export();

		// try-with-resources closes the workbook and releases the file.
		try (Workbook wb = WorkbookFactory.create(xlsx)) {
			List<String> names = new ArrayList<>();
			// A Workbook iterates its sheets in tab order, so the list records that order.
			wb.forEach(s -> names.add(s.getSheetName()));
			// After the cover and the practice sheet there is one sheet for each of the three
			// bundled sections.
			assertEquals(List.of("Cover", "Practice Information", "Section 1", "Section 2", "Section 3"), names);

			List<String> cover = rows(wb.getSheet("Cover"));
			assertTrue(cover.contains("Detailed Report"), cover.toString());
			assertTrue(cover.contains("Practice|Lakeside Family Clinic"), cover.toString());
			// The cover date is the export day in MM-dd-yyyy, so it is built from the current date
			// rather than fixed.
			assertTrue(cover.contains("Report Date|" + new SimpleDateFormat("MM-dd-yyyy").format(new Date())), cover.toString());
			assertTrue(cover.contains("Content Version|3.7"), cover.toString());

			List<String> intro = rows(wb.getSheet("Practice Information"));
			assertTrue(intro.contains("Practice Name|Lakeside Family Clinic"), intro.toString());
			// City, state and zip sit in three separate cells after the label.
			assertTrue(intro.contains("City/State/Zip|Springfield|IL|62701"), intro.toString());
			// Asset cells appear in the order the export writes them, with "Yes" between the id
			// and the type.
			assertTrue(intro.contains("LT-7|Yes|Laptop|Active|Patient records|No encryption|Front desk|Reception"), intro.toString());
			assertTrue(intro.contains("Cloud Billing Co|Billing|Yes|No"), intro.toString());

			List<String> s1 = rows(wb.getSheet("Section 1"));
			// The "|||" is two empty cells between the section title and its risk score, kept
			// because they are not trailing.
			assertTrue(s1.contains("Section 1|Security Risk Assessment and Policies|||Risk Score: 50%"), s1.toString());
			// v locates an exact row, and the row after it has an empty first cell, hence its
			// leading "|".
			int v = s1.indexOf("Risks to ePHI are not known or not reviewed");
			assertTrue(v > 0, s1.toString());
			assertEquals("|Safeguards are missing where they are needed most|Critical", s1.get(v + 1));
			assertTrue(s1.contains("Question|Answer|Education|References|Compliance|Username|Date/Time"), s1.toString());
			// A prefix match is used because the later cells hold the username and a date/time
			// that changes on every run.
			int q = indexStarting(s1, "Q1. Has your practice completed a security risk assessment before?|No.|");
			assertTrue(q > v, s1.toString());
			assertTrue(s1.get(q).contains("|Dana Reviewer|"), s1.get(q));
			// The question's note sits in the row directly after the question.
			assertEquals("Details:|Plan due in May", s1.get(q + 1));
			// indexStarting returns -1 when nothing matches, so a missing row also fails this
			// check.
			assertTrue(indexStarting(s1, "Q3. ") > q, s1.toString());
			assertTrue(indexStarting(rows(wb.getSheet("Section 3")), "Q7. ") > 0);
		}
	}

	/** Every non-empty row of the sheet as its cell texts joined by "|", trailing blanks dropped. */
	private static List<String> rows(Sheet sheet) {
		// DataFormatter returns each cell's text as Excel would display it, whatever the cell
		// type.
		DataFormatter f = new DataFormatter();
		List<String> rows = new ArrayList<>();
		for (Row row : sheet) {
			StringBuilder sb = new StringBuilder();
			// getLastCellNum is one past the last cell index and is -1 for a row with no cells, so
			// such a row adds nothing.
			for (int c = 0; c < row.getLastCellNum(); c++) {
				Cell cell = row.getCell(c);
				// A missing cell still contributes an empty field, so the positions of later cells
				// stay the same.
				sb.append(c == 0 ? "" : "|").append(cell == null ? "" : f.formatCellValue(cell));
			}
			// Strips only trailing separators: "a|b||" becomes "a|b", while inner empty fields
			// stay.
			String text = sb.toString().replaceAll("\\|+$", "");
			// Rows that are blank after stripping are dropped, so list neighbours such as v and v
			// + 1 are neighbouring non-empty rows.
			if (!text.isEmpty()) {
				rows.add(text);
			}
		}
		return rows;
	}

	/**
	 * Returns the index of the first row with that prefix, or -1.
	 */
	private static int indexStarting(List<String> rows, String prefix) {
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).startsWith(prefix)) {
				return i;
			}
		}
		return -1;
	}
}
