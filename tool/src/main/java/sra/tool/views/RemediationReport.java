/*
 * Builds a JavaFX screen that lists a risk report's review questions section by section and lets
 * the user record a remediation for each one: an action text, an owner, a due date, a completion
 * date and linked documents. The constructor settles which RemediationReportModel the assessment
 * holds and then calls build, which adds a header, a pagination bar and a scroll pane holding one
 * container per section. Only one section container is managed and visible at a time; the
 * numbered, back and next buttons swap it and share the activeButton and the two message labels.
 * Edits are written straight onto the model's Remediation objects, and a per-section list of
 * Boolean flags keeps the "completed" counter in step without rescanning the model.
 */
package sra.tool.views;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.Clipboard;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.text.Text;
import javafx.scene.text.TextFlow;
import javafx.stage.FileChooser;
import javafx.stage.Modality;

import sra.tool.models.QADetail;
import sra.tool.models.RemediationReportModel;
import sra.tool.models.RiskReport;
import sra.tool.models.SRADocument;
import sra.tool.models.SectionRiskAnalysis;
import sra.tool.models.User;
import sra.tool.survey.Assessment;
import sra.tool.survey.UserManager;

/**
 * Screen component that holds the report, the assessment and the live remediation model, plus the
 * nodes the pagination handlers share after build has run.
 */
public class RemediationReport extends sra.tool.views.components.ContentContainer {

    /**
     * Source of the section list, the section titles and the per-section QA details; every
     * pagination handler reads record counts from it.
     */
    private RiskReport report;
    private Assessment assessment;
    /**
     * Remediation data edited by this screen; the constructor always replaces it with a fresh
     * model that is also stored on the assessment, so edits here are visible through the
     * assessment.
     */
    private RemediationReportModel model;
    /**
     * One container per section, in the order of the report's section analyses; index i holds
     * section i+1, and the pagination handlers use that mapping.
     */
    private ArrayList<Node> sectionNodes = new ArrayList<Node>();
    /**
     * Numbered pagination buttons whose text runs "1", "2", …; the back and next handlers parse
     * that text to find neighbours.
     */
    private ArrayList<Button> paginationButtonNodes = new ArrayList<Button>();
    /**
     * Button for the section now on screen; its text is parsed by the back and next handlers, so
     * it must stay numeric.
     */
    private Button activeButton = null;
    /**
     * Shows the current section number and its record count; it is created in build after
     * buildReport, and the handlers read the field only at click time.
     */
    private Label uiUserMessageText = null;
    /**
     * Shows the "completed/total" remediation count for the current section and is rewritten after
     * every page change and every save.
     */
    private Label sectionLabelMessageText = null;

    //This model is used to simply store which questions have remediations so we don't have to filter
    //the RemediationReportModel object.
    private ArrayList<ArrayList<Boolean>> completedRemediationModel = new ArrayList<ArrayList<Boolean>>();
    
    
    /**
     * Scroll pane around all section containers; each page change sets its vertical value to 0 so
     * the new section starts at the top.
     */
    ScrollPane masterContainer = null;

    /*Events*/
    EventHandler<MouseEvent> openInfoWindow = new EventHandler<MouseEvent>() {
        @Override
        public void handle(MouseEvent event) {
            // The source's id is one of "HIPAA", "NIST CSF" or "HICP", set on the reference
            // TextFlows in processExplanation, and it selects the text block.
            String type = ((TextFlow) event.getSource()).getId();
            informationRequest(type);
            // informationRequest builds a new array on each call; indices 0, 1 and 2 hold the
            // description, the link and the link label.
            new InformationWindow(getScene(), type, informationRequest(type)[0], informationRequest(type)[1], informationRequest(type)[2]);
        }
    };
    
    EventHandler<KeyEvent> openInfoWindowKeyed = new EventHandler<KeyEvent>() {
        @Override
        public void handle(KeyEvent event) {
            // Only Space or Enter reacts, so Tab and other keys can still move focus across the
            // focusable reference flows.
            if(event.getCode() == KeyCode.SPACE || event.getCode() == KeyCode.ENTER) {
                    String type = ((TextFlow) event.getSource()).getId();
                    // Keyboard use first goes through a modal SimpleReferenceDialog, and
                    // showAndWait blocks until it closes.
                    SimpleReferenceDialog popup = new SimpleReferenceDialog();
                    popup.initModality(Modality.APPLICATION_MODAL);
                    popup.showAndWait();
                    // Only a return value of 1 goes on to the information window; any other value
                    // ends the key press without effect.
                    if (popup.getReturnValue() == 1) {
                        informationRequest(type);
                        new InformationWindow(getScene(), type, informationRequest(type)[0], informationRequest(type)[1], informationRequest(type)[2]);
                    }
            } 
        }
    };
    
    /**
     * Builds the remediation report view for the given risk report.
     *
     * @param report Risk report whose sections are reviewed
     * @param assessment Assessment holding the remediation model
     */
    public RemediationReport(RiskReport report, AssessmentControlContainer acc, Assessment assessment, SRARoot root) {
        // Settles the remediation model before build runs, because buildReport indexes
        // model.getSections() by section id.
        this.report = report;
        this.assessment = assessment;
        this.model = assessment.getRemediation();

        // With no stored model, or one with no sections, a new model is made from the report and
        // stored on the assessment.
        if(model == null || model.getSections().isEmpty()) {
            RemediationReportModel newModel = new RemediationReportModel(report);
            assessment.setRemediation(newModel);
            this.model = newModel;
        }
        else {
            // Otherwise the stored model is first checked against the report, its content is
            // copied into a new model built from the report, and that new model replaces it on the
            // assessment.
            RemediationReportModel newModel = new RemediationReportModel(report);
            model.validateRemediationObject(report);
            newModel.copy(model);
            assessment.setRemediation(newModel);
            this.model = newModel;
        }
        // build needs the model assigned above, so it must stay the last step.
        build(acc, root);
    }

