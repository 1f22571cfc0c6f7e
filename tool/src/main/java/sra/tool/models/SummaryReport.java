package sra.tool.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sra.tool.survey.ActionFlow;

/**
 * Dashboard report: the figures of the detailed report over the survey sections that have an
 * analysis; sections without one are left out.
 */
public class SummaryReport extends Action implements Serializable {

	private static final long serialVersionUID = -2389515317170452266L;

	private List<ActionFlow> sections;

	public SummaryReport(List<ActionFlow> sections) {
		// Fixed action id, distinct from RiskReport's 99995.
		super("99994");
		this.sections = sections;
	}

	/**
	 * Builds new figures on every call and changes nothing. Percentages are rounded down; the risk
	 * percent is -1 with no questions and the vulnerable percent 0 with no vulnerabilities.
	 */
	public SummaryRiskAnalysis getSummaryReportData() {
		int totalNumRiskScore = 0;
		int totalNumQuestions = 0;
		int totalVulnerabilitiesSelected = 0;
		int totalVulnerabilities = 0;
		List<SectionRiskAnalysis> sectionRisk = new ArrayList<>();
		SummaryRiskAnalysis sa = new SummaryRiskAnalysis();

		for (ActionFlow section : sections) {
			if (section.isSurveySection()) {
				// Uses the detailed analysis and leaves threat ratings alone, unlike RiskReport.
				SectionRiskAnalysis sra1 = section.getDetailedRiskAnalysis();
				if (sra1 != null) {
					totalNumRiskScore += sra1.getNumRiskScore();
					totalNumQuestions += sra1.getTotalQuestions();
					totalVulnerabilitiesSelected += sra1.getNumVulnerabilities();
					totalVulnerabilities += sra1.getTotVulnerabilities();
					sectionRisk.add(sra1);
				}
			}
		}

		// The four severity counts and the content version are never set here, so they stay 0 and
		// empty.
		sa.setAreasForReview(totalNumRiskScore);
		sa.setNumVulnerabilities(totalVulnerabilitiesSelected);
		// For example, a risk score of 12 over 48 questions gives 25.
		sa.setPercentRiskScore(totalNumQuestions > 0 ? totalNumRiskScore * 100 / totalNumQuestions : -1);
		if (totalVulnerabilities > 0) {
			// For example, 5 of 20 gives 25. Otherwise the value keeps its default of 0.
			sa.setPercentVulnerable(totalVulnerabilitiesSelected * 100 / totalVulnerabilities);
		}
		sa.setSectionRiskAnalyses(sectionRisk);
		return sa;
	}
}
