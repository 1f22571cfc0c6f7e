/*
 * Builds a fixed-width JavaFX side menu with a logo header, one button per name in itemNames, a
 * collapsible Dropdown panel under each entry that maps to one, and a "Version Information" link
 * pinned to the bottom. Plain buttons fire the caller's listener directly. Dropdown headers fire
 * the inner dropdown handler, which opens the panel, moves the highlight and asks root to show the
 * matching screen. Every button is recorded in navigationNodes, and id lookups, highlighting and
 * report enabling all search that list. populateElements must fill items and iconPath before
 * populateNavigation reads them, which is the order create() uses.
 */
package sra.tool.views;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Text;
import javafx.scene.text.TextFlow;
import javafx.util.Duration;

import sra.tool.survey.SurveyClientUI;

/**
 * Class for the navigation panel
 */
public class NavigationMenu extends VBox {

	/**
	 * Display order of the top-level entries. populateNavigation walks this list because the items
	 * HashMap keeps no order.
	 */
	ArrayList<String> itemNames;
	/**
	 * Maps each top-level name to its Dropdown, or to null for a plain button; that null check
	 * decides which handler the button receives.
	 */
	HashMap<String, Node> items;
	HashMap<String, String> iconPath;

	/**
	 * Assessment section buttons with ids "1" up to sections, restyled by
	 * updateAssessmentSections.
	 */
	ArrayList<ButtonCheck> sectionButtons;
	ArrayList<Dropdown> dropdowns;
	Dropdown currentDropdown = null;
	SRARoot root;
	SurveyClientUI surveyClientUI;
	Node current;
	/**
	 * Every button created here, both top-level and inside dropdowns, in creation order; lookups
	 * by id return the first match.
	 */
	List<Node> navigationNodes;
	boolean open = false;
	/**
	 * Count of Assessment section buttons; it must be set before create(), because building the
	 * Assessment Dropdown reads it.
	 */
	int sections;
	EventHandler<ActionEvent> listener;

	/**
	 * Read by the dropdown handler: while false, Assessment opens the intro and resets section
	 * styling; otherwise root shows its current page.
	 */
	boolean shown;
	/**
	 * When true, enableSummary draws Flagged Report with a red "!" prefix; changing it has no
	 * visible effect until enableSummary runs again.
	 */
	boolean notifyFlagged = false;

	public NavigationMenu(SRARoot root, EventHandler<ActionEvent> listener, int sections, SurveyClientUI surveyClient) {
		this.itemNames = new ArrayList<>(Arrays.asList("Home", "Practice Info", "Assessment", "Reports", "Glossary","Save","Save As", "Logout"));
		this.shown= false;
		this.items = new HashMap<>();
		this.iconPath = new HashMap<>();

		this.sectionButtons = new ArrayList<>();
		this.dropdowns = new ArrayList<>();
		this.navigationNodes = new ArrayList<>();
		this.root = root;
		this.sections = sections;
		this.listener = listener;
		this.surveyClientUI = surveyClient;
		this.notifyFlagged = false;



		setPrefHeight(1600);
		setPrefWidth(140);
		setMaxWidth(140);
		setMinWidth(140);
		setStyle("-fx-background-color: #127ab5;");

		initTooltip();
		create();
		// The menu starts focusable, and on its first TAB press it drops out of focus traversal so
		// later tabbing moves through its buttons only.
		this.setFocusTraversable(true);
		this.setOnKeyPressed(event -> {
			if (event.getCode().equals(KeyCode.TAB)) {
				this.setFocusTraversable(false);
			}
		});
	}

	public Node getNodeByID(String id) {
		// Linear search by id that returns null when no recorded button matches.
		for(Node n : this.navigationNodes) {
			if(n.getId().equals(id))
				return n;
		}
		return null;
	}

