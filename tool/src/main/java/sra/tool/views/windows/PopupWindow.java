package sra.tool.views.windows;

import javafx.animation.FadeTransition;
import javafx.animation.Interpolator;
import javafx.application.Platform;
import javafx.event.EventHandler;
import javafx.geometry.Bounds;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.effect.DropShadow;
import javafx.scene.input.KeyCode;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Text;
import javafx.stage.Screen;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.util.Duration;

import sra.tool.views.SRAApplication;

/**
 * Borderless transparent stage with a drop shadow, a fade-in, a draggable title bar, and close on
 * x or Escape. Subclasses call build and then fill getContent.
 */
public class PopupWindow extends Stage {

    //positioning variables used while dragging
    private double xOffset = 0;
    /**
     * Position of the press inside the scene, so dragging keeps the same grab point under the
     * cursor.
     */
    private double yOffset = 0;

    //to hold data that the view might want to pick up from the popup
    private int returnValue = -1;

    //styling variables
    private StackPane stageMasterContainer;
    private VBox content;
    private HBox controlsLeft;

    private Scene parentScene = null;
    
    /**
     * 
     * A listener that stores where the mouse was clicked according to the current scene
     * location, it is important for the popup to figure out where it was before moving
     * it around (when dragging)
     */
    EventHandler handleMouseDown = new EventHandler<MouseEvent>() {

		@Override
		public void handle(MouseEvent event) {
			// Scene coordinates are relative to this popup, so the later subtraction gives the
			// window's top-left corner.
			xOffset = event.getSceneX();
			yOffset = event.getSceneY();
		}
	};
	
	/**
	 * 
	 * A listener that moves the popup with the dragged cursor, keeping it
	 * inside the bounds of the main window
	 */
	EventHandler handleMouseMovement = new EventHandler<MouseEvent>() {
		
		@Override
			public void handle(MouseEvent event) {
				// Dragging is clamped to the main stage's root on screen, not to the parent scene
				// given to the constructor.
				SRAApplication app = SRAApplication.INSTANCE;
				Stage parentStage = app.getMainStage();
				Bounds bounds = parentStage.getScene().getRoot().getBoundsInLocal();
			    Bounds boundsToScreen = parentStage.getScene().getRoot().localToScreen(bounds);
			    
				// Example: a press at scene x 40 and a drag to screen x 500 puts the window at x
				// 460.
				setX(event.getScreenX() - xOffset);
			    setY(event.getScreenY() - yOffset); 
			    
			    // Left and top limits are checked first. A popup larger than the main window snaps
			    // to its left or top edge.
			    if(getX() < boundsToScreen.getMinX())
			    	setX(boundsToScreen.getMinX());
			    else if(getX() + getWidth() > boundsToScreen.getMaxX())
			    	setX(boundsToScreen.getMaxX() - getWidth());
			    
			    if(getY() < boundsToScreen.getMinY())
			    	setY(boundsToScreen.getMinY());
			    else if((getY() + getHeight()) > boundsToScreen.getMaxY())
			    	setY(boundsToScreen.getMaxY() - getHeight());
			}
	};	
	
	/**
	 * 
	 * The default constructor
	 */
    public PopupWindow() {
        // TRANSPARENT removes the OS decorations, which is why build supplies its own close button
        // and drag handling.
        super(StageStyle.TRANSPARENT);

        init();
        initialize();

        // Deferred to a later pulse so the window has a size and the parent is laid out on screen
        // before the position is worked out.
        Platform.runLater(() -> {
            openInCenterOfParent();
        });

    }
    
    /**
     * 
     * Parameterized constructor
     * @param parentScene the parent Scene to the popup
     */
    public PopupWindow(Scene parentScene) {
        super(StageStyle.TRANSPARENT);
        this.parentScene = parentScene;
        
        init();
        initialize();
        
        Platform.runLater(() -> {
            openInCenterOfParent();
        });
    }
    /**
     * The method that sets the title of the popup
     * @param title the text to be set as the title of the popup
     * @param visible whether the title is also shown in the popup's title bar
     */
    public void setTitleText(String title, boolean visible) {
        super.setTitle(title);
        
        if (visible) {
            // The title bar is cleared before the title is added, so repeated calls replace the
            // title instead of stacking texts.
            if (!controlsLeft.getChildren().isEmpty())
                controlsLeft.getChildren().clear();

            Text titleText = new Text(title);
            titleText.getStyleClass().add("font");

            controlsLeft.getChildren().clear();
            controlsLeft.getChildren().add(titleText);
        }
    }
   
    /**
     * 
     * A method used to return the layout of the popup so that other JavaFX
     * components can be added to it
     * @return the VBox object that is defined as the content of the popup
     */
    public VBox getContent() {
        // Stays null until build or buildSimple has run.
        return content;
    }
    
    /**
     * initializes the popup window and sets its effects and style
     */
    private void init() {
        // initial setting of Stage
        this.stageMasterContainer = new StackPane();
        this.stageMasterContainer.setAlignment(Pos.TOP_CENTER);

        //apply a shadow to the stageMasterContainer
        DropShadow dropShadow = new DropShadow();
        dropShadow.setRadius(2.0);
        dropShadow.setSpread(0.5);
        dropShadow.setColor(Color.rgb(0, 0, 0, 0.25));
        this.stageMasterContainer.setEffect(dropShadow);

        // initialize stage scene
        Scene stageScene = new Scene(this.stageMasterContainer);
        // The stylesheet is cleared and added again after setScene, so the scene ends with exactly
        // one copy.
        stageScene.getStylesheets().add("sra/tool/resources/sra-main.css");
        stageScene.setFill(Color.TRANSPARENT);
        setScene(stageScene);
        
        //add stylesheets
        stageScene.getStylesheets().clear();
        stageScene.getStylesheets().add("sra/tool/resources/sra-main.css");

        // close the popup on escape
        stageScene.getRoot().setOnKeyPressed(e -> {
            if (e.getCode().equals(KeyCode.ESCAPE))
                this.close();
        });
    }

