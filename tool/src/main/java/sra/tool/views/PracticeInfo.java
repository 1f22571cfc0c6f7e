/*
 * Builds the practice information screen: a header, an intro with a help link, a scrollable list
 * of location cards with an add button, and the assessment navigation controls. Each card is a
 * PracticeTemplate held both in the practices list and in the content box, in the same order. A
 * card validates its eight rows on save and hands a new PracticeInformation carrying the card's id
 * to the wrapper's addEditPracticeInformation. Deleting a card removes its model from the wrapper
 * and rebuilds the list, and leaving the screen fires every card's save button.
 */
package sra.tool.views;

import java.util.ArrayList;

import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.text.TextFlow;

import sra.tool.models.PracticeInformation;
import sra.tool.models.PracticeInformationWrapper;
import sra.tool.survey.Presentation;
import sra.tool.util.StringHelperUtils;

public class PracticeInfo extends ContentContainer implements Presentation {

	VBox content;
	PracticeInformationWrapper p;
	/**
	 * Next id for a new card; create raises it past every id it sees, so a card added later does
	 * not reuse an id seen before it.
	 */
	int uniqueID = 0;

	/**
	 * Cards in display order; delete rebuilds the content box from this list.
	 */
	ArrayList<PracticeTemplate> practices = new ArrayList<PracticeTemplate>();
	
	public PracticeInfo(PracticeInformationWrapper p, EventHandler<ActionEvent> next, EventHandler<ActionEvent> prev,
			EventHandler<ActionEvent> sectionEnd) {

		this.getChildren().add(new SRAScreenHeader("Practice Information", 1));
		this.p = p;

		// acc is added only at the end of build, after the scroll pane, so the navigation sits
		// below the scrolling list.
		AssessmentControlContainer acc = new AssessmentControlContainer( prev, next, sectionEnd);

		build(acc);
		

	}

	private void build(AssessmentControlContainer acc) {

		HBox h1 = new HBox();
		h1.setPadding(new Insets(10));
		h1.setStyle("-fx-background-color:#e9eaeb;");
		VBox v1 = new VBox();
		v1.setAlignment(Pos.CENTER_LEFT);
		TextFlow tflow = new TextFlow();
		Label l1 = new Label("Add your");
		SRAHyperLink link = new SRAHyperLink("practice information", "What is my practice information used for?",
				"Information entered on this screen will be displayed in reports that become available after your Security Risk Assessment (SRA) is completed. "
						+ "This helps associate the output of your SRA with your practice location(s). This information is not collected by or transmitted to the United States Department of Health and Human Services (HHS) or any other entity.");
		link.getStyleClass().addAll("font-big");
		Label l11 = new Label("to your security risk assessment.");
		l1.getStyleClass().addAll("font-big");
		l11.getStyleClass().addAll("font-big");
		Label l3 = new Label(
				"Consider all contexts of your organization's operations, such as various location(s), department(s), people, and more. Select '+ another location' if you have more than one location.");
		l3.getStyleClass().addAll("font");
		l3.setWrapText(true);
		tflow.getChildren().addAll(l1, link, l11);
		v1.getChildren().addAll(tflow, l3);

		h1.getChildren().add(v1);
		h1.setMinHeight(125);
		
		this.getChildren().add(h1);

		ScrollPane scrollPane = new ScrollPane(); // scheme for scrolling just
													// below header
		scrollPane.setFitToWidth(true);
		content = new VBox();
		
		System.out.println("# of practices: "+p.getPractices().size());
		// An empty wrapper still gets one blank card to fill; otherwise there is one card per
		// stored location, in the wrapper's order.
		if(p.getPractices().isEmpty()) { content.getChildren().add(createNewPractice());}
		else if(p.getPractices().size()==1) { content.getChildren().add(createNewPractice(p.getPractices().get(0)));}
		else{
			for(PracticeInformation practice : p.getPractices()) {
				content.getChildren().add(createNewPractice(practice));
			}
		}
		VBox v = new VBox();
		v.setPadding(new Insets(0,0,30,0));
		v.getChildren().add(content);

		Button add3 = new Button("Add another location");
		add3.getStyleClass().add("gray-button");
		// createNewPractice appends to both content and practices, keeping them in step.
		add3.setOnAction(event->{
			content.getChildren().add(createNewPractice());
		});
		ContainerFluid buttonContainer = new ContainerFluid(0);

		buttonContainer.setPadding(new Insets(0,10,0,0));
		buttonContainer.setAlignment(Pos.CENTER_RIGHT);
		buttonContainer.getChildren().add(add3);
		v.getChildren().add(buttonContainer);
		
		scrollPane.setContent(v);
		VBox.setVgrow(scrollPane, Priority.ALWAYS);
		this.getChildren().add(scrollPane);
		this.getChildren().add(acc);

	}
	private Node createNewPractice() {
		PracticeTemplate p = new PracticeTemplate();
		practices.add(p);
		return p;
	}
	
