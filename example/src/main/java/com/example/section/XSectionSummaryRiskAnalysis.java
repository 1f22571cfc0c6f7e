package com.example.section;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding is by field, and propOrder must name all eleven bound fields. Adding a field without
 * listing it here makes context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "sectionTitle",
    "sectionId",
    "comments",
    "percentSuccess",
    "percentReview",
    "reviewByUser",
    "reviewDate",
    "notes",
    "successQADetail",
    "reviewQADetail",
    "documents"
})
@XmlRootElement(name = "XSectionSummaryRiskAnalysis")
public class XSectionSummaryRiskAnalysis {

    // Only sectionTitle is marked required. The other scalar strings are optional and are left out
    // of the output when null.
    @XmlElement(required = true)
    protected String sectionTitle;
    protected String sectionId;
    protected String comments;
    // The percent fields are primitives, so they are always written, as 0 when never set. A value
    // of 0 cannot be told apart from an absent element. No range is enforced, so any int is
    // accepted.
    protected int percentSuccess;
    protected int percentReview;
    protected String reviewByUser;
    protected String reviewDate;
    protected String notes;
    // The element names are capitalised explicitly. Removing these would change the XML names to
    // the lower-case field names.
    @XmlElement(name = "SuccessQADetail")
    protected List<XSectionSummaryRiskAnalysis.SuccessQADetail> successQADetail;
    @XmlElement(name = "ReviewQADetail")
    protected List<XSectionSummaryRiskAnalysis.ReviewQADetail> reviewQADetail;
    @XmlElement(name = "Documents")
    protected List<XSectionSummaryRiskAnalysis.Documents> documents;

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
     * Gets the value of the percentSuccess property.
     * 
     */
    public int getPercentSuccess() {
        return percentSuccess;
    }

    /**
     * Sets the value of the percentSuccess property.
     * 
     */
    public void setPercentSuccess(int value) {
        this.percentSuccess = value;
    }

    /**
     * Gets the value of the percentReview property.
     * 
     */
    public int getPercentReview() {
        return percentReview;
    }

    /**
     * Sets the value of the percentReview property.
     * 
     */
    public void setPercentReview(int value) {
        this.percentReview = value;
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

    // There is no setter. Callers add to the live list returned here, which is created on first
    // use, so an empty list writes no SuccessQADetail elements.
    public List<SuccessQADetail> getSuccessQADetail() {
        if (successQADetail == null) {
            successQADetail = new ArrayList<>();
        }
        return this.successQADetail;
    }

    // This list is created lazily and behaves the same way as the success list, but for
    // ReviewQADetail entries.
    public List<ReviewQADetail> getReviewQADetail() {
        if (reviewQADetail == null) {
            reviewQADetail = new ArrayList<>();
        }
        return this.reviewQADetail;
    }

    // This list is created lazily, and each entry is written as an element named "Documents".
    public List<Documents> getDocuments() {
        if (documents == null) {
            documents = new ArrayList<>();
        }
        return this.documents;
    }

    // This holds the same data as the remediation package's Documents, but the first element is
    // named "name" rather than "documentName".
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "name",
        "addedBy",
        "dateAdded"
    })
    public static class Documents {

        @XmlElement(required = true)
        protected String name;
        @XmlElement(required = true)
        protected String addedBy;
        @XmlElement(required = true)
        protected String dateAdded;

        /**
         * Gets the value of the name property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getName() {
            return name;
        }

        /**
         * Sets the value of the name property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setName(String value) {
            this.name = value;
        }

        /**
         * Gets the value of the addedBy property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getAddedBy() {
            return addedBy;
        }

        /**
         * Sets the value of the addedBy property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setAddedBy(String value) {
            this.addedBy = value;
        }

        /**
         * Gets the value of the dateAdded property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getDateAdded() {
            return dateAdded;
        }

        /**
         * Sets the value of the dateAdded property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setDateAdded(String value) {
            this.dateAdded = value;
        }

    }

    // ReviewQADetail and SuccessQADetail have identical fields and order. They differ only in the
    // element name they are stored under.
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
    public static class ReviewQADetail {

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
        @XmlElement(required = true)
        protected String auditDate;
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

    // Any change made to this field list must also be made to ReviewQADetail if the two are meant
    // to stay alike.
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
    public static class SuccessQADetail {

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
        @XmlElement(required = true)
        protected String auditDate;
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

}
