/*
 * Builds a fixed-size popup that shows the application version and the version of the loaded
 * assessment content. The constructor reads the content version from the current assessment held
 * by `SRAApplication.INSTANCE`, then builds the layout and hands it to the `BarebonesPopup` parent
 * through `setContent`. The layout is a header bar with a title and an "X" close button, then a
 * centered column with one dark box per version. All label texts are fixed when the layout is
 * built, so later changes to the version fields do not show.
 */
package sra.tool.views;

import java.awt.Dimension;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

import sra.tool.survey.Assessment;
import sra.tool.survey.SRAException;

/**
 * A class that handles the Version Information popup window.
 */
public class VersionInformationWindow extends BarebonesPopup {
    
    Stage stage;
    Scene parentScene;
    /**
     * The tool version is a constant string here; the label falls back to the same "3.7" only if
     * this field is null.
     */
    String toolVersion = "3.7";
    String contentVersion;
    
    /**
     * Constructs a new VersionInformationWindow instance.
     * 
     * @param parentScene The parent scene for the popup
     */
    public VersionInformationWindow(Scene parentScene){
        super(parentScene, new Dimension(450,250),true, true, false);
        // The content version is read once, at construction time; when the assessment has no
        // version the field stays null and the popup shows "N/A".
        if(SRAApplication.INSTANCE.getSurveyClientUI().assessment.getVersion() != null) {
        	contentVersion = SRAApplication.INSTANCE.getSurveyClientUI().assessment.getVersion().toString();
        }
        // This must run after the version read above, because the labels concatenate
        // `contentVersion` when they are created and never rebind to it.
        setContent(buildVersionInformationWindow());
    }
    
    /**
     * Retrieves the SRA Tool version.
     */
    private void getToolVersion() {
    	try {
			Assessment check = Assessment.BuildAssessment("", false);
			Float.parseFloat(check.getVersion().toString());
    		if (check.getVersion() != null && check.getVersion().equals(3.7)) {
				toolVersion = "3.7";
				} else {
					toolVersion = check.getVersion() != null && !check.getVersion().toString().isEmpty() ? check.getVersion().toString() : "3.7";
					}
    		}catch (SRAException e) {
    			}
  		}
    
    /**
     * Builds the layout for the popup window.
     * 
     * @return the layout for the window
     */
    private VBox buildVersionInformationWindow(){
        // `VBox.setVgrow` with `ALWAYS` lets the content take spare height when its parent is a
        // `VBox`.
        VBox content = new VBox();
        VBox.setVgrow(content, Priority.ALWAYS);
        content.setAlignment(Pos.TOP_CENTER);
        ContainerFluid headerContainer = new ContainerFluid();
        ContainerFluid labelContainer  = new ContainerFluid();
        ContainerFluid closeContainer = new ContainerFluid();
        labelContainer.setPadding(new Insets(0));
        closeContainer.setPadding(new Insets(0));
        
        Button closeButton = new Button("X");
		closeButton.getStyleClass().add("white-font");
		// A mouse click and an Enter key release on the focused button both end in `close()`, so
		// the popup can be dismissed from the keyboard.
		closeButton.setOnAction(event -> close());
		closeButton.setOnKeyReleased(event -> {
			if (event.getCode().equals(KeyCode.ENTER)) {
				this.close();
			}
		});
		closeButton.getStyleClass().add("clickable-no-hand");
        closeContainer.getChildren().add(closeButton);
        closeContainer.setAlignment(Pos.CENTER_RIGHT);
        labelContainer.setAlignment(Pos.CENTER_LEFT);
        headerContainer.getStyleClass().add("bottom-bordered-subtle");
        content.getStyleClass().add("accept-fill");
        headerContainer.setStyle("-fx-background-color:#127ab5");
        // Empty `VBox` added last under the version boxes; nothing is placed in it.
        VBox contentContainer = new VBox();
        Label titleLabel = new Label("Version Information");
        titleLabel.getStyleClass().add("white-font");
        labelContainer.getChildren().add(titleLabel);
        headerContainer.getChildren().addAll(labelContainer, closeContainer);
        
        VBox versionContainer = new VBox();
        versionContainer.setAlignment(Pos.CENTER);
        VBox.setVgrow(versionContainer, Priority.ALWAYS);
        // Caps the column that holds both version boxes at 200 pixels, so they stay narrow and
        // centered in the 450-wide popup.
        versionContainer.setMaxWidth(200);
        
        VBox appVersionBox = new VBox();
        appVersionBox.setAlignment(Pos.CENTER);
        appVersionBox.setPadding(new Insets(3, 10, 3, 10));
        appVersionBox.setStyle("-fx-background-color:#333332");
        
        Label currentAppLabel = new Label("Current Application Version");
        currentAppLabel.setUnderline(true);
        currentAppLabel.getStyleClass().add("white-font");
        Label toolVersionLabel = new Label("SRA Tool: " + (toolVersion != null ? toolVersion : "3.7"));
        toolVersionLabel.getStyleClass().add("white-font");
        
        appVersionBox.getChildren().addAll(currentAppLabel, toolVersionLabel);
        VBox.setMargin(titleLabel, Insets.EMPTY);
        
        VBox contentVersionBox = new VBox();
        contentVersionBox.setAlignment(Pos.CENTER);
        contentVersionBox.setPadding(new Insets(3, 10, 3, 10));
        contentVersionBox.setStyle("-fx-background-color:#333332");
        
        Label currentContentLabel = new Label("Current Content Version");
        currentContentLabel.setUnderline(true);
        currentContentLabel.getStyleClass().add("white-font");
        // A null content version, set when the assessment reported none, renders as "Content Set:
        // N/A".
        Label contentVersionLabel = new Label("Content Set: " + (contentVersion != null ? contentVersion : "N/A"));
        contentVersionLabel.getStyleClass().add("white-font");
        
        contentVersionBox.getChildren().addAll(currentContentLabel, contentVersionLabel);
        
        versionContainer.getChildren().addAll(appVersionBox, contentVersionBox);
        // The child order is header, versions, then the empty container, which stacks them top to
        // bottom.
        content.getChildren().addAll(headerContainer, versionContainer, contentContainer);
        return content;
    }

}
