/*
 * Binds one XSection element: a title, the list of questions, an optional vulnerability list and a
 * numeric id, with the child elements expected in that order.
 */
package survey;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One section: its title, its questions and, optionally, its vulnerabilities.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xContent",
    "xActionList",
    "xVulnerabilityList"
})
public class XSection {

    @XmlElement(name = "XContent", required = true)
    protected XContent xContent;
    @XmlElement(name = "XActionList", required = true)
    protected XActionList xActionList;
    // Not marked required, so a section without an XVulnerabilityList leaves this field null.
    @XmlElement(name = "XVulnerabilityList")
    protected XVulnerabilityList xVulnerabilityList;
    @XmlAttribute(name = "id", required = true)
    protected BigInteger id;

    public XContent getXContent() {
        return xContent;
    }

    // Unlike XActionList's list getter, this creates nothing and returns null when the element is
    // missing.
    public XActionList getXActionList() {
        return xActionList;
    }

    public XVulnerabilityList getXVulnerabilityList() {
        return xVulnerabilityList;
    }

    public BigInteger getId() {
        return id;
    }

}
