/*
 * Builds one collapsible panel for a vulnerability: a header with a checkbox and Likelihood/Impact
 * link headings, and a content block with one row per threat, each row holding a likelihood and an
 * impact choiceToggle. The constructor that takes arguments replaces the base class's default
 * children with this accordion, and the content block is attached only while expanded. expand also
 * marks the vulnerability selected. validate checks every row, writes ratings from valid rows back
 * into their threats, flashes invalid rows red and remembers the first invalid one. scrollTo then
 * moves the scroll pane to that row once and clears it.
 */
package sra.tool.views;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javafx.animation.Animation;
import javafx.animation.Interpolator;
import javafx.animation.Transition;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Separator;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Text;
import javafx.util.Duration;

import sra.tool.models.Threat;
import sra.tool.models.Vulnerability;

public class ThreatsVulnerabilitiesAccordianPanel extends ThreatsVulnerabilitiesAccordianPanelBase {
	CheckBox selected;
	VBox accordion;
	VBox accordionContent;
	HBox accordionContentHeader;
	ScrollPane pane;
	VBox parentContainer;
	ArrayList<String> rows;
	ArrayList<Threat> threats;
	AccordionHeader accordionHeader;
	/**
	 * One row per threat, created by populateAccordian in the same order as threats; validate
	 * walks this list.
	 */
	ArrayList<AccordionRow> vulnerabilityPanels = new ArrayList<AccordionRow>();
	Vulnerability vulnerability;
	/**
	 * First row that failed validate. scrollTo consumes it and resets it to null, so scrollTo does
	 * nothing unless a validate since the last scroll found an invalid row.
	 */
	Node scrollTarget = null;
	/**
	 * Only stored and returned through setShown and isShown; nothing else in this class reads it.
	 */
	boolean shown = false;

	/**
	 * Keeps the base class's layout and fills its checkbox, label and both control slots with
	 * fixed sample text and unset choiceToggle controls. None of the accordion fields are built
	 * here; only the other constructor builds them.
	 */
	public ThreatsVulnerabilitiesAccordianPanel() {
		super();
		getStyleClass().add("tv");

		explanationLabel.setText("This is an example explanation that might be here.");
		checkBox.setText("Failure to update Policies and Procedures");
		leftControlContainer.getChildren().clear();
		rightControlContainer.getChildren().clear();
		leftControlContainer.getChildren().add(new choiceToggle());
		rightControlContainer.getChildren().add(new choiceToggle());
	}

	public ThreatsVulnerabilitiesAccordianPanel(Vulnerability vulnerability, String headerText, ArrayList<Threat> threats, ScrollPane pane,
			VBox parentContainer) {
		super();
		getStyleClass().add("tv");

		this.vulnerability = vulnerability;
		this.threats = threats;
		this.pane = pane;
		this.parentContainer = parentContainer;
		// Removes both rows the base constructor added, so the accordion is the panel's only
		// child.
		this.getChildren().clear();

		this.getChildren().add(buildAccordian(headerText));
		// Must follow buildAccordian, which creates accordionContent and accordionContentHeader
		// used here.
		populateAccordian();
	}


	private VBox buildAccordian(String headerText) {

		accordion = new VBox();
		accordionContent = new VBox();
		// With managed bound to visible, hiding the content also frees its layout space. Showing
		// and hiding is otherwise done by expand and collapse adding or removing the node.
		accordionContent.managedProperty().bind(accordionContent.visibleProperty());

		// The header checkbox starts from the vulnerability's stored selection, so vulnerability
		// must be non-null here.
		accordionHeader = new AccordionHeader(headerText, this.vulnerability.isSelected());
		this.accordionContentHeader = accordionHeader.getAccordionContentHeader();
		// Only the header goes in now; the content block is added by expand.
		accordion.getChildren().add(accordionHeader);

		return accordion;
	}


	private void populateAccordian() {
		// The Likelihood/Impact heading row built by the header sits first in the content, so it
		// shows only while expanded.
		accordionContent.getChildren().add(this.accordionContentHeader);
		// A separator is placed before every row except the first. For three threats the content
		// is heading, row, separator, row, separator, row; with no threats it holds only the
		// heading.
		boolean proceeded = false;
		for (Threat t : threats) {
			AccordionRow temp = new AccordionRow(t, t.getThreatText());
			vulnerabilityPanels.add(temp);
			if (proceeded) {
				Separator s = new Separator();
				// A wide preferred width makes the separator stretch across the content.
				s.setPrefWidth(1920);
				this.accordionContent.getChildren().add(s);
				this.accordionContent.getChildren().add(temp);
			} else {
				this.accordionContent.getChildren().add(temp);
				proceeded = true;
			}
		}
	}

