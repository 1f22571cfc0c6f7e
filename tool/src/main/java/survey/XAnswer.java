package survey;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * One answer. The consequence is the id of the question that follows it (absent: the next
 * question in the section), the score is 0 for a compliant answer and above 0 for an area for
 * review, and the guidance is the education text shown for it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "value"
})
public class XAnswer {

    // The element text is the answer shown as a choice, for example "Yes." or "No.".
    @XmlValue
    protected String value;
    // All three attributes are optional, so each getter may return null.
    @XmlAttribute(name = "consequence")
    protected BigInteger consequence;
    // The score is a BigInteger, so test it with signum or compareTo rather than ==.
    @XmlAttribute(name = "score")
    protected BigInteger score;
    @XmlAttribute(name = "guidance")
    protected String guidance;

    public String getValue() {
        return value;
    }

    public BigInteger getConsequence() {
        return consequence;
    }

    public BigInteger getScore() {
        return score;
    }

    public String getGuidance() {
        return guidance;
    }

}
