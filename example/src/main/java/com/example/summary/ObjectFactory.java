package com.example.summary;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.example.summary package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.example.summary
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link XSummaryRiskAnalysis }
     * 
     */
    public XSummaryRiskAnalysis createXSummaryRiskAnalysis() {
        // Plain constructor call. The binding runtime can build instances without this factory, so
        // the returned object carries no extra setup.
        return new XSummaryRiskAnalysis();
    }

    /**
     * Create an instance of {@link XSummaryRiskAnalysis.SectionRiskAnalysis }
     * 
     */
    public XSummaryRiskAnalysis.SectionRiskAnalysis createXSummaryRiskAnalysisSectionRiskAnalysis() {
        // Returns a nested static class, so no enclosing XSummaryRiskAnalysis instance is needed
        // or attached. The caller must add it to getSectionRiskAnalysis() for it to be written
        // out.
        return new XSummaryRiskAnalysis.SectionRiskAnalysis();
    }

    /**
     * Create an instance of {@link XSummaryRiskAnalysis.SectionRiskAnalysis.Vulnerability }
     * 
     */
    public XSummaryRiskAnalysis.SectionRiskAnalysis.Vulnerability createXSummaryRiskAnalysisSectionRiskAnalysisVulnerability() {
        // Only creates the object. It is marshalled only after being added to a
        // SectionRiskAnalysis through getVulnerability().
        return new XSummaryRiskAnalysis.SectionRiskAnalysis.Vulnerability();
    }

    /**
     * Create an instance of {@link XSummaryRiskAnalysis.PracticeInformation }
     * 
     */
    public XSummaryRiskAnalysis.PracticeInformation createXSummaryRiskAnalysisPracticeInformation() {
        return new XSummaryRiskAnalysis.PracticeInformation();
    }

    /**
     * Create an instance of {@link XSummaryRiskAnalysis.Asset }
     * 
     */
    public XSummaryRiskAnalysis.Asset createXSummaryRiskAnalysisAsset() {
        return new XSummaryRiskAnalysis.Asset();
    }

    /**
     * Create an instance of {@link XSummaryRiskAnalysis.Vendor }
     * 
     */
    public XSummaryRiskAnalysis.Vendor createXSummaryRiskAnalysisVendor() {
        return new XSummaryRiskAnalysis.Vendor();
    }

    /**
     * Create an instance of {@link XSummaryRiskAnalysis.SectionRiskAnalysis.QADetail }
     * 
     */
    public XSummaryRiskAnalysis.SectionRiskAnalysis.QADetail createXSummaryRiskAnalysisSectionRiskAnalysisQADetail() {
        // Same rule: a QADetail appears in output only once added to a section's getQADetail()
        // list.
        return new XSummaryRiskAnalysis.SectionRiskAnalysis.QADetail();
    }

    /**
     * Create an instance of {@link XSummaryRiskAnalysis.SectionRiskAnalysis.Vulnerability.Threat }
     * 
     */
    public XSummaryRiskAnalysis.SectionRiskAnalysis.Vulnerability.Threat createXSummaryRiskAnalysisSectionRiskAnalysisVulnerabilityThreat() {
        // A Threat is written only as a child of the Vulnerability whose getThreat() list holds
        // it.
        return new XSummaryRiskAnalysis.SectionRiskAnalysis.Vulnerability.Threat();
    }

}