	// shortens the tooltip show delay and lengthens its hide delay through reflection
	private void initTooltip() {
		// Reads private JavaFX tooltip internals; if any field lookup or cast fails, the exception
		// is printed and the default delays stay.
		try {
			Tooltip tooltip = new Tooltip();
			Field fieldBehavior = tooltip.getClass().getDeclaredField("BEHAVIOR");
			fieldBehavior.setAccessible(true);
			Object objBehavior = fieldBehavior.get(tooltip);

			Field fieldTimer = objBehavior.getClass().getDeclaredField("activationTimer");
			fieldTimer.setAccessible(true);
			Timeline activateTimer = (Timeline)fieldTimer.get(objBehavior);

			Field fieldTimer2 = objBehavior.getClass().getDeclaredField("hideTimer");
			fieldTimer2.setAccessible(true);
			Timeline hideTimer = (Timeline)fieldTimer2.get(objBehavior);

			// Replacing the single key frame resets each timer's length: tooltips appear after 300
			// ms and hide after 20000 ms, which is 20 seconds.
			activateTimer.getKeyFrames().clear();
			activateTimer.getKeyFrames().add(new KeyFrame(new Duration(300)));
			hideTimer.getKeyFrames().clear();
			hideTimer.getKeyFrames().add(new KeyFrame(new Duration(20000)));
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * updates the dropdowns and highlights of the navigation panel
	 * @param n
	 */
	public void update(Node n, boolean toggle) {
		// Closes every open dropdown first, so at most one is open when this method returns.
		clearDropdowns();
		if(toggle) {
			// For a dropdown header the id maps to its Dropdown; for a plain button or a
			// sub-button the lookup yields null, which selects the search below.
			Dropdown d = (Dropdown)items.get(n.getId());
			if(d == null) {	//If node is item in dropdown
				//find dropdown
				for(Map.Entry<String, Node> e : items.entrySet()) {

					Node value = e.getValue();
					// A sub-button's parent is its Dropdown, so the entry whose value equals that
					// parent gives the header to reopen. A top-level plain button's parent is this
					// menu, which matches nothing, so no dropdown opens.
					if(n.getParent().equals(value)) {
						Node hit = getNodeByID(e.getKey());

							if(items.get(e.getKey()) instanceof Dropdown) {
								((Dropdown)items.get(e.getKey())).toggleDrop();
								break;
							}

					}
				}
			}
			else if(!d.toggled)	//If not null, currently clicked item is dropdown, toggle it on
				d.toggleDrop();
		}
		if(n != null) {
			clearHighlights();
			highlightNode(n);
		}
	}

	/**
	 * Moves the highlight without opening or closing any dropdown.
	 */
	public void updateNavHighlights(Node n) {
		if(n != null) {
			clearHighlights();
			highlightNode(n);
		}
	}

	/**
	 * Example with sections 3, completedSections ["1","2"] and current 2: button 1 is done, button
	 * 2 is complete, button 3 is disabled, and allowSummary ends false because section 3 is
	 * missing.
	 */
	public void updateAssessmentSections(List<String> completedSections, int current) {
		boolean allowSummary = true;
		for(ButtonCheck bc : sectionButtons) {
			boolean completed = false;
			for(String section : completedSections) {
				System.out.println("completed..."+section);
				if(bc.getId().equals(section)) {
					completed = true;
					break;
				}
			}
			if(!completed)
				allowSummary = false;
			// Branch order matters: completion is tested before the current-section check, so a
			// completed current section shows as complete rather than active.
			if(completed && current != Integer.parseInt(bc.getId()))
				bc.updateDone();
			else if(completed && current == Integer.parseInt(bc.getId())) {
				System.out.println("Completed...");
				bc.updateComplete();
			}
			else if(bc.getId().equals(Integer.toString(current)))
				bc.updateActive();
			else
				bc.updateDisabled();
		}
		enableSummary(allowSummary);
	}

	public void enableSummary(boolean allowSummary) {
		// Only the Reports header matches here; its Dropdown's buttons are the ones switched on or
		// off.
		for(Node n : navigationNodes) {
			if(n.getId().equals("Reports")) {
				Dropdown reports = (Dropdown)items.get(n.getId());
				for(Button b : reports.dropList) {
					if(allowSummary) {
						// The two skin classes are swapped so each report button carries exactly
						// one of them.
						if(!b.getStyleClass().contains("default-button-skin")) {
							if(b.getStyleClass().contains("disabled-button-skin")) {
								b.getStyleClass().remove("disabled-button-skin");
							}
							b.getStyleClass().add("default-button-skin");
						}
						b.setStyle("-fx-opacity: 1.0");
						b.setOnAction(listener);
						b.setTooltip(new Tooltip(b.getText()));
					} else {
						if(!b.getStyleClass().contains("disabled-button-skin")) {
							if(b.getStyleClass().contains("default-button-skin")) {
								b.getStyleClass().remove("default-button-skin");
							}
							b.getStyleClass().add("disabled-button-skin");
						}
						b.setStyle("-fx-opacity: 0.7");
						// The buttons are never disabled. Clearing the handler makes clicks do
						// nothing while the explanatory tooltip can still show.
						b.setOnAction(null);
						b.setTooltip(new Tooltip("Report unavailable until all sections are complete"));
					}
					// Runs after the generic styling, so its tooltip replaces the one just set.
					if(b.getId().equals("Flagged Report")) {
						//accent and text will be placed in textFlow so they can have different styling
						if(notifyFlagged) {
							Text accent = new Text("! ");
							accent.setStyle("-fx-font-weight:bold;");
							Text text = new Text("Flagged Report");
							text.setFill(Color.WHITE);
							TextFlow tf = new TextFlow();
							tf.getChildren().addAll(accent, text);
							accent.setFill(Color.RED);

							//to be able to right align text

							HBox container = new HBox();
							container.setAlignment(Pos.CENTER_RIGHT);
							container.getChildren().add(tf);

							// Text is emptied so only the right-aligned graphic with the red
							// accent shows.
							b.setText("");
							b.setTooltip(new Tooltip(allowSummary ? "Flagged Report" : "Report unavailable until all sections are complete"));
							b.setGraphic(container);
						} else {
							// Restores plain text from the id, which equals the label "Flagged
							// Report".
							b.setGraphic(null);
							b.setText(b.getId());
							b.setTooltip(new Tooltip(allowSummary ? "Flagged Report" : "Report unavailable until all sections are complete"));
						}
					}
				}
			}
		}
	}


	// sets up elements and populates them into the UI
	private void create() {
		populateElements();
		populateNavigation();
	}

	/**
	 * populates the memory of possibiliies with items to put in the
	 * navigation panel
	 */
	private void populateElements() {

		//main nav
		items.put("Home",null);
		iconPath.put("Home", "resources/Icons/menuIcons/homeIcon24x24-v2.png");

		ArrayList<String>pinfo = new ArrayList<>(Arrays.asList("Assets","Vendors","Documents"));
		// The "practice" and "reports" types select setContent branches; the Assessment Dropdown
		// has no type, so populate builds section buttons instead.
		items.put("Practice Info",new Dropdown(pinfo,"practice"));
		iconPath.put("Practice Info", "resources/Icons/menuIcons/sized/hospital-buildings24.png");

		items.put("Assessment", new Dropdown(sections));
		iconPath.put("Assessment", "resources/Icons/menuIcons/sized/check-form24.png");

		ArrayList<String>reports = new ArrayList<>(Arrays.asList("Risk Report", "Detailed Report", "Flagged Report", "Remediation Report"));
		items.put("Reports", new Dropdown(reports, "reports"));
		iconPath.put("Reports", "resources/Icons/menuIcons/sized/line-chart24.png");

		items.put("Glossary", null);
		iconPath.put("Glossary", "resources/Icons/menuIcons/sized/noun-notebook-24.png");

		items.put("Save", null);
		iconPath.put("Save", "resources/Icons/menuIcons/save24-2.png");

		items.put("Save As", null);
		iconPath.put("Save As", "resources/Icons/menuIcons/save24-2.png");

		items.put("Logout", null);
		iconPath.put("Logout", "resources/Icons/menuIcons/logoutIcon24x24-v2.png");
	}

	/**
	 * places elements from the memory of possibilities into the navigation
	 * panel UI
	 */
	private void populateNavigation() {
		HBox navHeader = new HBox();
		ImageView imageView = new ImageView();
		imageView.setAccessibleText("SRA Logo");
		imageView.setFitHeight(40);
		imageView.setFitWidth(40);
		imageView.setPickOnBounds(true);
		imageView.setPreserveRatio(true);
		// The path has no leading slash, so getResource resolves it relative to this class's
		// package.
		imageView.setImage(new Image(getClass().getResource("resources/Icons/menuIcons/dhhs_logo_black_40x40.png").toExternalForm()));


		//create SRA label
		Label logoLabel = new Label("SRA");
		logoLabel.getStyleClass().add("logo");

		navHeader.setPrefHeight(50);
		navHeader.setAlignment(Pos.CENTER);
		navHeader.setStyle("-fx-background-color:#e9eaeb;");

		navHeader.getChildren().addAll(imageView, logoLabel);
		getChildren().add(navHeader);

		// Each Dropdown is added right after its header button, so opening it pushes later buttons
		// down.
		for(String s : itemNames) {
			if(items.get(s) == null) {
				addButton(s, this.listener);
			}
			else {
				addButton(s, dropdown);
				addDropDown(s);
			}
		}

		Hyperlink versionInfo = new Hyperlink("Version Information");
		versionInfo.setUnderline(true);
		versionInfo.setStyle("-fx-text-fill:white;");
		// Each click constructs a new VersionInformationWindow for this menu's scene.
		versionInfo.setOnAction(event -> new VersionInformationWindow(this.getScene()));

		// The spacer grows to absorb spare height and keeps the version link at the bottom.
		VBox spacer = new VBox();
		VBox.setVgrow(spacer, Priority.ALWAYS);
		getChildren().addAll(spacer, versionInfo);

	}

	private void addButton(String s, EventHandler<ActionEvent> listener) {
		Button b = new Button();
		// This preferred width is far above the 140-pixel column, so the button stretches to fill
		// the menu's width.
		b.setPrefWidth(1080);
		labeledIcon graphic = new labeledIcon(s, iconPath.get(s));
		b.setGraphic(graphic);
		b.setId(s);
		b.setOnAction(listener);
		b.setStyle("-fx-font-size:12px");
		b.setTooltip(new Tooltip(s));
		b.getStyleClass().add("default-button-skin");
		b.setAccessibleText(s);
		navigationNodes.add(b);
		getChildren().add(b);
	}

	private void addDropDown(String s) {
		// Called only for names whose items value is a Dropdown, so the cast holds.
		getChildren().add(items.get(s));
		dropdowns.add((Dropdown)items.get(s));
	}

	/*
	 * @return true if the flagged report is marked with a notice
	 */
	public boolean isNotifyFlagged() {
		return notifyFlagged;
	}

	/**
	 * Only stores the flag; the button is redrawn on the next enableSummary call.
	 */
	public void setNotifyFlagged(boolean notifyFlagged) {
		this.notifyFlagged = notifyFlagged;
	}

	private void clearDropdowns() {
		// A managed Dropdown is an open one, so toggling it closes it.
		for(Dropdown d : dropdowns) {
			if(d.isManaged())
				d.toggleDrop();
		}
	}

	//does not clear desired dropdown
	private void clearDropdowns(Dropdown activeDrop) {
		// Same as clearDropdowns(), but leaves activeDrop open.
		for(Dropdown d : dropdowns) {
			if(d.isManaged()) {
				if(!d.equals(activeDrop)) {
					d.toggleDrop();
				}
			}
		}
	}
	//purely UI interaction that wont be affected by data
	private void clearHighlights() {
		// Removes the active class from every recorded button before a new one is highlighted.
		for(Node n : navigationNodes) {
			if(n.getStyleClass().contains("default-button-skin-active"))
				n.getStyleClass().remove("default-button-skin-active");
		}
	}
	//purely UI interaction that wont be affected by data
	private void highlightNode(Node n) {
		n.getStyleClass().add("default-button-skin-active");
		// nodes inside a StackPane also highlight the Assessment button
		if(n.getParent() instanceof StackPane ) {
			getNodeByID("Assessment").getStyleClass().add("default-button-skin-active");
		}

		// For a sub-button this also highlights its dropdown header; a top-level button's parent
		// matches no entry.
		for(Map.Entry<String, Node> e : items.entrySet()) {
			Node value = e.getValue();
			if(n.getParent().equals(value)) {
				getNodeByID(e.getKey()).getStyleClass().add("default-button-skin-active");
				break;
			}
		}
	}


	public Dropdown getCurrentDropdown() {
		return currentDropdown;
	}


	//Listeners
	EventHandler<ActionEvent> dropdown = new EventHandler<ActionEvent> () {
		@Override
		public void handle(ActionEvent e) {
			// The source is always a header button because only headers get this handler.
			Node source = (Node)e.getSource();
			String sourceID = ((Button)e.getSource()).getId();
			// Dropdown and highlight state are updated before root switches screens.
			update(source, true);
			if(sourceID.equals("Assessment")) {
				if(!shown) {
					root.getAssessmentIntro();
					// current 0 matches no section id, so unfinished sections show disabled and
					// completed ones show done.
					updateAssessmentSections(surveyClientUI.assessment.getCompletedSections(), 0);
				}
				else {
					root.getCurrent();
				}
			}
			else if(sourceID.equals("Practice Info")) {
				root.getPinfo();
			}
			else if(sourceID.equals("Reports")) {
				root.getSummaryDashboard();
			}
		}
	};


	//prefabs

		class Dropdown extends VBox{
			/**
			 * Collapsed means unmanaged and invisible, so the panel takes no layout space until
			 * toggleDrop opens it.
			 */
			ArrayList<String> items;
			ArrayList<Button> dropList = new ArrayList<>();
			String type;
			Button current;
			boolean toggled = false;

			public Dropdown() {
				setPrefHeight(50);
				setPrefWidth(1080);
				setManaged(false);
				setVisible(false);
				getStyleClass().add("dropdown");
			}

			/**
			 * Builds section buttons from the outer menu's sections field; type stays null, which
			 * routes populate to the assessment builder.
			 */
			public Dropdown(int sections) {
				setPrefHeight(50);
				setPrefWidth(1080);
				setManaged(false);
				setVisible(false);
				getStyleClass().add("dropdown");
				populate();
			}

			public Dropdown(ArrayList<String> items, String type) {
				this.items = items;
				this.type = type;
				this.setId(type);

				setPrefHeight(50);
				setPrefWidth(1080);
				setManaged(false);
				setVisible(false);
				getStyleClass().add("dropdown");
				populate();
			}

			/**
			 * Flips managed and visible together, and toggled records whether the panel is now
			 * open.
			 */
			public void toggleDrop() {
				if(this.managedProperty().getValue()) {	//off
					this.setManaged(!this.managedProperty().getValue());
					setVisible(!this.visibleProperty().getValue());
					this.toggled = false;
				}
				else {
					this.setManaged(!this.managedProperty().getValue());
					setVisible(!this.visibleProperty().getValue());
					this.toggled = true;
				}
			}

			public boolean checkDroplist(Button b) {
				return dropList.contains(b);
			}

			public void clear() {
				this.getChildren().clear();

			}

			public void populate() {
				// A null type means this is the Assessment dropdown.
				if(this.type != null)
					setContent();
				else {
					buildAssessmentDropdownButtons();
				}
			}

			private void setContent() {

				if(type == null) {
					return;
				}
				// Both cases build identical right-aligned buttons wired to the outer listener and
				// recorded in navigationNodes, so update and enableSummary can find them.
				switch(type) {
					case "practice":
						for(String s : items) {
							Button b = new Button(s);
							b.setId(s);
							b.setPrefWidth(1920);
							b.setAlignment(Pos.CENTER_RIGHT);
							b.getStyleClass().add("default-button-skin");
							b.setOnAction(listener);
							b.setTooltip(new Tooltip(s));
							navigationNodes.add(b);
							dropList.add(b);
							this.getChildren().add(b);
						}
						break;
					case "reports":
						for(String s : items) {
							Button b = new Button(s);
							b.setId(s);
							b.setPrefWidth(1920);
							b.setAlignment(Pos.CENTER_RIGHT);
							b.getStyleClass().add("default-button-skin");
							b.setOnAction(listener);
							b.setTooltip(new Tooltip(s));
							navigationNodes.add(b);
							dropList.add(b);
							this.getChildren().add(b);
						}
						break;
					default:
						break;
				}
			}

			private void buildAssessmentDropdownButtons() {
				// Cleared first so a repeated call does not leave duplicate section entries.
				sectionButtons.clear();
				for(int i = 0; i < sections; i++) {
					ButtonCheck sectionNode;
					if(i == 0) {
						sectionNode = new ButtonCheck("Section " + (i+1), false, false, listener);
					}
					else {
						sectionNode = new ButtonCheck("Section " + (i+1), false, false, listener);
					}
					// Ids "1" to sections are what updateAssessmentSections parses as integers and
					// compares with current.
					sectionNode.setId(Integer.toString(i+1));
					sectionButtons.add(sectionNode);
					navigationNodes.add(sectionNode);
					this.getChildren().add(sectionNode);
				}
			}
		}
}
