package sra.tool.views;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;

/**
 * This class handles the on-screen interactive buttons.
 */
public class AssetScreenButton extends StackPane {

	// fields
	private String text;
	private String imageURI;
	private Button button;
	
	/**
	 * imageURI is a classpath resource path that is loaded right away in build().
	 */
	public AssetScreenButton(String text, String imageURI) {
		super();
		this.text = text;
		this.imageURI = imageURI;
		build();
	}
	
	/**
	 * This method builds out the button, by arranging the button itself, as well as adding an icon.
	 */
	private void build() {
		this.setAlignment(Pos.CENTER_LEFT);
		this.setPadding(new Insets(10));
		
		/*** Build out icon */
		
		VBox p = new VBox();
		
		ImageView imageView = new ImageView();
		// A path without a leading "/" resolves relative to this class's package. A missing
		// resource gives null here and throws before the image loads.
		Image image = new Image(this.getClass().getResource(imageURI).toExternalForm());
		imageView.setImage(image);
		imageView.setFitHeight(50);
		imageView.setFitWidth(50);
		p.getStyleClass().add("icon");
		p.setMaxWidth(50);
		HBox.setHgrow(p, Priority.NEVER);
		p.setAlignment(Pos.CENTER);
		p.getChildren().add(imageView);
		
		/**** Begin building out the actual button */
		button = new Button(text);
		button.getStyleClass().add("alt-button-skin-2");
		StackPane.setMargin(button, new Insets(0,0,0,10));
		// The wide left padding leaves room for the 50px icon, which overlaps the button's left
		// side.
		button.setPadding(new Insets(5,50,5,100));
		button.setMinWidth(325);
		
		// The button is added before the icon, so in this StackPane the icon is drawn on top of
		// the button.
		getChildren().add(button);
		getChildren().add(p);
		
	}

	//get the button
	public Button getButton() {
		return button;
	}
	
	//set the button
	public void setButton(Button button) {
		this.button = button;
	}

}
