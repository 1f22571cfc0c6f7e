/*
 * Binds one XAction element: three child elements expected in the order XContent, XExplanation,
 * XAnswerList, plus a numeric id attribute. The getters return the bound objects as they are and
 * create nothing.
 */
package survey;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One question: its text, its references and its answers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xContent",
    "xExplanation",
    "xAnswerList"
})
public class XAction {

    @XmlElement(name = "XContent", required = true)
    protected XContent xContent;
    @XmlElement(name = "XExplanation", required = true)
    protected XExplanation xExplanation;
    @XmlElement(name = "XAnswerList", required = true)
    protected XAnswerList xAnswerList;
    // The value that an XAnswer consequence names when it jumps to this question.
    @XmlAttribute(name = "id", required = true)
    protected BigInteger id;

    // Null when the element is missing, since JAXB does not enforce required unless a schema is
    // set for validation.
    public XContent getXContent() {
        return xContent;
    }

    public XExplanation getXExplanation() {
        return xExplanation;
    }

    public XAnswerList getXAnswerList() {
        return xAnswerList;
    }

    public BigInteger getId() {
        return id;
    }

}
