/*
 * Builds the body of a popup window as a vertical box whose look depends on a type string. Each
 * constructor stores the owning stage, title and content, sets a base width of 400, then calls
 * getContent. getContent picks a style class, size and children for the type and, for some types,
 * wires drag handlers. The "error" type builds its own red header, message and Dismiss button from
 * the stored exception instead of using supplied content. Dragging shares the xOffset and yOffset
 * fields: a press records them, and each drag moves the stage by them, clamped to the parent
 * scene's screen area.
 */
package sra.tool.views;

import java.util.ArrayList;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Bounds;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Separator;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableView;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.TextAlignment;
import javafx.stage.Stage;

public class PopUpTemplate extends VBox
{
    /**
     * Window moved by the drag handler and closed by the close handler.
     */
    Stage stage;
    Scene parentScene;
    /**
     * Body supplied by the caller and added as this box's single child in every branch except
     * "error" and the default; the "error" branch replaces it with a body it builds itself.
     */
    VBox content;
    String title;
    String type;
    Exception ex;
    TableView table;
    TableCell cell;

    ArrayList<Node> input = new ArrayList<>();
    boolean add = false;

    /**
     * Sets a minimum height rather than a preferred height, so the box can grow past 200 with its
     * content, while the max width caps it at 400 unless an edit type raises it.
     */
    public PopUpTemplate (Stage stage, String title, String type, VBox content, Scene parentScene)
    {
        this.stage=stage;
        this.parentScene=parentScene;
        this.title = title;
        header = new StackPane();
        this.type = type;
        this.content=content;
        this.setMinHeight(200);
        this.setPrefWidth(400);
        this.setMaxWidth(400);
        this.setPadding(new Insets(10));
        getContent();
    }

    /**
     * No content is passed here because the "error" branch builds its body from ex; a null ex
     * shows a generic message.
     */
    public PopUpTemplate (Stage stage, String title, String type, Exception ex, Scene parentScene)
    {
        this.parentScene = parentScene;
        this.stage=stage;
        this.title = title;
        header = new StackPane();
        this.type = type;
        this.ex = ex;
        this.setPrefHeight(200);
        this.setPrefWidth(400);
        this.setPadding(new Insets(10));
        getContent();
    }


    public PopUpTemplate (Stage stage, String title, String type)
    {
        this.stage=stage;
        this.title = title;
        header = new StackPane();
        this.type = type;
        this.setPrefHeight(200);
        this.setPrefWidth(400);
        this.setPadding(new Insets(10));
        getContent();
    }

    /**
     * Keeps the table and cell alongside the content; getContent itself only places the content.
     */
    public PopUpTemplate(Stage stage, String title, String type, TableView table, TableCell cell, VBox content)
    {
        this.stage=stage;
        this.title = title;
        header = new StackPane();
        this.type = type;
        this.table=table;
        this.cell=cell;
        this.content=content;
        this.setPrefHeight(200);
        this.setPrefWidth(400);
        this.setPadding(new Insets(10));
        getContent();
    }






    private Label headerText;
    /**
     * The header is created in every constructor, but only the "error" branch fills it and adds it
     * to this VBox.
     */
    private final StackPane header;
    private ContainerFluid headerTextContainer;
    private ContainerFluid headerCloseContainer;

    /**
     * Scene coordinates of the last mouse press, written by handleMouseDown and read by
     * handleMouseMovement.
     */
    private double xOffset = 0;
    private double yOffset = 0;

