/*
 * Runs a console survey: present takes one Action, picks a handler by its runtime type, prints
 * that screen and reads numbers from standard input until the screen is done or the user asks to
 * leave it. Each handler returns an int that tells the caller where to go next: 0 when the screen
 * is finished, -1 to move back, 999 to quit and 99 to print, and question screens also return
 * 99990 to 99994 to jump to a named screen. Answers read are written straight into the passed
 * model objects, such as a question's answer, threat ratings, or a new practice, asset or vendor
 * entry. All input goes through one BufferedReader shared by the numeric prompts and the public
 * text prompts for file choice, user name and file names.
 */
package sra.tool.survey;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.List;

import sra.tool.models.Action;
import sra.tool.models.Answer;
import sra.tool.models.AssessmentWrapper;
import sra.tool.models.Asset;
import sra.tool.models.AssetWrapper;
import sra.tool.models.DetailedReport;
import sra.tool.models.DocumentWrapper;
import sra.tool.models.PracticeInformation;
import sra.tool.models.PracticeInformationWrapper;
import sra.tool.models.QADetail;
import sra.tool.models.Question;
import sra.tool.models.RiskReport;
import sra.tool.models.SectionRiskAnalysis;
import sra.tool.models.SectionSummary;
import sra.tool.models.SummaryReport;
import sra.tool.models.SummaryRiskAnalysis;
import sra.tool.models.Threat;
import sra.tool.models.Vendor;
import sra.tool.models.VendorWrapper;
import sra.tool.models.Vulnerability;
import sra.tool.models.VulnerabilityWrapper;

/**
 * Provides a user interactivity for software risk assessment tool.
 */
public class UserInteraction {

	/** One reader for every prompt, so lines it has read ahead are kept for the next prompt. */
	private final BufferedReader in = new BufferedReader( new InputStreamReader(System.in) );

	/**
	 * Presents the action object and reads a response from the user.
	 * @param a the Action object
	 * @return the response from the user
	 */
	public int present(Action a){
		// The order of these instanceof tests decides which handler runs for an object that
		// matches more than one type.
		if(a instanceof Question){
			Question q = (Question) a;
			return processQuestion(q);
		}else if(a instanceof VulnerabilityWrapper){
			VulnerabilityWrapper vw = (VulnerabilityWrapper) a;
			return processTV(vw);
		}else if(a instanceof PracticeInformationWrapper){
			PracticeInformationWrapper piw = (PracticeInformationWrapper) a;
			return processPracticeInformationWrapper(piw);
		}else if(a instanceof AssetWrapper){
			AssetWrapper aw = (AssetWrapper) a;
			return processAssetWrapper(aw);
		}else if(a instanceof VendorWrapper){
			VendorWrapper vw = (VendorWrapper) a;
			return processVendorWrapper(vw);
		}else if(a instanceof DocumentWrapper){
			// A DocumentWrapper is neither shown nor read; 0 reports the screen as finished at
			// once.
			return 0;
		}else if(a instanceof AssessmentWrapper){
			AssessmentWrapper aw = (AssessmentWrapper) a;
			return processAssessmentWrapper(aw);
		}else if(a instanceof SummaryReport){
			SummaryReport sr = (SummaryReport) a;
			return processSummaryReport(sr);
		}else if(a instanceof DetailedReport){
			DetailedReport dr = (DetailedReport) a;
			System.out.println("you have an instance of detailed report");
			return processDetailedReport(dr);
		}else if(a instanceof RiskReport){
			RiskReport rr = (RiskReport) a;
			System.out.println("you have an instance of risk report");
			return processRiskReport(rr);
		}else{
			// Any Action that reaches this branch must be a SectionSummary; the cast throws
			// ClassCastException for any other type.
			SectionSummary summary = (SectionSummary) a;
			return processSectionSummary(summary);
		}
	}

