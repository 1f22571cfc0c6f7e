package sra.tool.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sra.tool.models.Asset;
import sra.tool.models.DetailedReport;
import sra.tool.models.PracticeInformation;
import sra.tool.models.QADetail;
import sra.tool.models.SectionRiskAnalysis;
import sra.tool.models.SummaryRiskAnalysis;
import sra.tool.models.Threat;
import sra.tool.models.Vendor;
import sra.tool.models.Vulnerability;
import sra.tool.util.models.CoverPageTemplate;
import sra.tool.util.models.ExcelRowAssetTemplate;
import sra.tool.util.models.ExcelRowTemplate;
import sra.tool.util.models.SectionTemplate;
import sra.tool.views.SRAApplication;

/**
 * 
 * This class is used to export a detailed report in Excel format.
 *
 */
public class ReportExportHelper {
	
	DetailedReport report; // record of all detailed report data
	SummaryRiskAnalysis riskAnalysis; // main object reference, contains key data for report export
	List<SectionRiskAnalysis> sectionRiskAnalyses; // reference to all of our section analyses
	CoverPageTemplate coverPageTemplate; // template for cover page
	/**
	 * Set as a side effect of prepareForExport, not directly by the constructor; holds only
	 * practice, asset and vendor rows, never section rows.
	 */
	SectionTemplate introTemplate; // template for intro page
	/**
	 * Filled by prepareForExport with one template per section analysis, in the order
	 * getSectionRiskAnalyses() returns them.
	 */
	ArrayList<SectionTemplate> templatesForExport; // one template per section page
	
	String outputFile; // absolute path of the output file
	
	/* CONSTRUCTORS */
	public ReportExportHelper(DetailedReport report) { 
		
		this(report, report.getDetailedReportReportData(), new File("C:\\Users\\user\\sra-workspace\\SRA_Tool\\target/report_mockup_template_output.xlsx")); 
	
	}
	
	
	/**
	 * Uses the report's own summary data; the main constructor turns the output path into an
	 * absolute one.
	 */
	public ReportExportHelper(DetailedReport report, File outputFile) {
		
		this(report, report.getDetailedReportReportData(), outputFile); 
	
	}
	
	/**
	 * Order matters here: riskAnalysis and sectionRiskAnalyses must be assigned before
	 * prepareForExport runs, because it reads both and also assigns introTemplate. All rows are
	 * built as strings at construction, so later changes to the report are not seen by export().
	 */
	public ReportExportHelper(DetailedReport report, 
								SummaryRiskAnalysis riskAnalysis, 
								File outputFile) {
		
		// declare and initialize our detailed report field
		this.report = report;
		
        // pulled from SurveyClientUI
        coverPageTemplate = new CoverPageTemplate(); 
        // The content version falls back to "N/A" when the assessment has no version; JxlsService
        // works it out and sets it again at export time.
        String sContentVersion = (SRAApplication.INSTANCE.getSurveyClientUI().assessment.getVersion() == null) 
    									? "N/A"
    									: SRAApplication.INSTANCE.getSurveyClientUI().assessment.getVersion().toString();        
        coverPageTemplate.setAppVersion("3.7"); 
        coverPageTemplate.setContentVersion(sContentVersion);
        
		// declare and initialize our main reference
		this.riskAnalysis = riskAnalysis;
		
		// declare and initialize our section risk analysis list
		sectionRiskAnalyses = riskAnalysis.getSectionRiskAnalyses();
		
		// declare and initialize our templatesForExport arraylist
		templatesForExport = prepareForExport();
		
		// output path 
		this.outputFile = outputFile.getAbsolutePath();
	
	}
	
	/* EXPORT */
	public void export() throws IOException {
		
		ExcelExportDriver.exportDetailedReportAsExcelDocument(coverPageTemplate, introTemplate, templatesForExport, "report_mockup_template.xlsx", outputFile);
		
	}
	
