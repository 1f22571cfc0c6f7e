/*
 * Shows a list of SRADocument objects as a five-column JavaFX table and lets the user delete rows
 * or open a row's file. Each constructor stores the document list and its source (a
 * DocumentWrapper, a remediation r, or a plain list, with an optional Assessment), and the list
 * must be set before build(). build() calls initTable(), which calls updateDocuments(); that wraps
 * each document in a DocumentUI row and publishes the rows as the table items and the
 * documentTotal count. Deleting a row, by Enter on column 0 or by clicking a Delete cell, confirms
 * through a popup. It then removes the row and updates the first non-null source, in the order
 * wrapper, r, assessment.
 */
package sra.tool.views;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.beans.property.SimpleStringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TablePosition;
import javafx.scene.control.TableView;
import javafx.scene.control.Tooltip;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.util.Callback;
import javafx.util.Duration;

import sra.tool.models.DocumentWrapper;
import sra.tool.models.RemediationReportModel;
import sra.tool.models.RemediationReportModel.Remediation;
import sra.tool.models.RemediationReportModel.Section;
import sra.tool.models.SRADocument;
import sra.tool.survey.Assessment;

/*
 * SRADocumentTable Builds a Table with all documents and their properties.
 */
public class SRADocumentTable extends TableView {
	// Depending on how Remediation Report Model is used, will determined
	// which constructor to initialize
	DocumentWrapper wrapper = null;
	/**
	 * Set only by the remediation constructor. When wrapper is null and this is set, deletions
	 * replace its document list, and the table hides itself once that list is empty.
	 */
	RemediationReportModel.Remediation r = null;
	RemediationReportModel model = null; // parent of r
	// Intentionally make documnets list and getter/setters to access multiple
	// documents
	List<SRADocument> documents; // THIS LIST IS POPULATED IN CONSTRUCTOR
	/**
	 * Rebuilt on each updateDocuments call with one DocumentUI per entry of documents, in the same
	 * order, then copied into documentItems, which backs the table.
	 */
	ArrayList<DocumentUI> documentsUI; // Creation of physicaldocuments
										// (Document Objects in a Table)
	ObservableList<DocumentUI> documentItems; // Creates documents into a
												// table/data structure
	SimpleStringProperty documentTotal = new SimpleStringProperty();
	/**
	 * Optional. With a wrapper, deletions also purge matching documents from its remediation
	 * report. Without a wrapper or r, it supplies the DocumentWrapper to delete from.
	 */
	Assessment assessment = null;
	/**
	 * Read by DocumentUI.init for each new row, then reset by populateDocuments to one past the
	 * last document's parsed id. Example: documents with ids 3 and 7 leave it at 8.
	 */
	private int uniqueIdCounter = 0; // ensures Documents have a unique id

	// ==================================================================================

	/*
	 * Constructor: This is used specifically to populate documents from
	 * a DocumentWrapper
	 */
	public SRADocumentTable(DocumentWrapper wrapper) {
		// Documents come from the wrapper, so deletions go to wrapper.deleteDocument.
		this.wrapper = wrapper;
		documents = wrapper.getAllDocuments();
		build();
	}
	/**
	 * Same as the wrapper-only constructor, plus an assessment whose remediation report is kept in
	 * step when documents are deleted.
	 */
	public SRADocumentTable(DocumentWrapper wrapper, Assessment assessment) {
		this.wrapper = wrapper;
		documents = wrapper.getAllDocuments();
		this.assessment = assessment;
		build();
	}

	/*
	 * Constructor: This is used specifically to populate documents found in
	 * RemediationReport Model
	 * @remediation - of which documents to populate
	 * @model - parent of remediation
	 */
	public SRADocumentTable(Remediation r, RemediationReportModel model) {
		// The table shows r's current list. Deletes give r a copied list rather than editing it in
		// place.
		documents = r.getDocuments();
		this.model = model;
		this.r = r;
		build();
	}

