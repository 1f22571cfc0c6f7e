/*
 * Fills Excel templates through JXLS: each method opens a template workbook, opens an output file,
 * puts named model objects into a JXLS Context and lets JxlsHelper write the filled workbook. The
 * detailed-report overload first updates the cover page in place, then exposes cover, intro,
 * sections and one sheet name per section, and registers the autoRowHeight command before
 * processing. The other methods follow the same stream-and-context pattern with fixed paths,
 * generic sections or a people list. Only the detailed-report overload rethrows I/O failures; the
 * others log or print them and return normally.
 */
package sra.tool.util.models;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jxls.builder.xls.XlsCommentAreaBuilder;
import org.jxls.common.Context;
import org.jxls.util.JxlsHelper;

import sra.tool.views.SRAApplication;

/**
 *
 * @Description wrapper class for JXLS creation methods to use for Detailed Reports
 */
public class JxlsService {

    /**
     * The cover page passed in is changed in place (title, versions, practice names, date) before
     * rendering. Failures opening the template or writing the output are printed and passed on to
     * the caller.
     */
    public static void createExcelDocument(CoverPageTemplate coverPageTemplate, SectionTemplate introTemplate, ArrayList<SectionTemplate> templates, String inputFile, String outputFile) throws IOException {

		Logger.getLogger("usr").log(Level.INFO, "[Testing] JxlsService - " + new Timestamp(System.currentTimeMillis()));
		// The output stream is opened only after the template opens, so a missing template never
		// creates or truncates the output file; try-with-resources closes both streams in reverse
		// order, even on failure.
		try (InputStream is = new FileInputStream(new File(inputFile))) { 
			try (OutputStream os = new FileOutputStream(outputFile)) {
					
				// The Context maps the names used by the template's expressions to the objects put
				// below; a name the template uses but never puts here resolves to nothing.
				Context context = new Context();
		        
		        /* REFERENCE MODEL OBJECTS */
		        // coverPageTemplate, introTemplate, templates
		        
		        // pulled from SurveyClientUI
		        coverPageTemplate.setReportTitle("Detailed Report");
		        // Overwrites any content version already on the cover page, using "N/A" when the
		        // assessment has no version.
		        String sContentVersion = (SRAApplication.INSTANCE.getSurveyClientUI().assessment.getVersion() == null) 
		    									? "N/A"
		    									: SRAApplication.INSTANCE.getSurveyClientUI().assessment.getVersion().toString();        
		        coverPageTemplate.setContentVersion(sContentVersion);
		        String sPracticeName = ""; //placeholder 
		        // With no intro or no practice rows, the cover page keeps whatever practice name
		        // it already had.
		        if((introTemplate != null) && introTemplate.getPinfo() != null) {
		        	// join all practice names into the cover page, comma separated
		        	for (ExcelRowTemplate row : introTemplate.getPinfo()) {
		        		// Only rows labelled "Practice Name" in the first cell count, ignoring
		        		// case, and value2 holds the name; every row's value1 must be non-null for
		        		// the call to succeed.
		        		if (row.value1.equalsIgnoreCase("Practice Name")) {
		        			if (null != coverPageTemplate.getPracticeName() && coverPageTemplate.getPracticeName().length() != 0) {
			        			sPracticeName = coverPageTemplate.getPracticeName();
		        				// Names accumulate comma-separated: an empty cover name with
		        				// practices "A" then "B" gives "A" and then "A, B", and a name
		        				// already on the cover stays at the front.
		        				coverPageTemplate.setPracticeName(sPracticeName.concat(", ").concat(row.value2));
		        			} else {
		        				coverPageTemplate.setPracticeName(row.value2);
		        			}
		        		}
		        	}
		        }
		        coverPageTemplate.setAppVersion("3.7"); 
		        
		        // Formats today's date as two-digit month, two-digit day and four-digit year,
		        // joined by dashes.
		        SimpleDateFormat dateTruncator = new SimpleDateFormat("MM-dd-yyyy");
		        Date currentDate = new Date();
		        coverPageTemplate.setReportDate(dateTruncator.format(currentDate));
		        
		        context.putVar("cover", coverPageTemplate);
		        context.putVar("intro", introTemplate);
		        context.putVar("sections", templates);
		        
		        ArrayList<String> sheetNames = new ArrayList<>();
		        
		        // The counter alone makes the labels, so the first template gets "Section 1", the
		        // second "Section 2", and the list has as many names as there are templates.
		        int count = 1;
		        
		        for(SectionTemplate section : templates) {
		        	
		        	sheetNames.add("Section " + count++);
		        	
		        }
		        
		        context.putVar("sheetNames", sheetNames);
		        
		        // The mapping is registered on the static XlsCommentAreaBuilder before processing,
		        // so autoRowHeight comments in the template resolve to AutoRowHeightCommand.
		        XlsCommentAreaBuilder.addCommandMapping("autoRowHeight", AutoRowHeightCommand.class);
		        
		        JxlsHelper.getInstance().processTemplate(is, os, context);
		        
		        Logger.getLogger("usr").log(Level.INFO, "[Success] JxlsService - " + new Timestamp(System.currentTimeMillis()));

			}
		} catch (IOException ioException) {
			// The same message prints whichever stream failed; the exception is then rethrown so
			// the caller sees the failure.
			System.out.println("Could not find the report_mockup_template.xlsx");
			ioException.printStackTrace();
			throw ioException;
		}
    }

