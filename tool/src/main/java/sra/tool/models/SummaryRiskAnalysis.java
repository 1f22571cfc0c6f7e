/*
 * Holds the report data for the whole assessment. SummaryReport.getSummaryReportData fills the
 * section list, areasForReview, numVulnerabilities and both percentages, and Report.generatePDF
 * reads the object to build the risk or detailed PDF. The list setters keep the caller's list
 * itself, so later changes to that list show here.
 */
package sra.tool.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Risk figures of the whole assessment, as the reports show them. Lists are never null by default.
 */
public class SummaryRiskAnalysis implements Serializable {

	private static final long serialVersionUID = -7359461820563112907L;

	/**
	 * Report passes this to the stylesheet as a parameter and skips null parameters, so a null
	 * value leaves it unset there.
	 */
	private String contentVersion = "";
	private List<SectionRiskAnalysis> sectionRiskAnalyses = new ArrayList<>();
	/**
	 * getSummaryReportData leaves all four severity counts at 0; Report passes them to the
	 * stylesheet as they stand.
	 */
	private int numCritical = 0;
	private int numHigh = 0;
	private int numMedium = 0;
	private int numLow = 0;
	/**
	 * Report copies each practice, asset and vendor into the XML, formatting the practice phone
	 * and fax numbers on the way.
	 */
	private List<PracticeInformation> practices = new ArrayList<>();
	private List<Asset> assets = new ArrayList<>();
	private List<Vendor> vendors = new ArrayList<>();
	/**
	 * Sum of the sections' numRiskScore values.
	 */
	private int areasForReview = 0;
	private int numVulnerabilities = 0;
	/**
	 * Rounded down. For example, 7 risk points over 30 questions give 700 / 30 = 23.
	 */
	private int percentRiskScore = 0;
	/**
	 * Stays 0 when no section lists any vulnerabilities, because getSummaryReportData then never
	 * sets it.
	 */
	private int percentVulnerable = 0;

	public SummaryRiskAnalysis() {
	}

	public String getContentVersion() {
		return contentVersion;
	}

	public void setContentVersion(String contentVersion) {
		this.contentVersion = contentVersion;
	}

	public List<SectionRiskAnalysis> getSectionRiskAnalyses() {
		return sectionRiskAnalyses;
	}

	public void setSectionRiskAnalyses(List<SectionRiskAnalysis> sectionRiskAnalyses) {
		this.sectionRiskAnalyses = sectionRiskAnalyses;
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

	public List<PracticeInformation> getPractices() {
		return practices;
	}

	public void setPractices(List<PracticeInformation> practices) {
		this.practices = practices;
	}

	public List<Asset> getAssets() {
		return assets;
	}

	public void setAssets(List<Asset> assets) {
		this.assets = assets;
	}

	public List<Vendor> getVendors() {
		return vendors;
	}

	public void setVendors(List<Vendor> vendors) {
		this.vendors = vendors;
	}

	public int getAreasForReview() {
		return areasForReview;
	}

	public void setAreasForReview(int areasForReview) {
		this.areasForReview = areasForReview;
	}

	public int getNumVulnerabilities() {
		return numVulnerabilities;
	}

	public void setNumVulnerabilities(int numVulnerabilities) {
		this.numVulnerabilities = numVulnerabilities;
	}

	public int getPercentRiskScore() {
		return percentRiskScore;
	}

	public void setPercentRiskScore(int percentRiskScore) {
		this.percentRiskScore = percentRiskScore;
	}

	public int getPercentVulnerable() {
		return percentVulnerable;
	}

	public void setPercentVulnerable(int percentVulnerable) {
		this.percentVulnerable = percentVulnerable;
	}
}