    /**
     * Lays out, top to bottom: the screen header, the description band, the pagination bar, the
     * section scroll pane and the docked Back button. The pagination bar gets "Sections:" and "<"
     * first, then buildReport adds the numbered buttons, then ">" and the message labels follow.
     */
    private void build(AssessmentControlContainer acc, SRARoot root) {
        getChildren().add(new SRAScreenHeader("Remediation Report", 3));
        getChildren().add(buildHeader());
        
        HBox paginationContainer = new HBox();
        paginationContainer.setAlignment(Pos.CENTER_LEFT);
        paginationContainer.setPadding(new Insets(5, 40, 5, 25));
        Label sectionsLabel = new Label("Sections: ");
        paginationContainer.getChildren().add(sectionsLabel);
                
        // Moves to the previous section. It works only from activeButton's number, so it relies on
        // that button's text being the 1-based section number.
        Button paginationBack = new Button("<");
        HBox.setMargin(paginationBack, new Insets(0, 5, 0, 0));
        paginationBack.setOnAction(event -> {
           //Get current button and remove active style from it
            if(activeButton != null && !activeButton.getText().isEmpty() && (Integer.parseInt(activeButton.getText()) - 1) - 1 >= 0) {
                activeButton.getStyleClass().remove("default-button-skin-active");
                activeButton.setUnderline(false);

                // buttonId becomes the previous section's number; from "3" it is 2, and
                // sectionNodes.get(1) is that section's container.
                int buttonId = Integer.parseInt(activeButton.getText());
                buttonId--;
                Node sectionToShow = sectionNodes.get(buttonId-1);
                sectionToShow.setManaged(true);
                sectionToShow.setVisible(true);

                masterContainer.setVvalue(0);
                //Set style to new button and change activeButton
                Button toUpdate = null;
                // Finds the button whose text equals the new section number, for example "2" when
                // moving back from "3".
                for(Button button : paginationButtonNodes) {
                    if(Integer.parseInt(button.getText()) - 1 == buttonId-1) {
                        toUpdate = button;
                    }
                }
                if(toUpdate != null) {
                    toUpdate.getStyleClass().add("default-button-skin-active");
                    toUpdate.setUnderline(true);

                    // The record count is the size of the QA detail list at the same 0-based index
                    // as the section container.
                    int records = report.getRiskReportData().getSectionRiskAnalyses().get(buttonId-1).getQaReviewDetails().size();
                    uiUserMessageText.setText("now showing Section " + toUpdate.getText() + ", (" + records + ") records");

                    sectionLabelMessageText.setText(calculateCompletedRemediations(buttonId-1) + " Remediations Completed - Section " + toUpdate.getText());

                    activeButton = toUpdate;
                }

                //set unmanaged/invisible all nodes except sectionToShow
                for (int a = 0; a < sectionNodes.size(); a++) {
                    if (a != buttonId-1) {
                        sectionNodes.get(a).setManaged(false);
                        sectionNodes.get(a).setVisible(false);
                    }
                }
            }
        });
        paginationBack.getStyleClass().add("default-button-skin");
        paginationContainer.getChildren().add(paginationBack);
        // Adding the pagination bar before buildReport keeps it above the scroll pane; buildReport
        // also needs the bar to append the numbered buttons.
        getChildren().add(paginationContainer);
        getChildren().add(buildReport(paginationContainer));
        
        ContainerFluid buttonContainer = new ContainerFluid();
        buttonContainer.setAlignment(Pos.CENTER);
        Button back = new Button();
        back.getStyleClass().add("default-button-skin");
        back.setGraphic(new labeledIcon("Back", "resources/Icons/menuIcons/left-arrow.png", false, 14.0));
        // Leaves this screen through the root; any remediations already saved stay on the model
        // held by the assessment.
        back.setOnAction(event -> {
            root.getFlaggedReportScreen();
        });
        
        buttonContainer.getChildren().add(back);
        buttonContainer.setPadding(new Insets(25));
        
        //This is docked at the bottom
        getChildren().add(buttonContainer);
        
        //Init text labels
        uiUserMessageText = new Label("now showing Section 1, (10) records");
        sectionLabelMessageText = new Label("Section 1");
          
        HBox paginationButtonContainer = new HBox();
        paginationButtonContainer.setAlignment(Pos.CENTER_LEFT);

        // Moves to the next section; the new 0-based index equals the current button's number.
        Button paginationNext = new Button(">");
        HBox.setMargin(paginationNext, new Insets(0, 5, 0, 0));
        paginationNext.setOnAction(event -> {
           //Get current button and remove active style from it
           if(activeButton != null && !activeButton.getText().isEmpty() && Integer.parseInt(activeButton.getText())  < sectionNodes.size()) {
                activeButton.getStyleClass().remove("default-button-skin-active");
                activeButton.setUnderline(false);

                int buttonId = Integer.parseInt(activeButton.getText());
                // buttonId is the current 1-based number, so as a 0-based index it points at the
                // following section.
                Node sectionToShow = sectionNodes.get(buttonId);
                sectionToShow.setManaged(true);
                sectionToShow.setVisible(true);

                masterContainer.setVvalue(0);
                //Set style to new button and change activeButton
                Button toUpdate = null;
                for(Button button : paginationButtonNodes) {
                    // The match is the button whose number is one more than the current one, for
                    // example "4" after "3".
                    if(Integer.parseInt(button.getText()) - 1 == buttonId) {
                        toUpdate = button;
                    }
                }
                if(toUpdate != null) {
                    toUpdate.getStyleClass().add("default-button-skin-active");
                    toUpdate.setUnderline(true);

                    int records = report.getRiskReportData().getSectionRiskAnalyses().get(buttonId).getQaReviewDetails().size();
                    uiUserMessageText.setText("now showing Section " + toUpdate.getText() + ", (" + records + ") records");

                    sectionLabelMessageText.setText(calculateCompletedRemediations(buttonId) + " Remediations Completed - Section " + toUpdate.getText());

                    activeButton = toUpdate;
                }

                //set unmanaged/invisible all nodes except sectionToShow
                for (int a = 0; a < sectionNodes.size(); a++) {
                    if (a != buttonId) {
                        sectionNodes.get(a).setManaged(false);
                        sectionNodes.get(a).setVisible(false);
                    }
                }
            }
        });
        paginationNext.getStyleClass().add("default-button-skin");
        paginationContainer.getChildren().add(paginationNext);
        
        HBox spacer = new HBox();
        HBox.setHgrow(spacer, Priority.ALWAYS);

        // Assumes at least one section analysis; an empty list makes get(0) throw before the
        // labels are set.
        int records = report.getRiskReportData().getSectionRiskAnalyses().get(0).getQaReviewDetails().size();

        uiUserMessageText.setText("now showing Section 1, (" + records + ") records");
        sectionLabelMessageText.setText(calculateCompletedRemediations(0) + " Remediations Completed - Section " + 1);
        
        // Added after ">", so the bar reads: label, back, numbered buttons, next, record message,
        // spacer, completed count; the spacer pushes the count to the right edge.
        paginationContainer.getChildren().addAll(uiUserMessageText, spacer, sectionLabelMessageText);
    }

