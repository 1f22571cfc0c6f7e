/*
 * Shows a VendorWrapper's vendors in a table whose first column holds one checkbox per row, and
 * keeps a list of the checked row indexes. populateVendors builds the row objects and one checkbox
 * per vendor in the same loop, keyed 0, 1, 2 and so on, so a cell finds its box by its row index.
 * Cell clicks, key presses and toggleSelect change a box and the index list together, then call
 * setSelected, which refreshes the label text and the noneSelected flag that other views can bind
 * to.
 */
package sra.tool.views;

import java.util.ArrayList;
import java.util.HashMap;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.collections.FXCollections;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.util.Callback;

import sra.tool.models.Vendor;
import sra.tool.models.VendorWrapper;
import sra.tool.views.SRAVendorTable.VendorUI;

/**
 * Table of vendors with a checkbox column. Checked rows are tracked by row index in
 * vendorCheckBoxes (positions in wrapper order, so the columns cannot be sorted), and the count is
 * exposed through the selected and noneSelected properties.
 */
public class SRAVendorTableManageMultiple extends TableView {
    /**
     * Source of the rows; it must be set before build runs, since populateVendors reads its
     * vendors.
     */
    VendorWrapper wrapper;
    SimpleStringProperty selected = new SimpleStringProperty();
    SimpleBooleanProperty noneSelected = new SimpleBooleanProperty(false);

    /**
     * Indexes of the checked rows, each held once, in the order they were added; its size is the
     * count shown in the label.
     */
    private ArrayList<Integer> vendorCheckBoxes = new ArrayList<Integer>();

    /**
     * One checkbox per row index, filled once by populateVendors; the cells only display these
     * boxes, so a box keeps its state when a cell is reused for another row.
     */
    HashMap<Integer, CheckBox> checkBoxes = new HashMap<Integer, CheckBox>();

    public SRAVendorTableManageMultiple(VendorWrapper wrapper) {
        this.wrapper = wrapper;
        build();
    }

    /**
     * Rows wrap the wrapper's vendors in the same order; an empty table only serves as the outer
     * instance of VendorUI.
     */
    private ArrayList<VendorUI> populateVendors() {
        ArrayList<VendorUI> uivendors = new ArrayList<>();
        SRAVendorTable outer = new SRAVendorTable("null");
        // Advances in step with the items list, so the key of each checkbox equals the table index
        // of its vendor.
        int checkBoxCount = 0;
        for (Vendor vendor : wrapper.getVendors()) {
            uivendors.add(outer.new VendorUI(vendor));

            CheckBox c = new CheckBox();
            // The box ignores the mouse so that a click always reaches the cell's handler, which
            // flips the box and updates vendorCheckBoxes together; a box that flipped itself would
            // leave the list unchanged.
            c.setMouseTransparent(true);
            c.setFocusTraversable(false);
            checkBoxes.put(checkBoxCount, c);
            checkBoxCount++;
        }
        return uivendors;
    }

