/*
 * Holds a question's text fields and a response count; the no-argument constructor fills in a
 * fixed sample question about how often a risk analysis is done, with zero responses.
 */
package sra.tool.models;

public class SRAQuestion {
	
	public String questionText;
	public String questionDescription;
	public String responsesText;
	public String guidanceText;
	int numOfResponses;	
	
	public SRAQuestion(){

		numOfResponses = 0;
		
		questionText = "How often does your practice complete an accurate and thorough security risk analysis?";
		questionDescription = "A comprehensive security risk analysis includes:";
		responsesText = "Annually, and in response to changes, and/or security incidents";
		guidanceText = "Performing a security risk analysis regularly can help safeguard against a breach of ePHI.";
	}
	
	/**
	 * Sets only the count and the question text; description, responses and guidance stay null.
	 */
	public SRAQuestion(int n, String question){
		
		numOfResponses = n;
		questionText = question;
		
	}
}