    /**
     * Builds the grey description band: an introductory text with a "learn more" link grows on the
     * left, and an Export button with a printer icon sits on the right.
     */
    private Node buildHeader() {
        ContainerFluid dashDescription = new ContainerFluid();
        dashDescription.setStyle("-fx-background-color: #e9eaeb;");
        VBox vleft = new VBox();
        HBox.setHgrow(vleft, Priority.ALWAYS);
        vleft.setAlignment(Pos.CENTER_LEFT);
        vleft.setPadding(new Insets(5));
        VBox vright = new VBox();
        vright.setPadding(new Insets(5));
        vright.setAlignment(Pos.CENTER_RIGHT);

        SRAHyperLink sraLink = new SRAHyperLink("Learn more about documenting remediations...", "Learn more about documenting remediations...",
                "The results of this security risk assessment are intended to help your practice identify and mitigate security deficiencies within your risk management process, based on the HIPAA Security Rule and standards specified at 45 CFR Parts \u00a7160, \u00a7162, and \u00a7164.\r\n\r\n" +
                "The assessment results within this report show your exploitable vulnerabilities, threat risk ratings, and risk exposures. These are areas where improvements within your practice could be made to increase compliance and mitigate risk. ");

        Text label = new Text("The Remediation Report provides a space to record responses to deficiencies in process or policies identified in your risk assessment. Items for review can be assigned an owner, due date, and date completed.");
        Label label2 = new Label("Click within each section to view your areas of review and corrective action plans.");
        label2.setPadding(new Insets(0,0,0,5));
        label2.setWrapText(true);
        
        
        TextFlow flow = new TextFlow();
        flow.setPrefWidth(600);
        flow.getChildren().addAll(label, sraLink);
        vleft.getChildren().add(flow);
        
        Button exportPDF = new Button();
        
        Text t = new Text("Export");
        t.setUnderline(true);
        
        ImageView icon = new ImageView();
        icon.setFitHeight(24);
        icon.setFitWidth(24);
        // The icon path is relative, so Class.getResource resolves it against this class's
        // package; a missing file gives null and the call on it then fails.
        icon.setImage(new Image(getClass().getResource("resources/Icons/menuIcons/printer_1.png").toExternalForm()));
        
        HBox graphic = new HBox();
        graphic.setAlignment(Pos.CENTER);
        HBox.setMargin(icon, new Insets(0,5,0,0));
        graphic.getChildren().addAll(icon, t);
        
        exportPDF.setGraphic(graphic);
        exportPDF.setPadding(new Insets(1,3,1,3));
        exportPDF.getStyleClass().add("clickable");
        VBox.setMargin(exportPDF, new Insets(0,10,0,0));
        // Opens the save dialog and writes the PDF through exportPDFAction.
        exportPDF.setOnAction(event -> {
            exportPDFAction();
        });
        
        vright.getChildren().add(exportPDF);
        
        dashDescription.getChildren().addAll(vleft, vright);
        return dashDescription;
    }
    
