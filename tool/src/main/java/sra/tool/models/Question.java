/*
 * Models one survey question with its answer choices, selected answer, notes and standard
 * compliance metadata, built directly or from an XAction record. Choosing an answer by index
 * stores the matching Answer, stamps the current user and time when the selection changes, and
 * marks the action done; an answer carrying a consequence action id also sets the next action.
 * Printing and scoring read the selected answer and audit fields, so they expect an answer to have
 * been chosen first.
 */
package sra.tool.models;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import sra.tool.survey.UserManager;

import survey.XAction;

public class Question extends Action implements Serializable {

  private String questionText = null;

  private String explanation = null;
  
  private String notes = "";

  private final List<Answer> ansChoices = new ArrayList<>();

  private Answer answer = null;
  
  private User responsibleUser = null;
  
  /**
   * @return the responsibleUser
   */
    public User getResponsibleUser() {
        return responsibleUser;
    }

  private Date auditDate = null;
  
  private String standardComplianceStatus = null;
  
  private String standardNumber = null;
  
  private static final long serialVersionUID = 7967743673464136561L;
  
  public Question(String id) {
    this(id, "", "", new ArrayList());
  }

  public Question(String id, String question) {
    this(id, question, "", new ArrayList());
  }

  public Question(String id, String question, String explanation, List answers) {
    super(id);
    
    this.questionText = question;
    this.explanation = explanation;
  }

  /**
   * Copies the text, explanation, compliance status and standard number, then wraps each source
   * answer in an Answer in source order, so choice indexes follow that order.
   */
  public Question(XAction xaction) {
    super(xaction.getId().toString());
    
    this.questionText = xaction.getXContent().getValue();
    this.explanation = xaction.getXExplanation().getValue();
    this.standardComplianceStatus=xaction.getXExplanation().getStandardComplianceStatus();
    this.standardNumber = xaction.getXExplanation().getStandardNumber();

    int numAnswers = xaction.getXAnswerList().getXAnswer().size();
    for (int i = 0; i < numAnswers; i++) {
      addAnswerChoice(new Answer(xaction.getXAnswerList().getXAnswer().get(i)));
    }
  }
  
  public String getText() {
    return this.questionText;
  }

  public String getExplanation() {
    return this.explanation;
  }

  public Answer getAnswer() {
    return this.answer;
  }
  
  public List getAnswerChoices() {
    return this.ansChoices;
  }
  
  public void setExplanation(String explanation) {
    this.explanation = explanation;
  }

  public void setQuestion(String q) {
    this.questionText = q;
  }

  public void addAnswerChoice(Answer ans) {
    this.ansChoices.add(ans);
  }

  public String getStandardComplianceStatus() {
    return standardComplianceStatus;
}

  public void setStandardComplianceStatus(String standardComplianceStatus) {
	  this.standardComplianceStatus = standardComplianceStatus;
}
  
  public String getStandardNumber() {
	    return standardNumber;
	}

	  public void setStandardNumber(String standardNumber) {
		  this.standardNumber = standardNumber;
	}
  public Date getAuditDate() {
    return this.auditDate;
  }
 
  public void setAuditDate(Date auditDate) {
    this.auditDate = auditDate;
  }
  
  public String getNotes() {
    // Returns "" rather than null so callers can display or append notes without a null check.
    return (notes == null)?"":notes;
  }
 
  public void setNotes(String notes) {
    this.notes = notes;
  }
 
  // zero based index; out of range clears the answer
  public void setAnswer(int index) {
    // With three choices, index 2 selects the third one, while 3 or -1 yields null and clears the
    // answer.
    Answer ans = (index >= 0 && index < ansChoices.size())?ansChoices.get(index):null;
    setAnswer(ans);
  }

  private void setAnswer(Answer ans) {
    // Reference comparison: selecting the same Answer object again keeps the earlier user and
    // date, so the audit stamp records when the answer last changed.
    if (this.answer != ans) {
      this.answer = ans;
      
      // track the audit info
      this.responsibleUser = UserManager.getInstance().getCurrentUser();
      this.auditDate = Calendar.getInstance().getTime();
    }

    // Done is recomputed on every call, even when the answer did not change.
    if (this.answer != null) {
      // the choice was answered
      this.setDone(true);
      String consequenceActionId = this.answer.getConsequenceActionId();
      // A null consequence id leaves whatever next action was already set; clearing the answer
      // also leaves it untouched.
      if (consequenceActionId != null) {
        setNextActionId(consequenceActionId);
      }
    }
    else {
      this.setDone(false);
    }
  }

  // one based index
  public int getAnswerIndex() {
    // default to no-answer
    if (answer == null) return -1;

    // if the answer was entered, then return which index
    for (int index = 0; index < ansChoices.size(); index++) {
      // Matched by identity, so a distinct but equal Answer gives -1; the second choice returns 2.
      if (answer == ansChoices.get(index))
        return (index + 1);
    }
    return -1;
  }
  
  @Override
  public void printUserChoices() {
    System.out.println();
    System.out.println("Question : "+this.getText());
    System.out.println("Answer : "+this.getAnswer().getText());
    System.out.println("User : "+this.responsibleUser.getName());
    // Formats as month-day-year, then the 12-hour time with an AM/PM marker, then the time zone
    // name.
    System.out.println("Date :"+new SimpleDateFormat("MM-dd-yyyy h:mm a, z").format(this.auditDate));
  }
  
  @Override
  public int getScore() {
    // Needs an answer to be selected; otherwise getAnswer() returns null and this call throws.
    return getAnswer().getScore();
  }
}
