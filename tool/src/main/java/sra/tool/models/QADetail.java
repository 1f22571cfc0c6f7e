package sra.tool.models;

import java.io.Serializable;
import java.util.Date;

/**
 * Report-ready record of one question and its answer. No field is null; the answer text is the
 * exact text of the chosen answer.
 */
public class QADetail implements Serializable {

	/**
	 * Changing this makes previously serialized records unreadable.
	 */
	private static final long serialVersionUID = -6651024932078146453L;

	private String questionNumber = "";
	private String questionText = "";
	private String answerText = "";
	private String education = "";
	private String explanation = "";
	private String compliance = "";
	private String guidance = "";
	private String userName = "";
	private Date auditDate = null;
	private String notes = "";

	/**
	 * Copies the question, its chosen answer (none gives empty texts) and its audit information.
	 * The compliance text is the cited standard followed by its status, e.g.
	 * "164.308(a)(1)(ii)(A) Required".
	 */
	public QADetail(Question q) {
		Answer a = q.getAnswer();
		this.questionNumber = text(q.getId());
		this.questionText = text(q.getText());
		this.explanation = text(q.getExplanation());
		// If both parts are missing, trim leaves an empty string rather than a single space.
		this.compliance = (text(q.getStandardNumber()) + " " + text(q.getStandardComplianceStatus())).trim();
		if (a != null) {
			this.answerText = text(a.getText());
			// Education and guidance are both copied from the answer's guidance text.
			this.education = text(a.getGuidance());
			this.guidance = text(a.getGuidance());
		}
		if (q.getResponsibleUser() != null) {
			this.userName = text(q.getResponsibleUser().getName());
		}
		// Without an audit date, the time this record is built is used.
		this.auditDate = (q.getAuditDate() == null) ? new Date() : q.getAuditDate();
		// Question.getNotes turns null into "", so notes is never null.
		this.notes = q.getNotes();
	}

	private static String text(String s) {
		return (s == null) ? "" : s;
	}

	public String getQuestionNumber() {
		return questionNumber;
	}

	public String getQuestionText() {
		return questionText;
	}

	public String getAnswerText() {
		return answerText;
	}

	public String getEducation() {
		return education;
	}

	/**
	 * The references of the question (HIPAA, NIST CSF, HICP citations).
	 */
	public String getExplanation() {
		return explanation;
	}

	public String getCompliance() {
		return compliance;
	}

	public String getGuidance() {
		return guidance;
	}

	public String getUserName() {
		return userName;
	}

	public Date getAuditDate() {
		return auditDate;
	}

	public String getNotes() {
		return notes;
	}
}
