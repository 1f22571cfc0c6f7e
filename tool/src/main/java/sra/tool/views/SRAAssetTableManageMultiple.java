/*
 * Shows the assets held by an AssetWrapper as table rows with a checkbox column, and tracks which
 * rows are checked. Each constructor that fills the table sets wrapper and then calls build, which
 * runs updateAssets to turn each asset into an AssetUI row with an unchecked box keyed by its
 * position, then adds the columns. Clicking a checkbox cell or pressing a key on it flips the box
 * and calls updateSelectionModel, which adds or removes that row's index in assetCheckBoxes;
 * toggleSelect flips all boxes at once. Each change ends in setSelected, which updates the count
 * label and the noneSelected flag. AssetUI edits write through to the underlying Asset and
 * recompute its flag.
 */
package sra.tool.views;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.util.Callback;

import sra.tool.models.Asset;
import sra.tool.models.AssetWrapper;

/**
 * Table of assets with a checkbox column. Checked rows are tracked in assetCheckBoxes by their
 * index in wrapper order, which sorting the table does not change, and the count is exposed
 * through the selected and noneSelected properties.
 */
public class SRAAssetTableManageMultiple extends TableView{
    ArrayList<Asset> assets;
    AssetWrapper wrapper;
    ArrayList<AssetUI> uiassets;
    ObservableList<AssetUI> assetItems;
    /**
     * Text for a count label, in the form "Selected: n", kept in step with assetCheckBoxes by
     * setSelected.
     */
    SimpleStringProperty selected = new SimpleStringProperty();
    SimpleBooleanProperty noneSelected = new SimpleBooleanProperty(false);
    
    private ArrayList<Integer> assetCheckBoxes = new ArrayList<Integer>();
    
    /**
     * Keyed by index in uiassets, 0 to n-1, in wrapper order. The checkbox cell looks its box up
     * by the index of its row's item there, so a box stays with its asset when the rows are sorted.
     */
    HashMap<Integer,CheckBox> checkBoxes = new HashMap<Integer,CheckBox>();
    
    /**
     * Next unique id handed out by AssetUI.buildAsset; populateAssets sets it to one past the last
     * asset's unique id.
     */
    int uniqueID=0;

    public SRAAssetTableManageMultiple() {
        assets = new ArrayList<>();
        wrapper = new AssetWrapper();
        build();
    }
     
    public SRAAssetTableManageMultiple(String assetType) {
        
    }

