/*
 * Builds remediation report data from a risk report: one Section per section risk analysis, each
 * holding one Remediation per reviewed question, which carries the question text plus an editable
 * action, owner, dates and documents. validateRemediationObject fills in section and question
 * details left blank by pairing sections with analyses by position. copy merges non-empty user
 * entries from another model, matching on section number and question number. The model is
 * rendered as a PDF through Report with the "remediation" template name.
 */
package sra.tool.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sra.tool.report.Report;

public class RemediationReportModel implements Serializable {
	
	/**
	 * Order follows the order of the section analyses in the risk report;
	 * validateRemediationObject depends on this because it pairs the two by index.
	 */
	ArrayList<Section> sections = new ArrayList<Section>();
	private static final long serialVersionUID = 2596660822167366272L;
	
	public RemediationReportModel(){}	
	
	public RemediationReportModel(RiskReport report){
		// report.getRiskReportData() rebuilds the summary on each call, and in RiskReport that
		// call also rewrites threat impact and likelihood values.
		for(SectionRiskAnalysis analysis : report.getRiskReportData().getSectionRiskAnalyses()){
			Section s = new Section(analysis.getQaReviewDetails());
			s.setSectionNumber(analysis.getSectionId());
			s.setSectionDescription(analysis.getSectionTitle());
			sections.add(s);
		}
	}	
	
	public ArrayList<Section> getSections(){
		return sections;
	}
	
	public void printRemediationReport(String fileName){
		new Report().generatePDF(this, fileName, "remediation");
	}
	
	// Fills in section and question details that are missing from this model using the risk report
	public void validateRemediationObject(RiskReport report){
		// i advances in step with the analyses, so section i is paired with analysis i; the bounds
		// check skips analyses past the last section, and sections past the last analysis are
		// never visited.
		int i=0;
		for(SectionRiskAnalysis analysis : report.getRiskReportData().getSectionRiskAnalyses()){
			// Only a section whose number is null or empty is refilled; a numbered section keeps
			// its own data, including its remediations.
			if(sections != null && i < sections.size() && sections.get(i) !=null && 
				(sections.get(i).getSectionNumber() ==null || sections.get(i).getSectionNumber().isEmpty())){
				sections.get(i).setSectionNumber(analysis.getSectionId());
				sections.get(i).setSectionDescription(analysis.getSectionTitle());
				for(Remediation r : sections.get(i).getRemediations()){
					// Stops at the first remediation that already has a question number, so later
					// remediations in this section are not refilled.
					if(r.getQuestionNumber() !=null && !r.getQuestionNumber().isEmpty())
						break;
					for(QADetail qa : analysis.getQaReviewDetails())
						if(r.getId().equals(qa.getQuestionNumber())){
							r.setQuestionNumber(qa.getQuestionNumber());
		    				r.setQuestionText(qa.getQuestionText());
		    				r.setAnswerText(qa.getAnswerText());
		    				r.setReferenceText(qa.getExplanation());
		    				r.setEducationText(qa.getEducation());
		    				break;
		    			}
				  }
			}
			i++;
		}
	}	
	
	/**
	 * Only non-empty values from the other model overwrite this one's, so blank source fields
	 * never erase data here. Section and question numbers on both sides must be non-null, because
	 * equals is called on them.
	 */
	public void copy(RemediationReportModel model){
		for(Section s : model.sections){
			for(Section section : sections){
				if(s.getSectionNumber().equals(section.getSectionNumber())){
					for(Remediation r : section.getRemediations()){
						for(Remediation r2 : s.getRemediations()){
							if(r.getQuestionNumber().equals(r2.getQuestionNumber())){
								if(r2.getRemediationAction() != null && !r2.getRemediationAction().isEmpty())								
									r.setRemediationAction(r2.getRemediationAction());
								if(r2.getOwner() != null && !r2.getOwner().isEmpty())
									r.setOwner(r2.getOwner());
								if(r2.getDateCompleted() != null && !r2.getDateCompleted().isEmpty())
									r.setDateCompleted(r2.getDateCompleted());
								if(r2.getDueDate() != null && !r2.getDueDate().isEmpty())
									r.setDueDate(r2.getDueDate());
								if(r2.getDocuments() != null && !r2.getDocuments().isEmpty())
									r.setDocuments(r2.getDocuments());
								// Stops at the first source remediation with a matching question
								// number.
								break;
							}
						}
					}
					// Stops at the first section here with a matching number, so only one target
					// section is updated for each source section.
					break;
				}
			}
		}
	}
	