	/*
	 * Constructor: This is used to populate table with documents specifcally
	 * from this list
	 */
	public SRADocumentTable(List<SRADocument> documents) {
		// With no wrapper, remediation or assessment, a deletion removes only the table row.
		this.documents = documents;
		build();
	}
	/**
	 * With an assessment and no wrapper, deletions go to the assessment's DocumentInformation,
	 * cast to DocumentWrapper.
	 */
	public SRADocumentTable(List<SRADocument> documents, Assessment assessment) {
		this.documents = documents;
		this.assessment = assessment;
		build();
	}
	// =================================================================================================
	public void updateRemediationDocument(SRADocument arg){
		// Walks every section and remediation of the assessment's report. In each remediation it
		// drops the first document equal to arg on path, name, date added and added-by, so
		// matching is by these four fields, not identity.
		if(assessment == null){return;}
		if(assessment.getRemediation() == null || assessment.getRemediation().getSections().isEmpty()){return;}
		for(Section s: assessment.getRemediation().getSections()){
			if(s.getRemediations().isEmpty())continue;
			// This r is the loop variable and shadows the field of the same name.
			for(Remediation r: s.getRemediations()){
				if(r.getDocuments().isEmpty())continue;
				for(SRADocument doc: r.getDocuments()){
					if(
						arg.getDocumentPath().equals(doc.getDocumentPath()) &&
						arg.getDocumentName().equals(doc.getDocumentName()) &&
						arg.getDateAdded().equals(doc.getDateAdded()) &&
						arg.getAddedBy().equals(doc.getAddedBy())
					){
						// Breaking right after the remove keeps the for-each from reading this
						// list again once it has changed.
						r.getDocuments().remove(doc);

						// copy the remaining documents into a new list and set it back on r
						ArrayList<SRADocument> list = new ArrayList<SRADocument>();
						for(SRADocument docsToCopy: r.getDocuments()){
							list.add(docsToCopy);
						}
						// r receives a fresh ArrayList of the remaining documents through its
						// setter.
						r.setDocuments(list);
						break;
					}
				}
			}
		}
	}
	/*
	 * build() - Aka make the Table
	 */
	private void build() {
		// Initialize Table
		initTable();
	}

	// =================================================================================================

