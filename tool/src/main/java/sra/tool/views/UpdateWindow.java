/*
 * Builds a fixed-size popup that explains how content updates work, shows the installed tool
 * version, and offers two actions: opening the download page in the system browser, or applying a
 * downloaded update file. Applying first asks, through a modal options popup, whether the file
 * updates the assessment or the glossary. It then opens a file chooser filtered to .xml or .csv
 * and passes the chosen path to Assessment or FileUtil. A true result from either reveals a hidden
 * success row; a false result or an IOException shows an error prompt over the parent scene
 * instead.
 */
package sra.tool.views;

import java.awt.Desktop;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Text;
import javafx.stage.FileChooser;
import javafx.stage.Modality;
import javafx.stage.Stage;

import sra.tool.survey.Assessment;
import sra.tool.util.FileUtil;
import sra.tool.views.windows.OptionsPopup;

public class UpdateWindow extends BarebonesPopup {

	Stage stage;
	Scene parentScene;
	String toolVersion = "3.7";
	String contentVersion = "3.6";
	/**
	 * Success row shared between the layout builder and the apply-update handler; it starts
	 * hidden, is shown only after an update call returns true, and nothing in this class hides it
	 * again.
	 */
	Node confirmationNode;

	public UpdateWindow(Scene parentScene, String headerText) {
		super(parentScene, new Dimension(400, 450), true, true, false);
		// Kept so the options popup and error prompts can be anchored to the scene that opened
		// this window.
		this.parentScene = parentScene;
		setContent(buildUpdateWindow(headerText));
	}
	