	private Node createNewPractice(PracticeInformation practice) {
		PracticeTemplate p = new PracticeTemplate(practice);
		practices.add(p);
		return p;
	}
	
	/**
	 * Asks the wrapper to drop the model last saved from this card, which is null for a card never
	 * saved, then refills content from practices; if no card is left, a blank one is added.
	 */
	private void delete(PracticeTemplate practice) {
		practices.remove(practice);
		p.deletePracticeInformation(practice.practice);
		content.getChildren().clear();
		for(PracticeTemplate p:practices) { 
			content.getChildren().add(p);
			}
		if(practices.isEmpty()) {content.getChildren().add(createNewPractice());}
		
	}

	/**
	 * Every card is validated again through its save button and written to the wrapper only when
	 * valid.
	 */
	@Override
	public void processOnExit() {
		for(PracticeTemplate p : practices) {
			if(p.saved==false) {p.add.fire();}
			else {
				p.add.fire(); //saved locations are saved again as well
				}
			}
		}
	
	
	/**
	 * One location card with eight rows plus save and delete buttons. The strings hold the values
	 * last read from the rows, practice is the model last stored for this card, and saved is set
	 * only by the constructor that loads stored data.
	 */
	private class PracticeTemplate extends ContainerFluid{
		
		HBox successMessage;
		ArrayList<Row> rows;
		Button add;
		Button delete;
		String practiceName;
		String practiceAddress;
		String city;
		String state;
		String zip;
		String phone;
		String fax;
		String poc;
		String title;
		String phone2;
		String email;
		PracticeInformation practice;
		boolean saved;

		//unique to each practice location
		int uID;

		
		public PracticeTemplate() {
			//allocate fields
			this.practiceName = "";
			this.practiceAddress = "";
			this.city = "";
			this.state = "";
			this.zip = "";
			this.phone = "";
			this.fax = "";
			this.poc = "";
			this.title = "";
			this.phone2 = "";
			this.email = "";
			this.practice = null;
			this.saved = false;
			create();
			
		}
		
		/**
		 * The three phone numbers are passed through formatPhoneNumber before being shown.
		 */
		public PracticeTemplate(PracticeInformation practice) {

			//allocate fields
			this.practiceName = practice.getPracticeName();
			this.practiceAddress = practice.getPracticeStreet();;
			this.city = practice.getPracticeCity();
			this.state = practice.getPracticeState();
			this.zip = practice.getPracticeZip();
			this.phone = StringHelperUtils.formatPhoneNumber(practice.getPracticePhone());
			this.fax = StringHelperUtils.formatPhoneNumber(practice.getPracticeFax());
			this.poc = practice.getContactName();
			this.title = practice.getContactTitle();
			this.phone2 = StringHelperUtils.formatPhoneNumber(practice.getContactPhone());
			this.email = practice.getContactEmail();;
			this.practice = practice;
			this.saved = true;

			create();
		
		}
		
		private void clearValidationUI() {
			for(Row r:rows) {r.clearValidationUI();}
		}