    /**
     * Shares the given wrapper, so the rows show whatever assets it holds when build runs.
     */
    public SRAAssetTableManageMultiple(AssetWrapper wrapper) {
        assets=new ArrayList<>();
        this.wrapper=wrapper;
        build();
        
        
    }
    /**
     * Each asset is copied into a fresh wrapper through addEditAsset, and the rows are built from
     * that wrapper rather than from the list.
     */
    public SRAAssetTableManageMultiple(ArrayList<Asset> assets) {
        this.assets = assets;
        wrapper = new AssetWrapper();
        assets.forEach(wrapper::addEditAsset);
        build();
        
    }
    /**
     * Reads wrapper, so wrapper must be set before build runs. On an empty asset list nothing
     * changes, including uniqueID.
     */
    private void populateAssets(){
        if(!wrapper.getAssets().isEmpty()){
            uiassets.clear();
            int num=0;
            int checkBoxCount=0;
            for(Asset asset : wrapper.getAssets()){
                uiassets.add(new AssetUI(asset));
                
                CheckBox c = new CheckBox();
                // Mouse-transparent, so a click lands on the cell, whose handler flips the box and
                // records the change in assetCheckBoxes.
                c.setMouseTransparent(true);
                c.setFocusTraversable(false);
                // checkBoxCount grows with uiassets, so each key equals the row's index in
                // uiassets.
                checkBoxes.put(checkBoxCount,c);
                
                //assume the last one has the greatest id
                num=Integer.parseInt(asset.getUniqueId());
                checkBoxCount++;
            }
            // For example, if the last asset's unique id is "12", uniqueID becomes 13.
            uniqueID=num;
            uniqueID+=1;
        }
    }
    private void build(){
        
        final TableView table=this;
        table.setId("asset-table-multiple");
        
        table.getSelectionModel().setCellSelectionEnabled(true);
        
        table.setOnKeyPressed(e -> {
            
        });
        
        final TableColumn markForDeletion = new TableColumn("Select");
        markForDeletion.getStyleClass().add("table-button");
        markForDeletion.setStyle("-fx-pref-height:0;");
        final TableColumn id = new TableColumn("ID #");
        
        final TableColumn type = new TableColumn("Type");
        final TableColumn status = new TableColumn("Status");
        
        final TableColumn ePHI = new TableColumn("ePHI");
        final TableColumn encryption = new TableColumn("Encryption");
        final TableColumn assignment = new TableColumn("Assignment");
        final TableColumn location = new TableColumn("Location");
        
        // Runs before the columns are added, so uiassets, checkBoxes and the items are in place
        // when the cell factory first runs.
        updateAssets();
        
        getColumns().addAll(markForDeletion,id,type,status,ePHI,encryption, assignment,location);
        // AssetUI has getters but no xxxProperty methods, so PropertyValueFactory falls back to
        // the getter and wraps a snapshot of the value; edits show only after a refresh, which
        // AssetUI.editAsset calls.
        id.setCellValueFactory(new PropertyValueFactory("id"));
        type.setCellValueFactory(new PropertyValueFactory("type"));
        status.setCellValueFactory(new PropertyValueFactory("status"));
        ePHI.setCellValueFactory(new PropertyValueFactory("ePHI"));
        encryption.setCellValueFactory(new PropertyValueFactory("Encryption"));
        assignment.setCellValueFactory(new PropertyValueFactory("Assignment"));
        location.setCellValueFactory(new PropertyValueFactory("Location"));
        
                //When the checkbox is clicked, update the models select status
        Callback<TableColumn<AssetUI,String>, TableCell<AssetUI,String>> cellFactory =
        new Callback<TableColumn<AssetUI,String>, TableCell<AssetUI,String>>() {
                @Override public TableCell call( final TableColumn<AssetUI,String> param) {
                    return new TableCell<AssetUI,String>() {
                        CheckBox cb;
                        
                        @Override public void updateItem( String item, boolean empty) {
                        super.updateItem(item, empty);
                        if (empty) {
                            setGraphic(null);
                            setText(null);
                        } else {
                            // indexOf compares by identity, since AssetUI does not override
                            // equals, so the box follows its row's item even after sorting changes
                            // getIndex.
                            cb = checkBoxes.get(uiassets.indexOf(getTableView().getItems().get(getIndex())));
                            // Flips the box by hand, since the box itself ignores the mouse, then
                            // records the new state.
                            setOnMouseClicked(e -> {

                                cb.setSelected(!cb.selectedProperty().getValue());
                                updateSelectionModel(cb.selectedProperty().getValue());
                                
                                
                                
                            });
                            // Any key pressed while the cell has focus flips the box, not only the
                            // space bar.
                            setOnKeyPressed(e -> {
                                cb.setSelected(!cb.selectedProperty().getValue());
                                updateSelectionModel(cb.selectedProperty().getValue());

                            });
                            getStyleClass().add("delete-cell-style");
                            setGraphic(cb);
                            setText(null);
                        }
                    }
                };
                }
        };
        markForDeletion.setCellFactory(cellFactory);
    // Columns share the table's width, so no empty filler column appears.
    setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
    
    // Sets the label to "Selected: 0" and noneSelected to true.
    setSelected();
    
    }
    /**
     * Writes the number of boxes and the checked indices to standard output, for example "{0, 2}
     * Size: 2".
     */
    private void printSelection(){
        System.out.println("CheckBox list size: " + checkBoxes.size());
        System.out.println("Printing currently selected indices --");
        System.out.print("{");
        for(Integer i: assetCheckBoxes){
            System.out.print(i);
            if(assetCheckBoxes.indexOf(i)!= assetCheckBoxes.size()-1){
                System.out.print(", ");
            }
            
        }
        System.out.println("} " + "Size: " + assetCheckBoxes.size());
    }
    //This method loops through all of the checkboxes and will either select
    //or unselect them depending on the current state.
    public void toggleSelect(){
        
            // If every box is checked, all are unchecked; otherwise all are checked. For example,
            // with 2 of 3 checked, toggle is true and assetCheckBoxes ends up holding 0, 1 and 2.
            // With no boxes, toggle is false and nothing changes.
            boolean toggle = !isAllSelected();
            for(Integer i: checkBoxes.keySet()){
                checkBoxes.get(i).setSelected(toggle);
                
                if(toggle){
                    // The contains checks keep each index at most once.
                    if(!assetCheckBoxes.contains(i)){
                        assetCheckBoxes.add(i);
                    }
                }else{
                    if(assetCheckBoxes.contains(i)){
                        // i is an Integer, so remove(Object) drops the matching value rather than
                        // the entry at that position.
                        assetCheckBoxes.remove(i);
                    }
                }
            }
            setSelected();
            printSelection();
        
    
    
}
    /**
     * Returns true when there are no boxes, since the loop never finds an unchecked one.
     */
    public boolean isAllSelected(){
            boolean allSelected = true;
            for(Integer i: checkBoxes.keySet()){
                if(!checkBoxes.get(i).isSelected()){
                    allSelected = false;
                    break;
                }
            }
        return allSelected;
    }
    //Check for both select and unselect. When updating this, use the focus traversal model
    //if selected=true, add to array, if unselect remove from array
    private void updateSelectionModel(boolean selected){
        
        // The focused row's index in wrapper order, which sorting does not change
        int row = uiassets.indexOf(getItems().get(getFocusModel().getFocusedCell().getRow()));
        
        //if selected=false
        if(!selected){
            // Removes the first entry equal to row; i is an Integer, so remove takes it by value,
            // and the break ends the loop before the list change can upset the iterator.
            for(Integer i: assetCheckBoxes){
                if(i==row){
                    assetCheckBoxes.remove(i);
                    break;
                }
            }
        }else{
        //If selected = true
            assetCheckBoxes.add(row);
        }
            
        // Updates the label and noneSelected after every click or key press.
        setSelected();
        printSelection();
            
    }
    /**
     * Rebuilds the rows and their unchecked boxes from wrapper and replaces the table items.
     */
    public void updateAssets(){
        // Both are cleared before repopulating, so keys restart at 0 and no stale checked index
        // points at a new row.
        checkBoxes.clear();
        assetCheckBoxes.clear();
        // A new list, so a list handed out earlier by getAssets keeps the old rows.
        uiassets=new ArrayList<>();
        populateAssets();
        // observableArrayList copies uiassets, so later changes to uiassets do not reach the table
        // until updateAssets runs again.
        assetItems = FXCollections.observableArrayList(uiassets);
        setItems(assetItems);
        setSelected();
        
        
    }

