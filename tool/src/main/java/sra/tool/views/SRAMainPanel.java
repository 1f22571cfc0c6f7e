/*
 * Fills the inherited question view from the first question of a new Section and wires the 'Back'
 * and 'Next' buttons, which only print to the console.
 */
package sra.tool.views;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;

import sra.tool.models.SRAQuestion;
import sra.tool.models.Section;

public class SRAMainPanel extends SRABase {
	Section section = new Section();
	public SRAMainPanel() {
		// get(0) throws if the Section holds no questions.
		SRAQuestion q = section.questions.get(0);
		label3.setText(q.questionText);
		label5.setText(q.questionDescription);
		radioButton.setText(q.responsesText);
		label11.setText(q.guidanceText);
		
		button.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent e) {
				System.out.println("'Back' - Button Pressed");
			}
		});
		button.setDisable(true);
		button0.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent e) {
				System.out.println("'Next' - Button Pressed");
			}
		});
	}
}
