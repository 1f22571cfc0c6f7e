/*
 * Builds the asset inventory screen. From top to bottom it shows an explanatory box, four action
 * buttons, a table of assets with a live total and a "Manage Multiple" button, and then the
 * caller's controls. The AssetWrapper holds the asset list that the table, the add action, the
 * delete action and the upload path read and change. The Assessment does CSV export, template
 * download and CSV import. Export, download and upload share one handler that picks its action
 * from the clicked button's text. Every handler reaches the table through a field that build
 * assigns, so the handlers work only after the constructor has run build.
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
import javafx.stage.Modality;

import sra.tool.models.Asset;
import sra.tool.models.AssetWrapper;
import sra.tool.survey.Assessment;
import sra.tool.survey.Presentation;
import sra.tool.survey.SRAException;
import sra.tool.views.windows.PopupWindow;

/**
 * Works as a Presentation whose exit hook does nothing, because each action writes to the wrapper
 * or assessment as soon as it completes.
 */
public class AssetScreen extends ContentContainer implements Presentation {

    AssetWrapper wrapper;
    Assessment assessment;
    List<Asset> assets;
    SimpleStringProperty assetTotal;
    /**
     * Created in build; the header total label and every handler here depend on it.
     */
    SRAAssetTable table;

    /**
     * Opens the multi-select window over the table. If the window returns true, it deletes each
     * checked asset from both the table rows and the wrapper, then updates the table once.
     */
    EventHandler<ActionEvent> selectMultipleAction = new EventHandler<ActionEvent>() {
        @Override
        public void handle(ActionEvent e) {
            PopUpSpecific popup = new PopUpSpecific(table.getScene(), "select-multiple-assets", table, null);
            popup.showAndWait();

            popup.setResizable(true);

            System.out.println("Asset Response: " + popup.getReturnState());

            // Boolean.TRUE.equals treats a null return state the same as a cancel, so nothing is
            // deleted.
            if (Boolean.TRUE.equals(popup.getReturnState())) {
                System.out.println("Deletion Requested:");

                // This cast holds because the popup was opened with the "select-multiple-assets"
                // key; the checked entries come back as indices into the wrapper's asset list.
                ArrayList<Integer> indicesToDelete = ((MultiSelectAssetWindow) popup.choiceWindow)
                .multiSelectTable.getAssetCheckBoxes();

                System.out.println("Deleting:" + indicesToDelete.size() + " entries.");

                // Deletion runs in descending index order so that, if removing an entry shifts the
                // later entries of the wrapper's list, each remaining index still names the asset
                // it was chosen for. For example, [1, 3] becomes [3, 1]: removing 3 first leaves
                // index 1 untouched, whereas removing 1 first would move the old entry 3 to index
                // 2.
                Collections.sort(indicesToDelete);
                Collections.reverse(indicesToDelete);

                for (Integer i : indicesToDelete) {
                    System.out.println("    Asset @ Index: " + i);

                    // The indices are in wrapper order, which sorting either table does not change.
                    Asset asset = wrapper.getAssets().get(i);
                    // Rows are matched by object identity with the asset, so a distinct but equal
                    // asset in another row stays in place.
                    table.getItems().removeIf(row -> ((SRAAssetTable.AssetUI) row).getAsset() == asset);
                    wrapper.deleteAsset(asset);

                } //For

                // Runs once after all deletions, not once per asset.
                table.updateAssets();
                table.setAssetTotal(999);
            } else {
                System.out.println("Response: return without doing anything");

            } //if-else
        } //handle
    }; //selectMultipleAction

