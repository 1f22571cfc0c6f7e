/*
 * Abstract toggle-style button of fixed size, 140 wide, built as a `StackPane` holding a `Button`
 * with a row drawn over it: a right-aligned text label and a `CheckBox`. The overlay row and its
 * parts are mouse-transparent, so every click reaches the button underneath. The checkbox is also
 * not focus-traversable and starts selected, so only code can change its state.
 */
package sra.tool.views;

import javafx.geometry.Insets;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;

public abstract class buttonCheckBase extends HBox {

    protected final StackPane stackPane;
    protected final HBox hBox;
    protected final VBox vBox;
    protected final Label label;
    protected final VBox vBox0;
    protected final CheckBox checkBox;
    protected final Button button;

    public buttonCheckBase() {

        stackPane = new StackPane();
        hBox = new HBox();
        vBox = new VBox();
        label = new Label();
        vBox0 = new VBox();
        checkBox = new CheckBox();
        button = new Button();

        // Min and max are pinned to the preferred size, so the control stays at its preferred
        // width of 140 whatever its parent offers.
        setMaxHeight(Region.USE_PREF_SIZE);
        setMaxWidth(Region.USE_PREF_SIZE);
        setMinHeight(Region.USE_PREF_SIZE);
        setMinWidth(Region.USE_PREF_SIZE);
        setPrefWidth(140.0);

        hBox.setMouseTransparent(true);
        hBox.setStyle("-fx-background-color:transparent;");

        vBox.setAlignment(javafx.geometry.Pos.CENTER_RIGHT);
        vBox.setMouseTransparent(true);
        // 115 for the label column plus 25 for the checkbox column matches the button's 140
        // preferred width, so the overlay spans the button.
        vBox.setPrefWidth(115.0);

        label.setText("Label");

        vBox.setPadding(new Insets(0.0, 5.0, 0.0, 0.0));

        vBox0.setAlignment(javafx.geometry.Pos.CENTER_RIGHT);
        vBox0.setMouseTransparent(true);
        vBox0.setPrefWidth(25.0);

        checkBox.setFocusTraversable(false);
        checkBox.setMnemonicParsing(false);
        checkBox.setMouseTransparent(true);
        checkBox.setSelected(true);

        button.setMnemonicParsing(false);
        button.setPrefWidth(140.0);
        button.setPrefHeight(20.0);
        button.setTextAlignment(javafx.scene.text.TextAlignment.RIGHT);

        vBox.getChildren().add(label);
        hBox.getChildren().add(vBox);
        hBox.setMouseTransparent(true);

        vBox0.getChildren().add(checkBox);
        hBox.getChildren().add(vBox0);
        stackPane.getChildren().add(button);
        // The button is added before the overlay row, so the row is drawn on top while staying
        // click-through.
        stackPane.getChildren().add(hBox);
        getChildren().add(stackPane);

    }
}
