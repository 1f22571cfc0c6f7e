/*
 * Provides the shared layout for the vulnerabilities screens: a section header, a grey box holding
 * the instruction text, and a scroll pane whose content is vBox. The constructor only creates the
 * scroll pane and vBox; build() adds the three parts in order and must run before setText(), which
 * needs the tbhContainer it creates. Subclasses fill vBox and may append further children after
 * build().
 */
package sra.tool.views;

import javafx.geometry.Pos;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.text.TextFlow;

public abstract class AssessmentThreatsVulnerabilitiesBase extends  VBox {
	final ScrollPane scrollPane;
	protected final VBox vBox;
	protected final String section;
	public VBox tbhContainer;
	
	public AssessmentThreatsVulnerabilitiesBase(String section) {
		this.section = section;
		// vBox is the scroll pane's content, so subclasses add their body there rather than to
		// this node.
		scrollPane = new ScrollPane();
		vBox = new VBox();
		
		setPrefHeight(600.0);
        setPrefWidth(790.0);

        scrollPane.setFitToWidth(true);
        scrollPane.setContent(vBox);
        scrollPane.setPrefHeight(1200.0);
        
        // Lets this node grow vertically when placed in a VBox parent.
        VBox.setVgrow(this,Priority.ALWAYS);
        
	}
	
	public void build(TextFlow t) {
		getChildren().add(new SRAScreenHeader(section));
		VBox centerContainer = new VBox();
		tbhContainer = new VBox();
		tbhContainer.setAlignment(Pos.CENTER);
		
		TextBoxHeader tbh = new TextBoxHeader(t);
		tbhContainer.getChildren().add(tbh);
		centerContainer.getChildren().add(tbhContainer);
		centerContainer.setMinHeight(110);
		centerContainer.setAlignment(Pos.CENTER);
		centerContainer.setStyle("-fx-background-color: e9eaeb;");
		getChildren().add(centerContainer);
		
		getChildren().add(scrollPane);
	}
	
	public void setText(TextFlow t) {
		// Requires build() to have run, since it creates tbhContainer; the old header is discarded
		// and a new one wraps t.
		tbhContainer.getChildren().clear();
		System.out.println("setText called...");
		TextBoxHeader tbh = new TextBoxHeader(t);
		tbhContainer.getChildren().add(tbh);
	}
	
}
