/*
 * Builds the main assessment window and switches its central screen as the user navigates. A
 * single screen-change handler, given to the navigation menu, reads the id of the clicked control
 * and either opens an assessment section, saves, logs out, or asks the survey client for a screen
 * and puts it into the center container. The Next and Previous handlers first store what is on the
 * current screen, then ask the survey client to move and show the result through
 * retrieveAssessmentScreen. Every screen switch replaces the shared field current, which the
 * handlers read to decide how to store input.
 */
package sra.tool.views;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

import sra.tool.models.Action;
import sra.tool.models.DetailedReport;
import sra.tool.models.QADetail;
import sra.tool.models.RiskReport;
import sra.tool.models.SectionRiskAnalysis;
import sra.tool.models.SummaryRiskAnalysis;
import sra.tool.survey.Assessment;
import sra.tool.survey.Presentation;
import sra.tool.survey.SRAException;
import sra.tool.survey.SurveyClientUI;
import sra.tool.util.FileUtil;

/**
 * Fills the layout of SRARootBase with the navigation menu and the screen that is currently
 * active; a survey client must be passed in, because the constructor calls into it at once.
 */
public class SRARoot extends SRARootBase {

  /** Shown when saving before an exit fails; the program then stays open. */
  public static final String SAVE_FAILED = "Your assessment could not be saved, so the SRA Tool was not closed. "
      + "Please try again, or use Save As to save it to another location.";

  SurveyClientUI surveyClientUI;

  FileUtil fileUtility = new FileUtil();

  Button currentlySelected; //this will be used to keep track of the current tab selected

  Button buttonNext;
  Button buttonPrevious;

  HBox controlContainer;

  VBox activeDropdown;

  public NavigationMenu nav;
  /**
   * The presentation now in the center container; every screen switch reassigns it, and the Next
   * and Previous handlers use its runtime type to decide which input to store before moving.
   */
  public Presentation current;

  Node activeControl = null;