	private VBox buildUpdateWindow(String headerText)  {
		VBox content = new VBox();
		content.setVgrow(content, Priority.ALWAYS);
		content.setAlignment(Pos.CENTER);
		ContainerFluid headerContainer = new ContainerFluid();
		ContainerFluid labelContainer = new ContainerFluid();
		ContainerFluid closeContainer = new ContainerFluid();
		labelContainer.setPadding(new Insets(0));
		closeContainer.setPadding(new Insets(0));

		Button closeButton = new Button("X");
		closeButton.getStyleClass().add("white-font");
		closeButton.setOnAction(event -> this.close());
		// Releasing Enter while the button has focus closes the popup the same way a click does,
		// so it can be dismissed from the keyboard.
		closeButton.setOnKeyReleased(event -> {
			if (event.getCode().equals(KeyCode.ENTER)) 
				this.close();
		});
		closeButton.getStyleClass().add("clickable-no-hand");
		closeContainer.getChildren().add(closeButton);
		closeContainer.setAlignment(Pos.CENTER_RIGHT);
		labelContainer.setAlignment(Pos.CENTER_LEFT);

		headerContainer.getStyleClass().add("bottom-bordered-subtle");
		headerContainer.setStyle("-fx-background-color:#127ab5");
		content.getStyleClass().add("accept-fill");

		ContainerFluid contentContainer = new ContainerFluid();
		VBox.setVgrow(contentContainer, Priority.ALWAYS);

		Label headerLabel = new Label(headerText);
		headerLabel.getStyleClass().add("white-font");

		labelContainer.getChildren().add(headerLabel);
		headerContainer.getChildren().addAll(labelContainer, closeContainer);

		VBox mainContainer = new VBox();	
		VBox mainLabelContainer = new VBox();
		mainLabelContainer.setVgrow(mainLabelContainer, Priority.ALWAYS);
		
		// The Unicode escapes produce typographic quotes and an invisible zero-width space at the
		// end of each sentence.
		Label mainLabel1 = new Label("Content updates are applied in the form of update files. Click \u201cCheck For Update\u201d to visit ONC\u2019s download page for new content. \u200b");
		Label mainLabel2 = new Label("Once the update file has been downloaded, click \u201cApply Update File\u201d, and select the downloaded file to update your SRA Tool.\u200b");
		mainLabel1.setWrapText(true);
		mainLabel1.setPadding(new Insets(10));
		mainLabel2.setWrapText(true);
		mainLabel2.setPadding(new Insets(10));
		
		mainLabelContainer.getChildren().addAll(mainLabel1, mainLabel2);
		
		ContainerFluid versionContainer = new ContainerFluid();
		versionContainer.setAlignment(Pos.CENTER);
		VBox versionBox = new VBox();
		versionBox.setAlignment(Pos.CENTER);
		versionBox.setPadding(new Insets(3, 10, 3, 10));
		versionBox.setStyle("-fx-background-color:#333332");
		Label installedLabel = new Label("Current Installed Version");
		installedLabel.setUnderline(true);
		installedLabel.getStyleClass().add("white-font");
		Label toolVersionLabel = new Label("SRA Tool: " + toolVersion);
		toolVersionLabel.getStyleClass().add("white-font");
		
		versionBox.getChildren().addAll(installedLabel, toolVersionLabel);
		
		versionContainer.getChildren().add(versionBox);
		
		VBox statusContainer = new VBox();
		statusContainer.setVgrow(statusContainer, Priority.ALWAYS);
		HBox statusRow = new HBox();
		// The icon path is resolved relative to this class's package, so the resources folder must
		// sit under sra/tool/views on the classpath; if it is missing, getResource returns null
		// and toExternalForm throws while the window is being built.
		ImageView imageView = new ImageView(new Image(this.getClass()
				.getResource("resources/Icons/menuIcons/success24.png").toExternalForm()));
		HBox.setMargin(imageView, new Insets(0,5,0,0));
		
		Text statusText = new Text("Update Successful");
		statusText.setFill(Color.WHITE);
		
		statusRow.setAlignment(Pos.CENTER);
		statusRow.getChildren().addAll(imageView, statusText);
		statusContainer.getChildren().add(statusRow);
		confirmationNode = statusContainer;
		// Hidden nodes stay in the layout with their space reserved, so showing the row later does
		// not move the buttons below it.
		confirmationNode.setVisible(false);
		
		ContainerFluid actionContainer = new ContainerFluid();
		actionContainer.setAlignment(Pos.CENTER);
		Button checkUpdateButton = new Button("Check for Update");
		checkUpdateButton.setOnAction(event -> {
            try {
                // Desktop.getDesktop throws UnsupportedOperationException on platforms without
                // desktop support, so it is caught along with browse failures and a malformed URI;
                // in all three cases the user is told to open the page by hand.
                Desktop desktop = Desktop.getDesktop();
                desktop.browse(new URI("https://www.healthit.gov/topic/privacy-security-and-hipaa/security-risk-assessment"));
            } catch (IOException | URISyntaxException | UnsupportedOperationException badLink) {
                new ErrorPromptNotify(parentScene, "The download page could not be opened. Please visit "
                        + "https://www.healthit.gov/topic/privacy-security-and-hipaa/security-risk-assessment in your browser.");
            }
		});
		checkUpdateButton.getStyleClass().add("gray-button-alt");
		Button applyUpdateButton = new Button("Apply Update File");
		applyUpdateButton.getStyleClass().add("gray-button-alt");
		applyUpdateButton.setOnAction(event -> {
			OptionsPopup popup = new OptionsPopup(parentScene, "Update Assessment", "Update Glossary");
			popup.initModality(Modality.APPLICATION_MODAL);
			// showAndWait blocks until the options popup closes, so getChoice is read only after
			// the user has made a choice; APPLICATION_MODAL blocks input to the rest of the
			// application in the meantime.
			popup.showAndWait();
			// Choices are compared against the same labels passed to the OptionsPopup constructor,
			// so renaming a label means changing both places; a choice string that matches neither
			// label skips both branches.
			if (popup.getChoice().equals("Update Assessment")) {
				FileChooser fileChooser = new FileChooser();
				fileChooser.setTitle("Choose your update file (.xml)");
				FileChooser.ExtensionFilter extFilter =
						new FileChooser.ExtensionFilter("XML files (*.xml)", "*.xml");
				fileChooser.getExtensionFilters().add(extFilter);
				// showOpenDialog blocks and returns null when the user cancels, and the null check
				// then does nothing.
				File file = fileChooser.showOpenDialog(getScene().getWindow());
				if (file != null) {
					// Acceptance is reported only as a boolean; on success the confirmation row is
					// revealed and nothing else in the window is refreshed here.
					if (Assessment.UploadNewContent(file.getAbsolutePath()))
						confirmationNode.setVisible(true);
					else {		
						new ErrorPromptNotify(parentScene, "The assessment update was rejected. Verify the file and try again.");
					}
				}
			} else if (popup.getChoice().equals("Update Glossary")) {
				FileChooser fileChooser = new FileChooser();
				fileChooser.setTitle("Choose your update file (.csv)");
				FileChooser.ExtensionFilter extFilter =
						new FileChooser.ExtensionFilter("Comma Separated files (*.csv)", "*.csv");
				fileChooser.getExtensionFilters().add(extFilter);
				File file = fileChooser.showOpenDialog(getScene().getWindow());
				if (file != null) {
					try {
						// Unlike the assessment path, the glossary upload can throw IOException,
						// which gets its own message, separate from the one for a rejected file.
						if (new FileUtil().uploadGlossaryContent(file.getAbsolutePath()))
							confirmationNode.setVisible(true);
						else {
							new ErrorPromptNotify(parentScene, "The glossary update was rejected. Verify the file and try again.");
						}
					} 
					catch (IOException eIO) {
						new ErrorPromptNotify(parentScene, "The glossary update could not be installed. Please try again.");
					}
				}
			}
		});
		HBox.setMargin(applyUpdateButton, new Insets(0,0,0,10));
		actionContainer.getChildren().addAll(checkUpdateButton, applyUpdateButton);

		mainContainer.getChildren().addAll(mainLabelContainer, versionContainer, statusContainer, actionContainer);
		mainContainer.setPadding(new Insets(10));
		
		contentContainer.getChildren().add(mainContainer);
		
		mainLabel1.setStyle("-fx-text-fill:white;");
		mainLabel2.setStyle("-fx-text-fill:white;");
		content.getChildren().addAll(headerContainer, contentContainer);
		return content;
	}
}
