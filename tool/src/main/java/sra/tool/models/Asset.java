/*
 * Serializable record of one asset, mostly strings, with a derived risk flag. Risk is "Yes" when
 * ePHI is neither empty nor "None of the above" and encryption is "No encryption", "Unknown" or
 * empty. Only the full constructor and setRisk compute it, not the setters, so it goes stale until
 * setRisk runs again. Equality and hash depend only on uniqueId.
 */
package sra.tool.models;

import java.io.Serializable;
import java.util.Date;

public class Asset implements Serializable {

	String uniqueId = null;
	String id = null;
	String type = null;
	String assetStatus = null;
	String ePHI = null;
	String encryption = null;
	String assignment = null;
	String location = null;
	String comments = null;
	String disposalStatus = null;
	String risk = null;
	Date disposalDate = null;

	private static final long serialVersionUID = 6833258736949131047L;

	/**
	 * Risk is derived at the end from ePHI and encryption, so ePHI must be non-null here, and
	 * encryption too whenever ePHI names a data type.
	 */
	public Asset(String uniqueId, String id, String type, String assetStatus, String ePHI, String encryption,
			String assignment, String location, String comments, String disposalStatus, Date disposalDate) {
		this.assetStatus = assetStatus;
		this.assignment = assignment;
		this.location = location;
		this.comments = comments;
		this.disposalDate = disposalDate;
		this.disposalStatus = disposalStatus;
		this.ePHI = ePHI;
		this.encryption = encryption;
		this.type = type;
		this.id = id;
		this.uniqueId = uniqueId;
		this.setRisk();
	}

	/**
	 * Leaves every other field null, so ePHI and encryption must be set before isFlagged or
	 * setRisk is called.
	 */
	public Asset(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAssetStatus() {
		return assetStatus;
	}

	public void setAssetStatus(String status) {
		this.assetStatus = status;
	}

	public String getePHI() {
		return ePHI;
	}

	public void setePHI(String ePHI) {
		this.ePHI = ePHI;
	}

	public String getEncryption() {
		return encryption;
	}

	public void setEncryption(String encryption) {
		this.encryption = encryption;
	}

	public String getAssignment() {
		return assignment;
	}

	public void setAssignment(String assignment) {
		this.assignment = assignment;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getDisposalStatus() {
		return disposalStatus;
	}

	public void setDisposalStatus(String disposalStatus) {
		this.disposalStatus = disposalStatus;
	}

	public Date getDisposalDate() {
		return disposalDate;
	}

	public void setDisposalDate(Date disposalDate) {
		this.disposalDate = disposalDate;
	}

	public String getRisk() {
		return risk;
	}

	public void setRisk() {
		this.risk = isFlagged() ? "Yes" : "No";
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * Example: ePHI "Patient records" with encryption "Unknown" gives true; ePHI "None of the
	 * above" gives false whatever the encryption; any other encryption value gives false.
	 */
	public boolean isFlagged() {
		if (getePHI().equals("None of the above") || getePHI().isEmpty())
			return false;

		else {
			if (getEncryption().equals("No encryption") || getEncryption().equals("Unknown")
					|| getEncryption().isEmpty())
				return true;
		}

		return false;
	}

	@Override
	public boolean equals(Object asset2) {
		if (asset2 == null) {
			return false;
		}

		if (asset2 == this) {
			return true;
		}

		if (!(asset2 instanceof Asset)) {
			return false;
		}

		// Ids that differ only in letter case compare equal.
		return (uniqueId.compareToIgnoreCase(((Asset) asset2).getUniqueId()) == 0);
	}

	@Override
	public int hashCode() {
		// Result is 17 * 31 plus the hash of uniqueId.
		int result = 17;
		result = 31 * result + this.uniqueId.hashCode();
		return result;
	}
}
