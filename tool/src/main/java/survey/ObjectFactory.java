/*
 * Gives JAXB one no-argument factory method per element class of the survey content, from the root
 * XAssessment down to XThreat; each returns a new, empty object that unmarshalling then fills.
 */
package survey;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Lets a JAXBContext for this package find the root type and the types below it.
 */
@XmlRegistry
public class ObjectFactory {

    public XAssessment createXAssessment() {
        return new XAssessment();
    }

    public XSection createXSection() {
        return new XSection();
    }

    public XContent createXContent() {
        return new XContent();
    }

    public XActionList createXActionList() {
        return new XActionList();
    }

    public XAction createXAction() {
        return new XAction();
    }

    public XExplanation createXExplanation() {
        return new XExplanation();
    }

    public XAnswerList createXAnswerList() {
        return new XAnswerList();
    }

    public XAnswer createXAnswer() {
        return new XAnswer();
    }

    public XVulnerabilityList createXVulnerabilityList() {
        return new XVulnerabilityList();
    }

    public XVulnerability createXVulnerability() {
        return new XVulnerability();
    }

    public XThreat createXThreat() {
        return new XThreat();
    }

}
