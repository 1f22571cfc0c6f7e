/*
 * Binds an XExplanation element whose text body is the reference string and whose two optional
 * attributes are kept as plain strings.
 */
package survey;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * References of a question, in the form "HIPAA: ... NIST CSF: ... HPH CPG: ... HICP: ...".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "value"
})
public class XExplanation {

    // @XmlValue maps the element's character content to this field.
    @XmlValue
    protected String value;
    // Null when the attribute is absent; no value is checked or converted.
    @XmlAttribute(name = "standardComplianceStatus")
    protected String standardComplianceStatus;
    @XmlAttribute(name = "standardNumber")
    protected String standardNumber;

    public String getValue() {
        return value;
    }

    public String getStandardComplianceStatus() {
        return standardComplianceStatus;
    }

    public String getStandardNumber() {
        return standardNumber;
    }

}