    private void build() {

        final TableView table = this;
        table.setId("vendor-table-multiple");

        table.getSelectionModel().setCellSelectionEnabled(true);

        final TableColumn markForDeletion = new TableColumn("Select");
        markForDeletion.getStyleClass().add("table-button");
        markForDeletion.setStyle("-fx-pref-height:0;");
        final TableColumn vendorName = new TableColumn("Vendor Name");
        final TableColumn serviceType = new TableColumn("Service Type");
        final TableColumn assured = new TableColumn("Satisfactory Assurances Obtained");
        final TableColumn riskAssessed = new TableColumn("Risks Assessed");

        // populateVendors runs here, filling checkBoxes before any checkbox cell renders and looks
        // its box up.
        setItems(FXCollections.observableArrayList(populateVendors()));

        getColumns().addAll(markForDeletion, vendorName, serviceType, assured, riskAssessed);
        for (TableColumn column : new TableColumn[]{markForDeletion, vendorName, serviceType, assured, riskAssessed}) {
            column.setSortable(false);
        }
        // PropertyValueFactory looks up a property or getter with these names on VendorUI, so
        // renaming one there leaves the column blank.
        vendorName.setCellValueFactory(new PropertyValueFactory("vendorName"));
        serviceType.setCellValueFactory(new PropertyValueFactory("serviceType"));
        assured.setCellValueFactory(new PropertyValueFactory("assuredText"));
        riskAssessed.setCellValueFactory(new PropertyValueFactory("riskAssessedText"));

        //When the checkbox is clicked, update the models select status
        Callback<TableColumn<VendorUI, String>, TableCell<VendorUI, String>> cellFactory
                = (TableColumn<VendorUI, String> param) -> {
                    return new TableCell<VendorUI, String>() {
                        CheckBox cb;

                        @Override
                        public void updateItem(String item, boolean empty) {
                            super.updateItem(item, empty);
                            if (empty) {
                                setGraphic(null);
                                setText(null);
                            } else {
                                // getIndex is the row this cell shows now, which changes as cells
                                // are reused, so the box and both handlers are bound again on
                                // every update.
                                cb = checkBoxes.get(getIndex());
                                // Clicking the cell or pressing a key on it flips the box, then
                                // records the new state for this row; e.g. with nothing checked,
                                // clicking row 2 adds 2 to vendorCheckBoxes and the label becomes
                                // Selected: 1.
                                setOnMouseClicked(e -> {
                                    cb.setSelected(!cb.selectedProperty().getValue());
                                    updateSelectionModel(cb.selectedProperty().getValue(), getIndex());
                                });
                                setOnKeyPressed(e -> {
                                    cb.setSelected(!cb.selectedProperty().getValue());
                                    updateSelectionModel(cb.selectedProperty().getValue(), getIndex());
                                });
                                getStyleClass().add("delete-cell-style");
                                setGraphic(cb);
                                setText(null);
                            }
                        }
                    };
                };
        markForDeletion.setCellFactory(cellFactory);
        setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);

        // Sets the label to "Selected: 0" and noneSelected to true.
        setSelected();
    }

    //This method loops through all of the checkboxes and will either select
    //or unselect them depending on the current state.
    public void toggleSelect() {
        // If every box is checked this unchecks all, otherwise it checks all; e.g. two of three
        // checked gives toggle true, the missing index is added and the label reads Selected: 3.
        // An empty table counts as all selected, so toggle is false and nothing changes.
        boolean toggle = !isAllSelected();
        for (Integer i : checkBoxes.keySet()) {
            checkBoxes.get(i).setSelected(toggle);

            if (toggle) {
                if (!vendorCheckBoxes.contains(i)) {
                    vendorCheckBoxes.add(i);
                }
            } else {
                vendorCheckBoxes.remove(i);
            }
        }
        setSelected();
    }

    public boolean isAllSelected() {
        for (Integer i : checkBoxes.keySet()) {
            if (!checkBoxes.get(i).isSelected()) {
                return false;
            }
        }
        return true;
    }

    //if selected=true, add the row to the list, if unselect remove it
    private void updateSelectionModel(boolean selected, Integer row) {
        if (!selected) {
            // Integer argument removes by value.
            vendorCheckBoxes.remove(row);
        } else if (!vendorCheckBoxes.contains(row)) {
            vendorCheckBoxes.add(row);
        }
        setSelected();
    }

    public SimpleStringProperty getSelected() {
        return selected;
    }

    /**
     * Call after any change to vendorCheckBoxes; both properties are set only here and do not
     * follow the list on their own.
     */
    public void setSelected() {
        selected.setValue("Selected: " + vendorCheckBoxes.size());
        // noneSelected is true when no rows are checked.
        noneSelected.setValue(vendorCheckBoxes.isEmpty());
    }

    public SimpleBooleanProperty getNoneSelected() {
        return noneSelected;
    }

    /**
     * Returns the live list, not a copy, so it reflects later checks and unchecks.
     */
    public ArrayList<Integer> getVendorCheckBoxes() {
        return vendorCheckBoxes;
    }
}