	/*
	 * initTable() - Functionality of Table
	 */
	@SuppressWarnings("unchecked")
	private void initTable() {

		// Alias used inside the lambdas and anonymous cells below to refer to this table.
		final TableView table = this;
		table.setId("document-table"); // used for CSS styling

		// Create Table Columns/Headers
		TableColumn delete = new TableColumn("Manage Documents");
		// Style class for the column that holds the Delete buttons.
		delete.getStyleClass().add("table-button");
		TableColumn documentName = new TableColumn("Document Name");
		TableColumn section = new TableColumn("Section");
		TableColumn addedBy = new TableColumn("Added By");
		TableColumn date = new TableColumn("Date Added");
		// Runs before the columns exist. It only sets the items and the total, which do not depend
		// on the columns.
		updateDocuments();

		// Populate Columns in Table
		getColumns().addAll(delete, documentName, section, addedBy, date);

		// Set up Table Functionality
		table.getSelectionModel().setCellSelectionEnabled(true);

		// Other rows/cells:
		// Need to create "new SimpleStringProperty()" wrappers for each cell in
		// table
		delete.setCellValueFactory(new PropertyValueFactory("delete"));
		// PropertyValueFactory finds getters by name on DocumentUI; for example, "documentName"
		// reads getDocumentName(). DocumentUI has no delete property, so the first column's cells
		// get a null item and rely on the empty flag instead.
		documentName.setCellValueFactory(new PropertyValueFactory("documentName"));
		section.setCellValueFactory(new PropertyValueFactory("section"));
		addedBy.setCellValueFactory(new PropertyValueFactory("addedBy"));
		date.setCellValueFactory(new PropertyValueFactory("dateAdded"));

		// Enter on a focused cell in column 0 runs the same confirm-and-delete flow as clicking a
		// Delete cell.
		table.setOnKeyPressed(event -> {
			KeyEvent e = (KeyEvent) event;
			if (e.getCode().equals(KeyCode.ENTER)) {

				TablePosition t = table.getFocusModel().getFocusedCell();
				System.out.println("Column: " + t.getColumn() + ", Row: " + t.getRow());

				// Column 0 is Manage Documents, given the order passed to getColumns().addAll.
				if (t.getColumn() == 0) { // Delete Document
					PopUpSpecific popup = new PopUpSpecific(getScene(), "delete");
					popup.showAndWait();
					// Nothing is removed unless the popup reports a confirmed return state.
					if (popup.getReturnState()) {
						// The row's DocumentUI is fetched before the remove, because the same
						// index then points at the next row.
						DocumentUI doc = ((DocumentUI) table.getItems().get(t.getRow()));

						// getItems() is documentItems, so this also lowers the count that
						// setDocumentTotal reads.
						table.getItems().remove(t.getRow());
						// Only the first non-null source's branch runs: wrapper, then r, then
						// assessment.
						if (wrapper != null) {
							// Remove from Document Wrapper
							wrapper.deleteDocument(doc.getSRADocument());
							if(assessment != null){
								updateRemediationDocument(doc.getSRADocument());
							}
						} else if (r != null) {
							// Remove from Remediation Report Model:
							// copy list and re-update r with copied list
							ArrayList<SRADocument> list = new ArrayList<SRADocument>();
							for (SRADocument d : r.getDocuments()) {
								list.add(d);
							}
							// remove(Object) drops the first element equal to the row's
							// SRADocument.
							list.remove(doc.getSRADocument());
							r.setDocuments(list);
							// An emptied remediation hides the table and frees its layout space.
							// updateDocuments shows it again once r has documents.
							if (r.getDocuments().isEmpty()) {
								table.setVisible(false);
								table.setManaged(false);
							}
						} else if (assessment != null) {
							// Scans by name and path; the last match wins.
							DocumentWrapper d = (DocumentWrapper) assessment.getDocumentInformation();
							SRADocument toDelete = null;
							for (SRADocument s : d.getAllDocuments()){
								if(doc.getSRADocument().getDocumentName().equals(s.getDocumentName()) && doc.getSRADocument().getDocumentPath().equals(s.getDocumentPath())){
									toDelete = s;
								}
							}
							// Deletion happens only when a document with the same name and path is
							// present.
							if(toDelete != null){
								d.deleteDocument(doc.getSRADocument());
							}
						}
						//Update Table
						setDocumentTotal();
					}
				}
			}
		});

		// Mouse clicks here only log the focused position. Opening a document is handled by the
		// Document Name cell factory.
		table.setOnMouseClicked(event -> {
			TablePosition t = table.getFocusModel().getFocusedCell();
			System.out.println("Column: " + t.getColumn() + ", Row: " + t.getRow());

			if(t.getColumn() == 1){
				System.out.println("Document Clicked");
				System.out.println("Request to open natively");
				System.out.println("*Opening Document*");
			}
		});

		// ====

		Callback<TableColumn<DocumentUI, String>, TableCell<DocumentUI, String>> cellFactory = new Callback<TableColumn<DocumentUI, String>, TableCell<DocumentUI, String>>() {

			@Override
			public TableCell call(final TableColumn<DocumentUI, String> param) {
				// Each Manage Documents cell owns one Delete button, reused across updateItem
				// calls.
				return new TableCell<DocumentUI, String>() {

					final Button btn = new Button("Delete");

					@Override
					public void updateItem(String item, boolean empty) {
						// super.updateItem must run first so the cell's item and empty state are
						// current.
						super.updateItem(item, empty);
						setAlignment(Pos.CENTER);
						if (empty) {
							setGraphic(null);
							setText(null);
							// A cell reused as an empty filler row drops the handler of the row it showed.
							setOnMouseClicked(null);
						} else {

							// The button takes neither focus nor mouse events, so clicks reach the
							// cell handler set below and keyboard focus stays on the table cells.
							btn.setFocusTraversable(false);
							btn.setMouseTransparent(true);
							final TableView view = table;
							// The handler is replaced on each update. It acts on the table's
							// focused row rather than a captured index.
							setOnMouseClicked(event -> {
								PopUpSpecific popup = new PopUpSpecific(getScene(), "delete");
								popup.showAndWait();
								// The row is read from the table's focused cell after the popup
								// closes, not from this cell's index.
								TablePosition t = view.getFocusModel().getFocusedCell();
								if (popup.getReturnState()) {
									DocumentUI doc = ((DocumentUI) view.getItems().get(t.getRow()));

									view.getItems().remove(t.getRow());
									// Same source order and updates as the Enter-key handler.
									if (wrapper != null) {
										// Remove from Document Wrapper
										System.out.println("OVER Here this time!!!");
										wrapper.deleteDocument(doc.getSRADocument());
										if (assessment != null) {
											updateRemediationDocument(doc.getSRADocument());
										}
									} else if (r != null) {
										// Remove from Remediation Report Model:
										// copy list and re-update r with copied list
										ArrayList<SRADocument> list = new ArrayList<SRADocument>();
										for (SRADocument d : r.getDocuments()) {
											list.add(d);
										}
										list.remove(doc.getSRADocument());
										r.setDocuments(list);
										if (r.getDocuments().isEmpty()) {
											view.setVisible(false);
											view.setManaged(false);
										}
									} else if (assessment != null) {
										DocumentWrapper d = (DocumentWrapper) assessment.getDocumentInformation();
										SRADocument toDelete = null;
										for (SRADocument s : d.getAllDocuments()){
											if(doc.getSRADocument().getDocumentName().equals(s.getDocumentName()) && doc.getSRADocument().getDocumentPath().equals(s.getDocumentPath())){
												toDelete = s;
											}
										}
										if(toDelete != null){
											d.deleteDocument(doc.getSRADocument());
										}
									}

									//Update Table
									setDocumentTotal();
								}
							});
							// Adds a style class to the cell.
							getStyleClass().add("delete-cell-style");
							// Every non-empty row shows the button instead of text.
							setGraphic(btn);
							setText(null);
						}
					}
				};
			}
		};

	

		// =====
				Callback<TableColumn<DocumentUI, String>, TableCell<DocumentUI, String>> cellFactoryOpenDocument = new Callback<TableColumn<DocumentUI, String>, TableCell<DocumentUI, String>>() {
		
					@Override
					public TableCell call(final TableColumn<DocumentUI, String> param) {
						return new TableCell<DocumentUI, String>() {
		
							@Override
							public void updateItem(String item, boolean empty) {
								super.updateItem(item, empty);
								setAlignment(Pos.CENTER);
								if (empty) {
									setGraphic(null);
									setText(null);
									setOnMouseClicked(null);
								} else {
		
									// Adds a style class to the table cell.
									this.getStyleClass().addAll("clickable-underlined");
									// A new Tooltip is built on every update of a non-empty cell.
									Tooltip tooltip = new Tooltip("Open Document");
									
									//This sends the tooltip to display immediatley (or w/in 500ms)
											try {
											    // Reflection reads the private BEHAVIOR field
											    // declared on tooltip's runtime class, then its
											    // activationTimer Timeline. Clearing that timeline
											    // and giving it one 500 ms KeyFrame sets the hover
											    // delay.
											    Field fieldBehavior = tooltip.getClass().getDeclaredField("BEHAVIOR");
											    fieldBehavior.setAccessible(true);
											    Object objBehavior = fieldBehavior.get(tooltip);
											 
											    Field fieldTimer = objBehavior.getClass().getDeclaredField("activationTimer");
											    fieldTimer.setAccessible(true);
											    Timeline objTimer = (Timeline) fieldTimer.get(objBehavior);
											 
											    objTimer.getKeyFrames().clear();
											    objTimer.getKeyFrames().add(new KeyFrame(new Duration(500)));
											} catch (IllegalArgumentException ex) {
												// Any reflective failure is logged at SEVERE, and
												// the tooltip is still attached with its default
												// timing.
												Logger.getLogger(SRADocumentTable.class.getName()).log(Level.SEVERE, null, ex);
											} catch (IllegalAccessException ex) {
												Logger.getLogger(SRADocumentTable.class.getName()).log(Level.SEVERE, null, ex);
											} catch (NoSuchFieldException ex) {
												Logger.getLogger(SRADocumentTable.class.getName()).log(Level.SEVERE, null, ex);
											} catch (SecurityException ex) {
												Logger.getLogger(SRADocumentTable.class.getName()).log(Level.SEVERE, null, ex);
											}
		
									setTooltip(tooltip);
									// Cell text is the document name from the cell value factory.
									setText(item);
		
									final TableView view = table;
									// A click opens the focused row's file. An empty path only
									// logs, a missing file shows an error prompt, and otherwise a
									// confirmation popup guards the open.
									setOnMouseClicked(event -> {
										TablePosition t = view.getFocusModel().getFocusedCell();
										DocumentUI doc = ((DocumentUI) view.getItems().get(t.getRow()));
										// An empty path skips both the existence check and the
										// open.
										if (!doc.getSRADocument().getDocumentPath().isEmpty()){
											System.out.println("Document path found: path='" +  doc.getSRADocument().getDocumentPath() + "'");
											File f = new File(doc.getSRADocument().getDocumentPath()); 
											// Existence is checked before any prompt, so a moved
											// or deleted file gets the error message with its
											// path.
											if(!f.exists()){
												System.out.println("No Document Path found -- opening error window");
												new ErrorPromptNotify(getScene(), "SRA Tool cannot find this file.\nIt may have been moved or deleted.\nFile at path: \"" + 
														doc.getSRADocument().getDocumentPath() + "\"", 270);
											}else{
											// Confirmation and opening happen only when the scene
											// is a SceneExt. In any other scene an existing file
											// is not opened.
											if(getScene() instanceof SceneExt){
												PopUpSpecific popup = new PopUpSpecific(getScene(), "document-open", doc.getSRADocument().getDocumentPath(), false);
												popup.showAndWait();
												if (popup.getReturnState()) {
													
													//===========================Opens the Document==============================
													try {
												        File toOpen = new File(doc.getSRADocument().getDocumentPath());
												        // Without Desktop support, or when opening fails, the
												        // user gets an error prompt.
												        if(Desktop.isDesktopSupported())
												        {			
												            // Desktop.open hands the file to the operating
												            // system's default application for its type.
												            Desktop.getDesktop().open(toOpen);
												        }else
												        	new ErrorPromptNotify(getScene(), "Something went wrong when attempting to open this file. Please check if the file still exists and try again.", 270);
												    } catch (IOException ex) {
												        // An IOException from open is logged and also shown
												        // to the user.
												        Logger.getLogger(SRADocumentTable.class.getName()).log(Level.SEVERE, null, ex);
												        new ErrorPromptNotify(getScene(), "Something went wrong when attempting to open this file. Please check if the file still exists and try again.", 270);
												    }
													
												}
											}
										}
									}else{
										System.out.println("No Document Path found -- opening error window");
									}
									});
								}
							}
		
						};
					}};
		
	
		// Add Button to every row in the Delete column
		delete.setCellFactory(cellFactory);
		// Make every row in the Document Name column open its document on click
		documentName.setCellFactory(cellFactoryOpenDocument);

		// Set Resize Policy
		setColumnResizePolicy(CONSTRAINED_RESIZE_POLICY);
	}