    	/**
    	 * Uses paths relative to the working directory and names sheets "Sheet1", "Sheet2" and so
    	 * on; an I/O failure is logged as severe and swallowed.
    	 */
    	public static void createExcelDocument(ArrayList<SectionTemplate> templates) {
		
		Logger.getLogger("usr").log(Level.INFO, "[Testing] JxlsService - " + new Timestamp(System.currentTimeMillis()));
		try (InputStream is = new FileInputStream(new File("report_mockup_template.xlsx"))) { 
			try (OutputStream os = new FileOutputStream("target/report_mockup_template_output.xlsx")) {
					
				Context context = new Context();
		        
		        /* assign */
		        context.putVar("sections", templates);
		        
		        ArrayList<String> sheetNames = new ArrayList<>();
		        
		        int count = 1;
		        
		        for(SectionTemplate section : templates) {
		        	
		        	sheetNames.add("Sheet" + count++);
		        	
		        }
		        
		        context.putVar("sheetNames", sheetNames);
		        
		        JxlsHelper.getInstance().processTemplate(is, os, context);
		        
		        Logger.getLogger("usr").log(Level.INFO, "[Success] JxlsService - " + new Timestamp(System.currentTimeMillis()));

			}
		} catch (IOException ioException) {
			Logger.getLogger("usr").log(Level.SEVERE, "Testing JxlsService [Failed] - " + new Timestamp(System.currentTimeMillis()));
			ioException.printStackTrace();
		}
    }
    
    public static void generateExcelDocumentFromTemplateGeneric(List<?> items, String itemType, String inputFile, String outputFile) {
    	
		Logger.getLogger("usr").log(Level.INFO, "[Testing] JxlsService - " + new Timestamp(System.currentTimeMillis()));
		try (InputStream is = new FileInputStream(new File(inputFile))) { 
			try (OutputStream os = new FileOutputStream(outputFile)) {
					
				Context context = new Context();
				
				// The cast checks only that items is an ArrayList; elements are used as Section
				// when read below.
				ArrayList<Section> sections = (ArrayList<Section>) items;
				
				context.putVar("sections", sections);
				// Every variable after "sections" comes from the first section only, so the list
				// must be non-empty and its first section must have at least one vulnerability, or
				// get(0) throws an unchecked exception that the IOException handler does not
				// catch.
				context.putVar("tandv", sections.get(0).getVulnerabilities());
				context.putVar("tandv_t", sections.get(0).getVulnerabilities().get(0).getThreats());
				context.putVar("questions_section1", sections.get(0).getQuestions());
				// Supplies a fixed five-column header list for the template to render.
				context.putVar("headers", Arrays.asList("Question", "Answer", "Compliance", "Username", "Date/Time"));
		        
		        JxlsHelper.getInstance().processTemplate(is, os, context);
		        
		        Logger.getLogger("usr").log(Level.INFO, "[Success] JxlsService - " + new Timestamp(System.currentTimeMillis()));

			}
		} catch (IOException ioException) {
			Logger.getLogger("usr").log(Level.SEVERE, "Testing JxlsService [Failed] - " + new Timestamp(System.currentTimeMillis()));
			ioException.printStackTrace();
		}

		
    }
    
	public static void generateExcelDocumentFromTemplate(ArrayList<Person> items, String inputFile, String outputFile) {
		
		Logger.getLogger("usr").log(Level.INFO, "[Testing] JxlsService - " + new Timestamp(System.currentTimeMillis()));
		try (InputStream is = new FileInputStream(new File(inputFile))) { 
			try (OutputStream os = new FileOutputStream(outputFile)) {
					
				Context context = new Context();
		        context.putVar("people", items);
		        // Processing begins at cell A1 of Sheet2 instead of following the template's own
		        // areas.
		        JxlsHelper.getInstance().processTemplateAtCell(is, os, context, "Sheet2!A1");
		        
		        Logger.getLogger("usr").log(Level.INFO, "[Success] JxlsService - " + new Timestamp(System.currentTimeMillis()));

			}
		} catch (IOException ioException) {
			Logger.getLogger("usr").log(Level.SEVERE, "Testing JxlsService [Failed] - " + new Timestamp(System.currentTimeMillis()));
			ioException.printStackTrace();
		}
	}
	
	/**
	 * Repeats the people-list processing of the method above but reports progress, the input
	 * stream and failures on standard output.
	 */
	private void test(ArrayList<Person> items, String inputFile, String outputFile) {
		
		System.out.println("Testing JxlsService - " + new Timestamp(System.currentTimeMillis()));
		try (InputStream is = new FileInputStream(new File(inputFile))) { 
			System.out.println("is state: " + is);
			try (OutputStream os = new FileOutputStream(outputFile)) {
					
				Context context = new Context();
		        context.putVar("people", items);
		        JxlsHelper.getInstance().processTemplateAtCell(is, os, context, "Sheet2!A1");
		        
		        System.out.println("Testing [Success] JxlsService - " + new Timestamp(System.currentTimeMillis()));

			}
		} catch (IOException ioException) {
			System.out.println("Testing JxlsService [Failed] - " + new Timestamp(System.currentTimeMillis()));
			ioException.printStackTrace();
		}
	}
}
