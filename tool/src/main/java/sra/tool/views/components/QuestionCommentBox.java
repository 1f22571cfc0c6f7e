package sra.tool.views.components;

import java.lang.reflect.Field;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Group;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.control.Tooltip;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.shape.Polygon;
import javafx.util.Duration;

/**
 * A collapsible notes area whose header button shows or hides the text area below it.
 */
public class QuestionCommentBox extends VBox {
	private HBox commentBoxHeader;
	private TextArea questionNotes;
	private String notes = "";
	private boolean shown;
	
	Polygon polygon;
	
	public QuestionCommentBox(String notes){
		this.setMaxWidth(810);
		this.setPrefWidth(810);
		this.setStyle("-fx-background-color:white;");
		
		// Must not be null, because build calls notes.isEmpty().
		this.notes = notes;
		build();
	}
	
	/**
	 * Builds the comment box with textArea and header button with toggle functionality
	 */
	private void build(){
		
		//initialize tooltip to make it show in less than 1 second
		initTooltip();
		
		//set-up header for question box
    	Button header = new Button("");
    	header.setStyle("-fx-cursor:hand;-fx-background-color:#e9eaeb;-fx-border:1px solid gray");
    	header.setPadding(new Insets(7));
    	
    	//don't allow the header to be traverses as the label inside is really what needs
    	//to be traversable
    	header.setFocusTraversable(false);
    	
    	
    	//make the question notes header area but with a HBox for padding around the edges
    	commentBoxHeader = new HBox();
    	commentBoxHeader.setFocusTraversable(true);
    	commentBoxHeader.getStyleClass().add("non-standard-focusable");
    	commentBoxHeader.setOnKeyPressed(e->{
    		if (e.getCode().toString().equals("ENTER") || e.getCode().toString().equals("SPACE")){
    			// setShown only stores the flag. toggleCommentBox must follow it to update the
    			// view.
    			setShown(!isShown());
    			toggleCommentBox();
    		}
    	});
    	commentBoxHeader.setPrefWidth(810);
    	commentBoxHeader.setAlignment(Pos.CENTER_LEFT);
    	commentBoxHeader.setOnMouseClicked(headerToggleFunctionality);
    	
    	//add triangle to show comments being opened/closed
    	Group group = new Group();
    	
    	polygon = new Polygon();
    	// Points (0,0), (10,0), (5,5) give a triangle 10 wide and 5 high pointing down. Rotated
    	// -90 it points right.
    	polygon.getPoints().addAll(new Double[]{0.0,0.0,10.0,0.0,5.0,5.0});
    	
		// Move the triangle and artificially add some margin so the styles 
    	// are evenly spaced
    	HBox.setMargin(group, new Insets(0, 5, 0, 5));
    	group.getChildren().add(polygon);
    	
    	Label notesHeader = new Label("Details: ");
		commentBoxHeader.getChildren().addAll(group, notesHeader);
		
		//make sure the header stretches out as much as the user expands the width of the app
    	HBox.setHgrow(notesHeader, Priority.ALWAYS);
    	
    	//add hints for the text box
    	Tooltip headerTooltip = new Tooltip("Add additional details or supporting " +
    			"information for the above response");
    	headerTooltip.setWrapText(true);
    	headerTooltip.setPrefWidth(300);
    	notesHeader.setTooltip(headerTooltip);
		
		//set text area properties
		questionNotes = new TextArea(notes);
		questionNotes.setStyle("-fx-border-width:1px 0px 0px 0px;-fx-background: white");
		
		//accessibility attributes
		questionNotes.setAccessibleText("Comments");
		
		questionNotes.setPrefHeight(100);
		questionNotes.setMinHeight(100);
		questionNotes.setPrefWidth(1900);
		questionNotes.setWrapText(true);
		
		//necessary so that the text box doesn't trap the tab action
		//and we can move to the next one
		questionNotes.addEventFilter(KeyEvent.KEY_PRESSED, e -> {
			// Shift+TAB is left alone and keeps the default handling. A plain TAB is re-fired as
			// Ctrl+TAB, which the text area maps to moving focus to the next control.
			if (e.getCode().equals(KeyCode.TAB) && !e.isShiftDown() && !e.isControlDown()) {
			    e.consume();
			    questionNotes.fireEvent(new KeyEvent(e.getSource(), e.getTarget(), e.getEventType(),
			            e.getCharacter(), e.getText(), e.getCode(), false, true, e.isAltDown(), e.isMetaDown()));
			}
		});
    
		
		// Starts expanded only when there are existing notes. The single toggle applies that state
		// before the node is shown.
		setShown(!notes.isEmpty());
		toggleCommentBox();
		header.setGraphic(commentBoxHeader);
		header.setTooltip(headerTooltip);
		
		getChildren().addAll(header, questionNotes);
	}
	
	
	/**
	 * Work-around for the Tooltip to show up faster
	 */
	private void initTooltip(){
	    // Reaches private Tooltip fields by reflection. Any failure is printed and tooltips keep
	    // their default timing.
	    try{
	        Tooltip tooltip = new Tooltip();
	        Field behaviorField = tooltip.getClass().getDeclaredField("BEHAVIOR");
	        behaviorField.setAccessible(true);
	        Object behavior = behaviorField.get(tooltip);

	        Field activationTimerField = behavior.getClass().getDeclaredField("activationTimer");
	        activationTimerField.setAccessible(true);
	        Timeline activationTimer = (Timeline) activationTimerField.get(behavior);

	        Field hideTimerField = behavior.getClass().getDeclaredField("hideTimer");
	        hideTimerField.setAccessible(true);
	        Timeline hideTimer = (Timeline) hideTimerField.get(behavior);

	        // 300ms message delay:
	        activationTimer.getKeyFrames().clear();
	        // 300 ms before showing. The second timer keeps it visible 20000 ms, which is 20 s.
	        activationTimer.getKeyFrames().add(new KeyFrame(new Duration(300)));

	        // 20s tooltip display:
	        hideTimer.getKeyFrames().clear();
	        hideTimer.getKeyFrames().add(new KeyFrame(new Duration(20000)));
	    }
	    catch (Exception e){
	        e.printStackTrace();
	    }
	}
	
	 // Handles what happens on click of the header to expand the comments area
    EventHandler<MouseEvent> headerToggleFunctionality = new EventHandler<MouseEvent>(){
    	public void handle(MouseEvent e){
    		setShown(!isShown());
    		toggleCommentBox();
    	}
	};
	
	/**
	 * Handles the notes and triangle to hide them
	 */
	private void toggleCommentBox(){
		questionNotes.setVisible(isShown());
		// Unmanaged removes the area from layout, so the box collapses to header height. Turning
		// off traversal makes Tab skip the hidden area.
		questionNotes.setManaged(isShown());
		questionNotes.setFocusTraversable(isShown());
		
		
		if(isShown()){
			polygon.rotateProperty().set(0);
		}else{
			polygon.rotateProperty().set(-90);
		}
	}


	public String getNotes() {
		// Returns the live text, which may differ from the constructor value.
		return questionNotes.getText();
	}


	public boolean isShown() {
		return shown;
	}


	public void setShown(boolean shown) {
		this.shown = shown;
	}
}
