package com.example.summary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "sectionRiskAnalysis",
    "practiceInformation",
    "asset",
    "vendor"
})
@XmlRootElement(name = "XSummaryRiskAnalysis")
public class XSummaryRiskAnalysis {

    // FIELD access means the binding runtime reads and writes these fields directly rather than
    // going through the getters. A field left null by unmarshalling stays null until its getter is
    // first called.
    @XmlElement(name = "SectionRiskAnalysis")
    protected List<XSummaryRiskAnalysis.SectionRiskAnalysis> sectionRiskAnalysis;
    // The four lists are written in propOrder sequence: all SectionRiskAnalysis elements first,
    // then all PracticeInformation, Asset and Vendor. They are grouped by type, not interleaved.
    @XmlElement(name = "PracticeInformation")
    protected List<XSummaryRiskAnalysis.PracticeInformation> practiceInformation;
    // Unlike the nested types, these list elements have no required flag. Zero Asset elements is a
    // valid document and leaves this field null after reading.
    @XmlElement(name = "Asset")
    protected List<XSummaryRiskAnalysis.Asset> asset;
    @XmlElement(name = "Vendor")
    protected List<XSummaryRiskAnalysis.Vendor> vendor;

    /**
     * Gets the value of the sectionRiskAnalysis property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sectionRiskAnalysis property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSectionRiskAnalysis().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XSummaryRiskAnalysis.SectionRiskAnalysis }
     * 
     * 
     */
    public List<XSummaryRiskAnalysis.SectionRiskAnalysis> getSectionRiskAnalysis() {
        // The lazy creation means callers never receive null, even when the document had no such
        // elements. An empty list writes no elements, so null and empty produce the same output.
        if (sectionRiskAnalysis == null) {
            // Created once. Every later call returns this same instance, so adding to the returned
            // list changes what is marshalled.
            sectionRiskAnalysis = new ArrayList<XSummaryRiskAnalysis.SectionRiskAnalysis>();
        }
        // The live list is handed out, not a copy. Clearing or replacing items through it edits
        // this object directly.
        return this.sectionRiskAnalysis;
    }

    /**
     * Gets the value of the practiceInformation property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the practiceInformation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPracticeInformation().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XSummaryRiskAnalysis.PracticeInformation }
     * 
     * 
     */
    public List<XSummaryRiskAnalysis.PracticeInformation> getPracticeInformation() {
        // Same lazy rule as getSectionRiskAnalysis: null becomes an empty list on first call and
        // is never null afterwards.
        if (practiceInformation == null) {
            practiceInformation = new ArrayList<XSummaryRiskAnalysis.PracticeInformation>();
        }
        return this.practiceInformation;
    }

    /**
     * Gets the value of the asset property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the asset property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAsset().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XSummaryRiskAnalysis.Asset }
     * 
     * 
     */
    public List<XSummaryRiskAnalysis.Asset> getAsset() {
        // Same lazy rule. A document with no Asset elements yields an empty list here, not null.
        if (asset == null) {
            asset = new ArrayList<XSummaryRiskAnalysis.Asset>();
        }
        return this.asset;
    }

