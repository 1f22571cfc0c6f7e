package sra.tool;

import java.io.File;
import java.io.FilenameFilter;

import javafx.application.Application;
import javafx.event.EventHandler;
import javafx.geometry.Rectangle2D;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.RadioButton;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Screen;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

import sra.tool.survey.Assessment;
import sra.tool.survey.SRAException;
import sra.tool.survey.SurveyClientUI;
import sra.tool.views.ErrorPromptNotify;
import sra.tool.views.PopUpSpecific;
import sra.tool.views.RecoverFilePrompt;
import sra.tool.views.SRAApplication;
import sra.tool.views.SRALogin;
import sra.tool.views.SRARoot;
import sra.tool.views.SceneExt;

/**
 * JavaFX entry point: builds the login scene, wires window-close and keyboard handling, then
 * either opens a file passed on the command line or offers recovery of leftover .sra files.
 */
public class SRATool extends Application {

	Stage rootStage;
	Scene rootScene;
	SRALogin sraLogin;
	String[] args;
	Screen defaultScreen;

	/**
	 * Close-request handler; consuming the event keeps the window open, otherwise the stage closes
	 * normally.
	 */
	EventHandler<WindowEvent> exitWithoutSaving = new EventHandler<WindowEvent>() {
		public void handle(WindowEvent e) {
			PopUpSpecific popup;
			
			// view for exit from a client UI, or a scoring UI
			SurveyClientUI client = SRAApplication.INSTANCE.getSurveyClientUI();
			if (client != null)
				popup = new PopUpSpecific(rootScene, "exitWithoutSaving-sande");
			else
				popup = new PopUpSpecific(rootScene, "exitWithoutSaving");
			
			popup.showAndWait();
			
			// A non-null return state means a yes/no answer: false cancels the close by consuming
			// the event. Otherwise a return id of 1 asks to exit, saving first when a survey
			// client is open; a failed save keeps the window open and says so.
			if (popup.getReturnState() != null) {
				if (!popup.getReturnState())
					e.consume();
			} else if (popup.getReturnId() != -1 && popup.getReturnId() == 1) {
				if (client == null)
					System.exit(0);
				else {
					try {
						client.assessment.saveAssessment(); // save the assessment to local storage
						if (client.assessment.getSaveSuccessful())
							System.exit(0);
					} catch (SRAException e1) {
						e1.printStackTrace();
					}
					e.consume();
					new ErrorPromptNotify(rootScene, SRARoot.SAVE_FAILED);
				}
			}
		}
	};

	/**
	 * Registered as a scene event filter, so ENTER activates the focused button or radio button,
	 * or toggles a combo box popup, before the control itself sees the key.
	 */
	EventHandler<KeyEvent> fireSource = new EventHandler<KeyEvent>() {
		public void handle(KeyEvent ke) {
			if (ke.getCode() == KeyCode.ENTER) {
				if (rootScene.focusOwnerProperty().get() instanceof Button)
					((Button) rootScene.focusOwnerProperty().get()).fire();
				else if (rootScene.focusOwnerProperty().get() instanceof RadioButton)
					((RadioButton) rootScene.focusOwnerProperty().get()).fire();
				else if (rootScene.focusOwnerProperty().get() instanceof ComboBox<?>) {
					if (((ComboBox<?>) rootScene.focusOwnerProperty().get()).isShowing()) {
						System.out.println("Box is open -- closing...");
						((ComboBox<?>) rootScene.focusOwnerProperty().get()).hide();
					} else {
						System.out.println("Box is closed -- opening...");
						((ComboBox<?>) rootScene.focusOwnerProperty().get()).show();
					}
				}
			}

		}
	};