	/**
	 * Reads until the input parses as an integer. Navigation codes return at once and leave the
	 * question unanswered. A number of one of the listed choices ends the loop and is stored; 0 or
	 * one beyond the listed choices asks again.
	 */
	private int processQuestion(Question q) {
		// -100 means no valid answer yet; getAnswerFromUser also returns it for text that is not a
		// number, so both cases keep the loop going.
		int choice = -100;
		while(choice == -100){
			presentQuestion(q);
			try {
				choice = getAnswerFromUser();
			} catch (IOException e) {
				// A failed read leaves choice at -100, which fails the range test below and asks
				// the question again.
				System.err.println("Cannot read for answer: " + e.getMessage());
			}
			// Navigation codes return before setAnswer, so the question keeps whatever answer it
			// held before.
			if(choice == -1){
				System.out.println("You have chosen to move back....");
				return -1;
			}
			if(choice == 999){
				System.out.println("You have chosen to quit....");
				return 999;
			}		
			if(choice == 99){
				System.out.println("You have chosen to print....");
				return 99;
			}
			// The five jump codes are checked only in this method, so they work on question
			// screens and on no other screen of this class.
			if(choice == 99990){
				System.out.println("You have chosen to go to the Practice Information Screen ....");
				return 99990;
			}
			if(choice == 99991){
				System.out.println("You have chosen to go to the Asset Information Screen ....");
				return 99991;
			}
			if(choice == 99992){
				System.out.println("You have chosen to go to the Vendor Information Screen ....");
				return 99992;
			}
			if(choice == 99993){
				System.out.println("You have chosen to go to the Summary Report Screen ....");
				return 99993;
			}
			if(choice == 99994){
				System.out.println("You have chosen to go to the Detailed Report Screen ....");
				return 99994;
			}
			// With three choices, 1 to 3 pass, while 0, 4 or a negative number other than -1 reset
			// the sentinel. A question with no answer choices can only be left with a navigation
			// code.
			if(choice < 1 || choice > q.getAnswerChoices().size()){
				choice = -100;
			}
		}
		System.out.println();
		// The menu counts from 1 and the stored answer from 0: typing 2 stores index 1, the second
		// choice.
		q.setAnswer(choice - 1);
		
		return 0;
	}
	
	/**
	 * Every vulnerability is marked selected on each pass. The rating read below is applied to
	 * the threats of selected vulnerabilities.
	 */
	private int processTV(VulnerabilityWrapper vw){
		int choice = -100;
		
		List<Vulnerability> vulnerabilities = vw.getVulnerabilities();
		// A rating of 1-3, -1, 999 or 99 ends this loop. Any other input, numeric or not, prints
		// the list again.
		while(choice == -100){
		
		// Lists each vulnerability, then under it each threat with its likelihood and impact
		// choices; the whole list is printed again after every rejected input.
		int i=0;
		while(i < vulnerabilities.size()){
			Vulnerability v = vulnerabilities.get(i);
			System.out.println("V - " + v.getId() + ": " + v.getText());
			v.setSelected(true);
			i++;
			List<Threat> threats = v.getThreats();
			int j=0;
			while(j < threats.size()){
			Threat t = threats.get(j);
			System.out.println("       T - " + t.getThreatText());
				j++;
				List<Answer> likelihoods = t.getLikelihoodChoices();
				List<Answer> impacts = t.getImpactChoices();
				for(int k=0;k<likelihoods.size();k++){
					System.out.println("           L - " + likelihoods.get(k).getText());
				}
				for(int l=0;l<impacts.size();l++){
					System.out.println("               I - " + impacts.get(l).getText());
				}
			}
		}
		// The rating scale is 1 for Low, 2 for Moderate and 3 for High, the order of the choices. It
		// is stored shifted down by one.
		System.out.println("1 - Low, 2 - Moderate, 3 - High");
		try {
			// A failed read leaves choice at -100, so the list and the scale are shown again.
			choice = getAnswerFromUser();
		} catch (IOException e) {
			System.err.println("Cannot read for answer: " + e.getMessage());
		}
		// Leaving with a navigation code skips the rating step below, but every vulnerability has
		// already been marked selected.
		if(choice == -1){
			System.out.println("You have chosen to move back....");
			return -1;
		}
		if(choice == 999){
			System.out.println("You have chosen to quit....");
			return 999;
		}		
		if(choice == 99){
			System.out.println("You have chosen to print....");
			return 99;
		}
		if(choice < 1 || choice > 3){
			choice = -100;
		}
		}
		System.out.println();
		// Because every vulnerability was just marked selected, every threat receives the rating;
		// a rating of 2 sets both impact and likelihood to 1.
		for(Vulnerability v : vulnerabilities){
			if(v.isSelected()){
				for(Threat t : v.getThreats()){
					t.setImpact(choice - 1);
					t.setLikelihood(choice - 1);
				}
			}
		}
		return 0;
		
	}
	
