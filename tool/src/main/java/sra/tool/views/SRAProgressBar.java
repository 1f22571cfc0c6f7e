/*
 * Colors a three-step indicator inherited from ProgressBarBase, using blue for filled steps and
 * gray for the rest; setState picks how many steps are filled.
 */
package sra.tool.views;

import javafx.scene.paint.Color;

public class SRAProgressBar extends ProgressBarBase{
	/**
	 * Both hex strings are parsed by Color.web on every setState call.
	 */
	String active = "#176ea3";
	String def = "#cccccc";
	
public SRAProgressBar() {
		
	}
	
	//------------------------------------------------------------------------------------------//
	//Description: Updates the progress bar UI which steps are filled
	//Parameter: an int (0-3) giving how many steps should be filled; other values change nothing
	//------------------------------------------------------------------------------------------//
	public void setState(int c) {
		// State 0 turns every line, label and circle gray.
		if(c==0) {
			line.setFill(Color.web(def));
	    	line0.setFill(Color.web(def));
	    	label.setTextFill(Color.web(def));
	    	label0.setTextFill(Color.web(def));
	    	label1.setTextFill(Color.web(def));
	    	circle.setFill(Color.web(def));
	    	circle0.setFill(Color.web(def));
	    	circle1.setFill(Color.web(def));
		} else if (c==1) {
			// State 1 makes only the first circle and label active; both lines stay gray.
			line.setFill(Color.web(def));
	    	line0.setFill(Color.web(def));
	    	label.setTextFill(Color.web(active));
	    	label0.setTextFill(Color.web(def));
	    	label1.setTextFill(Color.web(def));
	    	circle.setFill(Color.web(active));
	    	circle0.setFill(Color.web(def));
	    	circle1.setFill(Color.web(def));

		} else if (c==2) {
			// State 2 makes the first two circles and labels active and colors line, leaving line0
			// gray until state 3.
			line.setFill(Color.web(active));
	    	line0.setFill(Color.web(def));
	    	label.setTextFill(Color.web(active));
	    	label0.setTextFill(Color.web(active));
	    	label1.setTextFill(Color.web(def));
	    	circle.setFill(Color.web(active));
	    	circle0.setFill(Color.web(active));
	    	circle1.setFill(Color.web(def));
		} else if (c==3) { 
			// State 3 turns every line, label and circle active.
			line.setFill(Color.web(active));
	    	line0.setFill(Color.web(active));
	    	label.setTextFill(Color.web(active));
	    	label0.setTextFill(Color.web(active));
	    	label1.setTextFill(Color.web(active));
	    	circle.setFill(Color.web(active));
	    	circle0.setFill(Color.web(active));
	    	circle1.setFill(Color.web(active));
		}
	}
}
