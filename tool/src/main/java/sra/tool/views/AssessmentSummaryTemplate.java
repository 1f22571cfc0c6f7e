/*
 * Builds the summary screen for one assessment section and keeps its SectionSummary in step with
 * what the user enters there. The constructor computes the summary's percentages, then create()
 * lays out a jump button, a progress bar, success and review accordions, a reviewed-by row, a
 * comments box and a document table, all inside a scroll pane. The review fields, comments box and
 * document table are filled from the summary when built. They are written back to it by the
 * confirm button, the add-document button, the print action and processText. The print action
 * copies pending comments and a changed review date into the summary before writing a PDF of it to
 * a path the user picks.
 */
package sra.tool.views;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.stage.FileChooser;
import javafx.stage.Modality;

import sra.tool.models.Question;
import sra.tool.models.SRADocument;
import sra.tool.models.SectionSummary;
import sra.tool.models.User;
import sra.tool.report.Report;
import sra.tool.survey.Assessment;
import sra.tool.survey.Presentation;
import sra.tool.survey.UserManager;
import sra.tool.views.windows.PopupWindow;

public class AssessmentSummaryTemplate extends ContentContainer implements Presentation{
	
	ScrollPane mainContent;
	SectionSummary summaryObject;
	Assessment assessment;
	/**
	 * These three fields are created inside create(), so they stay null until the constructor has
	 * called it; the constructor fills them from the summary right after.
	 */
	TextArea comments;
	TextField reviewDate;
	TextField reviewByUser;
	VBox successAccordion;
	VBox reviewAccordion;
	/**
	 * Filled by buildSummaryAccordion, one entry per accordion built, so it holds two panels after
	 * construction.
	 */
	List<AccordianPanelwHeader> accordionPanels = new ArrayList<>();
	/**
	 * Tags both the PDF section and each document added on this screen.
	 */
	String sectionHeaderId;

	
	public AssessmentSummaryTemplate(Assessment assessment,SectionSummary s,List<Question> success,
			List<Question> review,AssessmentControlContainer acc,String sectionHeaderText,String sectionHeaderId,String sectionTitle)
	{
		summaryObject = s;
		this.assessment = assessment;
		// Must run before create(), whose progress bar reads the success and review percentages.
		summaryObject.computePercentages();
		this.sectionHeaderId = sectionHeaderId;
		getChildren().add(new SRAScreenHeader(sectionHeaderText));
		
			// Runs when the header's print action fires; it copies on-screen edits into the
			// summary first, because the report is generated from the summary object alone.
			EventHandler<ActionEvent> printEvent = new EventHandler<ActionEvent>(){
				@Override
				public void handle(ActionEvent e) {
					// Comments are copied even when empty, as long as they differ from the stored
					// text; a null stored value and an empty box count as different.
					if(!comments.getText().equals(summaryObject.getComments())){
						summaryObject.setComments(comments.getText());
					}
					// The date is parsed only when a date is already stored and the field text no
					// longer equals its toString() form, so a field still showing the value
					// written at load or confirm time is left alone.
					if(null!=reviewDate && null != summaryObject.getReviewDate() && !reviewDate.getText().equals(summaryObject.getReviewDate().toString())){
					    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy h:mm a, z");
					    try {
					        summaryObject.setReviewDate(sdf.parse(reviewDate.getText()));
					    }
					    catch(Exception ex){
					        summaryObject.setReviewDate(null);
					    }
					}
					//Allow the User to place the generated document where they wanted to
					FileChooser fileChooser = new FileChooser();
					fileChooser.setTitle("Save SRA Section Summary");
					FileChooser.ExtensionFilter extFilter = 
	                        new FileChooser.ExtensionFilter("PDF File (*.pdf)", "*.pdf");
					fileChooser.getExtensionFilters().add(extFilter);
					
					//Show save dialog
					File file = fileChooser.showSaveDialog(getScene().getWindow());
					if (file != null) {
						Report report = new Report();
						report.generateSectionSummaryPDF(summaryObject,file.getAbsolutePath(),"section-summary",sectionHeaderId,sectionTitle);
						// The success popup depends only on a file existing at the chosen path
						// after generation; it blocks the other windows until it is closed.
						if(file.exists()){
							PopupWindow popup = new SuccessWindow();
							popup.initModality(Modality.APPLICATION_MODAL);
							popup.showAndWait();
						}
					}
				}
				
			};
			
			//Add the section title with the print action
			TextBoxHeader tbh = new TextBoxHeader(sectionHeaderId,sectionTitle, printEvent);
			tbh.setPadding(new Insets(30));
			tbh.setStyle("-fx-background-color: #e9eaeb;");
			getChildren().add(tbh);
			// mainContent must exist before create() runs, because create() sets its background
			// style.
			mainContent  = new ScrollPane();
			mainContent.setFitToWidth(true);
			mainContent.setPrefHeight(1200);
			mainContent.setContent(create(success,review,acc));
			mainContent.getStyleClass().add("edge-to-edge");
			
			
			// These lines need create() to have run already, since it builds the fields they fill.
			if(summaryObject.getComments() != null)
				comments.setText(summaryObject.getComments());
			
			if(summaryObject.getReviewDate() != null)
				reviewDate.setText(summaryObject.getReviewDate().toString());
			else
				reviewDate.setText(null);
			
			if(summaryObject.getReviewByUser() != null)
				reviewByUser.setText(summaryObject.getReviewByUser());
			else
				reviewByUser.setText(null);
			
			// The control container is added last so it sits below the scroll pane.
			getChildren().add(mainContent);
			getChildren().add(acc);
			layoutChildren();
	}
	
