/*
 * Turns report models into PDF files. Each public method builds a JAXB object tree from its model
 * and hands it to render. render looks up the stylesheet named after the type and feeds the
 * marshalled XML through XSLT straight into FOP, which writes the PDF to the file. Every call is
 * independent; the only shared data are the two date patterns.
 */
package sra.tool.report;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.util.JAXBSource;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;
import org.apache.xmlgraphics.util.MimeConstants;

import com.example.remediation.XRemediationReport;
import com.example.section.XSectionSummaryRiskAnalysis;
import com.example.summary.XSummaryRiskAnalysis;

import sra.tool.models.Asset;
import sra.tool.models.PracticeInformation;
import sra.tool.models.QADetail;
import sra.tool.models.Question;
import sra.tool.models.RemediationReportModel;
import sra.tool.models.SRADocument;
import sra.tool.models.SectionRiskAnalysis;
import sra.tool.models.SectionSummary;
import sra.tool.models.SummaryRiskAnalysis;
import sra.tool.models.Threat;
import sra.tool.models.Vendor;
import sra.tool.models.Vulnerability;
import sra.tool.util.StringHelperUtils;

/**
 * Writes the report PDFs. The model is copied into the matching XML document of com.example,
 * and the stylesheet named after the report type (risk, detailed, remediation, section-summary)
 * turns that XML into XSL-FO, which FOP renders.
 * When rendering fails, the error is printed and no file is left behind.
 */
public class Report {

	/**
	 * Month-day-year, then the hour on a 12-hour clock with AM/PM marker, then the time zone name.
	 * Used for review and audit times.
	 */
	private static final String DATE_TIME = "MM-dd-yyyy h:mm a, z";
	/**
	 * Date only; used for the date a document was added.
	 */
	private static final String DATE = "MM-dd-yyyy";

