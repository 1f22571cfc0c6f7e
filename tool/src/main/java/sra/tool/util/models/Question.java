package sra.tool.util.models;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * This is mocked model class, which includes a list of answers and some other
 * 		key information used in report generation
 * 		
 *
 */
public class Question {
	
	String text;
	String compliance;
	String username;
	String date;
	List<Answer> answers;
	Answer selected; // this would be the answer selected by the user
	
	/* CONSTRUCTORS */
	public Question() {
		populateAnswers();
	}
	
	public Question(String text) {
		
		this.text = text;
		populateAnswers();
		
	}
	
	/* METHODS */
	private void populateAnswers() {
		// Every constructor goes through here, so getSelected() is the first of three answers and
		// never null afterwards; date is fixed at construction in Date.toString() form.
		answers = new ArrayList<Answer>(Arrays.asList(new Answer("1"), new Answer("2"), new Answer("3")));
		selected = answers.get(0);
		compliance = "compliance";
		username = "Jane D.";
		date = new Date().toString();
	}
	
	/* GETTERS/SETTERS */
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public List<Answer> getAnswers() {
		return answers;
	}

	public void setAnswers(List<Answer> answers) {
		this.answers = answers;
	}

	public Answer getSelected() {
		return selected;
	}

	public void setSelected(Answer selected) {
		this.selected = selected;
	}

	public String getCompliance() {
		return compliance;
	}

	public String getUsername() {
		return username;
	}

	public String getDate() {
		return date;
	}
	
}