	@Override
	public void start(final Stage stage) throws Exception {
		SRAApplication app = SRAApplication.INSTANCE;
		// A screen set before start is kept; only a missing one falls back to the primary display.
		if (null == defaultScreen)
			defaultScreen = Screen.getPrimary();
		app.setMainStage(stage);

		sraLogin = new SRALogin();

		rootStage = stage;
		rootScene = new SceneExt(sraLogin, this);
		rootScene.addEventFilter(KeyEvent.KEY_PRESSED, fireSource);
		rootScene.getStylesheets().clear();
		rootScene.getStylesheets().add("sra/tool/resources/sra-main.css");

		stage.setTitle("Security Risk Assessment");
		stage.setMinHeight(350);
		stage.setMinWidth(725);
		stage.setHeight(658);
		stage.setWidth(968);

		stage.setScene(rootScene);
		stage.setOnCloseRequest(exitWithoutSaving);
		
		// ESCAPE offers the same exit prompt as the window close button, but here a true return
		// state closes the stage directly, because no close request is in progress.
		rootScene.getRoot().setOnKeyPressed(e -> {
			if (e.getCode().equals(KeyCode.ESCAPE)) {
				PopUpSpecific popup;
				
				// view for exit from a client UI, or a scoring UI
				SurveyClientUI client = SRAApplication.INSTANCE.getSurveyClientUI();
				if (client != null)
					popup = new PopUpSpecific(rootScene, "exitWithoutSaving-sande");
				else
					popup = new PopUpSpecific(rootScene, "exitWithoutSaving");
				
				popup.showAndWait();
				
				if (popup.getReturnState() != null) {
					if (!popup.getReturnState())
						e.consume();
					else stage.close();
				} else if (popup.getReturnId() != -1 && popup.getReturnId() == 1) {
					if (client == null)
						System.exit(0);
					else {
						try {
							client.assessment.saveAssessment(); // save the assessment to local storage
							if (client.assessment.getSaveSuccessful())
								System.exit(0);
						} catch (SRAException e1) {
							e1.printStackTrace();
						}
						new ErrorPromptNotify(rootScene, SRARoot.SAVE_FAILED);
					}
				}
			}
		});
		
		// Binding the login view's preferred height to the stage keeps it filling the window as it
		// resizes.
		sraLogin.prefHeightProperty().bind(stage.heightProperty());

		// Locate screen on primary display and center
		Rectangle2D screen = defaultScreen.getVisualBounds();
		// Centering uses the maximum bounds, not the width, so on a secondary screen with a
		// nonzero origin the window is not exactly centered; for example a 1920-wide primary
		// screen gives x = (1920 - 968) / 2 = 476.
		double x = (screen.getMaxX() - stage.getWidth()) / 2;
		double y = (screen.getMaxY() - stage.getHeight()) / 2;
		stage.setX(x);
		stage.setY(y);

		// The stage is shown before any file is loaded or recovery prompt appears, so those
		// dialogs have a visible owner.
		stage.show();

		// if a filename is passed as an argument, load it.
		if (!getParameters().getRaw().isEmpty()) {
			if (getParameters().getRaw().size() > 0) {
				String filename = getParameters().getRaw().get(0);
				if (filename != null && !filename.isEmpty()) {
					sraLogin.loadFile(new File(filename));
				}
			}
		} else {
			// without parameters, check if a recovery file exists
			try {
				recoverFailedSave();
			} catch (Exception e) {
				// the appdata folder is missing, so create it
				File appDataFolder = new File(Assessment.tempDirectory);
				appDataFolder.mkdir();
			}
		}
	}
	
	/**
	 * Offers each matching .sra file in the temp directory in turn and opens the first one the
	 * user accepts. Throws when the directory cannot be listed, which listFiles signals by
	 * returning null.
	 */
	private void recoverFailedSave() throws Exception {
		File homeDirectory = new File(Assessment.tempDirectory);
		File[] dirFiles = homeDirectory.listFiles(new tempFileFilter());
		// check if the dirFiles are null and throw an exception 
		// if the directory does not exist
		if(dirFiles != null) {
			if (dirFiles.length <= 0) System.out.println("No files found to recover -- moving on");
			// Offer each file for recovery until the user accepts one.
			int index = 0;
			RecoverFilePrompt prompt;
			// index tracks the same position as f, so dirFiles[index] and f always name the same
			// file.
			for (File f : dirFiles) {
				prompt = new RecoverFilePrompt(
						this.rootStage, 
						this.rootScene, 
						dirFiles[index].getName());
				prompt.showAndWait();
				if (prompt.getReturnValue()) {
					// Open recovered file if user permits it.
					sraLogin.openRecoveredFile(f);
					break;
				} 
				index++;
			}
		} else {
			throw new Exception("SRA AppData folder not found, something went wrong during installation");
		}
	}

	public static void main(String[] args) {
		launch(args);
	}


	/**
	 * Accepts names made of word characters, '-', '@' and '.', ending in "sra"; the unescaped dot
	 * before "sra" matches any character.
	 */
	public class tempFileFilter implements FilenameFilter {

		@Override
		public boolean accept(File dir, String name) {
			if (name.matches("[\\w\\d\\-\\@\\.\\-]+.sra$")) {
				return true;
			}
			return false;
		}
		
	}
}