	/**
	 * Prints the number of vulnerabilities, the areas for review and the id of each section from
	 * the summary analysis.
	 */
	private int processSummaryReport(SummaryReport sr){
		int choice = -100;
		
		while(choice == -100){
			System.out.println("You are on the summary Report Screen");
		 SummaryRiskAnalysis sra1= sr.getSummaryReportData();
		 System.out.println("Number of vulnerabilities is :" + sra1.getNumVulnerabilities());
		 System.out.println("Number of areas for review is :" + sra1.getAreasForReview());
			for(SectionRiskAnalysis ssr: sra1.getSectionRiskAnalyses()){
				System.out.println("Section Id is " + ssr.getSectionId());
				
			}
		// choice is set to a value other than -100 without reading input, so the screen prints
		// once and the method returns 0.
		choice = 46856;
		if(choice == -1){
			System.out.println("You have chosen to move back....");
			return -1;
		}
		if(choice == 999){
			System.out.println("You have chosen to quit....");
			return 999;
		}		
		if(choice == 99){
			System.out.println("You have chosen to print....");
			return 99;
		}
		}
		return 0;
		
	}
	
	/**
	 * Prints, for each section, its id, the text of its first QA detail and, when it has selected
	 * vulnerabilities, the threat level of the first threat of the first one.
	 */
	private int processDetailedReport(DetailedReport dr){
		int choice = -100;
		
		while(choice == -100){
		System.out.println("You are on the Detailed Report Screen");
		 // Each section must have at least one QA detail. The threat level is printed only for a
		 // section with a selected vulnerability.
		 SummaryRiskAnalysis sr = dr.getDetailedReportReportData();
		System.out.println("Num vulnerabilitiers are " + sr.getNumVulnerabilities());
		for(SectionRiskAnalysis ssr: sr.getSectionRiskAnalyses()){
			System.out.println("Section Id is " + ssr.getSectionId());
			List<QADetail> qaList = ssr.getQaDetails();
			System.out.println("Question Test " + qaList.get(0).getQuestionText());
			List<Vulnerability> vList = ssr.getSelectedVulnerabilities();
			
			if(!vList.isEmpty()){
				// The first selected vulnerability must have at least one threat, or get(0)
				// throws.
				System.out.println("Threat level " + vList.get(0).getThreats().get(0).getThreatLevel());
			}
			
		}
		
		// Any number other than -1, 999 or 99 leaves this screen with 0; text that is not a number
		// prints the report again.
		try {
			choice = getAnswerFromUser();
		} catch (IOException e) {
			System.err.println("Cannot read for answer: " + e.getMessage());
		}
		if(choice == -1){
			System.out.println("You have chosen to move back....");
			return -1;
		}
		if(choice == 999){
			System.out.println("You have chosen to quit....");
			return 999;
		}		
		if(choice == 99){
			System.out.println("You have chosen to print....");
			return 99;
		}
		}
		return 0;
		
	}
	
