/*
 * Serializable base for survey steps. It holds an id, a done flag, the step before it and the id
 * of the step after it. Subclasses override the type name, the score counts and the done check.
 */
package sra.tool.models;

import java.io.Serializable;

public abstract class Action implements Serializable {
	
	public final static String END = "END";
	private String id = null;
	private boolean done = false;
	private String nextActionId = null;
	private Action prevAction = null;
	

	protected Action(String id) {
		this.id = id;
	}
	public String getId() {
		return this.id;
	}

	public boolean isDone() {
		return done;
	}
		
	public void setPreviousAction(Action prev ) {
		this.prevAction = prev;
	}
	
	public String getNextActionId() {
		return this.nextActionId;
	}
	
	public Action getPreviousAction() {
		return this.prevAction;
	}

	public void setDone(boolean b) {
		done=b;		
	}

	/**
	 * END is stored as null, so a final step reports no next id.
	 */
	public void setNextActionId(String id) {
		this.nextActionId = id;
		if (END.equals(nextActionId)) {
			this.nextActionId = null;
		}
	}
	
	public void printUserChoices() {
		
	}
	
	/**
	 * -1 means no score here; subclasses that score override these.
	 */
	public int getScore() {
		return -1;
	}
	
	public int getNumVulnerabilities() {
		return -1;
	}
	
	public int getTotVulnerabilities() {
		return -1;
	}
	
	public String getActionType() {
		return "Survey";
	}
}
