/*
 * Abstract row with a 24-pixel `ImageView` and a `Label`, left-centered, with defaults of a
 * placeholder icon and the text "Assets". The icon keeps its aspect ratio. Children are added
 * image first, then label; `labeledIcon`'s flip option depends on that order.
 */
package sra.tool.views;

import javafx.geometry.Insets;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;
import javafx.scene.text.Font;

public abstract class labeledIconBase extends HBox {

    protected final ImageView imageView;
    protected final Label label;

    public labeledIconBase() {

        imageView = new ImageView();
        label = new Label();

        setAlignment(javafx.geometry.Pos.CENTER_LEFT);

        imageView.setFitHeight(24.0);
        imageView.setFitWidth(24.0);
        imageView.setPickOnBounds(true);
        imageView.setPreserveRatio(true);
        imageView.setSmooth(false);
        // The path has no leading "/", so `getResource` looks it up under this class's package
        // folder.
        imageView.setImage(new Image(getClass().getResource("resources/Icons/menuIcons/practiceInfoIcon32x32.png").toExternalForm()));
        HBox.setMargin(imageView, new Insets(0.0));

        label.setText("Assets");
        label.setFont(new Font("Segoe UI", 14.0));
        HBox.setMargin(label, new Insets(0.0, 5.0, 0.0, 5.0));

        getChildren().add(imageView);
        getChildren().add(label);

    }
}