	/**
	 * A non-static inner class, so each Section keeps a reference to its enclosing model, and
	 * serializing a Section also serializes that model.
	 */
	public class Section implements Serializable{
		String sectionNumber = "";
		String sectionDescription = "";
		private static final long serialVersionUID = 5227672175124810695L;
		ArrayList<Remediation> remediations = new ArrayList<Remediation>();
		
		/**
		 * Creates one Remediation per QADetail, in list order.
		 */
		public Section(List<QADetail> questions){
			for(QADetail question: questions){
				remediations.add(new Remediation(question));
			}
		}
	
		public ArrayList<Remediation> getRemediations() {
			return remediations;
		}
	
		public void setRemediations(ArrayList<Remediation> remediations) {
			this.remediations = remediations;
		}

		public String getSectionNumber() {
			return sectionNumber;
		}

		public void setSectionNumber(String sectionNumber) {
			this.sectionNumber = sectionNumber;
		}

		public String getSectionDescription() {
			return sectionDescription;
		}

		public void setSectionDescription(String sectionDescription) {
			this.sectionDescription = sectionDescription;
		}
	}
	
	public class Remediation implements Serializable{
		
		private static final long serialVersionUID = 3142488404919048306L;
		/**
		 * Every text field starts as "" rather than null; isEmpty and the emptiness checks in copy
		 * rely on that for the four editable fields.
		 */
		String _id = "";
		String _remediationAction = "";
		String _owner = "";
		String _dueDate = "";
		String _dateCompleted = "";
		ArrayList<SRADocument> documents = new ArrayList<SRADocument>();
		String _questionNumber = "";
		String _questionText = "";
		String _answerText = "";
		String _educationText = "";
		String _referenceText = "";
		QADetail _q= null;
		
		public Remediation(){}
		
		/**
		 * Id and question number both start as the QADetail's question number;
		 * validateRemediationObject matches on the id.
		 */
		public Remediation(QADetail q){
			_id = q.getQuestionNumber();
			_q = q;
			_questionNumber = q.getQuestionNumber();
			_questionText = q.getQuestionText();
			_answerText = q.getAnswerText();	
			_educationText = q.getEducation();
			_referenceText = q.getExplanation();
		}

		public String getId() {
			return _id;
		}


		public void setId(String id) {
			this._id = id;
		}


		public QADetail getQ() {
			return _q;
		}


		public void setQ(QADetail q) {
			this._q = q;
		}


		public ArrayList<SRADocument> getDocuments() {
			return documents;
		}


		public void setDocuments(ArrayList<SRADocument> documents) {
			this.documents = documents;
		}


		public String getRemediationAction() {
			return _remediationAction;
		}


		public void setRemediationAction(String remediationAction) {
			_remediationAction = remediationAction;
		}


		public String getOwner() {
			return _owner;
		}


		public void setOwner(String owner) {
			_owner = owner;
		}


		public String getDueDate() {
			return _dueDate;
		}


		public void setDueDate(String dueDate) {
			this._dueDate = dueDate;
		}


		public String getDateCompleted() {
			return _dateCompleted;
		}


		public void setDateCompleted(String dateCompleted) {
			this._dateCompleted = dateCompleted;
		}


		public String getQuestionNumber() {
			return _questionNumber;
		}


		public void setQuestionNumber(String questionNumber) {
			this._questionNumber = questionNumber;
		}


		public String getQuestionText() {
			return _questionText;
		}


		public void setQuestionText(String questionText) {
			this._questionText = questionText;
		}


		public String getAnswerText() {
			return _answerText;
		}


		public void setAnswerText(String answerText) {
			this._answerText = answerText;
		}


		public String getEducationText() {
			return _educationText;
		}


		public void setEducationText(String educationText) {
			this._educationText = educationText;
		}


		public String getReferenceText() {
			return _referenceText;
		}


		public void setReferenceText(String referenceText) {
			this._referenceText = referenceText;
		}
	
		public boolean isEmpty(){
			// Only the four user-entered fields count; question text and documents do not affect
			// the result.
			return 	_remediationAction.isEmpty() && 
					_owner.isEmpty() && 
					_dueDate.isEmpty() && 
					_dateCompleted.isEmpty();
		}
	}
}
