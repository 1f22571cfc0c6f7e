package sra.tool.survey;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import sra.tool.models.Action;
import sra.tool.models.Answer;
import sra.tool.models.AssessmentWrapper;
import sra.tool.models.AssetWrapper;
import sra.tool.models.DocumentWrapper;
import sra.tool.models.PracticeInformationWrapper;
import sra.tool.models.Question;
import sra.tool.models.SRADocument;
import sra.tool.models.Threat;
import sra.tool.models.VendorWrapper;
import sra.tool.models.Vulnerability;
import sra.tool.util.FileUtil;

import sra_xml.SRA_XML;

import survey.XAction;
import survey.XAssessment;
import survey.XSection;
import survey.XThreat;
import survey.XVulnerability;

/**
 * Reads the assessment content (survey.xml) and builds the flows of a new assessment from it.
 * An installed update (see FileUtil.getSurveyFilePath) is used when it loads; otherwise the copy
 * that comes with the program.
 */
public class ActionLoader {

	private BigDecimal version;

	/**
	 * Flows in presentation order: practice information, assets, vendors, documents, the
	 * assessment introduction, then one flow per XSection in document order.
	 */
	public List<ActionFlow> load(List<SRADocument> documents) throws SRAException {
		FileUtil fileUtil = new FileUtil();
		try {
			String path = fileUtil.getSurveyFilePath();
			if (path != null) {
				// An installed update is tried first. Any failure is logged, and the bundled copy
				// is loaded instead.
				return build((XAssessment) SRA_XML.unMarshallObject(XAssessment.class, path), documents);
			}
		} catch (Exception ex) {
			Logger.getLogger(ActionLoader.class.getName()).log(Level.WARNING,
					"Installed assessment content could not be loaded, using the bundled content", ex);
		}
		try (InputStream in = fileUtil.getSurveyFileStream()) {
			if (in == null) {
				// This is thrown inside the try so that the catch below wraps it as an
				// SRAException like every other failure.
				throw new IOException("survey.xml not found");
			}
			return build((XAssessment) SRA_XML.unMarshallObject(XAssessment.class, in), documents);
		} catch (Exception ex) {
			throw new SRAException("The assessment content could not be loaded: " + ex.getMessage(), ex);
		}
	}

	/**
	 * The version attribute of the content last loaded.
	 */
	public BigDecimal getVersion() {
		return version;
	}

	private List<ActionFlow> build(XAssessment content, List<SRADocument> documents) {
		List<ActionFlow> flows = new ArrayList<>();
		flows.add(new ActionFlow(new PracticeInformationWrapper()));
		flows.add(new ActionFlow(new AssetWrapper()));
		flows.add(new ActionFlow(new VendorWrapper()));
		flows.add(new ActionFlow(new DocumentWrapper(documents)));
		flows.add(new ActionFlow(new AssessmentWrapper()));
		for (XSection section : content.getXSection()) {
			flows.add(new ActionFlow(section.getId().toString(), section.getXContent().getValue().trim(),
					questions(section.getXActionList().getXAction()), vulnerabilities(section), documents));
		}
		// The version is set only after every flow is built, so a failed build leaves the previous
		// value.
		version = content.getVersion();
		return flows;
	}

	/**
	 * An answer without a consequence (the "999" of Answer) leads to the next question in
	 * document order, or ends the questions of the section after the last one.
	 */
	private static List<Question> questions(List<XAction> actions) {
		List<Question> questions = new ArrayList<>();
		for (int i = 0; i < actions.size(); i++) {
			Question q = new Question(actions.get(i));
			// After the last question, the section's questions end at Action.END.
			String following = (i + 1 < actions.size()) ? actions.get(i + 1).getId().toString() : Action.END;
			for (Object choice : q.getAnswerChoices()) {
				Answer answer = (Answer) choice;
				// The answer is rewritten in place, so the consequence is already resolved when
				// ActionFlow follows it.
				if ("999".equals(answer.getConsequenceActionId())) {
					answer.setConsequenceActionId(following);
				}
			}
			questions.add(q);
		}
		return questions;
	}

	private static List<Vulnerability> vulnerabilities(XSection section) {
		List<Vulnerability> vulnerabilities = new ArrayList<>();
		// A section without a vulnerability list gets an empty list, so its flow goes from the
		// questions straight to the summary.
		if (section.getXVulnerabilityList() == null) {
			return vulnerabilities;
		}
		for (XVulnerability xv : section.getXVulnerabilityList().getXVulnerability()) {
			// Vulnerabilities start with an empty explanation.
			Vulnerability v = new Vulnerability(xv.getId().toString(), xv.getXContent().getValue().trim(), "");
			for (XThreat xt : xv.getXThreat()) {
				v.addThreat(new Threat(xt.getValue().trim()));
			}
			vulnerabilities.add(v);
		}
		return vulnerabilities;
	}
}
