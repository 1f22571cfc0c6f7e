/*
 * Stores one vendor's contact and assurance data. Every text setter turns null into an empty
 * string, and the full constructor goes through those setters, so neither constructor leaves a
 * text field null. uniqueId is the exception and is kept exactly as given. equals and hashCode
 * look only at uniqueId; VendorWrapper relies on this to replace an edited vendor, and it parses
 * the id as an int to sort its list.
 */
package sra.tool.models;

import java.io.Serializable;

/**
 * One vendor or business associate. Like Asset, identity rests only on uniqueId, compared
 * ignoring case. Text fields are never null; assured and riskAssessed are null while unanswered.
 */
public class Vendor implements Serializable {

	private static final long serialVersionUID = -5520187964409271152L;

	/**
	 * Must not be null: equals calls compareToIgnoreCase on it and hashCode calls toLowerCase on
	 * it.
	 */
	private String uniqueId = "";
	private String vendorName = "";
	private String serviceType = "";
	private String address = "";
	private String city = "";
	private String state = "";
	private String zip = "";
	private String phone = "";
	private String fax = "";
	private String contactName1 = "";
	private String contactTitle1 = "";
	private String contactEmail1 = "";
	private String contactName2 = "";
	private String contactTitle2 = "";
	private String contactEmail2 = "";
	/**
	 * Has three states: true, false, or null while unanswered. Report writes null as false.
	 */
	private Boolean assured = null;
	private Boolean riskAssessed = null;
	private String comments = "";

	/**
	 * Creates a vendor with only the id set.
	 */
	public Vendor(String uniqueId) {
		// All other text fields keep their empty defaults, and both flags stay null.
		this.uniqueId = uniqueId;
	}

	public Vendor(String uniqueId, String vendorName, String serviceType, String address, String city,
			String state, String zip, String phone, String fax, String contactName1, String contactTitle1,
			String contactEmail1, String contactName2, String contactTitle2, String contactEmail2,
			Boolean assured, Boolean riskAssessed, String comments) {
		// uniqueId does not go through text(), so a null id stays null.
		this.uniqueId = uniqueId;
		// Calls the setters rather than assigning directly, so null arguments become empty
		// strings.
		setVendorName(vendorName);
		setServiceType(serviceType);
		setAddress(address);
		setCity(city);
		setState(state);
		setZip(zip);
		setPhone(phone);
		setFax(fax);
		setContactName1(contactName1);
		setContactTitle1(contactTitle1);
		setContactEmail1(contactEmail1);
		setContactName2(contactName2);
		setContactTitle2(contactTitle2);
		setContactEmail2(contactEmail2);
		// The flags are stored as given, null included.
		this.assured = assured;
		this.riskAssessed = riskAssessed;
		setComments(comments);
	}

	/**
	 * Maps null to an empty string; every text setter uses it.
	 */
	private static String text(String s) {
		return (s == null) ? "" : s;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = text(vendorName);
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = text(serviceType);
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = text(address);
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = text(city);
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = text(state);
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = text(zip);
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = text(phone);
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = text(fax);
	}

	public String getContactName1() {
		return contactName1;
	}

	public void setContactName1(String contactName1) {
		this.contactName1 = text(contactName1);
	}

	public String getContactTitle1() {
		return contactTitle1;
	}

	public void setContactTitle1(String contactTitle1) {
		this.contactTitle1 = text(contactTitle1);
	}

	public String getContactEmail1() {
		return contactEmail1;
	}

	public void setContactEmail1(String contactEmail1) {
		this.contactEmail1 = text(contactEmail1);
	}

	public String getContactName2() {
		return contactName2;
	}

	public void setContactName2(String contactName2) {
		this.contactName2 = text(contactName2);
	}

	public String getContactTitle2() {
		return contactTitle2;
	}

	public void setContactTitle2(String contactTitle2) {
		this.contactTitle2 = text(contactTitle2);
	}

	public String getContactEmail2() {
		return contactEmail2;
	}

	public void setContactEmail2(String contactEmail2) {
		this.contactEmail2 = text(contactEmail2);
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = text(comments);
	}

	/**
	 * May return null; unboxing the result directly, as in an if test, throws
	 * NullPointerException.
	 */
	public Boolean isAssured() {
		return assured;
	}

	public void setAssured(Boolean assured) {
		this.assured = assured;
	}

	public Boolean isRiskAssessed() {
		return riskAssessed;
	}

	public void setRiskAssessed(Boolean riskAssessed) {
		this.riskAssessed = riskAssessed;
	}

	/**
	 * Ids that match ignoring case are equal, e.g. V7 and v7, whatever the other fields hold.
	 */
	@Override
	public boolean equals(Object vendor2) {
		if (vendor2 == this)
			return true;
		if (!(vendor2 instanceof Vendor))
			return false;
		return uniqueId.compareToIgnoreCase(((Vendor) vendor2).getUniqueId()) == 0;
	}

	/**
	 * Lowercasing gives the same hash code to ids that equals treats as the same.
	 */
	@Override
	public int hashCode() {
		return uniqueId.toLowerCase().hashCode();
	}
}