	/**
	 * Converts the bottom edge of the remembered row into a fraction of the content height and
	 * snaps to the top or bottom near the ends.
	 */
	public void scrollTo()
	{
		if (scrollTarget != null) {
			double height = pane.getContent().getBoundsInLocal().getHeight();
			double paneHeight = pane.getBoundsInLocal().getHeight();
			double y = scrollTarget.getBoundsInParent().getMaxY();
			double yParent = this.getBoundsInParent().getMinY();

			// y is in the row's parent coordinates, and yParent is this panel's top in its own
			// parent. Example: content 2000, viewport 500, y 100, yParent 1000 gives scrollValue
			// 0.55. The viewport fraction is 0.25, so the bounds are 0.125 and 0.8125, and the
			// value 0.55 is used as is.
			double scrollValue = (y + yParent) / height;
			double difference = (paneHeight / height);
			double minValue = difference / 2;
			double maxValue = 1 - (difference * 0.75);

			// When the whole content fits in the viewport, there is nothing to scroll, so it stays
			// at the top.
			if (paneHeight >= height) {
				pane.setVvalue(0);
			} else {
				if (scrollValue >= maxValue) {
					pane.setVvalue(1);
				} else {
					if (scrollValue <= minValue) {
						pane.setVvalue(0);
					} else {
						pane.setVvalue(scrollValue);
					}
				}
			}

			// Cleared so a repeated call does nothing until validate records a new invalid row.
			scrollTarget = null;
		}
	}

	/**
	 * Checks every row with no early exit, so every invalid row is highlighted and every valid row
	 * copies its ratings into its threat. Returns true only when no row failed, which includes an
	 * empty threat list.
	 */
	public boolean validate() {
		boolean valid = true;
		int invalidCount = 0;
		for (AccordionRow ar : vulnerabilityPanels) {
			if(!ar.validate()) {
				invalidCount++;
				valid = false;

				// Keeps the first invalid row in list order, or one left from an earlier validate
				// that scrollTo has not yet consumed.
				if(scrollTarget == null) {
					scrollTarget = ar;
				}

			} else {
				ar.setThreats();
			}
		}
		if(valid) {
			return true;
		} else {
			return false;
		}
	}


	/**
	 * Reads the header checkbox's current state, not the vulnerability's stored flag; in this
	 * class only selectVulnerability changes that flag.
	 */
	public boolean isSelected() {
		return accordionHeader.isSelected();
	}

	public void selectVulnerability(boolean val) {
		vulnerability.setSelected(val);
	}

	/**
	 * Call only while collapsed: JavaFX rejects adding a node that is already a child of the same
	 * parent.
	 */
	public void expand() {
		accordion.getChildren().add(this.accordionContent);
		// When ThreatsVulnerabilitiesAccordianPanel is expanded, the vulnerability is set to selected.
		selectVulnerability(true);
	}

	public void collapse() {
		// Removing a node that is not present changes nothing. The vulnerability's selection is
		// left as it is.
		accordion.getChildren().remove(this.accordionContent);
	}


	public boolean isShown() {
		return shown;
	}


	public void setShown(boolean shown) {
		this.shown = shown;
	}

	// AccordionHeader (SubClass) -------------------------------

	class AccordionHeader extends VBox {

		/**
		 * Built by build but not added to this header; the outer panel places it at the top of the
		 * accordion content.
		 */
		private HBox accordionContentHeader;
		private CheckBox selected;

		/**
		 * build must run first because it creates the checkbox that setSelected is called on.
		 */
		public AccordionHeader(String headerText, boolean selected) {
			build(headerText);
			this.getStyleClass().add("tvaccheader");
			this.selected.setSelected(selected);
		}

		public HBox getAccordionContentHeader() {
			return accordionContentHeader;
		}

		public boolean isSelected() {
			return selected.isSelected();
		}

		/**
		 * Disables the checkbox when interactive is false; the header text stays visible.
		 */
		public void setInteractive(boolean interactive) {
			this.selected.setDisable(!interactive);
		}

