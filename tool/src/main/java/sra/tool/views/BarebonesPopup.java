/*
 * Provides a base pop-up window that is owned by a parent window and holds a padded, shadowed VBox
 * on a transparent scene. Pressing and dragging the content moves the window, clamped to the
 * screen bounds of the parent's root. Escape closes it. The constructor places the window
 * horizontally centred and near the middle of the parent. Unless it is flagged urgent, the
 * constructor also fades the window in, makes it application-modal and shows it. An urgent pop-up
 * is left for the caller to show.
 */
package sra.tool.views;

import java.awt.Dimension;

import javafx.animation.FadeTransition;
import javafx.animation.Interpolator;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Bounds;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.effect.DropShadow;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.util.Duration;

public abstract class BarebonesPopup extends Stage{
	
	private Scene scene;
	private Scene parentScene;
	private VBox content;
	
	/**
	 * These offsets are the press point relative to the scene. The drag handler subtracts them so
	 * that the point under the cursor stays fixed while the window moves.
	 */
	private double xOffset = 0;
    private double yOffset = 0;
	
	public EventHandler<MouseEvent> handleMouseDown = new EventHandler<MouseEvent>() {
        @Override
        public void handle(MouseEvent event) {
        	xOffset = event.getSceneX();
            yOffset = event.getSceneY();
        }
    };
	
    /**
     * After each move, the position is clamped on each axis to the parent root's screen bounds.
     * For example, with parent bounds from x 100 to 900 and a popup 300 wide, dragging to x 700
     * gives 700 + 300 > 900, so x becomes 600.
     */
    public EventHandler<MouseEvent> handleMouseMovement = new EventHandler<MouseEvent>() {
        @Override
        public void handle(MouseEvent event) {
        	Bounds bounds = parentScene.getRoot().getBoundsInLocal();
        	Bounds boundsToScreen = parentScene.getRoot().localToScreen(bounds);
        	
            setX(event.getScreenX() - xOffset);
            setY(event.getScreenY() - yOffset);    
            
            if(getX() < boundsToScreen.getMinX()) {
            	setX(boundsToScreen.getMinX());
            } else if((getX() + getWidth()) > boundsToScreen.getMaxX()) {
            	setX(boundsToScreen.getMaxX() - getWidth());
            }
           
            if(getY() < boundsToScreen.getMinY())  {
            	setY(boundsToScreen.getMinY());
            } else if((getY() + getHeight()) > boundsToScreen.getMaxY()) {
            	setY(boundsToScreen.getMaxY() - getHeight());
            }
        }
    };
    
    EventHandler<ActionEvent> close = new EventHandler<ActionEvent>() {
        @Override
        public void handle(ActionEvent e) {
            BarebonesPopup.this.close();
        }
    };
	
	public BarebonesPopup(Scene parentScene, Dimension d, boolean transparent, boolean openCentered, boolean urgent) {
						
		// The stage style can be set only at construction, so the transparent flag is applied in
		// the super call.
		super((transparent) ? StageStyle.TRANSPARENT : StageStyle.DECORATED);
		
		this.parentScene = parentScene;
		
		//Arrange
		content = new VBox();
		
		//Size the content to the Dimension
		content.setPrefWidth(d.getWidth());
		content.setPrefHeight(d.getHeight());
		
		content.setStyle("-fx-background-insets:12;");
		
		//Pad
		content.setPadding(new Insets(12));
		
		//Add drag option
		content.setOnMousePressed(handleMouseDown);
	    content.setOnMouseDragged(handleMouseMovement);
	    
	    //Close on Escape
	    content.setOnKeyReleased((KeyEvent event) -> {
	    		if (event.getCode().equals(KeyCode.ESCAPE)) {
	    			close();
	    		}
	    });
	    
	    DropShadow dropShadow = new DropShadow();
        dropShadow.setColor(Color.rgb(0, 0, 0, 0.25));
        content.setEffect(dropShadow);		
		
		scene = new Scene(content);
		scene.setFill(Color.TRANSPARENT);	
		scene.getStylesheets().add("sra/tool/resources/sra-main.css"); 
		
		// initOwner and initModality must run before show(), because JavaFX rejects both on a
		// stage that is already showing.
		initOwner(parentScene.getWindow());
		setScene(scene);
		
		openInCenterOfParent(d);
		
		// In this path the fade is started before show(), so the content appears from opacity 0.
		if(!urgent) {
			initialize();
			initModality(Modality.APPLICATION_MODAL);
			show();
		}
		
	}
	
	private void openInCenterOfParent(Dimension d) {
		Bounds bounds = parentScene.getRoot().getBoundsInLocal();
    	Bounds boundsToScreen = parentScene.getRoot().localToScreen(bounds);
		
    	// Centres the popup over the parent's horizontal extent. For example, minX 0, width 1000
    	// and prefWidth 400 give x 300.
    	double centerx = (boundsToScreen.getMinX() + (boundsToScreen.getWidth()/2)) - (content.getPrefWidth()/2);
    	double centery;
    	
    	// The vertical position sits 20 above centre when it fits. Height 800 with prefHeight 500
    	// gives 400 - 20 - 250 = 130 below the window top; height 600 with prefHeight 600 gives
    	// -20, so the window top plus 10 is used.
    	if(((parentScene.getWindow().getHeight()/2) - 20) - (content.getPrefHeight()/2) >= 0) {
    		centery = parentScene.getWindow().getY() + (((parentScene.getWindow().getHeight()/2) - 20) - (content.getPrefHeight()/2)); 
    	} else {
    		centery = parentScene.getWindow().getY() + 10;
    	}
    	
    	setX(centerx);
    	setY(centery);    	
    
	}
	
	public VBox getContent() {
		return content;
	}

	/**
	 * Swaps the children rather than the VBox itself, so the drag and Escape handlers and the
	 * styling on the outer box are kept.
	 */
	public void setContent(VBox content) {
		this.content.getChildren().clear();
		this.content.getChildren().add(content);
	}
	  
	
	private void initialize() {

	    //Fade in new content
	    FadeTransition ft = new FadeTransition(Duration.millis(200), content);
	    ft.setInterpolator(Interpolator.EASE_IN);
	    ft.setFromValue(0);
	    ft.setToValue(1);
	    ft.play();
	    
	}	
	
}