    private void construct() {
        build();
    }
    
    /**
     * The builder for the popup
     */
    protected void build(){

        // Window related controls
        HBox windowControls = new HBox();
        // The controls are added after content in the StackPane, so they sit on top at TOP_CENTER
        // and can be dragged without blocking the body.
        windowControls.setMaxHeight(30);
        // prepare controls
        this.controlsLeft = new HBox();
        HBox.setHgrow(controlsLeft, Priority.ALWAYS);
        HBox controlsRight = new HBox();
        // close window
        Button close = new Button("x");
        close.setPrefSize(15, 15);
        close.setStyle(
                "-fx-background-color: transparent;-fx-border-size:0;-fx-font-size:18px;-fx-font-family: SegoeUI;");
        close.getStyleClass().add("clickable");
        // Closes without setting a choice or return value, so callers see the default result.
        close.setOnAction(e -> this.close());
        controlsRight.getChildren().add(close);
        // add controls to the usual window controls container
        windowControls.getChildren().addAll(this.controlsLeft, controlsRight);
        // allow the popup to be dragged
        windowControls.setOnMousePressed(this.handleMouseDown);
        windowControls.setOnMouseDragged(this.handleMouseMovement);
        
        windowControls.setStyle("-fx-background-color: transparent;");
        windowControls.setPadding(new Insets(10));

        //Window body related controls
        this.content = new VBox();
        this.content.setAlignment(Pos.CENTER);
        this.content.getStyleClass().add("white-window-style");
        // A 10 pixel background inset keeps the shadowed master container edge clear of the
        // visible body.
        this.content.setStyle("-fx-background-insets:10;");
        VBox.setMargin(this.content, new Insets(10));
        
        this.stageMasterContainer.setPrefWidth(300);
        this.stageMasterContainer.setStyle("-fx-background-color: transparent;-fx-background-insets:10;");

        this.stageMasterContainer.getChildren().addAll(this.content, windowControls);
    }
    
    /**
     * Builds a very simple popup without a title bar, which thus
     * cannot be moved around
     */
    protected void buildSimple(){

        //Window body related controls
        this.content = new VBox();
        this.content.setAlignment(Pos.CENTER);
        this.content.getStyleClass().add("gray-window-style");
        this.content.setStyle("-fx-background-insets:10;");
        
        
        this.stageMasterContainer.setStyle("-fx-background-color: transparent;-fx-background-insets:10;");

        this.stageMasterContainer.getChildren().add(this.content);
    }

    /**
     * method for the fade-in animation of the popup
     */
    private void initialize() {

        // apply fade transition
        FadeTransition ft = new FadeTransition(Duration.millis(280), this.stageMasterContainer);
        // Fades the whole master container from 0 to 1 over 280 ms.
        ft.setInterpolator(Interpolator.EASE_IN);
        ft.setFromValue(0.0);
        ft.setToValue(1.0);
        ft.play();
    }

    /**
     * centers the popup horizontally on the parent scene (if any) and
     * vertically on the main application window
     */
    private void openInCenterOfParent() {
        if(this.parentScene!=null){
            Bounds bounds = this.parentScene.getRoot().getBoundsInLocal();
            Bounds boundsToScreen = this.parentScene.getRoot().localToScreen(bounds);
            // Uses content's preferred width, the 200 set by subclasses, so widths left unset
            // center less exactly.
            double centerx = boundsToScreen.getMinX() + boundsToScreen.getWidth()/2 - this.content.getPrefWidth()/2;
            setX(centerx);
        }
        double centery;
            SRAApplication app = SRAApplication.INSTANCE;
            Stage parentStage = app.getMainStage();   
            // Example: window height 600 and content 200 gives 600/2 − 20 − 100 = 180 below the
            // main window's top. A negative value falls back to 10.
            if(parentStage.getScene().getWindow().getHeight()/2 - 20 - this.content.getHeight()/2 >= 0 )
                centery = parentStage.getScene().getWindow().getY() + (parentStage.getScene().getWindow().getHeight()/2 - 20 - this.content.getHeight()/2);
            else
                centery = parentStage.getScene().getWindow().getY() + 10;
            
            setY(centery);

    }

    /**
     * 
     * @return int the final state of the popup
     */
    public int getReturnValue() {
        // -1 means no value has been set.
        return returnValue;
    }

    /**
     * 
     * A method used to manually set the exit code according to different scenarios
     */
    public void setReturnValue(int returnValue) {
        this.returnValue = returnValue;
    }

    /**
     * Overloads the inherited setWidth with an int and sets the container's preferred width, not
     * the stage width.
     */
    public void setWidth(int width){
        this.stageMasterContainer.setPrefWidth(width);
    }
    
    /**
     * Checks whether the given x coordinate lies within the primary monitor.
     * 
     * @param x the x coordinate of the PopupWindow
     * @return true if this popup is inside the primary monitor
     */
    private boolean isOnPrimaryScreen(double x){
        // Only the right edge of the primary screen is checked.
        Rectangle2D bounds = Screen.getPrimary().getBounds();
        return ((x <= bounds.getMaxX()));
    }

}
