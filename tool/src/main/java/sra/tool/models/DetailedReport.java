/*
 * Report step with id 99995 that gathers results from the assessment's sections into one
 * SummaryRiskAnalysis, then prints it to a PDF. Survey sections add their section analyses and
 * counts; practice, asset and vendor sections supply their lists. getDetailedReportReportData must
 * run before printDetailedReport, which does nothing while the summary is null.
 */
package sra.tool.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sra.tool.report.Report;
import sra.tool.survey.ActionFlow;
import sra.tool.views.SRAApplication;

public class DetailedReport extends Action implements Serializable {
	
	private List<ActionFlow> sections;	
	private SummaryRiskAnalysis sa = null;
	
    private DetailedReport() {
       super("99995");
    }
    
    public DetailedReport(List<ActionFlow> sections) {
    	this();
    	this.sections = sections;
    }
    
    public SummaryRiskAnalysis getDetailedReportReportData() {
    	int totalNumRiskScore=0;
    	int totalNumQuestions=0;
    	int totalVulnerabilitiesSelected = 0;
    	int totalVulnerabilities=0;
    	List<SectionRiskAnalysis> sectionRisk = new ArrayList<SectionRiskAnalysis>();
    	sa = new SummaryRiskAnalysis();
        // Needs an open survey client; a null content version is reported as "N/A".
        sa.setContentVersion(SRAApplication.INSTANCE.getSurveyClientUI().assessment.getVersion()==null?"N/A":SRAApplication.INSTANCE.getSurveyClientUI().assessment.getVersion().toString());
    	
    	for (ActionFlow section : sections) {
    		
    		if (section.isSurveySection()) {
    			
    			SectionRiskAnalysis sra1 = section.getDetailedRiskAnalysis();
    			// One survey section without an analysis makes the whole method return null.
    			if (sra1==null) {
    				return null;
    			}
    			// Turn the selected impact and likelihood choices back into their indices
    			for (Vulnerability v: sra1.getSelectedVulnerabilities()) {
    				for (Threat t: v.getThreats()) {
	    				t.setImpact(t.getImpactChoices().indexOf(t.getImpact()));
	    				t.setLikelihood(t.getLikelihoodChoices().indexOf(t.getLikelihood()));
    				}
    			}
    	    	if (sra1!=null) {
    	    		totalNumRiskScore += sra1.getNumRiskScore();
    	    		totalNumQuestions += sra1.getTotalQuestions();
    	    		totalVulnerabilitiesSelected += sra1.getNumVulnerabilities();
    	    		totalVulnerabilities += sra1.getTotVulnerabilities();
    				sectionRisk.add(sra1);
    	    	}
    			
    		} else if (section.getSectionType().equals("PracticeInformationWrapper")) {
    			sa.setPractices(((PracticeInformationWrapper)section.getStartingActionForPresentation()).getPractices());
    		} else if (section.getSectionType().equals("AssetWrapper")) {
    			sa.setAssets(((AssetWrapper) section.getStartingActionForPresentation()).getAssets());
    		} else if (section.getSectionType().equals("VendorWrapper")) {
    			sa.setVendors(((VendorWrapper) section.getStartingActionForPresentation()).getVendors());
    		}
    		
    	}
    	
    	sa.setAreasForReview(totalNumRiskScore);
    	sa.setNumVulnerabilities(totalVulnerabilitiesSelected);
    	
    	// Integer division rounds down: 7 review areas out of 30 questions gives 700 / 30 = 23.
    	// With no questions, -1 marks the score as unavailable.
    	if (totalNumQuestions>0) {
    		sa.setPercentRiskScore(totalNumRiskScore*100/totalNumQuestions);
    	} else {
    		sa.setPercentRiskScore(-1);
    	}
    	// With no vulnerabilities in total, the percent vulnerable is left unset.
    	if (totalVulnerabilities>0) {
    		sa.setPercentVulnerable(totalVulnerabilitiesSelected*100/totalVulnerabilities);
    	}
    	
    	sa.setSectionRiskAnalyses(sectionRisk);
        return sa;
    }    

    public void printDetailedReport(String fileName) {
    	if (sa!=null) {
			Report report = new Report();				
			// Risk is recomputed for each asset first, because edits made after its last setRisk
			// call would leave it stale.
			for (Asset a: sa.getAssets()) {
				a.setRisk();
			}
			report.generatePDF(sa,fileName,"detailed");
    	}      	
    }

	public boolean isDone() {		
		return true;
	}
    
    public String getActionType() {
    	return "DetailedReport";
    }

}
