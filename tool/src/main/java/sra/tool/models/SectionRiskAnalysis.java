/*
 * Holds one section's figures and answer details for the risk and detailed reports. SummaryReport
 * adds up numRiskScore, totalQuestions, numVulnerabilities and totVulnerabilities over all
 * sections, and Report copies each field into the report XML. The three lists have no setters, so
 * callers fill them through the getters, which return the live lists.
 */
package sra.tool.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Risk result of one survey section. Lists are never null by default; reviewByUser stays null
 * until the section has been reviewed.
 */
public class SectionRiskAnalysis implements Serializable {

	private static final long serialVersionUID = 5903120776631590384L;

	private String sectionId = "";
	private String sectionTitle = "";
	/**
	 * Report writes each entry together with its threats and their threat levels.
	 */
	private List<Vulnerability> selectedVulnerabilities = new ArrayList<>();
	/**
	 * Every answered question in the section; the detailed report prints this list.
	 */
	private List<QADetail> qaDetails = new ArrayList<>();
	/**
	 * Questions that need review; the risk report, and any report type other than detailed, prints
	 * this list.
	 */
	private List<QADetail> qaReviewDetails = new ArrayList<>();
	private int numCritical = 0;
	private int numHigh = 0;
	private int numMedium = 0;
	private int numLow = 0;
	/**
	 * Summed over sections into the assessment's areasForReview, and used as the numerator of its
	 * percent risk score.
	 */
	private int numRiskScore = 0;
	/**
	 * Summed into the denominator of the overall percent risk score. For example, risk scores 4
	 * and 2 over 10 and 20 questions give 6 * 100 / 30 = 20.
	 */
	private int totalQuestions = 0;
	private int numVulnerabilities = 0;
	/**
	 * Summed into the denominator of the percent vulnerable. For example, sections with 3 of 10
	 * and 2 of 5 give 5 * 100 / 15 = 33, rounded down.
	 */
	private int totVulnerabilities = 0;
	/**
	 * Stored as set; nothing in this class derives it from the counts.
	 */
	private int percentRiskScore = 0;
	private String comments = "";
	private String commentsUserId = "";
	private String reviewByUser = null;
	/**
	 * Report formats it as month-day-year with time and zone; a null date passes on as a missing
	 * value.
	 */
	private Date reviewDate = null;

	/**
	 * The id and title are fixed here; no setter changes them.
	 */
	public SectionRiskAnalysis(String sectionId, String sectionTitle) {
		this.sectionId = sectionId;
		this.sectionTitle = sectionTitle;
	}

	public String getSectionId() {
		return sectionId;
	}

	public String getSectionTitle() {
		return sectionTitle;
	}

	public List<Vulnerability> getSelectedVulnerabilities() {
		return selectedVulnerabilities;
	}

	public List<QADetail> getQaDetails() {
		return qaDetails;
	}

	public List<QADetail> getQaReviewDetails() {
		return qaReviewDetails;
	}

	public int getNumCritical() {
		return numCritical;
	}

	public void setNumCritical(int numCritical) {
		this.numCritical = numCritical;
	}

	public int getNumHigh() {
		return numHigh;
	}

	public void setNumHigh(int numHigh) {
		this.numHigh = numHigh;
	}

	public int getNumMedium() {
		return numMedium;
	}

	public void setNumMedium(int numMedium) {
		this.numMedium = numMedium;
	}

	public int getNumLow() {
		return numLow;
	}

	public void setNumLow(int numLow) {
		this.numLow = numLow;
	}

	public int getNumRiskScore() {
		return numRiskScore;
	}

	public void setNumRiskScore(int numRiskScore) {
		this.numRiskScore = numRiskScore;
	}

	public int getTotalQuestions() {
		return totalQuestions;
	}

	public void setTotalQuestions(int totalQuestions) {
		this.totalQuestions = totalQuestions;
	}

	public int getNumVulnerabilities() {
		return numVulnerabilities;
	}

	public void setNumVulnerabilities(int numVulnerabilities) {
		this.numVulnerabilities = numVulnerabilities;
	}

	public int getTotVulnerabilities() {
		return totVulnerabilities;
	}

	public void setTotVulnerabilities(int totVulnerabilities) {
		this.totVulnerabilities = totVulnerabilities;
	}

	public int getPercentRiskScore() {
		return percentRiskScore;
	}

	public void setPercentRiskScore(int percentRiskScore) {
		this.percentRiskScore = percentRiskScore;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getCommentsUserId() {
		return commentsUserId;
	}

	public void setCommentsUserId(String commentsUserId) {
		this.commentsUserId = commentsUserId;
	}

	public String getReviewByUser() {
		return reviewByUser;
	}

	public void setReviewByUser(String reviewByUser) {
		this.reviewByUser = reviewByUser;
	}

	public Date getReviewDate() {
		return reviewDate;
	}

	public void setReviewDate(Date reviewDate) {
		this.reviewDate = reviewDate;
	}
}
