/*
 * Holds one practice's address, phone and contact details under a string identifier, and bases
 * object identity on that identifier alone. Two instances are equal when their identifiers match
 * ignoring case, so list removal and lookup treat an edited copy with the same identifier as the
 * same record. Every other field is a plain mutable string, left null when only the identifier
 * constructor is used.
 */
package sra.tool.models;

import java.io.Serializable;

public class PracticeInformation implements Serializable{
  /**
   * Sole input to equals and hashCode; it must be non-null before either is called, because both
   * dereference it directly. Changing it while the object sits in a hashed collection would leave
   * the object filed under its old hash.
   */
  private String uniqueId;
  private String practiceName;
  private String practiceStreet;
  private String practiceCity;
  private String practiceState;
  private String practiceZip;
  private String practicePhone;
  private String practiceFax;
  private String contactName;
  private String contactTitle;
  private String contactPhone;
  private String contactEmail;
  
  /**
   * Sets only the identifier and leaves every detail field null, which is still enough for
   * equality-based removal or lookup.
   */
  public PracticeInformation(String practiceInformationUniqueId) {
    this.uniqueId = practiceInformationUniqueId;
  }
  
  public PracticeInformation(String practiceInformationUniqueId, String practiceName,
      String practiceStreet, String practiceCity, String practiceState, String practiceZip,
      String practicePhone, String practiceFax, String contactName, String contactTitle,
      String contactPhone, String contactEmail) {
    this.uniqueId = practiceInformationUniqueId;
    this.practiceName = practiceName;
    this.practiceStreet = practiceStreet;
    this.practiceCity = practiceCity;
    this.practiceState = practiceState;
    this.practiceZip = practiceZip;
    this.practicePhone = practicePhone;
    this.practiceFax = practiceFax;
    this.contactName = contactName;
    this.contactTitle = contactTitle;
    this.contactPhone = contactPhone;
    this.contactEmail = contactEmail;
  }
  
  public String getPracticeFax() {
    return practiceFax;
  }
  public void setPracticeFax(String practiceFax) {
    this.practiceFax = practiceFax;
  }
  public String getContactName() {
    return contactName;
  }
  public void setContactName(String contactName) {
    this.contactName = contactName;
  }
  public String getContactTitle() {
    return contactTitle;
  }
  public void setContactTitle(String contactTitle) {
    this.contactTitle = contactTitle;
  }
  public String getContactPhone() {
    return contactPhone;
  }
  public void setContactPhone(String contactPhone) {
    this.contactPhone = contactPhone;
  }
  public String getContactEmail() {
    return contactEmail;
  }
  public void setContactEmail(String contactEmail) {
    this.contactEmail = contactEmail;
  }
  
  public String getUniqueId() {
    return uniqueId;
  }
  public void setUniqueId(String practiceInformationUniqueId) {
    this.uniqueId = practiceInformationUniqueId;
  }
  public String getPracticeName() {
    return practiceName;
  }
  public void setPracticeName(String practiceName) {
    this.practiceName = practiceName;
  }
  public String getPracticeStreet() {
    return practiceStreet;
  }
  public void setPracticeStreet(String practiceStreet) {
    this.practiceStreet = practiceStreet;
  }
  public String getPracticeCity() {
    return practiceCity;
  }
  public void setPracticeCity(String practiceCity) {
    this.practiceCity = practiceCity;
  }
  public String getPracticeState() {
    return practiceState;
  }
  public void setPracticeState(String practiceState) {
    this.practiceState = practiceState;
  }
  public String getPracticeZip() {
    return practiceZip;
  }
  public void setPracticeZip(String practiceZip) {
    this.practiceZip = practiceZip;
  }
  public String getPracticePhone() {
    return practicePhone;
  }
  public void setPracticePhone(String practicePhone) {
    this.practicePhone = practicePhone;
  }
  
  @Override
  public boolean equals(Object practice2) {
    // Order of checks matters: null and same-reference are settled before the cast, and the type
    // test guards the cast below.
    if (practice2 == null)
      return false;
    if (practice2 == this)
      return true;
    if (!(practice2 instanceof PracticeInformation))
      return false;
    // Case-insensitive, so "a1" and "A1" count as equal; compareToIgnoreCase throws
    // NullPointerException if either identifier is null.
    return (this.uniqueId.compareToIgnoreCase(((PracticeInformation)practice2).getUniqueId()) == 0);
  }
  
  @Override
  public int hashCode() {
    // Starts from 17 and folds in the identifier's hash once, giving 17 * 31 + hash = 527 + hash,
    // with normal int wraparound.
    int result = 17;
    result = 31 * result + uniqueId.hashCode();
    return result;    
  }
}