    /**
     * Returns the live list that the checkbox cells search to find their boxes.
     */
    public ArrayList<AssetUI> getAssets() {
        return uiassets;
    }

    /**
     * Replaces the list without changing the table's items or boxes; the next updateAssets builds
     * a new list.
     */
    public void setAssets(ArrayList<AssetUI> assets) {
        this.uiassets = assets;
    }

    public SimpleStringProperty getSelected() {
        return selected;
    }

    
    
    /**
     * For example, with 3 indices in assetCheckBoxes the label reads "Selected: 3" and
     * noneSelected is false.
     */
    public void setSelected() {
        selected.setValue("Selected: " + assetCheckBoxes.size());
        setItemsSelected(assetCheckBoxes.size()>0);
    }
    public SimpleBooleanProperty getNoneSelected() {
        return noneSelected;
    }

    /**
     * Stores the inverse: noneSelected is true when no rows are checked.
     */
    public void setItemsSelected(boolean val) {
        noneSelected.setValue(!val);
    }
    /**
     * Returns the live list of checked row indices, in wrapper order.
     */
    public ArrayList<Integer> getAssetCheckBoxes() {
        return assetCheckBoxes;
    }

    /**
     * The label and noneSelected keep their old values until setSelected is called.
     */
    public void setAssetCheckBoxes(ArrayList<Integer> assetCheckBoxes) {
        this.assetCheckBoxes = assetCheckBoxes;
    }
    
