/*
 * Draws a fixed three-step progress indicator as stacked JavaFX nodes, for subclasses to reuse or
 * restyle through the protected fields. It has two layers. A back row holds two 80-unit connector
 * lines, and a front row holds three steps, each a coloured circle under a 24x24 icon with a text
 * label below. The constructor creates every node first, then sets sizes, colours, margins and
 * icons, and only then puts the nodes together. The first two steps share one fill colour, while
 * the third takes the lines' colour value.
 */
package sra.tool.views;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;
import javafx.scene.shape.StrokeType;

public abstract class ProgressBarBase extends StackPane{

	/**
	 * hBox is the back row. hBox0 and hBox1 each wrap one connector line, and the two sit side by
	 * side behind the steps.
	 */
	protected final HBox hBox;
	protected final HBox hBox0;
	protected final Line line;
	protected final HBox hBox1;
	protected final Line line0;
	protected final HBox hBox2;
	/**
	 * Each step is a VBox holding a StackPane (a circle with an icon on top) above an HBox that
	 * centres its label. vBox, vBox0 and vBox1 are the steps from left to right, and hBox2 is the
	 * front row that holds them.
	 */
	protected final VBox vBox;
	protected final StackPane stackPane;
	protected final Circle circle;
	protected final ImageView imageView;
	protected final HBox hBox3;
	protected final Label label;
	protected final VBox vBox0;
	protected final StackPane stackPane0;
	protected final Circle circle0;
	protected final ImageView imageView0;
	protected final HBox hBox4;
	protected final Label label0;
	protected final VBox vBox1;
	protected final StackPane stackPane1;
	protected final Circle circle1;
	protected final ImageView imageView1;
	protected final HBox hBox5;
	protected final Label label1;
	
