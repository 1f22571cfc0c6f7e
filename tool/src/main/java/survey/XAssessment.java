package survey;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root of survey.xml: the content version and the sections in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xSection"
})
@XmlRootElement(name = "XAssessment")
public class XAssessment {

    // The sections keep document order, and section ids are attributes of their own.
    @XmlElement(name = "XSection", required = true)
    protected List<XSection> xSection;
    // BigDecimal equality counts scale: "3.7" and "3.70" are not equal, so compare with compareTo
    // when the written form may vary.
    @XmlAttribute(name = "version")
    protected BigDecimal version;

    /**
     * The live list, created on first call.
     */
    public List<XSection> getXSection() {
        if (xSection == null) {
            xSection = new ArrayList<>();
        }
        return this.xSection;
    }

    /**
     * Gets the value of the version property; null when the attribute is absent.
     */
    public BigDecimal getVersion() {
        return version;
    }

}
