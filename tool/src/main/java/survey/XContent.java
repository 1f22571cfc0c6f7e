package survey;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Text of a section title, a question or a vulnerability.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "value"
})
public class XContent {

    @XmlValue
    protected String value;

    // Returns the text as read; nothing is trimmed or checked here.
    public String getValue() {
        return value;
    }

}
