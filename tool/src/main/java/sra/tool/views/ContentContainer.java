/*
 * Abstract VBox base that enforces a 950 by 600 minimum and grows vertically inside a VBox parent.
 */
package sra.tool.views;

import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

public abstract class ContentContainer extends VBox {
    public ContentContainer() {
        this.setMinHeight(600);
        this.setMinWidth(950);
        VBox.setVgrow(this, Priority.ALWAYS);
    }
}