  /**
   * Handles every click from the navigation menu, telling the actions apart by the clicked node's
   * id; a node with a null id is ignored.
   */
  EventHandler<ActionEvent> screenChangeRequestHandler = new EventHandler<ActionEvent>() {
	@Override
    public void handle(ActionEvent e) {
      Node source = (Node) e.getSource();
      System.out.println("Id " + source.getId());
      if (source.getId() != null) {
        // Ids that start with "bc" belong to the assessment section buttons; every other id is
        // matched by its full text below.
        if (source.getId().substring(0, 2).equals("bc")) {

          // switching between the assessment sections
          surveyClientUI.assessment.getCurrentActiveSectionIndex();
          // The section id is the last character of the button id, so a button with id "bc3" opens
          // the start of section "3".
          String sectionId = source.getId().substring(source.getId().length() - 1,
              source.getId().length());

          centerContentContainer.getChildren().clear();
          current =
              surveyClientUI.getSectionStart(sectionId);
          centerContentContainer.getChildren().add((Node) current);

          // Highlights the clicked section, then redraws the section list so that completed
          // sections and the current one are marked.
          nav.updateNavHighlights(source);
          
          nav.updateAssessmentSections(surveyClientUI.assessment.getCompletedSections(), surveyClientUI.getCurrentSectionId());
        }

        // switching for other sections
        else {
          // update the navigation for everything except Save and Logout
          if (!(source.getId().equals("Save") || source.getId().equals("Logout"))) {
            nav.update(source, true);
          }
          if (source.getId().equals("Home")) {
            centerContentContainer.getChildren().clear();
            // A new home screen is made on each visit and receives the home handler, so its action
            // leads to the practice info screen.
            centerContentContainer.getChildren().add(new HomeScreen(home));
          } 
          // nothing to do when assessment is selected
          else if (source.getId().equals("Assessment")) {
          } else if (source.getId().equals("Save")) {
            try {
				// saveAssessment reports failure in two ways, by throwing SRAException or by
				// leaving getSaveSuccessful false, and both cases are handled so the user always
				// sees a result.
				surveyClientUI.assessment.saveAssessment();
	            if(surveyClientUI.assessment.getSaveSuccessful()) {
	            	PopUpSpecific popup = new PopUpSpecific(nav.getScene(), "save", null, null);
		            popup.showAndWait(); 
	            }else {
	            	String errorMsg = "Unfortunately we have run into issues saving your file to the area you designated. "
	            			+ "Please try again or select a new area to save your file. \n\nNote: If you are attempting to save to a network drive "
	            			+ "we advise you to select a location on your local machine then transfer manually to ensure the file is saved without error.";
	            	new ErrorPromptNotify(nav.getScene(), errorMsg,320);
	            }
			} catch (SRAException ex) {
				 Logger.getLogger(SRARoot.class.getName()).log(Level.SEVERE, null, ex);
				 new ErrorPromptNotify(nav.getScene(), ex.getMessage());
			}
          } else if (source.getId().equals("Save As")) {
            FileChooser fileChooser = new FileChooser();

            // Set title
            fileChooser.setTitle("Save SRA File");

            // Set the initial file name to the default file name
            // Set the default directory
            File defaultFile = new File(surveyClientUI.assessment.getSRASerializedFileName());
            // The dialog opens in the folder of the current save file with that file name filled
            // in, so pressing save at once writes to the same place.
            fileChooser.setInitialDirectory(new File(defaultFile.getParent()));
            fileChooser.setInitialFileName(defaultFile.getName());

            // Create the extension filter
            FileChooser.ExtensionFilter extFilter =
                new FileChooser.ExtensionFilter("Security Risk Assessment (*.sra)", "*.sra");
            fileChooser.getExtensionFilters().add(extFilter);

            // Show save file dialog
            File selectedFile = fileChooser.showSaveDialog(SRARoot.this.getScene().getWindow());

            // A null file means the user closed the dialog without choosing, so nothing is saved.
            if (selectedFile != null) {
            	try {
					surveyClientUI.assessment.saveAssessmentAs(selectedFile);
					 if(surveyClientUI.assessment.getSaveSuccessful()) {
				            PopUpSpecific popup = new PopUpSpecific(nav.getScene(), "save", null, null);
				            popup.showAndWait();
						}else {
				            	String errorMsg = "Unfortunately we have run into issues saving your file to the area you designated. "
				            			+ "Please try again or select a new area to save your file. \n\nNote: If you are attempting to save to a network drive "
				            			+ "we advise you to select a location on your local machine then transfer manually to ensure the file is saved without error.";
				            	new ErrorPromptNotify(nav.getScene(), errorMsg,320);
				           }
				} catch (SRAException ex) {
				            Logger.getLogger(SRARoot.class.getName()).log(Level.SEVERE, null, ex);
				}
			} else {
              System.out.println("Save as functionality -- terminated, null value");
            }
            
          } else if (source.getId().equals("Logout")) {
            // show popup window
            PopUpSpecific popup = new PopUpSpecific(nav.getScene(), "logout");

            // showAndWait blocks until the popup closes, so getReturnState below holds the user's
            // choice.
            popup.showAndWait();

            // Saving and exiting happen only when the logout popup returns true. If saving fails,
            // the exit is skipped, the application stays open and the user is told.
            if (popup.getReturnState()) {
				try {
					// save data and exit program
					surveyClientUI.assessment.saveAssessment();
					if (surveyClientUI.assessment.getSaveSuccessful())
						System.exit(0);
				} catch (SRAException ex) {
					 Logger.getLogger(SRARoot.class.getName()).log(Level.SEVERE, null, ex);
				}
				// Reached only when the program did not exit, that is after a failed or throwing
				// save, so the message always means the assessment was not written.
				new ErrorPromptNotify(nav.getScene(), SAVE_FAILED);
            }
          
          } else if (source.getId().equals("Reports")) {
            centerContentContainer.getChildren().clear();
            // The Reports entry shows the summary report; unlike getSummaryDashboard, this path
            // does not refresh the flagged notice.
            current = surveyClientUI.getSummaryReport();
            centerContentContainer.getChildren().add((Node) current);
          } else if (source.getId().equals("Assets")) {
            centerContentContainer.getChildren().clear();
            current = surveyClientUI.getAssets();
            centerContentContainer.getChildren().add((Node) current);
          } else if (source.getId().equals("Vendors")) {
            centerContentContainer.getChildren().clear();
            current = surveyClientUI.getVendors();
            centerContentContainer.getChildren().add((Node) current);
          } else if (source.getId().equals("Documents")) {
            centerContentContainer.getChildren().clear();
            current = surveyClientUI.getDocuments();
            centerContentContainer.getChildren().add((Node) current);
          } else if (source.getId().equals("Risk Report")) {
            centerContentContainer.getChildren().clear();
            current = surveyClientUI.getRiskReport();
            centerContentContainer.getChildren().add((Node) current);
          } else if (source.getId().equals("Detailed Report")) {
            centerContentContainer.getChildren().clear();
            current = surveyClientUI.getDetailedReport();
            centerContentContainer.getChildren().add((Node) current);
          } else if (source.getId().equals("Flagged Report")) {
            centerContentContainer.getChildren().clear();
            current = surveyClientUI.getFlaggedResponses();
            centerContentContainer.getChildren().add((Node) current);
          }
          else if(source.getId().equals("Remediation Report")) {
            centerContentContainer.getChildren().clear();
            current = surveyClientUI.getRemediationReport();
            centerContentContainer.getChildren().add((Node) current);        	  
          }
          else if(source.getId().equals("Glossary")) {
            centerContentContainer.getChildren().clear();
            current = surveyClientUI.getGlossary();
            centerContentContainer.getChildren().add((Node) current);        	  
          }
          //everything else
          else {
        	  // Any id not matched above, such as a section button's sibling controls, falls back
        	  // to redisplaying the current assessment screen.
        	  retrieveAssessmentScreen("Current");
          }
        }
      }
    }
  };