    /**
     * Chooses its branch by the clicked button's text, so the labels given to AssetScreenButton in
     * build must match these strings exactly; a button with any other label does nothing here.
     */
    EventHandler<ActionEvent> assetMasterHandler = new EventHandler<ActionEvent>() {
        @Override
        public void handle(ActionEvent e) {
            System.out.println(e.getSource());
            	Button b = (Button) e.getSource();
            
            	if (b.getText().equals("Export Asset List")) {
            		try {
            			new InformationWindow(b.getScene(), "Keeping your information secure..."
            					, "The SRA Tool allows users to export information, such as the asset list or vendor list, from the tool. It is advised that upon export, the file is saved in a secure location and encrypted."
            					, true);
            			FileChooser fileChooser = new FileChooser();
            			fileChooser.setTitle("Export assets to CSV");
            			FileChooser.ExtensionFilter extFilter = new FileChooser.ExtensionFilter(
            					"CSV files (*.csv)", "*.csv");
            			fileChooser.getExtensionFilters().add(extFilter);

            			File file = fileChooser.showSaveDialog(((Node) e.getSource()).getScene()
            					.getWindow());

            			// A null file means the save dialog was cancelled, so nothing is written
            			// and no success window appears.
            			if (file != null){
            				assessment.saveAssetsToCSV(file.getAbsolutePath());

            				PopupWindow popup = new SuccessWindow();
            				popup.initModality(Modality.APPLICATION_MODAL);
            				popup.showAndWait();
            			}
            		} catch (SRAException ex) {
            			// Assessment failures are shown to the user with their own message and
            			// also logged.
            			new ErrorPromptNotify(table.getScene(), ex.getMessage());
            			Logger.getLogger(AssetScreen.class.getName()).log(Level.SEVERE, null, ex);
            		}
            	}
            	else if (b.getText().equals("Download Asset Template")) {
            		try {
            			FileChooser fileChooser = new FileChooser();
            			fileChooser.setTitle("Download asset template");
            			FileChooser.ExtensionFilter extFilter = new FileChooser.ExtensionFilter(
            					"CSV files (*.csv)", "*.csv");
            			fileChooser.getExtensionFilters().add(extFilter);

            			File file = fileChooser.showSaveDialog(((Node) e.getSource()).getScene()
            					.getWindow());

            			if (file != null){
            				// The template is written to the chosen path only after the user
            				// confirms the dialog.
            				assessment.downloadAssetTemplate(file.getAbsolutePath());
            				PopupWindow popup = new SuccessWindow();
            				popup.initModality(Modality.APPLICATION_MODAL);
            				popup.showAndWait();
            			}
            		} catch (SRAException ex) {
            			Logger.getLogger(AssetScreen.class.getName()).log(Level.SEVERE, null, ex);
            			new ErrorPromptNotify(table.getScene(), ex.getMessage());
            		}
            	}
            	else if (b.getText().equals("Upload Asset Template")) {
            		try {
							
            			FileChooser fileChooser = new FileChooser();
            			fileChooser.setTitle("Import assets from CSV");
            			FileChooser.ExtensionFilter extFilter = new FileChooser.ExtensionFilter(
            					"CSV files (*.csv)", "*.csv");
            			fileChooser.getExtensionFilters().add(extFilter);

            			// Uses an open dialog rather than a save dialog because this path reads an
            			// existing file.
            			File file = fileChooser.showOpenDialog(((Node) e.getSource()).getScene()
            					.getWindow());

            			if (file != null) {
            				System.out.println("before " + wrapper.getAssets().size());
            				// The import goes through the assessment. The table is then rebuilt
            				// and refreshed so the new rows appear, and the before and after
            				// counts from the wrapper show how many assets were added.
            				assessment.addAssetsFromCSV(file.getAbsolutePath());
            			         
					table.updateAssets();
					table.refresh();
	
					System.out.println("After " + wrapper.getAssets().size());
            			}
            		} catch (Exception ex) {
            		
            			// Every exception type is caught and logged. An SRAException has its own
            			// message shown, and any other exception gets a generic retry message.
            			Logger.getLogger(AssetScreen.class.getName()).log(Level.SEVERE, null, ex);
            			
            			if(ex instanceof SRAException) {
				    new ErrorPromptNotify(table.getScene(), ex.getMessage());
				} else {
            				new ErrorPromptNotify(table.getScene(), "Something happened during the upload process causing it to fail. Please review your document and/or try again.");				}
				
			}
            	}
        }
    }; //assetMasterHandler


