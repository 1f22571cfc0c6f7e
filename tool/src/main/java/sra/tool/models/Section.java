/*
 * Groups SRAQuestion objects and records the question count from the list size when it is built.
 */
package sra.tool.models;

import java.util.ArrayList;

public class Section {
	
	public ArrayList<SRAQuestion> questions;
	private int numOfQuestions;
	
	public Section(){
		
		questions = new ArrayList<SRAQuestion>();
		questions.add(new SRAQuestion());
		// The count is a snapshot; later changes to the public list or setNumOfQuestions can make
		// it differ from questions.size().
		numOfQuestions = questions.size();
	}
	
	public Section(ArrayList<SRAQuestion> q){
		
		questions = q;
		numOfQuestions = questions.size();
	}
	
	
	public int getNumOfQuestions() {
    return numOfQuestions;
  }

  
  public void setNumOfQuestions(int numOfQuestions) {
    this.numOfQuestions = numOfQuestions;
  }
}