  /**
   * Used by the home screen: shows the practice info screen and highlights its menu entry.
   */
  EventHandler<ActionEvent> home = new EventHandler<ActionEvent>() {
	 @Override
    public void handle(ActionEvent event) {
      // show the practice info screen
      getPinfo();
      nav.update(nav.getNodeByID("Practice Info"), true);
    }
  };

  EventHandler<ActionEvent> nextAssessmentScreen = new EventHandler<ActionEvent>() {
    
	  /**
	   * possible different behaviors -- 
	   * if current presentation (current) is a question -- process the answer and its notes, then load the next screen
	   * if current presentation (current) is FROM THREAT AND VULNERABILITIES, rate the threats (returns true/false) and only then load the next screen
	   * if current presentation (current) is summary -- process the text, then load the next screen
	   */
	@Override
    public void handle(ActionEvent e) {
      if (surveyClientUI != null) {
    	
    	  if(current != null) {
    		  // processOnExit runs for every kind of screen before the type-specific handling
    		  // below, so each screen can store its own state before it is replaced.
    		  current.processOnExit();  
    		  
    	  }
        if (current instanceof AssessmentQuestionTemplate) {
          int answerChoice = ((AssessmentQuestionTemplate) current).getCurrentlySelected();
          // A value of -1 means no answer is chosen; notes are then skipped, but the -1 is still
          // passed to processInput so the survey client can record the lack of an answer.
          if (answerChoice != -1) {
          	((AssessmentQuestionTemplate) current).processNotes();
          }
          surveyClientUI.processInput(answerChoice);
          retrieveAssessmentScreen("Next");
        }
        else if(current instanceof AssessmentThreatsVulnerabilities) {
        	// rateThreats returning false keeps the user on the threats screen; only true moves
        	// on.
        	if(((AssessmentThreatsVulnerabilities) current).rateThreats()) {
        		retrieveAssessmentScreen("Next"); // load next
        	}
          //else do nothing
        }
        else if (current instanceof AssessmentSummaryTemplate) {
          ((AssessmentSummaryTemplate) current).processText();
          retrieveAssessmentScreen("Next");
        } else if (current instanceof SummaryDashboard) {
          // Next on the summary dashboard opens the risk report, as its menu entry does.
          ((Button) nav.getNodeByID("Risk Report")).fire();
        } else {
        	// if not a question just load the next screen.
        	retrieveAssessmentScreen("Next");
        }
      }
    }
  };

