/*
 * Displays the assets held in an AssetWrapper as rows of a JavaFX table, and lets the user delete
 * or edit them from buttons or with the Enter key. Each constructor sets up the wrapper. build
 * then configures tooltips and columns and calls updateAssets, which wraps every wrapper asset in
 * an AssetUI row and installs the rows as the table's items. Delete and edit actions open
 * PopUpSpecific dialogs and then update both the table items and the wrapper. AssetUI is an inner
 * class, so it shares the table's uniqueID counter when it has to create its own Asset.
 */
package sra.tool.views;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.beans.property.SimpleStringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.Button;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TablePosition;
import javafx.scene.control.TableView;
import javafx.scene.control.Tooltip;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.util.Callback;
import javafx.util.Duration;

import sra.tool.models.Asset;
import sra.tool.models.AssetWrapper;

public class SRAAssetTable extends TableView {

    /**
     * Holds the current row count as text; setAssetTotal rewrites it and getAssetTotal exposes the
     * property itself, so anything bound to it follows deletions.
     */
    SimpleStringProperty assetTotal = new SimpleStringProperty();

    /**
     * Only the constructors touch this list; in the list constructor each element is also copied
     * into the wrapper, which is what the rows are actually built from.
     */
    ArrayList<Asset> assets;
    /**
     * Source of the rows in populateAssets and target of every delete and addEditAsset call made
     * from this table.
     */
    AssetWrapper wrapper;
    ArrayList<AssetUI> uiassets;
    /**
     * Built as a copy of uiassets in updateAssets, so removing a row here does not change the list
     * returned by getAssets.
     */
    ObservableList<AssetUI> assetItems;
    //create a unique ID for each asset in the table
    int uniqueID = 0;

    /**
     * Starts with an empty wrapper, so build produces a table with no rows and a total of "0".
     */
    public SRAAssetTable() {
        assets = new ArrayList<>();
        wrapper = new AssetWrapper();
        build();
    }

    public SRAAssetTable(String text) {
    }

    public SRAAssetTable(AssetWrapper wrapper) {
        assets = new ArrayList<>();
        this.wrapper = wrapper;
        build();
    }

    /**
     * Every asset goes into the wrapper before build runs, because populateAssets reads rows only
     * from the wrapper.
     */
    public SRAAssetTable(ArrayList<Asset> assets) {
        this.assets = assets;
        wrapper = new AssetWrapper();
        assets.forEach(wrapper::addEditAsset);
        build();
    }

    /**
     * Rebuilds uiassets from the wrapper in its iteration order and moves uniqueID past the last
     * asset's unique id. When the wrapper is empty, nothing changes and uniqueID keeps its old
     * value.
     */
    private void populateAssets() {
        if (!wrapper.getAssets().isEmpty()) {
            uiassets.clear();
            int num = 0;
            for (Asset asset : wrapper.getAssets()) {
                uiassets.add(new AssetUI(asset));
                // Integer.parseInt throws NumberFormatException if a unique id is not a plain
                // decimal integer, and that stops the whole table build.
                num = Integer.parseInt(asset.getUniqueId());
            }
            // Only the last asset's id counts. If the wrapper's assets end with unique id "7",
            // uniqueID becomes 8, and the next AssetUI built without an Asset takes "8".
            uniqueID = num;
            uniqueID++;
        }

    }

