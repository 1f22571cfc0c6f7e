/*
 * Binds one XThreat element: its text content and an optional numeric id attribute.
 */
package survey;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Text of one threat of a vulnerability.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "value"
})
public class XThreat {

    @XmlValue
    protected String value;
    // Optional, so getId returns null when the attribute is absent.
    @XmlAttribute(name = "id")
    protected BigInteger id;

    public String getValue() {
        return value;
    }

    public BigInteger getId() {
        return id;
    }

}