  // Define the Event Handler.
  EventHandler<ActionEvent> getPreviousAssessmentQuestion = new EventHandler<ActionEvent>() {
	  /**
	   * if current presentation (current) is summary -- process the text
	   * if current presentation (current) is a question -- process the answer and its notes
	   * then load the previous screen
	   */
	@Override
    public void handle(ActionEvent e) {
	  
      if (current instanceof AssessmentSummaryTemplate) {
        AssessmentSummaryTemplate summary = (AssessmentSummaryTemplate) current;
        summary.processText();
      } 
      else if(current instanceof AssessmentQuestionTemplate) {
        int answerChoice = ((AssessmentQuestionTemplate) current).getCurrentlySelected();
        
        ((AssessmentQuestionTemplate) current).processNotes();
        surveyClientUI.processInput(answerChoice);
      }
      
      retrieveAssessmentScreen("Previous");
      if (current instanceof AssessmentSummaryTemplate || current instanceof AssessmentThreatsVulnerabilities) {

      }
    }
  };

  EventHandler<ActionEvent> userLogout = new EventHandler<ActionEvent>() {
	@Override
    public void handle(ActionEvent e) {
      // Ends the JVM at once with no save and no prompt.
      System.exit(0);
    }
  };

  /**
   * Connects the survey client, the control buttons and the navigation menu, shows the home screen
   * and sets up the Escape key prompt.
   */
  public SRARoot(SurveyClientUI surveyClientUI) {
    this.surveyClientUI = surveyClientUI;

    // The survey client is given this root and the Previous and Next handlers before any screen is
    // built, so screens it creates can use them.
    this.surveyClientUI.setRoot(this);

    // previous and next handlers
    this.surveyClientUI.setAcc(getPreviousAssessmentQuestion, nextAssessmentScreen);
    controlContainer = new ControlContainer(nextAssessmentScreen, getPreviousAssessmentQuestion);
    // The menu receives the screen-change handler, so every menu click ends up in
    // screenChangeRequestHandler, together with the number of sections to list.
    nav = new NavigationMenu(this, screenChangeRequestHandler,
            this.surveyClientUI.getNumberOfSections(), this.surveyClientUI);
    leftNavigationContainer.getChildren().add(nav);
    centerContentContainer.getChildren().add(new HomeScreen(home));
    // Handles key events
    this.setOnKeyPressed(e -> {
      if (e.getCode().equals(KeyCode.ESCAPE)) {
        SurveyClientUI client = SRAApplication.INSTANCE.getSurveyClientUI();
        PopUpSpecific popup;
        if (client != null) {
          popup = new PopUpSpecific(this.getScene(), "exitWithoutSaving-sande");
        }
        else {
          popup = new PopUpSpecific(this.getScene(), "exitWithoutSaving");
        }
        popup.showAndWait();
        if (popup.getReturnState() != null) {
          // false means the user cancelled, so the key event is consumed and nothing else happens;
          // true closes the window without saving.
          if (!popup.getReturnState()) {
            e.consume();
          } else {
            final Stage window = (Stage) this.getScene().getWindow();
            window.close();
          }
        }
        else {
          // A null return state means a choice by id: id 1 saves and exits (a failed save keeps
          // the window open and says so), and any other id, including -1, does nothing.
          if (popup.getReturnId() != -1) {
            if (popup.getReturnId() == 1) {
              // With no survey client there is nothing to save, so id 1 simply exits.
              if (client == null) {
                System.exit(0);
              }
              try {
                client.assessment.saveAssessment();
                if (client.assessment.getSaveSuccessful())
                  System.exit(0);
              } catch (SRAException e1) {
                e1.printStackTrace();
              }
              new ErrorPromptNotify(this.getScene(), SAVE_FAILED);
            }
          }
        }
      }
    });
    
    // Section 0 is passed as current since no section is open yet, then the Home entry is
    // highlighted without a screen change.
    nav.updateAssessmentSections(surveyClientUI.assessment.getCompletedSections(), 0);
    updateNavToHome();
  }