    /**
     * One table row: string properties copied from an Asset, plus the flag for assets whose ePHI
     * entry needs encryption but is marked "No encryption" or "Unknown".
     */
    public class AssetUI{
        Asset asset;
        SimpleStringProperty id, type, status, ePHI, encryption, assignment, location,comments,disposalDate,disposalStatus;
        /**
         * Fixed order type, status, ePHI, disposalStatus, disposalDate, encryption, assignment,
         * location, id, comments; editAsset reads its argument and picks the setter by this order.
         */
        ArrayList<SimpleStringProperty> values = new ArrayList<>();
        boolean flag = false;

        /**
         * buildAsset runs before values is filled and while every property is "", so the new Asset
         * gets empty fields and a null disposal date.
         */
        public AssetUI() {
            id = new SimpleStringProperty("");
            type = new SimpleStringProperty("");
            status = new SimpleStringProperty("");
            ePHI = new SimpleStringProperty("");
            encryption = new SimpleStringProperty("");
            assignment = new SimpleStringProperty("");
            location = new SimpleStringProperty("");
            comments = new SimpleStringProperty("");
            disposalDate = new SimpleStringProperty("");
            disposalStatus = new SimpleStringProperty("");
            buildAsset();
            values.addAll(Arrays.asList(type, status, ePHI, disposalStatus,disposalDate, encryption, assignment, location, id,comments));
        }
        public AssetUI(Asset asset) {
            this.asset = asset;
            id = new SimpleStringProperty(asset.getId());
            type = new SimpleStringProperty(asset.getType());
            status = new SimpleStringProperty(asset.getAssetStatus());
            ePHI = new SimpleStringProperty(asset.getePHI());
            encryption = new SimpleStringProperty(asset.getEncryption());
            assignment = new SimpleStringProperty(asset.getAssignment());
            location = new SimpleStringProperty(asset.getLocation());
            comments = new SimpleStringProperty(asset.getComments());
            // Holds Date.toString() text, or "" when the asset has no disposal date; editAsset
            // parses that same form back.
            disposalDate = new SimpleStringProperty(asset.getDisposalDate()!=null ? asset.getDisposalDate().toString():"");
            disposalStatus = new SimpleStringProperty(asset.getDisposalStatus());
            flag = isFlagged(asset);

            values.addAll(Arrays.asList(type, status, ePHI, disposalStatus,disposalDate, encryption, assignment, location, id,comments));
        }
        /**
         * Leaves asset null and flag false.
         */
        public AssetUI(String id,String assetType,
                String status,String ePHI,String encryption,String assignment) {
            this.id = new SimpleStringProperty(id);
            this.type = new SimpleStringProperty(assetType);
            this.status = new SimpleStringProperty(status);
            this.ePHI = new SimpleStringProperty(ePHI);
            this.encryption = new SimpleStringProperty(encryption);
            this.assignment = new SimpleStringProperty(assignment);
            this.location = new SimpleStringProperty("");
            this.comments = new SimpleStringProperty("");
            this.disposalDate = new SimpleStringProperty("");
            this.disposalStatus = new SimpleStringProperty("");
            values.addAll(Arrays.asList(this.type, this.status, this.ePHI, disposalStatus,disposalDate, this.encryption, this.assignment, location, this.id,comments));
        }
        