	/**
	 * Prints, for each section, the count of selected vulnerabilities and the count of review
	 * questions; no section id is printed, so the lines follow the order of
	 * getSectionRiskAnalyses.
	 */
	private int processRiskReport(RiskReport rr){
		int choice = -100;
		
		while(choice == -100){
		System.out.println("You are on the Risk Report Screen");
		 SummaryRiskAnalysis sr = rr.getRiskReportData();
		
		for(SectionRiskAnalysis ssr: sr.getSectionRiskAnalyses()){
			System.out.println("Num of vulnerabilities are " + ssr.getSelectedVulnerabilities().size());
			System.out.println("Num of review questions are " + ssr.getQaReviewDetails().size());
		}
		
		
		try {
			choice = getAnswerFromUser();
		} catch (IOException e) {
			System.err.println("Cannot read for answer: " + e.getMessage());
		}
		if(choice == -1){
			System.out.println("You have chosen to move back....");
			return -1;
		}
		if(choice == 999){
			System.out.println("You have chosen to quit....");
			return 999;
		}		
		if(choice == 99){
			System.out.println("You have chosen to print....");
			return 99;
		}
		}
		return 0;
		
	}

	/**
	 * Lists the compliant and then the non-compliant questions with the text of each stored
	 * answer, then reads a number to keep as the summary's comments.
	 */
	private int processSectionSummary(SectionSummary summary){
		int choice = -100;
		List<Question> compliantQList = summary.getCompliantQandA();
		List<Question> nonCompliantQList = summary.getNonCompliantQandA();
		while (choice == -100){
			int i=0;
			System.out.println("Your Compliant List .....");
			while(i < compliantQList.size()){
				Question q = compliantQList.get(i);
				System.out.println(q.getId() + ": " + q.getText());
				System.out.println("You answered  .....");
				// Every listed question must have an answer, since the result of getAnswer() is
				// used without a null check.
				System.out.println(q.getAnswer().getText());
				i++;
				
			}
			i=0;
			System.out.println("Your Non Compliant List .....");
			while(i < nonCompliantQList.size()){
				Question q = nonCompliantQList.get(i);
				System.out.println(q.getId() + ": " + q.getText());
				System.out.println("You answered  .....");
				System.out.println(q.getAnswer().getText());
				i++;
				
			}
			 
			System.out.println("Existing comments - " + summary.getComments());
			System.out.println("Enter comments on the prompt if you like - has to be a number only");
			try {
				choice = getAnswerFromUser();
			} catch (IOException e) {
				System.err.println("Cannot read for answer: " + e.getMessage());
			}
			if(choice == -1){
				System.out.println("You have chosen to move back....");
				return -1;
			}
			if(choice == 999){
				System.out.println("You have chosen to quit....");
				return 999;
			}		
			if(choice == 99){
				System.out.println("You have chosen to print....");
				return 99;
			}
			// The number is stored as decimal text and replaces the earlier comments: typing 42
			// stores "42". choice is then no longer -100, so the loop ends with 0; -1, 999 and 99
			// can never be stored because they return first.
			summary.setComments(Integer.toString(choice));
		}
		return 0;
	}
	
	/**
	 * Shows the names of existing practices, skipping null entries and those without a name, then
	 * reads a number that becomes the name of a new practice.
	 */
	private int processPracticeInformationWrapper(PracticeInformationWrapper piw){
		int choice = -100;
		
		while(choice == -100){
			System.out.println("You are on the Practice Information Screen");
			
			for(PracticeInformation pi : piw.getPractices()){
				if(pi != null && pi.getPracticeName() != null){
					System.out.println("Existing practice name - " + pi.getPracticeName());
				}
			}
			System.out.println("Enter Practice Name (Can only be a number - sorry) : ");
			try {
				choice = getAnswerFromUser();
			} catch (IOException e) {
				System.err.println("Cannot read for answer: " + e.getMessage());
			}
			if(choice == -1){
				System.out.println("You have chosen to move back....");
				return -1;
			}
			if(choice == 999){
				System.out.println("You have chosen to quit....");
				return 999;
			}		
			if(choice == 99){
				System.out.println("You have chosen to print....");
				return 99;
			}
			// The new practice's id is the list size as text, so with two practices it gets "2";
			// the typed number becomes its name, so 42 gives "42".
			PracticeInformation pi = new PracticeInformation((Integer.toString(piw.getPractices().size())));
			pi.setPracticeName(Integer.toString(choice));
			piw.addEditPracticeInformation(pi);
		}
		return 0;
		
	}
	