		/**
		 * count picks the case for each row in the order create adds them, so cases 0 to 7 must
		 * stay aligned with Practice Name, Address, City/State/Zip, Phone/Fax, Point of Contact,
		 * Title, Phone and Email. Each case copies the row's values into this card's fields, marks
		 * its fields and records one result.
		 */
		private boolean validate() {
			// Java starts every slot false, so a slot no case fills fails the whole card; the size
			// must match the row count.
			boolean[] results = new boolean[8]; //change based on how many rows
			int count = 0;
			for(Row r: rows) {
				
				r.getText();
				//re-initialize the accumulators
				switch(count){
				case 0:
					//validation not necessary -- empty fields are ok
					boolean valid = true;
					this.practiceName = r.value1;
					r.validate(valid);
					results[count]= valid;
					count++;
					break;
				case 1:
					//validation not necessary -- empty fields are ok
					valid = true;
					this.practiceAddress = r.value1;
					r.validate(valid);
					results[count]= valid;
					count++;
					break;
				// City, state and zip are copied as typed; vfield1 and vfield2 are both marked
				// valid.
				case 2: 
					//validation not necessary -- empty fields are ok
					boolean rowValidation = true; 
					valid = true;
					this.city = r.value1; 
					
					this.state = r.value2;
					
					this.zip = r.value3;
					
					r.vfield1.validate(valid);
					r.vfield2.validate(valid);
					results[count] = rowValidation;
					count++; break;
				// valid is reset between phone and fax so each gets its own mark, while
				// rowValidation fails the row if either fails.
				case 3:
					//phone and fax -- may only contain digits, parentheses, hyphens and whitespace, and must match the phone number pattern or be blank
					rowValidation = true; 
					valid = true;
					this.phone = r.value1;
					this.fax = r.value2;
					
					for(char c : r.value1.toCharArray()) {
						if((!Character.isDigit(c) && !(c=='(' || c==')' || c=='-' || Character.isWhitespace(c)))) {
							rowValidation = false;
							valid = false;
						}
					}
					// "(555) 123-4567" matches: no leading digit, "(555)", a space, "123", "-",
					// "4567"; so does "1-555-123-4567". "555.123.4567" already fails the character
					// check, "12345" fails the pattern, and an empty value passes.
					if((!phone.matches("([0-9])?(-| )?((([0-9]{3})(-| )?)|(\\(([0-9]{3}\\)))(-| )?)([0-9]{3})(-| )?([0-9]{4})") && !phone.isEmpty())) {
						valid = false;
						rowValidation = false;
					}
					r.vfield1.validate(valid);
					valid = true;
					
					for(char c : r.value2.toCharArray()) {
						if((!Character.isDigit(c) && !(c=='(' || c==')' || c=='-' || Character.isWhitespace(c)))) {
							rowValidation = false;
							valid = false;
						}
					}
					if((!fax.matches("([0-9])?(-| )?((([0-9]{3})(-| )?)|(\\(([0-9]{3}\\)))(-| )?)([0-9]{3})(-| )?([0-9]{4})") && !fax.isEmpty())) {
						valid = false;
						rowValidation = false;
					}
					r.vfield2.validate(valid);
					results[count] = rowValidation;
					count++; break;
				case 4:
					//point of contact -- any value is accepted
					valid = true;
					this.poc = r.value1;
					r.vfield1.validate(valid);
					results[count] = valid;
					count++;
					break;
				case 5:
					//title -- any value is accepted
					valid = true;
					this.title = r.value1;
					r.vfield1.validate(valid);
					results[count] = valid;
					count++;
					break;
				case 6: 
					//phone -- may only contain digits, parentheses, hyphens and whitespace, and must match the phone number pattern or be blank
					this.phone2 = r.value1;
					valid = true;
					for(char c : r.value1.toCharArray()) {
						if((!Character.isDigit(c) && !(c=='(' || c==')'|| c=='-' || Character.isWhitespace(c)))) {
							valid = false;
						}
					}
					// Same rule as the practice phone: only digits, parentheses, hyphens and
					// whitespace, matching the pattern unless blank.
					if((!phone2.matches("([0-9])?(-| )?((([0-9]{3})(-| )?)|(\\(([0-9]{3}\\)))(-| )?)([0-9]{3})(-| )?([0-9]{4})") && !phone2.isEmpty())) {valid = false;}
					r.vfield1.validate(valid);
					results[count] = valid;
					count++;
					break;
				case 7: 
					//email -- contains the @ symbol
					valid = true;
					this.email = r.value1;
					for(char c : r.value1.toCharArray()) {
						// Any non-empty value without an @ is invalid, e.g. "ab"; "a@b" and an
						// empty value pass.
						if(r.value1.length()>0 && !(r.value1.indexOf('@')>=0)) {
							valid = false;
						}
					}
					r.vfield1.validate(valid);
					results[count] = valid;
					count++;
					break;
				default:
					break;
				}
			}
			count=0;
			boolean result = true;
			// The card is valid only when all eight results are true.
			for(boolean b:results) {
				System.out.println("Index["+count+"]: "+b);
				count++;
				if(b==false) {result=false;}
			}
			return result;
		}
		