  /**
   * Shows a version notice when the loaded assessment's content is older than the application's,
   * unless the assessment is flagged as a new version.
   */
  public void checkVersioning() {
    try {
      if (!this.surveyClientUI.assessment.isNewVersionFlag()) {
        Assessment check = Assessment.BuildAssessment("", false);
        // Compare the content version of the application with the one of the loaded assessment
        float appContentVersion = Float.parseFloat(check.getVersion().toString());
        float sraContentVersion = 0;
        if (this.surveyClientUI.assessment.getVersion() != null) {
          sraContentVersion = Float.parseFloat(this.surveyClientUI.assessment.getVersion().toString());
        } else {
          // -1 marks a missing version; any negative value leads to the "N/A" notice below.
          sraContentVersion = -1;
        }
        if (sraContentVersion < 0) {
          new VersionInformationDialogPrompt(this.getScene(), "N/A");
        } else {
          // Example: application content 2.0 and file content 1.5 show the notice with "2.0";
          // equal or newer file content shows nothing.
          if (appContentVersion > sraContentVersion) {
            new VersionInformationDialogPrompt(this.getScene(), Float.toString(appContentVersion));
          }
        }
      }
    } catch (SRAException ex) {
      Logger.getLogger(SRARoot.class.getName()).log(Level.SEVERE, null, ex);
    }
  }
  
  public void updateNavToHome(){
    // Passing false highlights Home without the screen side of the update, unlike the other
    // nav.update calls in this class.
    nav.update(nav.getNodeByID("Home"), false);
  }

  /**
   * Public entry points that let other classes move the assessment; each delegates to
   * retrieveAssessmentScreen with its control action.
   */
  public void getCurrent() {
    retrieveAssessmentScreen("Current");
  }

  public void getSectionStart() {
    retrieveAssessmentScreen("SectionStart");
  }

  public void getSectionEnd() {
    retrieveAssessmentScreen("SectionEnd");
  }

  public void getAssessmentIntro() {
    centerContentContainer.getChildren().clear();
    current = surveyClientUI.getAssessmentIntro();
    centerContentContainer.getChildren().add((Node) current);
  }

  public void getPinfo() {
    centerContentContainer.getChildren().clear();
    current = surveyClientUI.getPractice();
    centerContentContainer.getChildren().add((Node) current);
  }


  /**
   * Shows the summary report and then refreshes the flagged notice, which depends on the report
   * data just loaded.
   */
  public void getSummaryDashboard() {
    centerContentContainer.getChildren().clear();
    current = surveyClientUI.getSummaryReport();
    centerContentContainer.getChildren().add((Node) current);
    checkFlaggedStatus();
  }
  
  
  /**
   * Shows the flagged responses and, like retrieveAssessmentScreen, highlights the matching entry
   * and refreshes the section list, then forces CSS and layout so the new screen is sized at once.
   */
  public void getFlaggedReportScreen() {
    centerContentContainer.getChildren().clear();
    current = surveyClientUI.getFlaggedResponses();
    centerContentContainer.getChildren().add((Node) current);   
    nav.update(nav.getNodeByID("Flagged Report"), true);   
    nav.updateAssessmentSections(surveyClientUI.assessment.getCompletedSections(), surveyClientUI.getCurrentSectionId());
    nav.setFocusTraversable(true);
    applyCss();
    layout();
  }
  