    /**
     * Builds the numbered pagination buttons and one container per section inside the scroll pane.
     * It fills sectionNodes, paginationButtonNodes and completedRemediationModel in the same order
     * as the report's section analyses.
     */
    private Node buildReport(HBox paginationContainer) {
        masterContainer = new ScrollPane();
        masterContainer.setFitToWidth(true);
        
        VBox content = new VBox();
        content.setPadding(new Insets(10));
        masterContainer.setContent(content);
        
        for(int i = 0; i < report.getRiskReportData().getSectionRiskAnalyses().size(); i++) {
            
            // Button text is the 1-based section number; every handler in this class parses it
            // back to an index.
            Button b = new Button(String.valueOf((i + 1)));
            b.getStyleClass().add("default-button-skin");

            // The first button starts active to match section 1 being the only visible container.
            if(i == 0) {
                activeButton = b;
                b.getStyleClass().add("default-button-skin-active");
                b.setUnderline(true);
            }
            HBox.setMargin(b, new Insets(0, 5, 0, 0));
            // Shows the clicked section: its number minus one selects the container, and the
            // labels are refreshed from the report and the completed flags.
            b.setOnAction(event -> {
                int buttonId = Integer.parseInt(b.getText()) - 1;
                Node sectionToShow = sectionNodes.get(buttonId);
                sectionToShow.setManaged(true);
                sectionToShow.setVisible(true);
            
                masterContainer.setVvalue(0);
                
                // When the button clicked is already active, the class is now present twice; the
                // removal below deletes one occurrence, so it stays styled, and setUnderline(true)
                // keeps its underline.
                b.getStyleClass().add("default-button-skin-active");
                b.setUnderline(true);
                
                int records = report.getRiskReportData().getSectionRiskAnalyses().get(buttonId).getQaReviewDetails().size();
                uiUserMessageText.setText("now showing Section " + b.getText() + ", (" + records + ") records");
                sectionLabelMessageText.setText(calculateCompletedRemediations(buttonId) + " Remediations Completed - Section " + b.getText());
            
                // The old button loses its active style only if it still has it; its underline is
                // cleared unless it is the clicked button.
                if(activeButton != null && activeButton.getStyleClass().contains("default-button-skin-active")) {
                    activeButton.getStyleClass().remove("default-button-skin-active");
                    activeButton.setUnderline(activeButton == b);
                }
                activeButton = b;
                //set unmanaged/invisible all nodes except sectionToShow
                for(int a = 0; a < sectionNodes.size(); a++) {
                    if(a != buttonId) {
                        sectionNodes.get(a).setManaged(false);
                        sectionNodes.get(a).setVisible(false);
                    }
                }
            });
            paginationButtonNodes.add(b);
            paginationContainer.getChildren().add(b);
        }
        
        //Assumption is that everything is in place
        for(SectionRiskAnalysis s : report.getRiskReportData().getSectionRiskAnalyses()) {
            // The model's sections are taken by position, using the 1-based section id minus one,
            // so ids must run 1..n in the same order as the model's section list.
            RemediationReportModel.Section sectionModel = model.getSections().get(Integer.parseInt(s.getSectionId()) - 1);
            VBox sectionContainer = new VBox();
            // The minimum height keeps short or empty sections from collapsing the page area.
            sectionContainer.setMinHeight(450);
            VBox section = new VBox();
            section.setPadding(new Insets(10, 0, 10, 15));
            section.setPrefWidth(1920);
            section.setStyle("-fx-background-color:#176ea3;");
            
            Label label = new Label("Section " + s.getSectionId() + ": " + s.getSectionTitle());
            label.getStyleClass().add("font");
            label.setStyle("-fx-text-fill:white");
            section.getChildren().add(label);
            sectionContainer.getChildren().addAll(section);
            
            // One flag per QA detail, in question order, marking whether a non-empty remediation
            // exists; calculateCompletedRemediations counts these.
            ArrayList<Boolean> completedRemediationSectionModel = new ArrayList<Boolean>();
            
            for(QADetail q : s.getQaReviewDetails()) {
                VBox question = new VBox();
                question.setPadding(new Insets(10, 0, 10, 15));
                question.setPrefWidth(1920);
                question.setStyle("-fx-background-color:#e9eaeb;");
                
                Label questionLabel = new Label("Q" + q.getQuestionNumber() + ": " + q.getQuestionText());
                questionLabel.getStyleClass().add("font");
                question.getChildren().add(questionLabel);
                
                RemediationReportModel.Remediation remediation = null;
                // Matches by question number against the remediation id; if several match, the
                // last one wins, and no match leaves remediation null.
                for(RemediationReportModel.Remediation r : sectionModel.getRemediations()) {
                    if(r.getId().equals(q.getQuestionNumber())) {
                        remediation = r;
                    }
                }
                
                //Add to completedRemediationModel so that we have a counter to use including the calculate status
                if(remediation != null && !remediation.isEmpty()) {
                   completedRemediationSectionModel.add(Boolean.TRUE);
                }
                else {
                   completedRemediationSectionModel.add(Boolean.FALSE);
                }
                
                // Each question is shown as a grey title bar followed by its answer, references
                // and remediation editor.
                sectionContainer.getChildren().addAll(question, getQuestionUI(Integer.parseInt(s.getSectionId()), q, remediation));
            }
            // A section with no QA details still gets a message box, so its page is not blank.
            if(s.getQaReviewDetails() == null || s.getQaReviewDetails().isEmpty()) {
                VBox box = new VBox();
                box.setPadding(new Insets(10, 0, 10, 15));
                box.setPrefWidth(1920);
                box.setStyle("-fx-background-color:#e9eaeb;");

                Label noQuestions = new Label("This section contains no questions to review.");
                noQuestions.getStyleClass().add("font");
                box.getChildren().add(noQuestions);
                sectionContainer.getChildren().add(box);
            }

            //Need to preserve sections index placement here, not just data...
            completedRemediationModel.add(completedRemediationSectionModel);
            content.getChildren().addAll(sectionContainer);
            //Section 1 is the visible section everything else is hidden for pagination simplicity
            if(Integer.parseInt(s.getSectionId()) != 1) {
                sectionContainer.setManaged(false);
                sectionContainer.setVisible(false);
            }
            // Added in iteration order, which keeps sectionNodes.get(i) in step with the report's
            // section analysis i.
            sectionNodes.add(sectionContainer);
        }
        return masterContainer;
    }

