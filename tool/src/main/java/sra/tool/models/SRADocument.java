package sra.tool.models;

import java.io.Serializable;
import java.util.Date;

/**
 * A reference to a file on disk (name and absolute path); the file itself is not stored. Equality
 * is identity, since remediation documents all share the id "0".
 */
public class SRADocument implements Serializable {

	private static final long serialVersionUID = -3176406224186934310L;

	/**
	 * There are no setters, so a document's fields stay as they were when it was built.
	 */
	private String uniqueId = "";
	private String documentName = "";
	private String documentPath = "";
	private String addedBy = "";
	private String section = "";
	private Date dateAdded = null;

	/**
	 * section is the section id for section summaries, or a label such as "N/A" for the
	 * documents screen.
	 */
	public SRADocument(String uniqueId, String documentName, String documentPath, String addedBy,
			String section, Date dateAdded) {
		this.uniqueId = uniqueId;
		this.documentName = documentName;
		this.documentPath = documentPath;
		this.addedBy = addedBy;
		this.section = section;
		// A null date becomes the creation time, so documents built here never have a null
		// dateAdded.
		this.dateAdded = (dateAdded == null) ? new Date() : dateAdded;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public String getDocumentName() {
		return documentName;
	}

	public String getDocumentPath() {
		return documentPath;
	}

	public String getAddedBy() {
		return addedBy;
	}

	public String getSection() {
		return section;
	}

	public Date getDateAdded() {
		return dateAdded;
	}
}
