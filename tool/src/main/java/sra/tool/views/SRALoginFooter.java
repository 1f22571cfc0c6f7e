package sra.tool.views;

import java.io.File;
import java.io.FilenameFilter;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Hyperlink;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

import sra.tool.survey.Assessment;

/**
 * The SRALoginFooter class displays at the bottom of the Login window
 *
 */
public class SRALoginFooter extends ContentContainer {
	SRALogin login;
	
	/**
	 * Creates the login footer to display on the Login window
	 * @param loginpage - the reference to the Login window
	 */
	public SRALoginFooter(SRALogin loginpage) {
		login = loginpage;
		setMinHeight(0);
		setPrefHeight(600);
		setMinWidth(725);
		HBox hbox = new HBox();
		
		hbox.setId("login-page-footer");
		
		Hyperlink recoveredFile = new Hyperlink("Recovered File Found!");
		Hyperlink aboutLink = new Hyperlink("About");
		Hyperlink updatesLink = new Hyperlink("Check for updates");
		recoveredFile.setUnderline(true);
		recoveredFile.setOnAction(rfPopup);
		recoveredFile.setStyle("-fx-text-fill:red;");
		aboutLink.setUnderline(true);
		aboutLink.setOnAction(aboutPopup);
		updatesLink.setOnAction(outputLink);
		updatesLink.setUnderline(true);
		
		// The red recovered-file link appears only if a match exists when the footer is built; it
		// is not rechecked later.
		if (recoveredFilesPresent()) {
			hbox.getChildren().add(recoveredFile);
		}
		hbox.getChildren().addAll(aboutLink, updatesLink);
		
		hbox.setAlignment(Pos.BOTTOM_RIGHT);
		VBox.setMargin(hbox, new Insets(0,50,0,0));
		HBox.setMargin(recoveredFile, new Insets (0,10,0,10));
		HBox.setMargin(aboutLink, new Insets (0,10,0,10));
		HBox.setMargin(updatesLink, new Insets (0,10,0,10));
		
		// Lets clicks on empty footer space reach the login panel underneath in the stack.
		setPickOnBounds(false);
		setAlignment(Pos.BOTTOM_RIGHT);
		getChildren().addAll(hbox);
	}
	
	/**
	 * Checks the recovery folder (Assessment.tempDirectory) for a temporary backup of an
	 * SRAFile
	 * @return <code>true</code> if a temporary backup was found
	 */
	private boolean recoveredFilesPresent() {
		File homeDirectory = new File(Assessment.tempDirectory);
		// listFiles returns null while the folder does not exist yet.
		File[] dirFiles = homeDirectory.listFiles(new tempFileFilter());
		
		//Temporary backup file found
		if (dirFiles != null && dirFiles.length > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Opens a discovered backup SRAFile
	 */
	private void recoverFailedSave() {	
		//Grab the recovery folder
		File homeDirectory = new File(Assessment.tempDirectory);
		File[] dirFiles = homeDirectory.listFiles(new tempFileFilter());
		
		if (dirFiles.length <= 0) {
			//No files were found matching the tempFileFilter pattern
			System.out.println("No files found to recover -- moving on");
		}
		int index = 0;
		// Offers each match in turn and stops at the first one the user accepts; declining all of
		// them opens nothing.
		for (File f : dirFiles) {
			System.out.println("Recovered Files found ---");
				System.out.println("   " + f.getName());
			System.out.println("Prompting...");
			RecoverFilePrompt prompt = 
					new RecoverFilePrompt(SRAApplication.INSTANCE.getMainStage(), getScene(), dirFiles[index].getName());
			prompt.showAndWait();
			
			//User opted to open the temporary backup SRAFile
			if (prompt.getReturnValue()) {
				login.openRecoveredFile(f);
				break;
			} 
			index++;
		}
	}
		
	/**
	 * This class is used as a filter over the files of the recovery folder,
	 * accepting names ending in "sra"
	 *
	 */
	public class tempFileFilter implements FilenameFilter {
		public boolean accept(File dir, String name) {
			// The unescaped dot before "sra" matches any character, so a name like "x_sra" is also
			// accepted; matches needs the whole name to fit.
			if (name.matches("[\\w\\d\\-\\@\\.\\-]+.sra$")) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	//Event Handling when user presses/clicks Recovered File Link
	EventHandler<ActionEvent> rfPopup = new EventHandler<ActionEvent>() {
        public void handle(ActionEvent e) {
        	recoverFailedSave();
        }
    };
    
		//Event Handling when user presses/clicks About Link
	EventHandler<ActionEvent> aboutPopup = new EventHandler<ActionEvent>() {
        public void handle(ActionEvent e) {
        	new AboutWindow(getScene());
        }

    };
    
	//Event Handling when user presses/clicks Check for Updates Link
	EventHandler<ActionEvent> outputLink = new EventHandler<ActionEvent>() {
        public void handle(ActionEvent e) {
        	new UpdateWindow(getScene(), "Content Update Center");
        }
    };
	

}