	/**
	 * Risk ("risk") or detailed ("detailed") report. The risk report lists the areas for review of
	 * each section, the detailed report every answered question.
	 */
	public void generatePDF(SummaryRiskAnalysis sa, String fileName, String type) {
		// Any type other than detailed takes the review-only list. The same string also picks the
		// stylesheet.
		boolean allQuestions = "detailed".equals(type);
		XSummaryRiskAnalysis x = new XSummaryRiskAnalysis();
		for (SectionRiskAnalysis s : sa.getSectionRiskAnalyses()) {
			XSummaryRiskAnalysis.SectionRiskAnalysis xs = new XSummaryRiskAnalysis.SectionRiskAnalysis();
			xs.setSectionId(s.getSectionId());
			xs.setSectionTitle(s.getSectionTitle());
			xs.setNumRiskScore(s.getNumRiskScore());
			xs.setNumVulnerabilities(s.getNumVulnerabilities());
			xs.setTotVulnerabilities(s.getTotVulnerabilities());
			xs.setPercentRiskScore(s.getPercentRiskScore());
			xs.setTotalQuestions(s.getTotalQuestions());
			xs.setReviewByUser(s.getReviewByUser());
			// An unreviewed section has a null date, which stays null in the XML.
			xs.setReviewDate(format(s.getReviewDate(), DATE_TIME));
			xs.setNotes(s.getComments());
			for (QADetail q : allQuestions ? s.getQaDetails() : s.getQaReviewDetails()) {
				XSummaryRiskAnalysis.SectionRiskAnalysis.QADetail xq = new XSummaryRiskAnalysis.SectionRiskAnalysis.QADetail();
				// The question number is prefixed, so number 5 gives "Q5. " followed by the
				// question text.
				xq.setQuestionText("Q" + q.getQuestionNumber() + ". " + q.getQuestionText());
				xq.setAnswerText(q.getAnswerText());
				xq.setCompliance(q.getCompliance());
				xq.setGuidance(q.getGuidance());
				xq.setEducation(q.getEducation());
				// The question's explanation goes into the references element.
				xq.setReferences(q.getExplanation());
				xq.setUserName(q.getUserName());
				xq.setAuditDate(format(q.getAuditDate(), DATE_TIME));
				xq.setNotes(q.getNotes());
				xs.getQADetail().add(xq);
			}
			for (Vulnerability v : s.getSelectedVulnerabilities()) {
				XSummaryRiskAnalysis.SectionRiskAnalysis.Vulnerability xv = new XSummaryRiskAnalysis.SectionRiskAnalysis.Vulnerability();
				xv.setId(v.getId());
				xv.setText(v.getText());
				xv.setExplanation(v.getExplanation());
				for (Threat t : v.getThreats()) {
					XSummaryRiskAnalysis.SectionRiskAnalysis.Vulnerability.Threat xt = new XSummaryRiskAnalysis.SectionRiskAnalysis.Vulnerability.Threat();
					xt.setThreatText(t.getThreatText());
					// The level is null while either rating of the threat is unset.
					xt.setThreatLevel(t.getThreatLevel());
					xv.getThreat().add(xt);
				}
				xs.getVulnerability().add(xv);
			}
			x.getSectionRiskAnalysis().add(xs);
		}
		for (PracticeInformation p : sa.getPractices()) {
			XSummaryRiskAnalysis.PracticeInformation xp = new XSummaryRiskAnalysis.PracticeInformation();
			xp.setUniqueId(p.getUniqueId());
			xp.setPracticeName(p.getPracticeName());
			xp.setPracticeStreet(p.getPracticeStreet());
			xp.setPracticeCity(p.getPracticeCity());
			xp.setPracticeState(p.getPracticeState());
			xp.setPracticeZip(p.getPracticeZip());
			// Practice phone, fax and contact phone are formatted; the vendor numbers below are
			// copied unformatted.
			xp.setPracticePhone(StringHelperUtils.formatPhoneNumber(p.getPracticePhone()));
			xp.setPracticeFax(StringHelperUtils.formatPhoneNumber(p.getPracticeFax()));
			xp.setContactName(p.getContactName());
			xp.setContactTitle(p.getContactTitle());
			xp.setContactPhone(StringHelperUtils.formatPhoneNumber(p.getContactPhone()));
			xp.setContactEmail(p.getContactEmail());
			x.getPracticeInformation().add(xp);
		}
		for (Asset a : sa.getAssets()) {
			XSummaryRiskAnalysis.Asset xa = new XSummaryRiskAnalysis.Asset();
			xa.setUniqueId(a.getUniqueId());
			xa.setRisk(a.getRisk());
			xa.setId(a.getId());
			xa.setType(a.getType());
			xa.setAssetStatus(a.getAssetStatus());
			xa.setEPHI(a.getePHI());
			xa.setEncryption(a.getEncryption());
			xa.setAssignment(a.getAssignment());
			xa.setLocation(a.getLocation());
			xa.setComments(a.getComments());
			xa.setDisposalStatus(a.getDisposalStatus());
			// Converted to an xsd:date holding only year, month and day; a missing date stays
			// null.
			xa.setDisposalDate(xmlDate(a.getDisposalDate()));
			x.getAsset().add(xa);
		}
		for (Vendor v : sa.getVendors()) {
			XSummaryRiskAnalysis.Vendor xv = new XSummaryRiskAnalysis.Vendor();
			xv.setUniqueId(v.getUniqueId());
			xv.setVendorName(v.getVendorName());
			xv.setServiceType(v.getServiceType());
			xv.setAddress(v.getAddress());
			xv.setCity(v.getCity());
			xv.setState(v.getState());
			xv.setZip(v.getZip());
			xv.setPhone(v.getPhone());
			xv.setFax(v.getFax());
			xv.setContactName1(v.getContactName1());
			xv.setContactTitle1(v.getContactTitle1());
			xv.setContactEmail1(v.getContactEmail1());
			xv.setContactName2(v.getContactName2());
			xv.setContactTitle2(v.getContactTitle2());
			xv.setContactEmail2(v.getContactEmail2());
			// Boolean.TRUE.equals maps both null and false to false, so an unanswered flag shows
			// as no.
			xv.setAssured(Boolean.TRUE.equals(v.isAssured()));
			xv.setRiskAssessed(Boolean.TRUE.equals(v.isRiskAssessed()));
			xv.setComments(v.getComments());
			x.getVendor().add(xv);
		}
		// The totals have no element in the XML, so they reach the stylesheet as parameters.
		Map<String, Object> params = new TreeMap<>();
		// A TreeMap hands the parameters to render in key order; render drops null values.
		params.put("contentVersion", sa.getContentVersion());
		params.put("numCritical", sa.getNumCritical());
		params.put("numHigh", sa.getNumHigh());
		params.put("numMedium", sa.getNumMedium());
		params.put("numLow", sa.getNumLow());
		params.put("areasForReview", sa.getAreasForReview());
		params.put("percentRiskScore", sa.getPercentRiskScore());
		// type names both the stylesheet and the report kind, so it must match a .xsl file beside
		// this class.
		render(x, type, fileName, params);
	}

