package sra.tool.util;

import java.io.IOException;
import java.util.ArrayList;

import sra.tool.util.models.CoverPageTemplate;
import sra.tool.util.models.JxlsService;
import sra.tool.util.models.SectionTemplate;

/**
 * Entry point of the Excel export of the detailed report; the workbook is filled by JxlsService.
 */
public class ExcelExportDriver {

	/**
	 * Fills the template (path resolved against the working directory) with the cover page, the
	 * intro rows and one sheet per section, and writes the result to outputFile.
	 */
	public static void exportDetailedReportAsExcelDocument(CoverPageTemplate cover, SectionTemplate intro, ArrayList<SectionTemplate> sections, String templateFileName, String outputFile) throws IOException {
		// Pure delegation with no checks; every argument, including the sections list, is handed
		// to JxlsService unchanged.
		JxlsService.createExcelDocument(cover, intro, sections, templateFileName, outputFile);
	}
}
