/*
 * Shows a popup for managing several assets at once. It has a draggable header, a multi-select
 * table built from the given table's wrapper, and a status bar with Select All, a live selection
 * label and Delete. Dragging the header moves the stage but keeps it inside the parent scene's
 * on-screen bounds. selectAllToggled mirrors the table's isAllSelected() and is refreshed after
 * each table click and each Select All press. returnState is set true only when a delete is
 * confirmed; the close button sets it false and Escape closes the window without changing it.
 */
package sra.tool.views;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.event.EventHandler;
import javafx.geometry.Bounds;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.input.KeyCode;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

public class MultiSelectAssetWindow extends ChoiceWindow implements SRAPopUp {

    Stage stage;
    Scene parentScene;
    SRAAssetTable table;
    SRAAssetTableManageMultiple multiSelectTable;
    /**
     * Backs the Select All checkbox and is kept in step by setSelectAllToggled().
     */
    SimpleBooleanProperty selectAllToggled = new SimpleBooleanProperty();
    private final StackPane header = new StackPane();
    private Label headerText;
    private ContainerFluid headerTextContainer, headerCloseContainer; //THE TEXT CONTAINER CONTAINS THE MENU LABEL, THE CLOSE CONTAINER THE CLOSE BUTTON
    PopUpTemplate template;
    /**
     * These hold the pointer's position inside the popup's scene at press time, so a drag keeps
     * the same point of the header under the cursor.
     */
    private double xOffset = 0;
    private double yOffset = 0;
    EventHandler handleMouseDown = new EventHandler<MouseEvent>() {

        @Override
        public void handle(MouseEvent event) {
            xOffset = event.getSceneX();
            yOffset = event.getSceneY();
        }
    };
    EventHandler handleMouseMovement = new EventHandler<MouseEvent>() {

        @Override
        public void handle(MouseEvent event) {
            // The parent scene's root bounds are converted to screen coordinates, the same space
            // as the stage's X and Y.
            Bounds bounds = parentScene.getRoot().getBoundsInLocal();
            Bounds boundsToScreen = parentScene.getRoot().localToScreen(bounds);

            // For example, pressing at scene x 40 and dragging to screen x 500 puts the stage at x
            // 460.
            stage.setX(event.getScreenX() - xOffset);
            stage.setY(event.getScreenY() - yOffset);

            // If the left edge passes the parent's left bound it snaps to it. Otherwise, if the
            // right edge passes the parent's right bound, the stage is moved so its right edge
            // lines up with that bound.
            if (stage.getX() < boundsToScreen.getMinX()) {
                stage.setX(boundsToScreen.getMinX());
            } else if (stage.getX() + stage.getWidth() > boundsToScreen.getMaxX()) {
                stage.setX(boundsToScreen.getMaxX() - stage.getWidth());
            }

            // Vertical clamping works the same way, using the top and bottom bounds.
            if (stage.getY() < boundsToScreen.getMinY()) {
                stage.setY(boundsToScreen.getMinY());
            } else if (stage.getY() + stage.getHeight() > boundsToScreen.getMaxY()) {
                stage.setY(boundsToScreen.getMaxY() - stage.getHeight());
            }
        }
    };

    public MultiSelectAssetWindow(Stage stage, Scene parentScene, SRAAssetTable table) {

        this.stage = stage;
        this.parentScene = parentScene;
        this.table = table;
        template = new PopUpTemplate(stage, "Edit Asset", "multi-edit-asset", table, null, getContent());
    }

