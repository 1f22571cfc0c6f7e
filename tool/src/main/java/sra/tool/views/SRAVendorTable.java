package sra.tool.views;

import java.util.ArrayList;

import javafx.beans.property.SimpleStringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.Button;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TablePosition;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.util.Callback;

import sra.tool.models.Vendor;
import sra.tool.models.VendorWrapper;

/**
 * Table of the practice's vendors and business associates, with a Delete and an Edit button on
 * every row. Rows stay in wrapper order: the Manage Multiple window picks rows by their position in
 * that order, so the columns cannot be sorted.
 */
public class SRAVendorTable extends TableView {

    /**
     * Holds the row count as text for display elsewhere; it is refreshed after each load, add and
     * delete.
     */
    SimpleStringProperty vendorTotal = new SimpleStringProperty();

    VendorWrapper wrapper;
    ArrayList<VendorUI> uivendors;
    ObservableList<VendorUI> vendorItems;
    //create a unique ID for each vendor in the table
    int uniqueID = 0;

    /**
     * Leaves every field null and adds no columns; only serves as the outer instance of VendorUI.
     */
    public SRAVendorTable(String text) {
    }

    public SRAVendorTable(VendorWrapper wrapper) {
        this.wrapper = wrapper;
        build();
    }

    /**
     * Fills uivendors from the wrapper and sets uniqueID to one past the last vendor's id. For
     * example, ids "0", "3", "7" give 8. A non-numeric id throws NumberFormatException from
     * parseInt.
     */
    private void populateVendors() {
        // With no vendors, the list stays empty and uniqueID keeps its value.
        if (!wrapper.getVendors().isEmpty()) {
            uivendors.clear();
            int num = 0;
            for (Vendor vendor : wrapper.getVendors()) {
                uivendors.add(new VendorUI(vendor));
                // The wrapper keeps its vendors sorted by unique id, so the last one is the
                // greatest.
                num = Integer.parseInt(vendor.getUniqueId());
            }
            // Only the last parsed id matters. The wrapper's order decides which one that is.
            uniqueID = num;
            uniqueID++;
        }
    }

