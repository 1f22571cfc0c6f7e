/*
 * A 200-pixel-wide popup that offers two options and reports the chosen one through
 * setReturnValue: 1 for Read More and 2 for copying text.
 */
package sra.tool.views;

import javafx.geometry.Insets;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

import sra.tool.views.windows.PopupWindow;

public class SimpleReferenceDialog extends PopupWindow {

	public SimpleReferenceDialog() {
		construct();
	}
	
	private void construct(){	
		build();
		this.setWidth(200);
		
		VBox body = new VBox();
		body.setPadding(new Insets(20));
		
		Label optionsText = new Label("Options");
			optionsText.setUnderline(true);
			optionsText.setPadding(new Insets(0,0,25,0));
		
		Button info = new Button("Read More");
			info.getStyleClass().add("default-button-skin");
			// The return value is set before close(), so code that reads it after the window
			// closes sees the choice. Each button closes the dialog after recording its value.
			info.setOnAction(e -> {this.setReturnValue(1);this.close();});
			VBox.setMargin(info, new Insets(0,0,5,0));
			
		Button copy = new Button("Copy text to clipboard");
			copy.getStyleClass().add("default-button-skin");
			copy.setOnAction(e -> {this.setReturnValue(2);this.close();});

		body.getChildren().addAll(optionsText, info, copy);
		
		getContent().getChildren().add(body);
	}
		
}
