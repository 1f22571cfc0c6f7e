package com.example.remediation;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "section"
})
@XmlRootElement(name = "XRemediationReport")
public class XRemediationReport {

    // The element name is capitalised here. Without it the field name "section" would be used, and
    // existing documents would no longer match.
    @XmlElement(name = "Section")
    protected List<XRemediationReport.Section> section;

    // There is no setter. Callers add to the live list this returns, and JAXB fills the same field
    // when unmarshalling. The list is created on first call, so a report never read or filled
    // keeps a null field and writes no Section elements.
    public List<XRemediationReport.Section> getSection() {
        if (section == null) {
            section = new ArrayList<>();
        }
        return this.section;
    }

    // Each Section is written in the order sectionNumber, sectionDescription, then every
    // Remediation.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "sectionNumber",
        "sectionDescription",
        "remediation"
    })
    public static class Section {

        // required=true only shapes a generated schema and is not checked when marshalling. A null
        // value is simply left out unless a validating schema is set.
        @XmlElement(required = true)
        protected String sectionNumber;
        @XmlElement(required = true)
        protected String sectionDescription;
        // Without this name the elements would be "remediation", and files using "Remediation"
        // would be read with an empty list.
        @XmlElement(name = "Remediation")
        protected List<XRemediationReport.Section.Remediation> remediation;

        /**
         * Gets the value of the sectionNumber property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getSectionNumber() {
            return sectionNumber;
        }

        /**
         * Sets the value of the sectionNumber property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setSectionNumber(String value) {
            this.sectionNumber = value;
        }

        /**
         * Gets the value of the sectionDescription property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getSectionDescription() {
            return sectionDescription;
        }

        /**
         * Sets the value of the sectionDescription property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setSectionDescription(String value) {
            this.sectionDescription = value;
        }

        /**
         * Gets the value of the remediation property.
         */
        public List<XRemediationReport.Section.Remediation> getRemediation() {
            // The list is created on first access, so callers never get null, even when the source
            // XML had no Remediation elements.
            if (remediation == null) {
                remediation = new ArrayList<>();
            }
            return this.remediation;
        }

        // The order here is the order the elements appear in the output. Inserting a new field
        // means adding it to this list at the position it should be written.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "id",
            "remediationAction",
            "owner",
            "dueDate",
            "dateCompleted",
            "isEmpty",
            "documents",
            "questionNumber",
            "questionText",
            "answerText",
            "educationText",
            "referenceText",
            "qaDetail"
        })
        public static class Remediation {

            @XmlElement(required = true)
            protected String id;
            @XmlElement(required = true)
            protected String remediationAction;
            @XmlElement(required = true)
            protected String owner;
            @XmlElement(required = true)
            protected String dueDate;
            @XmlElement(required = true)
            protected String dateCompleted;
            // This is a primitive with no @XmlElement. It is always written, as "false" when never
            // set, and binds to an element named "isEmpty".
            protected boolean isEmpty;
            // There is no @XmlElement name, so each entry binds to an element named "documents" in
            // lower case. The section package's "Documents" differs from this one.
            protected List<XRemediationReport.Section.Remediation.Documents> documents;
            @XmlElement(required = true)
            protected String questionNumber;
            @XmlElement(required = true)
            protected String questionText;
            @XmlElement(required = true)
            protected String answerText;
            @XmlElement(required = true)
            protected String educationText;
            @XmlElement(required = true)
            protected String referenceText;
            // An explicit name keeps the element spelled "QADetail" rather than the field name
            // "qaDetail".
            @XmlElement(name = "QADetail")
            protected List<XRemediationReport.Section.Remediation.QADetail> qaDetail;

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
             * Gets the value of the remediationAction property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getRemediationAction() {
                return remediationAction;
            }

            /**
             * Sets the value of the remediationAction property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setRemediationAction(String value) {
                this.remediationAction = value;
            }

            /**
             * Gets the value of the owner property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getOwner() {
                return owner;
            }

            /**
             * Sets the value of the owner property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setOwner(String value) {
                this.owner = value;
            }

            /**
             * Gets the value of the dueDate property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getDueDate() {
                return dueDate;
            }

            /**
             * Sets the value of the dueDate property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setDueDate(String value) {
                this.dueDate = value;
            }

            /**
             * Gets the value of the dateCompleted property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getDateCompleted() {
                return dateCompleted;
            }

            /**
             * Sets the value of the dateCompleted property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setDateCompleted(String value) {
                this.dateCompleted = value;
            }

            /**
             * Gets the value of the isEmpty property.
             * 
             */
            public boolean isIsEmpty() {
                // JavaBeans naming for a boolean "isEmpty" produces isIsEmpty. Field binding means
                // this name has no effect on the XML.
                return isEmpty;
            }

            /**
             * Sets the value of the isEmpty property.
             * 
             */
            public void setIsEmpty(boolean value) {
                this.isEmpty = value;
            }

            /**
             * Gets the value of the documents property.
             */
            public List<XRemediationReport.Section.Remediation.Documents> getDocuments() {
                // This getter is created lazily, like the other list getters. An empty list writes
                // no documents elements at all.
                if (documents == null) {
                    documents = new ArrayList<>();
                }
                return this.documents;
            }

            /**
             * Gets the value of the questionNumber property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getQuestionNumber() {
                return questionNumber;
            }

            /**
             * Sets the value of the questionNumber property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setQuestionNumber(String value) {
                this.questionNumber = value;
            }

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
             * Gets the value of the educationText property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getEducationText() {
                return educationText;
            }

            /**
             * Sets the value of the educationText property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setEducationText(String value) {
                this.educationText = value;
            }

            /**
             * Gets the value of the referenceText property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getReferenceText() {
                return referenceText;
            }

            /**
             * Sets the value of the referenceText property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setReferenceText(String value) {
                this.referenceText = value;
            }

            /**
             * Gets the value of the qaDetail property.
             */
            public List<XRemediationReport.Section.Remediation.QADetail> getQADetail() {
                // This getter is created lazily, like the others. An absent QADetail in the input
                // leaves the list empty, not null.
                if (qaDetail == null) {
                    qaDetail = new ArrayList<>();
                }
                return this.qaDetail;
            }

            // This is an anonymous local type. Its three strings are written as documentName,
            // addedBy, then dateAdded.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "documentName",
                "addedBy",
                "dateAdded"
            })
            public static class Documents {

                @XmlElement(required = true)
                protected String documentName;
                @XmlElement(required = true)
                protected String addedBy;
                @XmlElement(required = true)
                protected String dateAdded;

                /**
                 * Gets the value of the documentName property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getDocumentName() {
                    return documentName;
                }

                /**
                 * Sets the value of the documentName property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setDocumentName(String value) {
                    this.documentName = value;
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

            // Each entry carries nine string elements written in this fixed order. All are marked
            // required for schema purposes only.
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

    }

}
