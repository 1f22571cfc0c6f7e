package sra.tool.views;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.FileChooser;

import sra.tool.models.User;
import sra.tool.survey.SRAException;
import sra.tool.survey.SurveyClientUI;

/**
 * The login panel: the user types a name, then starts a new assessment or opens a saved one.
 * Opening builds the survey client, registers the user and replaces the login with the main
 * window (SRARoot) on the same scene.
 */
public class SRALoginPanel extends VBox {

	LabeledTextField nameField;
	Label fileLabel;
	Button newButton;
	Button openButton;

	/**
	 * A file given on the command line or offered for recovery, opened once a name is entered.
	 */
	File pendingFile;
	/**
	 * When true, pendingFile is a backup that is first moved to a location the user chooses. When
	 * false, it is opened where it is.
	 */
	boolean pendingRecovered;

	public SRALoginPanel() {
		setAlignment(Pos.CENTER_LEFT);
		setPadding(new Insets(0, 0, 60, 80));
		setSpacing(12);

		Label title = new Label("Security Risk Assessment");
		title.getStyleClass().addAll("white-font", "font-bigger", "bold");
		Label instructions = new Label("Enter your name, then start a new assessment or open a saved one.");
		instructions.getStyleClass().addAll("white-font", "font");
		instructions.setWrapText(true);
		instructions.setMaxWidth(380);

		nameField = new LabeledTextField();
		nameField.setMaxWidth(380);
		nameField.setStyle("-fx-border-width:0px 0px 2px 0px;-fx-border-color:#176ea3;");
		nameField.textField.setId("login-name");
		nameField.textField.setAccessibleText("Your name");
		// Pressing Enter in the name field opens a waiting file. With no file pending, Enter does
		// nothing.
		nameField.textField.setOnAction(event -> {
			if (pendingFile != null)
				openPendingFile();
		});

		fileLabel = new Label();
		fileLabel.getStyleClass().addAll("white-font", "font");
		fileLabel.setWrapText(true);
		fileLabel.setMaxWidth(380);
		fileLabel.setVisible(false);
		fileLabel.setManaged(false);

		newButton = new Button("Start New Assessment");
		newButton.setId("login-new");
		newButton.getStyleClass().addAll("default-button-skin", "font-big");
		newButton.setOnAction(event -> startNewAssessment());

		openButton = new Button("Open Saved Assessment");
		openButton.setId("login-open");
		openButton.getStyleClass().addAll("default-button-skin", "font-big");
		openButton.setOnAction(event -> openSavedAssessment());

		HBox buttons = new HBox(10);
		buttons.getChildren().addAll(newButton, openButton);

		getChildren().addAll(title, instructions, nameField, fileLabel, buttons);
	}

	/**
	 * Opens the .sra file given on the command line; without a name yet, it waits for one.
	 */
	public void loadSRAFile(File file) {
		setPendingFile(file, false, "Enter your name to open " + file.getName() + ".");
	}

	/**
	 * Opens a recovered .sra file after asking for a new location to save it; without a name yet,
	 * it waits for one.
	 */
	public void continueRecoveredSRAFile(File file) {
		setPendingFile(file, true, "Enter your name to recover " + file.getName() + ".");
	}

	/**
	 * If a name is already typed, the file opens at once. Otherwise it stays pending, and the
	 * label and focus ask for a name, until Enter or Open Saved Assessment is pressed.
	 */
	private void setPendingFile(File file, boolean recovered, String message) {
		pendingFile = file;
		pendingRecovered = recovered;
		if (getUserName().isEmpty()) {
			fileLabel.setText(message + " Then press Open Saved Assessment.");
			fileLabel.setVisible(true);
			fileLabel.setManaged(true);
			nameField.textField.requestFocus();
		} else {
			openPendingFile();
		}
	}

	private String getUserName() {
		// Because of trim, a name of only spaces counts as empty.
		return (nameField.textField.getText() == null) ? "" : nameField.textField.getText().trim();
	}

	/**
	 * Tells the user when no name was entered.
	 */
	private boolean checkUserName() {
		if (getUserName().isEmpty()) {
			new ErrorPromptNotify(getScene(), "Please enter your name before starting or opening an assessment.");
			return false;
		}
		return true;
	}

