package sra.tool.views;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javafx.event.EventHandler;
import javafx.geometry.Bounds;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Control;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

import sra.tool.models.Asset;
import sra.tool.views.SRAAssetTable.AssetUI;

/**
 * Popup for adding or editing one asset. Which mode applies is fixed in getContent from whether a
 * cell or an AssetUI was given; with neither, a new asset is created and appended to the table on
 * submit. returnState is true only after Add/Update, false when closed any other way.
 */
public class EditAssetWindow extends ChoiceWindow implements SRAPopUp {
	PopUpTemplate template;
	Stage stage;
	Scene parentScene;
	boolean add;
	private Label headerText;
	private final StackPane header;
	private ContainerFluid headerTextContainer;
	private ContainerFluid headerCloseContainer;
	TableView table;
	TableCell cell;
	/**
	 * Set in getContent in every mode, which is what getAsset relies on.
	 */
	AssetUI asset;
	private double xOffset = 0;
	private double yOffset = 0;
	Button addButton;

	/**
	 * Edits the row item of cell. With a null cell and no asset, getContent instead creates a new
	 * asset, which needs table to be an SRAAssetTable.
	 */
	public EditAssetWindow(Stage stage, Scene parentScene, TableView table, TableCell cell) {
		this.returnState = false;
		this.add = false;
		this.header = new StackPane();
		this.stage = stage;
		this.parentScene = parentScene;
		this.table = table;
		this.cell = cell;
		// The header, table and cell must be set before getContent() runs, because it reads them.
		this.template = new PopUpTemplate(stage, "Edit Asset", "edit-asset", table, cell, getContent());
	}

	public EditAssetWindow(Stage stage, Scene parentScene, TableView table, AssetUI assetUI) {
		this.returnState = false;
		this.add = false;
		this.header = new StackPane();
		this.stage = stage;
		this.parentScene = parentScene;
		this.table = table;
		this.asset = assetUI;
		// Here cell stays null, so getContent edits the given AssetUI.
		this.template = new PopUpTemplate(stage, "Edit Asset", "edit-asset", getContent(), parentScene);
	}

	/**
	 * The edited or newly created asset; never null once the window is built.
	 */
	public Asset getAsset() {
		return this.asset.getAsset();
	}

	EventHandler handleMouseDown = new EventHandler<MouseEvent>() {

		@Override
		public void handle(MouseEvent event) {
			// Records where the press landed inside the window, so dragging keeps that point under
			// the cursor.
			xOffset = event.getSceneX();
			yOffset = event.getSceneY();
		}
	};

	EventHandler handleMouseMovement = new EventHandler<MouseEvent>() {

		@Override
		public void handle(MouseEvent event) {
			// Screen bounds of the parent scene's root, used to keep the popup inside the parent
			// window.
			Bounds bounds = parentScene.getRoot().getBoundsInLocal();
			Bounds boundsToScreen = parentScene.getRoot().localToScreen(bounds);
			// For example, a press at scene x 40 with the cursor now at screen x 500 puts the
			// stage at x 460, so the grabbed point follows the cursor.
			stage.setX(event.getScreenX() - xOffset);
			stage.setY(event.getScreenY() - yOffset);

			//Prevent drag offscreen
			if(stage.getX() < boundsToScreen.getMinX()) {
				stage.setX(boundsToScreen.getMinX());
			} else if (stage.getX() + stage.getWidth() > boundsToScreen.getMaxX()) {
				stage.setX(boundsToScreen.getMaxX() - stage.getWidth());
			}

			if(stage.getY() < boundsToScreen.getMinY()) {
				stage.setY(boundsToScreen.getMinY());
			} else if (stage.getY() + stage.getHeight() > boundsToScreen.getMaxY()) {
				stage.setY(boundsToScreen.getMaxY() - stage.getHeight());
			}

		}
	};