		/**
		 * Rows start from the current field values, blank for a new card. this.rows is assigned
		 * before the key listeners are attached because checkForEdit and validate read that field.
		 */
		private void create() {
			
			VBox innerContainer = new VBox();
			
			innerContainer.setPadding(new Insets(10));
			
			ArrayList<Row> rows = new ArrayList<Row>();
			
			Row row1 = new Row("Practice Name", 1, "font-accept-alt");
			row1.setVal1(this.practiceName, "Practice Name");
			innerContainer.getChildren().add(row1);
			rows.add(row1);
			
			Row row2 = new Row("Address", 1, "font-accept-alt");
			row2.setVal1(this.practiceAddress, "Address");
			innerContainer.getChildren().add(row2);
			rows.add(row2);
		
			Row row3 = new Row("City, State, Zip", 3, "font-accept-alt");
			row3.setVal1(this.city, "City");
			row3.setVal2(this.state, "State");
			row3.setVal3(this.zip, "Zip");
			innerContainer.getChildren().add(row3);
			rows.add(row3);
			
			Row row4 = new Row("Phone, Fax", 2, "font-accept-alt");
			row4.getStyleClass().add("font-accept");
			row4.setVal1(this.phone, "Phone");
			row4.setVal2(this.fax, "Fax");
			
			innerContainer.getChildren().add(row4);
			rows.add(row4);
			
			Row row5 = new Row("Point of Contact", 1, "font-accept-alt");
			row5.setVal1(this.poc, "Point of Contact");
			innerContainer.getChildren().add(row5);
			rows.add(row5);
			
			Row row6 = new Row("Title/Role", 1, "font-accept-alt");
			row6.setVal1(this.title, "Title/Role");
			innerContainer.getChildren().add(row6);
			rows.add(row6);
			
			Row row7 = new Row("Phone", 1, "font-accept-alt");
			row7.setVal1(this.phone2, "Phone");
			innerContainer.getChildren().add(row7);
			rows.add(row7);
			
			Row row8 = new Row("Email", 1, "font-accept-alt");
			row8.setVal1(this.email, "Email");
			innerContainer.getChildren().add(row8);
			rows.add(row8);
			
			this.rows = rows;
			
			// A stored location keeps its own id; a new card takes the next number above every id
			// on this screen. Every save of this card sends the same id to addEditPracticeInformation.
			uID = (practice != null) ? Integer.parseInt(practice.getUniqueId()) : uniqueID;
			uniqueID = Math.max(uniqueID, uID + 1);
		
			ContainerFluid c = new ContainerFluid();
			c.setAlignment(Pos.CENTER_RIGHT);;
			add = new Button("Save this location");
			add.getStyleClass().addAll("default-button-skin", "font-big");
			// The saved mark follows the validation result. On success the values go to the
			// wrapper under this card's fixed uID and the new object becomes practice, so a later
			// delete removes what was last saved; clearing the edited flags keeps the mark up
			// until the next edit.
			add.setOnAction(event -> {
				boolean valid=validate();
				successMessage.setVisible(valid);
				if(valid==true) {
					//leave your text in place instead of clearing it.
					clearValidationUI();
					PracticeInformation newPractice = new PracticeInformation(Integer.toString(uID), practiceName,
							practiceAddress, city, state, zip, phone, fax, poc, title, phone2, email);
					p.addEditPracticeInformation(newPractice);
					practice = newPractice;
					for(Row r : rows) {r.setEdited(false);}//set the editing flag to false on each row on success
				}
			});
			
			delete = new Button("Delete");
			delete.getStyleClass().addAll("font-big","gray-button");
			delete.setOnAction(event->{
				// showAndWait blocks until the confirmation closes; the card is removed only on a
				// true return state.
				PopUpSpecific popup = new PopUpSpecific(this.getScene(),"delete");
				popup.showAndWait();
				if(popup.getReturnState()) {delete(this);}
			});
			
			successMessage = new HBox();
			successMessage.setAlignment(Pos.CENTER);
			HBox.setMargin(successMessage, new Insets(0,5,0,0));
			Label successLabel = new Label("saved");
			successLabel.setPadding(new Insets(0,5,0,5));
			successLabel.getStyleClass().add("font-neutral");
			// The relative resource path resolves against this class's package.
			Image validIcon = new Image(getClass().getResource("resources/Icons/menuIcons/success14.png").toExternalForm());
			ImageView successImage = new ImageView(validIcon);
			successMessage.getChildren().addAll(successLabel,successImage);
			// At first only a card loaded from stored data shows the saved mark.
			if(!saved) {successMessage.setVisible(false);}
			
			c.getChildren().addAll(successMessage,delete,add);
			
			innerContainer.getChildren().add(c);
			
			
			innerContainer.setStyle("-fx-background-color:#e9eaeb;");
			
			
			for(Row r:this.rows) {
				r.setKeyListener(checkForEdit);
			}

			this.getChildren().add(innerContainer);
		}
		
		/**
		 * As a field initialiser this is set before the constructor body calls create, so it
		 * exists when create attaches it to the rows. It hides the saved mark when any row reports
		 * an edit; only a successful save clears those flags.
		 */
		EventHandler<Event> checkForEdit = new EventHandler<Event>() {
			public void handle(Event e) {
					boolean edited = false;
					for(Row r:rows) {
						boolean b = r.isEdited();
						System.out.println("Row " + rows.indexOf(r)+ ": edited status://"+ b);
						if(b==true) {edited = true;}
					}
					if(edited==true) {
						successMessage.setVisible(false);
					}		
				}
			};
		
	}
		
	
}