  public void getRemediationReport() {
	    centerContentContainer.getChildren().clear();
	    current = surveyClientUI.getRemediationReport();
	    centerContentContainer.getChildren().add((Node) current);   
	    nav.update(nav.getNodeByID("Remediation Report"), true);   
	    nav.updateAssessmentSections(surveyClientUI.assessment.getCompletedSections(), surveyClientUI.getCurrentSectionId());
	   nav.setFocusTraversable(true);
	    applyCss();
	    layout();  
  }
  public void getGlossary() {
	    centerContentContainer.getChildren().clear();
	    current = surveyClientUI.getGlossary();
	    centerContentContainer.getChildren().add((Node) current);   
	    nav.update(nav.getNodeByID("Glossary"), true);   
	    nav.updateAssessmentSections(surveyClientUI.assessment.getCompletedSections(), surveyClientUI.getCurrentSectionId());
	   nav.setFocusTraversable(true);
	    applyCss();
	    layout();  
  }
  
  /**
   * Sets the menu's flagged notice by searching the detailed report for any answer equal to the
   * flag text; if the action is of another type, or its report data is null, the notice is left as
   * it was.
   */
  private void checkFlaggedStatus() {
    Action action = surveyClientUI.getFlagged();
    System.out.println("ACTION VALUE: " + action);
    if (action == null) { //no flagged action available
      nav.setNotifyFlagged(false);
    } else if (action instanceof DetailedReport) {
      String flaggedResponseValue = "Flag this question for later.";
      SummaryRiskAnalysis detailedReportReportData = ((DetailedReport) action).getDetailedReportReportData();
      if (detailedReportReportData != null) {
       boolean found = false;
        for (SectionRiskAnalysis s : detailedReportReportData.getSectionRiskAnalyses()) {
         found = false;
          for (QADetail q : s.getQaDetails()) {
            // The first matching answer turns the notice on, enables the summary entry and stops
            // both loops; later sections are not searched.
            if (q.getAnswerText().equals(flaggedResponseValue)) {
            	found = true;
              nav.setNotifyFlagged(true);
              nav.enableSummary(true);
              break;
            }
          }
          if(found) {
            break;
          }
        }
        // Reached with found false only when no section held a flagged answer, including when
        // there are no sections at all.
        if (!found) {
          nav.setNotifyFlagged(false);
        }
      }
    }
  }

