package sra.tool.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One threat of a vulnerability, rated by likelihood and impact, each Low, Moderate or High. The
 * stored ratings are always elements of the choice lists, so indexOf(getImpact()) gives back the
 * index that was set.
 */
public class Threat implements Serializable {

	private static final long serialVersionUID = -8307170658731523486L;

	/**
	 * Threat level by [likelihood][impact], as in the rating key of the risk report.
	 */
	private static final String[][] LEVELS = {
			{ "Low", "Moderate", "High" },
			{ "Low", "Moderate", "Critical" },
			{ "Moderate", "High", "Critical" } };

	private String threatText = "";
	/**
	 * Each threat gets its own two lists, so no rating object is shared between threats or between
	 * likelihood and impact.
	 */
	private final List<Answer> likelihoodChoices = createChoices();
	private final List<Answer> impactChoices = createChoices();
	private Answer likelihood = null;
	private Answer impact = null;

	public Threat(String threatText) {
		this.threatText = (threatText == null) ? "" : threatText;
	}

	private static List<Answer> createChoices() {
		List<Answer> choices = new ArrayList<>();
		choices.add(new Answer("Low"));
		choices.add(new Answer("Moderate"));
		choices.add(new Answer("High"));
		return choices;
	}

	public String getThreatText() {
		return threatText;
	}

	public List<Answer> getLikelihoodChoices() {
		return likelihoodChoices;
	}

	public List<Answer> getImpactChoices() {
		return impactChoices;
	}

	public Answer getLikelihood() {
		return likelihood;
	}

	public Answer getImpact() {
		return impact;
	}

	/** Zero-based index; out of range clears the rating. */
	public void setLikelihood(int index) {
		// For example, 2 stores High, while -1 (as indexOf returns when a value is not found)
		// clears the rating.
		likelihood = (index >= 0 && index < likelihoodChoices.size()) ? likelihoodChoices.get(index) : null;
	}

	/** Zero-based index; out of range clears the rating. */
	public void setImpact(int index) {
		impact = (index >= 0 && index < impactChoices.size()) ? impactChoices.get(index) : null;
	}

	/** One-based index, -1 when unset. */
	public int getLikelihoodIndex() {
		// One-based, so High gives 3. getThreatLevel subtracts 1 again before indexing.
		return (likelihood == null) ? -1 : likelihoodChoices.indexOf(likelihood) + 1;
	}

	/** One-based index, -1 when unset. */
	public int getImpactIndex() {
		return (impact == null) ? -1 : impactChoices.indexOf(impact) + 1;
	}

	/**
	 * Low, Moderate, High or Critical from the rating key, or null while either rating is unset.
	 */
	public String getThreatLevel() {
		if (likelihood == null || impact == null)
			return null;
		// Both indices are 1 to 3 here, because both ratings are set and are taken from the choice
		// lists.
		return LEVELS[getLikelihoodIndex() - 1][getImpactIndex() - 1];
	}
}