	/**
	 * Same flow as the practice screen, for assets: the typed number becomes the type of a new
	 * asset.
	 */
	private int processAssetWrapper(AssetWrapper aw){
		int choice = -100;
		
		while(choice == -100){
			System.out.println("You are on the Asset Screen");
			
			for(Asset a : aw.getAssets()){
				if(a != null && a.getUniqueId() != null){
					System.out.println("Existing Asset - " + a.getUniqueId() + ":"  +a.getType());
				}
			}
			System.out.println("Enter Asset Type (Can only be a number - sorry) : ");
			try {
				choice = getAnswerFromUser();
			} catch (IOException e) {
				System.err.println("Cannot read for answer: " + e.getMessage());
			}
			if(choice == -1){
				System.out.println("You have chosen to move back....");
				return -1;
			}
			if(choice == 999){
				System.out.println("You have chosen to quit....");
				return 999;
			}		
			if(choice == 99){
				System.out.println("You have chosen to print....");
				return 99;
			}
			// As with practices, the id is the asset count before the addition, for example "0"
			// for the first asset.
			Asset a = new Asset((Integer.toString(aw.getAssets().size())));
			a.setType(Integer.toString(choice));
			aw.addEditAsset(a);
		}
		return 0;
		
	}
	
	/**
	 * Same flow again for vendors, where the typed number becomes the vendor name.
	 */
	private int processVendorWrapper(VendorWrapper vw){
		int choice = -100;
		
		while(choice == -100){
			System.out.println("You are on the Vendor Screen");
			
			for(Vendor a : vw.getVendors()){
				if(a != null && a.getUniqueId() != null){
					System.out.println("Existing Vendor - " + a.getUniqueId() + ":"  +a.getVendorName());
				}
			}
			System.out.println("Enter Vendor Name (Can only be a number - sorry) : ");
			try {
				choice = getAnswerFromUser();
			} catch (IOException e) {
				System.err.println("Cannot read for answer: " + e.getMessage());
			}
			if(choice == -1){
				System.out.println("You have chosen to move back....");
				return -1;
			}
			if(choice == 999){
				System.out.println("You have chosen to quit....");
				return 999;
			}		
			if(choice == 99){
				System.out.println("You have chosen to print....");
				return 99;
			}
			// The id is the vendor count before this vendor is passed to addEditVendor.
			Vendor a = new Vendor((Integer.toString(vw.getVendors().size())));
			a.setVendorName(Integer.toString(choice));
			vw.addEditVendor(a);
		}
		return 0;
		
	}
	
	/**
	 * Only reads a number: -1, 999 and 99 are passed back, any other number ends the screen with 0
	 * and is not kept, and text that is not a number asks again.
	 */
	private int processAssessmentWrapper(AssessmentWrapper aw){
		int choice = -100;
		
		while(choice == -100){
			System.out.println("You are on the Assessment Wrapper Screen");
			
			System.out.println("Enter a number for what you would like to do : ");
			try {
				choice = getAnswerFromUser();
			} catch (IOException e) {
				System.err.println("Cannot read for answer: " + e.getMessage());
			}
			if(choice == -1){
				System.out.println("You have chosen to move back....");
				return -1;
			}
			if(choice == 999){
				System.out.println("You have chosen to quit....");
				return 999;
			}		
			if(choice == 99){
				System.out.println("You have chosen to print....");
				return 99;
			}
		}
		return 0;
		
	}
	/**
	 * Prints the question text, the answer chosen earlier if there is one, each choice numbered
	 * from 1 with its guidance, and the explanation when it is not null or empty.
	 */
	private void presentQuestion(Question q){
		
		System.out.println("Q: " + q.getText());
		// getAnswerIndex counts from 1, as the menu does, so the option chosen is shown again.
		if(q.getAnswerIndex() != -1){
			System.out.println("Just so you know, you choose option " + q.getAnswerIndex());
		}
		List ansList = q.getAnswerChoices();
		int numChoices = ansList.size();
		for(int i=0; i<numChoices; i++){
			Answer ans = (Answer)ansList.get(i);
			System.out.println((i+1)+") " + ans.getText() + " [G]: " + ans.getGuidance());
		}
		if(q.getExplanation() != null && !q.getExplanation().equals("")){
			System.out.println("Explanation: " + q.getExplanation());
		}
	}
	
