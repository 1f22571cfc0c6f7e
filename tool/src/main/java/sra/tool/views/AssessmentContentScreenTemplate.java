package sra.tool.views;

import java.util.List;

import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;

import sra.tool.models.Answer;

/**
 * This class is used to create AssessmentContentScreen objects
 */
public class AssessmentContentScreenTemplate extends AssessmentContentScreenTemplateBase{

    /**
     * One group per screen keeps the runtime-created response buttons mutually exclusive; the base
     * layout's six fixed buttons are not in it.
     */
    protected final ToggleGroup responseGroup = new ToggleGroup();

    // --------------------------------------------------
    // Constructor
    // --------------------------------------------------
    /**
     * Default no argument constructor
     * Leaves every text field with the default string of the base layout
     */
    public AssessmentContentScreenTemplate() {

    }

    /**
     * Constructor that sets the String for questions
     * Remaining fields keep their default strings
     * @param questionText - string to use for questions
     */
    public AssessmentContentScreenTemplate(String questionText) {
        if(questionText != null){
            // A null text falls back to "Question Text" so the label never shows an empty
            // question.
            label4.setText(questionText);;
        }else{
            label4.setText("Question Text");
        }
    }

    /**
     * Constructor that sets the String for questions and question explanation/description
     * Remaining fields keep their default strings
     * @param questionText - string to use for questions
     * @param questionExplanation - string to use for question explanation/description
     */
    public AssessmentContentScreenTemplate(String questionText, String questionExplanation) {
        if(questionText != null){
            label4.setText(questionText);
        }else{
            label4.setText("Question Text");
        }
        if(questionExplanation != null){
            // The explanation goes to label7, the first description bullet; the other bullets keep
            // their base text.
            label7.setText(questionExplanation);
        }else{
            label7.setText("Question Explanation");
        }
    }

    /**
     * Constructor that sets the String for questions, question explanation/description, and adds one
     * radio button per response to the response list
     * @param questionText - string to use for questions
     * @param questionExplanation - string to use for question explanation/description
     * @param responses - list of response objects that contain the response text
     */
    public AssessmentContentScreenTemplate(String questionText, String questionExplanation, List<Answer> responses) {
        if(questionText != null){
            label4.setText(questionText);
        }else{
            label4.setText("Question Text");
        }
        if(questionExplanation != null){
            label7.setText(questionExplanation);
        }else{
            label7.setText("Question Explanation");
        }
        // A null responses list throws NullPointerException here; an empty list adds no buttons.
        for(int i = 0; i < responses.size(); i++){
            // The new buttons are added after the six fixed buttons from the base layout, so both
            // sets appear together.
            RadioButton response = new RadioButton(responses.get(i).getText());
            // Ids are built from the index only, e.g. "0Text", "1Text"; they differ from the base
            // ids such as "selectedResponse1Text".
            response.setId(i+"Text");
            response.setToggleGroup(responseGroup);
            vBox5.getChildren().add(response);
        }

    }

    /**
     * processOnExit() is the hook for leaving the screen; this screen records nothing.
     */
    @Override
    public void processOnExit() {
    }

}
