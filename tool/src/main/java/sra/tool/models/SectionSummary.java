package sra.tool.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sra.tool.survey.UserManager;
import sra.tool.util.AssessmentUtil;

/**
 * End-of-section step: answered questions split into areas of success (score 0) and areas for
 * review (score above 0), section comments, the review stamp and the section's documents. The
 * documents live in the assessment-wide shared list, tagged with this section's id.
 */
public class SectionSummary extends Action implements Serializable {

	private static final long serialVersionUID = 8169530287615420441L;

	private final String sectionId;
	private final List<Question> questions;
	private final List<SRADocument> documents;
	private String comments = "";
	private String commentsUserId = "";
	private String reviewByUser = null;
	private Date reviewDate = null;
	private int percentSuccess = 0;
	private int percentReview = 0;

	/**
	 * questions is kept by reference, so the summary always reflects the current answers;
	 * documents is the shared document list of the assessment.
	 */
	public SectionSummary(String id, String sectionId, List<Question> questions, List<SRADocument> documents) {
		super(id);
		this.sectionId = sectionId;
		// A null list gives an empty summary, and both percentages come out 0.
		this.questions = (questions == null) ? new ArrayList<>() : questions;
		// A null list gives a private list that is not shared with the assessment.
		this.documents = (documents == null) ? new ArrayList<>() : documents;
	}

	/**
	 * Answered questions whose answer scores 0.
	 */
	public List<Question> getCompliantQandA() {
		List<Question> result = new ArrayList<>();
		for (Question q : questions) {
			// Unanswered questions are in neither list and do not count toward the percentages.
			if (q.getAnswer() != null && q.getScore() == 0)
				result.add(q);
		}
		return result;
	}

	/**
	 * Answered questions whose answer scores above 0.
	 */
	public List<Question> getNonCompliantQandA() {
		List<Question> result = new ArrayList<>();
		for (Question q : questions) {
			if (q.getAnswer() != null && q.getScore() > 0)
				result.add(q);
		}
		return result;
	}

	/**
	 * Success is the share of compliant answers; review is the rest, so both add up to 100
	 * (0 and 0 with no answers).
	 */
	public void computePercentages() {
		// The getters return the result of the last call to this method and stay 0 until it runs.
		int success = getCompliantQandA().size();
		int total = success + getNonCompliantQandA().size();
		if (total == 0) {
			percentSuccess = 0;
			percentReview = 0;
		} else {
			// Integer division rounds down, so review takes the remainder. For example, 3 of 7
			// gives 42 success and 58 review.
			percentSuccess = success * 100 / total;
			percentReview = 100 - percentSuccess;
		}
	}

	public int getPercentSuccess() {
		return percentSuccess;
	}

	public int getPercentReview() {
		return percentReview;
	}

	public String getComments() {
		return comments;
	}

	/**
	 * Also records the logged-in user as the author of the comments.
	 */
	public void setComments(String comments) {
		this.comments = (comments == null) ? "" : comments;
		// With no logged-in user, the author is recorded as empty.
		User user = UserManager.getInstance().getCurrentUser();
		this.commentsUserId = (user == null) ? "" : user.getName();
	}

	public String getCommentsUserId() {
		return commentsUserId;
	}

	public Date getReviewDate() {
		return reviewDate;
	}

	public void setReviewDate(Date reviewDate) {
		this.reviewDate = reviewDate;
	}

	public String getReviewByUser() {
		return reviewByUser;
	}

	public void setReviewByUser(String reviewByUser) {
		this.reviewByUser = reviewByUser;
	}

	/**
	 * A new list of the shared documents tagged with this section's id.
	 */
	public List<SRADocument> getSectionDocuments() {
		List<SRADocument> result = new ArrayList<>();
		for (SRADocument d : documents) {
			// Each document's section must not be null, since equals is called on it.
			if (d.getSection().equals(sectionId))
				result.add(d);
		}
		return result;
	}

	public String getNewDocumentUniqueId() {
		// Computed over the whole shared list, not only this section's documents.
		return AssessmentUtil.getNextUniqueId(documents);
	}

	public void addEditDocument(SRADocument d) {
		// Changes the shared list, so other sections holding the same list see the change.
		AssessmentUtil.addEditDocument(documents, d);
	}
}
