package sra.tool.views;

import java.util.HashMap;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;

/**
 * Full-width band at the top of a content screen: the title on the left and the three-step
 * progress indicator (practice, assessment, summary) on the right.
 */
public class Header extends ContainerFluid {

	protected Label headerText;
	protected SRAProgressBar progress;

	/**
	 * Title band; a non-null trailing node is placed between the title and the progress bar.
	 */
	public Header(String title, Node trailing) {
		setAlignment(Pos.CENTER_LEFT);
		setPadding(new Insets(10, 20, 10, 20));
		getStyleClass().add("bottom-bordered");
		setStyle("-fx-background-color:white;");

		headerText = new Label(title);
		headerText.getStyleClass().addAll("font-accept", "font-bigger", "bold");
		headerText.setWrapText(true);

		// The filler takes all the spare width, which pushes the trailing node and the progress
		// bar to the right edge.
		HBox filler = new HBox();
		HBox.setHgrow(filler, Priority.ALWAYS);

		progress = new SRAProgressBar();

		getChildren().addAll(headerText, filler);
		// A null trailing node puts the progress bar directly after the filler.
		if (trailing != null)
			getChildren().add(trailing);
		getChildren().add(progress);
	}

	/**
	 * Multi-column header row: items maps a column index to a String or a Node, alignment maps a
	 * column index to a Pos (left when absent).
	 */
	public Header(int columns, HashMap<Integer, Object> items, HashMap<Integer, Object> alignment) {
		setAlignment(Pos.CENTER_LEFT);
		getStyleClass().add("bottom-bordered");
		for (int i = 0; i < columns; i++) {
			HBox cell = new HBox();
			HBox.setHgrow(cell, Priority.ALWAYS);
			cell.setMaxWidth(Double.MAX_VALUE);
			// Every cell starts from a zero preferred width and grows equally, so columns share
			// the width evenly whatever their content. For example, 4 columns in 800 px give about
			// 200 px each.
			cell.setPrefWidth(0);
			// Values that are not a Pos fall back to left alignment. Keys outside 0 to columns-1
			// are never read, and a missing item leaves its cell empty.
			Object align = (alignment != null) ? alignment.get(i) : null;
			cell.setAlignment((align instanceof Pos) ? (Pos) align : Pos.CENTER_LEFT);
			Object item = (items != null) ? items.get(i) : null;
			if (item instanceof Node)
				cell.getChildren().add((Node) item);
			else if (item != null)
				cell.getChildren().add(new Label(item.toString()));
			getChildren().add(cell);
		}
	}
}
