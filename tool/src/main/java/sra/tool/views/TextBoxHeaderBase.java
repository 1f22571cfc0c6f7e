/*
 * Sets up a grey, padded, focusable HBox capped at 100 pixels tall and preloaded with a centered,
 * wrapping Segoe UI 16 label carrying sample question text.
 */
package sra.tool.views;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.text.Font;

public abstract class TextBoxHeaderBase extends HBox {

    /**
     * Protected so subclasses can reach it; a subclass that clears the children removes it from
     * view.
     */
    protected Label label = new Label();

    public TextBoxHeaderBase() {
        this.setAlignment(Pos.CENTER);
        this.setMaxHeight(100.0f);
        this.setStyle("-fx-background-color: e9eaeb;");
        
        setFocusTraversable(true);
        
        label.setAlignment(Pos.CENTER);
        label.setContentDisplay(ContentDisplay.CENTER);
        label.setId("mainQuestionText");
        label.setText("Does your practice maintain documentation of policies and procedures regarding "
                + "risk assessment, risk management and information security activities?");
        label.setWrapText(true);
        label.setFont(new Font("Segoe UI", 16.0f));
        this.setPadding(new Insets(10f, 30f, 10f, 30f));
        this.getChildren().add(label);

    }
    

}