	// =================================================================================================

	/*
	 * Document Table (UI) properties
	 */
	public SimpleStringProperty getDocumentTotal(){
		// The returned property is live, so a binding to it follows the row count.
		return documentTotal;
	}
	public void setDocumentTotal(){
		// Counts table rows, not the documents list, so deletes made through the table show at
		// once.
		documentTotal.set(Integer.toString(documentItems.size()));
	}
	public int getUniqueIdCounter() {
		// After a populate this is one past the last document's parsed id. It stays 0 if no
		// documents were loaded.
		return uniqueIdCounter;
	}

	public List<SRADocument> getDocuments() {
		return documents;
	}

	public void setDocuments(List<SRADocument> documents) {
		// Only stores the list; updateDocuments must be called afterwards to rebuild the rows.
		this.documents = documents;
	}

	public void updateDocuments() {
		// Each call starts a new row list. A null documents list leaves the table empty.
		documentsUI = new ArrayList<DocumentUI>();
		if (this.documents != null) {
			populateDocuments();
		} else
			System.out.println("document list is: [empty]");

		// A remediation table hidden after its last delete becomes visible again once r has
		// documents.
		if(r != null && !r.getDocuments().isEmpty()){
			setVisible(true);
			setManaged(true);

		}
		// A new observable list replaces the items, so rows removed earlier are not carried over.
		documentItems = FXCollections.observableArrayList(documentsUI);
		setDocumentTotal();
		setItems(documentItems);
	}

