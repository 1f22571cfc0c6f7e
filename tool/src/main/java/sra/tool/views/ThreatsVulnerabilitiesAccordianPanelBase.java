/*
 * Builds a default panel layout with two parts. On top is a checkbox row. Below it is a row with
 * an explanation label on the left and two labelled control slots on the right. Every part is a
 * protected final field so a subclass can refill or clear it. The panel above writes into these
 * parts in its no-argument constructor, while its other constructor discards them by clearing the
 * children.
 */
package sra.tool.views;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;

public abstract class ThreatsVulnerabilitiesAccordianPanelBase extends VBox {

    protected final HBox checkBoxContainer;
    protected final CheckBox checkBox;
    protected final HBox rowContainer;
    protected final HBox leftLabelContainer;
    protected final Label explanationLabel;
    protected final HBox mainControlContainer;
    protected final HBox leftControlContainer;
    protected final Label leftControlLabel;
    protected final HBox rightControlContainer;
    protected final Label rightControlLabel;

    /**
     * A 750-wide row is split into a 300-wide explanation area and a 450-wide control area, halved
     * into two 225 slots. The checkbox row comes first among the children, then the detail row.
     */
    public ThreatsVulnerabilitiesAccordianPanelBase() {

        checkBoxContainer = new HBox();
        checkBox = new CheckBox();
        rowContainer = new HBox();
        leftLabelContainer = new HBox();
        explanationLabel = new Label();
        mainControlContainer = new HBox();
        leftControlContainer = new HBox();
        leftControlLabel = new Label();
        rightControlContainer = new HBox();
        rightControlLabel = new Label();

        checkBoxContainer.setAlignment(Pos.CENTER_LEFT);
        checkBoxContainer.setPrefWidth(750.0);

        HBox.setHgrow(checkBox, Priority.ALWAYS);
        checkBox.setMnemonicParsing(false);
        // Placeholder text that stays visible unless a subclass replaces it.
        checkBox.setText("Error loading information...");
        checkBox.setTextFill(Color.valueOf("#176ea3"));
        checkBoxContainer.setPadding(new Insets(5.0));

        rowContainer.setAlignment(Pos.CENTER_LEFT);
        rowContainer.setPrefWidth(750.0);

        // The explanation area takes any width beyond the preferred sizes, so the control slots
        // keep their size.
        HBox.setHgrow(leftLabelContainer, javafx.scene.layout.Priority.ALWAYS);
        leftLabelContainer.setPrefWidth(300.0);

        explanationLabel.setText("Label");
        explanationLabel.setWrapText(true);

        mainControlContainer.setMaxHeight(600.0);
        mainControlContainer.setPrefWidth(450.0);

        leftControlContainer.setPrefWidth(225.0);

        leftControlLabel.setText("Label");

        // HBox positions its managed children itself, so these layout coordinates are overwritten
        // during layout.
        rightControlContainer.setLayoutX(10.0);
        rightControlContainer.setLayoutY(10.0);
        rightControlContainer.setPrefWidth(225.0);

        rightControlLabel.setText("Label");

        rowContainer.setPadding(new Insets(5.0));

        checkBoxContainer.getChildren().add(checkBox);

        getChildren().add(checkBoxContainer);

        leftLabelContainer.getChildren().add(explanationLabel);

        rowContainer.getChildren().add(leftLabelContainer);

        leftControlContainer.getChildren().add(leftControlLabel);

        mainControlContainer.getChildren().add(leftControlContainer);

        rightControlContainer.getChildren().add(rightControlLabel);

        mainControlContainer.getChildren().add(rightControlContainer);

        rowContainer.getChildren().add(mainControlContainer);

        getChildren().add(rowContainer);

    }
}
