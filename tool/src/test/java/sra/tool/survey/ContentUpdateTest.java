/*
 * Checks that a survey XML and a glossary CSV uploaded through Assessment.UploadNewContent and
 * FileUtil.uploadGlossaryContent are what a fresh Assessment.BuildAssessment reads. It also checks
 * that malformed input is refused with nothing written to the installed folder, and that an
 * accepted update which cannot be built leaves the bundled version 3.7 in use. Sources are written
 * to a per-test temp directory and uploaded from there. The installed copies are removed after
 * each test, so no test sees another's update.
 */
package sra.tool.survey;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sra.tool.util.FileUtil;

/**
 * Content and glossary updates installed under LocalAppData (set for the tests by the build) are
 * what new assessments read.
 */
class ContentUpdateTest {

	/**
	 * JUnit gives each test a new empty directory for the source files that are uploaded.
	 */
	@TempDir
	File dir;

	/**
	 * If LocalAppData is unset, Paths.get receives null and throws NullPointerException when the
	 * test instance is created.
	 */
	private final Path installed = Paths.get(System.getenv("LocalAppData"), "SRA");

	@AfterEach
	void removeUpdates() throws Exception {
		// The .bak names are cleared as well. deleteIfExists makes a file that was never installed
		// no error, and without this cleanup a 3.8 install would break the 3.7 checks depending on
		// test order.
		for (String name : new String[] { "survey.xml", "survey.xml.bak", "glossary.csv", "glossary.csv.bak" }) {
			Files.deleteIfExists(installed.resolve(name));
		}
	}

	/**
	 * The explanation is spliced in as raw XML between the question text and its answer list, so
	 * passing "" yields a question with no XExplanation element.
	 */
	private String content(String version, String explanation) {
		return "<XAssessment version=\"" + version + "\"><XSection id=\"1\"><XContent>Updated Section</XContent>"
				+ "<XActionList><XAction id=\"1\"><XContent>New question?</XContent>" + explanation
				+ "<XAnswerList><XAnswer score=\"0\">Yes.</XAnswer></XAnswerList></XAction></XActionList></XSection></XAssessment>";
	}

	@Test
	void appliedUpdatesAreUsedByNewAssessments() throws Exception {
		File xml = new File(dir, "survey.xml");
		Files.writeString(xml.toPath(), content("3.8", "<XExplanation>HIPAA: x NIST CSF: y HPH CPG: z HICP: w</XExplanation>"));
		assertTrue(Assessment.UploadNewContent(xml.getPath()));
		File csv = new File(dir, "glossary.csv");
		Files.writeString(csv.toPath(), "Term,Definition\r\nZero trust,Never trust a device by default.\r\n");
		assertTrue(new FileUtil().uploadGlossaryContent(csv.getPath()));

		// An empty path with false builds a new assessment, and its version, section count, title
		// and first glossary term must all come from the two uploads above.
		Assessment a = Assessment.BuildAssessment("", false);
		assertEquals(new BigDecimal("3.8"), a.getVersion());
		assertEquals(1, a.retrieveNumSections());
		assertEquals("Updated Section", a.getCurrentSectionTitle());
		assertEquals("Zero trust", a.getGlossary().getTerms().get(0).getTerm());
	}

	@Test
	void aMalformedUpdateIsRejectedAndNothingInstalled() throws Exception {
		File xml = new File(dir, "survey.xml");
		// The document is cut off inside an element, so it is not well-formed XML.
		Files.writeString(xml.toPath(), "<XAssessment version=\"3.9\"><XSection");
		assertFalse(Assessment.UploadNewContent(xml.getPath()));
		File csv = new File(dir, "glossary.csv");
		// The CSV has only a Term column, with no Definition.
		Files.writeString(csv.toPath(), "Term\r\nZero trust\r\n");
		assertFalse(new FileUtil().uploadGlossaryContent(csv.getPath()));
		assertFalse(Files.exists(installed.resolve("survey.xml")));
		assertFalse(Files.exists(installed.resolve("glossary.csv")));
		// Version 3.7 shows that the bundled content is still in use.
		assertEquals(new BigDecimal("3.7"), Assessment.BuildAssessment("", false).getVersion());
	}

	@Test
	void anUpdateThatCannotBeBuiltFallsBackToTheBundledContent() throws Exception {
		File xml = new File(dir, "broken.xml");
		// This content differs from the accepted update only by the missing XExplanation.
		Files.writeString(xml.toPath(), content("3.9", ""));
		assertTrue(Assessment.UploadNewContent(xml.getPath()), "the update validation does not look at questions");
		assertEquals(new BigDecimal("3.7"), Assessment.BuildAssessment("", false).getVersion());
	}
}