	private VBox getContent() {

		VBox content = new VBox();
		content.setOnKeyPressed(new EventHandler<KeyEvent>() {

			@Override
			public void handle(KeyEvent event) {
				// Closes whichever window holds the content; returnState stays false.
				if (event.getCode().equals(KeyCode.ESCAPE)) {
					Stage s = (Stage) content.getScene().getWindow();
					s.close();
				}

			}

		});
		String buttonText;
		String headerText;
		// There are three modes: edit the cell's row item, edit the given asset, or create a new
		// asset and set add so submit appends it.
		if (this.cell != null) {
			// The row item is cast to AssetUI, so the table must hold AssetUI items. Submitting
			// then changes that same object in place.
			this.asset = (AssetUI) table.getItems().get(cell.getIndex());
			buttonText = "Update";
			headerText = "Edit Asset";
		} else if (this.asset != null) {
			buttonText = "Update";
			headerText = "Edit Asset";
		} else {
			// AssetUI is an inner class of SRAAssetTable, so it is created through the table; any
			// other table type fails the cast.
			this.asset = ((SRAAssetTable) table).new AssetUI();
			this.add = true;
			buttonText = "Add";
			headerText = "Add Asset";
		}

		// header elements
		this.headerTextContainer = new ContainerFluid();
		headerTextContainer.setPadding(new Insets(3, 0, 3, 10));
		headerTextContainer.setAlignment(Pos.CENTER_LEFT);
		headerTextContainer.setStyle("-fx-background-color:#127ab5;-fx-text-fill:white;");
		this.headerText = new Label(headerText);
		this.headerText.getStyleClass().add("font-bold-14");
		this.headerText.setTextFill(Color.WHITE);
		headerTextContainer.getChildren().add(this.headerText);
		this.headerCloseContainer = new ContainerFluid();
		headerCloseContainer.setPadding(new Insets(3, 0, 3, 0));
		headerCloseContainer.setAlignment(Pos.TOP_RIGHT);
		// Clicks on the empty part of this layer fall through to the title layer beneath it.
		headerCloseContainer.setPickOnBounds(false);
		Button closeButton = new Button("X");
		closeButton.setOnAction(event -> {
			// Closing here leaves returnState false, so the caller sees a cancel.
			stage.close();
		});
		closeButton.getStyleClass().addAll("font-bold-14", "clickable-no-hand");
		closeButton.setStyle("-fx-background-color:transparent;-fx-text-fill:white;");
		// Pressing Enter while X has focus also closes the window, on key release.
		closeButton.setOnKeyReleased(new EventHandler<KeyEvent>() {

			@Override
			public void handle(KeyEvent event) {
				if (event.getCode().equals(KeyCode.ENTER)) {
					stage.close();
				}
			}
		});
		headerCloseContainer.getChildren().add(closeButton);
		header.getChildren().addAll(headerTextContainer, headerCloseContainer);
		// Only the header starts a drag; presses in the body do not move the window.
		header.setOnMousePressed(handleMouseDown);
		header.setOnMouseDragged(handleMouseMovement);
		content.getChildren().add(header);

		// Content Elements
		VBox innerContainer = new VBox();
		innerContainer.setPadding(new Insets(10));

		ComboBox<String> type = addChoice(innerContainer, "Type", Arrays.asList(
				"Servers", "Desktop", "Laptop", "Tablet", "Mobile/Cell Phone", "Portable Device Assistant [PDA]",
				"Printer, Copier, Fax machine", "Ultrasonography", "ECG/EEG/EKG machine", "Radiology machine",
				"Imaging machine", "Medical devices", "EHR/EMR system", "Database", "Network Equipment", "Media backup",
				"Tapes/Cd's/DVD's/Thumb drives", "Other"), asset.getType());

		ComboBox<String> status = addChoice(innerContainer, "Status", Arrays.asList(
				"Active [In-use and Assigned]", "Active [In-use and Unassigned]",
				"Inactive [Storage]", "Inactive [Not in Storage]", "Disposed", "Unknown"), asset.getStatus());

		ComboBox<String> ePHI = addChoice(innerContainer, "ePHI Access", Arrays.asList(
				"Creates ePHI", "Receives ePHI", "Transmits ePHI", "Maintains ePHI", "Receives and transmits ePHI",
				"All of the above", "None of the above", "Unknown"), asset.getEPHI());

		ComboBox<String> encryption = addChoice(innerContainer, "Encryption", Arrays.asList(
				"Full disk encryption", "File level encryption", "Folder level encryption",
				"No encryption", "Unknown"), asset.getEncryption());

		Row id = new Row("ID #", 1, "");
		id.setVal1(asset.getId(), "ID #");
		innerContainer.getChildren().add(id);

		Row assignment = new Row("Assignment", 1, "");
		assignment.setVal1(asset.getAssignment(), "Assignment");
		innerContainer.getChildren().add(assignment);

		Row location = new Row("Location", 1, "");
		location.setVal1(asset.getLocation(), "Location");
		innerContainer.getChildren().add(location);

		ComboBox<String> disposalStatus = addChoice(innerContainer, "Disposal Status", Arrays.asList(
				"Disposed Properly", "Not Disposed", "Disposed Improperly", "Unknown", "Not applicable"),
				asset.getDisposalStatus());

		DatePicker disposalDate = new DatePicker();
		Date storedDate = asset.getAsset().getDisposalDate();
		if (storedDate != null) {
			// The stored instant is read as a calendar day in the system time zone.
			disposalDate.setValue(storedDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
		}
		addLabeled(innerContainer, "Disposal Date", disposalDate);

		ContainerFluid fluidContainerC = new ContainerFluid(0);
		fluidContainerC.setAlignment(Pos.CENTER_RIGHT);
		ContainerFluid fluidContainerC1 = new ContainerFluid(0);

		TextArea textArea = new TextArea();
		textArea.setAccessibleText("Comments");
		textArea.setPromptText("Comments");
		textArea.setText(asset.getComments());
		textArea.setPrefHeight(50);
		// Tab moves focus to the next control instead of inserting a tab character
		textArea.addEventFilter(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>() {

			@Override
			public void handle(KeyEvent event) {
				// Shift+Tab is left to the default handling; a plain Tab is sent again as Ctrl+Tab,
				// which the TextArea maps to moving focus on.
				if (event.getCode().equals(KeyCode.TAB) && !event.isShiftDown() && !event.isControlDown()) {
					textArea.fireEvent(new KeyEvent(event.getSource(), event.getTarget(), event.getEventType(),
							event.getCharacter(), event.getText(), event.getCode(), false, true,
							event.isAltDown(), event.isMetaDown()));
					event.consume();
				}
			}
		});
		HBox.setHgrow(textArea, Priority.ALWAYS);

		addButton = new Button(buttonText);
		// Starts disabled; any change in the form enables it.
		addButton.setDisable(true);
		addButton.setMinWidth(100);
		addButton.getStyleClass().addAll("default-button-skin", "font");
		addButton.setOnAction(event -> {
			id.getText();
			assignment.getText();
			location.getText();
			// The picked day becomes midnight of that day in the system zone. It reads back as the
			// same day with the conversion used when the form is filled.
			Date date = disposalDate.getValue() == null ? null
					: Date.from(disposalDate.getValue().atStartOfDay(ZoneId.systemDefault()).toInstant());
			// Order expected by AssetUI.editAsset. The date goes in empty and is set on both sides
			// below from the picked day.
			asset.editAsset(new ArrayList<String>(Arrays.asList(valueOf(type), valueOf(status), valueOf(ePHI),
					valueOf(disposalStatus), "", valueOf(encryption), assignment.value1, location.value1,
					id.value1, textArea.getText())));
			// The AssetUI keeps the Date.toString() text, or an empty string when no day is
			// picked, while the Asset keeps the Date itself, which may be null.
			asset.setDisposalDate(date == null ? "" : date.toString());
			asset.getAsset().setDisposalDate(date);
			// In add mode the new AssetUI is not yet in the table, so it is appended here.
			if (add)
				table.getItems().add(asset);
			// This is set before close, so a caller reading returnState after the window closes
			// sees the submit.
			returnState = true;
			stage.close();
		});
		addButton.setOnKeyPressed(new EventHandler<KeyEvent>() {

			@Override
			public void handle(KeyEvent event) {
				// Enter submits the form the same way a click does.
				if (event.getCode().equals(KeyCode.ENTER)) {
					addButton.fire();
				}
			}
		});

		// The listeners are added after every field has been filled, so loading the current values
		// does not enable the button; only a later change does.
		for (ComboBox<String> box : Arrays.asList(type, status, ePHI, encryption, disposalStatus)) {
			box.valueProperty().addListener((o, oldValue, newValue) -> addButton.setDisable(false));
		}
		disposalDate.valueProperty().addListener((o, oldValue, newValue) -> addButton.setDisable(false));
		textArea.textProperty().addListener((o, oldValue, newValue) -> addButton.setDisable(false));
		for (Row r : Arrays.asList(id, assignment, location)) {
			r.setKeyListener(e -> addButton.setDisable(false));
		}

		fluidContainerC1.getChildren().add(textArea);
		fluidContainerC.getChildren().addAll(fluidContainerC1, addButton);
		innerContainer.getChildren().add(fluidContainerC);

		// done adding elements. Add them to the main container
		content.getChildren().add(innerContainer);

		return content;
	}

	/**
	 * Adds a labelled drop-down holding value, which may be a text outside the choices (e.g. from
	 * an imported file).
	 */
	private ComboBox<String> addChoice(VBox container, String label, List<String> choices, String value) {
		ComboBox<String> box = new ComboBox<String>();
		box.getItems().addAll(choices);
		// A null or empty value leaves the box unselected, and valueOf then returns an empty
		// string for it.
		if (value != null && !value.isEmpty()) {
			box.setValue(value);
		}
		addLabeled(container, label, box);
		return box;
	}

	private void addLabeled(VBox container, String label, Control control) {
		// Same geometry as Row, so the drop-downs line up with the text fields.
		ContainerFluid row = new ContainerFluid(0);
		row.setAlignment(Pos.CENTER_LEFT);
		row.setSpacing(5);
		Label l = new Label(label);
		l.setMinWidth(160);
		l.setPrefWidth(160);
		control.setAccessibleText(label);
		// MAX_VALUE together with ALWAYS lets the control fill the rest of the row after the 160
		// px label.
		control.setMaxWidth(Double.MAX_VALUE);
		HBox.setHgrow(control, Priority.ALWAYS);
		HBox.setMargin(control, new Insets(0, 5, 0, 0));
		row.getChildren().addAll(l, control);
		container.getChildren().add(row);
	}

	private static String valueOf(ComboBox<String> box) {
		// Unselected boxes give an empty string, so editAsset never receives null for these
		// fields.
		return box.getValue() == null ? "" : box.getValue();
	}
}
