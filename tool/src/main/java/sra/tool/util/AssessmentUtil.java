package sra.tool.util;

import java.util.List;

import sra.tool.models.SRADocument;

/**
 * Operations on the assessment-wide shared document list. Document ids are integer strings.
 */
public class AssessmentUtil {

	private AssessmentUtil() {
	}

	/**
	 * The live list itself, so holders of it see later additions.
	 */
	public static List<SRADocument> getAllDocuments(List<SRADocument> docs) {
		return docs;
	}

	/**
	 * Replaces the document with the same uniqueId, or appends it.
	 */
	public static void addEditDocument(List<SRADocument> docs, SRADocument d) {
		for (int i = 0; i < docs.size(); i++) {
			// Matching is by equals on uniqueId, so the first list entry with the same id is
			// replaced.
			if (docs.get(i).getUniqueId().equals(d.getUniqueId())) {
				docs.set(i, d);
				return;
			}
		}
		docs.add(d);
	}

	public static void deleteDocument(List<SRADocument> docs, SRADocument d) {
		// List.remove uses equals, removes only the first equal element, and does nothing when
		// none matches.
		docs.remove(d);
	}

	/**
	 * One more than the highest id in the list, "0" for an empty list.
	 */
	public static String getNextUniqueId(List<SRADocument> docs) {
		int next = 0;
		for (SRADocument d : docs) {
			// Every id must parse as an integer or NumberFormatException escapes. Example: ids 0,
			// 4 and 2 give "5".
			next = Math.max(next, Integer.parseInt(d.getUniqueId()) + 1);
		}
		return Integer.toString(next);
	}
}