	/**
	 * Empty comments are stored only over earlier ones, so clearing the box clears them. A
	 * confirmed review date is kept; only the confirm button sets a new one.
	 */
	public void processText(){
		
		if(!comments.getText().equals("") || null != summaryObject.getComments()){
			summaryObject.setComments(comments.getText());				
		}
		
		
		// A date is stamped here only when the field text is non-null and no date is stored yet;
		// the stamp is the current time, not the field's text.
		if(null!=reviewDate.getText() && null == summaryObject.getReviewDate()){
			summaryObject.setReviewDate(new Date());				
		}
		
		// The reviewer name is copied whenever the field holds text, including an empty string.
		if(null != reviewByUser.getText()){
			summaryObject.setReviewByUser(reviewByUser.getText());
		}
		
	}


	/**
	 * Builds the scrollable body and, as side effects, assigns reviewByUser, reviewDate, comments,
	 * both accordion fields and the mainContent style, so the constructor can read those only
	 * after this returns.
	 */
	private Node create(List<Question> success,List<Question> review,AssessmentControlContainer acc)
	{
		VBox content = new VBox();
		
		//Add a jump button to scroll to the section top
		ContainerFluid jumpContainer = new ContainerFluid();
		Button jump = new Button();
		jump.setGraphic(new labeledIcon("Jump to section start","resources/Icons/menuIcons/left-arrow.png",false,14));
		jump.setPadding(new Insets(5));
		jump.getStyleClass().add("gray-button");
		jump.setStyle( "-fx-background-color:gray;");
	    jump.setOnAction(event -> {
	    	System.out.println("Section jump requested");
	    	SRAApplication.INSTANCE.getSurveyClientUI().getRoot().getSectionStart();
	    });
		jumpContainer.getChildren().add(jump);
		content.getChildren().add(jumpContainer);
		
		//Add the progress bar with the definitions
		
		content.getChildren().add(new LabeledProgressBar(summaryObject.getPercentSuccess(), summaryObject.getPercentReview()));

		//Add the two-container to show Accordian
		ContainerFluid c = new ContainerFluid();
		
		ContainerFluid c2 = new ContainerFluid("S");
		
		List<String> successFonts = new ArrayList<>(Arrays.asList(
				"font",
				"font-accept"
		));
		
		// The cast holds because buildSummaryAccordion always returns a VBox.
		successAccordion = (VBox)(buildSummaryAccordion("Areas of Success","#176ea3",success));
		c2.setContent(successAccordion);
		
		ContainerFluid c3 = new ContainerFluid("s");
		reviewAccordion = (VBox)(buildSummaryAccordion("Areas for Review","#c94747",review));
		c3.setContent(reviewAccordion);
		
		c.getChildren().addAll(c2,c3);
		content.getChildren().add(c);
		
		//Add the user name with the current date
		User currentLoggedInUser = UserManager.getInstance().getCurrentUser();
		System.out.println("Current Logged  In User: " + currentLoggedInUser.getName());
		List<String> neutralFonts = new ArrayList<>();
		Label lblTf1 = new Label("Reviewed By: ");
		lblTf1.setStyle("-fx-font-color: gray");
		lblTf1.setPadding(new Insets(4,0,0,20));
		reviewByUser = new TextField();
		// Both review fields are read-only; only the constructor and the confirm button change
		// their text.
		reviewByUser.setEditable(false);
		reviewByUser.setStyle( "-fx-background-color:#e9eaeb;");
		
		//Show the date on which the section was reviewed
		Label lblTf2 = new Label("Review Date: ");
		lblTf2.setStyle("-fx-font-color: gray");
		lblTf2.setPadding(new Insets(4,0,0,00));
		reviewDate = new TextField();
		reviewDate.setEditable(false);
		reviewDate.setStyle( "-fx-background-color:#e9eaeb;");
		
		Button btn = new Button();
		btn.setText("Section Reviewed/Confirmed");
		btn.getStyleClass().add("default-button-skin");
		//Set the User Name here 
		btn.setOnMousePressed(new EventHandler<MouseEvent>() {
             
            @Override
            public void handle(MouseEvent me) {
                System.out.println("Mouse pressed");
                
                String msgText = "By clicking the Section Reviewed/Confirmed button you are confirming that all questions within the section have been reviewed and/or updated by the current user as of the current date. Continue?";
                Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
                alert.setHeaderText("Please confirm");
                alert.setContentText(msgText);
                // Only OK writes; cancelling or closing the dialog leaves the fields and the
                // summary unchanged. The same Date goes to the field and the summary, so their
                // strings match and the print action will not re-parse it.
                alert.showAndWait().ifPresent(btnType -> {
				if (btnType == ButtonType.OK) {
				reviewByUser.setText(currentLoggedInUser.getName());
                summaryObject.setReviewByUser(currentLoggedInUser.getName()) ;
				Date captureDate = new Date();
				reviewDate.setText(captureDate.toString());                
				summaryObject.setReviewDate(captureDate);
				}});
            }
      });
		
		
		VBox vbox = new VBox();
		HBox hbox = new HBox(btn,lblTf1,reviewByUser,lblTf2,reviewDate);
		hbox.setSpacing(25);
		vbox.getChildren().add(hbox);
		content.getChildren().add(vbox);
		
		
		
		//Add Comments sections
		List<String> additionalInfoHeaderFonts = new ArrayList<>(Arrays.asList(
				"font",
				"font-neutral"
		));
		
		TextHeader t = new TextHeader("Additional Information (Click Next to save any changes at this page)","gray");
		t.setPadding(new Insets(20,20,0,20));
		content.getChildren().add(t);
		
		// Filled from the summary by the constructor and written back by processText and the print
		// action.
		comments = new TextArea();
		comments.setAccessibleText("Comments");
		comments.setPrefHeight(100);
		comments.setPrefWidth(1900);
		comments.setWrapText(true);
		
		VBox documentButtonContainer = new VBox();
		documentButtonContainer.setPadding(new Insets(10,10,10,10));
		documentButtonContainer.setMinWidth(150);
		// Adds documents; its handler is attached further down, once the table exists.
		Button b = new Button("+");
		VBox.setVgrow(b, Priority.NEVER);
		b.setStyle("-fx-background-radius:100px;-fx-font-size:32px;");
		b.getStyleClass().addAll("alt-button-skin-2","white-font");
		Label docs = new Label("Documents");
		docs.setStyle("-fx-font-size:16px");
		documentButtonContainer.getChildren().addAll(b,docs);
		documentButtonContainer.setAlignment(Pos.CENTER);
		VBox.setVgrow(documentButtonContainer, Priority.ALWAYS);
		ContainerFluid textAreaContainer = new ContainerFluid();
		textAreaContainer.getChildren().addAll(comments,documentButtonContainer);
		
		content.getChildren().add(textAreaContainer);
	
		ContainerFluid tableContainer = new ContainerFluid();
		tableContainer.setPadding(new Insets(0));
		content.getChildren().add(tableContainer);
		
		//Build the table and set the button action event
		SRADocumentTable table = new SRADocumentTable(summaryObject.getSectionDocuments(), assessment); 
		HBox.setHgrow(table, Priority.ALWAYS);
		// Each chosen file becomes an SRADocument stamped with the current user, this section's id
		// and the current time, then the table is reloaded from the summary's list.
		b.setOnAction(event -> {
			FileChooser fileChooser = new FileChooser();
			fileChooser.setTitle("Add a Document");
			File file = fileChooser.showOpenDialog(((Node) event.getSource()).getScene().getWindow());
			if(file != null) {
				User user = UserManager.getInstance().getCurrentUser();
				SRADocument newDocument = new SRADocument(summaryObject.getNewDocumentUniqueId(),file.getName(), file.getAbsolutePath(),user.getName(), sectionHeaderId, new Date());
				summaryObject.addEditDocument(newDocument);
				table.setDocuments(summaryObject.getSectionDocuments());
				table.updateDocuments();
				table.refresh();
				// The table is attached on the first add when it started detached; the contains
				// check stops later adds from inserting it twice.
				if(!tableContainer.getChildren().contains(table)) {
					tableContainer.getChildren().add(table);
				}
				System.out.println("Added Successfully");
			}
		});
		table.setMaxHeight(100);
		// With no documents the table stays detached, leaving the container empty.
		if(summaryObject.getSectionDocuments().size()!=0)
		tableContainer.getChildren().add(table);
		
		content.setAlignment(Pos.CENTER);
		content.setPrefWidth(800);
		content.setMaxWidth(1000);
		
		VBox contentContainer = new VBox();
		contentContainer.setAlignment(Pos.CENTER);
		contentContainer.setStyle("-fx-background-color:white;");
		mainContent.setStyle("-fx-background-color:white;");
		contentContainer.getChildren().add(content);
		return contentContainer;
	}


	/**
	 * Wraps one accordion panel in a top-centred VBox and records the panel in accordionPanels;
	 * create() relies on the VBox return type.
	 */
	private Node buildSummaryAccordion(String headerText,String color,List<Question> questionList)
	{
		VBox v = new VBox();
		//add the text
		v.setAlignment(Pos.TOP_CENTER);
		
		AccordianPanelwHeader temp = new AccordianPanelwHeader(headerText,questionList,color);
		accordionPanels.add(temp);
		v.getChildren().add(temp);
		return v;
		
	}

	/**
	 * Does nothing, so leaving the page stores no text; comments and reviewer data reach the
	 * summary only through processText, the print action or the confirm button.
	 */
	@Override
	public void processOnExit() {
		
	}

	
	
	
}