    private VBox getContent() {
        VBox masterContainer = new VBox();

        // Escape closes the window without setting returnState, so the value it already holds
        // stays.
        masterContainer.setOnKeyPressed(e -> {
            if (e.getCode().equals(KeyCode.ESCAPE)) {
                stage.close();
            }
        });

        this.headerTextContainer = new ContainerFluid();
        this.headerTextContainer.setPadding(new Insets(3, 0, 3, 10));
        this.headerTextContainer.setAlignment(Pos.CENTER_LEFT);
        this.headerTextContainer.setStyle("-fx-background-color:#127ab5;-fx-text-fill:white;");

        this.headerText = new Label("Manage Assets");
        this.headerText.getStyleClass().add("font-bold-14");
        this.headerText.setTextFill(Color.WHITE);
        this.headerTextContainer.getChildren().add(headerText);

        //CLOSE CONTAINER
        this.headerCloseContainer = new ContainerFluid();
        this.headerCloseContainer.setPadding(new Insets(3, 0, 3, 0));
        this.headerCloseContainer.setAlignment(Pos.TOP_RIGHT);
        // With picking on bounds off, only the close button is hit-tested. Presses on the empty
        // part of this overlaid container reach the text container beneath it.
        this.headerCloseContainer.setPickOnBounds(false);

        Button closeButton = new Button("X");
        closeButton.setOnAction(event -> {
            this.returnState = false;
            this.stage.close();
        });
        closeButton.getStyleClass().addAll("font-bold-14", "clickable-no-hand");
        closeButton.setStyle("-fx-background-color:transparent;-fx-text-fill:white;");
        // Enter released on the close button does the same as clicking it: returnState false, then
        // close.
        closeButton.setOnKeyReleased((event) -> {
            if (event.getCode().equals(KeyCode.ENTER)) {
                this.returnState = false;
                this.stage.close();
            }
        });

        this.headerCloseContainer.getChildren().add(closeButton);

        //THIS CONTAINER HOLDS BOTH THE HEADER AND CLOSE BUTTON, USED TO DETERMINE WHEN THE USER HAS PRESSED AND DRAGGED THE HEADER OF THE POPUP, SO WE CAN DRAG THEM AROUND THE SCREEN
        header.getStyleClass().add("accept-fill");
        header.getChildren().addAll(this.headerTextContainer, this.headerCloseContainer);
        // The press handler must run before drag events to set the offsets. Both are on the same
        // header node, so each drag starts from a fresh press.
        header.setOnMousePressed(handleMouseDown);
        header.setOnMouseDragged(handleMouseMovement);
        masterContainer.getChildren().add(header);

        //CREATE A COPY OF THE TABLE
        this.multiSelectTable = new SRAAssetTableManageMultiple(this.table.wrapper);
        // Selection changes made by clicking in the table are not otherwise observed here, so
        // every click re-syncs the Select All checkbox.
        this.multiSelectTable.setOnMouseClicked(e -> {
            this.setSelectAllToggled();
        });
        this.multiSelectTable.setOnKeyPressed(e -> {
            if (e.getCode().equals(KeyCode.ESCAPE)) {
                stage.close();
            }
        });

        masterContainer.getChildren().add(this.multiSelectTable);

        //THIS CONTAINER HOLDS THE SELECT ALL AND DELETE BUTTONS
        ContainerFluid statusContainer = new ContainerFluid();
        statusContainer.setPadding(Insets.EMPTY);

        //SELECT ALL
        Button selectAllButton = new Button();
        HBox selectAllGraphic = new HBox();
        selectAllGraphic.setPadding(Insets.EMPTY);
        CheckBox c = new CheckBox();
        // The checkbox ignores the mouse, so clicks go to the surrounding button. Its state
        // follows selectAllToggled through a one-way binding.
        c.setMouseTransparent(true);
        c.selectedProperty().bind(selectAllToggled);
        Label selectAll = new Label("Select All");
        selectAllGraphic.getChildren().addAll(c, selectAll);
        selectAllButton.setGraphic(selectAllGraphic);
        selectAllButton.setPadding(new Insets(10));
        selectAllButton.setOnAction(e -> {
            // The table is toggled first and then re-read. Reading before toggling would leave the
            // checkbox showing the old state.
            this.multiSelectTable.toggleSelect();
            this.setSelectAllToggled();
        });
        HBox.setMargin(selectAllButton, new Insets(0, 0, 0, 10));

        //PANE SPACER
        Pane paneSpacer = new Pane();
        paneSpacer.setPadding(Insets.EMPTY);
        // The growing spacer pushes the selection label and Delete to the right end of the bar.
        HBox.setHgrow(paneSpacer, Priority.ALWAYS);

        Label selectedLabel = new Label();
        // The label text follows the table's getSelected() value.
        selectedLabel.textProperty().bind(this.multiSelectTable.getSelected());
        selectedLabel.setPadding(new Insets(10));

        //DELETE
        Button deleteButton = new Button("Delete");
        deleteButton.getStyleClass().add("button-delete");
        // Delete is disabled whenever getNoneSelected() is true.
        deleteButton.disableProperty().bind(this.multiSelectTable.getNoneSelected());
        deleteButton.setPadding(new Insets(10));
        deleteButton.setOnAction(e -> {
            System.out.println("We are not disabled.");
            PopUpSpecific deleteConfirmation = new PopUpSpecific(this.parentScene, "delete-multi", this.multiSelectTable.getAssetCheckBoxes().size());
            // showAndWait blocks until the confirmation popup closes, so its returnState is final
            // when read below.
            deleteConfirmation.showAndWait();
            System.out.println("Delete Confirmation Response: " + deleteConfirmation.getReturnState());
            // Only a confirmed delete sets returnState true and closes this window. Declining
            // leaves this popup open.
            if (deleteConfirmation.getReturnState()) {
                this.returnState = deleteConfirmation.getReturnState();
                this.stage.close();
            }
        });
        HBox.setMargin(deleteButton, new Insets(0, 10, 0, 0));

        statusContainer.getStyleClass().addAll("white-windowed-style", "top-bordered");
        statusContainer.getChildren().addAll(selectAllButton, paneSpacer, selectedLabel, deleteButton);

        masterContainer.getChildren().add(statusContainer);
        return masterContainer;
    }

    /**
     * Copies the table's current all-selected state into the property bound to the checkbox.
     */
    public void setSelectAllToggled() {
        this.selectAllToggled.set(this.multiSelectTable.isAllSelected());
    }

    public SimpleBooleanProperty getSelectAllToggled() {
        return this.selectAllToggled;
    }

}
