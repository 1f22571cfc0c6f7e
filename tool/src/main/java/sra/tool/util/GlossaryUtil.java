package sra.tool.util;

import java.util.ArrayList;
import java.util.List;

import javafx.geometry.Insets;
import javafx.scene.text.Text;
import javafx.scene.text.TextFlow;

import sra.tool.models.Glossary;
import sra.tool.views.SRAHyperLink;

/**
 * Turns a text into a TextFlow in which every glossary term is a link that shows the term's
 * definition when clicked.
 */
public class GlossaryUtil {

	/**
	 * Splits text into plain Text nodes and SRAHyperLinks. Terms are matched ignoring case, as
	 * whole words only, the longest term first. A null text or glossary gives a flow of plain text.
	 *
	 * @param text the text to show
	 * @param glossary the glossary whose terms are marked
	 * @param bodyText true gives the plain text the body style class "font"
	 * @return the flow of text and links
	 */
	public static TextFlow getTextFlowFromWordList(String text, Glossary glossary, boolean bodyText) {
		TextFlow flow = new TextFlow();
		if (text == null)
			text = "";

		List<Glossary.Term> terms = new ArrayList<>();
		if (glossary != null && glossary.getTerms() != null) {
			for (Glossary.Term t : glossary.getTerms()) {
				if (t.getTerm() != null && !t.getTerm().trim().isEmpty())
					terms.add(t);
			}
		}
		// Longest first, so a term that begins with a shorter term wins: "access control" is
		// linked whole rather than as "access". List.sort is stable, so terms of equal length keep
		// their glossary order.
		terms.sort((a, b) -> b.getTerm().trim().length() - a.getTerm().trim().length());

		StringBuilder plain = new StringBuilder();
		int i = 0;
		while (i < text.length()) {
			Glossary.Term match = null;
			int end = i;
			// A term may start only at the start of the text or after a character that is not a
			// letter or digit; the check below needs the same after its end, so terms inside
			// longer words stay plain.
			if (i == 0 || !Character.isLetterOrDigit(text.charAt(i - 1))) {
				for (Glossary.Term t : terms) {
					String term = t.getTerm().trim();
					int e = i + term.length();
					if (text.regionMatches(true, i, term, 0, term.length())
							&& (e == text.length() || !Character.isLetterOrDigit(text.charAt(e)))) {
						match = t;
						end = e;
						break;
					}
				}
			}
			if (match == null) {
				plain.append(text.charAt(i));
				i++;
			} else {
				addText(flow, plain, bodyText);
				// The link shows the casing found in the text but carries the glossary's own term
				// and definition.
				SRAHyperLink link = new SRAHyperLink(text.substring(i, end), match.getTerm(), match.getDefinition());
				// The spaces around the term are in the text already.
				link.setPadding(Insets.EMPTY);
				flow.getChildren().add(link);
				i = end;
			}
		}
		addText(flow, plain, bodyText);
		return flow;
	}

	private static void addText(TextFlow flow, StringBuilder plain, boolean bodyText) {
		if (plain.length() == 0)
			return;
		Text t = new Text(plain.toString());
		if (bodyText)
			t.getStyleClass().add("font");
		flow.getChildren().add(t);
		// Cleared so the next run of plain text starts a new Text node instead of repeating this
		// one.
		plain.setLength(0);
	}
}
