/*
 * Asks whether to leave with possibly unsaved work, offering Stay, Leave and optionally Save and
 * Exit, and closes the stage after any choice. Stay records returnState false and Leave records
 * true. Save and Exit instead sets returnId to 1 and leaves returnState as it was, so both values
 * must be read to tell the three outcomes apart. The content is built before the PopUpTemplate
 * wraps it, and the template is held at 500 pixels wide.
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
import javafx.scene.text.TextAlignment;
import javafx.stage.Stage;

//
//warning window that asks whether or not the user 
//really wants to exit without saving
//
public class ExitWithoutSavingWindow extends ChoiceWindow implements SRAPopUp{
	Stage stage;
	PopUpTemplate template;

	public ExitWithoutSavingWindow(Stage stage,Scene parentScene,boolean sande) 
	{
		// The stage is stored first because every button handler closes it.
		this.stage=stage;
		template=new PopUpTemplate(stage,"Exit?","logout",getContent(sande),parentScene);
		template.setPrefWidth(500);
		template.setMaxWidth(500);
	}

	private VBox getContent(boolean incSAE) 
	{
		VBox content = new VBox( );
		VBox.setVgrow(content, Priority.ALWAYS);
		content.setAlignment(Pos.CENTER);
		content.setStyle("-fx-background-insets:-1;-fx-background-color:white;");
		Label l = new Label("Are you sure you want to leave?");

		l.setPadding(new Insets(10));
		l.getStyleClass().addAll("font","font-danger");
		Label l2 = new Label(
				"You may lose unsaved work. \nMake sure to save your progress before exiting."
				);
		l2.setWrapText(true);;
		l2.setTextAlignment(TextAlignment.CENTER);
		l2.setPadding(new Insets(20,40,20,40));
		l2.setStyle(
				"-fx-text-fill:#7f7f7f;"
				);

		HBox h = new HBox( );
		h.setAlignment(Pos.CENTER);
		Button b = new Button("Stay");
		b.setOnAction((event) -> 
		{
			returnState = false;
			stage.close();
		});
		// Enter calls fire, so keyboard and mouse share the single action handler set above.
		b.setOnKeyPressed(e -> { if(e.getCode().equals(KeyCode.ENTER))
		{
			b.fire();
		}});
		b.setPadding(new Insets(5,40,5,40));
		b.getStyleClass().addAll("light-fill","light-fill-button");
		HBox.setMargin(b,new Insets(0,10,0,0));

		Button b2 = new Button("Leave");
		b2.setPadding(new Insets(5,40,5,40));
		b2.setOnAction((event) -> 
		{
			returnState = true;
			stage.close();
		});
		b2.setOnKeyPressed(e -> { if(e.getCode().equals(KeyCode.ENTER))
		{
			b2.fire();
		}});
		b2.getStyleClass().addAll("danger-fill","white-font");
		HBox.setMargin(b2,new Insets(0,10,0,0));

		Button sande = new Button("Save and Exit");
		sande.setPadding(new Insets(5,40,5,40));
		sande.setOnAction((event) -> 
		{
			returnId = 1;
			stage.close();
		});
		sande.setOnKeyPressed(e -> { if(e.getCode().equals(KeyCode.ENTER))
		{
			sande.fire();
		}});
		sande.getStyleClass().addAll("light-fill","light-fill-button");

		h.getChildren().addAll(b,b2);
		// The Save and Exit button is always created and wired, but it is added to the row only
		// when the constructor's flag is true.
		if(incSAE)
		{
			h.getChildren().addAll(sande);
		}

		content.getChildren().addAll(l,l2,h);
		return content;
	}
}