	/**
	 * All nodes are built and styled here and nothing is computed later, so the look is fixed once
	 * construction finishes unless a subclass changes the fields.
	 */
	public ProgressBarBase() {

		hBox = new HBox();
		hBox0 = new HBox();
		line = new Line();
		hBox1 = new HBox();
		line0 = new Line();
		hBox2 = new HBox();
		vBox = new VBox();
		stackPane = new StackPane();
		circle = new Circle();
		imageView = new ImageView();
		hBox3 = new HBox();
		label = new Label();
		vBox0 = new VBox();
		stackPane0 = new StackPane();
		circle0 = new Circle();
		imageView0 = new ImageView();
		hBox4 = new HBox();
		label0 = new Label();
		vBox1 = new VBox();
		stackPane1 = new StackPane();
		circle1 = new Circle();
		imageView1 = new ImageView();
		hBox5 = new HBox();
		label1 = new Label();

		// Each line runs 80 units from its start. The top margin of 20 puts it close to the
		// circles' centre height: top margin 5 plus radius 16 gives 21.
		line.setEndX(80.0);
		line.setStroke(Color.valueOf("#cccccc"));
		// The 40-unit left margin here and the 40-unit right margin on line0 pull the row's ends
		// in from the outer edges.
		HBox.setMargin(line, new Insets(20.0, 0.0, 0.0, 40.0));
		line0.setEndX(80.0);
		line0.setStroke(Color.valueOf("#cdcdcd"));
		HBox.setMargin(line0, new Insets(20.0, 40.0, 0.0, 0.0));
		vBox.setLayoutX(10.0);
		vBox.setLayoutY(10.0);
		// Setting min and max to the preferred size stops the VBox from stretching this StackPane,
		// so it keeps the size of the circle plus its padding.
		stackPane.setMaxHeight(Region.USE_PREF_SIZE);
		stackPane.setMaxWidth(Region.USE_PREF_SIZE);
		stackPane.setMinHeight(Region.USE_PREF_SIZE);
		stackPane.setMinWidth(Region.USE_PREF_SIZE);
		circle.setFill(javafx.scene.paint.Color.valueOf("#176ea3"));
		circle.setRadius(16.0);
		// A transparent stroke drawn INSIDE adds nothing to the outer edge, so the circle stays 32
		// across.
		circle.setStroke(javafx.scene.paint.Color.TRANSPARENT);
		circle.setStrokeType(javafx.scene.shape.StrokeType.INSIDE);
		StackPane.setMargin(circle, new Insets(5.0, 5.0, 0.0, 5.0));
		StackPane.setAlignment(imageView, javafx.geometry.Pos.CENTER);
		imageView.setFitHeight(24.0);
		imageView.setFitWidth(24.0);
		imageView.setPickOnBounds(true);
		imageView.setPreserveRatio(true);
		// getClass() returns the runtime subclass, so this relative path is resolved against that
		// subclass's package. If no resource is found, getResource returns null and toExternalForm
		// throws a NullPointerException, which ends construction.
		imageView.setImage(new Image(getClass().getResource("resources/Icons/menuIcons/practiceInfoIcon24x24.png").toExternalForm()));
		StackPane.setMargin(imageView, new Insets(3.0, 0.0, 0.0, 0.0));
		stackPane.setPadding(new Insets(0.0, 10.0, 0.0, 10.0));
		hBox3.setAlignment(javafx.geometry.Pos.CENTER);
		label.setAlignment(javafx.geometry.Pos.CENTER);
		label.setText("practice");
		label.setTextFill(javafx.scene.paint.Color.valueOf("#176ea3"));
		// The negative top margin pulls the label 5 units up toward the circle above it.
		HBox.setMargin(label, new Insets(-5.0, 0.0, 0.0, 0.0));
		vBox.setPadding(new Insets(0.0, 10.0, 0.0, 10.0));
		vBox0.setLayoutX(10.0);
		vBox0.setLayoutY(10.0);
		stackPane0.setMaxHeight(Region.USE_PREF_SIZE);
		stackPane0.setMaxWidth(Region.USE_PREF_SIZE);
		stackPane0.setMinHeight(Region.USE_PREF_SIZE);
		stackPane0.setMinWidth(Region.USE_PREF_SIZE);
		circle0.setFill(javafx.scene.paint.Color.valueOf("#176ea3"));
		circle0.setRadius(16.0);
		circle0.setStroke(javafx.scene.paint.Color.TRANSPARENT);
		circle0.setStrokeType(javafx.scene.shape.StrokeType.INSIDE);
		StackPane.setMargin(circle0, new Insets(5.0, 5.0, 0.0, 5.0));
		StackPane.setAlignment(imageView0, javafx.geometry.Pos.CENTER);
		imageView0.setFitHeight(24.0);
		imageView0.setFitWidth(24.0);
		imageView0.setPickOnBounds(true);
		imageView0.setPreserveRatio(true);
		imageView0.setImage(new Image(getClass().getResource("resources/Icons/menuIcons/assessmentIcon24x24-v2.png").toExternalForm()));
		StackPane.setMargin(imageView0, new Insets(4.0, 0.0, 0.0, 0.0));
		stackPane0.setPadding(new Insets(0.0, 10.0, 0.0, 10.0));
		hBox4.setAlignment(javafx.geometry.Pos.CENTER);
		label0.setAlignment(javafx.geometry.Pos.CENTER);
		label0.setText("assessment");
		label0.setTextFill(javafx.scene.paint.Color.valueOf("#176ea3"));
		HBox.setMargin(label0, new Insets(-5.0, 0.0, 0.0, 0.0));
		vBox0.setPadding(new Insets(0.0, 10.0, 0.0, 10.0));
		vBox1.setLayoutX(92.0);
		vBox1.setLayoutY(10.0);
		stackPane1.setMaxHeight(Region.USE_PREF_SIZE);
		stackPane1.setMaxWidth(Region.USE_PREF_SIZE);
		stackPane1.setMinHeight(Region.USE_PREF_SIZE);
		stackPane1.setMinWidth(Region.USE_PREF_SIZE);
		// The third step's circle and label use the same colour value as line, which sets it apart
		// from the first two steps.
		circle1.setFill(javafx.scene.paint.Color.valueOf("#cccccc"));
		circle1.setRadius(16.0);
		circle1.setStroke(javafx.scene.paint.Color.TRANSPARENT);
		circle1.setStrokeType(javafx.scene.shape.StrokeType.INSIDE);
		StackPane.setMargin(circle1, new Insets(5.0, 5.0, 0.0, 5.0));
		StackPane.setAlignment(imageView1, javafx.geometry.Pos.CENTER);
		imageView1.setFitHeight(24.0);
		imageView1.setFitWidth(24.0);
		imageView1.setPickOnBounds(true);
		imageView1.setPreserveRatio(true);
		imageView1.setImage(new Image(getClass().getResource("resources/Icons/menuIcons/summaryIcon24x24-v2.png").toExternalForm()));
		StackPane.setMargin(imageView1, new Insets(3.0, 0.0, 0.0, 0.0));
		stackPane1.setPadding(new Insets(0.0, 10.0, 0.0, 10.0));
		hBox5.setAlignment(javafx.geometry.Pos.CENTER);
		label1.setAlignment(javafx.geometry.Pos.CENTER);
		label1.setText("summary");
		label1.setTextFill(javafx.scene.paint.Color.valueOf("#cccccc"));
		HBox.setMargin(label1, new Insets(-5.0, 0.0, 0.0, 0.0));
		vBox1.setPadding(new Insets(0.0, 10.0, 0.0, 10.0));
		
		// hBox is added to this StackPane before hBox2, so the connector lines are painted beneath
		// the step circles.
		hBox0.getChildren().add(line);
		hBox.getChildren().add(hBox0);
		hBox1.getChildren().add(line0);
		hBox.getChildren().add(hBox1);
		getChildren().add(hBox);
		stackPane.getChildren().add(circle);
		stackPane.getChildren().add(imageView);
		vBox.getChildren().add(stackPane);
		hBox3.getChildren().add(label);
		vBox.getChildren().add(hBox3);
		hBox2.getChildren().add(vBox);
		stackPane0.getChildren().add(circle0);
		stackPane0.getChildren().add(imageView0);
		vBox0.getChildren().add(stackPane0);
		hBox4.getChildren().add(label0);
		vBox0.getChildren().add(hBox4);
		hBox2.getChildren().add(vBox0);
		stackPane1.getChildren().add(circle1);
		stackPane1.getChildren().add(imageView1);
		vBox1.getChildren().add(stackPane1);
		hBox5.getChildren().add(label1);
		vBox1.getChildren().add(hBox5);
		hBox2.getChildren().add(vBox1);
		getChildren().add(hBox2);
	}
	
}
