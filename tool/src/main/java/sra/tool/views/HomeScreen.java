package sra.tool.views;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.layout.Priority;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;

import sra.tool.survey.Presentation;

/**
 * The home screen: a blue band behind the white title of HomeScreenForeground on a white
 * background. Next runs the handler given by the caller (it opens Practice Info).
 */
public class HomeScreen extends StackPane implements Presentation {

	public HomeScreen(EventHandler<ActionEvent> onNext) {
		// This lets the screen take the spare height when its parent is a VBox.
		VBox.setVgrow(this, Priority.ALWAYS);

		VBox background = new VBox();
		background.setStyle("-fx-background-color:white;");
		Region band = new Region();
		// Tall enough to sit behind the foreground's top padding and title row.
		band.setMinHeight(135);
		band.setPrefHeight(135);
		band.setStyle("-fx-background-color:#127ab5;");
		background.getChildren().add(band);

		// The StackPane paints in list order, so the white background and blue band lie behind the
		// foreground.
		getChildren().addAll(background, new HomeScreenForeground(onNext));
	}

	/**
	 * The home screen holds no data, so there is nothing to save on exit.
	 */
	@Override
	public void processOnExit() {
	}
}