	private FileChooser getChooser(String title) {
		FileChooser fileChooser = new FileChooser();
		fileChooser.setTitle(title);
		fileChooser.getExtensionFilters().add(
				new FileChooser.ExtensionFilter("Security Risk Assessment (*.sra)", "*.sra"));
		// Every dialog starts in the user's home folder, not in the folder of the last file
		// chosen.
		fileChooser.setInitialDirectory(new File(System.getProperty("user.home")));
		return fileChooser;
	}

	/**
	 * Adds the .sra extension when the chosen name has none.
	 */
	private File withExtension(File file) {
		// The check ignores case, so "Plan.SRA" is kept as it is and "plan" becomes "plan.sra".
		if (file.getName().toLowerCase().endsWith(".sra"))
			return file;
		return new File(file.getPath() + ".sra");
	}

	private void startNewAssessment() {
		if (!checkUserName())
			return;
		// A new assessment is built and saved at the chosen path (inflate false).
		File file = getChooser("Save New SRA File").showSaveDialog(getScene().getWindow());
		if (file != null)
			openAssessment(withExtension(file).getAbsolutePath(), false);
	}

	private void openSavedAssessment() {
		if (!checkUserName())
			return;
		// A waiting file takes precedence over the file dialog.
		if (pendingFile != null) {
			openPendingFile();
			return;
		}
		File file = getChooser("Open SRA File").showOpenDialog(getScene().getWindow());
		if (file != null)
			openAssessment(file.getAbsolutePath(), true);
	}

	/**
	 * A recovered file is first moved to a location the user chooses, and opened there.
	 */
	private void openPendingFile() {
		if (!checkUserName())
			return;
		if (!pendingRecovered) {
			openAssessment(pendingFile.getAbsolutePath(), true);
			return;
		}
		FileChooser chooser = getChooser("Save Recovered SRA File");
		chooser.setInitialFileName(pendingFile.getName());
		recoverTo(chooser.showSaveDialog(getScene().getWindow()));
	}

	/**
	 * Moves the recovered file to target, so it is not offered again, and opens it there. A null
	 * target (the save dialog was cancelled) leaves the copy to be offered at the next start, and
	 * "Open Saved Assessment" opens the file dialog again.
	 */
	void recoverTo(File target) {
		if (target == null) {
			pendingFile = null;
			fileLabel.setVisible(false);
			fileLabel.setManaged(false);
			return;
		}
		// The extension is added and the path made absolute before the comparison, so picking the
		// backup's own location, with or without ".sra", counts as the same file.
		target = withExtension(target).getAbsoluteFile();
		try {
			// When the target is the backup itself, no move happens and the file is opened in
			// place.
			if (!target.equals(pendingFile.getAbsoluteFile()))
				Files.move(pendingFile.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			new ErrorPromptNotify(getScene(), "The recovered file could not be saved to " + target.getPath()
					+ ". Please choose another location.");
			// pendingFile is kept on failure, so pressing Open again offers the save dialog again.
			return;
		}
		openAssessment(target.getAbsolutePath(), true);
	}

	/**
	 * Builds the survey client for path (inflate: read a saved file, otherwise build a new
	 * assessment saved to path), registers the user and shows the main window.
	 */
	void openAssessment(String path, boolean inflate) {
		Scene scene = getScene();
		SurveyClientUI client = new SurveyClientUI(scene, path, null, null, null);
		// On failure the login panel stays shown, with the typed name and any pending file
		// unchanged.
		if (!client.initializeSurvey(inflate)) {
			new ErrorPromptNotify(scene, "The assessment " + new File(path).getName() + " could not be "
					+ (inflate ? "opened. The file may be damaged or not an SRA file." : "created. The assessment content could not be read."));
			return;
		}

		// Screens stamp answers, reviews and documents with the current user, so the user is set
		// before any screen is built. A name already in the file's list becomes the current user.
		User user = new User(getUserName());
		try {
			client.assessment.addUserToList(user);
		} catch (SRAException e) {
			client.assessment.setCurrentUserFromList(user);
		}

		// The root's control containers and the exit prompts read the client from here, so it is
		// set before the root is built.
		SRAApplication.INSTANCE.setSurveyClientUI(client);
		SRARoot root = new SRARoot(client);
		scene.setRoot(root);
		// This runs after setRoot because checkVersioning reads the root's scene for its prompt.
		root.checkVersioning();
	}
}
