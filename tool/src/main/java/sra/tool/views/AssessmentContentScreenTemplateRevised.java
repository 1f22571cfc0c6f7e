/*
 * Fills a screen with one survey question. The constructor with arguments puts the question and
 * its explanation into labels, replaces the progress column with an SRAProgressBar, and swaps the
 * two template radio buttons for one RadioButton per Answer. The buttons share no ToggleGroup.
 * Instead, a mouse-click filter and an Enter-key filter on each button track the chosen one in
 * currentlySelected and turn the previous choice off when another is picked. The no-argument
 * constructor leaves the inherited layout as it is.
 */
package sra.tool.views;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javafx.event.EventHandler;
import javafx.scene.control.RadioButton;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;

import sra.tool.models.Answer;
import sra.tool.survey.Presentation;

public class AssessmentContentScreenTemplateRevised extends AssessmentContentScreenTemplateRevisedBase implements Presentation {

	ArrayList<RadioButton> questionResponses = new ArrayList<RadioButton>();
	HashMap<RadioButton,Integer> answerChoiceIndices = new HashMap<RadioButton,Integer>();
	/**
	 * Stays null when no response is selected, including when answerIndex matches no position.
	 */
	RadioButton currentlySelected = null;
	
	public AssessmentContentScreenTemplateRevised() {
		super();
	}
	
	/**
	 * responses must not be null. answerIndex selects the response at that position, so a value
	 * outside 0 to size-1, such as -1, leaves none selected.
	 */
	public AssessmentContentScreenTemplateRevised(String questionText, String questionExplanation, List<Answer> responses, int answerIndex) {	

		scrollPane.setFocusTraversable(true); // so we can traverse
		scrollPane0.setFocusTraversable(true);
		scrollPane1.setFocusTraversable(true);
		
		vBox1.getChildren().clear();
		vBox1.getChildren().add(new SRAProgressBar());
		
		if (questionText != null)
			label1.setText(questionText);
		else
			label1.setText("Question Text");
		
		if (questionExplanation != null)
			label6.setText(questionExplanation);
		else
			label6.setText("Question Explanation");
		
		vBox4.getChildren().removeAll(radioButton, radioButton0);
		
		for (int i = 0; i < responses.size(); i++) {
			
			RadioButton response = new RadioButton(responses.get(i).getText());
			answerChoiceIndices.put(response, i); // so we can find it again later
			
			// Ids run 0Text, 1Text and so on, one for each position.
			response.setId(i + "Text"); // give it an Id
			response.setWrapText(true);
			response.setFocusTraversable(true); // so we can traverse to this item
			
			response.addEventFilter(MouseEvent.MOUSE_CLICKED, handleMouse);
			response.addEventFilter(KeyEvent.KEY_PRESSED, handleKeyboard);
						
			if (i == answerIndex) {
				response.setSelected(true);
				currentlySelected = response;
			}
			
			vBox4.getChildren().add(response);
		}
		
	}
	
	EventHandler<MouseEvent> handleMouse = new EventHandler<MouseEvent>() {
		
		@Override
		public void handle(MouseEvent me) {
			
			// The cast holds because the constructor adds this filter only to RadioButtons.
			RadioButton source = (RadioButton) me.getSource();
			
			if (currentlySelected == null) {
				currentlySelected = source;
			} else if (currentlySelected.equals(source)) {
				currentlySelected.setSelected(false);
				currentlySelected = null;
			} else {
				currentlySelected.fire(); // turn off current selection
				currentlySelected = source;
			}
		}
	};
	
	EventHandler<KeyEvent> handleKeyboard = new EventHandler<KeyEvent>() {
		
		@Override
		public void handle(KeyEvent ke) {
			
			RadioButton source = (RadioButton) ke.getSource();
			
			// Only Enter is handled; every other key passes through untouched.
			if (ke.getCode() == KeyCode.ENTER) {
				
				if (currentlySelected == null) {
					currentlySelected = source;
				} else if (currentlySelected.equals(source)) {
					currentlySelected.setSelected(false);
					currentlySelected = null;
				} else {
					currentlySelected.fire(); // turn off current selection
					currentlySelected = source;
				}
				// Settled here, as a click is, and taken no further, so the button does not toggle
				// again when the key is released.
				source.setSelected(currentlySelected == source);
				ke.consume();
			}
		}
	};
	
	
	@Override
	public void processOnExit() {
		
	}

}
