package sra.tool.util.models;

import java.util.ArrayList;
import java.util.List;

import sra.tool.models.Vulnerability;

/**
 * This is mocked model class, a section with its vulnerabilities and questions used by the
 * 		generic test template
 *
 */
public class Section {
	/**
	 * The lists start empty and have no setters. The getters return these same lists, so callers
	 * fill them in place.
	 */
	List<Vulnerability> vulnerabilities = new ArrayList<>();
	List<Question> questions = new ArrayList<>();

	public List<Vulnerability> getVulnerabilities() {
		return vulnerabilities;
	}

	public List<Question> getQuestions() {
		return questions;
	}
}
