/*
 * Shows a borderless modal-style popup that asks whether to keep using a recovered file, and
 * records the answer as a boolean. The constructor builds the node tree, and build also puts it in
 * this stage's scene. It then attaches the inherited drag handlers and window effects, and centres
 * the stage over its parent once the constructor has returned. Cancel stores false and Confirm
 * stores true before closing. The X button closes without changing the stored value, so callers
 * read getReturnValue after the stage closes.
 */
package sra.tool.views;

import javafx.application.Platform;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Paint;
import javafx.scene.text.Text;
import javafx.scene.text.TextAlignment;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class RecoverFilePrompt extends PopupStage implements SRAPopUp {

  /**
   * Used only for display, as a quoted line in the message body.
   */
  private String document;

  public RecoverFilePrompt(Stage parentStage, Scene parentScene, String document) {
    super(StageStyle.TRANSPARENT);
    this.parentStage = parentStage;
    this.parentScene = parentScene;
    this.document = document;

    // JavaFX requires the owner to be set before the stage is first shown.
    initOwner(parentScene.getWindow());
    // build also calls setScene, so it must run before the mouse handlers are attached to the root
    // it returns.
    content = build();
    content.setOnMousePressed(handleMouseDown);
    content.setOnMouseDragged(handleMouseMovement);
    applyWindowEffects();

    // Deferred with runLater so centring happens after the constructor returns and the scene is
    // already in place.
    Platform.runLater(() -> openInCenterOfParent(true));
  }

  private Pane build() {

    VBox content = new VBox();
    content.setPrefWidth(400);
    VBox.setVgrow(content, Priority.ALWAYS);
    content.setAlignment(Pos.CENTER);
    content.setStyle("-fx-background-color:#c94747;");

    StackPane header = new StackPane();
    header.setStyle("-fx-background-color:#c94747;");
    header.setPadding(new Insets(35));

    HBox headerLabelContainer = new HBox();
    headerLabelContainer.setAlignment(Pos.CENTER);
    Label headerLabel = new Label("Recover File?");
    headerLabel.setStyle("-fx-font-size: 20px;-fx-text-fill:white;");
    HBox.setMargin(headerLabel, new Insets(0, 0, 0, 10));
    ImageView imageView = new ImageView();
    imageView.setImage(new Image(
        getClass().getResource("resources/Icons/menuIcons/caution-sign.png").toExternalForm()));
    headerLabelContainer.getChildren().addAll(imageView, headerLabel);

    HBox headerCloseContainer = new HBox();
    headerCloseContainer.setAlignment(Pos.TOP_RIGHT);
    // With picking limited to painted children, clicks on the empty part of this top-right row
    // fall through to the title beneath it in the header StackPane.
    headerCloseContainer.setPickOnBounds(false);
    Button closeButton = new Button("X");
    // Closing here leaves returnValue as it was, unlike Cancel and Confirm.
    closeButton.setOnAction(event -> close());
    closeButton.getStyleClass().addAll("font-bold-14", "clickable-no-hand");
    closeButton.setStyle("-fx-background-color:transparent;-fx-text-fill:white;");
    // Enter on key release also dismisses the popup, so the X button works from the keyboard.
    closeButton.setOnKeyReleased(keyEvent -> {
      if (keyEvent.getCode().equals(KeyCode.ENTER))
        close();
    });
    headerCloseContainer.getChildren().add(closeButton);

    header.getChildren().addAll(headerLabelContainer, headerCloseContainer);

    VBox contentContainer = new VBox();
    contentContainer.setAlignment(Pos.CENTER);
    contentContainer.setStyle("-fx-background-color:#c94747;");
    contentContainer.setPadding(new Insets(0, 20, 20, 20));

    Text recoveredFilePrompt = new Text("We were able to recover one of your files from your last session. To continue the use of this file confirm below or cancel to continue.");
    recoveredFilePrompt.setWrappingWidth(400);
    recoveredFilePrompt.setFill(Paint.valueOf("#FFFFFF"));
    recoveredFilePrompt.setTextAlignment(TextAlignment.CENTER);
    recoveredFilePrompt.setStyle("-fx-font-size: 14px;");
    VBox.setMargin(recoveredFilePrompt, new Insets(0, 0, 20, 0));

    Text recoveredFile = new Text("\"" + document + "\"");
    recoveredFile.setWrappingWidth(400);
    recoveredFile.setTextAlignment(TextAlignment.CENTER);
    recoveredFile.setFill(Paint.valueOf("#FFFFFF"));
    recoveredFile.setStyle("-fx-font-size: 18px;");

    Text recoveredFilePrompt2 = new Text("We will ask you to choose a new location to save the recovered file.");
    recoveredFilePrompt2.setWrappingWidth(400);
    recoveredFilePrompt2.setFill(Paint.valueOf("#FFFFFF"));
    recoveredFilePrompt2.setTextAlignment(TextAlignment.CENTER);
    recoveredFilePrompt2.setStyle("-fx-font-size: 14px;");
    VBox.setMargin(recoveredFilePrompt2, new Insets(20, 10, 10, 10));

    contentContainer.getChildren().addAll(recoveredFilePrompt, recoveredFile, recoveredFilePrompt2);

    HBox controlContainer = new HBox();
    controlContainer.setAlignment(Pos.CENTER);
    controlContainer.setStyle("-fx-background-color:white;");
    controlContainer.setPadding(new Insets(10));

    Button cancel = new Button("Cancel");
    cancel.getStyleClass().addAll("error-highlight");
    // returnValue is set before close(), so any code that runs when the stage closes already sees
    // the choice.
    cancel.setOnAction(event -> {
      returnValue = false;
      close();
    });
    HBox.setMargin(cancel, new Insets(0,5,0,0));

    Button confirm = new Button("Confirm");
    confirm.getStyleClass().addAll("error-highlight-alt");
    confirm.setOnAction(event -> {
      returnValue = true;
      close();
    });

    controlContainer.getChildren().addAll(cancel, confirm);

    content.getChildren().addAll(header, contentContainer, controlContainer);

    Scene promptScene = new Scene(content);
    // This stylesheet provides the style classes used above, such as font-bold-14 and
    // error-highlight, and is looked up by classpath path.
    promptScene.getStylesheets().add("sra/tool/resources/sra-main.css");
    setScene(promptScene);

    return content;
  }

  private void applyWindowEffects() {
    applyDropshadow();
    fadeIn();
  }

  @Override
  public boolean getReturnValue() {
    return returnValue;
  }

  @Override
  public void setReturnValue(boolean returnValue) {
    this.returnValue = returnValue;
  }
}
