/*
 * Builds the screen that lists a practice's vendors and business associates and routes each user
 * action to the models behind it. Adding and deleting go through the VendorWrapper, while CSV
 * export, template download and CSV import go through the Assessment. After changes, the
 * SRAVendorTable is refreshed. The constructor runs build(), which creates the table that both
 * event handlers read, so the handlers only work once construction has finished. Children are
 * added top to bottom in display order: header, intro band, action buttons, table header, table,
 * then the assessment controls.
 */
package sra.tool.views;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.beans.property.SimpleStringProperty;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.text.Text;
import javafx.scene.text.TextFlow;
import javafx.stage.FileChooser;

import sra.tool.models.Vendor;
import sra.tool.models.VendorWrapper;
import sra.tool.survey.Assessment;
import sra.tool.survey.Presentation;
import sra.tool.survey.SRAException;
import sra.tool.views.windows.PopupWindow;

/**
 * Vendor Screen
 *
 */
public class VendorScreen extends ContentContainer implements Presentation {
        
    /**
     * Backs the three CSV actions in vendorMasterHandler: export, template download and import.
     */
    Assessment assessment;
    
    /**
     * The single model that vendor adds and deletes go through; build() also passes it to the
     * table.
     */
    VendorWrapper wrapper;
    
    // List of vendors and BAs.
    List<Vendor> vendors;
    
    // The total number of vendors and BAs.
    SimpleStringProperty vendorTotal;
    
    /**
     * Assigned in build(); both handlers use it for its rows and for the scene that their popups
     * attach to.
     */
    SRAVendorTable table;
    
    /**
     * Opens the multi-select window and deletes every checked vendor from both the table rows and
     * the wrapper, then updates the table.
     */
    EventHandler<ActionEvent> selectMultipleAction = new EventHandler<ActionEvent>() {
        @Override
        public void handle(ActionEvent e) {
            // The popup is shown with showAndWait, so the return state is read only after the user
            // closes it.
            PopUpSpecific popup = new PopUpSpecific(table.getScene(), "select-multiple-vendors", table,null);
            popup.showAndWait();
            System.out.println("Vendor Response: " + popup.getReturnState());
            // A null return state, as when the window is closed without a choice, counts as
            // cancel, the same as FALSE.
            if (Boolean.TRUE.equals(popup.getReturnState())) {
                System.out.println("Deletion Requested:");
                ArrayList<Integer> indicesToDelete = ((MultiSelectVendorWindow)popup.choiceWindow).multiSelectTable.getVendorCheckBoxes();
                System.out.println("Deleting:" + indicesToDelete.size() + " entries.");
                // The indices are sorted and then reversed so rows are removed from highest to
                // lowest. For checked indices [1, 3], row 3 goes first and then row 1. In
                // ascending order, removing row 1 would shift the old row 3 to index 2, and
                // remove(3) would then hit the wrong row or go past the end.
                Collections.sort(indicesToDelete);
                Collections.reverse(indicesToDelete);
                for (Integer i : indicesToDelete) {
                    System.out.println("    Vendor @ Index: " + i);
                    // The row is read before it is removed, because after removal get(i) would
                    // return whatever row slid into that index.
                    SRAVendorTable.VendorUI vendor = (SRAVendorTable.VendorUI) table.getItems().get(i);
                    // intValue() forces List.remove(int), which removes by position. Passing the
                    // Integer itself would call remove(Object) and search for an equal element
                    // instead.
                    table.getItems().remove(i.intValue());
                    // Deleting from the wrapper as well keeps the model in step with the visible
                    // rows.
                    wrapper.deleteVendor(vendor.getVendor());
                }
                table.updateVendors();
                table.setVendorTotal(999);
            }
            else {
                System.out.println("Response: return without doing anything");
            }
        }
    };
    
