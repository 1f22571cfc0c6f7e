/*
 * Builds a JavaFX popup form that shows one vendor's details as labelled rows, yes/no checkbox
 * pairs and a comments box, and writes the edited values back into a vendor table. Each
 * constructor stores the stage, parent scene, table and either a table cell or a VendorUI, then
 * calls getContent, which picks the vendor, builds every control and wires the handlers. Key
 * listeners on the rows, the checkbox actions and the comments listener all enable the submit
 * button. Submitting runs validate over the rows in their fixed order, builds a new VendorUI from
 * the row values and checkbox states, and hands it to the vendor's editVendor, appending the
 * vendor to the table in add mode. The two header drag handlers share xOffset and yOffset to move
 * the stage while keeping it inside the parent scene's screen bounds.
 */
package sra.tool.views;

import java.util.ArrayList;
import java.util.Arrays;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.geometry.Bounds;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableCell;
import javafx.scene.control.TextArea;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.TextFlow;
import javafx.stage.Stage;

import sra.tool.models.Vendor;
import sra.tool.util.StringHelperUtils;
import sra.tool.views.SRAVendorTable.VendorUI;

/**
 * Popup for adding or editing one vendor. Which mode applies is fixed in getContent from whether a
 * cell or a VendorUI was given; with neither, a new vendor is created and appended to the table on
 * submit. returnState is true only after Add/Update.
 */
public class EditVendorWindow extends ChoiceWindow implements SRAPopUp {
	PopUpTemplate template;
	Stage stage;
	Scene parentScene;
	ArrayList<Node> input;
	/**
	 * Set true only when getContent has to create a new VendorUI; submit then appends that vendor
	 * to the table.
	 */
	boolean add;
	private Label headerText;
	private final StackPane header;
	private ContainerFluid headerTextContainer;
	private ContainerFluid headerCloseContainer;
	SRAVendorTable table;
	TableCell cell;
	VendorUI vendor;
	/**
	 * Holds the nine rows in the order getContent adds them; validate uses each row's position as
	 * its switch case, so that order must not change.
	 */
	ArrayList<Row> rows;
	/**
	 * Whether the second-contact rows are shown; getContent sets its first value and the expand
	 * button flips it.
	 */
	boolean toggle;
	/**
	 * Pointer position inside the popup's scene at mouse press, kept so a drag moves the stage
	 * without jumping.
	 */
	private double xOffset = 0;
	private double yOffset = 0;
	/**
	 * Submit button, labelled Add or Update; it is created late in getContent, but every handler
	 * that touches it runs only after the user acts.
	 */
	Button addButton;

	/**
	 * Edit mode from a table cell: getContent reads the vendor at the cell's index from the table
	 * items. The fields used by getContent (cell, table, stage, header) are assigned before it is
	 * called.
	 */
	public EditVendorWindow(Stage stage, Scene parentScene, SRAVendorTable table, TableCell cell) {
		this.input = new ArrayList<Node>();
		this.add = false;
		this.header = new StackPane();
		this.stage = stage;
		this.parentScene = parentScene;
		this.table = table;
		this.cell = cell;
		this.template = new PopUpTemplate(stage, "Edit Vendor", "edit-vendor", table, cell, getContent());
	}

	/**
	 * Edit mode from a VendorUI; when vendorUI is null, getContent switches to add mode and
	 * creates a fresh vendor.
	 */
	public EditVendorWindow(Stage stage, Scene parentScene, SRAVendorTable vt, VendorUI vendorUI) {
		this.input = new ArrayList<Node>();
		this.add = false;
		this.header = new StackPane();
		this.stage = stage;
		this.parentScene = parentScene;
		this.table = vt;
		this.vendor = vendorUI;
		this.template = new PopUpTemplate(stage, "Edit Vendor", "edit-vendor", getContent(), parentScene);

	}

	/**
	 * With a cell, reads the item of the row now showing that cell instead of the stored vendor
	 * field; otherwise returns the stored VendorUI's vendor.
	 */
	public Vendor getVendor() {
		if (this.cell != null) {
			VendorUI result = (VendorUI) cell.getTableRow().getItem();
			return result.getVendor();
		} else {
			return this.vendor.getVendor();
		}
	}