	private void populateDocuments() {
		// Rebuilds the UI rows and continues the unique id counter after the
		// unique id of the last document
		if(!documents.isEmpty()){
			// An empty documents list leaves the row list and the counter unchanged.
			documentsUI.clear();
			int num = 0;
			System.out.println("---------------------------------# of Documents: " + documents.size());
			for (SRADocument doc : documents) {
				documentsUI.add(new DocumentUI(doc));
				// Each unique id must parse as an int, or NumberFormatException ends the rebuild.
				// Only the last document's id survives the loop.
				num = Integer.parseInt(doc.getUniqueId());
			}
			// Overwrites the increments made by DocumentUI.init during the loop. Example: ids "1",
			// "2", "5" give 6.
			uniqueIdCounter = num;
			uniqueIdCounter++;
		}
	}
	// =================================================================================================
	/*
	 * DocumentUI holds the data structure for the Table
	 */
	public class DocumentUI{
		/**
		 * Setters below swap only the display properties; this SRADocument is untouched.
		 */
		SRADocument doc;
		SimpleStringProperty uniqueId;
		SimpleStringProperty documentName;
		SimpleStringProperty section;
		SimpleStringProperty addedBy;
		SimpleStringProperty dateAdded;

		public DocumentUI(SRADocument doc) {
			this.doc = doc;
			init();
		}

