/*
 * Builds a TextFlow from nodes in list order. Each node gets the style classes mapped to it (none
 * if the node has no entry), and every Text node is also given "font" once.
 */
package sra.tool.views;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javafx.scene.Node;
import javafx.scene.text.Text;
import javafx.scene.text.TextFlow;

/**
 * Support class for creating rich text objects
 */
public class RichText {

  public static Node generate(ArrayList<Node> nodes, HashMap<Node, List<String>> args) {

    TextFlow t = new TextFlow();
    for(Node n : nodes) {
      if(args.get(n) != null) {
        for(String s : args.get(n)) {
          n.getStyleClass().add(s);
        }
      }
      // The contains check keeps "font" from being added twice when it is already present or
      // arrived through args.
      if(n instanceof Text && !n.getStyleClass().contains("font")) {
        n.getStyleClass().add("font");
      }
      t.getChildren().add(n);
    }

    return t;
  }

}
