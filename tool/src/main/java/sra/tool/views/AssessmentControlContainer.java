/*
 * Builds the centered navigation bar of Back and Next buttons plus a hidden gray
 * jump-to-section-end button, each wired to a caller-supplied action handler. The setters rebind a
 * button's handler later, and the fire methods trigger a button from code. The getters return the
 * handlers captured at construction, not whatever a setter installed afterwards.
 */
package sra.tool.views;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;

import sra.tool.survey.SurveyClientUI;

public class AssessmentControlContainer extends HBox{

	Button buttonNext;
	Button buttonPrevious;
	Button buttonSectionEnd;
	SurveyClientUI surveyClientUI;
	EventHandler<ActionEvent> prev;
	EventHandler<ActionEvent> next;
	EventHandler<ActionEvent> sectionEnd;
	/**
	 * Delegates with a null section-end handler, so the jump button starts with no action until
	 * setSectionEndEvent is called.
	 */
	public AssessmentControlContainer(EventHandler<ActionEvent> previous, EventHandler<ActionEvent> next ) {
		this(previous, next, null);
	}
	public AssessmentControlContainer(EventHandler<ActionEvent> previous, EventHandler<ActionEvent> next, EventHandler<ActionEvent> sectionEnd ) {
		
		prev = previous;
		this.next = next;
		this.sectionEnd = next;
		// SRAApplication.INSTANCE must already be non-null here, or construction fails with a
		// NullPointerException.
		surveyClientUI = SRAApplication.INSTANCE.getSurveyClientUI();
		
		buttonNext = new Button();
		buttonNext.setGraphic(new labeledIcon("Next", "resources/Icons/menuIcons/right-arrow.png", true, 14));
		buttonNext.setOnAction(next);
		buttonNext.getStyleClass().add("default-button-skin");
		buttonNext.setAccessibleText("Next");
		
		buttonPrevious = new Button();
		buttonPrevious.setGraphic(new labeledIcon("Back", "resources/Icons/menuIcons/left-arrow.png", false, 14));
		buttonPrevious.setOnAction(previous);
		buttonPrevious.getStyleClass().add("default-button-skin");
		buttonPrevious.setAccessibleText("Back");
		
		buttonSectionEnd = new Button();
		buttonSectionEnd.setGraphic(new labeledIcon("Jump to section end", "resources/Icons/menuIcons/right-arrow.png", true, 14));
		buttonSectionEnd.setOnAction(sectionEnd);
		buttonSectionEnd.getStyleClass().add("gray-button");
		buttonSectionEnd.setStyle("-fx-background-color:gray;");
		buttonSectionEnd.setAccessibleText("Jump to section end");
		// Hiding the button and leaving it unmanaged keeps it out of sight and out of layout, so
		// the bar centers on just Back and Next.
		buttonSectionEnd.setVisible(false); 
		buttonSectionEnd.setManaged(false);
		
		// The single-space labels act as fixed gaps between the buttons.
		Label spacer = new Label(" ");
		this.setPadding(new Insets(25,0,25,0));
		this.getChildren().addAll(buttonPrevious, spacer, buttonNext, new Label(" "), buttonSectionEnd);
		this.setAlignment(Pos.CENTER);
		
	}
	
	public void fireNext()
	{
		buttonNext.fire();
	}
	/**
	 * Button.fire only checks the disabled state, so this triggers the section-end handler even
	 * while the button is hidden.
	 */
	public void fireSectionEnd()
	{
		System.out.println("fireSectionEnd");
		buttonSectionEnd.fire();
	}
	
	public void setSectionEndEvent(EventHandler<ActionEvent> e)
	{
		buttonSectionEnd.setOnAction(e);
	}
	
	public void setNextEvent(EventHandler<ActionEvent> e)
	{
		buttonNext.setOnAction(e);
	}
	public void setPreviousEvent(EventHandler<ActionEvent> e)
	{
		buttonPrevious.setOnAction(e);
	}
	/**
	 * The getters return the constructor's handlers, so after setPreviousEvent or setNextEvent
	 * they no longer match what the buttons actually run.
	 */
	public EventHandler<ActionEvent> getPreviousEventHandler()
	{
		return prev;
	}
	public EventHandler<ActionEvent> getNextEventHandler()
	{
		return next;
	}
	
}