		private void build(String headerText) {
			HBox checkBoxContainer = new HBox();
			selected = new CheckBox();
			selected.setFocusTraversable(true);
			// Enter toggles the checkbox through fire, in addition to the keys the checkbox
			// already handles.
			selected.setOnKeyPressed(e -> {
				if(e.getCode().equals(KeyCode.ENTER)) {
					selected.fire();
				}
			});
			
			HBox rowInnerContainer = new HBox();
			HBox leftLabelContainer = new HBox();
			Label placeHolderText1 = new Label();
			
			StringBuilder sb = new StringBuilder();
			sb.append("Threat likelihood is the probability that a threat event will occur.\n\n");
			sb.append("Rating guidance: This is your judgment on the likelihood of \"undesirable events\"—such as power outage, theft, or fire—to occur within your practice.\n\n");
			Text one = new Text(sb.toString());
			Text two = new Text("Low (L): ");
			Text three = new Text("A modest or insignificant chance of occurrence\n");
			Text four = new Text("Moderate (M): ");
			Text five = new Text("A significant chance of occurrence\n");
			Text six = new Text("High (H): ");
			Text seven = new Text("A probable chance of occurrence\n");

		
			// The list gives the display order of the explanation's text pieces, and the map gives
			// each piece its style names; the Low/Moderate/High headings get "bold" in addition to
			// "font".
			ArrayList<Node> textNodes = new ArrayList<Node>();
			HashMap<Node, List<String>> textNodesStyles = new HashMap<>(); 
			
			textNodes.add(one);
			textNodesStyles.put(one, Arrays.asList("font"));
			
			textNodes.add(two);
			textNodesStyles.put(two, Arrays.asList("font", "bold"));
			
			textNodes.add(three);
			textNodesStyles.put(three, Arrays.asList("font"));
			
			textNodes.add(four);
			textNodesStyles.put(four, Arrays.asList("font", "bold"));
			
			textNodes.add(five);
			textNodesStyles.put(five, Arrays.asList("font"));
			
			textNodes.add(six);
			textNodesStyles.put(six, Arrays.asList("font", "bold"));
			
			textNodes.add(seven);
			textNodesStyles.put(seven, Arrays.asList("font"));
			
			SRAHyperLink likelihoodLinkWithFormatting = new SRAHyperLink("Likelihood","Likelihood", textNodes, textNodesStyles);
			// end Likelihood hyper link formatting
			
			// Impact hyperlink formatting ...
			sb = new StringBuilder();
			// Same structure as the likelihood explanation, but with impact wording. New Text
			// nodes, a new list and a new map are created, so the two links share no nodes.
			sb.append("Threat Impact refers to the consequences of the threat event occurring, such as loss of reputation, loss of productivity, fines from regulatory bodies, etc.\n\n");
			sb.append("Rating guidance: This is your judgment on the damage of \"undesirable events\"—such as power outage, theft, or fire—if they were to occur within your practice.\n\n");
			one = new Text(sb.toString());
			two = new Text("Low (L): ");
			three = new Text("A modest disruption with minor impact\n");
			four = new Text("Moderate (M): ");
			five = new Text("A significant disruption with some damage\n");
			six = new Text("High (H): ");
			seven = new Text("A catastrophic disruption with consequential damage\n");
		
			textNodes = new ArrayList<Node>();
			textNodesStyles = new HashMap<>(); 
			
			textNodes.add(one);
			textNodesStyles.put(one, Arrays.asList("font"));
			
			textNodes.add(two);
			textNodesStyles.put(two, Arrays.asList("font", "bold"));
			
			textNodes.add(three);
			textNodesStyles.put(three, Arrays.asList("font"));
			
			textNodes.add(four);
			textNodesStyles.put(four, Arrays.asList("font", "bold"));
			
			textNodes.add(five);
			textNodesStyles.put(five, Arrays.asList("font"));
			
			textNodes.add(six);
			textNodesStyles.put(six, Arrays.asList("font", "bold"));
			
			textNodes.add(seven);
			textNodesStyles.put(seven, Arrays.asList("font"));
			

			
			SRAHyperLink impactLinkWithFormatting = new SRAHyperLink("Impact","Impact", textNodes, textNodesStyles);

			
			HBox mainControlContainer = new HBox();
			HBox leftControlContainer = new HBox();
			Label placeHolderText2 = new Label();
			HBox rightControlContainer = new HBox();
			Label placeHolderText3 = new Label();

			checkBoxContainer.setAlignment(Pos.CENTER_LEFT);
			checkBoxContainer.setPrefWidth(750.0);
			// The inline style sets the header strip's grey background directly on the node.
			checkBoxContainer.setStyle("-fx-background-color: #e9eaeb;");

			HBox.setHgrow(selected, Priority.ALWAYS);
			selected.setMnemonicParsing(false);
			selected.setText(headerText);
			selected.setTextFill(javafx.scene.paint.Color.valueOf("#176ea3"));
			checkBoxContainer.setPadding(new Insets(5.0));

			rowInnerContainer.setAlignment(Pos.CENTER_LEFT);
			rowInnerContainer.setPrefWidth(750.0);

			leftLabelContainer.setPrefWidth(375.0);

			placeHolderText1.setText("");
			placeHolderText1.setWrapText(true);

			mainControlContainer.setPrefWidth(375.0);
			leftControlContainer.setPrefWidth(187.5);

			placeHolderText2.setText("Likelihood");
			placeHolderText2.setTextFill(javafx.scene.paint.Color.valueOf("#176ea3"));

			rightControlContainer.setLayoutX(10.0);
			rightControlContainer.setLayoutY(10.0);
			rightControlContainer.setPrefWidth(187.5);

			placeHolderText3.setText("Impact");
			placeHolderText3.setTextFill(javafx.scene.paint.Color.valueOf("#176ea3"));

			rowInnerContainer.setPadding(new Insets(5.0));

			checkBoxContainer.getChildren().add(selected);
			getChildren().add(checkBoxContainer);
			leftLabelContainer.getChildren().add(placeHolderText1);
			rowInnerContainer.getChildren().add(leftLabelContainer);
			leftControlContainer.setAlignment(Pos.CENTER);
			leftControlContainer.getChildren().add(likelihoodLinkWithFormatting);
			mainControlContainer.getChildren().add(leftControlContainer);
			rightControlContainer.setAlignment(Pos.CENTER);
			rightControlContainer.getChildren().add(impactLinkWithFormatting);
			mainControlContainer.getChildren().add(rightControlContainer);
			
			// The spacer grows to take the free width, pushing the Likelihood/Impact columns to
			// the right edge.
			HBox spacer = new HBox();
			HBox.setHgrow(spacer, Priority.ALWAYS);
			rowInnerContainer.getChildren().add(spacer);
			
			rowInnerContainer.getChildren().add(mainControlContainer);
			// Stored for getAccordionContentHeader instead of being added to this header.
			this.accordionContentHeader = rowInnerContainer;
		}

	}