	/**
	 * Recomputes the submit state from the rows alone: submit is enabled if at least one row
	 * reports isEdited. Because it also disables the button, a key press in unchanged rows turns
	 * submit off again even after a checkbox or comment enabled it.
	 */
	EventHandler<Event> checkForEdit = new EventHandler<Event>() {

		@Override
		public void handle(Event e) {
			boolean edited = false;
			for (Row r : rows) {
				boolean b = r.isEdited();
				System.out.println("Row " + rows.indexOf(r) + ": edited status://" + b);
				if (b == true) {
					edited = true;
				}
			}
			System.out.println("Edited: enable submit");
			addButton.setDisable(!edited);
		}

	};

	EventHandler toggleCheckBox = new EventHandler<MouseEvent>() {

		@Override
		public void handle(MouseEvent event) {

		}
	};

	/**
	 * Records where inside the scene the header was pressed, so the drag keeps that point under
	 * the pointer.
	 */
	EventHandler handleMouseDown = new EventHandler<MouseEvent>() {

		@Override
		public void handle(MouseEvent event) {
			xOffset = event.getSceneX();
			yOffset = event.getSceneY();
		}
	};

	/**
	 * Places the stage at the pointer's screen position minus the press offset, then clamps it to
	 * the parent root's screen bounds. Example: press at sceneX 40, pointer at screenX 500 gives x
	 * 460; if the parent's left edge is at 480, x becomes 480.
	 */
	EventHandler handleMouseMovement = new EventHandler<MouseEvent>() {

		@Override
		public void handle(MouseEvent event) {
			// Bounds are taken again on every drag event, so a moved or resized parent window is
			// followed.
			Bounds bounds = parentScene.getRoot().getBoundsInLocal();
			Bounds boundsToScreen = parentScene.getRoot().localToScreen(bounds);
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

	/**
	 * Decides the mode, builds header, text rows, second-contact section, two question rows,
	 * comments and submit, and returns the root VBox for the template. It stores vendor, add,
	 * toggle, rows and addButton as side effects.
	 */
	private VBox getContent() {

		VBox content = new VBox();
		// Escape anywhere in the form closes the window the form is shown in.
		content.setOnKeyPressed(new EventHandler<KeyEvent>() {

			@Override
			public void handle(KeyEvent event) {
				if (event.getCode().equals(KeyCode.ESCAPE)) {
					Stage s = (Stage) content.getScene().getWindow();
					s.close();
				}

			}

		});
		boolean isnew = false;
		String buttonText;
		String headerText;
		// A cell takes priority: the vendor at its index replaces any stored vendor, and the form
		// is in update mode.
		if (this.cell != null) {
			this.vendor = (VendorUI) table.getItems().get(cell.getIndex());
			buttonText = "Update";
			headerText = "Edit Vendor";

		} else {
			if (this.vendor != null) {
				buttonText = "Update";
				headerText = "Edit Vendor";
			} else {
				// A new VendorUI bound to this table; isnew later keeps both question pairs
				// unchecked.
				this.vendor = table.new VendorUI();
				this.add = true;
				buttonText = "Add";
				headerText = "Add Vendor";
				isnew = true;
			}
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
		// The close container lies over the title in the StackPane; with pick-on-bounds off,
		// clicks on its empty area go through to the title beneath it.
		headerCloseContainer.setPickOnBounds(false);
		Button closeButton = new Button("X");
		closeButton.setOnAction(event -> {
			stage.close();
		});
		closeButton.getStyleClass().addAll("font-bold-14", "clickable-no-hand");
		closeButton.setStyle("-fx-background-color:transparent;-fx-text-fill:white;");
		// Enter on the focused close button also closes the stage.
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
		// Dragging works only from the header strip.
		header.setOnMousePressed(handleMouseDown);
		header.setOnMouseDragged(handleMouseMovement);
		content.getChildren().add(header);

		// Content Elements
		VBox innerContainer = new VBox();
		innerContainer.setPadding(new Insets(10));

		// Local list of rows; it is published to the rows field once all nine rows exist.
		ArrayList<Row> rows = new ArrayList<Row>();
		// Row 1 =============================================================================
		Row vendorName = new Row("Vendor Name", 1, "");
		vendorName.setVal1(vendor.getVendorName(), "Vendor Name");
		innerContainer.getChildren().add(vendorName);
		rows.add(vendorName);

		// Row 2 =============================================================================
		Row serviceType = new Row("Service Type Provided", 1, "");
		serviceType.setVal1(vendor.getServiceType(), "Service Type Provided");
		innerContainer.getChildren().add(serviceType);
		rows.add(serviceType);

		// Row 3 =============================================================================
		Row vendorAddress = new Row("Vendor Address", 1, "");
		vendorAddress.setVal1(vendor.getAddress(), "Vendor Address");
		innerContainer.getChildren().add(vendorAddress);
		rows.add(vendorAddress);

		// Row 4 =============================================================================
		Row cityStateZip = new Row("City, State, Zip", 3, "");
		cityStateZip.setVal1(vendor.getCity(), "City");
		cityStateZip.setVal2(vendor.getState(), "State");
		cityStateZip.setVal3(vendor.getZip(), "Zip Code");
		innerContainer.getChildren().add(cityStateZip);
		rows.add(cityStateZip);

		// Row 5 =============================================================================
		Row phoneFax = new Row("Phone, Fax", 2, "");
		// Phone and fax are shown formatted by formatPhoneNumber, and submit formats the entered
		// values again.
		phoneFax.setVal1(StringHelperUtils.formatPhoneNumber(vendor.getPhone()), "Phone");
		phoneFax.setVal2(StringHelperUtils.formatPhoneNumber(vendor.getFax()), "Fax");
		innerContainer.getChildren().add(phoneFax);
		rows.add(phoneFax);

		// Row 6 =============================================================================
		Row contactNameTitle = new Row("Contact Name/Title", 2, "");
		contactNameTitle.setVal1(vendor.getContactName1(), "Contact Name");
		contactNameTitle.setVal2(vendor.getContactTitle1(), "Contact Title");
		innerContainer.getChildren().add(contactNameTitle);
		rows.add(contactNameTitle);

		// Row 7 =============================================================================
		Row contactEmail = new Row("Contact Email", 1, "");
		contactEmail.setVal1(vendor.getContactEmail1(), "Contact Email");
		innerContainer.getChildren().add(contactEmail);
		rows.add(contactEmail);

		//Row 8
		this.toggle = false;
		if (!vendor.getContactName2().isEmpty() || !vendor.getContactTitle2().isEmpty()
				|| !vendor.getContactEmail2().isEmpty()) {
			this.toggle = true;
		}
		VBox secondContactContainer = new VBox();
		VBox secondContact = new VBox();
		secondContact.setVisible(false);
		Row contactNameTitle2 = new Row("Contact 2 Name/Title", 2, "");
		contactNameTitle2.setVal1(vendor.getContactName2(), "Contact 2 Name");
		contactNameTitle2.setVal2(vendor.getContactTitle2(), "Contact 2 Title");
		// The second-contact rows go into rows even while hidden, so they are still validated and
		// their values still go into the submitted vendor; collapsing does not clear them.
		rows.add(contactNameTitle2);
		Row contactEmail2 = new Row("Contact 2 Email", 1, "");
		contactEmail2.setVal1(vendor.getContactEmail2(), "Contact 2 Email");
		rows.add(contactEmail2);
		secondContact.getChildren().addAll(contactNameTitle2, contactEmail2);

		// Published here for checkForEdit and validate, which read the field.
		this.rows = rows;

		ContainerFluid addContact = new ContainerFluid(1);
		addContact.setPadding(new Insets(5));
		addContact.setAlignment(Pos.CENTER_RIGHT);
		Button addAnotherContact = new Button("+ Second Contact");
		// Enter runs the same action as a click.
		addAnotherContact.setOnKeyPressed(new EventHandler<KeyEvent>() {

			@Override
			public void handle(KeyEvent event) {
				if (event.getCode().equals(KeyCode.ENTER)) {
					addAnotherContact.fire();
				}
			}
		});
		addAnotherContact.getStyleClass().add("gray-button");
		// Flips toggle and rebuilds the container's children so the button sits below the rows
		// when expanded and above them when collapsed.
		addAnotherContact.setOnAction(event -> {
			if (toggle) {
				secondContact.setVisible(false);
				secondContactContainer.getChildren().clear();
				secondContactContainer.getChildren().addAll(addContact, secondContact);
				addAnotherContact.setText("+ Second Contact");
				toggle = false;
			} else {
				secondContact.setVisible(true);
				secondContactContainer.getChildren().clear();
				secondContactContainer.getChildren().addAll(secondContact, addContact);
				addAnotherContact.setText("- Second Contact");
				toggle = true;
			}
		});
		addContact.getChildren().add(addAnotherContact);
		secondContactContainer.getChildren().add(addContact);
		secondContactContainer.getChildren().add(secondContact);
		innerContainer.getChildren().add(secondContactContainer);
		// Sets the starting layout from toggle as the button action would, without flipping
		// toggle.
		if (!toggle) {
			secondContact.setVisible(false);
			secondContactContainer.getChildren().clear();
			secondContactContainer.getChildren().addAll(addContact, secondContact);
			addAnotherContact.setText("+ Second Contact");
		} else {
			secondContact.setVisible(true);
			secondContactContainer.getChildren().clear();
			secondContactContainer.getChildren().addAll(secondContact, addContact);
			addAnotherContact.setText("- Second Contact");
		}

		// Row 9 =============================================================================

		ContainerFluid fluidContainerA = new ContainerFluid(0);
		HBox fluidContainerA1 = new HBox();
		HBox.setHgrow(fluidContainerA1, Priority.ALWAYS);

		TextFlow flow = new TextFlow();
		SRAHyperLink link = new SRAHyperLink("satisfactory assurances", "What are satisfactory assurances?",
				"The Privacy Rule requires that a covered entity obtain satisfactory assurances from each business associate that the business associate will appropriately safeguard the protected health information it receives or creates on behalf of the covered entity. The satisfactory assurances must be in writing, whether in the form of a contract or other agreement between the covered entity and the business associate."
				);

		Label flowlabel1 = new Label("Have");
		Label flowlabel2 = new Label("been obtained for this vendor?");
		flow.getChildren().addAll(flowlabel1, link, flowlabel2);
		// Caps the question line at 20 pixels; the trailing label does not wrap, so the sentence
		// stays on one line.
		flow.setMaxHeight(20);
		flowlabel2.setWrapText(false);
		
		fluidContainerA1.getChildren().add(flow);
		HBox fluidContainerA2 = new HBox();

		CheckBox checkBoxNo = new CheckBox("No");
		HBox.setMargin(checkBoxNo, new Insets(0, 5, 0, 5));
		CheckBox checkBoxYes = new CheckBox("Yes");
		// Enter clears the opposite box and then fires this one, which flips its selection and
		// runs its onAction.
		checkBoxYes.setOnKeyPressed(new EventHandler<KeyEvent>() {

			@Override
			public void handle(KeyEvent event) {
				if (event.getCode().equals(KeyCode.ENTER)) {
					checkBoxNo.setSelected(false);
					checkBoxYes.fire();
				}
			}
		});
		checkBoxNo.setOnKeyPressed(new EventHandler<KeyEvent>() {

			@Override
			public void handle(KeyEvent event) {
				if (event.getCode().equals(KeyCode.ENTER)) {
					checkBoxYes.setSelected(false);
					checkBoxNo.fire();
				}
			}
		});

		HBox.setMargin(checkBoxYes, new Insets(0, 5, 0, 5));
		// The stored answer is a nullable Boolean: true checks Yes, false checks No, and null or a
		// new vendor leaves both unchecked.
		if (!isnew && vendor.isAssured() != null) {
			if (vendor.isAssured().booleanValue()) {
				checkBoxNo.setSelected(false);
				checkBoxYes.setSelected(true);
			} else {
				checkBoxNo.setSelected(true);
				checkBoxYes.setSelected(false);
			}
		} else {
			checkBoxNo.setSelected(false);
			checkBoxYes.setSelected(false);
		}

		fluidContainerA2.setAlignment(Pos.CENTER_RIGHT);
		fluidContainerA2.getChildren().addAll(checkBoxYes, checkBoxNo);

		fluidContainerA.getChildren().addAll(fluidContainerA1, fluidContainerA2);
		innerContainer.getChildren().add(fluidContainerA);

		// Row 10 =============================================================================

		ContainerFluid fluidContainerB = new ContainerFluid(0);

		HBox fluidContainerB1 = new HBox();
		HBox.setHgrow(fluidContainerB1, Priority.ALWAYS);
		fluidContainerB1.getChildren().add(new Label("Have additional risks been assessed for this vendor?"));
		HBox fluidContainerB2 = new HBox();

		CheckBox checkBoxNo1 = new CheckBox("No");
		HBox.setMargin(checkBoxNo1, new Insets(0, 5, 0, 5));
		CheckBox checkBoxYes1 = new CheckBox("Yes");
		checkBoxYes1.setOnKeyPressed(new EventHandler<KeyEvent>() {

			@Override
			public void handle(KeyEvent event) {
				if (event.getCode().equals(KeyCode.ENTER)) {
					checkBoxNo1.setSelected(false);
					checkBoxYes1.fire();
				}
			}
		});
		checkBoxNo1.setOnKeyPressed(new EventHandler<KeyEvent>() {

			@Override
			public void handle(KeyEvent event) {
				if (event.getCode().equals(KeyCode.ENTER)) {
					checkBoxYes1.setSelected(false);
					checkBoxNo1.fire();
				}
			}
		});
		HBox.setMargin(checkBoxYes1, new Insets(0, 5, 0, 5));
		// Same three-way mapping for the risk-assessment answer.
		if (!isnew && vendor.isRiskAssessed() != null) {
			if (vendor.isRiskAssessed().booleanValue()) {
				checkBoxNo1.setSelected(false);
				checkBoxYes1.setSelected(true);
			} else {
				checkBoxNo1.setSelected(true);
				checkBoxYes1.setSelected(false);
			}
		} else {
			checkBoxNo1.setSelected(false);
			checkBoxYes1.setSelected(false);
		}

		// Toggling a box with the mouse, Space or Enter clears the opposite box and enables
		// submit, even if no text row was edited.
		checkBoxNo.setOnAction(
				event ->{checkBoxYes.setSelected(false);
				addButton.setDisable(false);
				});
		checkBoxYes.setOnAction(
				event ->{checkBoxNo.setSelected(false);
				addButton.setDisable(false);
				});
		checkBoxNo1.setOnAction(
				event ->{checkBoxYes1.setSelected(false);
				addButton.setDisable(false);
				});
		checkBoxYes1.setOnAction(
				event ->{checkBoxNo1.setSelected(false);
				addButton.setDisable(false);
				});

		fluidContainerB2.setAlignment(Pos.CENTER_RIGHT);
		fluidContainerB2.getChildren().addAll(checkBoxYes1, checkBoxNo1);

		fluidContainerB.getChildren().addAll(fluidContainerB1, fluidContainerB2);
		innerContainer.getChildren().add(fluidContainerB);

		//Row 11 ============================================================================
		ContainerFluid fluidContainerC = new ContainerFluid(0);
		fluidContainerC.setAlignment(Pos.CENTER_RIGHT);
		ContainerFluid fluidContainerC1 = new ContainerFluid(0);

		TextArea textArea = new TextArea();
		textArea.setAccessibleText("Comments");
		// The text is loaded before the listener below is attached, so filling it neither enables
		// submit nor touches addButton, which is still null here.
		textArea.setText(vendor.getComments());
		// A comment edit enables submit, as an edit in a text row does.
		textArea.textProperty().addListener((observable, oldText, newText) -> addButton.setDisable(false));
		textArea.setPrefHeight(50);
		// Tab moves focus to the next control instead of inserting a tab character
		textArea.addEventFilter(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>() {

			@Override
			public void handle(KeyEvent event) {
				// Shift+Tab is left to the default handling; only a plain Tab is redirected, re-fired
				// as Ctrl+Tab, which the text area maps to moving focus to the next control.
				if (event.getCode().equals(KeyCode.TAB) && !event.isShiftDown() && !event.isControlDown()) {
					textArea.fireEvent(new KeyEvent(event.getSource(), event.getTarget(), event.getEventType(),
							event.getCharacter(), event.getText(), event.getCode(), false, true, event.isAltDown(), event.isMetaDown()));
					event.consume();
				}
			}
		});

		HBox.setHgrow(textArea, Priority.ALWAYS);
		
		addButton = new Button(buttonText);
		// Starts disabled; checkForEdit, the checkboxes and the comments are what enable it.
		addButton.setDisable(true);
		addButton.setMinWidth(100);
		addButton.getStyleClass().addAll("default-button-skin", "font");
		// Nothing is saved unless validate returns true; on failure the window stays open with the
		// bad fields marked by validate.
		addButton.setOnAction(event -> {
			if (validate()) {
				System.out.println("Table val: " + table);
				// Each answer becomes null when both boxes are clear, otherwise the Yes box's
				// state: No alone gives false, Yes alone gives true.
				VendorUI edited = table.new VendorUI(vendorName.value1, serviceType.value1, vendorAddress.value1,
						cityStateZip.value1, cityStateZip.value2, cityStateZip.value3, StringHelperUtils.formatPhoneNumber(phoneFax.value1),
						StringHelperUtils.formatPhoneNumber(phoneFax.value2), contactNameTitle.value1,
						contactNameTitle.value2, contactEmail.value1, contactNameTitle2.value1,
						contactNameTitle2.value2, contactEmail2.value1,
						(checkBoxYes.isSelected() == false && checkBoxNo.isSelected() == false) ? null
								: checkBoxYes.isSelected(),
						(checkBoxYes1.isSelected() == false && checkBoxNo1.isSelected() == false) ? null
								: checkBoxYes1.isSelected(),
						textArea.getText());
				// The VendorUI already held by the table receives the new values, so an edited row
				// keeps the same object; in add mode that object is then appended.
				vendor.editVendor(edited);
				if (add)
					table.getItems().add(vendor);
				// returnState comes from ChoiceWindow and is set before closing, so whoever opened
				// the popup can tell a submit from a close or Escape.
				returnState = true;
				stage.close();
			}
		});
		// Enter on the focused submit button fires it, running validation and saving.
		addButton.setOnKeyPressed(new EventHandler<KeyEvent>() {

			@Override
			public void handle(KeyEvent event) {
				if (event.getCode().equals(KeyCode.ENTER)) {
					addButton.fire();
				}
			}
		});
		
		// Every row, hidden second-contact rows included, reports key presses to checkForEdit.
		for(Row r : rows) {
			r.setKeyListener(checkForEdit);
		}
		
		fluidContainerC1.getChildren().add(textArea);
		fluidContainerC.getChildren().addAll(fluidContainerC1, addButton);
		innerContainer.getChildren().add(fluidContainerC);

		// done adding elements. Add them to the main container
		content.getChildren().add(innerContainer);

		return content;
	}

	/**
	 * Checks each row by its position in rows, marks each field through its vfield, and returns
	 * true only when all nine row results are true. With the cases below, only a bad phone or fax
	 * entry or an email without '@' makes it return false.
	 */
	public boolean validate() {
		// One slot per row of getContent, in the same order; all start false and each case fills
		// its own slot.
		boolean[] results = { false, false, false, false, false, false, false, false, false };
		int count = 0;
		boolean valid = false;
		for (Row r : rows) {
			r.getText();
			switch (count) {
			// vendor name
			case 0:
				valid = true;
				r.vfield1.validate(valid);
				results[count] = valid;
				count++;
				break;
			// serivce type prov
			case 1:
				valid = true;
				r.vfield1.validate(valid);
				results[count] = valid;
				count++;
				break;
			// vendor address
			case 2:
				valid = true;
				r.vfield1.validate(valid);
				results[count] = valid;
				count++;
				break;
			// city, state, zip
			case 3:
				boolean rowValidation = true;
				valid = true;
				r.vfield1.validate(valid);
				r.vfield2.validate(valid);
				results[count] = rowValidation;
				count++;
				break;
			// phone fax
			case 4:
				// Phone and fax each get two checks: a character scan that fails the row on
				// anything other than digits, parentheses, hyphens or whitespace, and a pattern
				// match.
				rowValidation = true;
				valid = true;
				// check first field
				for (char c : r.value1.toCharArray()) {
					if (!Character.isDigit(c) && c != '(' && c != ')' && c != '-' && !Character.isWhitespace(c)) {
						valid = false;
						rowValidation = false;
					}
				}
				// The pattern takes an optional leading digit, a three-digit area code bare or in
				// parentheses, then three and four digits with optional space or hyphen
				// separators. Example: "(555) 123-4567" passes; "12345" fails the field and the
				// row; an empty value fails the field only, so the row still passes.
				if (!r.value1
						.matches("([0-9])?(-| )?((([0-9]{3})(-| )?)|(\\(([0-9]{3}\\)))(-| )?)([0-9]{3})(-| )?([0-9]{4})")) {
					valid = false;
					if (!r.value1.isEmpty())
						rowValidation = false;
				}
				r.vfield1.validate(valid);
				// Reset so the fax check starts clean and is not marked by a phone failure.
				valid = true;
				// check second field
				for (char c : r.value2.toCharArray()) {
					if (!Character.isDigit(c) && c != '(' && c != ')' && c != '-' && !Character.isWhitespace(c)) {
						valid = false;
						rowValidation = false;
					}
				}
				if (!r.value2
						.matches("([0-9])?(-| )?((([0-9]{3})(-| )?)|(\\(([0-9]{3}\\)))(-| )?)([0-9]{3})(-| )?([0-9]{4})")) {
					valid = false;
					if (!r.value2.isEmpty())
						rowValidation = false;
				}
				r.vfield2.validate(valid);
				results[count] = rowValidation;
				count++;
				break;
			// contact name title
			case 5:
				rowValidation = true;
				valid = true;
				r.vfield1.validate(valid);
				r.vfield2.validate(valid);
				results[count] = rowValidation;
				count++;
				break;
			// contact email
			case 6:
				valid = true;
				// An email is invalid only when it is non-empty and has no '@': "a.b" fails, "a@b"
				// and "" pass.
				for (char c : r.value1.toCharArray()) {
					if (r.value1.length() > 0 && r.value1.indexOf('@') < 0) {
						valid = false;
					}
				}
				r.vfield1.validate(valid);
				results[count] = valid;
				count++;
				break;
			// contact name 2 title 2
			case 7:
				rowValidation = true;
				valid = true;
				r.vfield1.validate(valid);
				r.vfield2.validate(valid);
				results[count] = rowValidation;
				count++;
				break;
			// contact email 2
			case 8:
				valid = true;
				for (char c : r.value1.toCharArray()) {
					if (r.value1.length() > 0 && r.value1.indexOf('@') < 0) {
						valid = false;
					}
				}
				r.vfield1.validate(valid);
				results[count] = valid;
				count++;
				break;
			}
		}

		// Combines all nine slots with a logical AND, printing each one.
		count = 0;
		boolean result = true;
		for (boolean b : results) {
			System.out.println("Index[" + count + "]: " + b);
			count++;
			if (!b) {
				result = false;
			}
		}
		return result;
	}

	/**
	 * Always returns a new empty list.
	 */
	private ArrayList<String> checkForUpdate() {
		return new ArrayList<String>();
	}

	/**
	 * Builds six option lists and returns them in a fixed order: asset type, status, ePHI access,
	 * disposal status, disposal date and encryption, so callers pick a list by its index.
	 */
	private ArrayList<ArrayList<String>> getChoiceLists() {
		// type of asset
		ArrayList<String> atype = new ArrayList<String>(Arrays.asList(
				"Servers", "Desktop", "Laptop", "Tablet", "Mobile/Cell Phone", "Portable Device Assistant [PDA]",
				"Printer, Copier, Fax machine", "Ultrasonography", "ECG/EEG/EKG machine", "Radiology machine",
				"Imaging machine", "Medical devices", "EHR/EMR system", "Database", "Network Equipment", "Media backup",
				"Tapes/Cd's/DVD's/Thumb drives", "Other"));

		// status
		ArrayList<String> astatus = new ArrayList<String>(
				Arrays.asList("Active [In-use and Assigned]", "Active [In-use and Unassigned]",
						"Inactive [Storage]", "Inactive [Not in Storage]", "Disposed", "Unknown"));

		// ephi access
		ArrayList<String> ephiAccess = new ArrayList<String>(Arrays.asList("Creates ePHI", "Receives ePHI",
				"Transmits ePHI", "Maintains ePHI", "Receives and transmits ePHI", "All of the above",
				"None of the above", "Unknown"));

		// is device disposed
		ArrayList<String> disposalStatus = new ArrayList<String>(Arrays.asList("Disposed Properly", "Not Disposed",
				"Disposed Improperly", "Unknown", "Not applicable"));

		// disposal date
		ArrayList<String> disposalDate = new ArrayList<String>(Arrays.asList("Today", "12/25/2017"));

		// encryption
		ArrayList<String> aencryption = new ArrayList<String>(
				Arrays.asList("Full disk encryption", "File level encryption", "Folder level encryption",
						"No encryption", "Unknown"));

		ArrayList<ArrayList<String>> choiceLists = new ArrayList<ArrayList<String>>();
		choiceLists.add(atype);
		choiceLists.add(astatus);
		choiceLists.add(ephiAccess);
		choiceLists.add(disposalStatus);
		choiceLists.add(disposalDate);
		choiceLists.add(aencryption);

		return choiceLists;
	}
}
