/*
 * Wraps a single label in a container; the two-argument form picks a style class from the color
 * string, where "#c94747" gives danger, "gray" gives neutral and any other value gives accept.
 */
package sra.tool.views;

import javafx.scene.Node;
import javafx.scene.control.Label;

public class TextHeader extends ContainerFluid {

    public TextHeader(String text) {
        super.setContent(new Label(text));
    }
    public TextHeader(String text, String color){
        super.setContent(generateContent(text, color));
    }
    private Node generateContent(String s, String color){
        Label l = new Label(s);
        // The comparison is exact and case-sensitive, and a null color throws here.
        if(color.equals("#c94747"))
            l.getStyleClass().addAll("font-danger");
        else if(color.equals("gray"))
            l.getStyleClass().addAll("font-neutral");
        else
            l.getStyleClass().addAll("font-accept");
        return l;
    }
}
