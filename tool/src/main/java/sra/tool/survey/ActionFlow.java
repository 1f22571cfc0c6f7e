package sra.tool.survey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sra.tool.models.Action;
import sra.tool.models.QADetail;
import sra.tool.models.Question;
import sra.tool.models.SRADocument;
import sra.tool.models.SectionRiskAnalysis;
import sra.tool.models.SectionSummary;
import sra.tool.models.Threat;
import sra.tool.models.Vulnerability;
import sra.tool.models.VulnerabilityWrapper;

/**
 * One section of the assessment and the position in it. A survey section runs from its first
 * question along the answers' consequences to its vulnerabilities and then its section summary;
 * any other section is a single screen (practice information, assets, ...).
 */
public class ActionFlow implements Serializable {

	private static final long serialVersionUID = -5427713096651209146L;

	private final String sectionId;
	private final String sectionTitle;
	/** Questions in document order; null for a single-screen section. */
	private final List<Question> questions;
	/** Questions on the answer path from the first one; the section summary reads this list. */
	private final List<Question> path = new ArrayList<>();
	private final VulnerabilityWrapper vulnerabilities;
	private final SectionSummary summary;
	private final Action start;
	private Action current;

	public ActionFlow(String sectionId, String sectionTitle, List<Question> questions,
			List<Vulnerability> vulnerabilities, List<SRADocument> documents) {
		this.sectionId = sectionId;
		this.sectionTitle = sectionTitle;
		this.questions = questions;
		// The ids "V" + sectionId and "S" + sectionId keep these actions apart from the question
		// ids.
		this.vulnerabilities = new VulnerabilityWrapper("V" + sectionId, vulnerabilities);
		// The summary keeps this same list object. refreshPath only clears and refills it, so the
		// summary always sees the current path.
		this.summary = new SectionSummary("S" + sectionId, sectionId, path, documents);
		// A survey section needs at least one question, because get(0) throws on an empty list.
		this.start = questions.get(0);
		this.current = start;
		refreshPath();
	}

	public ActionFlow(Action screen) {
		this.sectionId = null;
		this.sectionTitle = null;
		this.questions = null;
		this.vulnerabilities = null;
		this.summary = null;
		this.start = screen;
		this.current = screen;
	}

	public boolean isSurveySection() {
		return questions != null;
	}

	/**
	 * The action type of the first action: "Survey" for a survey section, else the type of the
	 * screen, e.g. "AssetWrapper".
	 */
	public String getSectionType() {
		return start.getActionType();
	}

	public Action getStartingActionForPresentation() {
		return start;
	}

	public String getSectionId() {
		return sectionId;
	}

	public String getSectionTitle() {
		return sectionTitle;
	}

	/**
	 * Where the user is, or resumes, in this section.
	 */
	public Action getCurrentAction() {
		return current;
	}

	/**
	 * Steps forward and returns the new position, or null at the end of the section. An
	 * unanswered question is returned again.
	 */
	public Action next() {
		if (questions == null || current == summary) {
			return null;
		}
		// Answers may have changed since the last move, so the path is rebuilt before it is
		// searched.
		refreshPath();
		if (current == vulnerabilities) {
			// Marking the vulnerabilities passed lets toEnd go straight to the summary later.
			vulnerabilities.setDone(true);
			return moveTo(summary);
		}
		if (!current.isDone()) {
			return current;
		}
		int index = path.indexOf(current);
		// The index is -1 when an earlier answer has changed and the current question is no longer
		// on the path. The flow then leaves the questions.
		if (index >= 0 && index + 1 < path.size()) {
			path.get(index + 1).setPreviousAction(current);
			return moveTo(path.get(index + 1));
		}
		return moveTo(endOfQuestions());
	}

	/**
	 * Steps back along the path and returns the new position, or null at the first action.
	 */
	public Action previous() {
		if (questions == null) {
			return null;
		}
		refreshPath();
		if (current == summary) {
			// This mirrors endOfQuestions, so stepping back from the summary skips vulnerabilities
			// the section does not have.
			return moveTo(vulnerabilities.getTotVulnerabilities() > 0 ? vulnerabilities : lastOnPath());
		}
		if (current == vulnerabilities) {
			return moveTo(lastOnPath());
		}
		int index = path.indexOf(current);
		// Both the first question (index 0) and a question off the path (-1) return null.
		// Assessment then moves to the previous section.
		return (index > 0) ? moveTo(path.get(index - 1)) : null;
	}

	public Action toStart() {
		return moveTo(start);
	}