    /**
     * Builds one question's body: answer and education on the left, references on the right, then
     * a remediation area with three states. The states are an "Add Remediation" button, an edit
     * form, and a read-only view. The save handler copies the form values into r and switches
     * state; sectionId is 1-based.
     */
    private VBox getQuestionUI(int sectionId, QADetail q, RemediationReportModel.Remediation r) {
        // These defaults fill the form and view labels; with r null every field starts as an empty
        // string.
        String _id = r != null ? r.getId() : "";
        String _remediationAction = r != null ? r.getRemediationAction() : "";
        String _owner = r != null ? r.getOwner() : "";
        String _dueDate = r != null ? r.getDueDate() : "";
        String _dateCompleted = r != null ? r.getDateCompleted() : "";

        VBox questionContent = new VBox();
        questionContent.setPadding(new Insets(10, 15, 10, 15));
        HBox questionContentMain = new HBox();
        VBox questionContentLeft = new VBox();
        VBox questionContentRight = new VBox();

        TextFlow answer = new TextFlow();
        Label questionContentAnswerSuffix = new Label("Answer: ");
        questionContentAnswerSuffix.getStyleClass().add("font-bold");
        Text questionContentAnswer = new Text(q.getAnswerText());
        questionContentAnswer.getStyleClass().add("font");

        Label questionContentEducationSuffix = new Label("Education ");
        questionContentEducationSuffix.getStyleClass().add("font-bold");
        Label questionContentEducation = new Label(q.getEducation());
        questionContentEducation.setWrapText(true);
        questionContentEducation.getStyleClass().add("font");
        answer.getChildren().addAll(questionContentAnswerSuffix, questionContentAnswer);
        questionContentLeft.getChildren().addAll(answer, questionContentEducationSuffix, questionContentEducation);

        Label questionContentReferenceSuffix = new Label("References ");
        questionContentReferenceSuffix.getStyleClass().add("font-bold");
        questionContentRight.getChildren().addAll(questionContentReferenceSuffix, processExplanation(q.getExplanation()));

        questionContentMain.getChildren().addAll(questionContentLeft, questionContentRight);

        questionContentRight.setPadding(new Insets(0,5,0,5));
        questionContentRight.setMinWidth(350);
        questionContentRight.setMaxWidth(350);
        HBox.setHgrow(questionContentLeft, Priority.ALWAYS);
        HBox.setHgrow(questionContentRight, Priority.ALWAYS);


        VBox questionContentRemediation = new VBox();
        questionContentRemediation.setPrefWidth(1920);
        questionContentRemediation.setPadding(new Insets(10));
        questionContentRemediation.setAlignment(Pos.CENTER);

        // Shown only while the remediation is empty; clicking it opens the edit form and hides the
        // button.
        Button b = new Button("Add Remediation");
        b.getStyleClass().add("default-button-skin");
        questionContentRemediation.getChildren().add(b);

        // The edit form and the read-only view start hidden; the block at the end of this method
        // picks the first state.
        VBox questionContentRemediationEdit = new VBox();
        VBox questionContentRemediationView = new VBox();

        questionContentRemediationEdit.setVisible(false);
        questionContentRemediationEdit.setManaged(false);
    
        Label labelEdit = new Label("Remediation Activities: ");
        labelEdit.getStyleClass().add("font");

        TextArea box = new TextArea();
        box.setWrapText(true);
        box.setPrefHeight(180);

        HBox container = new HBox();
        container.setPrefWidth(1920);
        container.setAlignment(Pos.CENTER);
        container.setPadding(new Insets(5,3,5,3));

        HBox innerContainer1 = new HBox();
        HBox.setMargin(innerContainer1, new Insets(0,3,0,3));
        innerContainer1.setAlignment(Pos.TOP_LEFT);
        Label label1 = new Label("Owner:");
        HBox.setMargin(label1, new Insets(0,3,0,0));
        label1.getStyleClass().add("font");

        TextField field1 = new TextField();
        field1.setText(_owner);
        field1.setPrefWidth(160);
        HBox.setHgrow(innerContainer1, Priority.ALWAYS);
        innerContainer1.getChildren().addAll(label1, field1);
        
         HBox innerContainer2 = new HBox();
        HBox.setMargin(innerContainer2, new Insets(0,3,0,3));
        innerContainer2.setAlignment(Pos.TOP_LEFT);
        Label label2 = new Label("Due Date:");
        HBox.setMargin(label2, new Insets(0,3,0,0));
        label2.getStyleClass().add("font");
        
        DatePicker datePicker1 = new DatePicker();
        datePicker1.setPrefWidth(120);
        
        // Stored dates use yyyy-MM-dd, the same text LocalDate.toString writes on save, so
        // "2024-03-05" loads back as that date; any other format makes LocalDate.parse throw
        // DateTimeParseException.
        if(!r.getDueDate().isEmpty()) {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            formatter = formatter.withLocale( Locale.US );
            LocalDate date = LocalDate.parse(r.getDueDate(), formatter);
            datePicker1.setValue(date);
        }
        
        datePicker1.setOnAction(new EventHandler() {
           @Override
           public void handle(Event t) {
               LocalDate date = datePicker1.getValue();
           }
        });
        HBox.setHgrow(innerContainer2, Priority.ALWAYS);
        innerContainer2.getChildren().addAll(label2, datePicker1);
        
        HBox innerContainer3 = new HBox();
        HBox.setMargin(innerContainer3, new Insets(0,3,0,3));
        innerContainer3.setAlignment(Pos.TOP_LEFT);
        Label label3 = new Label("Date Completed:");
        HBox.setMargin(label3, new Insets(0,3,0,0));
        label3.getStyleClass().add("font");
        
        DatePicker datePicker2 = new DatePicker();
        datePicker2.setPrefWidth(120);
        
        if(!r.getDateCompleted().isEmpty()) {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            formatter = formatter.withLocale( Locale.US );
            LocalDate date = LocalDate.parse(r.getDateCompleted(), formatter);
            datePicker2.setValue(date);
        }
        
        datePicker2.setOnAction(new EventHandler() {
           @Override
           public void handle(Event t) {
               LocalDate date = datePicker2.getValue();
           }
        });
        
        HBox.setHgrow(innerContainer3, Priority.ALWAYS);
        innerContainer3.getChildren().addAll(label3, datePicker2);

        // Opens a file chooser and attaches the chosen file to this remediation.
        Button linkDocument = new Button("+ Link Document");
        linkDocument.getStyleClass().add("grey-button-skin");

        Button save = new Button("Save Remediation");
        save.getStyleClass().add("default-button-skin");

        container.getChildren().addAll(innerContainer1, innerContainer2, innerContainer3, linkDocument, save);

        questionContentRemediationEdit.getChildren().addAll(labelEdit, box, container);

        questionContentRemediationView.setStyle("-fx-background-color:#e9eaeb;");
        questionContentRemediationView.setPadding(new Insets(10));

        questionContentRemediationView.setVisible(false);
        questionContentRemediationView.setManaged(false);

        Label labelView = new Label("Remediation Activities: ");
        labelView.getStyleClass().addAll("font", "font-bold");
        
        VBox labelContainer = new VBox();
        Label boxView = new Label();
        boxView.setWrapText(true);
        labelContainer.setPadding(new Insets(3,5,3,5));
        labelContainer.setPrefWidth(1920);
        labelContainer.getChildren().add(boxView);

        HBox container2 = new HBox();
        container2.setPrefWidth(1920);
        container2.setAlignment(Pos.CENTER_LEFT);

        HBox innerContainer1View = new HBox();
        HBox.setMargin(innerContainer1View, new Insets(0,10,0,0));
        innerContainer1View.setAlignment(Pos.TOP_LEFT);

        Label label1View = new Label("Owner:");
        label1View.setMinWidth(Label.USE_PREF_SIZE);
        HBox.setMargin(label1View, new Insets(0,3,0,0));
        label1View.getStyleClass().addAll("font", "font-bold");

        Label field1View = new Label();
        field1View.getStyleClass().add("font");
        field1View.setMaxWidth(260);
        field1View.setWrapText(true);
        field1View.setText(_owner);
        HBox.setHgrow(field1View, Priority.ALWAYS);
        HBox.setHgrow(innerContainer1View, Priority.ALWAYS);
        innerContainer1View.getChildren().addAll(label1View, field1View);

        HBox innerContainer2View = new HBox();
        HBox.setMargin(innerContainer2View, new Insets(0,10,0,0));
        innerContainer2View.setAlignment(Pos.TOP_LEFT);

        Label label2View = new Label("Due Date:");
        label2View.setMinWidth(Label.USE_PREF_SIZE);
        HBox.setMargin(label2View, new Insets(0,3,0,0));
        label2View.getStyleClass().addAll("font", "font-bold");

        // Null checks keep the label text non-null even if the model returns null for a date.
        Label label2View2 = new Label(_dueDate != null ? _dueDate : "");
        label2View2.setMinWidth(Label.USE_PREF_SIZE);
        label2View2.getStyleClass().add("font");
        HBox.setHgrow(label2View2, Priority.ALWAYS);
        HBox.setHgrow(innerContainer2View, Priority.ALWAYS);
        innerContainer2View.setMinWidth(Label.USE_PREF_SIZE);
        innerContainer2View.getChildren().addAll(label2View, label2View2);

        HBox innerContainer3View = new HBox();
        HBox.setMargin(innerContainer3View, new Insets(0,10,0,0));
        innerContainer3View.setAlignment(Pos.TOP_LEFT);

        Label label3View = new Label("Date Completed:");
        label3View.setMinWidth(Label.USE_PREF_SIZE);
        HBox.setMargin(label3View, new Insets(0,3,0,0));
        label3View.getStyleClass().addAll("font", "font-bold");

        Label label3View2 = new Label(_dateCompleted != null ? _dateCompleted : "");
        label3View2.setMinWidth(Label.USE_PREF_SIZE);
        HBox.setMargin(label3View2, new Insets(0,3,0,0));
        label3View2.getStyleClass().add("font");
        HBox.setHgrow(label3View2, Priority.ALWAYS);
        HBox.setHgrow(innerContainer3View, Priority.ALWAYS);
        innerContainer3View.setMinWidth(Label.USE_PREF_SIZE);
        innerContainer3View.getChildren().addAll(label3View, label3View2);

        // Kept invisible but still laid out, so the view row lines up with the edit row that has a
        // real Link Document button.
        Button linkDocumentPlaceholder = new Button("+ Link Document");
        linkDocumentPlaceholder.setVisible(false);
        linkDocumentPlaceholder.getStyleClass().add("grey-button-skin");

        Button editView = new Button("Edit Remediation");
        HBox.setMargin(editView, new Insets(0, 5 , 0, 0));
        editView.setMinWidth(Button.USE_PREF_SIZE);
        editView.getStyleClass().add("default-button-skin");
        // Swaps the view for the form and reloads the form from r, so any unsaved edits from an
        // earlier visit are replaced by the stored values.
        editView.setOnAction(event -> {
            questionContentRemediationView.setVisible(false);
            questionContentRemediationView.setManaged(false);
            questionContentRemediationEdit.setVisible(true);
            questionContentRemediationEdit.setManaged(true);
            if(r != null) {
                box.setText(!r.getRemediationAction().isEmpty() ? r.getRemediationAction() : "");
                field1.setText(!r.getOwner().isEmpty() ? r.getOwner() : "");
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                formatter = formatter.withLocale( Locale.US );
                if(!r.getDueDate().isEmpty())
                    datePicker1.setValue(LocalDate.parse(r.getDueDate(), formatter));
                if(!r.getDateCompleted().isEmpty())
                    datePicker2.setValue(LocalDate.parse(r.getDateCompleted(), formatter));
            }
        });

        container2.getChildren().addAll(innerContainer1View, innerContainer2View, innerContainer3View, linkDocumentPlaceholder, editView);

        questionContentRemediationView.getChildren().addAll(labelView, labelContainer, container2);

        //Document table

        //pass in r here so that we can use the live reference for document list
        SRADocumentTable table = new SRADocumentTable(r, model);
        table.setMaxHeight(65);
        /**
         * Add a document handler.
         */
        linkDocument.setOnAction(event -> {
            // Closing the chooser without a file returns null, and then nothing changes.
            FileChooser fileChooser = new FileChooser();
            fileChooser.setTitle("Add a Document");
           File file = fileChooser.showOpenDialog(((Node)event.getSource()).getScene().getWindow());
           if(file != null) {
               User user = UserManager.getInstance().getCurrentUser();
               // The new document records the file name, absolute path, current user's name, the
               // label "Remediation Report" and the current time; only the path is kept, the file
               // is not copied.
               SRADocument newDocument = new SRADocument("0", file.getName(), file.getAbsolutePath(), user.getName(), "Remediation Report", new Date());
                // A new list holding the old documents plus the new one is set on r, and the table
                // is pointed at it and refreshed.
                ArrayList<SRADocument> list = new ArrayList<SRADocument>();
                for(SRADocument d : r.getDocuments()) {
                    list.add(d);
                }
                list.add(newDocument);
                r.setDocuments(list);
                table.setDocuments(r.getDocuments());
                table.updateDocuments();
                table.refresh();
                // The table is attached only once; adding the same node to a parent twice is
                // rejected by JavaFX, so the indexOf check guards against that.
                if(!r.getDocuments().isEmpty() && questionContent.getChildren().indexOf(table) == -1)
                    questionContent.getChildren().add(table);
           }
       });

        questionContent.getChildren().addAll(questionContentMain, questionContentRemediation, questionContentRemediationEdit, questionContentRemediationView);

        // The table appears at build time only if documents already exist; otherwise the link
        // handler adds it after the first document.
        if(r.getDocuments() != null && !r.getDocuments().isEmpty())
            questionContent.getChildren().add(table);

        // Opens the empty edit form for a question that has no remediation yet.
        b.setOnAction(event -> {
            questionContentRemediationEdit.setVisible(true);
            questionContentRemediationEdit.setManaged(true);
            b.setVisible(false);
            b.setManaged(false);
        });

        // Writes the form straight into r, which belongs to the model on the assessment, so the
        // PDF export and later visits see it at once.
        save.setOnAction(event -> {
            //RETURN RESULT APPLY TO MODEL LIVE, THIS COULD HAVE BEEN A CALL-BACK INSTEAD
            r.setRemediationAction(box.getText() != null ? box.getText() : "");
            r.setOwner(field1.getText() != null ? field1.getText() : "");
            // LocalDate.toString gives ISO yyyy-MM-dd, for example "2024-03-05", matching the
            // format parsed when the form loads; an empty picker stores "".
            r.setDueDate(datePicker1.getValue() != null ? datePicker1.getValue().toString() : "");
            r.setDateCompleted(datePicker2.getValue() != null ? datePicker2.getValue().toString() : "");
            questionContentRemediationEdit.setVisible(false);
            questionContentRemediationEdit.setManaged(false);

            // Any one of the five parts counts: action, owner, due date, completion date or at
            // least one document; only when all are empty does the question go back to the Add
            // button.
            if((r.getRemediationAction() != null && !r.getRemediationAction().isEmpty()) || (r.getOwner() != null && !r.getOwner().isEmpty()) || (r.getDueDate() != null && !r.getDueDate().isEmpty()) || (r.getDateCompleted() != null && !r.getDateCompleted().isEmpty()) || (r.getDocuments() != null && !r.getDocuments().isEmpty())) {
                boxView.setText(!r.getRemediationAction().isEmpty() ? r.getRemediationAction() : "");
                field1View.setText(!r.getOwner().isEmpty() ? r.getOwner() : "");
                label2View2.setText(!r.getDueDate().isEmpty() ? r.getDueDate() : "");
                label3View2.setText(!r.getDateCompleted().isEmpty() ? r.getDateCompleted() : "");
                // Turns on this question's flag and refreshes the count label; for example, 2 of 5
                // becomes "3/5 Remediations Completed - Section 1".
                setRemediationCompleted(sectionId-1, Integer.parseInt(q.getQuestionNumber()), Boolean.TRUE);
                sectionLabelMessageText.setText(calculateCompletedRemediations(sectionId-1) + " Remediations Completed - Section " + (sectionId));
                questionContentRemediationView.setVisible(true);
                questionContentRemediationView.setManaged(true);
            }
            else {
                questionContentRemediationView.setVisible(false);
                questionContentRemediationView.setManaged(false);
                setRemediationCompleted(sectionId-1, Integer.parseInt(q.getQuestionNumber()), Boolean.FALSE);
                sectionLabelMessageText.setText(calculateCompletedRemediations(sectionId-1) + " Remediations Completed - Section " + (sectionId));
                b.setVisible(true);
                b.setManaged(true);
            }
        });

        //Make sure we apply the correct view state initially
        if((r.getRemediationAction() != null && !r.getRemediationAction().isEmpty()) || (r.getOwner() != null && !r.getOwner().isEmpty()) || (r.getDueDate() != null && !r.getDueDate().isEmpty()) || (r.getDateCompleted() != null && !r.getDateCompleted().isEmpty()) || (r.getDocuments() != null && !r.getDocuments().isEmpty())) {
            boxView.setText(!r.getRemediationAction().isEmpty() ? r.getRemediationAction() : "");
            field1View.setText(!r.getOwner().isEmpty() ? r.getOwner() : "");
            label2View2.setText(!r.getDueDate().isEmpty() ? r.getDueDate() : "");
            label3View2.setText(!r.getDateCompleted().isEmpty() ? r.getDateCompleted() : "");
            questionContentRemediationView.setVisible(true);
            questionContentRemediationView.setManaged(true);
            b.setVisible(false);
            b.setManaged(false);
        }
        else {
            questionContentRemediationView.setVisible(false);
            questionContentRemediationView.setManaged(false);
            b.setVisible(true);
            b.setManaged(true);
        }

        return questionContent;
    }

