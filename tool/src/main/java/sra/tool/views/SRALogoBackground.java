package sra.tool.views;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.transform.Rotate;

/**
 * The SRALogoBackground class displays the logo background of the
 * Login window
 *
 */
public class SRALogoBackground extends ContentContainer {
	/**
	 * Displays the gray gradient background with the logo and its faded
	 * reflection pushed to the right side of the login window
	 */
	public SRALogoBackground() {
		setStyle("-fx-background-color:linear-gradient(#b4b4b4, #323232);");
		setAlignment(Pos.CENTER);
		
		ImageView imageView = new ImageView();
		imageView.setFitHeight(400);
		imageView.setFitWidth(400);
		// Image path is resolved relative to this class's package on the classpath; getResource
		// gives null if it is absent, and toExternalForm then throws.
		imageView.setImage(new Image(getClass().getResource("resources/Icons/menuIcons/dhhs_logo_white_400x400.png").toExternalForm()));
		
		ImageView imageView2 = new ImageView();
		imageView2.setFitHeight(400);
		imageView2.setFitWidth(400);
		imageView2.setImage(new Image(getClass().getResource("resources/Icons/menuIcons/dhhs_logo_white_400x400.png").toExternalForm()));
		// A 180-degree turn around the X axis flips the second copy upside down, and with 0.1
		// opacity it shows as a faint reflection below the logo.
		imageView2.setRotationAxis(Rotate.X_AXIS);
		imageView2.rotateProperty().setValue(180);
		imageView2.setStyle("-fx-opacity:.1;");
		
		VBox v = new VBox();
		v.getChildren().add(imageView);
		v.getChildren().add(imageView2);
		
		// Top padding of 230 and right padding of 280 set where the logo sits; the growing
		// leftBuffer pushes it to the right edge.
		v.setPadding(new Insets(230,280,0,0));
		HBox masterContainer = new HBox();
		
		HBox leftBuffer = new HBox();
		HBox.setHgrow(leftBuffer, Priority.ALWAYS);
		masterContainer.getChildren().addAll(leftBuffer, v);
		
		getChildren().add(masterContainer);
	}
}
