package sra.tool.views;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.application.Platform;
import javafx.concurrent.Task;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.TitledPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Text;
import javafx.scene.text.TextFlow;

import sra.tool.models.Question;

/**
 * Builds one collapsed TitledPane per Question. Each pane stays hidden until a background task has
 * sized its header to fit the wrapped question text.
 */
public class SRAccordion extends ContainerFluid {

	/* Collection of the created TitledPanes */
	List<TitledPane> panes = new ArrayList<TitledPane>();
	
	/**
	 * Header TextFlow for each pane; updateUI reads its measured height from here. Every pane from
	 * create has an entry.
	 */
	Map<TitledPane,Node> paneHeaderGraphic = new HashMap<TitledPane,Node>();
	
	/* The container Object to display TitledPanes */
	VBox panelContainer;
	
	/* Collection of the Question data-model objects for TitledPanes */
	List<Question> paneObjects;
	
	/* Aesthetic color parameter for differing panes */
	String color;
	
	String questionNumber;
	String questionText;
	String answer;
	String answerGuidance;
	
	/** Constructs the Question(s) into TitledPane(s) that are added
	 * as children of the container object.
	 *  
	 * @param paneObjects data model for differentiating objects
	 * @param width minimum width for graphical components
	 * @param color color applied to the text and arrow of the panes
	 */
	public SRAccordion(List<Question> paneObjects, double width, String color) {
		this.color = color;
		this.paneObjects = paneObjects;
		this.setStyle("-fx-box-border:transparent;");
		panelContainer = new VBox();
		panelContainer.setPrefWidth(1920); //Accommodates the full ContainerFluid/StackPane
		/* Create and add TitledPane(s). */
		for(Question q : paneObjects)
			create(q,width);
		/* Add the container object to the ContainerFluid as a child*/
		this.getChildren().add(panelContainer);
		
		// Started only after all panes exist, because the task snapshots the panes list when it
		// runs. As a daemon thread it does not keep the JVM alive.
		Thread t = new Thread(update);
		t.setDaemon(true);
		t.start();
	}
	
	/*
	 *Asynchronous thread that updates the height of the label graphic contained in the header of the pane.
	 *It repeatedly retries because TextFlow Nodes only get their
	 *dimensions during a later layout pass.  
	 */
	@SuppressWarnings("unchecked")
	Task<Integer> update = new Task<Integer>() {
		@Override
		protected Integer call() throws Exception {
			System.out.println("SRAThread-Accordion@"+Thread.currentThread()+"...Started");
			
			// A shallow copy, so removing finished panes never alters the panes field. It is read
			// here and changed on the FX thread, so its reads and changes are synchronized.
			List<TitledPane> updateList = Collections.synchronizedList((List<TitledPane>) ((ArrayList<TitledPane>) panes).clone());

			/* Runnable posted to the FX application thread to apply the UI changes */
			SRARunnable runnable = new SRARunnable(updateList);

			// Loops until every pane has been updated. It runs on for as long as any pane's title
			// node cannot be found.
			while(!updateList.isEmpty()) {
				// Scene graph changes must happen on the FX thread. The same runnable is posted
				// every 100 ms and shares updateList with this loop.
				Platform.runLater(runnable);
				Thread.sleep(100);
			}
			System.out.println("SRAThread-Accordion@"+Thread.currentThread()+"...Terminated");
			return 0;
		}
	};
	
	/**
	 * A method that updates the graphic element that is nested inside the header of the SRAccordion container.
	 * @param t Titled pane element to be queried for updates specific to the accordion class. 
	 * @return int defining a success (1) or failure (-1) result.
	 */
	public int updateUI(TitledPane t) {
		// Example: a header text 40 px tall gives a title height of 56, leaving 16 px of padding.
		double height = ((TextFlow) paneHeaderGraphic.get(t)).getHeight() + 16;
		// The ".title" node exists only once the pane's skin has been created by a CSS pass in a
		// scene; before that this returns null and the pane is retried.
		Pane p =(Pane) t.lookup(".title");
		
		if(p != null) {
			// Only these two colors get an arrow style class; any other color keeps the default
			// arrow.
			if(color.equals("#176ea3"))
				t.lookup(".arrow").getStyleClass().add("accept-fill");
			else
			if(color.equals("#c94747"))
				t.lookup(".arrow").getStyleClass().add("danger-fill");
			
			p.setPrefHeight(height);
			// Revealed only after sizing, so an unsized header is never shown.
			t.setVisible(true);
			
			return 1;
		}
		
		return -1;
	}
	