        /**
         * values must hold at least ten strings, in the order of this.values. Only entries that
         * differ from the current property are written to both the property and the asset. The
         * flag is recomputed from the asset after each entry, so its final value reflects the
         * asset's ePHI and encryption after all edits.
         */
        public void editAsset(ArrayList<String> values){
            for(int i = 0;i<this.values.size();i++){
                SimpleStringProperty current = this.values.get(i);
                String update = values.get(i);
                if(!current.getValue().equals(update)){
                    current.setValue(update);
                    this.values.get(i).setValue(update);
                    switch(i){
                        case 0: asset.setType(update); break;
                        case 1: asset.setAssetStatus(update); break;
                        case 2: asset.setePHI(update); break;
                        case 3: asset.setDisposalStatus(update); break;
                        case 4:
                            try {
                                // An empty date clears the property and the asset's date. This
                                // break leaves the switch.
                                if(update.isEmpty()){
                                    disposalDate.set(update);
                                    asset.setDisposalDate(null);
                                    break;
                                }
                                // Matches Date.toString(), for example "Tue Mar 5 14:02:11 UTC
                                // 2024", whose names are English in any locale.
                                SimpleDateFormat formatter = new SimpleDateFormat("EEE MMM d HH:mm:ss z yyyy", Locale.ENGLISH);
                                Date parsedDate = formatter.parse(update);
                                asset.setDisposalDate(parsedDate);
                            } catch (ParseException ex) {
                                // On a parse failure the property goes back to the asset's date,
                                // which is unchanged.
                                disposalDate.set(asset.getDisposalDate()!=null ? asset.getDisposalDate().toString():"");
                                Logger.getLogger(SRAAssetTableManageMultiple.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        ;break;
                        case 5: asset.setEncryption(update); break;
                        case 6: asset.setAssignment(update); break;
                        case 7: asset.setLocation(update); break;
                        case 8: asset.setId(update); break;
                        case 9: asset.setComments(update); break;
                    }
                }
                    
                //update the asset's flag
                if(!asset.getePHI().equals("None of the above") && !asset.getePHI().isEmpty()){
                    if(asset.getEncryption().equals("No encryption")||asset.getEncryption().equals("Unknown")){
                        flag=true;
                    }else{
                        flag=false;
                    }
                }else{
                    flag=false;
                }
            }
            // Calls the outer table's refresh so the cells read the new getter values.
            refresh();
        }
        /**
         * Reads only the given asset's ePHI and encryption; an empty ePHI or "None of the above"
         * never flags.
         */
        public boolean isFlagged(Asset asset){
            boolean flag = false;
            //flagged when ePHI is not empty and not "None of the above" while encryption is missing or unknown
            if(!asset.getePHI().equals("None of the above") && !asset.getePHI().isEmpty()){
                if(asset.getEncryption().equals("No encryption")||asset.getEncryption().equals("Unknown")){
                    flag=true;
                }else{
                    flag=false;
                }
            }else{
                flag = false;
            }
            return flag;
        }
        /**
         * Does nothing when an asset is already attached. Otherwise it builds one from the current
         * properties and takes the next uniqueID: for example, after loading assets whose last
         * unique id is "7", uniqueID is 8, the new asset gets "8" and uniqueID becomes 9.
         */
        public void buildAsset(){
            if(asset==null){
                asset = new Asset(Integer.toString(uniqueID),getId(), getType(), 
                        getStatus(),getEPHI(),
                        getEncryption(),getAssignment(), 
                        getLocation(),getComments(),getDisposalStatus(),
                        !getDisposalDate().isEmpty() ? new Date():null);
                uniqueID++;
            }
        }
        
        public Asset getAsset() {
            return asset;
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
            return comments.getValue();
        }

        public void setComments(String comments) {
            this.comments.setValue(comments);
        }

        public String getDisposalDate() {
            return disposalDate.getValue();
        }

        public void setDisposalDate(String disposalDate) {
            this.disposalDate.setValue(disposalDate);
        }

        public String getDisposalStatus() {
            return disposalStatus.getValue();
        }

        public void setDisposalStatus(String disposalStatus) {
            this.disposalStatus.set(disposalStatus);
        }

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
