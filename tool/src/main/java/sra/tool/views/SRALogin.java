/*
 * Stacks the logo background, login panel and footer into one pane and forwards file-open requests
 * to the panel.
 */
package sra.tool.views;

import java.io.File;

import javafx.scene.layout.StackPane;

public class SRALogin extends StackPane {
	SRALoginPanel panel = new SRALoginPanel();
	
	public SRALogin() {
		getChildren().add(new SRALogoBackground());
		getChildren().add(panel);
		// The footer keeps this reference to reopen recovered files.
		getChildren().add(new SRALoginFooter(this));
	}

	public void openRecoveredFile(File recoveredFile) {
		panel.continueRecoveredSRAFile(recoveredFile);
	}
	
	public void loadFile(File filearg) {
		panel.loadSRAFile(filearg);		
	}
}
