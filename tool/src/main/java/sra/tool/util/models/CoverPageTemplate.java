/*
 * Holds the five text values of the Excel cover sheet, filled one at a time through the setters
 * and read back through the matching getters. Every field is null until its setter runs.
 */
package sra.tool.util.models;

/**
 * Values of the cover sheet of the Excel export.
 */
public class CoverPageTemplate {
	/**
	 * The fields are package-private, so other classes in this package can read or set them
	 * directly without going through the accessors.
	 */
	String reportTitle;
	String practiceName;
	String reportDate;
	String appVersion;
	String contentVersion;

	public CoverPageTemplate() {
	}

	public String getReportTitle() {
		return reportTitle;
	}

	public void setReportTitle(String reportTitle) {
		this.reportTitle = reportTitle;
	}

	public String getPracticeName() {
		return practiceName;
	}

	public void setPracticeName(String practiceName) {
		this.practiceName = practiceName;
	}

	public String getReportDate() {
		return reportDate;
	}

	public void setReportDate(String reportDate) {
		this.reportDate = reportDate;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getContentVersion() {
		return contentVersion;
	}

	public void setContentVersion(String contentVersion) {
		this.contentVersion = contentVersion;
	}
}