    /**
     * Splits a reference string into HIPAA, NIST CSF and HICP parts and returns three clickable
     * lines. The code assumes the text starts with the six characters "HIPAA:" whenever "NIST
     * CSF:" is present; an empty part shows "N/A".
     */
    private Node processExplanation(String text) {
        //Split out these parts into their own textflow
        Text referenceText = new Text();
        Text referenceTextNIST = new Text();
        Text referenceTextHICP = new Text();
        // Without "NIST CSF:", text starting with "HIPAA:" keeps what follows it; "HIPAA:" alone
        // gives an empty rest and so "N/A". Any other text is shown whole after a leading space.
        if(text.indexOf("NIST CSF:") < 0) {
            if(text.indexOf("HIPAA:") == 0) {
                referenceText.setText(!text.substring(6).isEmpty() ? text.substring(6) : "N/A");
            } 
            else {
                referenceText.setText(" " + text);
            }
        }
        else if(text.indexOf("HICP:") < 0) {
            // With "HIPAA: 164.308 NIST CSF: PR.AC-1", refText is " 164.308 " (from index 6 up to
            // the marker) and the NIST part is " PR.AC-1" (after the 9-character marker).
            String refText = text.substring(6, text.indexOf("NIST CSF:"));
            String refTextNist = text.substring(text.indexOf("NIST CSF:")+9, text.length());
           
            referenceText.setText(!refText.isEmpty() ? refText : "N/A");
            referenceTextNIST.setText(!refTextNist.isEmpty() ? refTextNist : "N/A");
        }
        else if(text.indexOf("HICP:") > 0) {
            String refText = text.substring(6, text.indexOf("NIST CSF:"));
            String refTextNist = text.substring(text.indexOf("NIST CSF:")+9, text.indexOf("HICP:"));
            // Skips the 5-character "HICP:" marker; with "... NIST CSF: PR.AC-1 HICP: 2.M.A", NIST
            // is " PR.AC-1 " and HICP is " 2.M.A".
            String refTextHicp = text.substring(text.indexOf("HICP:")+5, text.length());
            
            referenceText.setText(!refText.isEmpty() ? refText : "N/A");
            referenceTextNIST.setText(!refTextNist.isEmpty() ? refTextNist : "N/A");
            referenceTextHICP.setText(!refTextHicp.isEmpty() ? refTextHicp : "N/A");
        }
        
        TextFlow ref = new TextFlow();
        // Focus traversal lets keyboard users reach each line and open it through
        // openInfoWindowKeyed.
        ref.setFocusTraversable(true);
        ref.getStyleClass().addAll("non-standard-focusable", "clickable");
        ref.setPadding(new Insets(5,10,5,10));
        Text referenceTextLabel = new Text();
        referenceTextLabel.setId("referenceTextLabel");
        referenceTextLabel.setText("HIPAA:");
        referenceTextLabel.getStyleClass().add("bold");
        // This id is the key both handlers pass to informationRequest, so it must match one of its
        // switch cases.
        ref.setId("HIPAA");
        ref.getChildren().addAll(referenceTextLabel, referenceText);
       
        ref.setOnMouseClicked(openInfoWindow);
        ref.setOnKeyPressed(openInfoWindowKeyed);
        
        TextFlow nist = new TextFlow();
        nist.setFocusTraversable(true);
        nist.getStyleClass().addAll("non-standard-focusable", "clickable");
        nist.setPadding(new Insets(0,10,0,10));
        Text referenceTextNISTLabel = new Text();
        referenceTextNISTLabel.setId("referenceTextNISTLabel");
        referenceTextNISTLabel.setText("NIST CSF:");
        referenceTextNISTLabel.getStyleClass().add("bold");
        nist.setId("NIST CSF");
        nist.getChildren().addAll(referenceTextNISTLabel, referenceTextNIST);
      
        nist.setOnMouseClicked(openInfoWindow);
        nist.setOnKeyPressed(openInfoWindowKeyed);
        
        TextFlow hicp = new TextFlow();
        hicp.setFocusTraversable(true);
        hicp.getStyleClass().addAll("non-standard-focusable", "clickable");
        hicp.setPadding(new Insets(0,10,5,10));
        Text referenceTextHICPLabel = new Text();
        hicp.setId("HICP");
        referenceTextHICPLabel.setText("HICP:");
        referenceTextHICPLabel.getStyleClass().add("bold");
        referenceTextHICP.setId("referenceTextHICP");
        hicp.getChildren().addAll(referenceTextHICPLabel, referenceTextHICP);
        
        hicp.setOnMouseClicked(openInfoWindow);
        hicp.setOnKeyPressed(openInfoWindowKeyed);
        
        VBox references = new VBox();
        references.getChildren().addAll(ref, nist, hicp);
        
        return references;
    }

