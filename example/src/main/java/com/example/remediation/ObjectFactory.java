/*
 * Supplies JAXB with one factory method per class of the XRemediationReport tree, from the root
 * through Section and Remediation down to Documents and QADetail; each returns a new, empty
 * instance.
 */
package com.example.remediation;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public XRemediationReport createXRemediationReport() {
        return new XRemediationReport();
    }

    public XRemediationReport.Section createXRemediationReportSection() {
        return new XRemediationReport.Section();
    }

    /**
     * A new Remediation has isEmpty false, and its lists stay null until their getters create
     * them.
     */
    public XRemediationReport.Section.Remediation createXRemediationReportSectionRemediation() {
        return new XRemediationReport.Section.Remediation();
    }

    public XRemediationReport.Section.Remediation.Documents createXRemediationReportSectionRemediationDocuments() {
        return new XRemediationReport.Section.Remediation.Documents();
    }

    public XRemediationReport.Section.Remediation.QADetail createXRemediationReportSectionRemediationQADetail() {
        return new XRemediationReport.Section.Remediation.QADetail();
    }

}