	/**
	 * A custom implementation of the runnable interface that updates the given panes
	 * and removes those that were updated successfully.
	 * 
	 */
	protected class SRARunnable implements Runnable{
		int counter = 0;
		TitledPane pane;
		List<TitledPane> panes = new ArrayList<TitledPane>();
		List<TitledPane> updatedPanes = new ArrayList<TitledPane>();
		
		// Custom constructor allows for passing the panes to resolve for UI changes
		public SRARunnable(List<TitledPane> panes) {
			this.panes = panes;
		}
		
		/**
		 * Panes whose update returned 1 are collected in updatedPanes and then removed. The list
		 * therefore keeps only panes still waiting for a title node, and emptying it ends the
		 * background loop.
		 */
		public void run() {
			for(TitledPane t : panes) {
				if(updateUI(t) == 1)
					updatedPanes.add(t);
			}
			// Removal happens after the iteration so the list is not changed while it is being
			// looped over.
			panes.removeAll(updatedPanes);
			updatedPanes.clear();
		}
		
	}
	
	/**
	 * q.getAnswer() must be non-null; its text and guidance fill the pane body.
	 */
	private void create(Question q, double width) {
		/* Requisite node objects for the TitledPane */
		VBox v = new VBox();
			v.setPrefWidth(width);
			v.setStyle("-fx-background-color:#e9eaeb;-fx-border-color:transparent;");
		
		TextFlow headerGraphic = new TextFlow();
			Text text1 = new Text("Q"+q.getId()+". ");
				text1.getStyleClass().addAll("font-bold-14","font-danger");
				text1.setFill(Color.web(color));
			Text text2 = new Text(q.getText());
				text2.getStyleClass().add("font");
				text2.setFill(Color.web(color));
			headerGraphic.getChildren().addAll(text1,text2);
			// The 280 px cap forces the question text to wrap, which is the height updateUI later
			// measures.
			headerGraphic.setMaxWidth(280);
			
		TextFlow answerFlow = new TextFlow();
			Text text3 = new Text("Your Answer: ");
				text3.getStyleClass().add("font-bold-14");
				text3.setFill(Color.web(color));
			Text text4 = new Text(q.getAnswer().getText());
				text4.getStyleClass().add("font");
				text4.setFill(Color.web(color));
			answerFlow.getChildren().addAll(text3,text4);
			// Makes the answer and guidance reachable by keyboard and readable by screen readers,
			// which plain Text nodes are not.
			answerFlow.setFocusTraversable(true);
			answerFlow.getStyleClass().add("non-standard-focusable");
			answerFlow.setAccessibleText(text3.getText() + " " + text4.getText());
			
		TextFlow guidanceFlow = new TextFlow();
			Text text5 = new Text("\nEducation: ");
				text5.getStyleClass().add("font-bold-14");
				text5.setFill(Color.web(color));
			Text text6 = new Text(q.getAnswer().getGuidance());
				text6.getStyleClass().add("font");
				text6.setFill(Color.web(color));
			guidanceFlow.getChildren().addAll(text5,text6);
			guidanceFlow.setFocusTraversable(true);
			guidanceFlow.getStyleClass().add("non-standard-focusable");
			guidanceFlow.setAccessibleText(text5.getText() + " " + text6.getText());
			
		v.getChildren().add(answerFlow);
		v.getChildren().add(guidanceFlow);
		
		TitledPane pane = new TitledPane();
			pane.setExpanded(false);
			pane.setPrefWidth(width);
			pane.setMinWidth(width);
			pane.setAccessibleText(text1.getText() + " " + text2.getText());
			pane.setGraphic(headerGraphic);
			pane.setContent(v);
			pane.setWrapText(true);
			pane.setAlignment(Pos.TOP_LEFT);
			pane.setVisible(false);//Initially hidden until graphical elements have been created
		
		/* Adding to the collection */
		panes.add(pane);
		
		/* Hash table index */
		paneHeaderGraphic.put(pane, headerGraphic);
		
		/* Adding to the container object */
		panelContainer.getChildren().add(pane);
		
		/* Graphic element configuration*/
		headerGraphic.applyCss();
		// An early layout attempt; the measured height may still be 0 until the pane is shown,
		// which is why the update task retries.
		headerGraphic.layout();
	}
	
	
}
