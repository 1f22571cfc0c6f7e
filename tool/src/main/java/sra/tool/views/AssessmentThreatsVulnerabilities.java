/*
 * Runs the end-of-section vulnerabilities page in two stages on one screen. In the first stage
 * every vulnerability is listed as a panel for the user to select. The Next handler then hides and
 * deselects the unselected panels, expands the selected ones with their headers disabled, and
 * swaps the instructions to ask for threat ratings. If nothing was selected, it restores the outer
 * Next handler and fires it, leaving the page. A private control container, tempAcc, has its next
 * and previous handlers swapped between these stage handlers and the outer container's, and
 * validate() checks only selected panels.
 */
package sra.tool.views;

import java.util.ArrayList;
import java.util.List;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.layout.VBox;
import javafx.scene.text.Text;
import javafx.scene.text.TextAlignment;
import javafx.scene.text.TextFlow;

import sra.tool.models.Vulnerability;
import sra.tool.survey.Presentation;

public class AssessmentThreatsVulnerabilities extends AssessmentThreatsVulnerabilitiesBase  implements Presentation {
	VBox accordian;
	/**
	 * Holds the first failing panel during validate() and is reset to null after scrolling.
	 */
	ThreatsVulnerabilitiesAccordianPanel scrollTarget = null;
	/**
	 * Panels in vulnerability order; refreshAccordions uses this order to rebuild the accordion.
	 */
	ArrayList<ThreatsVulnerabilitiesAccordianPanel> vulnerabilityPanels = new ArrayList<>();
	List<Vulnerability> vulnerabilities;
	AssessmentControlContainer acc;
	/**
	 * Supplies the buttons shown on this page; the outer acc only lends its handlers.
	 */
	AssessmentControlContainer tempAcc;
	TextFlow text;
	boolean expand = false;
	/**
	 * Left true after accordionNext when no panel was selected.
	 */
	boolean passed = false;
	
	public AssessmentThreatsVulnerabilities(List<Vulnerability> vulnerabilities, AssessmentControlContainer acc, String section, boolean previous) {
		super(section);
		this.acc = acc;
		this.vulnerabilities = vulnerabilities;
		// Must come before build(), which wraps the text field set here; accordionNext and
		// accordionPrevious are already assigned because field initializers run before this body.
		setCompletionText(false);
		super.build(text);
		
		buildVulnerabilitiesAccordian();
		
		tempAcc = new AssessmentControlContainer(acc.getPreviousEventHandler(), accordionNext, acc.getNextEventHandler());
		getChildren().add(tempAcc);
		
		// When entered with previous set and at least one vulnerability already selected in the
		// model, Next is fired at once instead of waiting for a click.
		if(previous && vulnerabilitiesSelected()) {
			tempAcc.buttonNext.fire();
		}
	}
	
	/**
	 * Shows an error prompt over this scene on failure and returns the same result as validate().
	 */
	public boolean rateThreats() {
		boolean valid = validate();
		if(!valid) {
			new ErrorPromptNotify(getScene(), "Part of the information needed for this page is missing. Check to make sure you entered everything.");
		}
		return valid;
	}
	/**
	 * Validates the selected vulnerability panels.
	 * Scrolls to the first selected panel that is incomplete.
	 * @return true when all selected panels are valid
	 */
	public boolean validate() {
		boolean validated = true;
		// Every selected panel is validated even after one fails, and unselected panels are
		// skipped, so with none selected the result is true. Example: A valid, B and C invalid
		// scrolls to B and returns false.
		for(ThreatsVulnerabilitiesAccordianPanel t : vulnerabilityPanels) {
			if(t.isSelected()) {
				if (!t.validate()){ 
					if(scrollTarget == null)
						scrollTarget = t;
					validated = false;
				}
			}
		}
		if(scrollTarget!=null) {
			scrollTarget.scrollTo();
			scrollTarget = null;
		}
		return validated;
	}
	
	/**
	 * Rebuilds the text field from scratch; false gives the selection instructions, true the
	 * rating instructions. The new flow appears only once passed to build() or setText().
	 */
	private void setCompletionText(boolean next) {
		if(!next) {
			Text text1 = new Text("Think about your responses to section questions and what they revealed about "
					+ "your organization's security posture. Select all");
			SRAHyperLink link = new SRAHyperLink("vulnerabilities", 
					"What are vulnerabilities?", 
					"A vulnerability is a weakness in an information system, system security procedures, internal controls, or implementation that could be exploited by a threat source."
					);
			link.getStyleClass().add("font-big");
			Text text3 = new Text(
					"below that may apply to your organization.");
			 link.setAlignment(Pos.CENTER);
			text = new TextFlow();
			text.getStyleClass().add("font-big");
			text.getChildren().addAll(text1,link,text3);
			
			Text textA1 = new Text("\nClick");
			SRAHyperLink linkA = new SRAHyperLink("here", 
					"Why are these vulnerabilities listed?", 
					"Vulnerabilities presented at the end of each section relate closely to multiple-choice questions presented in the section.\n\n"
					+ "If your multiple-choice responses indicate that your organization is lacking in process, policies, or procedures, some of these "
					+ "vulnerabilities likely apply."
					);
			linkA.getStyleClass().add("font-big");
			Text text3A = new Text(
					"to learn how your multiple-choice answers led to this list.");
			 linkA.setAlignment(Pos.CENTER);
			 text.getChildren().addAll(textA1,linkA,text3A);
		}else {
			Text text1 = new Text("Vulnerabilities selected on the previous screen are shown below. Each vulnerability has threats associated with it.\n");
			Text text2 = new Text("Consider each");
			SRAHyperLink link2 = new SRAHyperLink("threat", "What are threats?", 
					"A threat is any circumstance or event with the potential to adversely impact organizational operations and assets, individuals,"
											+ " other organizations, or the Nation through an information system via unauthorized access, destruction,"
											+ " disclosure, or modification of information, and/or denial of service.\n"
					);
			Text text3 =  new Text("and how it might relate to your practice.\n");
			Text text4 = new Text("Rate each for the likelihood of the threat occurring and the impact on your organization should it occur.");
			link2.getStyleClass().add("font-big");
		
					
			text = new TextFlow();
			text.setTextAlignment(TextAlignment.CENTER);
			text.getStyleClass().add("font-big");
			text.getChildren().addAll(text1,text2,link2,text3,text4);
		}
	}
	
