/*
 * A step in the action flow that gathers the per-section risk analyses of the survey sections into
 * a summary holding totals for each risk level and the assessment content version, and can render
 * that summary as a PDF. Each call to getRiskReportData rebuilds the summary from the current
 * sections and also rewrites impact and likelihood on the selected threats in place.
 */
package sra.tool.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sra.tool.report.Report;
import sra.tool.survey.ActionFlow;
import sra.tool.views.SRAApplication;

public class RiskReport extends Action implements Serializable{

	private List<ActionFlow> sections;
    
    private static final long serialVersionUID = -4228608392547028503L;



    private RiskReport() {
        super("99995");
        
    }
    
    /**
     * Sections must be non-null before getRiskReportData is called; only printRiskReport checks
     * for null.
     */
    public RiskReport(List<ActionFlow> sections) {
    	this();
    	this.sections = sections;
    }
    
    public SummaryRiskAnalysis getRiskReportData(){
    	SummaryRiskAnalysis sa = new SummaryRiskAnalysis();
    	int numCritical = 0;
    	int numHigh = 0;
    	int numMedium = 0;
    	int numLow = 0;
    	List<SectionRiskAnalysis> sectionRisk = new ArrayList<SectionRiskAnalysis>();
    	String contentVersion = SRAApplication.INSTANCE.getSurveyClientUI()==null || SRAApplication.INSTANCE.getSurveyClientUI().assessment.getVersion()==null?"N/A":SRAApplication.INSTANCE.getSurveyClientUI().assessment.getVersion().toString();
    	for (ActionFlow section : sections){
    		// Only survey sections with a non-null analysis contribute to the list and to the
    		// totals.
    		if(section.isSurveySection()){
    			SectionRiskAnalysis sra1 = section.getRiskAssessmentReportAnalysis();
    			if(sra1 != null){
    				for(Vulnerability v : sra1.getSelectedVulnerabilities()){
    					for(Threat t: v.getThreats()){
    						// Replaces the impact and likelihood with the position of the current
    						// value in the matching choices list, or -1 if that value is not in
    						// the list.
    						t.setImpact(t.getImpactChoices().indexOf(t.getImpact()));
    						t.setLikelihood(t.getLikelihoodChoices().indexOf(t.getLikelihood()));	
    					}
    				}
    				sectionRisk.add(sra1);
    				// Totals are plain sums across sections: two sections with 1 and 2 critical
    				// findings give 3.
    				numCritical +=sra1.getNumCritical();
    				numHigh += sra1.getNumHigh();
    				numMedium += sra1.getNumMedium();
    				numLow += sra1.getNumLow();
    			}
    		}
    	}
    	sa.setSectionRiskAnalyses(sectionRisk);
    	sa.setNumCritical(numCritical);
    	sa.setNumHigh(numHigh);
    	sa.setNumMedium(numMedium);
    	sa.setNumLow(numLow);
    	// "N/A" when there is no survey client UI or its assessment has no version.
    	sa.setContentVersion(SRAApplication.INSTANCE.getSurveyClientUI()==null || SRAApplication.INSTANCE.getSurveyClientUI().assessment.getVersion()==null?"N/A":SRAApplication.INSTANCE.getSurveyClientUI().assessment.getVersion().toString());
    	System.out.println("Inside getRiskReportData");
    	System.out.println("Num sections : "+sa.getSectionRiskAnalyses().size());
    	System.out.println("Num Critical : "+sa.getNumCritical());
    	System.out.println("Num High : "+sa.getNumHigh());
    	System.out.println("Num Medium : "+sa.getNumMedium());
    	System.out.println("Num Low : "+sa.getNumLow());
    	System.out.println("Content Version : "+sa.getContentVersion());
    	return sa;
    }

    public void printRiskReport(String fileName) {
    	if(sections != null){
    		new Report().generatePDF(getRiskReportData(), fileName, "risk");
    	}
    }
    
    @Override
    public boolean isDone(){
        // Needs no user input, so the flow treats this step as complete at once.
        return true;
    }

	@Override
	public String getActionType() {
		
		return "RiskAssessmentReport";
	}
    
	

    
}