    /**
     * The order of steps sets the layout: the header first, then build adds its boxes and the
     * table, and the caller's controls are added last so they sit below the table.
     */
    public AssetScreen(AssetWrapper wrapper, AssessmentControlContainer controls, Assessment assessment) {
        super();
        this.wrapper = wrapper;
        this.assets = wrapper.getAssets();
        this.assessment = assessment;
        //Add header
        getChildren().add(new SRAScreenHeader("Practice Assets",1));

        // build assigns table, which every handler and the total label need, so it must run before
        // the screen is shown.
        build();

        getChildren().add(controls);

    }

    /**
     * This method builds out the contents of the screen.
     */
    private void build() {
	
    	//Build the first box on screen, containing information

    	HBox h1 = new HBox();
        h1.setPadding(new Insets(0, 10, 0, 10));
        h1.setStyle("-fx-background-color:#e9eaeb;");

        VBox v1 = new VBox();
        v1.setAlignment(Pos.CENTER_LEFT);

        TextFlow textflow1 = new TextFlow();
        Label l1 = new Label("Enter your organization's"); 
	l1.getStyleClass().addAll(new String[] {"font-big"});
        SRAHyperLink link = new SRAHyperLink("assets.", "What's an Asset?"
        , "Assets you might include in this section are laptop and desktop computers, tablets, servers, medical equipment, and other items that might store or transmit ePHI.  You can keep an inventory of your organization\u2019s IT assets within this section.");
        textflow1.getChildren().addAll(l1, link);

        Text l3 = new Text("Consider all contexts of assets, such as your organization's location(s), department(s), equipment, people, materials, and more.");
	l3.getStyleClass().addAll(new String[] {"font"});
	
	link.getStyleClass().addAll(new String[] {"font-big"}); 
	
	/***The add more than one asset section */
	TextFlow textflow2 = new TextFlow();
        Label l10 = new Label("Want to"); l10.getStyleClass().addAll(new String[] {"font"});
	ArrayList<Node> textNodes = new ArrayList<Node>();
        // Maps a node to extra style classes for the link's popup text; only the second sentence
        // is given "bold".
        HashMap<Node, List<String>> textNodesStyles = new HashMap<Node, List<String>>(); 
        Text one = new Text("Download the Asset Template and fill in all your practice's asset information in one file.\r\n\r\n");
        Text two = new Text("Make sure to save the file as a .csv format.\r\n\r\n");
        Text three = new Text("Then upload it into the SRA tool. It's that simple!");
        textNodes.addAll(Arrays.asList(one, two, three));
        textNodesStyles.put(two,  Arrays.asList("bold"));

       	// This link form takes the prepared text nodes and their style map instead of a single
       	// string.
       	SRAHyperLink link2 = new SRAHyperLink("add more than one asset", "Want to add assets faster?", textNodes, textNodesStyles);
	
	Label lv2 = new Label("at a time?"); lv2.getStyleClass().addAll(new String[] {"font"});

	textflow2.getChildren().addAll(l10, link2, lv2);

        v1.getChildren().addAll(textflow1, l3, textflow2);

        h1.setMinHeight(125);
        h1.getChildren().add(v1);

        getChildren().add(h1);

        /*** Done building initial box on top */
        /***Begin building buttons on top */
		
        HBox assetButtonContainer = new HBox();
        assetButtonContainer.setMaxWidth(900);
        assetButtonContainer.setAlignment(Pos.CENTER);
        VBox.setVgrow(assetButtonContainer, Priority.ALWAYS);
        assetButtonContainer.setPadding(new Insets(20,50,20,50));

        //Wrapper for the left sided buttons
        VBox assetButtons1 = new VBox();
        assetButtons1.setAlignment(Pos.CENTER);
        AssetScreenButton addAsset = new AssetScreenButton("Add Asset", "resources/Icons/menuIcons/sized/responsive60.png");
        // The edit-asset popup blocks until it closes. Only a true return state puts the edited
        // asset into the wrapper, so a cancelled popup leaves the wrapper unchanged.
        addAsset.getButton().setOnAction( (event) -> {
        		PopUpSpecific popup = new PopUpSpecific (this.getScene(), "edit-asset", table, null);
        	
	        popup.showAndWait();
	       
	        if (popup.getReturnState()) {
	        		wrapper.addEditAsset(popup.getAsset());
	        		table.setAssetTotal(999);
	        }
     	});
        AssetScreenButton exportAssetList = new AssetScreenButton("Export Asset List", "resources/Icons/menuIcons/sized/responsive60.png");
        // Shares assetMasterHandler; the "Export Asset List" text selects the export branch.
        exportAssetList.getButton().setOnAction(assetMasterHandler);
	
        assetButtons1.getChildren().addAll(addAsset, exportAssetList);
        assetButtonContainer.getChildren().add(assetButtons1);
	
        VBox assetButtons2 = new VBox();
        assetButtons2.setAlignment(Pos.CENTER);
        AssetScreenButton downloadAssetTemplate = new AssetScreenButton("Download Asset Template", "resources/Icons/menuIcons/file-asset-down2.png");
        downloadAssetTemplate.getButton().setOnAction(assetMasterHandler);
        AssetScreenButton uploadAssetTemplate = new AssetScreenButton("Upload Asset Template", "resources/Icons/menuIcons/file-asset2.png");
        uploadAssetTemplate.getButton().setOnAction(assetMasterHandler);
        assetButtons2.getChildren().addAll(downloadAssetTemplate, uploadAssetTemplate);
	assetButtonContainer.getChildren().add(assetButtons2);
	
	HBox.setHgrow(assetButtons1, Priority.ALWAYS);
	HBox.setHgrow(assetButtons2, Priority.ALWAYS);
	
	getChildren().add(assetButtonContainer);

        /*** Done building buttons on top */
        /***Begin building out left side assets table */
        setAlignment(Pos.TOP_CENTER);

        ContainerFluid tableHeaderContainer = new ContainerFluid();
        tableHeaderContainer.getStyleClass().addAll(new String[]{"accept-fill", "bordered-top"});
        tableHeaderContainer.setPadding(new Insets(3,8,3,8));

        // The handlers declared above were given this field before it was assigned; they read it
        // only when they fire.
        table = new SRAAssetTable(wrapper);

        TextFlow t2 = new TextFlow();
        Label l4 = new Label("Total Assets [");
        l4.getStyleClass().addAll(new String[] {"white-font"});

        Label l5 = new Label();
        // The binding keeps the header count in step with the table's total property without any
        // manual refresh.
        l5.textProperty().bind(table.getAssetTotal());
        l5.getStyleClass().addAll(new String[] {"white-font"});

        Label l6 = new Label("]");
        l6.getStyleClass().addAll(new String[] {"white-font"});

        t2.getChildren().addAll(l4, l5, l6);
	t2.setPadding(new Insets(5));

	// This empty pane grows to fill the header row, which pushes "Manage Multiple" to the right
	// end.
	Pane p = new Pane();
	HBox.setHgrow(p, Priority.ALWAYS);
        Button selectMultiple = new Button("Manage Multiple");
        selectMultiple.getStyleClass().addAll(new String[] {"white-font", "clickable", "white-bordered"});
        selectMultiple.setOnAction(selectMultipleAction);
	selectMultiple.setPadding(new Insets(5));
	HBox.setMargin(selectMultiple, new Insets(0, 5, 0,0));

        tableHeaderContainer.getChildren().addAll(t2, p, selectMultiple);
        getChildren().add(tableHeaderContainer);

        ContainerFluid tableContainer = new ContainerFluid();
	tableContainer.setPadding(new Insets(0));
        HBox.setHgrow(table, Priority.ALWAYS);
        tableContainer.getChildren().add(table);
	// Lets the table area take the leftover vertical space of this screen.
	VBox.setVgrow(tableContainer, Priority.ALWAYS);
        getChildren().add(tableContainer);

    }

    public SimpleStringProperty getAssetTotal() {
        return assetTotal;
    }

    public void setAssetTotal(SimpleStringProperty assetTotal) {
        this.assetTotal = assetTotal;
    }

    @Override
    public void processOnExit() {
    }

}