	/**
	 * Replaces whatever the base scroll content held with a fresh accordion holding one panel per
	 * vulnerability, each given the scroll pane and the accordion.
	 */
	private final void buildVulnerabilitiesAccordian() {
		vBox.getChildren().clear();
		accordian = new VBox();
		accordian.setMinHeight(350);
		accordian.setPrefWidth(800);
		accordian.setMaxWidth(1000);
		accordian.setPadding(new Insets(20,20,0,20));
		
		for(Vulnerability v : vulnerabilities) {
			ThreatsVulnerabilitiesAccordianPanel panel = new ThreatsVulnerabilitiesAccordianPanel(v,
					v.getText(),
					v.getThreats(),
					scrollPane,
					accordian);
			vulnerabilityPanels.add(panel);
			if(panel.isSelected()) {
			}
			// A VBox margin constraint leaving a 7-pixel gap under each panel.
			setMargin(panel,new Insets(0,0,7,0));
			accordian.getChildren().add(panel);
			panel.setShown(true);
		}
		vBox.setAlignment(Pos.CENTER);
		vBox.getChildren().add(accordian);
	}
	
	/**
	 * Removes every panel and re-adds only the shown ones in list order, so restored panels return
	 * to their original positions.
	 */
	private void refreshAccordions() {
		for(ThreatsVulnerabilitiesAccordianPanel t : vulnerabilityPanels) {
			if(accordian.getChildren().contains(t)) {
				accordian.getChildren().remove(t);
			}
		}
		for(ThreatsVulnerabilitiesAccordianPanel t : vulnerabilityPanels) {
			if(t.isShown())
				accordian.getChildren().add(t);
		}
	}

   EventHandler<ActionEvent> accordionNext = new EventHandler<ActionEvent>() {
		public void handle(ActionEvent e) {
			expand = false;
			// Starts true and is cleared by the first selected panel found.
			passed = true;
			for(ThreatsVulnerabilitiesAccordianPanel t : vulnerabilityPanels) {
				if(t.isSelected()) {
					passed = false;
					t.expand();
					// The header is disabled for the rating stage and re-enabled by
					// accordionPrevious.
					t.accordionHeader.setDisable(true);
				}else {
					t.setVisible(false);
					t.setManaged(false);
					t.setShown(false);
					// Unselected panels lose their selection and leave the layout, since
					// setManaged(false) frees their space even while they remain children.
					t.selectVulnerability(false);
				}
			}
			// Example: three vulnerabilities, none selected, hides all three, refreshAccordions
			// empties the accordion and the outer Next fires, skipping the rating stage.
			if(passed) {
				refreshAccordions();
				tempAcc.setNextEvent(acc.getNextEventHandler());
				tempAcc.fireNext();
			}else {
				// Otherwise the page stays with rating instructions, and Previous now returns to
				// the selection stage.
				setCompletionText(true);
				setText(text);
				tempAcc.setNextEvent(acc.getNextEventHandler());
				tempAcc.setPreviousEvent(accordionPrevious);
			}
		}
   };
   
   /**
    * Reads selection from the model, not the panels, and returns at the first selected item; count
    * only feeds the debug print.
    */
   private boolean vulnerabilitiesSelected() {
	   int count = 0;
	   for(Vulnerability v : vulnerabilities) {
		   System.out.println(count + " | " + v.isSelected());
		   if(v.isSelected()) {
			   return true;
		   }
		   count++;
	   }
	   return false;
   }
   
   EventHandler<ActionEvent> accordionPrevious = new EventHandler<ActionEvent>() {
		public void handle(ActionEvent e) {
			expand = false;
			// Reverses accordionNext for every panel, but the selections it cleared stay cleared.
			for(ThreatsVulnerabilitiesAccordianPanel t : vulnerabilityPanels) {
				t.collapse();
				t.setVisible(true);
				t.setManaged(true);
				t.setShown(true);
				t.accordionHeader.setDisable(false);
			}
			refreshAccordions();
			setCompletionText(false);
			setText(text);
			// Restores the first-stage wiring.
			tempAcc.setNextEvent(accordionNext);
			tempAcc.setPreviousEvent(acc.getPreviousEventHandler());
		}
   };


	/**
	 * Nothing is stored on exit.
	 */
	@Override
	public void processOnExit() {
		
	}
}
