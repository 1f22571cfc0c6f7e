/*
 * Fills the grey header band shown above questions and section summaries in one of four ways: a
 * plain centered label, a numbered question rendered through the glossary, a section-completion
 * message with an Export button, or a caller-supplied TextFlow. Each constructor delegates to the
 * matching setter. Every setter first clears the children, which also removes the placeholder
 * label the base class adds. The question form is focusable and copies its text to the system
 * clipboard on a click or on Space or Enter, showing a brief non-modal notice.
 */
package sra.tool.views;

import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.Clipboard;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.text.Text;
import javafx.scene.text.TextAlignment;
import javafx.scene.text.TextFlow;
import javafx.stage.Modality;

import sra.tool.models.Glossary;
import sra.tool.models.Question;
import sra.tool.util.GlossaryUtil;
import sra.tool.views.windows.PopupWindow;

public class TextBoxHeader extends TextBoxHeaderBase {

    /**
     * Set only by setText(String); the other setters leave it pointing at the last label that
     * method made.
     */
    Label text;

    public TextBoxHeader(String text) {
        super();
        // With the base class capping height at 100, this minimum makes these headers exactly 100
        // pixels tall.
        this.setMinHeight(100);
        this.setAlignment(Pos.CENTER);
        this.setText(text);
    }
    
    public TextBoxHeader(String text, Question q, Glossary glossary){
        super();
        this.setMinHeight(100);
        this.setAlignment(Pos.CENTER);
        this.setTextwId(text, q, glossary);
    }

    /**
     * To use as a header for summary page.
     *
     * @param printEvent. The action executed when the print button is clicked.
     */
    public TextBoxHeader(String sectionID, String sectionTitle, EventHandler<ActionEvent> printEvent) {
        super();
        this.setAlignment(Pos.CENTER);
        this.setText(sectionID, sectionTitle, printEvent);
    }
    
    public TextBoxHeader(TextFlow t){
        super();
        this.setAlignment(Pos.CENTER);
        this.setText(t);
    }

    public void setText(String s) {
        this.getChildren().clear();
        this.text = new Label(s);
        text.setFocusTraversable(true);
        text.getStyleClass().addAll("font-big", "non-standard-focusable");
        text.setPadding(new Insets(3d));
        text.setWrapText(true);
        text.setTextAlignment(TextAlignment.CENTER);
        this.getChildren().add(text);
    }
    public void setTextwId(String s, Question q, Glossary glossary){
        this.getChildren().clear();
        Text qId = new Text("Q"+q.getId()+". ");
        qId.getStyleClass().addAll("font-big", "font-bold");
        
        TextFlow text = GlossaryUtil.getTextFlowFromWordList(s, glossary, false);
        text.getStyleClass().addAll("font-big");
        text.setMaxWidth(775);
        
        TextFlow flow = new TextFlow();
        flow.setTextAlignment(TextAlignment.CENTER);
        flow.getChildren().addAll(qId, text);
        
        VBox flowContainer = new VBox();
        flowContainer.setMinHeight(100);
        flowContainer.setPadding(new Insets(3d));
        flowContainer.setAlignment(Pos.CENTER);
        flowContainer.getStyleClass().addAll("non-standard-focusable");
        flowContainer.setFocusTraversable(true);
        // The accessible and copied string is the prefix plus the raw s, without glossary styling;
        // for example, id 4 and "Do you…" becomes "Q4. Do you…".
        flowContainer.setAccessibleText(qId.getText() + s);
        
        flowContainer.getChildren().add(flow);
        
        Tooltip.install(flowContainer, new Tooltip("Click to copy"));
        
        flowContainer.setOnMouseClicked((MouseEvent event) -> {
            Clipboard clipboard = Clipboard.getSystemClipboard();
            ClipboardContent content = new ClipboardContent();
            content.putString(qId.getText() + s);
            clipboard.setContent(content);

            PopupWindow popup = new SimpleAlert("Text copied.");
            popup.initModality(Modality.NONE);
            popup.show();

            // Sleeping on the UI thread would freeze the window, so a separate thread waits 1.5
            // seconds and hands the close back through Platform.runLater, because the popup must
            // be touched on the JavaFX thread. Each click starts its own thread and popup.
            Thread resetMsg = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1500);
                        Platform.runLater(() -> {
                            popup.close();
                        });
                    } catch (InterruptedException ex) {
                        Logger.getLogger(AssessmentChoiceTemplateBase.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            });
            resetMsg.start();

        });
         
        flowContainer.setOnKeyPressed((KeyEvent event) -> {
            // Mirrors the click handler so the question can be copied from the keyboard; other
            // keys are ignored.
            if((event.getCode() == KeyCode.SPACE) || (event.getCode() == KeyCode.ENTER)){
                Clipboard clipboard = Clipboard.getSystemClipboard();
                ClipboardContent content = new ClipboardContent();
                content.putString(qId.getText() + s);
                clipboard.setContent(content);

                PopupWindow popup = new SimpleAlert("Text copied.");
                popup.initModality(Modality.NONE);
                popup.show();

                Thread resetMsg = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            Platform.runLater(() -> {
                                popup.close();
                            });
                        } catch (InterruptedException ex) {
                            Logger.getLogger(AssessmentChoiceTemplateBase.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                });
                resetMsg.start();
            }
            
        });
        
        this.getChildren().add(flowContainer);    
    }
    /**
     * Replaces the contents with the given flow as is, adding no styling or focus handling.
     */
    public void setText(TextFlow t){
        this.getChildren().clear();
        this.getChildren().add(t);
    }
    /**
     * Builds the section-summary header: a congratulation message naming the section, a reminder
     * in a separate paragraph, and an Export button whose action is the caller's printEvent.
     */
    public void setText(String sectionID, String sectionTitle, EventHandler<ActionEvent> printEvent) {
        this.getChildren().clear();
        TextFlow textFlow = new TextFlow();

        Text text1 = new Text("Congratulations on completing Section " + sectionID + ": " + sectionTitle + ". Below is a "
                + "summary highlighting where your practice is meeting the standard and potential areas of improvement. ");
        text1.getStyleClass().add("font-big");
        Text text2 = new Text("\n\nRemember to save, file, or attach documents that help demonstrate that the risk analysis is accurate and thorough.");
        text2.getStyleClass().add("font-big");
        textFlow.getChildren().addAll(text1, text2);
        
        // The two Text nodes are joined into one accessible string so assistive tools read the
        // whole message at once.
        textFlow.setAccessibleText(text1.getText()+ " " + text2.getText());

        Button b = new Button();
        Text t = new Text("Export");
        t.setUnderline(true);

        ImageView icon = new ImageView();
        icon.setFitHeight(24);
        icon.setFitWidth(24);
        // A relative resource name resolves against this class's package; if the image is absent,
        // getResource returns null and toExternalForm throws NullPointerException.
        icon.setImage(new Image(this.getClass().getResource("resources/Icons/menuIcons/printer_1.png").toExternalForm()));

        HBox graphic = new HBox();
        graphic.setAlignment(Pos.CENTER);
        HBox.setMargin(icon, new Insets(0, 5, 0, 0));
        graphic.getChildren().addAll(icon, t);

        b.setGraphic(graphic);
        b.setMinWidth(150);
        b.getStyleClass().add("clickable");
        b.setOnAction(printEvent);
        getChildren().addAll(textFlow, b);
    }
}
