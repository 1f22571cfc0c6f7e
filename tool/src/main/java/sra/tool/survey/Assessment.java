package sra.tool.survey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import sra.tool.models.Action;
import sra.tool.models.AssessmentWrapper;
import sra.tool.models.AssetWrapper;
import sra.tool.models.DetailedReport;
import sra.tool.models.DocumentWrapper;
import sra.tool.models.Glossary;
import sra.tool.models.PracticeInformationWrapper;
import sra.tool.models.Question;
import sra.tool.models.RemediationReportModel;
import sra.tool.models.RiskReport;
import sra.tool.models.SRADocument;
import sra.tool.models.SummaryReport;
import sra.tool.models.User;
import sra.tool.models.VendorWrapper;
import sra.tool.util.FileUtil;

/**
 * One security risk assessment: the sections built from the content, the answers and other data
 * entered, the users who worked on it and the position of the user in it. It is saved as a
 * serialized .sra file.
 */
public class Assessment implements Serializable {

	private static final long serialVersionUID = 2871564390174623513L;

	/**
	 * Folder of the recovery copies written while saving, offered again at the next start.
	 */
	public static String tempDirectory = System.getenv("LocalAppData") + File.separator + "SRA";

	private final List<SRADocument> documents = new ArrayList<>();
	private final List<User> users = new ArrayList<>();
	private final List<ActionFlow> sections;
	private final BigDecimal version;
	private RemediationReportModel remediation = null;
	private String sraSerializedFileName;
	private int currentSectionIndex;
	private int currentSurveySectionIndex;
	/** 1 while on the summary report and 2 on the risk report reached after the last section. */
	private int reportStep = 0;

	/**
	 * Transient fields are false again after deserialization, so only a freshly built assessment
	 * reports a new version.
	 */
	private transient boolean newVersionFlag = false;
	private transient boolean saveSuccessful = false;
	/** False until the current action has been handed out since the build or the last report. */
	private transient boolean shown = false;
	private transient Glossary glossary;

	private Assessment(String sraSerializedFileName) throws SRAException {
		ActionLoader loader = new ActionLoader();
		this.sections = loader.load(documents);
		this.version = loader.getVersion();
		this.sraSerializedFileName = sraSerializedFileName;
		this.newVersionFlag = true;
		// The content must contain at least one section. A new assessment starts at the first
		// survey section, not at practice information.
		this.currentSectionIndex = surveyIndexes().get(0);
		this.currentSurveySectionIndex = currentSectionIndex;
	}

