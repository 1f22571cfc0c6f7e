package sra.tool.views;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javafx.application.Platform;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.RadioButton;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;

import sra.tool.models.Answer;
import sra.tool.models.Glossary;
import sra.tool.models.Question;
import sra.tool.survey.Assessment;
import sra.tool.util.GlossaryUtil;
import sra.tool.views.components.QuestionCommentBox;

/**
 * Each self assessment question has a notes area that can be set
 * This is where the answer to each question is entered either by selecting one of the radio buttons or filling
 * out the corresponding data entry field
 * 
 *
 */
public class AssessmentChoiceTemplate extends AssessmentChoiceTemplateBase {
	ArrayList<RadioButton> questionResponses = new ArrayList<>();
	/**
	 * The list of answer choices that go with the radio buttons
	 * this list is the source of truth for the questin's guidance text
	 */
	List<Answer> responses;
	/**
	 * Glossary for popover
	 */
	Glossary glossary;
	/**
	 * maps a radio button to the index of the answer it corresponds to
	 */
	HashMap<RadioButton,Integer> answerChoiceIndices = new HashMap<>();
	/**
	 * The currently selected answer, every qestion should have at most one answer
	 */
	RadioButton currentlySelected = null;
	/**
	 * The node that will receive focus after a question is answered.
	 */
	Node focusTarget;
	