	// end AccordionHeader SubClass ---------------------------------------------------------

	// AccordionRow SubClass -------------------------------------------

	class AccordionRow extends HBox {
		Threat t;
		Label rowLabel;
		choiceToggle likelihood;
		choiceToggle impact;
		/**
		 * A named reference to the row, passed by validate to fadeValidationErrors.
		 */
		AccordionRow row = this;

		public AccordionRow(Threat t, String rowText) {
			this.t = t;
			this.getStyleClass().add("tvaccrow");
			// If the threat already has a likelihood, the control starts at its stored index;
			// otherwise it starts unset. Impact is handled the same way below.
			if(t.getLikelihood() != null) {
				this.likelihood = new choiceToggle(t.getLikelihoodIndex());
			} else {
				this.likelihood = new choiceToggle();
			}


			likelihood.setTooltip("likelihood");

			if(t.getImpact() != null) {
				this.impact = new choiceToggle(t.getImpactIndex());
			} else {
				this.impact = new choiceToggle();
			}

			impact.setTooltip("impact");

			build(rowText);
		}

		/**
		 * Copies both controls' indices into the threat; the outer validate calls this only for
		 * rows that passed.
		 */
		public void setThreats() {
			t.setLikelihood(likelihood.getToggleIndex());
			t.setImpact(impact.getToggleIndex());
		}

