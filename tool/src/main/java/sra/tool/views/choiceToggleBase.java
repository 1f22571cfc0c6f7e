/*
 * Abstract row of three radio buttons. Each sits in its own `StackPane` with a white letter drawn
 * over it: "L", "M" and "H" from left to right. The letter labels are mouse-transparent, so clicks
 * on a letter still reach the radio button under it. The row is pinned to its preferred size and
 * carries the "assessment-control" style class. Grouping the buttons into one choice is left to
 * the subclass.
 */
package sra.tool.views;

import javafx.geometry.Insets;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;

public abstract class choiceToggleBase extends HBox {

    protected final StackPane stackPane;
    protected final RadioButton radioButton;
    protected final Label label;
    protected final StackPane stackPane0;
    protected final RadioButton radioButton0;
    protected final Label label0;
    protected final StackPane stackPane1;
    protected final RadioButton radioButton1;
    protected final Label label1;

    public choiceToggleBase() {

        stackPane = new StackPane();
        radioButton = new RadioButton();
        label = new Label();
        stackPane0 = new StackPane();
        radioButton0 = new RadioButton();
        label0 = new Label();
        stackPane1 = new StackPane();
        radioButton1 = new RadioButton();
        label1 = new Label();

        setMaxHeight(Region.USE_PREF_SIZE);
        setMaxWidth(Region.USE_PREF_SIZE);
        setMinHeight(Region.USE_PREF_SIZE);
        setMinWidth(Region.USE_PREF_SIZE);
        getStyleClass().add("assessment-control");

        radioButton.setMnemonicParsing(false);
        // The first button has a left padding of 9, while the other two have 7 and shift their
        // letter 1 pixel left instead.
        radioButton.setPadding(new Insets(3.0, 3.0, 3.0, 9.0));

        label.setMouseTransparent(true);
        label.setText("L");
        label.setTextFill(javafx.scene.paint.Color.WHITE);

        stackPane0.setLayoutX(10.0);
        stackPane0.setLayoutY(10.0);

        radioButton0.setMnemonicParsing(false);
        radioButton0.setPadding(new Insets(3.0, 3.0, 3.0, 7.0));

        label0.setMouseTransparent(true);
        label0.setText("M");
        label0.setTextFill(javafx.scene.paint.Color.WHITE);
        label0.setTranslateX(-1.0);

        stackPane1.setLayoutX(10.0);
        stackPane1.setLayoutY(10.0);

        radioButton1.setMnemonicParsing(false);
        radioButton1.setPadding(new Insets(3.0, 3.0, 3.0, 7.0));

        label1.setMouseTransparent(true);
        label1.setText("H");
        label1.setTextFill(javafx.scene.paint.Color.WHITE);
        label1.setTranslateX(-1.0);

        // Each radio button is added before its label, so the letter draws on top of the button.
        stackPane.getChildren().add(radioButton);
        stackPane.getChildren().add(label);
        getChildren().add(stackPane);

        stackPane0.getChildren().add(radioButton0);
        stackPane0.getChildren().add(label0);
        getChildren().add(stackPane0);

        stackPane1.getChildren().add(radioButton1);
        stackPane1.getChildren().add(label1);
        getChildren().add(stackPane1);

    }
}