	/**
	 * Reads a line with the one reader of System.in. Input that is not an integer gives -100
	 * instead of an exception, so callers loop. End of input ends the session.
	 */
	private int getAnswerFromUser() throws IOException{
		String choice = null;
		
		System.out.print("Select an answer, -1 for move back, "
								+ " 999 for save and quit, 99 for save and print, 99990 to jump to the PI screen, 99991 to jump to the Asset screen and 99992 for Vendor> ");
		// readLine returns null only at end of input; an IOException from the reader reaches the
		// caller, whose catch prints it and keeps the -100 sentinel.
		choice = in.readLine();
		if(choice == null){
			// UncheckedIOException is not an IOException, so the callers' catch blocks do not stop
			// it and it passes out of present to whoever called present.
			throw new UncheckedIOException(new EOFException("End of input"));
		}
		try {
			
			// parseInt does not trim, so " 2" or "2 " gives -100 just like words do, and so does a
			// number outside the int range.
			return Integer.parseInt( choice );
		} catch( NumberFormatException e ) {
			// -100 tells the callers to ask again
			return -100;
		}
	}
	
	/**
	 * Asks until 1 (use an existing file) or 2 (start new) is typed. Another number asks again,
	 * but text that is not a number returns -100 at once, so callers must handle -100 as well.
	 */
	public int getFileChoiceFromUser() throws IOException{
		String choiceStr = null;
		int choice = -100;
		
		while(choice == -100){
			System.out.print("Select 1 to use an existing File - (For Example : C://Users//Public//SRA//serializeOut) "
									+ "OR 2 to start new >");
		choiceStr = in.readLine();
		try {
			
			 // At end of input readLine gives null, and parseInt(null) throws
			 // NumberFormatException, so this method returns -100 rather than ending the session.
			 choice = Integer.parseInt( choiceStr );
			 if(choice != 1 && choice != 2){
				 choice = -100;
			 }
				
			
		} catch( NumberFormatException e ) {
			return -100;
		}
		}
		return choice ;
		
	}
	/**
	 * readLine gives null only at end of input, which ends the session. An empty line is accepted
	 * and returned.
	 */
	public String getUserNameFromUser() throws IOException{
		String choice = null;
		while(choice == null){
		System.out.print("Please enter your name >");
		choice = in.readLine();
		if(choice == null){
			// EOFException is a checked IOException, unlike the unchecked wrapper thrown for the
			// numeric prompts, so a caller that catches IOException also catches this one.
			throw new EOFException("End of input");
		}
		}
		return choice;
	}
	
	/**
	 * Same rule as the name prompt: end of input ends the session, and an empty file name is
	 * returned.
	 */
	public String getFileNameFromUserToSave() throws IOException{
		String choice = null;
		// The body runs once in practice: a read line ends the loop and end of input throws.
		while(choice == null){
		System.out.print("Please enter file name to save file  >");
		choice = in.readLine();
		if(choice == null){
			throw new EOFException("End of input");
		}
		}
		return choice;
	}
	
	/**
	 * Same rule as the other prompts: end of input ends the session, and any text, even empty, is
	 * returned.
	 */
	public String getFileNameFromUserToContinueSRA() throws IOException{
		String choice = null;
		while(choice == null){
		System.out.print("Please enter file name to continue Survey  >");
		choice = in.readLine();
		if(choice == null){
			throw new EOFException("End of input");
		}
		}
		return choice;
	}
}
