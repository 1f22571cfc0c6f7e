/*
 * Confirmation pop-up for deleting one row of an asset table. The constructor keeps the table and
 * the clicked cell, then passes them with the built content to PopUpTemplate. Yes removes the row
 * at the cell's index from the table's items and remembers it, so getAsset can return its Asset
 * afterwards. No only closes the stage.
 */
package sra.tool.views;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableView;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.text.TextAlignment;
import javafx.stage.Stage;

import sra.tool.models.Asset;

public class DeleteAssetWindow implements SRAPopUp {

    Stage stage;
    PopUpTemplate template;
    TableView table;
    TableCell cell;
    SRAAssetTable.AssetUI asset;


    public DeleteAssetWindow(Stage stage, Scene parentScene, TableView table, TableCell cell) {
        this.stage = stage;
        this.table = table;
        this.cell = cell;
        template = new PopUpTemplate(stage, "Delete", "delete-asset", table, cell, getContent());
    }

    /**
     * Valid only after Yes. asset stays null until then, including when No was pressed, so calling
     * this earlier dereferences null.
     */
    public Asset getAsset(){

        return asset.getAsset();
    }


    private VBox getContent() {
        VBox content = new VBox();
        VBox.setVgrow(content, Priority.ALWAYS);
        content.setAlignment(Pos.CENTER);
        content.setStyle("-fx-background-insets:12;");

        Label l = new Label("Are you sure you want to delete this entry?");
        l.setPadding(new Insets(10, 10, 10, 10));
        l.getStyleClass().addAll("font", "font-danger");

        Label l2 = new Label("This action cannot be undone and will remove this entry from your SRA.");
        l2.setWrapText(true);
        l2.setTextAlignment(TextAlignment.CENTER);
        l2.setPadding(new Insets(20, 40, 20, 40));

        HBox h = new HBox();
        h.setAlignment(Pos.CENTER);

        Button b = new Button("No");
        b.setOnAction((e)->stage.close());
        b.setPadding(new Insets(5, 40, 5, 40));
        b.setStyle("-fx-background-color:#e9eaeb");
        HBox.setMargin(b, new Insets(0, 10, 0 ,0));

        Button b2 = new Button("Yes");
        b2.setPadding(new Insets(5, 40, 5, 40));
        b2.setOnAction(e ->{
            // The cell's index is read when Yes is clicked and the item is cast to AssetUI. The
            // table's items must therefore be AssetUI rows, and the cell must still sit on a row.
            asset = (SRAAssetTable.AssetUI)table.getItems().get(cell.getIndex());
            table.getItems().remove(asset);
            stage.close();}
        );
        b2.getStyleClass().addAll("danger-fill", "white-font");

        h.getChildren().addAll(b, b2);

        content.getChildren().addAll(l, l2, h);


        return content;
    }
}