    /**
     * Sets up the whole table once per construction. It tunes tooltip timing, creates the column
     * tree, loads rows, installs the Enter-key handler, and attaches the value and cell factories
     * that decide what each column shows.
     */
    private void build() {

        //Shorten the tooltip show delay and lengthen its display time via reflection
        try {
            Tooltip tooltip = new Tooltip();
            // Reaches JavaFX's private tooltip behavior object through a new Tooltip. In JavaFX
            // that field is static, so the timer changes below apply to the tooltips shown in the
            // Risk column as well.
            Field fieldBehavior = tooltip.getClass().getDeclaredField("BEHAVIOR");
            fieldBehavior.setAccessible(true);
            Object objBehavior = fieldBehavior.get(tooltip);

            Field fieldTimer = objBehavior.getClass().getDeclaredField("activationTimer");
            fieldTimer.setAccessible(true);
            Timeline objTimer = (Timeline) fieldTimer.get(objBehavior);

            Field fieldTimer2 = objBehavior.getClass().getDeclaredField("hideTimer");
            fieldTimer2.setAccessible(true);
            Timeline objTimer2 = (Timeline) fieldTimer2.get(objBehavior);

            // Tooltips appear after 100 ms of hovering instead of the default delay.
            objTimer.getKeyFrames().clear();
            objTimer.getKeyFrames().add(new KeyFrame(new Duration(100)));

            // Once shown, a tooltip stays up for 20000 ms, long enough to read the long Risk
            // messages.
            objTimer2.getKeyFrames().clear();
            objTimer2.getKeyFrames().add(new KeyFrame(new Duration(20000)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        TableView table = this;
        table.setId("asset-table");
        // Cell selection makes the focus model report a column as well as a row, which the Enter
        // handler below relies on to tell Delete from Edit.
        table.getSelectionModel().setCellSelectionEnabled(true);

        TableColumn flag = new TableColumn("Risk");

        TableColumn manage = new TableColumn("Manage Assets");
        // The Delete and Edit leaf columns have blank headers and sit under the shared "Manage
        // Assets" header; they get their content only from the button cell factories.
        TableColumn delete = new TableColumn("");
        delete.getStyleClass().add("table-button");
        delete.setStyle("-fx-pref-height:0;");
        TableColumn edit = new TableColumn("");
        edit.getStyleClass().add("table-button");
        edit.setStyle("-fx-pref-height:0;");
        manage.getColumns().addAll(delete, edit);

        TableColumn id = new TableColumn("ID #");
        TableColumn type = new TableColumn("Type");
        TableColumn status = new TableColumn("Status");
        TableColumn ePHI = new TableColumn("ePHI");
        TableColumn encryption = new TableColumn("Encryption");
        TableColumn assignment = new TableColumn("Assignment");
        TableColumn location = new TableColumn("Location");

        // Rows are loaded before the columns are attached. This also creates assetItems, which
        // setAssetTotal needs.
        updateAssets();

        getColumns().addAll(flag, manage, id, type, status, ePHI, encryption, assignment, location);

        // Lets keyboard users act on the focused Delete or Edit cell with Enter, because the
        // buttons themselves are not focus-traversable.
        table.setOnKeyPressed(event -> {
            KeyEvent e = (KeyEvent) event;
            if (e.getCode().equals(KeyCode.ENTER)) {
                TablePosition t = table.getFocusModel().getFocusedCell();
                System.out.println("Column: " + t.getColumn() + ", Row: " + t.getRow());
                // Column indices are positions among the visible leaf columns: 0 is Risk, 1 is
                // Delete and 2 is Edit.
                if (t.getColumn() == 1) {

                    PopUpSpecific popup = new PopUpSpecific(this.getScene(), "delete");
                    popup.showAndWait();
                    if (popup.getReturnState()) {
                        // The row object is read before it is removed, since the wrapper needs the
                        // underlying Asset to delete it.
                        AssetUI asset = (AssetUI) table.getItems().get(t.getRow());
                        table.getItems().remove(t.getRow());
                        wrapper.deleteAsset(asset.getAsset());
                        // The argument is ignored; the total is recomputed from the number of
                        // remaining items.
                        setAssetTotal(999); //update the total
                    }

                }
                if (t.getColumn() == 2) {

                    AssetUI asset = (AssetUI) table.getItems().get(t.getRow());
                    // This path opens the dialog in its "edit-asset-programmatically" mode with
                    // the row's AssetUI. The button path below opens it in "edit-asset" mode with
                    // the cell instead.
                    PopUpSpecific popup = new PopUpSpecific(this.getScene(), "edit-asset-programmatically", this, asset, 0);
                    popup.showAndWait();
                    // Whatever asset the dialog hands back is stored or updated in the wrapper,
                    // even when the user makes no change; the total is not recomputed here.
                    wrapper.addEditAsset(popup.getAsset());

                }
            }
        });

        // PropertyValueFactory finds a matching property method or getter by name. So "flag"
        // resolves to isFlag and "ePHI" to getEPHI, and renaming an AssetUI getter breaks the
        // column it feeds.
        flag.setCellValueFactory(new PropertyValueFactory<AssetUI, Boolean>("flag"));
        id.setCellValueFactory(new PropertyValueFactory<AssetUI, String>("id"));
        type.setCellValueFactory(new PropertyValueFactory<AssetUI, String>("type"));
        status.setCellValueFactory(new PropertyValueFactory<AssetUI, String>("status"));
        ePHI.setCellValueFactory(new PropertyValueFactory<AssetUI, String>("ePHI"));
        encryption.setCellValueFactory(new PropertyValueFactory<AssetUI, String>("Encryption"));
        assignment.setCellValueFactory(new PropertyValueFactory<AssetUI, String>("Assignment"));
        location.setCellValueFactory(new PropertyValueFactory<AssetUI, String>("Location"));

        // Builds the Delete column's cells. Each non-empty row gets its own button, and the cell's
        // current index decides which row is removed.
        Callback<TableColumn<AssetUI, String>, TableCell<AssetUI, String>> cellFactory
                = (TableColumn<AssetUI, String> param) -> {
                    return new TableCell<AssetUI, String>() {

                        final Button btn = new Button("Delete");

                        @Override
                        public void updateItem(String item, boolean empty) {
                            super.updateItem(item, empty);
                            // Cells past the last row report empty and must drop the button, or a
                            // reused cell would keep showing it.
                            if (empty) {
                                setGraphic(null);
                                setText(null);
                            } else {
                                btn.setFocusTraversable(false);
                                // The handler is set again on each update, so it always uses the
                                // cell's current row through getIndex rather than the row it first
                                // showed.
                                btn.setOnAction(event -> {

                                    PopUpSpecific popup = new PopUpSpecific(this.getScene(), "delete");
                                    popup.showAndWait();
                                    if (popup.getReturnState()) {
                                        // getIndex is read when the button fires, after the
                                        // confirmation dialog closes, so it names the row this
                                        // cell shows at that moment.
                                        AssetUI asset = (AssetUI) table.getItems().get(getIndex());
                                        table.getItems().remove(getIndex());
                                        wrapper.deleteAsset(asset.getAsset());
                                        setAssetTotal(999); //update the total
                                    }
                                });
                                // Pressing Enter on the cell fires the button, which runs the same
                                // confirmation and delete path as a mouse click.
                                setOnKeyPressed(event -> {
                                    if (event.getCode().equals(KeyCode.ENTER)) {
                                        btn.fire();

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
        // Builds the Edit column's cells. The dialog gets the table and this cell, and the wrapper
        // receives the asset the dialog returns.
        Callback<TableColumn<AssetUI, String>, TableCell<AssetUI, String>> cellFactory2
                = (TableColumn<AssetUI, String> param) -> {
                    return new TableCell<AssetUI, String>() {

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
                                    PopUpSpecific popup = new PopUpSpecific(this.getScene(), "edit-asset", table, this);
                                    popup.showAndWait();
                                    wrapper.addEditAsset(popup.getAsset());
                                });
                                getStyleClass().add("edit-cell-style");
                                btnEdit.setMinWidth(70);
                                setGraphic(btnEdit);
                                setText(null);
                            }
                        }
                    };
                };
        // Builds the Risk column's cells from the AssetUI flag. A true value shows the error icon
        // with the no-encryption warning; a false value shows the success icon with the encryption
        // advice.
        Callback<TableColumn<AssetUI, String>, TableCell<AssetUI, String>> cellFactory3
                = (TableColumn<AssetUI, String> param) -> {

                    final TableCell cellFlagged = new TableCell<AssetUI, Boolean>() {
                        @Override
                        public void updateItem(Boolean item, boolean empty) {
                            super.updateItem(item, empty);
                            if (empty) {
                                setGraphic(null);
                                setText(null);
                            } else {
                                setText(null);

                                // item is a Boolean unboxed here; it comes from isFlag on the
                                // row's AssetUI.
                                if (item) {
                                    Tooltip t = new Tooltip("This asset creates, maintains, or transmits ePHI and does NOT have encryption. To reduce this assets risk level, implement a mechanism to encrypt and decrypt ePHI. If it is unreasonable or not appropriate to implement encryption for this asset, document the alternative used and reason why.");
                                    t.setWrapText(true);
                                    t.setPrefWidth(300);
                                    setTooltip(t);
                                    // A relative resource name resolves against the anonymous cell
                                    // class's package, so the icons must sit under
                                    // sra/tool/views/resources on the classpath.
                                    ImageView imageview = new ImageView(new Image(getClass().getResource("resources/Icons/menuIcons/error14.png").toExternalForm()));
                                    setGraphic(imageview);
                                } else {
                                    Tooltip t = new Tooltip("This asset creates, maintains, or transmits ePHI and has some level of encryption. There are many encryption methods, continue to evaluate whether full disk encryption, volume and virtual disk encryption, and file/folder encryption are appropriate and reasonable for this asset.");
                                    t.setWrapText(true);
                                    t.setPrefWidth(300);
                                    setTooltip(t);
                                    ImageView imageview = new ImageView(new Image(getClass().getResource("resources/Icons/menuIcons/success14.png").toExternalForm()));
                                    setGraphic(imageview);
                                }
                            }
                        }
                    };
                    return cellFlagged;
                };
        delete.setCellFactory(cellFactory);
        edit.setCellFactory(cellFactory2);
        flag.setCellFactory(cellFactory3);
        // Columns share the table's width instead of leaving a blank filler column or a horizontal
        // scrollbar.
        this.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);

    }

    /**
     * Replaces the rows completely. It starts a fresh uiassets list, refills it from the wrapper,
     * wraps a copy in a new observable list, refreshes the total, and installs that list as the
     * items.
     */
    public void updateAssets() {
        this.uiassets = new ArrayList();
        this.populateAssets();
        // observableArrayList copies uiassets, so later deletes change the table's items but not
        // the list returned by getAssets.
        assetItems = FXCollections.observableArrayList(uiassets);
        this.setAssetTotal(999);
        this.setItems(assetItems);
    }

    public ArrayList<AssetUI> getAssets() {
        return uiassets;
    }

    /**
     * Only swaps the list reference; the table keeps showing assetItems until updateAssets runs,
     * and updateAssets replaces uiassets again anyway.
     */
    public void setAssets(ArrayList<AssetUI> assets) {
        this.uiassets = assets;
    }

    public SimpleStringProperty getAssetTotal() {
        return assetTotal;
    }

    /**
     * Sets the total text to the item count, so a table with three rows shows "3" whatever number
     * is passed. Calling it before updateAssets has created assetItems throws
     * NullPointerException.
     */
    public void setAssetTotal(int total) {
        this.assetTotal.set(Integer.toString(assetItems.size()));
    }

    /**
     * One table row. It holds a string property per field for display and keeps a reference to the
     * Asset that editAsset writes changes into.
     */
    public class AssetUI {

        Asset asset;
        SimpleStringProperty id, type, status, ePHI, encryption, assignment, location, comments;
        SimpleStringProperty disposalDate, disposalStatus;
        /**
         * The order here fixes the indices editAsset uses: 0 type, 1 status, 2 ePHI, 3 disposal
         * status, 4 disposal date, 5 encryption, 6 assignment, 7 location, 8 id, 9 comments.
         */
        ArrayList<SimpleStringProperty> values = new ArrayList();
        /**
         * A plain field rather than a property, so the Risk column only shows a change after the
         * table refreshes.
         */
        boolean flag = false;

        /**
         * Creates a blank row and, through buildAsset, a new Asset whose unique id is taken from
         * the table's counter.
         */
        public AssetUI() {
            this.id = new SimpleStringProperty("");
            this.type = new SimpleStringProperty("");
            this.status = new SimpleStringProperty("");
            this.ePHI = new SimpleStringProperty("");
            this.encryption = new SimpleStringProperty("");
            this.assignment = new SimpleStringProperty("");
            this.location = new SimpleStringProperty("");
            this.comments = new SimpleStringProperty("");
            this.disposalDate = new SimpleStringProperty("");
            this.disposalStatus = new SimpleStringProperty("");
            buildAsset();
            values.addAll(Arrays.asList(type, status, ePHI, disposalStatus, disposalDate, encryption, assignment, location, id, comments));
        }

        public AssetUI(Asset asset) {
            this.asset = asset;
            this.id = new SimpleStringProperty(asset.getId());
            this.type = new SimpleStringProperty(asset.getType());
            this.status = new SimpleStringProperty(asset.getAssetStatus());
            this.ePHI = new SimpleStringProperty(asset.getePHI());
            this.encryption = new SimpleStringProperty(asset.getEncryption());
            this.assignment = new SimpleStringProperty(asset.getAssignment());
            this.location = new SimpleStringProperty(asset.getLocation());
            this.comments = new SimpleStringProperty(asset.getComments());
            // The date is shown in Date.toString form, the same form editAsset later parses back,
            // so unchanged text round-trips.
            this.disposalDate = new SimpleStringProperty(asset.getDisposalDate() != null ? asset.getDisposalDate().toString() : "");
            this.disposalStatus = new SimpleStringProperty(asset.getDisposalStatus());
            flag = isFlagged(asset);
            values.addAll(Arrays.asList(type, status, ePHI, disposalStatus, disposalDate, encryption, assignment, location, id, comments));
        }

        /**
         * No Asset is attached.
         */
        public AssetUI(String id, String type, String status, String ePHI, String encryption, String assignment, String location) {
            this.id = new SimpleStringProperty(id);
            this.type = new SimpleStringProperty(type);
            this.status = new SimpleStringProperty(status);
            this.ePHI = new SimpleStringProperty(ePHI);
            this.encryption = new SimpleStringProperty(encryption);
            this.assignment = new SimpleStringProperty(assignment);
            this.location = new SimpleStringProperty(location);
            this.comments = new SimpleStringProperty("");
            this.disposalDate = new SimpleStringProperty("");
            this.disposalStatus = new SimpleStringProperty("");
            values.addAll(Arrays.asList(this.type, this.status, this.ePHI, disposalStatus, disposalDate, this.encryption, this.assignment, this.location, this.id, comments));
        }

        /**
         * Applies the values in the order of the values field and copies each one into the Asset's
         * matching setter. It then recomputes the flag and refreshes the table. The list passed in
         * needs at least ten entries, or get throws IndexOutOfBoundsException.
         */
        public void editAsset(ArrayList<String> values) {
            int i = 0;
            for (SimpleStringProperty current : this.values) {

                // The parameter shadows the field: values is the incoming list, and this.values
                // holds the row's properties.
                String update = values.get(i);
                if (current != null) {
                    current.setValue(update);
                    this.values.get(i).setValue(update);
                    switch (i) {
                        case 0:
                            this.asset.setType(update);
                            break;
                        case 1:
                            this.asset.setAssetStatus(update);
                            break;
                        case 2:
                            this.asset.setePHI(update);
                            break;

                        case 3:
                            this.asset.setDisposalStatus(update);
                            break;
                        case 4:
                            try {
                                // An empty date clears both the displayed text and the asset's
                                // disposal date.
                                if (update.isEmpty()) {
                                    this.disposalDate.set(update);
                                    this.asset.setDisposalDate(null);
                                    break;
                                }
                                //The date string is expected in Date.toString() format
                                SimpleDateFormat formatter = new SimpleDateFormat("EEE MMM d HH:mm:ss z yyyy", Locale.ENGLISH);
                                // A string such as "Mon Jan 6 14:05:00 UTC 2020" parses here; any
                                // other layout raises ParseException.
                                Date parsedDate = formatter.parse(update);
                                this.asset.setDisposalDate(parsedDate);
                            } catch (ParseException ex) {
                                // On a parse failure the displayed text goes back to the asset's
                                // date, which is unchanged.
                                this.disposalDate.set(this.asset.getDisposalDate() != null ? this.asset.getDisposalDate().toString() : "");
                                Logger.getLogger(SRAAssetTable.class.getName()).log(Level.SEVERE, null, ex);
                            }

                            break;
                        case 5:
                            this.asset.setEncryption(update);
                            break;
                        case 6:
                            this.asset.setAssignment(update);
                            break;
                        case 7:
                            this.asset.setLocation(update);
                            break;
                        case 8:
                            this.asset.setId(update);
                            break;
                        case 9:
                            this.asset.setComments(update);
                            break;
                    }

                }
                // This is recomputed on every pass with the same rule as isFlagged, so only
                // the value after the last field counts.
                if (this.asset.getePHI().equals("None of the above")
                        || this.asset.getePHI().isEmpty()) { //No ePHI so Flag is false
                    this.flag = false;
                } else if (this.asset.getEncryption().equals("No encryption")
                        || this.asset.getEncryption().equals("Unknown")
                        || this.asset.getEncryption().isEmpty()) {
                    this.flag = true;
                } else {
                    this.flag = false;
                }
                i++;
            }
            // Refreshes the outer table so every cell re-reads its row, which is how a changed
            // flag reaches the Risk column's icon.
            refresh();

        }

        /**
         * Flags an asset that has ePHI but weak or unknown encryption. For example, encryption
         * "Unknown" with any ePHI value other than "None of the above" or empty returns true,
         * while ePHI "None of the above" returns false whatever the encryption is.
         */
        public boolean isFlagged(Asset asset) {
            if (asset.getePHI().equals("None of the above")
                    || asset.getePHI().isEmpty()) { //No ePHI so Flag is false
                return false;
            } else if (asset.getEncryption().equals("No encryption")
                    || asset.getEncryption().equals("Unknown")
                    || asset.getEncryption().isEmpty()) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Creates an Asset only when the row has none. It uses the table's uniqueID as the unique
         * id and the row's current property values for the other fields. A non-empty disposal date
         * text becomes the current time rather than a parsed date.
         */
        public void buildAsset() {
            if (this.asset == null) {
                this.asset = new Asset(Integer.toString(uniqueID),
                        getId(),
                        getType(),
                        getStatus(),
                        getEPHI(),
                        getEncryption(),
                        getAssignment(),
                        getLocation(),
                        getComments(),
                        getDisposalStatus(),
                        !(this.getDisposalDate().isEmpty()) ? new java.util.Date() : null);
                // The shared counter moves on so the next AssetUI built this way gets a different
                // id; with uniqueID 8, this asset takes "8" and the counter becomes 9.
                uniqueID++;
            }
        }

        public Asset getAsset() {
            return this.asset;
        }

        public String getId() {
            return id.get();
        }

        public void setId(String id) {
            this.id.set(id);
        }

        public String getType() {
            return type.get();
        }

        public void setType(String type) {
            this.type.set(type);
        }

        public String getStatus() {
            return status.get();
        }

        public void setStatus(String status) {
            this.status.set(status);
        }

        public String getEPHI() {
            return ePHI.get();
        }

        public void setEPHI(String ePHI) {
            this.ePHI.set(ePHI);
        }

        public String getEncryption() {
            return encryption.get();
        }

        public void setEncryption(String encryption) {
            this.encryption.set(encryption);
        }

        public String getAssignment() {
            return assignment.get();
        }

        public void setAssignment(String assignment) {
            this.assignment.set(assignment);
        }

        public String getComments() {
            return this.comments.getValue();
        }

        public void setComments(String comments) {
            this.comments.setValue(comments);
        }

        public String getDisposalDate() {
            return this.disposalDate.getValue();
        }

        public void setDisposalDate(String disposalDate) {
            this.disposalDate.setValue(disposalDate);
        }

        public String getDisposalStatus() {
            return this.disposalStatus.getValue();
        }

        public void setDisposalStatus(String disposalStatus) {
            this.disposalStatus.set(disposalStatus);
        }

        /**
         * Read by the Risk column through its "flag" value factory.
         */
        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getLocation() {
            return location.getValue();
        }

        public void setLocation(String location) {
            this.location.set(location);
        }
    }
}