    private void build() {

        // This alias lets the handlers and cell factories below refer to the table without
        // reaching the inner cell's own this.
        TableView table = this;
        table.setId("vendor-table");
        // Cell selection lets the focus model report a column, which the Enter handler below
        // relies on.
        table.getSelectionModel().setCellSelectionEnabled(true);

        TableColumn manage = new TableColumn("Manage Vendors");
        TableColumn delete = new TableColumn("");
        delete.getStyleClass().add("table-button");
        delete.setStyle("-fx-pref-height:0;");
        TableColumn edit = new TableColumn("");
        edit.getStyleClass().add("table-button");
        edit.setStyle("-fx-pref-height:0;");
        // Delete and Edit are nested under one "Manage Vendors" header. Being leaves, they are
        // visible columns 0 and 1.
        manage.getColumns().addAll(delete, edit);

        TableColumn vendorName = new TableColumn("Vendor Name");
        TableColumn serviceType = new TableColumn("Service Type");
        TableColumn assured = new TableColumn("Satisfactory Assurances Obtained");
        TableColumn riskAssessed = new TableColumn("Risks Assessed");

        // This fills the rows and the total before the columns exist. Column order does not affect
        // it.
        updateVendors();

        getColumns().addAll(manage, vendorName, serviceType, assured, riskAssessed);
        // Nested columns are listed one by one because setSortable on the parent column does not
        // reach its children.
        for (TableColumn column : new TableColumn[]{manage, delete, edit, vendorName, serviceType, assured, riskAssessed}) {
            column.setSortable(false);
        }

        // The table is a raw TableView, so the handler parameter is not typed as KeyEvent and has
        // to be cast.
        table.setOnKeyPressed(event -> {
            KeyEvent e = (KeyEvent) event;
            if (e.getCode().equals(KeyCode.ENTER)) {
                // With no focused cell the column is -1, so Enter matches neither branch and does
                // nothing.
                TablePosition t = table.getFocusModel().getFocusedCell();
                // Column indices are positions among the visible leaf columns: 0 is Delete and 1
                // is Edit.
                if (t.getColumn() == 0) {

                    PopUpSpecific popup = new PopUpSpecific(this.getScene(), "delete");
                    popup.showAndWait();
                    if (Boolean.TRUE.equals(popup.getReturnState())) {
                        // The row is read before it is removed, so its Vendor can still be passed
                        // to the wrapper.
                        VendorUI vendor = (VendorUI) table.getItems().get(t.getRow());
                        // Rows are removed from the items list, so the table shows the change
                        // without a rebuild.
                        table.getItems().remove(t.getRow());
                        wrapper.deleteVendor(vendor.getVendor());
                        // The argument is ignored. The total becomes the new row count.
                        setVendorTotal(999); //update the total
                    }

                }
                if (t.getColumn() == 1) {

                    VendorUI vendor = (VendorUI) table.getItems().get(t.getRow());
                    PopUpSpecific popup = new PopUpSpecific(this.getScene(), "edit-vendor-programmatically", this, vendor, 0);
                    popup.showAndWait();
                    // The row's own Vendor is handed back; it is unchanged when the dialog was
                    // closed without Update.
                    wrapper.addEditVendor(popup.getVendor());

                }
            }
        });

        // VendorUI defines no xxxProperty() methods, so each factory falls back to the getter.
        vendorName.setCellValueFactory(new PropertyValueFactory<VendorUI, String>("vendorName"));
        serviceType.setCellValueFactory(new PropertyValueFactory<VendorUI, String>("serviceType"));
        assured.setCellValueFactory(new PropertyValueFactory<VendorUI, String>("assuredText"));
        riskAssessed.setCellValueFactory(new PropertyValueFactory<VendorUI, String>("riskAssessedText"));

        Callback<TableColumn<VendorUI, String>, TableCell<VendorUI, String>> cellFactory
                = (TableColumn<VendorUI, String> param) -> {
                    // One Delete button is created per cell and reused. Cells are recycled across
                    // rows, so the handler is set again on each update.
                    return new TableCell<VendorUI, String>() {

                        final Button btn = new Button("Delete");

                        @Override
                        public void updateItem(String item, boolean empty) {
                            super.updateItem(item, empty);
                            if (empty) {
                                setGraphic(null);
                                setText(null);
                            } else {
                                // Taking the buttons out of focus traversal keeps keyboard focus
                                // on table cells, where the Enter handler works.
                                btn.setFocusTraversable(false);
                                btn.setOnAction(event -> {

                                    PopUpSpecific popup = new PopUpSpecific(this.getScene(), "delete");
                                    popup.showAndWait();
                                    if (Boolean.TRUE.equals(popup.getReturnState())) {
                                        // getIndex() is read when the button is clicked, so it
                                        // gives the row the cell shows at that moment.
                                        VendorUI vendor = (VendorUI) table.getItems().get(getIndex());
                                        table.getItems().remove(getIndex());
                                        wrapper.deleteVendor(vendor.getVendor());
                                        setVendorTotal(999); //update the total
                                    }
                                });
                                getStyleClass().add("delete-cell-style");

                                btn.setMinWidth(100);
                                setGraphic(btn);
                                setText(null);

                            }
                        }
                    };
                };
        Callback<TableColumn<VendorUI, String>, TableCell<VendorUI, String>> cellFactory2
                = (TableColumn<VendorUI, String> param) -> {
                    return new TableCell<VendorUI, String>() {

                        final Button btnEdit = new Button("Edit");

                        @Override
                        public void updateItem(String item, boolean empty) {
                            super.updateItem(item, empty);
                            if (empty) {
                                setGraphic(null);
                                setText(null);
                            } else {
                                btnEdit.setFocusTraversable(false);
                                btnEdit.setOnAction(event -> {
                                    // The dialog receives the table and this cell, so it can reach
                                    // the row being edited.
                                    PopUpSpecific popup = new PopUpSpecific(this.getScene(), "edit-vendor", table, this);
                                    popup.showAndWait();
                                    wrapper.addEditVendor(popup.getVendor());
                                });
                                getStyleClass().add("edit-cell-style");
                                btnEdit.setMinWidth(70);
                                setGraphic(btnEdit);
                                setText(null);
                            }
                        }
                    };
                };
        delete.setCellFactory(cellFactory);
        edit.setCellFactory(cellFactory2);
        // Columns share the table width instead of scrolling horizontally.
        this.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);

    }

    /**
     * Rebuilds the rows from the wrapper and replaces the table items.
     */
    public void updateVendors() {
        // A new list is made on every call, so rows from an earlier load never carry over, even
        // when the wrapper is empty.
        this.uivendors = new ArrayList<>();
        this.populateVendors();
        // setVendorTotal reads vendorItems, so this has to be assigned before the total is set.
        vendorItems = FXCollections.observableArrayList(uivendors);
        this.setVendorTotal(999);
        // Replaces the table's items with the new list. The old vendorItems list is no longer
        // shown.
        this.setItems(vendorItems);
    }

    public SimpleStringProperty getVendorTotal() {
        return vendorTotal;
    }

    public void setVendorTotal(int total) {
        // The argument is ignored. The total is the current row count as text.
        this.vendorTotal.set(Integer.toString(vendorItems.size()));
    }

    /**
     * Row model for one vendor. It is an inner class, so buildVendor reads and advances the
     * enclosing table's uniqueID, and editVendor refreshes that table.
     */
    public class VendorUI {

        Vendor vendor;
        SimpleStringProperty vendorName, serviceType, address, city, state, zip, phone, fax;
        SimpleStringProperty contactName1, contactTitle1, contactEmail1, contactName2, contactTitle2, contactEmail2;
        SimpleStringProperty comments;
        /**
         * Tri-state answers: null means unanswered.
         */
        Boolean assured, riskAssessed;

        /**
         * A new blank vendor that takes the table's next unique id.
         */
        public VendorUI() {
            // Empty strings for every text field and null for both answers, so a new row starts
            // unanswered.
            this("", "", "", "", "", "", "", "", "", "", "", "", "", "", null, null, "");
            // This runs after the field constructor, because the Vendor is built from the row's
            // getters.
            buildVendor();
        }

        /**
         * Wraps a stored vendor. Reads no field of the table, so the outer table may be an empty
         * one.
         */
        public VendorUI(Vendor vendor) {
            this(vendor.getVendorName(), vendor.getServiceType(), vendor.getAddress(), vendor.getCity(),
                    vendor.getState(), vendor.getZip(), vendor.getPhone(), vendor.getFax(),
                    vendor.getContactName1(), vendor.getContactTitle1(), vendor.getContactEmail1(),
                    vendor.getContactName2(), vendor.getContactTitle2(), vendor.getContactEmail2(),
                    vendor.isAssured(), vendor.isRiskAssessed(), vendor.getComments());
            this.vendor = vendor;
        }

        /**
         * Holds the given values only; no Vendor is attached.
         */
        public VendorUI(String vendorName, String serviceType, String address, String city, String state,
                String zip, String phone, String fax, String contactName1, String contactTitle1,
                String contactEmail1, String contactName2, String contactTitle2, String contactEmail2,
                Boolean assured, Boolean riskAssessed, String comments) {
            this.vendorName = new SimpleStringProperty(vendorName);
            this.serviceType = new SimpleStringProperty(serviceType);
            this.address = new SimpleStringProperty(address);
            this.city = new SimpleStringProperty(city);
            this.state = new SimpleStringProperty(state);
            this.zip = new SimpleStringProperty(zip);
            this.phone = new SimpleStringProperty(phone);
            this.fax = new SimpleStringProperty(fax);
            this.contactName1 = new SimpleStringProperty(contactName1);
            this.contactTitle1 = new SimpleStringProperty(contactTitle1);
            this.contactEmail1 = new SimpleStringProperty(contactEmail1);
            this.contactName2 = new SimpleStringProperty(contactName2);
            this.contactTitle2 = new SimpleStringProperty(contactTitle2);
            this.contactEmail2 = new SimpleStringProperty(contactEmail2);
            this.assured = assured;
            this.riskAssessed = riskAssessed;
            this.comments = new SimpleStringProperty(comments);
        }

        /**
         * Copies every value of other into this row and into its Vendor, then refreshes the table
         * so the cells show the change.
         */
        public void editVendor(VendorUI other) {
            vendorName.set(other.getVendorName());
            serviceType.set(other.getServiceType());
            address.set(other.getAddress());
            city.set(other.getCity());
            state.set(other.getState());
            zip.set(other.getZip());
            phone.set(other.getPhone());
            fax.set(other.getFax());
            contactName1.set(other.getContactName1());
            contactTitle1.set(other.getContactTitle1());
            contactEmail1.set(other.getContactEmail1());
            contactName2.set(other.getContactName2());
            contactTitle2.set(other.getContactTitle2());
            contactEmail2.set(other.getContactEmail2());
            assured = other.isAssured();
            riskAssessed = other.isRiskAssessed();
            comments.set(other.getComments());

            // The row's fields are updated first, so the getters below pass the new values on to
            // the Vendor.
            vendor.setVendorName(getVendorName());
            vendor.setServiceType(getServiceType());
            vendor.setAddress(getAddress());
            vendor.setCity(getCity());
            vendor.setState(getState());
            vendor.setZip(getZip());
            vendor.setPhone(getPhone());
            vendor.setFax(getFax());
            vendor.setContactName1(getContactName1());
            vendor.setContactTitle1(getContactTitle1());
            vendor.setContactEmail1(getContactEmail1());
            vendor.setContactName2(getContactName2());
            vendor.setContactTitle2(getContactTitle2());
            vendor.setContactEmail2(getContactEmail2());
            vendor.setAssured(assured);
            vendor.setRiskAssessed(riskAssessed);
            vendor.setComments(getComments());
            // This is the enclosing table's refresh(), which redraws the cells. The row fields are
            // not observed by the cells.
            refresh();
        }

        /**
         * Creates a Vendor only when none is attached. It takes the table's current uniqueID and
         * advances it, so vendors built here get distinct numbers within this table.
         */
        private void buildVendor() {
            // A Vendor that is already attached keeps its id, and uniqueID is not advanced.
            if (this.vendor == null) {
                this.vendor = new Vendor(Integer.toString(uniqueID), getVendorName(), getServiceType(),
                        getAddress(), getCity(), getState(), getZip(), getPhone(), getFax(),
                        getContactName1(), getContactTitle1(), getContactEmail1(),
                        getContactName2(), getContactTitle2(), getContactEmail2(),
                        assured, riskAssessed, getComments());
                // The counter is advanced only after the id has been read. The first vendor built
                // after a load takes exactly the value set in populateVendors.
                uniqueID++;
            }
        }

        public Vendor getVendor() {
            return vendor;
        }

        public String getVendorName() {
            return vendorName.get();
        }

        public String getServiceType() {
            return serviceType.get();
        }

        public String getAddress() {
            return address.get();
        }

        public String getCity() {
            return city.get();
        }

        public String getState() {
            return state.get();
        }

        public String getZip() {
            return zip.get();
        }

        public String getPhone() {
            return phone.get();
        }

        public String getFax() {
            return fax.get();
        }

        public String getContactName1() {
            return contactName1.get();
        }

        public String getContactTitle1() {
            return contactTitle1.get();
        }

        public String getContactEmail1() {
            return contactEmail1.get();
        }

        public String getContactName2() {
            return contactName2.get();
        }

        public String getContactTitle2() {
            return contactTitle2.get();
        }

        public String getContactEmail2() {
            return contactEmail2.get();
        }

        public String getComments() {
            return comments.get();
        }

        public Boolean isAssured() {
            return assured;
        }

        public Boolean isRiskAssessed() {
            return riskAssessed;
        }

        /**
         * "Yes", "No", or "" when unanswered.
         */
        public String getAssuredText() {
            return assured == null ? "" : (assured ? "Yes" : "No");
        }

        public String getRiskAssessedText() {
            // Same rule as getAssuredText: "Yes", "No", or "" when unanswered.
            return riskAssessed == null ? "" : (riskAssessed ? "Yes" : "No");
        }
    }
}
