/*
 * Shows an error popup, itself a Stage, with a caution icon, a fixed heading, the given message in
 * a scrolling area and a full-width Dismiss button that closes it. Both constructors pass a
 * 400-pixel width to BarebonesPopup: the first uses a height of 220, and the second takes a
 * caller-chosen height for longer messages. Each adds an error style class to the existing
 * content, then replaces that content with the built layout.
 */
package sra.tool.views;

import java.awt.Dimension;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.text.TextAlignment;
import javafx.stage.Stage;

//
//Notification popup that notifies the user that something 
//went wrong with a specific message
//
public class ErrorPromptNotify extends BarebonesPopup
{
	Stage stage=this;
	Scene parentScene;
	String msg;
	
	public ErrorPromptNotify(Scene parentScene,String msg) 
	{
		super(parentScene,new Dimension(400,220),true,true,false);
		this.parentScene=parentScene;
		this.msg=msg;
		
		getContent().getStyleClass().add("error-window-style");
		
		// build reads msg, so the assignments above must come first.
		setContent(build());
	}
	
    public ErrorPromptNotify(Scene parentScene,String msg,int height) 
    {
        super(parentScene,new Dimension(400,height),true,true,false);
        this.parentScene=parentScene;
        this.msg=msg;
        
        getContent().getStyleClass().add("error-window-style");
        
        setContent(build());
    }
	
	private VBox build() 
	{
        VBox content=new VBox();
        VBox.setVgrow(content,Priority.ALWAYS);
        
        VBox textContent = new VBox();
        // The whole text area, heading included, gets the press and drag handlers, so pressing and
        // dragging anywhere over the heading or message is passed to them.
        textContent.setOnMousePressed(handleMouseDown);
        textContent.setOnMouseDragged(handleMouseMovement);
        
        VBox.setVgrow(textContent, Priority.ALWAYS);
        
        
        HBox h = new HBox( );
        h.setPadding(new Insets(25,3,10,3));
        h.setAlignment(Pos.CENTER);

        ImageView imageView = 
                new ImageView( );
        
        // The icon path has no leading slash, so Class.getResource resolves it relative to this
        // class's package, sra/tool/views.
        imageView.setImage(
                new Image(getClass().getResource(
                        "resources/Icons/menuIcons/caution-sign.png").toExternalForm( )));
        
        Label primaryLabel = new Label("Something went wrong!");
        primaryLabel.getStyleClass( ).addAll("white-font","font-big");
        primaryLabel.setPadding(new Insets(3,5,3,5));
        h.getChildren( ).addAll(imageView, primaryLabel);
        textContent.getChildren( ).add(h);
        
        
        
        ContainerFluid ctext = new ContainerFluid( );
        ScrollPane p = new ScrollPane( );
        VBox scrollContent = new VBox( );
        scrollContent.setAlignment(Pos.TOP_CENTER);
        

        Label errMsg = new Label(msg);
        errMsg.setWrapText(true);;
        errMsg.setTextAlignment(TextAlignment.CENTER);
        errMsg.getStyleClass( ).add
            ("white-font");
        scrollContent.getChildren( ).add
                (errMsg);
        
        p.setStyle("-fx-background-color:transparent");
        p.setContent(scrollContent);
        // Fitting the scroll pane to its width lets the wrapped label take the popup's width, so a
        // long message grows downward and scrolls vertically rather than sideways.
        p.setFitToWidth(true);
        HBox.setHgrow(p, Priority.ALWAYS);
        ctext.getChildren().add(p);
        VBox.setVgrow(ctext, Priority.ALWAYS);
        
        textContent.getChildren().add(ctext);
        
        
        
        ContainerFluid c=new ContainerFluid();
        c.setPadding(new Insets(0));
        c.setAlignment(Pos.CENTER);
        Button b=new Button("Dismiss");
        // The large preferred width, together with horizontal growth, stretches the button across
        // the bottom of the popup.
        b.setPrefWidth(1000);
        b.setOnAction (event -> 
        {
        	close();
        });
        // Enter on the focused button closes the popup just as a click does.
        b.setOnKeyPressed(event->{
        	if(event.getCode().equals(KeyCode.ENTER)) {
        		System.out.println("triggered");
        		close();
        	}
        });
        b.getStyleClass().addAll("font-big","error-button-skin");
        c.getChildren().add(b);
        HBox.setHgrow(b, Priority.ALWAYS );
        
        content.getChildren().addAll(textContent,c);
        return content;
    }

}
