/*
 * Abstract three-step slider. A `Slider` sits on top of two stacked progress bars, with a text
 * label beside it. The first bar is set full and styled as the track background. The second starts
 * at half and is the one a subclass can bind to the slider value to draw the filled part. The
 * slider runs from its default minimum of 0 up to 1 and snaps to ticks every 0.5, so it settles
 * only at 0, 0.5 or 1.
 */
package sra.tool.views;

import javafx.geometry.Insets;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.Slider;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;

public abstract class choiceToggleAltBase extends HBox {

    protected final StackPane stackPane;
    protected final ProgressBar progressBar;
    protected final ProgressBar progressBar0;
    protected final Slider slider;
    protected final Label label;

    public choiceToggleAltBase() {

        stackPane = new StackPane();
        progressBar = new ProgressBar();
        progressBar0 = new ProgressBar();
        slider = new Slider();
        label = new Label();

        // Min and max are pinned to the preferred size, so the parent cannot stretch or shrink the
        // control.
        setMaxHeight(Region.USE_PREF_SIZE);
        setMaxWidth(Region.USE_PREF_SIZE);
        setMinHeight(Region.USE_PREF_SIZE);
        setMinWidth(Region.USE_PREF_SIZE);

        HBox.setMargin(stackPane, new Insets(0.0, 3.0, 0.0, 3.0));

        progressBar.setMinHeight(10.0);
        progressBar.setPrefHeight(10.0);
        progressBar.setPrefWidth(75.0);
        progressBar.setProgress(1.0);
        progressBar.getStyleClass().add("progressBarBackground");

        progressBar0.setLayoutX(15.0);
        progressBar0.setLayoutY(14.0);
        progressBar0.setMinHeight(10.0);
        progressBar0.setPrefHeight(10.0);
        progressBar0.setPrefWidth(75.0);
        progressBar0.setProgress(0.5);

        // A block increment equal to the tick unit makes one arrow key press move exactly one
        // step, for example from 0.5 to 1.0.
        slider.setBlockIncrement(0.5);
        slider.setLayoutX(10.0);
        slider.setLayoutY(14.0);
        slider.setMajorTickUnit(0.5);
        slider.setMax(1.0);
        slider.setMinHeight(10.0);
        slider.setMinorTickCount(0);
        slider.setPrefHeight(10.0);
        slider.setPrefWidth(85.0);
        slider.setSnapToTicks(true);
        // A transparent background lets the progress bars beneath show through as the slider's
        // visible track.
        slider.setStyle("-fx-background-color: transparent; -fx-padding: .208em;");

        label.setAlignment(javafx.geometry.Pos.CENTER);
        label.setPrefWidth(50.0);
        // The initial text matches the slider's starting value of 0.
        label.setText("low");
        setPadding(new Insets(5.0));

        // Add order sets the drawing order: the background bar first, then the fill bar, then the
        // slider on top, where it takes the input.
        stackPane.getChildren().add(progressBar);
        stackPane.getChildren().add(progressBar0);
        stackPane.getChildren().add(slider);
        getChildren().add(stackPane);
        getChildren().add(label);

    }
}