    /**
     * Sets one question's completed flag. The flag's position is the matching remediation's
     * position in the model section's remediation list, so that list must share the order of the
     * section's QA details. An unknown question number leaves all flags unchanged.
     */
    private void setRemediationCompleted(int section, int questionIndex, Boolean value) {
        ArrayList<Boolean> sectionModel = completedRemediationModel.get(section);
        RemediationReportModel.Section s = model.getSections().get(section);
        int index = 0;
        for(RemediationReportModel.Remediation r : s.getRemediations()) {
            // The question number is compared as text, for example 7 against "7".
            if(r.getId().equals(String.valueOf(questionIndex))) {
                sectionModel.set(index, value);
                break;
            }
            index++;
        }
    }

    /**
     * Counts the true flags of one 0-based section and returns "completed/total"; flags [true,
     * false, true] give "2/3", and a section with no questions gives "0/0".
     */
    private String calculateCompletedRemediations(int section) {
        ArrayList<Boolean> sectionModel = completedRemediationModel.get(section);
        int completed = 0;
        for(Boolean b : sectionModel) {
            if(b) {
                completed++;
            }
        }
        return completed + "/" + sectionModel.size();
    }
    
    /**
     * Asks for a .pdf destination through a save dialog; on cancel nothing happens, otherwise the
     * model writes the report to that path and a modal success window opens.
     */
    public void exportPDFAction() {
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Save Remediation Report PDF");
        FileChooser.ExtensionFilter extFilter = 
            new FileChooser.ExtensionFilter("PDF files (*.pdf)", "*.pdf");
        fileChooser.getExtensionFilters().add(extFilter);
       // The owner window comes from this node's scene, so the screen must be in a showing scene
       // before export.
       File file = fileChooser.showSaveDialog(super.getScene().getWindow());
       if(file != null) {
           model.printRemediationReport(file.getAbsolutePath());
           SuccessWindow popup = new SuccessWindow();
           popup.initModality(Modality.APPLICATION_MODAL);
           popup.showAndWait();
       }
    }
    