  /**
   * Shows the screen for the given control action -- start of a section ("SectionStart"), end of a section ("SectionEnd"),
   * the previous screen ("Previous") or the current screen (anything else) -- and updates the navigation.
   * @param controlAction
   */
  private void retrieveAssessmentScreen(String controlAction) {
    // The container is cleared first so that exactly one screen is shown after the switch.
    centerContentContainer.getChildren().clear();
    // Menu entry to highlight afterwards; it stays "Assessment" for section screens, question,
    // summary and threat screens, and for a null presentation.
    String buttonID = "Assessment";

    switch (controlAction) {
      case "SectionStart": {
          centerContentContainer.getChildren().clear();
          current = surveyClientUI.getSectionStart();
          centerContentContainer.getChildren().add((Node) current);
    	  
    	  break;
      }
      case "SectionEnd": {
          centerContentContainer.getChildren().clear();
          current = surveyClientUI.getSectionEnd();
          centerContentContainer.getChildren().add((Node) current);
    	  
    	  break;
      }
      //going back
      case "Previous":
        // The Previous branch maps each screen type to its menu entry in the same way as the
        // default branch, except that it has no RiskReport case and does not refresh the flagged
        // notice.
        current = surveyClientUI.getPrevious();
        if (current instanceof AssessmentThreatsVulnerabilities) {
          
         
          centerContentContainer.getChildren().add((Node) current);
        }
         
        else if (current instanceof PracticeInfo) {
        
          centerContentContainer.getChildren().add((Node) current);
          buttonID = "Practice Info";
        } else if (current instanceof AssetScreen) {
         
          centerContentContainer.getChildren().add((Node) current);
          buttonID = "Assets";
        } else if (current instanceof VendorScreen) {
          
          centerContentContainer.getChildren().add((Node) current);
          buttonID = "Vendors";
        } else if (current instanceof DocumentScreen) {
          
          centerContentContainer.getChildren().add((Node) current);
          buttonID = "Documents";
        } else if (current instanceof RiskReportScreen) {
         
          centerContentContainer.getChildren().add((Node) current);
          buttonID = "Risk Report";
        } else if (current instanceof DetailedReportScreen) {
          
          centerContentContainer.getChildren().add((Node) current);
          buttonID = "Detailed Report";
        } else if (current instanceof SummaryDashboard) {
          
          centerContentContainer.getChildren().add((Node) current);
          buttonID = "Reports";
        } else {
          // Any other type is still shown, and the highlight remains on Assessment.
          centerContentContainer.getChildren().add((Node) current);
          
        }
        break;
      default:
        // Every action other than the three named ones shows the survey client's current
        // presentation.
        current = surveyClientUI.getCurrentActionPresentation();    
        if (current instanceof AssessmentQuestionTemplate) {
          
          centerContentContainer.getChildren().add((Node) current);
        } 
        
        else if (current instanceof AssessmentSummaryTemplate) { //summary page
          
          centerContentContainer.getChildren().add((Node) current);
        } 
         else if (current instanceof AssessmentThreatsVulnerabilities) { //threat and vulnerability page
          
          centerContentContainer.getChildren().add((Node) current);
        } 
         else if (current instanceof PracticeInfo) {
         
          centerContentContainer.getChildren().add((Node) current);
          buttonID = "Practice Info";
        } else if (current instanceof AssetScreen) {
          
          centerContentContainer.getChildren().add((Node) current);
          buttonID = "Assets";
        } else if (current instanceof VendorScreen) {
          
          centerContentContainer.getChildren().add((Node) current);
          buttonID = "Vendors";
        }
        else if (current instanceof RiskReportScreen) {
          
          centerContentContainer.getChildren().add((Node) current);
          buttonID = "Risk Report";
        } else if (current instanceof DetailedReportScreen) {
         
          centerContentContainer.getChildren().add((Node) current);
          buttonID = "Detailed Report";
        } else if (current instanceof RiskReport) {
          
          centerContentContainer.getChildren().add((Node) current);
          buttonID = "Risk Report";
        } else if (current instanceof SummaryDashboard) {
          
          centerContentContainer.getChildren().add((Node) current);
          buttonID = "Reports";
          // Arriving on the summary dashboard by Next or Current refreshes the flagged notice, as
          // getSummaryDashboard does.
          checkFlaggedStatus();
        } else if (current instanceof DocumentScreen) {
         
          centerContentContainer.getChildren().add((Node) current);
          buttonID = "Documents";
        }  else if (current == null) {
          System.out.println("Current Action is null.");
        } else {
          centerContentContainer.getChildren().add((Node) current);
          System.out.println("Current Action is unrecognized.");
        }
        break;
    }
   
    // Each branch ends here, so the highlight and section list always match the screen just shown;
    // applyCss and layout make the new screen measure itself right away.
    nav.update(nav.getNodeByID(buttonID), true);
    nav.updateAssessmentSections(surveyClientUI.assessment.getCompletedSections(), surveyClientUI.getCurrentSectionId());
    nav.setFocusTraversable(true);
    applyCss();
    layout();
    
  }
}
