/*
 * HBox layout helper whose constructor overloads set preferred width 1920 with padding 10 (no
 * args), 3 (int, value unread) or none with top-centre alignment (String, unread). The double form
 * sets only the width. setContent replaces all children with one node.
 */
package sra.tool.views;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.layout.HBox;

public class ContainerFluid extends HBox {

    public ContainerFluid() {
        this.setPadding(new Insets(10));
        this.setPrefWidth(1920);
    }

    public ContainerFluid(int bypass) {
        this.setPadding(new Insets(3));
        this.setPrefWidth(1920);
    }

    public ContainerFluid(String color) {
        this.setPrefWidth(1920);
        this.setAlignment(Pos.TOP_CENTER);
    }

    public ContainerFluid(double width) {
        this.setPrefWidth(width);
    }

    public void setContent(Node n) {
        this.getChildren().clear();
        this.getChildren().add(n);
    }
}