    /**
     * Handles exporting the vendor list and downloading or uploading the vendor template.
     */
    EventHandler<ActionEvent> vendorMasterHandler = new EventHandler<ActionEvent>() {
        // One handler serves three buttons and picks its action by comparing the button's text.
        // Text that matches none of the three labels does nothing.
        @Override
        public void handle(ActionEvent e) {
            System.out.println(e.getSource());
            // The cast holds because build() registers this handler only on the buttons returned
            // by AssetScreenButton.getButton().
            Button b = (Button) e.getSource();
            
            if( b.getText().equals("Export Vendor/BA List")){
                try {
                    // The advisory window about storing exports is created before the save dialog
                    // opens.
                    new InformationWindow(((Button)e.getSource()).getScene(), "Keeping your information secure...", "The SRA Tool allows users to export information, such as the asset list or vendor list, from the tool."
                        + " It is advised that upon export, the file is saved in a secure location and encrypted.", true);

                    FileChooser fileChooser = new FileChooser();
                    fileChooser.setTitle("Export vendors/BAs to CSV");

                    // Set extension filter for CSV files
                    FileChooser.ExtensionFilter extFilter = new FileChooser.ExtensionFilter("CSV files (*.csv)", "*.csv");
                    // The filter limits the dialog's listing to .csv files.
                    fileChooser.getExtensionFilters().add(extFilter);

                    // Show save file dialog
                    File file = fileChooser.showSaveDialog(((Node)e.getSource()).getScene().getWindow());

                    // showSaveDialog returns null when the user cancels, so nothing is written and
                    // no success window appears.
                    if (file != null) {                    
                        // An SRAException thrown here skips the success window and goes to the
                        // catch below.
                        assessment.saveVendorsToCSV(file.getAbsolutePath());
                        
                        PopupWindow popup = new SuccessWindow();
                        // Application-modal, so the user must close the success window before
                        // using any other window.
                        popup.initModality(javafx.stage.Modality.APPLICATION_MODAL);
                        popup.showAndWait();                    

                    }
                } 
                catch (SRAException ex) {
                    Logger.getLogger(AssetScreen.class.getName()).log(Level.SEVERE, null, ex);
                    // The exception's own message is shown to the user.
                    new ErrorPromptNotify(table.getScene(), ex.getMessage());
                
                }
            }
            else if (b.getText().equals("Download Vendor/BA Template")) {

                FileChooser fileChooser = new FileChooser();
                fileChooser.setTitle("Download vendor/BA template");
                
                // Set extension filter for CSV files
                FileChooser.ExtensionFilter extFilter = new FileChooser.ExtensionFilter("CSV files (*.csv)", "*.csv");
                fileChooser.getExtensionFilters().add(extFilter);
                
                // Show save file dialog
                File file = fileChooser.showSaveDialog(((Node)e.getSource()).getScene().getWindow());
                
                // As with export, a cancelled dialog gives null and ends the action quietly.
                if (file != null) {                    
                    try {
                        // Writes the template file to the chosen path. If it fails, the
                        // SRAException is logged and its message is shown.
                        assessment.downloadVendorsTemplate(file.getAbsolutePath());
                     
                        PopupWindow popup = new SuccessWindow();
                        popup.initModality(javafx.stage.Modality.APPLICATION_MODAL);
                        popup.showAndWait();                    

                    } 
                    catch (SRAException ex) {
                        Logger.getLogger(VendorScreen.class.getName()).log(Level.SEVERE, null, ex);
                        new ErrorPromptNotify(table.getScene(),ex.getMessage());
                    }
                }
                
                System.out.println(b.getText());
                
            }
            else if( b.getText().equals("Upload Vendor/BA Template")){
                
                // This try covers the chooser as well as the import, and catches any Exception
                // rather than only SRAException.
                try {
                    FileChooser fileChooser = new FileChooser();
                    fileChooser.setTitle("Import vendors/BAs from CSV");

                    // Set extension filter for CSV files
                    FileChooser.ExtensionFilter extFilter = new FileChooser.ExtensionFilter("CSV files (*.csv)", "*.csv");

                    fileChooser.getExtensionFilters().add(extFilter);
                    
                    // Show open file dialog
                    File file = fileChooser.showOpenDialog(((Node)e.getSource()).getScene().getWindow());

                    if (file != null) {                    
                        // A thrown exception skips the table update below, leaving the table as it
                        // was before the attempt.
                        assessment.addVendorsFromCSV(file.getAbsolutePath());
                        
                        // updateVendors reloads the table's rows after the import, and refresh
                        // redraws the visible cells.
                        table.updateVendors();
                        table.refresh();
                      
                    }
                    

                } 
                catch (Exception ex) {
                    Logger.getLogger(AssetScreen.class.getName()).log(Level.SEVERE, null, ex);
                    // SRAException messages are shown as they are. Any other exception gets a
                    // generic retry message instead.
                    if (ex instanceof SRAException) {
                        new ErrorPromptNotify(table.getScene(), ex.getMessage()); 
                    }
                    else {
                        new ErrorPromptNotify(table.getScene(), "Something happened during the upload process causing it to fail. Please review your document and/or try again.");
                 
                    }                   
                }
            }
        }
    };
    
