/*
 * Builds one question screen from a section header, a text box with the question and the glossary,
 * and a choice template holding the responses. The choice template also shows the explanation as
 * reference text and the guidance of the selected answer. The constructor logs its inputs, hides
 * the section-end button and schedules focus onto the question text box. Callers later read the
 * selection and the notes back through the choice template.
 */
package sra.tool.views;

import java.util.List;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

import sra.tool.models.Answer;
import sra.tool.models.Question;
import sra.tool.survey.Assessment;
import sra.tool.survey.Presentation;

public class AssessmentQuestionTemplate extends ContentContainer implements Presentation {
	private AssessmentChoiceTemplate _act;
	
	private SRAScreenHeader _sraHeader;
	private TextBoxHeader _textBox;
	private Node _focusTarget = null;
	private Question q;

	/**
	 * currentAnswerIndex is -1 when no answer is stored. responses and q are dereferenced in the
	 * logging, so neither may be null.
	 */
	public AssessmentQuestionTemplate(Assessment assessment, String section, String text, String explanation,
				List<Answer> responses, int currentAnswerIndex, AssessmentControlContainer acc, Question q) {
		System.out.println("++++++++++++++++++++++ ");
		System.out.println("section: " + section);
		System.out.println("text: " + text);
		System.out.println("explanation: " + explanation);
		System.out.println("responses: " + responses.size());
		System.out.println("answerIndex: " + currentAnswerIndex);
		System.out.println("assessment current sectionid: " + assessment.getSectionForPresentation(assessment.getCurrentSectionId()));
		System.out.println("q.isDone(): " + q.isDone());
		System.out.println("---------------------- ");
		Answer vAnswer = null;
		
		// Any index from 0 up selects the stored answer, and an index past the end of responses
		// throws.
		if (currentAnswerIndex > -1) {
			vAnswer = responses.get(currentAnswerIndex);
		}

		if (vAnswer != null) {
					System.out.println(vAnswer.getText());
					System.out.println(vAnswer.getGuidance());
					System.out.println(vAnswer.getConsequenceActionId());
					System.out.println(vAnswer.getScore());
		}
		
		if (q != null && q.isDone()) {
			acc.buttonSectionEnd.setVisible(false);
		} else {
			acc.buttonSectionEnd.setVisible(false);
		}

		this.q = q;
		
		_act = new AssessmentChoiceTemplate(assessment, responses, currentAnswerIndex, acc, q);
		_act.setReferenceText(explanation);
		
		// The guidance shown is that of the answer the choice template reports as selected, or
		// blank when nothing is selected.
		if (_act.currentlySelected != null) {
			_act.setEducationText(_act.responses.get(_act.getSelectedAnswer()).getGuidance());
		} else { 
			_act.setEducationText(""); 
		}
		_sraHeader = new SRAScreenHeader(section);
		_textBox = new TextBoxHeader(text, q, assessment.getGlossary());
		_focusTarget = _textBox;

		VBox v = new VBox();
		v.getChildren().add(_act);
		v.setVgrow(v, Priority.ALWAYS); 
		v.setVgrow(_act, Priority.ALWAYS); 
		getChildren().addAll(_sraHeader,_textBox, v);
		
	
		// Focus is deferred with runLater so it is requested after this node has been attached to
		// the scene.
		if (_focusTarget != null)
			Platform.runLater(setFocusToTarget);
	}

	public int getCurrentlySelected() {
		return _act.getSelectedAnswer();
	}

	/**
	 * Writes notes into the question only when they differ. The question's notes must not be null
	 * because equals is called on them.
	 */
	public void processNotes() {
		String notes = _act.getNotes();
		if (!this.q.getNotes().equals(notes)) {
			this.q.setNotes(notes);
		}
	}
	
	// Requests focus for the target and reschedules itself until the target is focused.
	Runnable setFocusToTarget = new Runnable() {

		@Override
		public void run() {
			// There is no retry limit: the runnable re-posts itself once per pass until isFocused
			// reports true.
			boolean focused = false;
			
			if (_focusTarget != null) {
				_focusTarget.requestFocus();
				if ( _focusTarget.isFocused())
					focused = true;
			} else {
				_focusTarget.requestFocus();
				if ( _focusTarget.isFocused())
				focused = true;
			}
			if (!focused)
			Platform.runLater(setFocusToTarget);
		}

	};
	/**
	 * Notes are saved only when a caller invokes processNotes; exiting does nothing.
	 */
	@Override
	public void processOnExit() {
		
	}

}
