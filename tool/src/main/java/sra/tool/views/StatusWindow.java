/*
 * Builds a success popup for the given stage and passes it to PopUpTemplate with the caller's
 * title and parent scene. The content stacks a message area, holding a check-mark icon, a
 * "Success!" heading and the text "Action successful", over a full-width OK button. Clicking OK or
 * pressing ENTER on it closes the stage. Two mouse handlers fade out whichever of confirm and
 * cancel is not under the pointer, then restore it.
 */
package sra.tool.views;

import javafx.animation.FadeTransition;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.TextAlignment;
import javafx.stage.Stage;
import javafx.util.Duration;

public class StatusWindow {

	PopUpTemplate template;
	Stage stage;
	
	public StatusWindow(Stage stage, Scene parentScene, String title) {
		// getContent() runs before this.stage is assigned. This works because the OK handlers read
		// the stage field only when they fire, and by then the constructor has set it.
		template = new PopUpTemplate(stage, title, "confirm", getContent(), parentScene);
		this.stage = stage;
	}
	
	Label hint;
	Button confirm;
	Button cancel;
	Scene parentScene;
	
	EventHandler<ActionEvent> ok = new EventHandler<ActionEvent>() {
		 public void handle(ActionEvent e) {
			 stage.close();
		 }
	};
	
	/**
	 * Hovering one button fades the other to 30% opacity over 200 ms; any source other than
	 * confirm counts as cancel, so confirm is the one that fades.
	 */
	EventHandler<MouseEvent> hoverListenerMouseOver = new EventHandler<MouseEvent>() {

		@Override
		public void handle(MouseEvent e) {
			if(e.getSource().equals(confirm)) {
				FadeTransition ft = new FadeTransition(Duration.millis(200),cancel);
				ft.setFromValue(1.0);
				ft.setToValue(0.3);
				ft.play();
			}
			else {
				FadeTransition ft = new FadeTransition(Duration.millis(200),confirm);
				ft.setFromValue(1.0);
				ft.setToValue(0.3);
				ft.play();
			}
		}
		
	};
	
	/**
	 * Mouse-out reverses the fade over 300 ms, starting from 0.3 whatever the current opacity is.
	 */
	EventHandler<MouseEvent> hoverListenerMouseOut = new EventHandler<MouseEvent>() {

		@Override
		public void handle(MouseEvent e) {
			if(e.getSource().equals(confirm)) {
				FadeTransition ft = new FadeTransition(Duration.millis(300),cancel);
				ft.setFromValue(0.3);
				ft.setToValue(1.0);
				ft.play();
			}
			else {
				FadeTransition ft = new FadeTransition(Duration.millis(300),confirm);
				ft.setFromValue(0.3);
				ft.setToValue(1.0);
				ft.play();
			}
		}
		
	};
	
	private VBox getContent() {
		VBox content = new VBox();
		
		// title header
		headerText = new Label("confirm");
		headerText.getStyleClass().add("font-bold-14");
		headerText.setTextFill(Color.WHITE);
		
		headerTextContainer = new ContainerFluid();
		headerTextContainer.setAlignment(Pos.CENTER);
		headerTextContainer.setStyle("-fx-background-color:#c94747;-fx-text-fill:white;");
		headerTextContainer.getChildren().add(headerText);
		
		VBox innerContent = new VBox();
		innerContent.setAlignment(Pos.TOP_CENTER);
		innerContent.setPrefHeight(200);
		
		StackPane contentStack = new StackPane();
		
		VBox buttonBox = new VBox();
		buttonBox.setAlignment(Pos.BOTTOM_CENTER);
		buttonBox.setPrefHeight(200);
		
		VBox messageBox = new VBox();
		messageBox.setAlignment(Pos.TOP_CENTER);
		messageBox.setPrefHeight(200);
		messageBox.setPadding(new Insets(5,20,5,20));
		messageBox.setPickOnBounds(false);
		
		Button okButton = new Button("OK");
		okButton.setPrefWidth(1920); //accommodates full stackpane
		okButton.getStyleClass().addAll("font-big","confirmation-button-skin");
		okButton.setOnAction(event -> stage.close());
		// ENTER fires the button, so the key gives the same close as a click.
		okButton.setOnKeyPressed(event -> {
			if(event.getCode().equals(KeyCode.ENTER))
				okButton.fire();
		});
		
		buttonBox.getChildren().add(okButton);
		
		HBox headerRow = new HBox();
		headerRow.setPadding(new Insets(30,3,15,3));
		headerRow.setAlignment(Pos.CENTER);
		
		ImageView imageView = new ImageView();
		// The path is resolved relative to this class's package; if the file is not found,
		// getResource returns null and toExternalForm throws.
		Image image = new Image(getClass().getResource("resources/Icons/menuIcons/checking-mark-circle_40x40.png").toExternalForm());
		imageView.setImage(image);
		
		Label primaryLabel = new Label("Success!");
		primaryLabel.getStyleClass().addAll("white-font","font-big");
		primaryLabel.setPadding(new Insets(3,5,3,5));
		
		headerRow.getChildren().addAll(imageView,primaryLabel);
		
		Label bodyText = new Label("Action successful");
		bodyText.setTextAlignment(TextAlignment.CENTER);
		bodyText.setWrapText(true);
		bodyText.setPadding(new Insets(10,0,10,0));
		bodyText.getStyleClass().addAll("white-font","font");
		
		
		messageBox.getChildren().addAll(headerRow,bodyText);
		
		// messageBox is added last, so it is drawn on top of the button row. Because it does not
		// pick on bounds, clicks on its empty area still reach the OK button underneath.
		contentStack.getChildren().addAll(buttonBox, messageBox);
		
		innerContent.getChildren().add(contentStack);
		
		content.getChildren().add(innerContent);
		
		return content;
	}
	
	private Label headerText;
	/* Reference components that render header element */
	private final StackPane header = new StackPane();
	private ContainerFluid headerTextContainer;
	private ContainerFluid headerCloseContainer;

	
}
