package survey;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The questions of a section in document order; the first one starts the section.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xAction"
})
public class XActionList {

    @XmlElement(name = "XAction", required = true)
    protected List<XAction> xAction;

    // Returns the live list, empty when no XAction was read; changes to it change this object.
    public List<XAction> getXAction() {
        if (xAction == null) {
            xAction = new ArrayList<>();
        }
        return this.xAction;
    }

}
