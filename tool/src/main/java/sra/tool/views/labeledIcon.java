/*
 * Icon-and-text row built on the base class. Each constructor except the no-argument one stores
 * the text and an icon resource path, styles the label, and loads both through `updateLabel`. Some
 * constructors can also swap the two children so the text comes before the icon, resize the icon,
 * or set the label color. The no-argument form keeps the base class's placeholder icon and
 * "Assets" text and leaves both fields null.
 */
package sra.tool.views;

import java.util.ArrayList;

import javafx.scene.Node;
import javafx.scene.image.Image;

public class labeledIcon extends labeledIconBase {

	public String labelText;
	public String iconPath;
	
	public labeledIcon() {
		super();
	}
	
	public labeledIcon(String labelText, String iconPath) {
		super();
		this.labelText = labelText;
		this.iconPath = iconPath;
		label.setStyle("-fx-text-fill:white;-fx-font-size:16px;");
		getStyleClass().add("labeled-icon");
		updateLabel();
	}
	
	public labeledIcon(String labelText, String iconPath, boolean flipped) {
		super();
		this.labelText = labelText;
		this.iconPath = iconPath;
		label.setStyle("-fx-text-fill:white;-fx-font-size:14px;");
		getStyleClass().add("labeled-icon");
		updateLabel();
		if(flipped) {
			ArrayList<Node> listOfNodes = new ArrayList<>();
			// The children are copied out before `clear()`, then re-added as index 1 and then 0.
			// This relies on the base class adding exactly two children, the image first and the
			// label second, and turns icon-then-text into text-then-icon.
			getChildren().forEach(n->listOfNodes.add(n));
			getChildren().clear();
			getChildren().add(listOfNodes.get(1));
			getChildren().add(listOfNodes.get(0));
		}
	}
	
	public labeledIcon(String labelText, String iconPath, boolean flipped, double size) {
		super();
		this.labelText = labelText;
		this.iconPath = iconPath;
		label.setStyle("-fx-text-fill:white;-fx-font-size:14px;");
		getStyleClass().add("labeled-icon");
		updateLabel();
		if(flipped) {
			ArrayList<Node> listOfNodes = new ArrayList<>();
			getChildren().forEach(n->listOfNodes.add(n));
			getChildren().clear();
			getChildren().add(listOfNodes.get(1));
			getChildren().add(listOfNodes.get(0));		}
		// Height and width are both set to `size`; with the base class's preserved ratio, the
		// image fits inside a `size` by `size` square.
		imageView.setFitHeight(size);
		imageView.setFitWidth(size);
	}
	
	public labeledIcon(String labelText, String labelColor, String iconPath, boolean flipped, double size) {
		super();
		this.labelText = labelText;
		this.iconPath = iconPath;
		// The color string is placed as-is into the inline CSS, so it must be a valid JavaFX paint
		// value such as a name or hex code.
		label.setStyle("-fx-text-fill:"+labelColor+";-fx-font-size:14px;");
		getStyleClass().add("labeled-icon");
		updateLabel();
		if(flipped) {
			ArrayList<Node> listOfNodes = new ArrayList<>();
			getChildren().forEach(n->listOfNodes.add(n));
			getChildren().clear();
			getChildren().add(listOfNodes.get(1));
			getChildren().add(listOfNodes.get(0));		}
		imageView.setFitHeight(size);
		imageView.setFitWidth(size);
	}
	
	private void updateLabel() {
		label.setText(labelText);
		// `getResource` resolves a path without a leading "/" against this class's package, and
		// its result is used directly, so `iconPath` must name an existing resource.
		imageView.setImage(new Image(getClass().getResource(iconPath).toExternalForm()));
	}
	
	
}