    /**
     * Constructor.
     * @param wrapper
     * @param controls 
     */
    public VendorScreen (VendorWrapper wrapper, AssessmentControlContainer controls, Assessment assessment) {
        // Both fields are set before build(), because build() passes wrapper to the new table and
        // the handlers need assessment later.
        this.assessment = assessment;
        
        this.wrapper = wrapper;
        // Holds the wrapper's vendor list as it stood at construction.
        vendors = wrapper.getVendors();
        // The header goes in first. The controls are added only after build(), so they sit below
        // the table.
        getChildren().add(new SRAScreenHeader("Practice Vendors and Business Associates", 1));
        
        // Build body.
        build();
        
        // The caller's controls go last, so they appear at the bottom of the screen.
        getChildren().add(controls);
    }
    
               
    /**
     * Builds everything between the header and the controls: the grey intro band, two columns of
     * action buttons, a header bar with the count and the Manage Multiple button, and the table.
     */
    private void build() {
        HBox h1 = new HBox();
        h1.setPadding(new Insets(0,10,0,10));
        h1.setStyle("-fx-background-color:#e9eaeb;");
        VBox v1 = new VBox();
        v1.setAlignment(Pos.CENTER_LEFT);
        TextFlow textflow1 = new TextFlow();
        Label l1 = new Label("Enter your organization's");
        l1.getStyleClass().addAll("font-big");
        // A link inside the sentence that opens a help popup with a title and an explanation.
        SRAHyperLink link = new SRAHyperLink("business associate & vendor information.", "What are business associates & vendors?", 
                "A business associate or vendor is a person or entity that performs functions or activities"
                        + " for your practice. This can involve the use or disclosure of protected information on"
                        + " behalf of, or provide services to, a covered entity. You can keep a list of your organization's"
                        + " business associates & vendors within this section. ");
        link.getStyleClass().addAll("font-big");
        textflow1.getChildren().addAll(l1,link);       
        TextFlow textflow3 = new TextFlow();  
        // Vendor contexts.
        Text l3 = new Text("Consider all contexts of vendors & BAs, such as your organization's location(s), department(s), equipment, people, materials, and more.");
        l3.getStyleClass().addAll("font");
        // Bottom pane text.
        Label l10 = new Label("Want to");
        l10.getStyleClass().addAll("font");
                
        ArrayList<Node> textNodes = new ArrayList<>();        
        HashMap<Node, List<String>> textNodesStyles = new HashMap<>();  

        Text one = new Text(
            "Download the Vendor/BA Template and fill in all your practice's business associate & vendor information in one file.\r\n\r\n"
        );
        Text two = new Text(
            "Make sure to save the file as a .csv format.\r\n\r\n"
        );
        Text three = new Text(
            "Then upload it into the SRA tool. It's that simple!"
        );  
        
        // These three texts become the body of the faster-entry help popup, in this order.
        textNodes.addAll(Arrays.asList(one,two,three));
        // Styles are keyed by node, so only the "save as .csv" line is shown bold.
        textNodesStyles.put(two, Arrays.asList("bold"));
        // The same link type as above, built from the node list and style map instead of a single
        // body string.
        SRAHyperLink link2 = new SRAHyperLink("add more than one vendor/BA", "Want to add vendors and BAs faster?", textNodes, textNodesStyles);
        link2.setWrapText(true);
        Label l5 = new Label("at a time?");
        l5.getStyleClass().addAll("font");
        
        textflow3.getChildren().addAll(l10, link2, l5); 
        
        v1.getChildren().addAll(textflow1, l3, textflow3);
        
        // Set minimum height.
        h1.setMinHeight(125);
        h1.getChildren().add(v1);        
        getChildren().add(h1);

        // Container that holds the buttons.
        HBox vendorButtonContainer = new HBox();
        vendorButtonContainer.setAlignment(Pos.CENTER);
        // Caps the width so the two button columns stay grouped near the centre on wide windows.
        vendorButtonContainer.setMaxWidth(900);

        // Add padding for buttons
        vendorButtonContainer.setPadding(new Insets(20,50,20,50));
        
        // fill vertical space
        VBox.setVgrow(vendorButtonContainer, Priority.ALWAYS);

        // Container that holds the top two buttons ('Add Vendor or BA' and 'Export Vendor/BA List')
        VBox vendorButtons1 = new VBox();  // column 1
        vendorButtons1.setAlignment(Pos.CENTER); // each row of button are centered
        //Add Vendor button
        AssetScreenButton addVendor = new AssetScreenButton("Add Vendor or BA", "resources/Icons/menuIcons/sized/employee60.png");
        // The wrapper gets the vendor only after Add; closing the popup any other way adds nothing.
        addVendor.getButton().setOnAction((event) -> {
            System.out.println("Add vendor");
            // The edit-vendor popup is opened from the table, with no existing vendor passed in.
            PopUpSpecific popup = new PopUpSpecific(getScene(), "edit-vendor", table,null);
            popup.showAndWait();
            if (Boolean.TRUE.equals(popup.getReturnState())) {
                // addEditVendor gets the vendor that the popup built.
                wrapper.addEditVendor(popup.getVendor());
                table.setVendorTotal(999);
            }
        });
        //Export Vendor List button
        AssetScreenButton exportVendorList = new AssetScreenButton("Export Vendor/BA List", "resources/Icons/menuIcons/sized/group60.png");
        // Export, download and upload all share vendorMasterHandler, which chooses its action from
        // the button text. These labels must stay equal to the strings it compares.
        exportVendorList.getButton().setOnAction(vendorMasterHandler);
        // Column one holds Add and Export. Only Export goes through the shared handler, and Add
        // keeps its own lambda.
        vendorButtons1.getChildren().addAll(addVendor, exportVendorList);
        //Add the column 1 to container
        vendorButtonContainer.getChildren().add(vendorButtons1);

        VBox vendorButtons2 = new VBox();  // column 2
        vendorButtons2.setAlignment(Pos.CENTER); // each row of button are centered
        //Download and upload template buttons
        AssetScreenButton downloadVendorTemplate = new AssetScreenButton("Download Vendor/BA Template", "resources/Icons/menuIcons/file-asset-down2.png");
        // This label and the upload label below must stay identical to the strings
        // vendorMasterHandler compares.
        downloadVendorTemplate.getButton().setOnAction(vendorMasterHandler);
        AssetScreenButton uploadVendorTemplate = new AssetScreenButton("Upload Vendor/BA Template", "resources/Icons/menuIcons/file-asset2.png");
        uploadVendorTemplate.getButton().setOnAction(vendorMasterHandler);
        vendorButtons2.getChildren().addAll(downloadVendorTemplate, uploadVendorTemplate);
        //Add the column 2 to container
        vendorButtonContainer.getChildren().add(vendorButtons2);
        // Both columns may grow, so they split the extra width of the container.
        HBox.setHgrow(vendorButtons1, Priority.ALWAYS);
        HBox.setHgrow(vendorButtons2, Priority.ALWAYS);
        // Place the button container.
        getChildren().add(vendorButtonContainer);
          
        // Keeps this screen's children aligned to the top centre of the screen.
        setAlignment(Pos.TOP_CENTER);
        
        // Build table header.
        ContainerFluid tableHeaderContainer = new ContainerFluid();        
        tableHeaderContainer.getStyleClass().add("accept-fill");              
        tableHeaderContainer.setPadding(new Insets(3,5,3,5));

        // Table
        table = new SRAVendorTable (wrapper);

        // Total Vendors/BAs [n]
        TextFlow t2 = new TextFlow();
        Label l7 = new Label("Total Vendors/BAs [");
        l7.getStyleClass().addAll("white-font");
        Label l8 = new Label();
        // The count label is bound to the table's total property, so it changes whenever the table
        // updates that property.
        l8.textProperty().bind(table.getVendorTotal());
        l8.getStyleClass().addAll("white-font");
        Label l6 = new Label("]");
        l6.getStyleClass().addAll("white-font");
        t2.getChildren().addAll(l7, l8, l6);
        t2.setPadding(new Insets(5));
        
        

        // The empty pane grows to take up the spare width, which pushes the Manage Multiple button
        // to the right edge of the header bar.
        Pane p = new Pane();
        HBox.setHgrow(p, Priority.ALWAYS);
        
        Button selectMultiple = new Button("Manage Multiple");
        selectMultiple.getStyleClass().addAll("white-font", "clickable","white-bordered");
        // Opens the bulk-delete flow defined in selectMultipleAction.
        selectMultiple.setOnAction(selectMultipleAction);
        selectMultiple.setPadding(new Insets(5));
        
        tableHeaderContainer.getChildren().addAll(t2,p,selectMultiple);
        // Keeps the button a few pixels clear of the bar's right edge.
        HBox.setMargin(selectMultiple,new Insets(0,5,0,0));
        getChildren().add(tableHeaderContainer);
     
        ContainerFluid tableContainer = new ContainerFluid();   
        tableContainer.setPadding(new Insets(0));
        // Lets the table fill the width of its container.
        HBox.setHgrow(table, Priority.ALWAYS);
        tableContainer.getChildren().add(table);
        // The table container takes the leftover vertical space, so the table grows with the
        // window.
        VBox.setVgrow(tableContainer, Priority.ALWAYS);
        getChildren().add(tableContainer);
    }
    
    /**
     * Returns vendorTotal, which this class sets only through setVendorTotal, so it is null until
     * that is called. The count on screen is bound to the table's total, not to this field.
     */
    public SimpleStringProperty getVendorTotal() {
        return vendorTotal;
    }

    /**
     * Replaces the property object. The on-screen count is not tied to this field.
     */
    public void setVendorTotal(SimpleStringProperty vendorTotal) {
        this.vendorTotal = vendorTotal;
    }


    /**
     * Required Presentation interface method override.
     */
    @Override
    public void processOnExit () {
        // Not necessary.
    }    
}
