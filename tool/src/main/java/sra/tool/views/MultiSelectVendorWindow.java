/*
 * Builds a pop-up for managing several vendors at once: a draggable header with a close button, a
 * multi-select vendor table built from the parent table's wrapper, and a status bar with a
 * select-all toggle, a selection label and a Delete button. The content is built in the
 * constructor and handed to PopUpTemplate with the stage. The returnState field from ChoiceWindow
 * is set false by the X button and true only after a confirmed delete, so callers read it once the
 * stage closes. The two drag handlers share xOffset and yOffset: a press records the grab point,
 * and a drag moves the stage and clamps it to the parent scene's screen bounds.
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

public class MultiSelectVendorWindow extends ChoiceWindow implements SRAPopUp {

   Stage stage;

   Scene parentScene;

   SRAVendorTable table;

   SRAVendorTableManageMultiple multiSelectTable;

   /**
    * Bound one-way to the select-all checkbox, so the checkbox shows this value rather than its
    * own state; only setSelectAllToggled writes it.
    */
   SimpleBooleanProperty selectAllToggled = new SimpleBooleanProperty();

   private final StackPane header = new StackPane();

   private Label headerText;

   private ContainerFluid headerTextContainer;

   private ContainerFluid headerCloseContainer;

   PopUpTemplate template;

   public MultiSelectVendorWindow(Stage stage, Scene parentScene, SRAVendorTable table){
      this.stage = stage;
      this.parentScene = parentScene;
      this.table = table;
      // getContent runs here, after the three fields are assigned, because it reads table.wrapper
      // at once and its handlers use stage and parentScene.
      template = new PopUpTemplate(stage, "Edit Vendor", "multi-edit-vendor", table, null, getContent());
   }

   private VBox getContent(){
      VBox masterContainer = new VBox();

      // Escape closes without touching returnState, so it keeps its prior value, unlike the X
      // button, which sets it false.
      masterContainer.setOnKeyPressed((event) -> {
         if(event.getCode().equals(KeyCode.ESCAPE)){
            stage.close();
         }
      });

      //Header Text Container.
      headerTextContainer = new ContainerFluid();

      // Top Part - Text aligned at the left.
      headerTextContainer.setPadding(new Insets(3, 0, 3, 10));
      headerTextContainer.setAlignment(Pos.CENTER_LEFT);
      headerTextContainer.setStyle("-fx-background-color:#127ab5;-fx-text-fill:white;");

         //Main Header Text
         headerText = new Label("Manage Vendors");
         headerText.getStyleClass().add("font-bold-14");
         headerText.setTextFill(Color.WHITE);
      headerTextContainer.getChildren().add(headerText);

      // Top Part - Close button at the right.
      headerCloseContainer = new ContainerFluid();
      headerCloseContainer.setPadding(new Insets(3, 0, 3, 0));
      headerCloseContainer.setAlignment(Pos.TOP_RIGHT);
      // With pickOnBounds off, clicks on this overlay's empty area reach the text container
      // stacked beneath it instead of stopping here.
      headerCloseContainer.setPickOnBounds(false);
         
         Button closeButton = new Button("X");
         
         closeButton.setOnAction(event -> {
            returnState = false;
            stage.close();
         });
         closeButton.getStyleClass().addAll("font-bold-14", "clickable-no-hand");
         closeButton.setStyle("-fx-background-color:transparent;-fx-text-fill:white;");
         // Enter on release does the same as clicking X, so keyboard users close the window the
         // same way.
         closeButton.setOnKeyReleased(event -> {
            if(event.getCode().equals(KeyCode.ENTER)) {
               returnState = false;
               stage.close();
            }
         });

      headerCloseContainer.getChildren().add(closeButton);

      header.getStyleClass().add("accept-fill");
      header.getChildren().addAll(headerTextContainer, headerCloseContainer);
      // Press records the grab point and drag moves the stage; both handlers are defined at the
      // end of the class.
      header.setOnMousePressed(handleMouseDown);
      header.setOnMouseDragged(handleMouseMovement);

      masterContainer.getChildren().add(header);

      // Table Container.
      multiSelectTable = new SRAVendorTableManageMultiple(table.wrapper);
      // Any click in the table, not only on a checkbox, re-checks whether every row is selected,
      // keeping the select-all checkbox in sync.
      multiSelectTable.setOnMouseClicked(event -> setSelectAllToggled());
      multiSelectTable.setOnKeyPressed((event) -> {
         if(event.getCode().equals(KeyCode.ESCAPE)){
            stage.close();
         }
      });

      masterContainer.getChildren().add(multiSelectTable);

      // Status Container.
      ContainerFluid statusContainer = new ContainerFluid();
      statusContainer.setPadding(Insets.EMPTY);

         Button selectAllButton = new Button();

         HBox selectAllGraphic = new HBox();
         selectAllGraphic.setPadding(Insets.EMPTY);

            CheckBox selectAllCheckBox = new CheckBox();
            // Mouse-transparent so clicks reach the enclosing button, whose action toggles the
            // table; the checkbox itself only displays selectAllToggled.
            selectAllCheckBox.setMouseTransparent(true);
            selectAllCheckBox.selectedProperty().bind(selectAllToggled);

            Label selectAll = new Label("Select All");

         selectAllGraphic.getChildren().addAll(selectAllCheckBox, selectAll);

         selectAllButton.setGraphic(selectAllGraphic);
         selectAllButton.setPadding(new Insets(10));

         selectAllButton.setOnAction(event -> {
            // Toggle first, then read the table, so the checkbox reflects the state after the
            // toggle.
            multiSelectTable.toggleSelect();
            setSelectAllToggled();
         });
         HBox.setMargin(selectAllButton, new Insets(0, 0, 0, 10));

         Pane paneSpacer = new Pane();
         paneSpacer.setPadding(Insets.EMPTY);
         HBox.setHgrow(paneSpacer, Priority.ALWAYS);

         Label selectedLabel = new Label();
         selectedLabel.textProperty().bind(multiSelectTable.getSelected());
         selectedLabel.setPadding(new Insets(10));

         Button deleteButton = new Button("Delete");
         deleteButton.getStyleClass().add("button-delete");
         // Delete stays disabled while the table reports that nothing is selected.
         deleteButton.disableProperty().bind(multiSelectTable.getNoneSelected());
         deleteButton.setPadding(new Insets(10));
         deleteButton.setOnAction(event -> {
            System.out.println("We are not disabled.");
               // Open the Pop Up Window, capture the response.
               PopUpSpecific deleteConfirmation = new PopUpSpecific(parentScene, "delete-multi", multiSelectTable.getVendorCheckBoxes().size());
               deleteConfirmation.showAndWait();

               System.out.println("Delete Confirmation Response: " + deleteConfirmation.getReturnState());

               // If confirmed, pass the response back and close the window.
               if (deleteConfirmation.getReturnState()) {
                  returnState = deleteConfirmation.getReturnState();
                  stage.close();
               }
         });
         HBox.setMargin(deleteButton, new Insets(0, 10, 0, 0));

      statusContainer.getStyleClass().addAll("white-windowed-style", "top-bordered");
      statusContainer.getChildren().addAll(selectAllButton, paneSpacer, selectedLabel, deleteButton);

      masterContainer.getChildren().add(statusContainer);


      return masterContainer;
   }

   public void setSelectAllToggled(){
      // Copies the table's current all-selected state into the property; the bound checkbox
      // updates with it.
      selectAllToggled.set(multiSelectTable.isAllSelected());
   }
   public SimpleBooleanProperty getSelectAllToggled(){
      return selectAllToggled;
   }

   private double xOffset = 0;
   private double yOffset = 0;

   EventHandler handleMouseDown = new EventHandler<MouseEvent>() {
      @Override
      public void handle(MouseEvent event) {
         // Scene coordinates of the press are the offset of the cursor inside the window, so the
         // drag keeps that point under the cursor.
         xOffset = event.getSceneX();
         yOffset = event.getSceneY();
      }
   };

   // Drags the window while keeping it inside the parent scene's screen bounds.
   EventHandler handleMouseMovement = new EventHandler<MouseEvent>() {
      @Override
      public void handle(MouseEvent event) {
         // Bounds are recomputed on every drag event, so a parent window that has moved or resized
         // is still honoured.
         Bounds bounds = parentScene.getRoot().getBoundsInLocal();
         Bounds boundsToScreen = parentScene.getRoot().localToScreen(bounds);

         // Example: pressed at scene (40, 10) with the cursor now at screen (500, 300), the stage
         // moves to (460, 290) before clamping.
         stage.setX(event.getScreenX() - xOffset);
         stage.setY(event.getScreenY() - yOffset);

         // Each axis checks the low edge first, else the high edge; e.g. parent spanning screen x
         // 100 to 900, stage width 300 at x 700 gives 1000 > 900, so x becomes 600.
         if (stage.getX() < boundsToScreen.getMinX()) {
            stage.setX(boundsToScreen.getMinX());
         }
         else if (stage.getX() + stage.getWidth() > boundsToScreen.getMaxX() ) {
            stage.setX(boundsToScreen.getMaxX() - stage.getWidth());
         }
         if (stage.getY() < boundsToScreen.getMinY()) {
            stage.setY(boundsToScreen.getMinY());
         }
         else if (stage.getY() + stage.getHeight() > boundsToScreen.getMaxY() ) {
            stage.setY(boundsToScreen.getMaxY() - stage.getHeight());
         }
      }
   };
}
