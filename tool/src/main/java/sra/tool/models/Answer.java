/*
 * Holds one answer choice: its text, guidance, score and the id of the action it leads to, built
 * directly or from the XML answer type.
 */
package sra.tool.models;

import java.io.Serializable;

import survey.XAnswer;

public class Answer implements Serializable {
    private String text = null;
    private String consequenceActionId = null;
    private String guidance = null;
	private int score = 0;

    public void setGuidance(String guidance) {
        this.guidance = guidance;
    }

    public String getGuidance() {
        return guidance;
    }


    /**
     * Leaves consequence and guidance null and score 0.
     */
    public Answer(String text) {
        this(text, null, null);
    }
    public Answer(String text, String consequenceActionId, String guidance) {
        this.text = text;
        this.consequenceActionId = consequenceActionId;
        this.guidance = guidance;
    }
    
    /**
     * Builds an answer from its XML form.
     */
    public Answer(XAnswer xanswer) {
    	this.text = xanswer.getValue();
    	this.guidance = xanswer.getGuidance();
    	// An XML answer with no consequence gets the id "999" instead of null.
    	if (xanswer.getConsequence() != null) {
    		this.consequenceActionId = xanswer.getConsequence().toString();
    	} else {
    		this.consequenceActionId = "999";
    	}
    	
    	// A missing XML score counts as 0.
    	if (xanswer.getScore() != null) {
    		this.score = xanswer.getScore().intValue();
    	} else {
    		this.score = 0;
    	}
    }

    public String getText() {
        return text;
    }

    public void setConsequenceActionId(String actionId) {
        this.consequenceActionId = actionId;
    }

    public String getConsequenceActionId() {
        return consequenceActionId;
    }
    
    /**
     * Stays 0 for answers made by the text constructors, which never set a score.
     */
    public int getScore(){
    	return this.score;
    }

}