	/**
	 * Remediation ("remediation") report: every reviewed question of every section with its
	 * remediation action, owner, dates and linked documents.
	 */
	public void generatePDF(RemediationReportModel model, String fileName, String type) {
		XRemediationReport x = new XRemediationReport();
		for (RemediationReportModel.Section s : model.getSections()) {
			XRemediationReport.Section xs = new XRemediationReport.Section();
			xs.setSectionNumber(s.getSectionNumber());
			xs.setSectionDescription(s.getSectionDescription());
			for (RemediationReportModel.Remediation r : s.getRemediations()) {
				XRemediationReport.Section.Remediation xr = new XRemediationReport.Section.Remediation();
				xr.setId(r.getId());
				xr.setRemediationAction(r.getRemediationAction());
				xr.setOwner(r.getOwner());
				xr.setDueDate(r.getDueDate());
				xr.setDateCompleted(r.getDateCompleted());
				xr.setIsEmpty(r.isEmpty());
				for (SRADocument d : r.getDocuments()) {
					XRemediationReport.Section.Remediation.Documents xd = new XRemediationReport.Section.Remediation.Documents();
					xd.setDocumentName(d.getDocumentName());
					xd.setAddedBy(d.getAddedBy());
					// Document dates use the date-only pattern.
					xd.setDateAdded(format(d.getDateAdded(), DATE));
					xr.getDocuments().add(xd);
				}
				xr.setQuestionNumber(r.getQuestionNumber());
				xr.setQuestionText(r.getQuestionText());
				xr.setAnswerText(r.getAnswerText());
				xr.setEducationText(r.getEducationText());
				xr.setReferenceText(r.getReferenceText());
				// Without a QADetail the remediation gets no QADetail element; its question fields
				// are still set above from the remediation itself.
				QADetail q = r.getQ();
				if (q != null) {
					XRemediationReport.Section.Remediation.QADetail xq = new XRemediationReport.Section.Remediation.QADetail();
					// Copied without the "Q" number prefix that the other two reports add.
					xq.setQuestionText(q.getQuestionText());
					xq.setAnswerText(q.getAnswerText());
					xq.setCompliance(q.getCompliance());
					xq.setGuidance(q.getGuidance());
					xq.setEducation(q.getEducation());
					xq.setReferences(q.getExplanation());
					xq.setUserName(q.getUserName());
					xq.setAuditDate(format(q.getAuditDate(), DATE_TIME));
					xq.setNotes(q.getNotes());
					xr.getQADetail().add(xq);
				}
				xs.getRemediation().add(xr);
			}
			x.getSection().add(xs);
		}
		// This stylesheet gets no parameters.
		render(x, type, fileName, new TreeMap<>());
	}

	/**
	 * Summary of one section ("section-summary"); the summary knows neither its section id nor its
	 * title, so the screen passes them.
	 */
	public void generateSectionSummaryPDF(SectionSummary s, String fileName, String type, String sectionId, String sectionTitle) {
		XSectionSummaryRiskAnalysis x = new XSectionSummaryRiskAnalysis();
		x.setSectionId(sectionId);
		x.setSectionTitle(sectionTitle);
		x.setComments(s.getComments());
		// Read as stored: computePercentages must run first, or both values are 0.
		x.setPercentSuccess(s.getPercentSuccess());
		x.setPercentReview(s.getPercentReview());
		x.setReviewByUser(s.getReviewByUser());
		x.setReviewDate(format(s.getReviewDate(), DATE_TIME));
		// Each call filters the live question list again, and each QADetail is built fresh, so the
		// PDF shows the current answers.
		for (Question question : s.getCompliantQandA()) {
			QADetail q = new QADetail(question);
			XSectionSummaryRiskAnalysis.SuccessQADetail xq = new XSectionSummaryRiskAnalysis.SuccessQADetail();
			xq.setQuestionText("Q" + q.getQuestionNumber() + ". " + q.getQuestionText());
			xq.setAnswerText(q.getAnswerText());
			xq.setCompliance(q.getCompliance());
			xq.setGuidance(q.getGuidance());
			xq.setEducation(q.getEducation());
			xq.setReferences(q.getExplanation());
			xq.setUserName(q.getUserName());
			xq.setAuditDate(format(q.getAuditDate(), DATE_TIME));
			xq.setNotes(q.getNotes());
			x.getSuccessQADetail().add(xq);
		}
		for (Question question : s.getNonCompliantQandA()) {
			QADetail q = new QADetail(question);
			XSectionSummaryRiskAnalysis.ReviewQADetail xq = new XSectionSummaryRiskAnalysis.ReviewQADetail();
			xq.setQuestionText("Q" + q.getQuestionNumber() + ". " + q.getQuestionText());
			xq.setAnswerText(q.getAnswerText());
			xq.setCompliance(q.getCompliance());
			xq.setGuidance(q.getGuidance());
			xq.setEducation(q.getEducation());
			xq.setReferences(q.getExplanation());
			xq.setUserName(q.getUserName());
			xq.setAuditDate(format(q.getAuditDate(), DATE_TIME));
			xq.setNotes(q.getNotes());
			x.getReviewQADetail().add(xq);
		}
		// Only the shared documents tagged with this section's id.
		for (SRADocument d : s.getSectionDocuments()) {
			XSectionSummaryRiskAnalysis.Documents xd = new XSectionSummaryRiskAnalysis.Documents();
			xd.setName(d.getDocumentName());
			xd.setAddedBy(d.getAddedBy());
			xd.setDateAdded(format(d.getDateAdded(), DATE));
			x.getDocuments().add(xd);
		}
		render(x, type, fileName, new TreeMap<>());
	}

