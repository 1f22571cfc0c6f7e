/*
 * Builds a confirmation popup that shows a document's path and asks whether to open it, and
 * records the answer in returnState before closing the stage. The constructor stores the stage and
 * path, then builds the content and hands it to a PopUpTemplate as the window body. Confirm and
 * Cancel act the same under a mouse click and under Enter while focused, and differ only in the
 * boolean they record.
 */
package sra.tool.views;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.TextAlignment;
import javafx.stage.Stage;

//
//the confirmation window that verifies that a file is supposed to be opened
//
public class DocumentOpenConfirmation extends ChoiceWindow implements SRAPopUp{
	PopUpTemplate template;
	Stage stage;
	Scene parentScene;
	String path;
	
	/**
	 * The field assignments must come before getContent runs, because the path label is built from
	 * path straight away and the button handlers close whatever stage the field holds when they
	 * fire.
	 */
	public DocumentOpenConfirmation(Stage stage, Scene parentScene, String path) {
		this.stage=stage;
		this.path=path;
		
		template=new PopUpTemplate(stage,"Open Document?","doc-open",getContent(),parentScene);
	}
	
	
	
	private VBox getContent() {
		VBox content=new VBox();
		VBox.setVgrow(content,Priority.ALWAYS);
		content.setAlignment(Pos.CENTER);
		content.setStyle("-fx-background-insets:12;");
		
		Label l=new Label("Open this document?");
		l.setPadding(new Insets(15,10,10,10));
		l.getStyleClass().addAll("font","underlined");
		
		Label l2=new Label("file at: ");
		// The path is wrapped in literal quotes, so C:\docs\a.pdf is shown as "C:\docs\a.pdf", and
		// a long path wraps and stays centered between the 40-pixel side paddings.
		Label l2_explanation=new Label("\""+path+"\"");
		l2.setTextFill(Color.SILVER);
		
		l2_explanation.setWrapText(true);
		l2_explanation.setTextAlignment(TextAlignment.CENTER);
		l2_explanation.setPadding(new Insets(10,40,20,40));
		
		ContainerFluid h=new ContainerFluid();
		h.setAlignment(Pos.CENTER);
		
		//build and customize confirm and cancel buttons
		confirm=new Button();
		confirm.getStyleClass().add("popup-button-white");
		labeledIcon confirmGraphic=new labeledIcon("Confirm","resources/Icons/menuIcons/success14.png",true,14);
		confirmGraphic.label.setStyle("-fx-text-fill:black;-fx-font-size:14px;");
		// Clearing the graphic's style classes leaves only the inline label style set just above,
		// so the caption renders black at 14px.
		confirmGraphic.getStyleClass().clear();
		confirm.setOnMouseEntered(getHoverListenerMouseOver());
		confirm.setOnMouseExited(getHoverListenerMouseOut());
		HBox.setMargin(confirm,new Insets(0,5,0,0));
		confirm.setGraphic(confirmGraphic);
		
		cancel=new Button();
		cancel.getStyleClass().add("popup-button-white");
		labeledIcon cancelGraphic=new labeledIcon("Cancel","resources/Icons/menuIcons/error14.png",true,14);
		cancelGraphic.label.setStyle("-fx-text-fill:black;-fx-font-size:14px;");
		cancelGraphic.getStyleClass().clear();
		cancel.setGraphic(cancelGraphic);
		
		//event listeners for each of the buttons
		confirm.setOnAction(event->{
			returnState=true;
			stage.close();
		});
		// The Enter handler repeats the click action, setting true and closing the stage.
		confirm.setOnKeyPressed(event->{
			if(event.getCode().equals(KeyCode.ENTER)) {
				returnState=true;
				stage.close();
			}
		});
		cancel.setOnMouseEntered(getHoverListenerMouseOver());
		cancel.setOnMouseExited(getHoverListenerMouseOut());
		
		cancel.setOnAction(event -> {
			returnState=false;
			stage.close();
		});
		
		cancel.setOnKeyPressed(event->{
			if(event.getCode().equals(KeyCode.ENTER)) {
				returnState=false;
				stage.close();
			}
		});
		
		h.getChildren().addAll(confirm,cancel);
		h.getStyleClass().addAll("white-windowed-style","top-bordered");
		
		content.getChildren().addAll(l,l2,l2_explanation,h);
		return content;
	}
}
