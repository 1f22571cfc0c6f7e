/*
 * Shows a fixed-height popup confirming that an export succeeded. Both constructors run construct,
 * which calls the inherited build, sets the title, empties the content pane and then fills it with
 * a centered column. The column holds a "Status" heading, a success icon with text, and an Ok
 * button that fades while hovered and closes the window when pressed.
 */
package sra.tool.views;

import javafx.animation.FadeTransition;
import javafx.event.ActionEvent;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.VBox;
import javafx.util.Duration;

import sra.tool.views.windows.PopupWindow;

public class SuccessWindow extends PopupWindow{

    public SuccessWindow(){
        construct();
    }
    public SuccessWindow(Scene parentScene){
        super(parentScene);
        construct();
    }
    private void construct(){
        build();
        this.setTitleText("Export Success!", false);
        // Clearing the content pane drops whatever the inherited build put there, so the body
        // added at the end is its only child.
        this.getContent().getChildren().clear();
        // Setting the preferred, minimum and maximum height to the same 200 pins the window
        // height.
        this.setHeight(200);
        this.setMinHeight(200);
        this.setMaxHeight(200);
        this.getContent().setPadding(new Insets(10));
        
        VBox body = new VBox();
        Label headerTitle = new Label("Status");
        headerTitle.setPadding(new Insets(5));
        headerTitle.setUnderline(true);
        
        labeledIcon statusGraphic = new labeledIcon("Success!","resources/Icons/menuIcons/success24.png", false, 18d);
        statusGraphic.label.setStyle("-fx-text-fill:black;-fx-font-size:18px;");
        statusGraphic.getStyleClass().clear();
        statusGraphic.setAlignment(Pos.CENTER);
        statusGraphic.setPadding(new Insets(15, 0, 5, 0));
        
        Button submit = new Button("Ok");
        submit.getStyleClass().addAll("transparent", "clickable", "button-ul");
        VBox.setMargin(submit, new Insets(7));
        // Each hover starts a new 200 ms fade from full opacity down to 0.3, and the exit handler
        // runs the reverse, so the button ends back at 1.0.
        submit.setOnMouseEntered((MouseEvent e) -> {
            FadeTransition ft = new FadeTransition(Duration.millis(200), submit);
            ft.setFromValue(1.0);
            ft.setToValue(0.3);
            ft.play();
        });
        submit.setOnMouseExited((MouseEvent e) -> {
            FadeTransition ft = new FadeTransition(Duration.millis(200), submit);
            ft.setFromValue(0.3);
            ft.setToValue(1.0);
            ft.play();
        });
        
        submit.setOnAction((ActionEvent e)->{
            this.close();
        });
        
        body.getChildren().addAll(headerTitle, statusGraphic, submit);
        body.setAlignment(Pos.CENTER);
        body.setPadding(new Insets(10));
        this.getContent().getChildren().add(body);
    }

}