    /**
     * Puts the text on the system clipboard and shows a non-modal "Text copied." alert that closes
     * itself after 1.5 seconds.
     */
    private void handleCopyTextToClipboardRequest(String text) {
        final Clipboard clipboard = Clipboard.getSystemClipboard();
        final ClipboardContent content = new ClipboardContent();
        content.putString(text);
        clipboard.setContent(content);

        SimpleAlert popup = new SimpleAlert("Text copied.");
        popup.initModality(Modality.NONE);
        popup.show();

        //Spawn a thread to close the modal
        Thread resetMsg = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1500);
                    
                    // Closing a stage must happen on the JavaFX application thread, so the close
                    // is posted with Platform.runLater.
                    Platform.runLater(() -> {
                        popup.close();
                    });
                } 
                catch (InterruptedException ex) {
                    Logger.getLogger(AssessmentChoiceTemplateBase.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
        resetMsg.start();
    }
    
    /**
     * Maps a reference id to {description, link, link label} for the information window; an id
     * outside the three cases returns three empty strings.
     */
    private String[] informationRequest(String type) {
        String response = "";
        String url = "";
        String urlLabel = "";
        switch (type) {
            case "HIPAA":
                response = "HIPAA Security standards, implementation specifications, and requirements provide a structure for healthcare providers to secure their information systems. The Security Rule provides a flexible, scalable and technology neutral framework to allow all covered entities to comply in a manner that is consistent with the unique circumstances of their size and environment. All covered entities, including small healthcare providers, must comply with the applicable standards, implementation specifications, and requirements of the Security Rule with respect to ePHI. The code corresponding to HIPAA in this frame refers to specific lines within the HIPAA regulation that can be reviewed for more guidance around this question.";
                url = "https://www.hhs.gov/hipaa/for-professionals/security/index.html";
                urlLabel = "HHS.gov - HIPAA Security Rule";
                break;
            case "NIST CSF":
                response = "NIST developed the Cybersecurity Framework (CSF) to address cybersecurity threats and support businesses. The NIST CSF integrates industry standards and best practices to help organizations manage their cybersecurity risks. It provides a common language that allows staff at all levels within an organization\u2014and at all points in a supply chain\u2014to develop a shared understanding of their cybersecurity risks. The letters corresponding to NIST CSF in this frame refer to specific functions and activities within the framework that can be reviewed for more guidance around this question.";
                url = "https://www.nist.gov/cyberframework";
                urlLabel = "NIST.gov - Cybersecurity Framework";
                break;
            case "HICP":
                response = "Health Industry Cybersecurity Practices (HICP): Managing Threats and Protecting Patients, is the primary publication of the HHS 405(d) Aligning Health Care Industry Security Approaches Program. HICP aims to raise awareness, provide vetted cybersecurity practices, and move organizations towards consistency in mitigating the current most pertinent cybersecurity threats to the sector. It focuses on five (5) current threats and presents ten (10) applicable and voluntary practices to mitigate those threats. It seeks to aid healthcare and public health organizations to develop meaningful cybersecurity objectives and outcomes. HICP guidance seeks to cost-effectively reduce cybersecurity risks for small, medium, and large health care organizations and is consistent with HIPAA, NIST CSF, and HITECH provisions. The number corresponding to HICP in this frame refers to specific cybersecurity practices within the guidance that can be reviewed for more guidance around this question.";
                url = "https://405d.hhs.gov/Documents/tech-vol1-508.pdf";
                urlLabel = "HHS.gov - HICP Technical Volume 1";
                break;
        }
        return new String[]{response, url, urlLabel};
    }
}
