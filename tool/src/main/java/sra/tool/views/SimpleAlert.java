/*
 * A popup that shows the given text beside a success icon, with the body padded by 25 pixels.
 */
package sra.tool.views;

import javafx.geometry.Insets;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

import sra.tool.views.windows.PopupWindow;

public class SimpleAlert extends PopupWindow {

	/**
	 * Without an argument it builds the same layout with an empty message.
	 */
	public SimpleAlert(){
		construct("");
	}
	
	public SimpleAlert(String text) {
		construct(text);
	}
	
	private void construct(String text){	
		buildSimple();
		
		VBox body = new VBox();
		
		Label contentText = new Label(text);
		contentText.setPadding(new Insets(25));
		
		labeledIcon statusGraphic = new labeledIcon(text,"black","resources/Icons/menuIcons/success24.png",false,18);
		statusGraphic.setPadding(new Insets(25));
		
		body.getChildren().add(statusGraphic);
		
		getContent().getChildren().add(body);
	}
		
}