	/* Method for preparing for export, called within our constructor */
	private ArrayList<SectionTemplate> prepareForExport() {
		
		// ArrayList for all of our SectionTemplates to live
		ArrayList<SectionTemplate> sectionTemplates = new ArrayList<SectionTemplate>();
		
		// for each section in our risk analysis
		for (SectionRiskAnalysis section : sectionRiskAnalyses) {
			
			// declare and initialize reference to our SectionTemplate object
			SectionTemplate sectionTemplate = new SectionTemplate();
			
			// lists of each key component of a section to add rows
			ArrayList<ExcelRowTemplate> header = new ArrayList<>();
			// Each vulnerability row has its text in column one and is followed directly by its
			// own threat rows, which use columns two and three.
			ArrayList<ExcelRowTemplate> tandv = new ArrayList<>();
			ArrayList<ExcelRowTemplate> questions = new ArrayList<>();
			
			// for what should be the first row in our section... section info: id, title, risk score
			ExcelRowTemplate sectionHeader = new ExcelRowTemplate(Arrays.asList("Section " + section.getSectionId(), section.getSectionTitle(), "", "", "Risk Score: " + section.getPercentRiskScore() + "%"));
			
			// add our objects
			header.add(sectionHeader);
			
			//for our threats and vulnerabilities section
			for (Vulnerability v: section.getSelectedVulnerabilities()) {
				
				// for all vulnerabilities in our current section analysis, create an ExcelRowTemplate object and assign the vulnerability's text to the first value column
				ExcelRowTemplate vulnerabilityRow = new ExcelRowTemplate(Arrays.asList(v.getText(), "", "", "", ""));
				
				tandv.add(vulnerabilityRow);

				for (Threat t: v.getThreats()) {

					// for all active threats in our current section analysis, create an ExcelRowTemplate object and assign the threat's text and threat level to the second and third value columns respectively
					ExcelRowTemplate threatRow = new ExcelRowTemplate(Arrays.asList("", t.getThreatText(), t.getThreatLevel(), "", ""));
					
					tandv.add(threatRow);
				
				}
				
			}
			
			// question heading rows are built but not added to the section
			new ExcelRowTemplate(Arrays.asList("Section Questions", "", "", "", ""));
			
			new ExcelRowTemplate(Arrays.asList("Question", "Answer", "Education", "References", "Compliance", "Username", "Date/Time"));

			
			// getAuditDate() and getNotes() must not be null, because toString() and isEmpty() are
			// called on them directly.
			for(QADetail q: section.getQaDetails()) {
				
				// for all questions in our current QA section analysis, create an ExcelRowTemplate object and assign each attribute to a value
				ExcelRowTemplate questionRow = new ExcelRowTemplate(Arrays.asList("Q" + q.getQuestionNumber() + ". " + q.getQuestionText(), 
																	q.getAnswerText(), 
																	q.getEducation(), 
																	q.getExplanation(), 
																	q.getCompliance(), 
																	q.getUserName(),
																	q.getAuditDate().toString(),
																	!q.getNotes().isEmpty() ? "Details:" : "",
																	!q.getNotes().isEmpty() ? q.getNotes() : ""));
				
				// Question rows have nine columns; the last two hold "Details:" and the note only
				// when the note is non-empty.
				questions.add(questionRow);
				
				// extra row for the question's notes
				if(!q.getNotes().isEmpty()) {
					
					// A non-empty note also gets its own row right after the question, with
					// "Details:" and the note in the first two of nine columns.
					ExcelRowTemplate notesRow = new ExcelRowTemplate(Arrays.asList(!q.getNotes().isEmpty() ? "Details:" : "",
																				   !q.getNotes().isEmpty() ? q.getNotes() : "",
																				   "", "", "", "", "", "", ""));
					
					questions.add(notesRow);
					
				}
				
			}
			
			// assign to the sectionTemplate
			sectionTemplate.setHeader(header);
			sectionTemplate.setTandv(tandv);
			sectionTemplate.setQuestions(questions);
			
			// add to our section templates
			sectionTemplates.add(sectionTemplate);
			
		}
		
		// for our intro sections
		introTemplate = new SectionTemplate();
		// Built after the section loop but independent of it; each builder returns an empty list,
		// never null, when its source list is null.
		introTemplate.setPinfo(buildPInfoRows());
		introTemplate.setAssets(buildAssetRows());
		introTemplate.setVendors(buildVendorRows());
		
		
		// return all processed SectionTemplate objects
		return sectionTemplates;
		
	}
	
	/**
	 * Each practice yields exactly ten rows: a numbered heading, eight label/value rows and a
	 * blank spacer. Two practices give twenty rows.
	 */
	private ArrayList<ExcelRowTemplate> buildPInfoRows() {
		
		// arraylist to store rows
		ArrayList<ExcelRowTemplate> pinfo = new ArrayList<>();
		
		ExcelRowTemplate temp;
		
		// get practice infos
		List<PracticeInformation> practices = riskAnalysis.getPractices();
		
		// if our list of practices is null, there are no rows to add
		if(practices == null) { return pinfo; }
		
		int count = 1;
		
		// for each pinfo object in our list
		for (PracticeInformation p: practices) {
			
			// The post-increment numbers headings from 1: "Practice 1", "Practice 2", and so on.
			temp = new ExcelRowTemplate(Arrays.asList("Practice " + count++, "", "", "", ""));
				
			// JxlsService finds practice names by matching this "Practice Name" label in column
			// one and reading column two, so renaming the label drops the names from the cover
			// page.
			ExcelRowTemplate pinfoRow1 = new ExcelRowTemplate(Arrays.asList("Practice Name", p.getPracticeName(), "", "", ""));
			ExcelRowTemplate pinfoRow2 = new ExcelRowTemplate(Arrays.asList("Address", p.getPracticeStreet(), "", "", ""));
			ExcelRowTemplate pinfoRow3 = new ExcelRowTemplate(Arrays.asList("City/State/Zip", p.getPracticeCity(), p.getPracticeState(), p.getPracticeZip(), ""));
			// formatPhoneNumber returns null, empty or non-ten-digit values unchanged.
			ExcelRowTemplate pinfoRow4 = new ExcelRowTemplate(Arrays.asList("Phone/Fax", StringHelperUtils.formatPhoneNumber(p.getPracticePhone()), StringHelperUtils.formatPhoneNumber(p.getPracticeFax()), ""));
			ExcelRowTemplate pinfoRow5 = new ExcelRowTemplate(Arrays.asList("Point of Contact", p.getContactName(), "", "", ""));

			ExcelRowTemplate pinfoRow6 = new ExcelRowTemplate(Arrays.asList("Title/Role", p.getContactTitle(), "", "", ""));
			ExcelRowTemplate pinfoRow7 = new ExcelRowTemplate(Arrays.asList("Phone", StringHelperUtils.formatPhoneNumber(p.getContactPhone()), "", "", ""));
			ExcelRowTemplate pinfoRow8 = new ExcelRowTemplate(Arrays.asList("Email", p.getContactEmail(), "", "", ""));
			ExcelRowTemplate pinfoSpacer = new ExcelRowTemplate(Arrays.asList("", "", "", "", ""));
			
			pinfo.addAll(Arrays.asList(temp, pinfoRow1, pinfoRow2, pinfoRow3, pinfoRow4, 
											pinfoRow5, pinfoRow6, pinfoRow7, pinfoRow8, pinfoSpacer));
		}
		
		return pinfo;
		
	}
	