    /**
     * Draws popup window using default or custom content based on type
     *
     */
    private void getContent()
    {

        // A type with no matching case reaches default and leaves this box empty; a null type
        // throws a NullPointerException, since a switch on a String dereferences it.
        switch(type) {

            // Differs from "confirm" by its style class and by having no drag handlers, so this
            // popup stays where it opens.
            case "confirmation":
            {
                getStyleClass().add("default-window-style");
                this.getChildren().add(content);
                break;
            }

            case "confirm":
            {
                getStyleClass().add("confirmation-window-style");

                this.getChildren().add(content);
                // Handlers on the whole box let a press anywhere on the popup start a move, as
                // long as a child does not consume the event.
                setOnMousePressed(handleMouseDown);
                setOnMouseDragged(handleMouseMovement);
                break;
            }

            case "error":
            {
                getStyleClass().add("error-window-style");

                headerTextContainer = new ContainerFluid();
                headerTextContainer.setAlignment(Pos.CENTER);
                // The header text container also gets drag handlers.
                headerTextContainer.setOnMousePressed(handleMouseDown);
                headerTextContainer.setOnMouseDragged(handleMouseMovement);
                headerTextContainer.setStyle("-fx-background-color:#c94747;-fx-text-fill:white;");

                headerText = new Label(title);
                headerText.getStyleClass().add("font-bold-14");
                headerText.setTextFill(Color.WHITE);
                headerTextContainer.getChildren().add(headerText);

                headerCloseContainer = new ContainerFluid();
                headerCloseContainer.setAlignment(Pos.TOP_RIGHT);
                // Lets presses on the empty part of this top-right layer fall through to the
                // header text container beneath it in the StackPane, so only the X button blocks
                // dragging there.
                headerCloseContainer.setPickOnBounds(false);

                Button closeButton = new Button("X");
                closeButton.setOnAction(close);
                closeButton.getStyleClass().add("font-bold-14");
                closeButton.setStyle("-fx-background-color:transparent;-fx-text-fill:white;");

                headerCloseContainer.getChildren().add(closeButton);

                header.getChildren().addAll(headerTextContainer, headerCloseContainer);

                // Replaces any caller content; the body is a StackPane with the button layer
                // underneath and the message layer on top.
                content = new VBox();
                content.setAlignment(Pos.TOP_CENTER);

                StackPane bodyPane = new StackPane();
                bodyPane.setFocusTraversable(true);

                VBox buttonBox = new VBox();
                buttonBox.setAlignment(Pos.BOTTOM_CENTER);
                buttonBox.setPrefHeight(200);

                VBox messageBox = new VBox();
                messageBox.setAlignment(Pos.TOP_CENTER);
                messageBox.setPrefHeight(200);
                messageBox.setPadding(new Insets(5, 20, 5, 20));
                // The message layer lies over the button layer, so without this its empty bounds
                // would catch clicks meant for Dismiss.
                messageBox.setPickOnBounds(false);

                Button dismissButton = new Button("Dismiss");
                // A preferred width larger than the window lets the button stretch to the full
                // width the button box gives it.
                dismissButton.setPrefWidth(1920);
                dismissButton.getStyleClass().addAll("font-big", "error-button-skin");
                dismissButton.setOnAction(close);

                buttonBox.getChildren().add(dismissButton);

                HBox iconRow = new HBox();
                iconRow.setPadding(new Insets(5, 3, 10, 3));
                iconRow.setAlignment(Pos.CENTER);

                // Resolved relative to this class's package; if the image is absent, getResource
                // returns null and toExternalForm throws, aborting construction.
                ImageView imageView = new ImageView(new Image(getClass().getResource("resources/Icons/menuIcons/caution-sign.png").toExternalForm()));


                Label primaryLabel = new Label("Something went wrong!");
                primaryLabel.getStyleClass().addAll("white-font", "font-big");
                primaryLabel.setPadding(new Insets(3, 5, 3, 5));

                iconRow.getChildren().addAll(imageView, primaryLabel);

                Label messageLabel = new Label();
                // Falls back to the fixed text only when no exception was passed.
                if (ex != null)
                {
                    messageLabel.setText(ex.getMessage());
                }
                else
                {
                    messageLabel.setText("An Unknown Error Occurred");
                }

                messageLabel.setTextAlignment(TextAlignment.CENTER);
                messageLabel.setWrapText(true);
                messageLabel.setPadding(new Insets(10, 0, 10, 0));
                messageLabel.getStyleClass().addAll("white-font", "font");

                messageBox.getChildren().addAll(iconRow, new Separator(), messageLabel);

                bodyPane.getChildren().addAll(buttonBox, messageBox);
                content.getChildren().add(bodyPane);

                this.getChildren().addAll(header, content);
                setOnMousePressed(handleMouseDown);
                setOnMouseDragged(handleMouseMovement);
                break;
            }

            case "delete":
            {
                setOnMousePressed(handleMouseDown);
                setOnMouseDragged(handleMouseMovement);

                this.setPadding(new Insets(12));
                this.getChildren().add(content);
                break;
            }

            case "doc-open":
            {
                getStyleClass().add("white-window-style");
                setOnMousePressed(handleMouseDown);
                setOnMouseDragged(handleMouseMovement);

                this.setPadding(new Insets(12));
                this.getChildren().add(content);
                break;
            }

            case "logout":
            {
                setOnMousePressed(handleMouseDown);
                setOnMouseDragged(handleMouseMovement);

                this.setPadding(new Insets(12));
                this.getChildren().add(content);
                break;
            }


            case "info":
            {
                getStyleClass().add("white-window-style");
                setOnMousePressed(handleMouseDown);
                setOnMouseDragged(handleMouseMovement);

                this.setPadding(new Insets(12));
                this.getChildren().add(content);
                break;
            }



            case "delete-asset":
            {
                setOnMousePressed(handleMouseDown);
                setOnMouseDragged(handleMouseMovement);

                this.setPadding(new Insets(12));
                this.getChildren().add(content);
                break;
            }

            case "edit-asset":
            {
                getStyleClass().add("white-window-style");
                VBox.setVgrow(content, Priority.ALWAYS);
                // -1 is USE_COMPUTED_SIZE, dropping any preferred height a constructor set, so the
                // height follows the content, which Vgrow lets fill the box.
                this.setPrefHeight(-1);
                this.setPrefWidth(600);
                this.setMaxWidth(600);

                this.getChildren().add(content);

                break;
            }

            // Same layout as "edit-asset" but 800 wide.
            case "multi-edit-asset":
            {
                getStyleClass().add("white-window-style");
                VBox.setVgrow(content, Priority.ALWAYS);
                this.setPrefHeight(-1);
                this.setPrefWidth(800);
                this.setMaxWidth(800);

                this.getChildren().add(content);

                break;
            }


            case "edit-vendor":
            {
                getStyleClass().add("white-window-style");
                VBox.setVgrow(content, Priority.ALWAYS);
                this.setPrefHeight(-1);
                this.setPrefWidth(600);
                this.setMaxWidth(600);

                this.getChildren().add(content);

                break;
            }

            case "multi-edit-vendor":
            {
                getStyleClass().add("white-window-style");
                VBox.setVgrow(content, Priority.ALWAYS);
                this.setPrefHeight(-1);
                this.setPrefWidth(800);
                this.setMaxWidth(800);

                this.getChildren().add(content);

                break;
            }




            default:
            {
                break;
            }
        }
    }


