package survey;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The answers of a question; their order is the order of the choices on screen.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xAnswer"
})
public class XAnswerList {

    @XmlElement(name = "XAnswer", required = true)
    protected List<XAnswer> xAnswer;

    // Returns the live list, empty when no XAnswer was read; changes to it change this object.
    public List<XAnswer> getXAnswer() {
        if (xAnswer == null) {
            xAnswer = new ArrayList<>();
        }
        return this.xAnswer;
    }

}
