package sra.tool.views;

import java.awt.Desktop;
import java.awt.Dimension;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.application.Platform;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Label;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Text;
import javafx.scene.text.TextFlow;
import javafx.stage.Stage;

/**
 *
 * Version information dialog (used to display information about Content version).
 * 
 * 
 */
public class VersionInformationDialogPrompt extends BarebonesPopup {
    
    /**
     * Kept so the Ok handler can close this dialog.
     */
    Stage stage = this;
    
    Scene parentScene;
    
    // The version of the tool.
    String toolVersion;
    
    // The version of the content of the current file.
    String contentVersion;

    /**
     * The constructor of the dialog prompt.
     * @param parentScene The scene of the parent.
     * @param applicationVersion The version of the application.
     */
    public VersionInformationDialogPrompt(Scene parentScene, String applicationVersion) {
        // This is the larger 575x450 dialog, and here toolVersion comes from the caller.
        super (parentScene, new Dimension(575,450), true, true, false);
        
        toolVersion = applicationVersion;
        
        // If possible, obtain the content version of the current file.
        if (SRAApplication.INSTANCE.getSurveyClientUI().assessment.getVersion() != null) {
            // contentVersion stays null when the assessment has no version, and the dialog then
            // shows "N/A".
            contentVersion = SRAApplication.INSTANCE.getSurveyClientUI().assessment.getVersion().toString();
        }            
        
        setContent(buildVersionInformationWindow());
    }
        
    /**
     * The constructor of the dialog prompt.
     * 
     * @param parentScene The scene of the parent.
     * @param x The horizontal position of the dialog.
     * @param y The vertical position of the dialog.
     */
    public VersionInformationDialogPrompt(Scene parentScene, double x, double y) {
        // This is the compact 300x160 variant, placed at a given screen position.
        super(parentScene, new Dimension(300,160), true, true, false);

        // The application supported content version (used for warning prompt). 
        toolVersion = "3.6";
        
        // If possible, obtain the content version of the current file.
        if (SRAApplication.INSTANCE.getSurveyClientUI().assessment.getVersion() != null) {
            contentVersion = SRAApplication.INSTANCE.getSurveyClientUI().assessment.getVersion().toString();
        }    
                
        // The content is built before positioning; setX and setY only move the window.
        setContent(buildVersionInformationWindow());
        
        // Position the dialog at x and y.
        setX(x);
        setY(y);    
    }
    
    
    
