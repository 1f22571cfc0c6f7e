package sra.tool.util.models;

/**
 * This is mocked model class, which represents an answer to a question
 *
 */
public class Answer {
	String text;
	
	/**
	 * Default constructor
	 */
	public Answer() {
		// The placeholder keeps getText() non-null after the no-argument constructor.
		text = "Hello World!";
	}
	
	public Answer(String answer) {
		text = answer;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