	/**
	 * Marshals the XML document and renders it through the type's stylesheet into the file.
	 */
	private void render(Object document, String type, String fileName, Map<String, Object> params) {
		File file = new File(fileName);
		try {
			// A relative resource name resolves inside this class's package, e.g. type risk loads
			// risk.xsl from there. An unknown type throws below and ends in the catch block.
			URL xsl = Report.class.getResource(type + ".xsl");
			if (xsl == null) {
				throw new IllegalArgumentException("No stylesheet for report type " + type);
			}
			// FOP resolves relative resources against the output file's directory; getAbsoluteFile
			// makes sure a bare file name still has a parent directory.
			FopFactory fopFactory = FopFactory.newInstance(file.getAbsoluteFile().getParentFile().toURI());
			// try-with-resources closes the stream before the catch block runs, on success and on
			// failure alike.
			try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
				Fop fop = fopFactory.newFop(MimeConstants.MIME_PDF, out);
				// A new factory and transformer for each call; the stylesheet is parsed again
				// every time.
				Transformer transformer = TransformerFactory.newInstance().newTransformer(new StreamSource(xsl.toString()));
				for (Map.Entry<String, Object> p : params.entrySet()) {
					// Transformer parameters cannot be null, so null values are skipped and the
					// stylesheet keeps its own defaults.
					if (p.getValue() != null) {
						transformer.setParameter(p.getKey(), p.getValue());
					}
				}
				// The JAXB context is built from the document's runtime class, so any of the three
				// XML roots works. JAXBSource marshals as the transformer reads.
				JAXBSource source = new JAXBSource(JAXBContext.newInstance(document.getClass()), document);
				// The XSL-FO output goes as SAX events straight into FOP; no intermediate FO file
				// is written.
				transformer.transform(source, new SAXResult(fop.getDefaultHandler()));
			}
		}
		catch (Exception e) {
			// The section summary screen reports success only if the file exists.
			file.delete();
			// Nothing is rethrown, so a caller can tell that rendering failed only because the
			// file is missing.
			e.printStackTrace();
		}
	}

	private static String format(Date date, String pattern) {
		// A fresh formatter on each call, using the JVM's default time zone and locale.
		return date == null ? null : new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * xsd:date value: only year, month and day are set.
	 */
	private static XMLGregorianCalendar xmlDate(Date date) {
		if (date == null) {
			return null;
		}
		// Uses the default time zone, so the day written is the local calendar day of the date.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		try {
			// Calendar.MONTH counts from 0, so January (0) becomes 1. With the zone left
			// undefined, no offset is written.
			return DatatypeFactory.newInstance().newXMLGregorianCalendarDate(c.get(Calendar.YEAR),
					c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), DatatypeConstants.FIELD_UNDEFINED);
		}
		catch (Exception e) {
			// This is called while the XML is built, outside render's try, so a failure here
			// escapes generatePDF as an unchecked exception.
			throw new RuntimeException(e);
		}
	}
}
