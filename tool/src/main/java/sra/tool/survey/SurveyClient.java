/*
 * Runs a console questionnaire over an Assessment. It asks for a user name and for a file choice:
 * 2 starts a new survey file, and any other value continues an existing one. It then adds the user
 * or reselects them as current, and prints every known user. Finally it loops, presenting one
 * action at a time, until the user saves and quits. Two flags carried between passes decide
 * whether the next pass moves back, moves forward, or re-shows a screen already fetched. Any
 * exception ends the run with a printed stack trace.
 */
package sra.tool.survey;

import java.util.List;

import sra.tool.models.Action;
import sra.tool.models.User;

public class SurveyClient {
	public void runQuestionnaire()
	{
		try
		{
			Assessment assessment = null;
			

			UserInteraction userInteraction = new UserInteraction();
			String name = userInteraction.getUserNameFromUser();
			System.out.println("You entered : " + name);
			int choice = userInteraction.getFileChoiceFromUser();
			// Only choice 2 builds a fresh assessment. The second argument to BuildAssessment is
			// false for the new save path and true for an existing file.
			if(choice == 2) {
				System.out.println("Starting New survey File");
				String saveFilePath = userInteraction.getFileNameFromUserToSave();
				System.out.println("Saving file to " + saveFilePath);
				
				assessment = Assessment.BuildAssessment(saveFilePath, false);
			}
			else {
				String serializedFilePath = userInteraction.getFileNameFromUserToContinueSRA();
				System.out.println("Using exisitng survey File "+serializedFilePath);
				assessment = Assessment.BuildAssessment(serializedFilePath, true);
			}
			
			//adding user to usermanager if not present
			//if user was found then set that user to be current user
			try {
				// An SRAException from adding the user sends control to the catch block, which
				// prints the message and sets the same name as current from the list instead.
				assessment.addUserToList(new User(name));
			}catch(SRAException ex) {
				System.out.println(ex.getMessage());
				assessment.setCurrentUserFromList(new User(name));
			}
			// This reads the current user from the UserManager singleton, so it relies on the add
			// or set call above having set that shared current user.
			System.out.println("Current User is " + UserManager.getInstance().getCurrentUser().getName());
			List <User> users = assessment.retrieveUserList();
			System.out.println("List of users so far ......");
			users.forEach((user)->{
				System.out.println(user.getName());
			});
			// moveBack and skipmove are set by one pass and read by the next; userQuit ends the
			// loop.
			boolean moveBack = false, userQuit = false, skipmove=false;

			Action currentAction = null;
			

			while (!userQuit) {

				// When skipmove is set, neither branch runs, so currentAction keeps the info
				// screen fetched in the previous pass and presents it now instead of advancing.
				if(moveBack) {
					currentAction = assessment.getPreviousActionForPresentation();
				}else if(!skipmove){
					System.out.println("Going to get the next action ##############################################");
					currentAction = assessment.getNextActionForPresentation();
				}

				// The flags are cleared before presenting, so each one affects only the single
				// pass after the choice that set it.
				moveBack = false;
				userQuit = false;
				skipmove = false;

				int userChoice = userInteraction.present(currentAction);
				System.out.println("User choice is .... " + userChoice);

				// -1 moves back; 999 saves and quits; 99 saves, prints the assessment and quits.
				// Any other unlisted value leaves all flags false, so the next pass fetches the
				// next action.
				if (userChoice == -1) {
					moveBack = true;
				}
				else if (userChoice == 999) {
					assessment.saveAssessment();
					userQuit = true;
				}else if (userChoice == 99) {
					assessment.saveAssessment();
					assessment.printAssessment();
					userQuit = true;
				}else if (userChoice == 99990) {
					currentAction = assessment.getPracticeInformationForPresentation();
					skipmove = true;
				}else if (userChoice == 99991) {
					currentAction = assessment.getAssetInformationForPresentation();
					skipmove = true;
				} else if (userChoice == 99992) {
					currentAction = assessment.getVendorInformationForPresentation();
					skipmove = true;
				}else if (userChoice == 99993) {
					currentAction = assessment.getSummaryReportForPresentation();
					skipmove = true;
				}else if (userChoice == 99994) {
					currentAction = assessment.getRiskReportForPresentation();
					skipmove = true;
				}
			}
		}catch(Exception e)
		{
			e.printStackTrace();			
		}
	
	}

	public static void main(String[] args)
	{
		SurveyClient qc = new SurveyClient();
		qc.runQuestionnaire();
		
	}

}