    /**
     * Gets the value of the vendor property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the vendor property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVendor().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XSummaryRiskAnalysis.Vendor }
     * 
     * 
     */
    public List<XSummaryRiskAnalysis.Vendor> getVendor() {
        // Same lazy rule. The returned list is the stored list, so changes to it are reflected
        // when marshalling.
        if (vendor == null) {
            vendor = new ArrayList<XSummaryRiskAnalysis.Vendor>();
        }
        return this.vendor;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "uniqueId",
        "risk",
        "id",
        "type",
        "assetStatus",
        "ephi",
        "encryption",
        "assignment",
        "location",
        "comments",
        "disposalStatus",
        "disposalDate"
    })
    public static class Asset {

        // Every element of this type is marked required in the derived schema. The binding runtime
        // does not check that by itself, so a null String is accepted by the setter. Enforcement
        // needs a schema set on the marshaller or unmarshaller.
        @XmlElement(required = true)
        protected String uniqueId;
        @XmlElement(required = true)
        protected String risk;
        @XmlElement(required = true)
        protected String id;
        @XmlElement(required = true)
        protected String type;
        @XmlElement(required = true)
        protected String assetStatus;
        // The XML element name is ePHI while the field is ephi and the accessors are
        // getEPHI/setEPHI. Renaming any one of these must keep the name attribute, or the element
        // name in documents changes.
        @XmlElement(name = "ePHI", required = true)
        protected String ephi;
        @XmlElement(required = true)
        protected String encryption;
        @XmlElement(required = true)
        protected String assignment;
        @XmlElement(required = true)
        protected String location;
        @XmlElement(required = true)
        protected String comments;
        @XmlElement(required = true)
        protected String disposalStatus;
        // Mapped as xsd:date, so only the date part is written. A calendar carrying a time or
        // timezone may lose or alter that part on output, so set only year, month and day.
        @XmlElement(required = true)
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar disposalDate;

        /**
         * Gets the value of the uniqueId property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getUniqueId() {
            // May return null when the document lacked the element or it was never set. Required
            // is not enforced on reading either.
            return uniqueId;
        }

        /**
         * Sets the value of the uniqueId property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setUniqueId(String value) {
            this.uniqueId = value;
        }

        /**
         * Gets the value of the risk property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getRisk() {
            return risk;
        }

        /**
         * Sets the value of the risk property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setRisk(String value) {
            this.risk = value;
        }

        /**
         * Gets the value of the id property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getId() {
            return id;
        }

        /**
         * Sets the value of the id property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setId(String value) {
            this.id = value;
        }

        /**
         * Gets the value of the type property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getType() {
            return type;
        }

        /**
         * Sets the value of the type property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setType(String value) {
            this.type = value;
        }

        /**
         * Gets the value of the assetStatus property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getAssetStatus() {
            return assetStatus;
        }

        /**
         * Sets the value of the assetStatus property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setAssetStatus(String value) {
            this.assetStatus = value;
        }

        /**
         * Gets the value of the ephi property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getEPHI() {
            // Accessor names use EPHI while the propOrder entry uses the field name ephi.
            // propOrder must match the field, not the getter.
            return ephi;
        }

        /**
         * Sets the value of the ephi property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setEPHI(String value) {
            this.ephi = value;
        }

        /**
         * Gets the value of the encryption property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getEncryption() {
            return encryption;
        }

        /**
         * Sets the value of the encryption property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setEncryption(String value) {
            this.encryption = value;
        }

        /**
         * Gets the value of the assignment property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getAssignment() {
            return assignment;
        }

        /**
         * Sets the value of the assignment property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setAssignment(String value) {
            this.assignment = value;
        }

        /**
         * Gets the value of the location property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getLocation() {
            return location;
        }

        /**
         * Sets the value of the location property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setLocation(String value) {
            this.location = value;
        }

        /**
         * Gets the value of the comments property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getComments() {
            return comments;
        }

        /**
         * Sets the value of the comments property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setComments(String value) {
            this.comments = value;
        }

        /**
         * Gets the value of the disposalStatus property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getDisposalStatus() {
            return disposalStatus;
        }

        /**
         * Sets the value of the disposalStatus property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setDisposalStatus(String value) {
            this.disposalStatus = value;
        }

        /**
         * Gets the value of the disposalDate property.
         * 
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public XMLGregorianCalendar getDisposalDate() {
            // The live calendar object is returned, not a copy. Mutating it changes the stored
            // date.
            return disposalDate;
        }

        /**
         * Sets the value of the disposalDate property.
         * 
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public void setDisposalDate(XMLGregorianCalendar value) {
            // Stores the reference as given. Later changes to the caller's calendar show up here.
            this.disposalDate = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "uniqueId",
        "practiceName",
        "practiceStreet",
        "practiceCity",
        "practiceState",
        "practiceZip",
        "practicePhone",
        "practiceFax",
        "contactName",
        "contactTitle",
        "contactPhone",
        "contactEmail"
    })
    public static class PracticeInformation {

        // Same required-but-unchecked rule as Asset: all twelve strings can be null in memory. The
        // element order on output follows the propOrder list above.
        @XmlElement(required = true)
        protected String uniqueId;
        @XmlElement(required = true)
        protected String practiceName;
        @XmlElement(required = true)
        protected String practiceStreet;
        @XmlElement(required = true)
        protected String practiceCity;
        @XmlElement(required = true)
        protected String practiceState;
        @XmlElement(required = true)
        protected String practiceZip;
        @XmlElement(required = true)
        protected String practicePhone;
        @XmlElement(required = true)
        protected String practiceFax;
        @XmlElement(required = true)
        protected String contactName;
        @XmlElement(required = true)
        protected String contactTitle;
        @XmlElement(required = true)
        protected String contactPhone;
        @XmlElement(required = true)
        protected String contactEmail;

        /**
         * Gets the value of the uniqueId property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getUniqueId() {
            // Returns null if the element was absent or unset. Nothing here fills in defaults.
            return uniqueId;
        }

        /**
         * Sets the value of the uniqueId property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setUniqueId(String value) {
            this.uniqueId = value;
        }

        /**
         * Gets the value of the practiceName property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPracticeName() {
            return practiceName;
        }

        /**
         * Sets the value of the practiceName property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPracticeName(String value) {
            this.practiceName = value;
        }

        /**
         * Gets the value of the practiceStreet property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPracticeStreet() {
            return practiceStreet;
        }

        /**
         * Sets the value of the practiceStreet property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPracticeStreet(String value) {
            this.practiceStreet = value;
        }

        /**
         * Gets the value of the practiceCity property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPracticeCity() {
            return practiceCity;
        }

        /**
         * Sets the value of the practiceCity property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPracticeCity(String value) {
            this.practiceCity = value;
        }

        /**
         * Gets the value of the practiceState property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPracticeState() {
            return practiceState;
        }

        /**
         * Sets the value of the practiceState property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPracticeState(String value) {
            this.practiceState = value;
        }

        /**
         * Gets the value of the practiceZip property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPracticeZip() {
            return practiceZip;
        }

        /**
         * Sets the value of the practiceZip property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPracticeZip(String value) {
            this.practiceZip = value;
        }

        /**
         * Gets the value of the practicePhone property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPracticePhone() {
            return practicePhone;
        }

        /**
         * Sets the value of the practicePhone property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPracticePhone(String value) {
            this.practicePhone = value;
        }

        /**
         * Gets the value of the practiceFax property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPracticeFax() {
            return practiceFax;
        }

        /**
         * Sets the value of the practiceFax property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPracticeFax(String value) {
            this.practiceFax = value;
        }

        /**
         * Gets the value of the contactName property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getContactName() {
            return contactName;
        }

        /**
         * Sets the value of the contactName property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setContactName(String value) {
            this.contactName = value;
        }

        /**
         * Gets the value of the contactTitle property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getContactTitle() {
            return contactTitle;
        }

        /**
         * Sets the value of the contactTitle property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setContactTitle(String value) {
            this.contactTitle = value;
        }

        /**
         * Gets the value of the contactPhone property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getContactPhone() {
            return contactPhone;
        }

        /**
         * Sets the value of the contactPhone property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setContactPhone(String value) {
            this.contactPhone = value;
        }

        /**
         * Gets the value of the contactEmail property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getContactEmail() {
            return contactEmail;
        }

        /**
         * Sets the value of the contactEmail property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setContactEmail(String value) {
            this.contactEmail = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "numRiskScore",
        "numVulnerabilities",
        "totVulnerabilities",
        "percentRiskScore",
        "totalQuestions",
        "sectionTitle",
        "sectionId",
        "reviewByUser",
        "reviewDate",
        "notes",
        "qaDetail",
        "vulnerability"
    })
    public static class SectionRiskAnalysis {

        // These five are primitive ints, so an absent element leaves 0 and they can never be null.
        // Because they are not nullable, they are always written, even when never set. A section
        // built from scratch therefore outputs numRiskScore 0 and totalQuestions 0.
        protected int numRiskScore;
        // No relationship to getVulnerability().size() is kept. The count is stored as given and
        // is not derived from the list.
        protected int numVulnerabilities;
        // Independent of numVulnerabilities. No check ensures numVulnerabilities stays at or below
        // this value.
        protected int totVulnerabilities;
        // Stored as given, with no range check. Nothing limits it to 0..100 or recomputes it from
        // numRiskScore and totalQuestions.
        protected int percentRiskScore;
        // Not tied to getQADetail().size(). A section may hold 3 QADetail entries while this reads
        // 10.
        protected int totalQuestions;
        // sectionTitle is the only required field in this type. The other Strings here have no
        // required flag, so they may be legitimately absent from the document.
        @XmlElement(required = true)
        protected String sectionTitle;
        protected String sectionId;
        protected String reviewByUser;
        // Held as a plain String, not a date type. No format is parsed or enforced, unlike
        // Asset.disposalDate.
        protected String reviewDate;
        protected String notes;
        // Element name QADetail differs from the field name qaDetail. The propOrder entry uses the
        // field name.
        @XmlElement(name = "QADetail")
        protected List<XSummaryRiskAnalysis.SectionRiskAnalysis.QADetail> qaDetail;
        // Vulnerabilities are written after all QADetail entries, as propOrder lists qaDetail
        // before vulnerability.
        @XmlElement(name = "Vulnerability")
        protected List<XSummaryRiskAnalysis.SectionRiskAnalysis.Vulnerability> vulnerability;

        /**
         * Gets the value of the numRiskScore property.
         * 
         */
        public int getNumRiskScore() {
            // Returns 0 both when unset and when the document held 0. The two cases cannot be told
            // apart.
            return numRiskScore;
        }

        /**
         * Sets the value of the numRiskScore property.
         * 
         */
        public void setNumRiskScore(int value) {
            // Any int is accepted, including negatives. There is no validation.
            this.numRiskScore = value;
        }

        /**
         * Gets the value of the numVulnerabilities property.
         * 
         */
        public int getNumVulnerabilities() {
            return numVulnerabilities;
        }

        /**
         * Sets the value of the numVulnerabilities property.
         * 
         */
        public void setNumVulnerabilities(int value) {
            this.numVulnerabilities = value;
        }

        /**
         * Gets the value of the totVulnerabilities property.
         * 
         */
        public int getTotVulnerabilities() {
            return totVulnerabilities;
        }

        /**
         * Sets the value of the totVulnerabilities property.
         * 
         */
        public void setTotVulnerabilities(int value) {
            this.totVulnerabilities = value;
        }

        /**
         * Gets the value of the percentRiskScore property.
         * 
         */
        public int getPercentRiskScore() {
            // A value read from the document passes through unchanged. No clamping or rounding
            // happens here.
            return percentRiskScore;
        }

        /**
         * Sets the value of the percentRiskScore property.
         * 
         */
        public void setPercentRiskScore(int value) {
            this.percentRiskScore = value;
        }

        /**
         * Gets the value of the totalQuestions property.
         * 
         */
        public int getTotalQuestions() {
            // Not updated when QADetail items are added or removed. Callers must keep it
            // consistent themselves if they need that.
            return totalQuestions;
        }

        /**
         * Sets the value of the totalQuestions property.
         * 
         */
        public void setTotalQuestions(int value) {
            this.totalQuestions = value;
        }

        /**
         * Gets the value of the sectionTitle property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getSectionTitle() {
            return sectionTitle;
        }

        /**
         * Sets the value of the sectionTitle property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setSectionTitle(String value) {
            this.sectionTitle = value;
        }

        /**
         * Gets the value of the sectionId property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getSectionId() {
            return sectionId;
        }

        /**
         * Sets the value of the sectionId property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setSectionId(String value) {
            this.sectionId = value;
        }

        /**
         * Gets the value of the reviewByUser property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getReviewByUser() {
            return reviewByUser;
        }

        /**
         * Sets the value of the reviewByUser property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setReviewByUser(String value) {
            this.reviewByUser = value;
        }

        /**
         * Gets the value of the reviewDate property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getReviewDate() {
            // Free text. Comparing or sorting these values sorts as strings, not as dates.
            return reviewDate;
        }

        /**
         * Sets the value of the reviewDate property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setReviewDate(String value) {
            this.reviewDate = value;
        }

        /**
         * Gets the value of the notes property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getNotes() {
            return notes;
        }

        /**
         * Sets the value of the notes property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setNotes(String value) {
            this.notes = value;
        }

        /**
         * Gets the value of the qaDetail property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the qaDetail property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getQADetail().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link XSummaryRiskAnalysis.SectionRiskAnalysis.QADetail }
         * 
         * 
         */
        public List<XSummaryRiskAnalysis.SectionRiskAnalysis.QADetail> getQADetail() {
            // Same lazy rule: never null after this call, and the same list instance is returned
            // each time.
            if (qaDetail == null) {
                qaDetail = new ArrayList<XSummaryRiskAnalysis.SectionRiskAnalysis.QADetail>();
            }
            return this.qaDetail;
        }

        /**
         * Gets the value of the vulnerability property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the vulnerability property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getVulnerability().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link XSummaryRiskAnalysis.SectionRiskAnalysis.Vulnerability }
         * 
         * 
         */
        public List<XSummaryRiskAnalysis.SectionRiskAnalysis.Vulnerability> getVulnerability() {
            // Same lazy rule. Adding Vulnerability objects here does not change numVulnerabilities
            // or totVulnerabilities.
            if (vulnerability == null) {
                vulnerability = new ArrayList<XSummaryRiskAnalysis.SectionRiskAnalysis.Vulnerability>();
            }
            return this.vulnerability;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "questionText",
            "answerText",
            "compliance",
            "guidance",
            "education",
            "references",
            "userName",
            "auditDate",
            "notes"
        })
        public static class QADetail {

            // All nine fields are marked required for the schema, but nothing here rejects null.
            // Order on output follows propOrder, from questionText through notes.
            @XmlElement(required = true)
            protected String questionText;
            @XmlElement(required = true)
            protected String answerText;
            @XmlElement(required = true)
            protected String compliance;
            @XmlElement(required = true)
            protected String guidance;
            @XmlElement(required = true)
            protected String education;
            @XmlElement(required = true)
            protected String references;
            @XmlElement(required = true)
            protected String userName;
            // A plain String. No date parsing is done, so any text round-trips unchanged.
            @XmlElement(required = true)
            protected String auditDate;
            // This is distinct from SectionRiskAnalysis.notes. Both are written as an element
            // named notes, but at different nesting levels.
            @XmlElement(required = true)
            protected String notes;

            /**
             * Gets the value of the questionText property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getQuestionText() {
                return questionText;
            }

            /**
             * Sets the value of the questionText property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setQuestionText(String value) {
                this.questionText = value;
            }

            /**
             * Gets the value of the answerText property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getAnswerText() {
                return answerText;
            }

            /**
             * Sets the value of the answerText property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setAnswerText(String value) {
                this.answerText = value;
            }

            /**
             * Gets the value of the compliance property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCompliance() {
                return compliance;
            }

            /**
             * Sets the value of the compliance property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCompliance(String value) {
                this.compliance = value;
            }

            /**
             * Gets the value of the guidance property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getGuidance() {
                return guidance;
            }

            /**
             * Sets the value of the guidance property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setGuidance(String value) {
                this.guidance = value;
            }

            /**
             * Gets the value of the education property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getEducation() {
                return education;
            }

            /**
             * Sets the value of the education property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setEducation(String value) {
                this.education = value;
            }

            /**
             * Gets the value of the references property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getReferences() {
                return references;
            }

            /**
             * Sets the value of the references property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setReferences(String value) {
                this.references = value;
            }

            /**
             * Gets the value of the userName property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getUserName() {
                return userName;
            }

            /**
             * Sets the value of the userName property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setUserName(String value) {
                this.userName = value;
            }

            /**
             * Gets the value of the auditDate property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getAuditDate() {
                return auditDate;
            }

            /**
             * Sets the value of the auditDate property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setAuditDate(String value) {
                this.auditDate = value;
            }

            /**
             * Gets the value of the notes property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getNotes() {
                return notes;
            }

            /**
             * Sets the value of the notes property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setNotes(String value) {
                this.notes = value;
            }

        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "id",
            "text",
            "explanation",
            "threat"
        })
        public static class Vulnerability {

            // id, text and explanation are required in the schema. The Threat list is optional and
            // may be empty.
            @XmlElement(required = true)
            protected String id;
            @XmlElement(required = true)
            protected String text;
            @XmlElement(required = true)
            protected String explanation;
            // Element name Threat with a capital T. The list preserves document order when read
            // and is written back in list order.
            @XmlElement(name = "Threat")
            protected List<XSummaryRiskAnalysis.SectionRiskAnalysis.Vulnerability.Threat> threat;

            /**
             * Gets the value of the id property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getId() {
                // Returns null if unset. No uniqueness of id across vulnerabilities is checked.
                return id;
            }

            /**
             * Sets the value of the id property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setId(String value) {
                this.id = value;
            }

            /**
             * Gets the value of the text property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getText() {
                return text;
            }

            /**
             * Sets the value of the text property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setText(String value) {
                this.text = value;
            }

            /**
             * Gets the value of the explanation property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getExplanation() {
                return explanation;
            }

            /**
             * Sets the value of the explanation property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setExplanation(String value) {
                this.explanation = value;
            }

            /**
             * Gets the value of the threat property.
             * 
             * <p>
             * This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a <CODE>set</CODE> method for the threat property.
             * 
             * <p>
             * For example, to add a new item, do as follows:
             * <pre>
             *    getThreat().add(newItem);
             * </pre>
             * 
             * 
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link XSummaryRiskAnalysis.SectionRiskAnalysis.Vulnerability.Threat }
             * 
             * 
             */
            public List<XSummaryRiskAnalysis.SectionRiskAnalysis.Vulnerability.Threat> getThreat() {
                // Same lazy rule: first call creates an empty list, and later calls return that
                // same instance.
                if (threat == null) {
                    threat = new ArrayList<XSummaryRiskAnalysis.SectionRiskAnalysis.Vulnerability.Threat>();
                }
                return this.threat;
            }


            /**
             * <p>Java class for anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "threatText",
                "threatLevel"
            })
            public static class Threat {

                // Both fields are required in the schema but can be null in memory.
                @XmlElement(required = true)
                protected String threatText;
                // threatLevel is a free String, not an enum or a number. Any text is accepted and
                // round-trips unchanged.
                @XmlElement(required = true)
                protected String threatLevel;

                /**
                 * Gets the value of the threatText property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getThreatText() {
                    return threatText;
                }

                /**
                 * Sets the value of the threatText property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setThreatText(String value) {
                    this.threatText = value;
                }

                /**
                 * Gets the value of the threatLevel property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getThreatLevel() {
                    return threatLevel;
                }

                /**
                 * Sets the value of the threatLevel property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setThreatLevel(String value) {
                    this.threatLevel = value;
                }

            }

        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "uniqueId",
        "vendorName",
        "serviceType",
        "address",
        "city",
        "state",
        "zip",
        "phone",
        "fax",
        "contactName1",
        "contactTitle1",
        "contactEmail1",
        "contactName2",
        "contactTitle2",
        "contactEmail2",
        "assured",
        "riskAssessed",
        "comments"
    })
    public static class Vendor {

        // Fifteen required Strings, two primitive booleans and a trailing required comments
        // element. Output order follows propOrder, so the booleans are written between
        // contactEmail2 and comments.
        @XmlElement(required = true)
        protected String uniqueId;
        @XmlElement(required = true)
        protected String vendorName;
        @XmlElement(required = true)
        protected String serviceType;
        @XmlElement(required = true)
        protected String address;
        @XmlElement(required = true)
        protected String city;
        @XmlElement(required = true)
        protected String state;
        @XmlElement(required = true)
        protected String zip;
        @XmlElement(required = true)
        protected String phone;
        @XmlElement(required = true)
        protected String fax;
        @XmlElement(required = true)
        protected String contactName1;
        @XmlElement(required = true)
        protected String contactTitle1;
        @XmlElement(required = true)
        protected String contactEmail1;
        // The second contact is a separate set of fields, not a list. A third contact cannot be
        // stored without changing this type and propOrder.
        @XmlElement(required = true)
        protected String contactName2;
        @XmlElement(required = true)
        protected String contactTitle2;
        @XmlElement(required = true)
        protected String contactEmail2;
        // Primitive boolean: an absent element reads as false, and the field is always written.
        // Unset and explicit false cannot be told apart.
        protected boolean assured;
        // Same as assured: defaults to false and is always present in output.
        protected boolean riskAssessed;
        // Listed last in propOrder, after the two booleans, even though the accessors follow it
        // here.
        @XmlElement(required = true)
        protected String comments;

        /**
         * Gets the value of the uniqueId property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getUniqueId() {
            // Returns null if unset. No uniqueness across vendors is checked.
            return uniqueId;
        }

        /**
         * Sets the value of the uniqueId property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setUniqueId(String value) {
            this.uniqueId = value;
        }

        /**
         * Gets the value of the vendorName property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getVendorName() {
            return vendorName;
        }

        /**
         * Sets the value of the vendorName property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setVendorName(String value) {
            this.vendorName = value;
        }

        /**
         * Gets the value of the serviceType property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getServiceType() {
            return serviceType;
        }

        /**
         * Sets the value of the serviceType property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setServiceType(String value) {
            this.serviceType = value;
        }

        /**
         * Gets the value of the address property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getAddress() {
            return address;
        }

        /**
         * Sets the value of the address property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setAddress(String value) {
            this.address = value;
        }

        /**
         * Gets the value of the city property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCity() {
            return city;
        }

        /**
         * Sets the value of the city property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCity(String value) {
            this.city = value;
        }

        /**
         * Gets the value of the state property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getState() {
            return state;
        }

        /**
         * Sets the value of the state property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setState(String value) {
            this.state = value;
        }

        /**
         * Gets the value of the zip property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getZip() {
            return zip;
        }

        /**
         * Sets the value of the zip property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setZip(String value) {
            this.zip = value;
        }

        /**
         * Gets the value of the phone property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPhone() {
            return phone;
        }

        /**
         * Sets the value of the phone property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPhone(String value) {
            this.phone = value;
        }

        /**
         * Gets the value of the fax property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getFax() {
            return fax;
        }

        /**
         * Sets the value of the fax property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setFax(String value) {
            this.fax = value;
        }

        /**
         * Gets the value of the contactName1 property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getContactName1() {
            return contactName1;
        }

        /**
         * Sets the value of the contactName1 property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setContactName1(String value) {
            this.contactName1 = value;
        }

        /**
         * Gets the value of the contactTitle1 property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getContactTitle1() {
            return contactTitle1;
        }

        /**
         * Sets the value of the contactTitle1 property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setContactTitle1(String value) {
            this.contactTitle1 = value;
        }

        /**
         * Gets the value of the contactEmail1 property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getContactEmail1() {
            return contactEmail1;
        }

        /**
         * Sets the value of the contactEmail1 property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setContactEmail1(String value) {
            this.contactEmail1 = value;
        }

        /**
         * Gets the value of the contactName2 property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getContactName2() {
            return contactName2;
        }

        /**
         * Sets the value of the contactName2 property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setContactName2(String value) {
            this.contactName2 = value;
        }

        /**
         * Gets the value of the contactTitle2 property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getContactTitle2() {
            return contactTitle2;
        }

        /**
         * Sets the value of the contactTitle2 property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setContactTitle2(String value) {
            this.contactTitle2 = value;
        }

        /**
         * Gets the value of the contactEmail2 property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getContactEmail2() {
            return contactEmail2;
        }

        /**
         * Sets the value of the contactEmail2 property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setContactEmail2(String value) {
            this.contactEmail2 = value;
        }

        /**
         * Gets the value of the assured property.
         * 
         */
        public boolean isAssured() {
            // Returns false when never set or when the document omitted the element.
            return assured;
        }

        /**
         * Sets the value of the assured property.
         * 
         */
        public void setAssured(boolean value) {
            this.assured = value;
        }

        /**
         * Gets the value of the riskAssessed property.
         * 
         */
        public boolean isRiskAssessed() {
            // Returns false when never set or absent. There is no separate unknown state.
            return riskAssessed;
        }

        /**
         * Sets the value of the riskAssessed property.
         * 
         */
        public void setRiskAssessed(boolean value) {
            this.riskAssessed = value;
        }

        /**
         * Gets the value of the comments property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getComments() {
            return comments;
        }

        /**
         * Sets the value of the comments property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setComments(String value) {
            this.comments = value;
        }

    }

}
