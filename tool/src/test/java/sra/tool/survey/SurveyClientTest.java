package sra.tool.survey;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sra.tool.models.SectionRiskAnalysis;
import sra.tool.models.SummaryReport;
import sra.tool.models.Threat;
import sra.tool.models.User;

/**
 * The console questionnaire, typed line by line as its main reads it: a new reader per prompt.
 */
class SurveyClientTest {

	@TempDir
	File dir;

	@Test
	void aTypedSectionIsSavedAndReopens() throws Exception {
		File file = new File(dir, "console.sra");
		// name, new file, its path; the summary (99993) returns to Q1; Q1 "No." skips Q2, Q3 "No.",
		// threats rated High, section comment 42, then save and print on Q4
		InputStream typed = System.in;
		System.setIn(lines("Cam", "2", file.getPath(), "99993", "2", "2", "3", "42", "99"));
		try {
			SurveyClient.main(new String[0]);
		} finally {
			// System.in is restored so later tests do not read the spent stream.
			System.setIn(typed);
		}

		Assessment a = Assessment.BuildAssessment(file.getPath(), true);
		assertEquals(List.of(new User("Cam")), a.retrieveUserList());
		assertEquals("4", a.getNextActionForPresentation().getId(), "resumes at section 2");
		SectionRiskAnalysis s1 = ((SummaryReport) a.getSummaryReportForPresentation()).getSummaryReportData()
				.getSectionRiskAnalyses().get(0);
		assertEquals(2, s1.getQaReviewDetails().size());
		assertEquals("No.", s1.getQaReviewDetails().get(0).getAnswerText());
		assertEquals("42", s1.getComments());
		for (Threat t : s1.getSelectedVulnerabilities().get(0).getThreats())
			assertEquals("High", t.getLikelihood().getText());
	}

	/** Hands over one line per read; reading past the last line ends the session. */
	static InputStream lines(String... lines) {
		// One array per line, so each read returns exactly one line. A new reader per prompt then
		// cannot buffer the lines of later prompts.
		Deque<byte[]> left = new ArrayDeque<>();
		for (String line : lines)
			left.add((line + System.lineSeparator()).getBytes(StandardCharsets.UTF_8));
		return new InputStream() {
			@Override
			public int read() {
				// Single-byte reads are not supported; only the array form is used.
				throw new UnsupportedOperationException();
			}

			@Override
			public int read(byte[] b, int off, int len) {
				if (left.isEmpty())
					throw new IllegalStateException("input ended");
				byte[] line = left.poll();
				// The whole line is copied at once, so b must have room for it from off.
				System.arraycopy(line, 0, b, off, line.length);
				return line.length;
			}
		};
	}
}