		/**
		 * If either control fails, each failing control swaps its "assessment-control" style for
		 * "tv-invalid-outline", with guards so no style is added twice. The row then flashes red
		 * and the method returns false.
		 */
		public final boolean validate() {
			if(likelihood.validate() && impact.validate()) {
				return true;
			} else {
				if(!likelihood.validate()){
					if(likelihood.getStyleClass().contains("assessment-control")) {
						likelihood.getStyleClass().remove("assessment-control");
					}
					if(!likelihood.getStyleClass().contains("tv-invalid-outline")) {
						likelihood.getStyleClass().add("tv-invalid-outline");
					}
				}
				if(!impact.validate()) {
					if(impact.getStyleClass().contains("assessment-control")) {
						impact.getStyleClass().remove("assessment-control");
					}
					if(!impact.getStyleClass().contains("tv-invalid-outline")) {
						impact.getStyleClass().add("tv-invalid-outline");
					}
				}
				fadeValidationErrors(row);
				return false;
			}
		}

		private void build(String rowText) {
			HBox leftLabelContainer = new HBox();
			rowLabel = new Label();
			HBox mainControlContainer = new HBox();
			HBox leftControlContainer = new HBox();
			HBox rightControlContainer = new HBox();


			this.setAlignment(Pos.CENTER_LEFT);
			this.setPrefWidth(750.0);

			leftLabelContainer.setPrefWidth(375.0);
			leftLabelContainer.setPadding(new Insets(0.0,5.0,0.0,5.0));
			leftLabelContainer.setAlignment(Pos.CENTER_LEFT);

			rowLabel.setText(rowText);
			rowLabel.setWrapText(true);
			rowLabel.getStyleClass().add("tv-label");

			mainControlContainer.setPrefWidth(375.0);
			leftControlContainer.setPrefWidth(187.5);

			rightControlContainer.setLayoutX(10.0);
			rightControlContainer.setLayoutY(10.0);
			rightControlContainer.setPrefWidth(187.5);

			this.setPadding(new Insets(5.0));

			leftLabelContainer.getChildren().add(rowLabel);
			this.getChildren().add(leftLabelContainer);
			leftControlContainer.setAlignment(Pos.CENTER);
			leftControlContainer.getChildren().add(likelihood);
			mainControlContainer.getChildren().add(leftControlContainer);
			rightControlContainer.setAlignment(Pos.CENTER);
			rightControlContainer.getChildren().add(impact);
			mainControlContainer.getChildren().add(rightControlContainer);
			
			HBox spacer = new HBox();
			HBox.setHgrow(spacer, Priority.ALWAYS);
			this.getChildren().add(spacer);
			this.getChildren().add(mainControlContainer);

			// When a control later validates, the invalid outline is swapped back.
			// "assessment-control" is restored only if the outline was present, so a control never
			// marked invalid keeps its styles unchanged.
			likelihood.setValidationEvent((x)-> {
				if(likelihood.validate()) {
					if(likelihood.getStyleClass().contains("tv-invalid-outline")) {
						likelihood.getStyleClass().remove("tv-invalid-outline");
						if(!likelihood.getStyleClass().contains("assessment-control")) {
							likelihood.getStyleClass().add("assessment-control");
						}
					}
				}
			});

			impact.setValidationEvent((x)->{
				if(impact.validate()) {
					if(impact.getStyleClass().contains("tv-invalid-outline")) {
						impact.getStyleClass().remove("tv-invalid-outline");
						if(!impact.getStyleClass().contains("assessment-control")) {
							impact.getStyleClass().add("assessment-control");
						}
					}
				}
			});

		}

		/**
		 * The row turns solid red at once. After a 500 ms delay, the red's alpha falls from 1 to 0
		 * over 2000 ms with ease-out, so halfway through the cycle alpha is 0.5. The final
		 * background is fully transparent red. Each call starts its own animation.
		 */
		private void fadeValidationErrors(HBox h) {

			h.setBackground(new Background(new BackgroundFill(
					Color.RED, CornerRadii.EMPTY, Insets.EMPTY)));

			Animation animation = new Transition() {
				{
					setDelay(Duration.millis(500));
					setCycleDuration(Duration.millis(2000));
					setInterpolator(Interpolator.EASE_OUT);
				}

				protected void interpolate(double frac) {
					Color vColor = new Color(1,0, 0, 1 - frac);
					h.setBackground(new Background(new BackgroundFill(
							vColor, CornerRadii.EMPTY, Insets.EMPTY)));
				}

			};
			animation.play();
		}
	}

}
