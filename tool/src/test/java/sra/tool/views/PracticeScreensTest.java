/*
 * Opens a new assessment file, practice.sra in the temp dir, as user Pat before each test and
 * keeps its Assessment. The tests then drive the Practice Info, Assets, Vendors and Documents
 * screens with TestFX and check the results in the screens' wrappers and tables. screen() always
 * clicks Practice Info first and then the requested entry. Fields, combo boxes, buttons and cells
 * are located by prompt text, accessible text, caption, or row and column index. Some steps change
 * the model directly and then ask a table to rebuild its rows. closePopups runs after each test,
 * hides every other window, and fails if an FX handler threw.
 */
package sra.tool.views;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.ApplicationExtension;
import org.testfx.framework.junit5.Start;
import org.testfx.util.WaitForAsyncUtils;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.stage.Stage;
import javafx.stage.Window;

import sra.tool.models.Asset;
import sra.tool.models.PracticeInformation;
import sra.tool.models.PracticeInformationWrapper;
import sra.tool.models.SRADocument;
import sra.tool.models.Vendor;
import sra.tool.survey.Assessment;

/**
 * The practice screens of an opened assessment: locations, assets, vendors and documents. The
 * native file choosers are replaced by the calls the screens make with the chosen file.
 */
@ExtendWith(ApplicationExtension.class)
class PracticeScreensTest extends FxRobot {

	@TempDir
	File dir;
	Stage stage;
	Assessment assessment;
	List<Throwable> errors = new ArrayList<>();

