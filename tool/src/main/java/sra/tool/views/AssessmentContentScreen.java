/*
 * Concrete screen class that adds nothing to AssessmentContentScreenBase.
 */
package sra.tool.views;

public class AssessmentContentScreen extends AssessmentContentScreenBase {}
