/*
 * Supplies JAXB with a factory method for each class of the XSectionSummaryRiskAnalysis tree, the
 * root and its three nested entry types, each returned new and empty.
 */
package com.example.section;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    /**
     * Both percentages start at 0, and the lists stay null until their getters run.
     */
    public XSectionSummaryRiskAnalysis createXSectionSummaryRiskAnalysis() {
        return new XSectionSummaryRiskAnalysis();
    }

    public XSectionSummaryRiskAnalysis.SuccessQADetail createXSectionSummaryRiskAnalysisSuccessQADetail() {
        return new XSectionSummaryRiskAnalysis.SuccessQADetail();
    }

    public XSectionSummaryRiskAnalysis.ReviewQADetail createXSectionSummaryRiskAnalysisReviewQADetail() {
        return new XSectionSummaryRiskAnalysis.ReviewQADetail();
    }

    public XSectionSummaryRiskAnalysis.Documents createXSectionSummaryRiskAnalysisDocuments() {
        return new XSectionSummaryRiskAnalysis.Documents();
    }

}