	@Start
	void start(Stage stage) {
		this.stage = stage;
		// Collects exceptions from FX handlers and table cells; closePopups asserts that the list
		// is empty.
		Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e));
		SRAApplication.INSTANCE.setMainStage(stage);
		SRALogin login = new SRALogin();
		Scene scene = new Scene(login, 968, 658);
		scene.getStylesheets().add("sra/tool/resources/sra-main.css");
		stage.setScene(scene);
		stage.show();
		login.panel.nameField.textField.setText("Pat");
		login.panel.openAssessment(new File(dir, "practice.sra").getAbsolutePath(), false);
		// The assessment is taken from the SRARoot that openAssessment put in place of the login.
		assessment = ((SRARoot) scene.getRoot()).surveyClientUI.assessment;
	}

	@AfterEach
	void closePopups() {
		interact(() -> Window.getWindows().stream().filter(w -> w != stage).collect(Collectors.toList())
				.forEach(Window::hide));
		assertEquals(List.of(), errors, "no exception in a handler or cell");
	}

	<T extends Node> T screen(String nav, Class<T> type) {
		// Practice Info is clicked every time, and the target button is clicked only when it is a
		// different screen; the first node of the requested class is returned.
		clickOn((Node) lookup(n -> "Practice Info".equals(n.getId())).query());
		if (!nav.equals("Practice Info"))
			clickOn((Node) lookup(n -> nav.equals(n.getId())).query());
		return lookup(type::isInstance).query();
	}

	List<TextField> fields(String prompt) {
		// Fields come back in scene order, so with several location cards, index i is the field on
		// card i.
		return lookup(n -> n instanceof TextField && prompt.equals(((TextField) n).getPromptText()))
				.queryAllAs(TextField.class).stream().collect(Collectors.toList());
	}

	void choose(String label, String value) {
		// Combo boxes are matched by accessible text, and the option is then clicked by its
		// visible text.
		clickOn((Node) lookup(n -> n instanceof ComboBox && label.equals(n.getAccessibleText())).query());
		clickOn(value);
	}

	@Test
	void twoPracticeLocationsAreStored() {
		PracticeInfo info = screen("Practice Info", PracticeInfo.class);
		clickOn(fields("Practice Name").get(0)).write("Main Street Clinic");
		clickOn(fields("City").get(0)).write("Springfield");
		clickOn("Save this location");
		clickOn("Add another location");
		ScrollPane cards = (ScrollPane) info.getChildren().filtered(n -> n instanceof ScrollPane).get(0);
		// Scrolls the cards to the bottom so the second card's fields are on screen before clickOn
		// moves the mouse to them.
		interact(() -> cards.setVvalue(1));
		clickOn(fields("Practice Name").get(1)).write("North Branch");
		clickOn(fields("Email").get(1)).write("north@example.org");
		clickOn(button("Save this location", 1));

		// The stored list follows save order, so the first card's location comes before the
		// second's.
		List<PracticeInformation> stored = ((PracticeInformationWrapper) assessment
				.getPracticeInformationForPresentation()).getPractices();
		assertEquals(List.of("Main Street Clinic", "North Branch"),
				stored.stream().map(PracticeInformation::getPracticeName).collect(Collectors.toList()));
		assertEquals("Springfield", stored.get(0).getPracticeCity());
		assertEquals("north@example.org", stored.get(1).getContactEmail());
	}

	@Test
	void deletedLocationsStayDeletedAndReloadedCardsKeepTheirIds() {
		screen("Practice Info", PracticeInfo.class);
		for (String name : new String[] { "A", "B", "C" }) {
			// Only B and C add a card; A uses the card that is already there.
			if (!name.equals("A"))
				interact(() -> button("Add another location", 0).fire());
			// The new card is the last one: after B's card is added there are two name fields, so
			// B goes in card 1.
			int card = fields("Practice Name").size() - 1;
			interact(() -> fields("Practice Name").get(card).setText(name));
			interact(() -> button("Save this location", card).fire());
		}
		// fire is not awaited because it opens the confirmation; draining the FX queue afterwards
		// makes sure Yes can be clicked.
		Platform.runLater(button("Delete", 1)::fire);
		WaitForAsyncUtils.waitForFxEvents();
		clickOn("Yes");
		assertEquals(List.of("A", "C"), storedLocations());

		// Leaving to Home and coming back makes the screen build its cards from the stored
		// locations.
		clickOn((Node) lookup(n -> "Home".equals(n.getId())).query());
		screen("Practice Info", PracticeInfo.class);
		// Next is expected to save the reloaded cards, and the assertion below checks that nothing
		// is duplicated.
		clickOn((Node) lookup(n -> n instanceof Button && "Next".equals(((Button) n).getAccessibleText())).query());
		screen("Practice Info", PracticeInfo.class);
		assertEquals(List.of("A", "C"), storedLocations(), "saving reloaded cards again changes nothing");
		// After the reload, A and C fill cards 0 and 1, so the added card is 2 and D must be
		// appended without replacing either.
		interact(() -> button("Add another location", 0).fire());
		interact(() -> fields("Practice Name").get(2).setText("D"));
		interact(() -> button("Save this location", 2).fire());
		assertEquals(List.of("A", "C", "D"), storedLocations(), "a new card takes an unused id");
	}

	Button button(String text, int i) {
		// i counts matching buttons in scene order; an index past the last match throws.
		return lookup((Node n) -> n instanceof Button && text.equals(((Button) n).getText())).queryAllAs(Button.class)
				.toArray(new Button[0])[i];
	}

	List<String> storedLocations() {
		return ((PracticeInformationWrapper) assessment.getPracticeInformationForPresentation()).getPractices().stream()
				.map(PracticeInformation::getPracticeName).collect(Collectors.toList());
	}

	@Test
	void assetsAreAddedEditedDeletedExportedAndImported() throws Exception {
		AssetScreen screen = screen("Assets", AssetScreen.class);
		clickOn("Add Asset");
		choose("Type", "Laptop");
		choose("ePHI Access", "Creates ePHI");
		choose("Encryption", "No encryption");
		clickOn(fields("ID #").get(0)).write("L-7");
		clickOn("Add");
		List<Asset> assets = screen.wrapper.getAssets();
		assertEquals(1, assets.size());
		assertEquals("L-7", assets.get(0).getId());
		// The total label reads "1" after the first asset is added.
		assertEquals("1", screen.table.getAssetTotal().get());
		// The row flag must be set for an asset that creates ePHI without encryption.
		assertTrue(((SRAAssetTable.AssetUI) screen.table.getItems().get(0)).isFlag(), "unencrypted ePHI is a risk");

		clickOn("Edit");
		clickOn(fields("Assignment").get(0)).write("Front desk");
		clickOn("Update");
		assertEquals("Front desk", assets.get(0).getAssignment());
		assertTrue(lookup("Front desk").tryQuery().isPresent(), "table shows the edit");

		String csv = new File(dir, "assets.csv").getAbsolutePath();
		// Exported before the deletion so that the same row can be imported back.
		assessment.saveAssetsToCSV(csv);
		clickOn("Delete");
		clickOn("Yes");
		assertTrue(assets.isEmpty());
		assertEquals(0, screen.table.getItems().size());

		assessment.addAssetsFromCSV(csv);
		// addAssetsFromCSV changes only the model, so the table rebuilds its rows on the FX thread
		// before it is checked.
		interact(screen.table::updateAssets);
		assertEquals(1, screen.table.getItems().size());
		assertEquals("1", screen.table.getAssetTotal().get());
		assertTrue(lookup("Front desk").tryQuery().isPresent(), "table shows the imported row");
		assertEquals("Laptop", screen.wrapper.getAssets().get(0).getType());

		// The first column nested under the table's second top-level column is the Delete column.
		TableColumn<?, ?> deleteColumn = ((TableColumn<?, ?>) screen.table.getColumns().get(1)).getColumns().get(0);
		interact(() -> {
			screen.table.requestFocus();
			screen.table.getFocusModel().focus(0, deleteColumn);
		});
		// Pressing ENTER on the focused Delete cell of row 0 must delete the row after
		// confirmation.
		push(KeyCode.ENTER);
		clickOn("Yes");
		assertTrue(screen.wrapper.getAssets().isEmpty(), "ENTER on the Delete column deletes the row");
	}

	@Test
	void checkedAssetsOfASortedTableAreTheOnesDeleted() {
		AssetScreen screen = screen("Assets", AssetScreen.class);
		interact(() -> {
			for (String id : new String[] { "A", "B", "C" })
				screen.wrapper.addEditAsset(new Asset(Integer.toString(screen.wrapper.getAssets().size() + 1), id,
						"Laptop", "", "", "", "", "", "", "", null));
			screen.table.updateAssets();
		});
		clickOn("Manage Multiple");
		SRAAssetTableManageMultiple multi = lookup(SRAAssetTableManageMultiple.class::isInstance).query();
		// In JavaFX, two clicks on a header sort it descending, so C becomes row 0 of the Manage
		// Multiple table.
		clickOn(from(multi).lookup("ID #").queryLabeled()).clickOn(from(multi).lookup("ID #").queryLabeled());
		deleteFirstRow(multi);
		assertEquals(List.of("A", "B"), assetIds(screen), "the checked C, shown first after sorting, is deleted");

		// This time the main table is sorted instead; the assertion expects A in row 0 of the new
		// Manage Multiple table, so the deletion must follow the checked row rather than the main
		// table's order.
		clickOn(from(screen.table).lookup("ID #").queryLabeled()).clickOn(from(screen.table).lookup("ID #").queryLabeled());
		clickOn("Manage Multiple");
		deleteFirstRow(lookup(SRAAssetTableManageMultiple.class::isInstance).query());
		assertEquals(List.of("B"), assetIds(screen), "the checked A is deleted while the asset table is sorted");
	}

	void deleteFirstRow(SRAAssetTableManageMultiple multi) {
		// Clicks the Select cell of row 0, then the button with the delete style class, then
		// confirms.
		clickOn((Node) from(multi).lookup((Node n) -> n instanceof TableCell && ((TableCell<?, ?>) n).getIndex() == 0
				&& "Select".equals(((TableCell<?, ?>) n).getTableColumn().getText())).query());
		clickOn(".button-delete");
		clickOn("Yes");
	}

	List<String> assetIds(AssetScreen screen) {
		return screen.wrapper.getAssets().stream().map(Asset::getId).collect(Collectors.toList());
	}

	@Test
	void assetTablesShowAGivenListAndRebuildTheirRows() {
		// Only the first asset has a disposal date, so the edit below can show that it is cleared.
		ArrayList<Asset> list = new ArrayList<>(List.of(new Asset("1", "A", "Laptop", "", "", "", "", "", "", "", new Date()),
				new Asset("2", "B", "Laptop", "", "", "", "", "", "", "", null)));
		interact(() -> {
			SRAAssetTable table = new SRAAssetTable(list);
			assertEquals(2, table.getItems().size(), "the given assets are shown");
			((SRAAssetTable.AssetUI) table.getItems().get(0))
					.editAsset(new ArrayList<>(List.of("Laptop", "", "", "", "", "", "", "", "A", "")));
			assertNull(list.get(0).getDisposalDate(), "a cleared disposal date is cleared in the asset");

			SRAAssetTableManageMultiple multi = new SRAAssetTableManageMultiple(list);
			assertEquals(2, multi.getItems().size(), "the given assets are shown");
			// Checks every row before asset 2 is removed from the wrapper and the rows are
			// rebuilt.
			multi.toggleSelect();
			multi.wrapper.deleteAsset(list.get(1));
			multi.updateAssets();
			assertEquals("Selected: 0", multi.getSelected().get(), "rebuilt rows start unchecked");
			multi.toggleSelect();
			// getAssetCheckBoxes returns the indices of the checked rows, so List.of(0) means only
			// the single remaining row is checked.
			assertEquals(List.of(0), multi.getAssetCheckBoxes(), "select all checks only the remaining row");
		});
	}

	@Test
	void vendorsAreAddedEditedDeletedExportedAndImported() throws Exception {
		VendorScreen screen = screen("Vendors", VendorScreen.class);
		clickOn("Add Vendor or BA");
		// Closing with X must leave the wrapper empty.
		clickOn("X");
		assertTrue(screen.wrapper.getVendors().isEmpty(), "a closed dialog stores no vendor");

		clickOn("Add Vendor or BA");
		clickOn(fields("Vendor Name").get(0)).write("Acme Billing");
		clickOn("Add");
		List<Vendor> vendors = screen.wrapper.getVendors();
		assertEquals(1, vendors.size());
		assertEquals("Acme Billing", vendors.get(0).getVendorName());
		assertEquals(1, screen.table.getItems().size());
		clickOn("Manage Multiple");
		// Escape closes Manage Multiple without removing the vendor.
		push(KeyCode.ESCAPE);
		assertEquals(1, vendors.size(), "Escape in Manage Multiple deletes nothing");

		clickOn("Edit");
		clickOn(fields("Service Type Provided").get(0)).write("Claims");
		clickOn("Update");
		assertEquals("Claims", vendors.get(0).getServiceType());
		assertTrue(lookup("Claims").tryQuery().isPresent(), "table shows the edit");

		String csv = new File(dir, "vendors.csv").getAbsolutePath();
		assessment.saveVendorsToCSV(csv);
		clickOn("Delete");
		clickOn("Yes");
		assertTrue(vendors.isEmpty());
		assertEquals(0, screen.table.getItems().size());

		// The import changes the model only; updateVendors rebuilds the table rows.
		assessment.addVendorsFromCSV(csv);
		interact(screen.table::updateVendors);
		assertEquals(1, screen.table.getItems().size());
		assertTrue(lookup("Acme Billing").tryQuery().isPresent(), "table shows the imported row");
		assertEquals("Claims", screen.wrapper.getVendors().get(0).getServiceType());
	}

	@Test
	void vendorCommentOrKeyboardAnswerAloneCanBeUpdated() {
		VendorScreen screen = screen("Vendors", VendorScreen.class);
		clickOn("Add Vendor or BA");
		clickOn(fields("Vendor Name").get(0)).write("Acme Billing");
		clickOn(checkBox("Yes"));
		clickOn("Add");
		assertEquals(Boolean.TRUE, screen.wrapper.getVendors().get(0).isAssured());

		clickOn("Edit");
		// The comment box is the only TextArea in the open vendor dialog.
		clickOn(lookup(n -> n instanceof TextArea).queryAs(TextArea.class)).write("Renewal due");
		clickOn("Update");
		assertEquals("Renewal due", screen.wrapper.getVendors().get(0).getComments(), "a comment alone is updated");

		clickOn("Edit");
		// Focusing No and pressing Space selects it, and the assertion expects Yes to be cleared,
		// so the two boxes behave as one answer.
		interact(checkBox("No")::requestFocus);
		push(KeyCode.SPACE);
		assertFalse(checkBox("Yes").isSelected(), "Space on No clears Yes");
		clickOn("Update");
		assertEquals(Boolean.FALSE, screen.wrapper.getVendors().get(0).isAssured(), "a keyboard answer is updated");
	}

	/** The box of the first question (satisfactory assurances) in the open vendor dialog. */
	CheckBox checkBox(String text) {
		// queryAs returns the first match, so the box found belongs to whichever question comes
		// first in scene order.
		return lookup((Node n) -> n instanceof CheckBox && text.equals(((CheckBox) n).getText())).queryAs(CheckBox.class);
	}

	@Test
	void rowLeftEmptyByADeletionIgnoresClicks() {
		DocumentScreen screen = screen("Documents", DocumentScreen.class);
		interact(() -> {
			for (String name : new String[] { "policy.pdf", "plan.pdf" })
				screen.wrapper.addEditDocument(new SRADocument(screen.wrapper.getNewDocumentUniqueId(), name,
						new File(dir, name).getAbsolutePath(), "Pat", "N/A", new Date()));
			screen.table.updateDocuments();
		});
		// A click in column 0 of row 0 opens a delete confirmation, and Yes leaves only plan.pdf,
		// which moves to row 0.
		clickOn(documentCell(0, 0));
		clickOn("Yes");
		assertEquals(1, screen.wrapper.getAllDocuments().size());

		// Row 1 is now empty, so clicks in both of its columns must open neither a delete prompt
		// nor an open prompt.
		clickOn(documentCell(0, 1));
		clickOn(documentCell(1, 1));
		assertEquals(List.of(stage), Window.getWindows().stream().filter(w -> w instanceof Stage).collect(Collectors.toList()),
				"no delete or open prompt for an empty row");
		assertEquals("plan.pdf", screen.wrapper.getAllDocuments().get(0).getDocumentName());
	}

	Node documentCell(int column, int row) {
		// A cell matches when its row index is equal and its column is the very column at the
		// given position in its own table.
		return lookup((Node n) -> n instanceof TableCell && ((TableCell<?, ?>) n).getIndex() == row
				&& ((TableCell<?, ?>) n).getTableColumn() == ((TableCell<?, ?>) n).getTableView().getColumns().get(column))
				.query();
	}

	@Test
	void attachedDocumentIsListed() throws Exception {
		DocumentScreen screen = screen("Documents", DocumentScreen.class);
		File file = new File(dir, "policy.pdf");
		// Unlike the previous test, the file exists on disk.
		file.createNewFile();
		interact(() -> {
			screen.wrapper.addEditDocument(new SRADocument(screen.wrapper.getNewDocumentUniqueId(), file.getName(),
					file.getAbsolutePath(), "Pat", "N/A", new Date()));
			screen.table.updateDocuments();
			// refresh redraws the cells so the new row's name and "added by" text can be looked
			// up.
			screen.table.refresh();
		});
		assertEquals(1, screen.table.getItems().size());
		assertTrue(lookup("policy.pdf").tryQuery().isPresent(), "document name shown");
		assertTrue(lookup("Pat").tryQuery().isPresent(), "added by shown");
	}
}
