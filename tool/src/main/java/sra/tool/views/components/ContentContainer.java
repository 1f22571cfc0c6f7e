package sra.tool.views.components;

import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

import sra.tool.survey.Presentation;

public class ContentContainer extends VBox implements Presentation{
	public ContentContainer() {
		init();
	}
	private void init(){
		setMinHeight(600);
		setMinWidth(950);
		
		//set content pane to always grow to fill parent
		VBox.setVgrow(this, Priority.ALWAYS);
		
	}
	
	/**
	 * The container keeps no state of its own, so there is nothing to do on exit.
	 */
	@Override
	public void processOnExit() {
		
	}
}