	/**
	 * Moves to the end of the section as far as the answers allow: the first unanswered question
	 * on the path, else the vulnerabilities while they were not passed, else the summary.
	 */
	public Action toEnd() {
		if (questions == null) {
			return current;
		}
		refreshPath();
		if (!lastOnPath().isDone()) {
			return moveTo(lastOnPath());
		}
		return moveTo(vulnerabilities.isDone() ? summary : endOfQuestions());
	}

	/**
	 * A survey section is complete when every question on the answer path is answered and the
	 * section summary has been reached.
	 */
	public boolean isComplete() {
		if (questions == null) {
			return false;
		}
		refreshPath();
		return lastOnPath().isDone() && summary.isDone();
	}

	/**
	 * All actions of the section: the questions, vulnerabilities and summary, or the one screen.
	 */
	public List<Action> getActions() {
		List<Action> actions = new ArrayList<>();
		if (questions == null) {
			actions.add(start);
		} else {
			actions.addAll(questions);
			actions.add(vulnerabilities);
			actions.add(summary);
		}
		return actions;
	}

	/**
	 * Result of a complete section (null otherwise): every answered question on the path, those
	 * answered with a score above 0 for review, the selected vulnerabilities and their threats
	 * counted by level, and the review data of the section summary.
	 */
	public SectionRiskAnalysis getDetailedRiskAnalysis() {
		if (!isComplete()) {
			return null;
		}
		SectionRiskAnalysis analysis = new SectionRiskAnalysis(sectionId, sectionTitle);
		for (Question q : path) {
			QADetail detail = new QADetail(q);
			analysis.getQaDetails().add(detail);
			// Only questions answered with a score above 0 count toward the areas for review.
			if (q.getScore() > 0) {
				analysis.getQaReviewDetails().add(detail);
			}
		}
		int critical = 0, high = 0, medium = 0, low = 0;
		for (Vulnerability v : vulnerabilities.getVulnerabilities()) {
			if (!v.isSelected()) {
				continue;
			}
			analysis.getSelectedVulnerabilities().add(v);
			for (Threat t : v.getThreats()) {
				String level = t.getThreatLevel();
				if ("Critical".equals(level)) {
					critical++;
				} else if ("High".equals(level)) {
					high++;
				} else if ("Moderate".equals(level) || "Medium".equals(level)) {
					medium++;
				} else if ("Low".equals(level)) {
					low++;
				}
			}
		}
		analysis.setNumCritical(critical);
		analysis.setNumHigh(high);
		analysis.setNumMedium(medium);
		analysis.setNumLow(low);
		int review = analysis.getQaReviewDetails().size();
		int total = analysis.getQaDetails().size();
		analysis.setNumRiskScore(review);
		analysis.setTotalQuestions(total);
		// Integer division truncates, so 2 of 3 questions for review gives 66.
		analysis.setPercentRiskScore(total > 0 ? review * 100 / total : 0);
		analysis.setNumVulnerabilities(vulnerabilities.getNumVulnerabilities());
		analysis.setTotVulnerabilities(vulnerabilities.getTotVulnerabilities());
		analysis.setComments(summary.getComments());
		analysis.setCommentsUserId(summary.getCommentsUserId());
		analysis.setReviewByUser(summary.getReviewByUser());
		analysis.setReviewDate(summary.getReviewDate());
		return analysis;
	}

	public SectionRiskAnalysis getRiskAssessmentReportAnalysis() {
		return getDetailedRiskAnalysis();
	}

	private Action moveTo(Action action) {
		current = action;
		if (action == summary) {
			// Reaching the summary is what makes summary.isDone true, and isComplete requires
			// that.
			summary.setDone(true);
		}
		refreshPath();
		return action;
	}

	/**
	 * The vulnerabilities, or the summary when the section has none.
	 */
	private Action endOfQuestions() {
		return (vulnerabilities.getTotVulnerabilities() > 0) ? vulnerabilities : summary;
	}

	private Question lastOnPath() {
		// The path is never empty after refreshPath, because the first question is always added.
		return path.get(path.size() - 1);
	}

	/**
	 * Walks from the first question along the answers: the path ends at an unanswered question,
	 * at an answer whose consequence is not a question of this section, or where it would repeat
	 * a question.
	 */
	private void refreshPath() {
		path.clear();
		Question q = questions.get(0);
		// The contains check stops a cycle of consequences from looping forever.
		while (q != null && !path.contains(q)) {
			path.add(q);
			q = q.isDone() ? find(q.getNextActionId()) : null;
		}
	}

	private Question find(String id) {
		for (Question q : questions) {
			if (q.getId().equals(id)) {
				return q;
			}
		}
		return null;
	}
}