    /**
     * Instance field initializers run before any constructor body, so this handler exists by the
     * time getContent registers it. It records where inside the scene the press landed, for
     * example 30,12 from the popup's top-left.
     */
    EventHandler handleMouseDown = new EventHandler<MouseEvent>() {
        @Override
        public void handle(MouseEvent event)
        {
            xOffset = event.getSceneX();
            yOffset = event.getSceneY();
        }
    };


    // Drags the popup while keeping it inside the parent scene's screen bounds
    EventHandler handleMouseMovement = new EventHandler<MouseEvent>() {
        @Override
        public void handle(MouseEvent event) {
            // Recomputed on each drag event, so the clamp follows the parent window if it has
            // moved or been resized.
            Bounds bounds = parentScene.getRoot().getBoundsInLocal();
            Bounds boundsToScreen = parentScene.getRoot().localToScreen(bounds);

            // Example: a press at scene 30,12 and a drag to screen 500,300 place the stage at
            // 470,288, keeping the pressed point under the cursor.
            stage.setX(event.getScreenX() - xOffset);
            stage.setY(event.getScreenY() - yOffset);

            // Clamps each axis separately: with parent bounds from 480 to 860 and a 400 wide
            // stage, an X of 470 becomes 480 and an X of 500 becomes 460.
            if (stage.getX() < boundsToScreen.getMinX()) {
                stage.setX(boundsToScreen.getMinX());
            } else if (stage.getX() + stage.getWidth() > boundsToScreen.getMaxX()) {
                stage.setX(boundsToScreen.getMaxX() - stage.getWidth());
            }
            // The same clamp on the vertical axis, using the stage height against the parent's top
            // and bottom.
            if (stage.getY() < boundsToScreen.getMinY()) {
                stage.setY(boundsToScreen.getMinY());
            } else if (stage.getY() + stage.getHeight() > boundsToScreen.getMaxY()) {
                stage.setY(boundsToScreen.getMaxY() - stage.getHeight());
            }
        }
    };




    /**
     * Shared by the X and Dismiss buttons in the error layout; closing the stage ends the popup.
     */
    EventHandler close = new EventHandler<ActionEvent>()
    {
        @Override
        public void handle(ActionEvent e)
        {
            stage.close();
        }
    };

}