		private void init() {
			// The row id is the table's counter at creation time, not the document's own unique
			// id. The counter is advanced at the end of init.
			uniqueId = new SimpleStringProperty(Integer.toString(uniqueIdCounter));
			documentName = new SimpleStringProperty(doc.getDocumentName());
			section = new SimpleStringProperty(doc.getSection());
			addedBy = new SimpleStringProperty(doc.getAddedBy());
			// Shown as month-day-year only, so the time of day is dropped. A null date added
			// throws here.
			SimpleDateFormat dateTruncator = new SimpleDateFormat("MM-dd-yyyy");
			String dateForShow = dateTruncator.format(doc.getDateAdded());
			dateAdded = new SimpleStringProperty(dateForShow);
			System.out.println("Doc Name: " + doc.getDocumentName() + "\nDoc Path: " + doc.getDocumentPath() + "\nDoc Date: " + doc.getDateAdded());
			uniqueIdCounter++;
		}

		public SRADocument getSRADocument() {
			return doc;
		}

		public SimpleStringProperty getUniqueId() {
			return uniqueId;
		}

		public void setUniqueId(SimpleStringProperty uniqueId) {
			this.uniqueId = uniqueId;
		}

		public String getDocumentName() {
			// Getters unwrap to String, so PropertyValueFactory reads a snapshot value rather than
			// binding to the property.
			return documentName.get();
		}

		public void setDocumentName(SimpleStringProperty documentName) {
			this.documentName = documentName;
		}

		public String getSection() {
			return section.get();
		}

		public void setSection(SimpleStringProperty section) {
			this.section = section;
		}

		public String getAddedBy() {
			return addedBy.get();
		}

		public void setAddedBy(SimpleStringProperty addedBy) {
			this.addedBy = addedBy;
		}

		public String getDateAdded() {
			return dateAdded.get();
		}

		public void setDateAdded(SimpleStringProperty dateAdded) {
			this.dateAdded = dateAdded;
		}
	}

}