	/*
	 * Builds our excel rows. This method is similar to buildPInfoRows() but instead of simply displaying the practice information, we are instead
	 * converting our list of assets into one row per asset
	 */
	private ArrayList<ExcelRowAssetTemplate> buildAssetRows() {
		
		// our container for all rows, acts as a 'return' value
		ArrayList<ExcelRowAssetTemplate> assetRows = new ArrayList<>();

		// get asset by riskAnalysis by direct reference
		List<Asset> assets = riskAnalysis.getAssets();
		
		// if our asset list is null, then we'll simply return an empty list
		if(assets == null) { return assetRows; }
		
		// for each asset
		for(Asset a: assets) {
		
			// assign all asset values to a new row
			ExcelRowAssetTemplate assetRow = new ExcelRowAssetTemplate(Arrays.asList(a.getId(), 
														  getAssetRisk(a),
														  a.getType(), 
														  a.getAssetStatus(), 
														  a.getePHI(), 
														  a.getEncryption(), 
														  a.getAssignment(), 
														  a.getLocation()));
		
			// Eight columns per asset, in list order; the second is the computed "Yes"/"No" risk
			// flag rather than a stored field.
			assetRows.add(assetRow);
			
		}
		
		return assetRows;
		
	}

	private String getAssetRisk(Asset asset) {
		
		// "Yes" only when isFlagged flags the asset.
		return isFlagged(asset) ? "Yes" : "No";
		
	}
	
	/**
     *	This method is used to determine if the users ePHI threatens their security
     */
    public boolean isFlagged(Asset asset)
    {
        // they do have ePHI in-use
        if (!asset.getePHI().equals("None of the above") && !asset.getePHI().isEmpty())
        {
            // no or unknown encryption
            // this is bad, set it to a red flag
            if (asset.getEncryption().equals("No encryption") || asset.getEncryption().equals("Unknown") || asset.getEncryption().isEmpty())
            {
            	// Flagged only when ePHI is neither blank nor "None of the above" and encryption
            	// is "No encryption", "Unknown" or blank. Matching is exact and case-sensitive,
            	// and both getters must return non-null.
            	return true;
            }
            // users do have encryption
            else
            {
            	return false;
            }
        }
        else
        {
        	// Blank ePHI or "None of the above" means no ePHI is in use, so encryption is not
        	// checked at all.
        	return false;
        }
        
    }
	
	/*
	 * Builds our excel rows. This method is similar to buildPInfoRows() but instead of simply displaying the vendor information, we are instead
	 * converting our list of vendor information into one row per vendor
	 */
	private ArrayList<ExcelRowTemplate> buildVendorRows() {
		
		// our container/return value for the method
		ArrayList<ExcelRowTemplate> vendorRows = new ArrayList<>();
		
		// get our vendor list by reference in the riskAnalysis
		List<Vendor> vendors = riskAnalysis.getVendors();
		
		// if the vendor list == null, then we will return an empty set since no vendors have been added
		if(vendors == null) { return vendorRows; }
		
		String assured;
		String risk;
		
		// for each vendor in our list
		for(Vendor v: vendors) {
			
			// isAssured() and isRiskAssessed() are tri-state: null leaves the cell blank, so an
			// unanswered question stays distinct from "No".
			assured = (v.isAssured() != null) ? (v.isAssured() ? "Yes" : "No") : "" ;
			risk = (v.isRiskAssessed() != null) ? (v.isRiskAssessed() ? "Yes" : "No") : "" ;
			
			// add our vendor values into a new row
			ExcelRowTemplate vendorRow = new ExcelRowTemplate(Arrays.asList(v.getVendorName(), v.getServiceType(), assured, risk, ""));
			// Only the first four columns carry data; the fifth is always blank.
			vendorRows.add(vendorRow);
			
		}
		
		return vendorRows;
		
	}

}