    /**
     * Builds the whole dialog body. It reads the assessment version again itself, so the content version
     * set by a constructor matters only when that version is null here.
     */
    private VBox buildVersionInformationWindow() {
     
        VBox content = new VBox();
        content.setStyle("-fx-background-color:white;");
        VBox.setVgrow(content, Priority.ALWAYS);
                
        // Create the header.
        StackPane header = new StackPane();        
        // Header title container.
        VBox infoHeader = new VBox();
        // Create and fill title container (container 1).
        ContainerFluid headerTextContainer = new ContainerFluid();                
        headerTextContainer.setAlignment(Pos.TOP_LEFT);
        headerTextContainer.setStyle("-fx-background-color:#176ea3;-fx-text-fill:white;");
        headerTextContainer.setPickOnBounds(false);
        Label headerText = new Label("Informational Warning");
        headerText.setTextFill(Color.WHITE);
        headerTextContainer.getChildren().add(headerText);        
        // Create and fill title container (container 2).
        ContainerFluid headerTextContainer2 = new ContainerFluid();                
        headerTextContainer2.setAlignment(Pos.TOP_LEFT);
        headerTextContainer2.setStyle("-fx-background-color:#127ab5;-fx-text-fill:white;");
        Label headerTextLabel = new Label("Content Version Out-of-Date");
        headerTextLabel.getStyleClass().add("font-big");
        headerTextLabel.setTextFill(Color.WHITE);
        headerTextContainer2.getChildren().add(headerTextLabel);            
        infoHeader.getChildren().addAll(headerTextContainer, headerTextContainer2);
        
        // Close container (top-right of the header).
        ContainerFluid headerCloseContainer = new ContainerFluid();                
        headerCloseContainer.setAlignment(Pos.TOP_RIGHT);        
        header.getChildren().addAll(infoHeader, headerCloseContainer);
                
        VBox innerContent = new VBox();
        innerContent.setAlignment(Pos.TOP_LEFT);
        VBox.setVgrow(innerContent, Priority.ALWAYS);
        
        VBox contentContainer = new VBox();
        contentContainer.setPadding(new Insets(20));
        contentContainer.setAlignment(Pos.TOP_LEFT);
        VBox.setVgrow(contentContainer, Priority.ALWAYS);
        // Add text to the content. 
        TextFlow mainTextFlow = new TextFlow();
        Label mainTextLabel = new Label("The questions and content in your SRA file may be out of date.\n");
        mainTextLabel.setWrapText(true);
        mainTextLabel.getStyleClass().add("font");        
        Label mainTextLabel2 = new Label(
            "If you have installed the latest version of the SRA Tool, you will need to begin a new " +
            "assessment to take advantage of any updates to the questions and content presented in the tool.\n\n");        
        mainTextLabel2.setWrapText(true);
        mainTextLabel2.getStyleClass().add("font");                
        // Assemble the main text. Breaking it into two parts to add the URL in the middle.
        Text urlLabel = new Text("Visit the "); 
        urlLabel.getStyleClass().add("font");
        // The SRA User guide hyperlink.
        Hyperlink h = new Hyperlink("SRA Tool User Guide");             
        h.setOnAction(
            event -> {
                // A page that cannot be opened is logged and shown to the user, and the dialog
                // stays open.
                try {     
                    // Open the URL of the User Guide.
                    Desktop.getDesktop().browse(new URI("https://www.healthit.gov/topic/privacy-security-and-hipaa/security-risk-assessment-tool"));                    
                } catch (URISyntaxException | IOException | UnsupportedOperationException ex) {
                    Logger.getLogger(VersionInformationDialogPrompt.class.getName()).log(Level.SEVERE, null, ex);
                    new ErrorPromptNotify(getScene(), "The SRA Tool User Guide could not be opened. Please visit "
                            + "https://www.healthit.gov/topic/privacy-security-and-hipaa/security-risk-assessment-tool in your browser.");
                }
            }
        );
        h.getStyleClass().addAll("font-accept", "font-bold"); 
        h.setUnderline(true);
        h.setWrapText(true);    
        h.setPadding(new Insets(0));
        // The end of main text.
        Text urlLabelEnd = new Text(" for more information about Content Version.");         
        urlLabelEnd.getStyleClass().add("font");
        mainTextFlow.getChildren().addAll(urlLabel, h, urlLabelEnd);
        
        // Version label (container).
        VBox versionContainer = new VBox();
        versionContainer.setAlignment(Pos.CENTER);        
        // Content (SRA file) version.
        HBox contentVersionContainer = new HBox();
        contentVersionContainer.setAlignment(Pos.CENTER);
        contentVersionContainer.setMinWidth(200);
        contentVersionContainer.setPrefWidth(200);
        contentVersionContainer.setMaxWidth(200);
        contentVersionContainer.setStyle("-fx-background-color: #333332;");
        contentVersionContainer.setPadding(new Insets(6,0,6,0));    
        System.out.println("this.contentVersion: " + this.contentVersion);
        System.out.println(SRAApplication.INSTANCE.getSurveyClientUI().assessment.getVersion());
        if (SRAApplication.INSTANCE.getSurveyClientUI().assessment.getVersion() != null) {
            // Replaces the constructor's value with the version as it is when the body is built.
            this.contentVersion = SRAApplication.INSTANCE.getSurveyClientUI().assessment.getVersion().toString();
        }        
        // A null version and an empty version both show as "N/A".
        Label contentVersion = new Label("Content in this file: " + (this.contentVersion != null && !this.contentVersion.isEmpty()? this.contentVersion : "N/A"));            
        contentVersion.setStyle("-fx-text-fill:white");                
        contentVersionContainer.getChildren().add(contentVersion);
        VBox.setMargin(contentVersionContainer, new Insets(0,0,5,0));
        // The application supported content version.
        HBox appContentVersionContainer = new HBox();
        appContentVersionContainer.setAlignment(Pos.CENTER);
        appContentVersionContainer.setMinWidth(200);
        appContentVersionContainer.setPrefWidth(200);
        appContentVersionContainer.setMaxWidth(200);
        appContentVersionContainer.setPadding(new Insets(6,0,6,0));         
        appContentVersionContainer.setStyle("-fx-background-color: #333332;");
        Label appContentVersion = new Label("Latest File: " + toolVersion);            
        appContentVersion.setStyle("-fx-text-fill:white");                
        appContentVersionContainer.getChildren().add(appContentVersion);        
        versionContainer.getChildren().addAll(contentVersionContainer, appContentVersionContainer);        
        // Add components to content container.
        contentContainer.getChildren().addAll(mainTextLabel, mainTextLabel2, mainTextFlow, versionContainer); 
                
        VBox buttonContainer = new VBox();
        buttonContainer.setAlignment(Pos.TOP_CENTER);
        buttonContainer.setPickOnBounds(false);        
        Button b = new Button("Ok");
        b.setPrefWidth(120);
        b.getStyleClass().addAll("font-big", "hovered-text", "light-gray-fill");
        
        b.setOnAction(
            event -> {
                // Closing the dialog is the only action, and nothing is returned to the caller.
                stage.close();
            }
        );
        b.setOnKeyPressed(                
            event -> {
                    System.out.println(event.getCode());
                    // Enter fires the same action as a click, which closes the dialog.
                    if (event.getCode().equals(KeyCode.ENTER)) {
                        b.fire();
                    }
            });  
        // Allow button to grow.
        VBox.setVgrow(buttonContainer, Priority.ALWAYS);               
        buttonContainer.getChildren().add(b);
        
        innerContent.getChildren().addAll(contentContainer, buttonContainer);
        
        content.getChildren().addAll(header, innerContent);  
        
        // Give the Ok button focus, so Enter reaches its key pressed handler.
        Platform.runLater(() -> {
            // The request is deferred because the content has no scene yet when this method
            // returns, and a focus request on a node without a scene has no effect.
            b.requestFocus();
        });        
        
        return content;
    }
}
