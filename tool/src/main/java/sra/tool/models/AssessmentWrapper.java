/*
 * Assessment step with the fixed id 99997 that always reports itself done.
 */
package sra.tool.models;

import java.io.Serializable;

public class AssessmentWrapper extends Action implements Serializable {
    
    public AssessmentWrapper() {
       super("99997");
    }
  
    public boolean isDone() {
    	return true;
    }
    
    public String getActionType() {
    	return "AssessmentWrapper";
    }

}