	QuestionCommentBox notesContainer;
	/**
	 * handles mouse clicks on radio button
	 * code ensures at most one selection is made
	 */
	EventHandler<MouseEvent> handleMouse = new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent me) {
			// The filter is only registered on RadioButtons, so this cast holds.
			RadioButton source = (RadioButton) me.getSource();
			if(currentlySelected == null) {
				currentlySelected = source;
				// currentlySelected is assigned first, so getSelectedAnswer returns the index of
				// the clicked button.
				setEducationText(responses.get(getSelectedAnswer()).getGuidance());
			}
			else if(currentlySelected.equals(source)) {
				currentlySelected.setSelected(false);
				currentlySelected = null;
				
			}
			else {
				//similuate a radio-behavior within the JavaFX Group so that only one option from the list is selected at a time.
				currentlySelected.fire();
				currentlySelected = source;
				setEducationText(responses.get(getSelectedAnswer()).getGuidance());
			}
		}
	};
	/**
	 * handle keyboard input corresponding to a button click for the radio buttons
	 */
	EventHandler<KeyEvent> handleKeyboard = new EventHandler<KeyEvent>() {
		@Override
		public void handle(KeyEvent ke) {
			RadioButton source = (RadioButton) ke.getSource();
			// Only Enter and Space change the selection. Any other key leaves the state untouched.
			if(ke.getCode() == KeyCode.ENTER || ke.getCode() == KeyCode.SPACE) {
				if(currentlySelected == null)
					currentlySelected = source;
				else if(currentlySelected.equals(source))
					currentlySelected = null;
				else {
					currentlySelected.fire();
					currentlySelected = source;
				}
				// Space toggles the button when released. Enter is settled here, as a click is, and
				// goes no further, so the button does not toggle again when the key is released.
				if(ke.getCode() == KeyCode.ENTER) {
					source.setSelected(currentlySelected == source);
					ke.consume();
				}
			}
		}
	};
	
	/**
	 * Requests focus for the selected answer, or the focus target when nothing is selected,
	 * and retries on the FX thread until focus is obtained
	 */
	Runnable setFocusToTarget = new Runnable() {
		@Override
		public void run() {
			// Focus may not be granted until the scene is shown, so the runnable reposts itself on
			// the FX thread until the request succeeds.
			boolean focused = false;
			if(currentlySelected != null) {
				currentlySelected.requestFocus();
			
			if(currentlySelected.isFocused())
				focused = true;
			}
			else {
				focusTarget.requestFocus();
				
				if(focusTarget.isFocused())
					focused = true;
			
			}
			// This retries on every FX pass and has no limit while focus is still refused.
			if(!focused) 
				Platform.runLater(this);
		}
	};
	
	/**
	 * Populates the view for the question
	 * Loads the answer choices and instantiates a radio button for each one
	 * sets mouse click and keyboard handlers
	 * Question notes are also hydrated with saved content
	 * @param assessment, owning assessment
	 * @param responses, list of possible answers
	 * @param answerIndex, saved answer, -1 for no saved
	 * @param controls, assessment controls for next, back and complete buttons with behavior hookups
	 * @param q, question for setting up onych notes
	 */
	public AssessmentChoiceTemplate(Assessment assessment, List<Answer> responses, int answerIndex, AssessmentControlContainer controls, Question q) {
		this.responses = responses;
		glossary = assessment.getGlossary();
		// The container's existing children are cleared so that only the radio buttons built below
		// are shown.
		choiceContainer.getChildren().clear();
		choiceContainer.getStyleClass().add("assessment-radio");
		for(int i = 0; i < responses.size(); i++) {
			RadioButton response = new RadioButton(responses.get(i).getText());
			// This map is the only link from a button back to its answer, so getSelectedAnswer and
			// the guidance lookups depend on every button being registered here.
			answerChoiceIndices.put(response,i);
			// Button ids follow the answer position, for example "0Text", "1Text", and so on.
			response.setId(i+"Text");
			response.setWrapText(true);
			response.setFocusTraversable(true);
			response.setAlignment(Pos.TOP_LEFT);
			response.setPadding(new Insets(0,0,5,0));
			response.getStyleClass().add("font");
			// These are event filters, so they run before the button's own toggling. The handlers
			// track the selection themselves in currentlySelected.
			response.addEventFilter(MouseEvent.MOUSE_CLICKED, handleMouse);
			response.addEventFilter(KeyEvent.KEY_PRESSED, handleKeyboard);
			// Releasing a key shows the guidance for the focused answer, even when that answer was
			// not selected.
			response.addEventFilter(KeyEvent.KEY_RELEASED, ke ->{
				setEducationText(responses.get(answerChoiceIndices.get((RadioButton) ke.getSource())).getGuidance());
			});
			// An answerIndex of -1, or any value outside 0..size-1, leaves every button unselected
			// and currentlySelected null.
			if(i == answerIndex) {
				response.setSelected(true);
				currentlySelected = response;
			}
			
			choiceContainer.getChildren().add(response);
				
	
		}
		notesContainer = new QuestionCommentBox(q.getNotes());
		 this.setAlignment(Pos.CENTER);
		this.getChildren().addAll(notesContainer,controls);
	}

	public Node getFocusTarget() {
		return focusTarget;
	}
	
	public void setEducationText(String text) {
		educationText.setText(text);
		vBox4.getChildren().clear();
		vBox4.getChildren().add(GlossaryUtil.getTextFlowFromWordList(text, glossary, true));
	}

	
	public String getNotes() {
		return notesContainer.getNotes();
	}
	
	
	private String getHipaaText(String argText) {
		String sHipaaText = "";
		if (argText == null || argText.isEmpty())
			return sHipaaText;
		if (argText.toUpperCase().contains("HIPAA:")) {
			
		}
		return sHipaaText;
	}
	
	
	
	public void setReferenceTextBad(String text) {
		
		System.out.println("Reference Text: " + text);
		String refText = "";
		String refTextNist = "";
		String refTextHicp = "";
		String refTextHphCpg = "";
		if (text.indexOf("NIST CSF:") < 0 ) {
			// The prefix "HIPAA:" is 6 characters long, so substring(6) removes it.
			if (text.indexOf("HIPAA:") == 0) {
				referenceText.setText(text.substring(6));
			}
			else
			{
				referenceText.setText(" " + text);
			}
			
		}
		else if (text.indexOf("HICP:") <0)
		{
			// This assumes the text starts with the 6-character HIPAA prefix.
			refText = text.substring(6, text.indexOf("NIST CSF:"));
			refTextNist = text.substring(text.indexOf("NIST CSF:") + 9, text.length());
			referenceText.setText(refText);
			referenceTextNIST.setText(refTextNist);
		}
		else if (text.indexOf("HICP:") >0)
		{
			refText = text.substring(6, text.indexOf("NIST CSF:"));
			refTextNist = text.substring(text.indexOf("NIST CSF:") + 9, text.indexOf("HPH CPG:"));
			refTextHphCpg =  text.substring(text.indexOf("HPH CPG:") + 8, text.indexOf("HICP:"));
			refTextHicp = text.substring(text.indexOf("HICP:") + 5, text.length());
			referenceText.setText(refText);
			referenceTextNIST.setText(refTextNist);
			referenceTextHICP.setText(refTextHicp);
			referenceTextHPHCPG.setText(refTextHphCpg);
		}
		
	}
	
	public void setReferenceText(String text) {
		String refTextHipaa = getHipaaTxt(text);
		String refTextNist = getNistCsfTxt(text);
		String refTextHicp = getHicpTxt(text);
		String refTextHphCpg = getHphCpgTxt(text);
		// A section is only overwritten when its parsed text is non-empty, so an absent section
		// keeps whatever text it already had.
		if (!refTextHipaa.isEmpty()) {
			referenceText.setText(refTextHipaa);
		}
		if (!refTextNist.isEmpty()) {
			referenceTextNIST.setText(refTextNist);
		}
		
		if (!refTextHphCpg.isEmpty()) {
			referenceTextHPHCPG.setText(refTextHphCpg);
		}
		
		if (!refTextHicp.isEmpty())
		{
			referenceTextHICP.setText(refTextHicp);
		}
	}
	
	/**
	 * @return		the index of the currently selected answer choice
	 */
	public int getSelectedAnswer() {
		// This returns -1 when nothing is selected.
		return currentlySelected != null ? answerChoiceIndices.get(currentlySelected):-1; 
	}
	
	/**
	 * Parses text and returns the text between the "HIPAA: " and "NIST CSF: " delimiters.
	 */
	private String getHipaaTxt(String argText) {
		String sHipaaText = "";
		
		try {
			
			if (argText == null || argText.isEmpty())
				return sHipaaText;
			// Markers are matched on an upper-cased copy and its indices are used on the original
			// string, which assumes upper-casing keeps the length. For "HIPAA: a NIST CSF: b" the
			// result is "a ".
			if (argText.toUpperCase().indexOf("HIPAA: ") > -1) {
				// HIPAA text is returned only when a NIST CSF marker follows it. Otherwise the
				// result is empty.
				if (argText.toUpperCase().indexOf("NIST CSF: ") > 0) {
					sHipaaText = argText.substring(argText.toUpperCase().indexOf("HIPAA: ") + "HIPAA: ".length(), argText.toUpperCase().indexOf("NIST CSF: "));
				}
			}
			
		}
		catch (Exception ex) {
			System.out.println("Problem parsing HIPAA text from " + argText);
			
		}
		return sHipaaText;
	}
	
	private String getNistCsfTxt(String argText) {
		String sNstCsf = "";
		try {
			if (argText == null || argText.isEmpty())
				return sNstCsf;
			if (argText.toUpperCase().indexOf("NIST CSF: ") > -1) {
				System.out.println(argText);
				// NIST CSF text ends at the HPH CPG marker when one is present, otherwise at HICP.
				// With neither marker it runs to the end of the string.
				if (argText.toUpperCase().indexOf("HPH CPG: ") > 0) {
					sNstCsf = argText.substring(argText.toUpperCase().indexOf("NIST CSF: ") + "NIST CSF: ".length(), argText.toUpperCase().indexOf("HPH CPG: "));
				} else if (argText.toUpperCase().indexOf("HICP: ") > 0) {
					sNstCsf = argText.substring(argText.toUpperCase().indexOf("NIST CSF: ") + "NIST CSF: ".length(), argText.toUpperCase().indexOf("HICP: "));
				} else {
					sNstCsf = argText.substring(argText.toUpperCase().indexOf("NIST CSF: ") + "NIST CSF: ".length());
				}
			}
		} catch (Exception ex) {
			System.out.println("Problem parsing NIST CSF text from " + argText);
		}
		return sNstCsf;
	}
	
	private String getHicpTxt(String argText) {
		String sHicp = "";
		try {
			if (argText == null || argText.isEmpty())
				return sHicp;
			if (argText.toUpperCase().indexOf("HICP: ") > -1) {
				if (argText.toUpperCase().indexOf("HPH CPG: ") > 0) {
					sHicp = argText.substring(argText.toUpperCase().indexOf("HICP: ") + "HICP: ".length(), argText.toUpperCase().length());
				}
				else {
					// HICP text always runs to the end of the string, so it must be the last
					// section.
					sHicp = argText.substring(argText.toUpperCase().indexOf("HICP: ") + "HICP: ".length());
				}
			}
			
		}
		catch (Exception ex) {
			System.out.println("Problem parsing HICP text from " + argText);
		}
		return sHicp;
	}
	
	private String getHphCpgTxt(String argText) {
		String sHphCpg = "";
		try {
			if (argText == null || argText.isEmpty()) {
				return sHphCpg;
			}
			if (argText.toUpperCase().indexOf("HPH CPG: ") < 0)
				return sHphCpg;
			else {
				// HPH CPG text is only extracted when a HICP marker is also present. For "HPH CPG:
				// x HICP: y" the result is "x ".
				if (argText.toUpperCase().indexOf("HICP: ") > -1) {
					if (argText.toUpperCase().indexOf("HPH CPG: ") > -1) {
						sHphCpg = argText.substring(argText.toUpperCase().indexOf("HPH CPG: ") + "HPG CPG: ".length(), argText.toUpperCase().indexOf("HICP: "));
					} else if (argText.toUpperCase().indexOf("HICP: ") > 0) {
						sHphCpg = argText.substring(argText.toUpperCase().indexOf("HICP: ") + "HICP: ".length(), argText.toUpperCase().length());
					}
				}
			}
		} catch (Exception ex) {
			System.out.println("Problem parsing HPH CPG text from " + argText);
		}
		return sHphCpg;
	}
	
}
