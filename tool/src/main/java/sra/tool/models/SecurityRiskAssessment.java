package sra.tool.models;

/**
 * Placeholder held by the early prototype root screen; it carries no data.
 */
public class SecurityRiskAssessment {

	/**
	 * There are no fields to set up.
	 */
	public SecurityRiskAssessment() {
	}
}