	/**
	 * inflate: reads the assessment saved at path. Otherwise builds a new assessment from the
	 * current content, to be saved at path; with an empty path (used to read the content version)
	 * nothing else changes.
	 */
	public static Assessment BuildAssessment(String path, boolean inflate) throws SRAException {
		if (!inflate) {
			// An empty path stays "", which saveAssessment refuses.
			return new Assessment(path.isEmpty() ? "" : new File(path).getAbsolutePath());
		}
		Assessment assessment;
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
			assessment = (Assessment) in.readObject();
		} catch (IOException | ClassNotFoundException | ClassCastException ex) {
			throw new SRAException(new File(path).getName() + " is not a valid SRA file or cannot be read.", ex);
		}
		// The assessment is saved back to where it was read from, even if the file was moved since
		// it was last written.
		assessment.sraSerializedFileName = new File(path).getAbsolutePath();
		return assessment;
	}

	/**
	 * Installs a new survey.xml for assessments built from now on; false when it is rejected.
	 */
	public static boolean UploadNewContent(String contentLocation) {
		try {
			return new FileUtil().uploadNewContent(contentLocation);
		} catch (IOException ex) {
			Logger.getLogger(Assessment.class.getName()).log(Level.WARNING, null, ex);
			return false;
		}
	}

	/**
	 * Writes the assessment to its file. A recovery copy is written to tempDirectory first and
	 * removed once the file is written; a failed write is reported by getSaveSuccessful.
	 */
	public void saveAssessment() throws SRAException {
		if (sraSerializedFileName == null || sraSerializedFileName.isEmpty()) {
			throw new SRAException("The assessment has no file to be saved to.");
		}
		// This is reset first, so a failed write below leaves it false.
		saveSuccessful = false;
		// Every character other than letters, digits, _, @, . and - becomes "_". For example, "my
		// file#1.sra" becomes "my_file_1.sra".
		String name = new File(sraSerializedFileName).getName().replaceAll("[^\\w@.\\-]", "_");
		File copy = new File(tempDirectory, name.endsWith(".sra") ? name : name + ".sra");
		try {
			copy.getParentFile().mkdirs();
			// If the recovery copy cannot be written, the failure is only logged and the real save
			// still goes ahead.
			write(copy);
		} catch (IOException ex) {
			Logger.getLogger(Assessment.class.getName()).log(Level.WARNING, "No recovery copy written", ex);
		}
		try {
			write(new File(sraSerializedFileName));
			saveSuccessful = true;
			// The copy is deleted only after the real file is written. After a failure it remains
			// for the next start.
			copy.delete();
		} catch (IOException ex) {
			Logger.getLogger(Assessment.class.getName()).log(Level.SEVERE, "Saving failed", ex);
		}
	}

	public void saveAssessmentAs(File selectedFile) throws SRAException {
		String name = selectedFile.getAbsolutePath();
		// The .sra extension is appended once, only when it is missing.
		sraSerializedFileName = name.endsWith(".sra") ? name : name + ".sra";
		saveAssessment();
	}

	private void write(File file) throws IOException {
		try (OutputStream out = new FileOutputStream(file); ObjectOutputStream objects = new ObjectOutputStream(out)) {
			objects.writeObject(this);
		}
	}

	public boolean getSaveSuccessful() {
		return saveSuccessful;
	}

	public String getSRASerializedFileName() {
		return sraSerializedFileName;
	}

	/**
	 * Prints the choices made in every section; unanswered questions are left out.
	 */
	public void printAssessment() {
		for (ActionFlow flow : sections) {
			for (Action action : flow.getActions()) {
				// Screens, vulnerabilities and summaries are always printed.
				if (!(action instanceof Question) || action.isDone()) {
					action.printUserChoices();
				}
			}
		}
	}

	/**
	 * Version of the content this assessment was built from; null when the content had none.
	 */
	public BigDecimal getVersion() {
		return version;
	}

	/**
	 * True when built from the current content, false when read from a file.
	 */
	public boolean isNewVersionFlag() {
		return newVersionFlag;
	}

	/**
	 * The current action, or the next one once it is done; after the last section the summary
	 * report and then the risk report.
	 */
	public Action getNextActionForPresentation() {
		// The first call after a build or a report returns the current action without advancing.
		if (!shown) {
			shown = true;
			return currentAction();
		}
		// From either report, "next" gives the risk report.
		if (reportStep > 0) {
			reportStep = 2;
			return new RiskReport(sections);
		}
		ActionFlow flow = sections.get(currentSectionIndex);
		Action next = flow.next();
		// The introduction leads to the first incomplete survey section instead of the next
		// section in order.
		if (next == null && flow.getStartingActionForPresentation() instanceof AssessmentWrapper) {
			return moveTo(firstIncompleteSurveySection(), false);
		}
		if (next == null) {
			// After the last section, the summary report is shown.
			if (currentSectionIndex + 1 >= sections.size()) {
				reportStep = 1;
				return new SummaryReport(sections);
			}
			return moveTo(currentSectionIndex + 1, false);
		}
		return next;
	}

	/**
	 * The action before the current one; from the first action of a section the end of the
	 * previous section.
	 */
	public Action getPreviousActionForPresentation() {
		shown = true;
		if (reportStep > 0) {
			// Going back from a report returns to the position inside the last section.
			reportStep = 0;
			return currentAction();
		}
		Action previous = sections.get(currentSectionIndex).previous();
		if (previous != null) {
			return previous;
		}
		// From the very first action there is nowhere to go back to, so the position stays.
		if (currentSectionIndex == 0) {
			return currentAction();
		}
		// The previous section is entered at its end, as if the user had just come from there.
		return moveTo(currentSectionIndex - 1, true);
	}

	/**
	 * Makes the survey section with this id current and returns where the user resumes in it;
	 * an unknown id leaves the position as it is.
	 */
	public Action getSectionForPresentation(String sectionId) {
		// Only survey sections are searched, because single-screen sections have a null id.
		for (int i : surveyIndexes()) {
			if (sections.get(i).getSectionId().equals(sectionId)) {
				return moveTo(i, false);
			}
		}
		shown = true;
		return currentAction();
	}

	public Action getCurrentSectionStartForPresentation() {
		// From any screen, this returns to the last survey section visited.
		moveTo(currentSurveySectionIndex, false);
		return sections.get(currentSectionIndex).toStart();
	}

	public Action getCurrentSectionEndForPresentation() {
		moveTo(currentSurveySectionIndex, false);
		return sections.get(currentSectionIndex).toEnd();
	}

	public Action getAssessmentSectionForPresentation() {
		return moveTo(indexOf(AssessmentWrapper.class), false);
	}

	public Action getPracticeInformationForPresentation() {
		return moveTo(indexOf(PracticeInformationWrapper.class), false);
	}

	public Action getAssetInformationForPresentation() {
		return moveTo(indexOf(AssetWrapper.class), false);
	}

	public Action getVendorInformationForPresentation() {
		return moveTo(indexOf(VendorWrapper.class), false);
	}

	public Action getDocumentInformationForPresentation() {
		return moveTo(indexOf(DocumentWrapper.class), false);
	}

	/**
	 * The documents screen's action, without moving there.
	 */
	public Action getDocumentInformation() {
		return sections.get(indexOf(DocumentWrapper.class)).getStartingActionForPresentation();
	}

	/**
	 * Reports leave the position as it is; the next "next" shows the current action again.
	 */
	public Action getSummaryReportForPresentation() {
		shown = false;
		return new SummaryReport(sections);
	}

	/**
	 * At the end of the flow (summary report shown), the risk report becomes its next step.
	 */
	public Action getRiskReportForPresentation() {
		shown = false;
		// The risk report becomes the next step only when the summary report at the end of the
		// flow is showing.
		if (reportStep == 1) {
			reportStep = 2;
		}
		return new RiskReport(sections);
	}

	public Action getDetailedReportForPresentation() {
		shown = false;
		return new DetailedReport(sections);
	}

	public Action getDetailedReportForProcessing() {
		return new DetailedReport(sections);
	}

	public int retrieveNumSections() {
		return surveyIndexes().size();
	}

	/**
	 * Id of the current survey section, or of the last one visited while on another screen.
	 */
	public String getCurrentSectionId() {
		// moveTo only ever sets this index to a survey section, so the id is never null.
		return sections.get(currentSurveySectionIndex).getSectionId();
	}

	public String getCurrentSectionTitle() {
		return sections.get(currentSurveySectionIndex).getSectionTitle();
	}

	public List<String> getCompletedSections() {
		List<String> completed = new ArrayList<>();
		for (int i : surveyIndexes()) {
			if (sections.get(i).isComplete()) {
				completed.add(sections.get(i).getSectionId());
			}
		}
		return completed;
	}

	public int getCurrentActiveSectionIndex() {
		return currentSectionIndex;
	}

	/**
	 * Adds the user and makes it the current user; a user of the same name is refused.
	 */
	public void addUserToList(User user) throws SRAException {
		if (users.contains(user)) {
			throw new SRAException("The user " + user.getName() + " is already in the list.");
		}
		users.add(user);
		UserManager.getInstance().setCurrentUser(user);
	}

	/**
	 * Makes the stored user of the same name the current user.
	 */
	public void setCurrentUserFromList(User user) {
		int index = users.indexOf(user);
		// A user not in the list becomes current without being added to it.
		UserManager.getInstance().setCurrentUser(index < 0 ? user : users.get(index));
	}

	public List<User> retrieveUserList() {
		return users;
	}

	/**
	 * Read again for each session: the glossary is not saved with the assessment.
	 */
	public Glossary getGlossary() {
		if (glossary == null) {
			glossary = new Glossary();
		}
		return glossary;
	}

	public RemediationReportModel getRemediation() {
		return remediation;
	}

	public void setRemediation(RemediationReportModel remediation) {
		this.remediation = remediation;
	}

	public void saveAssetsToCSV(String csvPath) throws SRAException {
		assetWrapper().saveAssetsToCSV(csvPath);
	}

	public void downloadAssetTemplate(String csvPath) throws SRAException {
		assetWrapper().downloadAssetTemplate(csvPath);
	}

	public void addAssetsFromCSV(String csvPath) throws SRAException {
		assetWrapper().addAssetsFromCSV(csvPath);
	}

	public void saveVendorsToCSV(String csvPath) throws SRAException {
		vendorWrapper().saveVendorsToCSV(csvPath);
	}

	public void downloadVendorsTemplate(String csvPath) throws SRAException {
		vendorWrapper().downloadVendorTemplate(csvPath);
	}

	public void addVendorsFromCSV(String csvPath) throws SRAException {
		vendorWrapper().addVendorsFromCSV(csvPath);
	}

	private AssetWrapper assetWrapper() {
		return (AssetWrapper) sections.get(indexOf(AssetWrapper.class)).getStartingActionForPresentation();
	}

	private VendorWrapper vendorWrapper() {
		return (VendorWrapper) sections.get(indexOf(VendorWrapper.class)).getStartingActionForPresentation();
	}

	private Action currentAction() {
		if (reportStep == 1) {
			return new SummaryReport(sections);
		} else if (reportStep == 2) {
			return new RiskReport(sections);
		}
		return sections.get(currentSectionIndex).getCurrentAction();
	}

	/**
	 * Makes section index current and returns its current action, or its end when atEnd.
	 */
	private Action moveTo(int index, boolean atEnd) {
		currentSectionIndex = index;
		if (sections.get(index).isSurveySection()) {
			currentSurveySectionIndex = index;
		}
		// Any move leaves the reports, so the next "next" continues in the sections.
		reportStep = 0;
		shown = true;
		return atEnd ? sections.get(index).toEnd() : sections.get(index).getCurrentAction();
	}

	private int firstIncompleteSurveySection() {
		for (int i : surveyIndexes()) {
			if (!sections.get(i).isComplete()) {
				return i;
			}
		}
		// When every section is complete, the first survey section is returned.
		return surveyIndexes().get(0);
	}

	private List<Integer> surveyIndexes() {
		List<Integer> indexes = new ArrayList<>();
		for (int i = 0; i < sections.size(); i++) {
			if (sections.get(i).isSurveySection()) {
				indexes.add(i);
			}
		}
		return indexes;
	}

	private int indexOf(Class<? extends Action> screen) {
		for (int i = 0; i < sections.size(); i++) {
			if (screen.isInstance(sections.get(i).getStartingActionForPresentation())) {
				return i;
			}
		}
		// Only reached when the flows lack the screen, which build always adds.
		throw new IllegalStateException("No " + screen.getSimpleName() + " in the assessment");
	}
}
