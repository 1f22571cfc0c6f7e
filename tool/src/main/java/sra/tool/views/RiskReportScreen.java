/*
 * Builds a JavaFX screen that presents a finished risk report. It shows a description bar with an
 * export button, then a scrolling body. The body holds a pie chart of rating counts, a fixed
 * rating key, and two collapsible lists: selected vulnerabilities with their threats, and
 * per-section question reviews. The constructor reads the report's summary and section list once,
 * then build() appends nodes in a fixed order. The shared content VBox is placed inside the scroll
 * pane first and filled afterwards. Export hands a chosen file path to the report's own
 * printRiskReport and then shows a modal confirmation.
 */
package sra.tool.views;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.chart.PieChart;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Polygon;
import javafx.scene.text.Text;
import javafx.scene.text.TextFlow;
import javafx.stage.FileChooser;
import javafx.stage.Modality;

import sra.tool.models.QADetail;
import sra.tool.models.RiskReport;
import sra.tool.models.SectionRiskAnalysis;
import sra.tool.models.SummaryRiskAnalysis;
import sra.tool.models.Threat;
import sra.tool.models.Vulnerability;
import sra.tool.survey.Assessment;
import sra.tool.survey.Presentation;
import sra.tool.views.windows.PopupWindow;

/**
 * The risk report screen.
 */
public class RiskReportScreen extends ContentContainer implements Presentation {
	/**
	 * Control container added as the last child of this screen, below the scroll pane, so it stays
	 * outside the scrolling area.
	 */
	AssessmentControlContainer acc;

	/**
	 * Summary taken from the report in the constructor; the pie chart counts and the section list
	 * both come from it.
	 */
	SummaryRiskAnalysis summary;

	/**
	 * Sections in summary order; both dropdowns iterate this same list, so vulnerabilities and
	 * review rows appear in that order.
	 */
	List<SectionRiskAnalysis> sections;

	Assessment assessment;

	/**
	 * Kept so the export action can ask the report to print itself.
	 */
	RiskReport report;

	/**
	 * Scrolling body; the graphic and both dropdowns append to it, so their on-screen order is the
	 * order of those calls.
	 */
	VBox content;

	/**
	 * Instantiates a new risk report screen.
	 *
	 * @param report     the report
	 * @param acc        the acc
	 * @param assessment the assessment
	 */
	public RiskReportScreen(RiskReport report, AssessmentControlContainer acc, Assessment assessment) {
		this.acc = acc;
		this.report = report;
		// Dereferences the summary immediately to read its sections, so a report must supply
		// summary data before this screen is built.
		this.summary = report.getRiskReportData();
		this.sections = summary.getSectionRiskAnalyses();
		this.assessment = assessment;
		// Created before build() because buildMainContent, buildRiskReportGraphic and
		// buildDropdown all add to it.
		this.content = new VBox();
		content.setPadding(new Insets(10));
		// Runs last so every field it reads is already assigned.
		build();
	}

	private void build() {
		// Children stack top to bottom in add order: title header, description bar, scroll pane,
		// then the control container.
		this.getChildren().add(new SRAScreenHeader("Risk Report", 3));
		buildRiskReportTextHeader();
		buildMainContent();
		// Must run after buildMainContent so both lists land in the scroll body below the graphic;
		// true selects the vulnerability list and false the question review list.
		buildDropdown("Vulnerabilities", true);
		buildDropdown("Areas for Review", false);
		this.getChildren().add(acc);
	}

	private void buildMainContent() {
		ScrollPane p = new ScrollPane();
		p.setFitToWidth(true);
		// Lets the scroll pane take all vertical space left between the description bar and the
		// control container.
		VBox.setVgrow(p, javafx.scene.layout.Priority.ALWAYS);
		// The pane holds the content box itself, so nodes appended to content later still show
		// inside it.
		p.setContent(content);
		p.setStyle("-fx-background-color:white;-fx-background-insets:0,0;");
		this.getChildren().add(p);
		// The graphic is appended to content here, before the dropdowns, making it the first item
		// of the scroll body.
		buildRiskReportGraphic();
	}

	private void buildRiskReportTextHeader() {
		ContainerFluid dashDescription = new ContainerFluid();
		dashDescription.setStyle("-fx-background-color: #e9eaeb;");
		VBox vleft = new VBox();
		HBox.setHgrow(vleft, Priority.ALWAYS);
		vleft.setAlignment(Pos.CENTER_LEFT);
		vleft.setPadding(new Insets(5));
		VBox vright = new VBox();
		vright.setPadding(new Insets(5));
		vright.setAlignment(Pos.CENTER_RIGHT);
		// The link text opens the sentence; the label below starts with a space so the TextFlow
		// reads as one continuous line.
		SRAHyperLink sraLink = new SRAHyperLink("Understand your security risk assessment", "Understand your SRA results...",
				"The results of this security risk assessment are intended to help your practice identify and mitigate security deficiencies within your risk management process,"
						+ " based on the HIPAA Security Rule and standards specified at 45 CFR Parts §160, §162, and §164.\r\n"
						+ "\r\n"
						+ "The assessment results within this report show your exploitable vulnerabilities, threat risk ratings, and risk exposures. These are areas where improvements within your"
						+ " practice could be made to increase compliance and mitigate risk. ");
		Label label = new Label (" by reviewing the matrix below.");
		label.setWrapText(true);
		Label label2 = new Label ("Click within each section to view your areas of review and corrective action plans.");
		label2.setPadding(new Insets(0,0,0,5));
		label2.setWrapText(true);
		TextFlow flow = new TextFlow();
		flow.getChildren().addAll(sraLink, label, label2);
		vleft.getChildren().add(flow);
		Button exportPDF = new Button();
		Text t = new Text("Export");
		t.setUnderline(true);
		ImageView icon = new ImageView();
		icon.setFitHeight(24);
		icon.setFitWidth(24);
		// The icon path resolves relative to this class's package; if the resource is absent,
		// getResource returns null and toExternalForm throws while the screen is built.
		icon.setImage(new Image(getClass().getResource("resources/Icons/menuIcons/printer_1.png").toExternalForm()));
		HBox graphic = new HBox();
		graphic.setAlignment(Pos.CENTER);
		HBox.setMargin(icon, new Insets(0, 5, 0, 0));
		graphic.getChildren().addAll(icon, t);
		exportPDF.setGraphic(graphic);
		exportPDF.setPadding(new Insets(1, 3, 1, 3));
		exportPDF.getStyleClass().add("clickable");
		VBox.setMargin(exportPDF, new Insets(0, 10, 0, 0));
		// The button calls exportPDFAction, which is also public for callers outside this screen.
		exportPDF.setOnAction(event -> exportPDFAction());
		vright.getChildren().add(exportPDF);
		dashDescription.getChildren().addAll(vleft, vright);
		this.getChildren().add(dashDescription);
	}

	/**
	 * Asks for a target file and saves the risk report there as a PDF.
	 */
	public void exportPDFAction() {

		FileChooser fileChooser = new FileChooser();
		fileChooser.setTitle("Save Detailed Report PDF");
		FileChooser.ExtensionFilter extFilter = new FileChooser.ExtensionFilter("PDF files (*.pdf)", "*.pdf");
		fileChooser.getExtensionFilters().add(extFilter);
		// Needs this screen to already be in a shown scene, because getScene().getWindow()
		// supplies the dialog owner; the dialog returns null when the user cancels.
		File file = fileChooser.showSaveDialog(this.getScene().getWindow());

		// On cancel, nothing is written and no popup appears.
		if (file != null) {
			// Generate the PDF report
			report.printRiskReport(file.getAbsolutePath());

			// Success pop up
			PopupWindow popup = new SuccessWindow();
			// Application-modal, and showAndWait blocks this handler until the user closes the
			// success window.
			popup.initModality(Modality.APPLICATION_MODAL);
			popup.showAndWait();

		}
	}

	/**
	 * Builds a two-part row: a pie chart on the left, and on the right a static key of likelihood
	 * rows, impact columns and a 3x3 rating grid.
	 */
	private void buildRiskReportGraphic() {
		ContainerFluid c = new ContainerFluid(0);
		VBox.setMargin(c, new Insets(0, 0, 10, 0));
		VBox left = new VBox();
		left.setStyle("-fx-border-color:silver;" + "-fx-border-width: 1px;");
		left.setPrefWidth(300);
		left.setMaxWidth(300);
		left.setPrefHeight(300);
		left.setMaxHeight(300);
		left.setAlignment(Pos.CENTER);
		// Slices run in the order low, medium, high, critical, and each slice is named by its
		// count, e.g. getNumLow() of 3 yields a slice named "3" of value 3. A zero count gives an
		// empty slice.
		ObservableList<PieChart.Data> pieChartData = FXCollections.observableArrayList(
				new PieChart.Data(Integer.toString(summary.getNumLow()), summary.getNumLow()),
				new PieChart.Data(Integer.toString(summary.getNumMedium()), summary.getNumMedium()),
				new PieChart.Data(Integer.toString(summary.getNumHigh()), summary.getNumHigh()),
				new PieChart.Data(Integer.toString(summary.getNumCritical()), summary.getNumCritical()));
		PieChart chart = new PieChart(pieChartData);
		// Starting at 90 degrees puts the first (low) slice's edge at the top of the circle.
		chart.setStartAngle(90);
		// Slice labels are hidden, so the count names only appear in the chart legend.
		chart.setLabelsVisible(false);
		Label chartLabel = new Label("Risk Breakdown");
		VBox.setMargin(chartLabel, new Insets(10, 0, -10, 0));
		chartLabel.getStyleClass().add("font-big");
		left.getChildren().addAll(chartLabel, chart);
		left.setAlignment(Pos.CENTER);
		HBox right = new HBox();
		right.setStyle("-fx-background-color:red;");
		right.setPrefHeight(300);
		right.setStyle("-fx-border-color:silver;" + "-fx-border-width: 1px;");
		VBox innerLeft = new VBox();
		innerLeft.setPrefWidth(150);
		VBox innerRight = new VBox();
		HBox.setHgrow(innerRight, Priority.ALWAYS);
		VBox innerLeftTextContainer = new VBox();
		innerLeftTextContainer.setPadding(new Insets(0, 14, 2, 5));
		innerLeftTextContainer.setStyle("-fx-border-color:silver;" + "-fx-border-width: 1 0 0 1;");
		Label innerLeftText = new Label("Risk \nAssessment \nRating Key");
		innerLeftText.getStyleClass().add("bold");
		innerLeftText.setPadding(new Insets(0, 0, 0, 5));
		innerLeftText.setWrapText(true);
		innerLeftTextContainer.setAlignment(Pos.CENTER_LEFT);
		innerLeftTextContainer.getChildren().add(innerLeftText);
		HBox innerLeftTableContainer = new HBox();
		Group leftTableLabelContainer = new Group();
		Label leftTableLabel = new Label("Likelihood");
		leftTableLabel.getStyleClass().add("bold");
		innerLeftTableContainer.setStyle("-fx-background-color:#e9eaeb");
		leftTableLabelContainer.getChildren().add(leftTableLabel);
		// Rotating the group by 270 degrees makes "Likelihood" read bottom to top along the left
		// edge of the key.
		leftTableLabelContainer.setRotate(270);
		VBox ltc = new VBox();
		ltc.setAlignment(Pos.CENTER);
		ltc.getChildren().add(leftTableLabelContainer);
		// Column of likelihood descriptions (Improbable, Possible, Probable) shown beside the
		// rotated label, on a white background with a minimum width of 120.
		VBox ltc2 = new VBox();
		ltc2.setStyle("-fx-background-color:white");
		ltc2.setMinWidth(120);
		ContainerFluid c1 = new ContainerFluid(0);
		c1.setPadding(new Insets(0));
		VBox c1Content = new VBox();
		HBox.setHgrow(c1Content, Priority.ALWAYS);
		Label l1 = new Label("Improbable");
		l1.getStyleClass().add("bold");
		Label l2 = new Label("risk unlikely to occur");
		l2.setStyle("-fx-font-size:11px");
		c1Content.getChildren().addAll(l1, l2);
		c1.getChildren().add(c1Content);
		ltc2.getChildren().add(c1);
		c1.setStyle("-fx-border-color:silver;-fx-border-width: 1px, 0px, 0px, 0px;");
		ContainerFluid c2 = new ContainerFluid(0);
		c2.setPadding(new Insets(0));
		VBox c2Content = new VBox();
		HBox.setHgrow(c2Content, Priority.ALWAYS);
		Label l3 = new Label("Possible");
		l3.getStyleClass().add("bold");
		Label l4 = new Label("risk likely to occur");
		l4.setStyle("-fx-font-size:11px");
		c2Content.getChildren().addAll(l3, l4);
		c2.getChildren().add(c2Content);
		ltc2.getChildren().add(c2);
		c2.setStyle("-fx-border-color:silver;-fx-border-width:0 1 0 1;");
		ContainerFluid c3 = new ContainerFluid(0);
		c3.setPadding(new Insets(0));
		VBox c3Content = new VBox();
		HBox.setHgrow(c3Content, Priority.ALWAYS);
		Label l5 = new Label("Probable");
		l5.getStyleClass().add("bold");
		Label l6 = new Label("risk will occur");
		l6.setStyle("-fx-font-size:11px");
		c3Content.getChildren().addAll(l5, l6);
		c3.getChildren().add(c3Content);
		ltc2.getChildren().add(c3);
		c3.setStyle("-fx-border-color:silver");
		c1Content.setAlignment(Pos.CENTER);
		c2Content.setAlignment(Pos.CENTER);
		c3Content.setAlignment(Pos.CENTER);
		innerLeftTableContainer.getChildren().addAll(ltc, ltc2);
		innerLeft.getChildren().addAll(innerLeftTextContainer, innerLeftTableContainer);
		VBox labelContainer = new VBox();
		// Grey band titled "Impact" above the three impact columns in labelContainer.
		ContainerFluid top = new ContainerFluid(0);
		top.setStyle("-fx-background-color:#e9eaeb");
		Label topLabel = new Label("Impact");
		topLabel.getStyleClass().add("bold");
		top.setAlignment(Pos.CENTER);
		top.getChildren().add(topLabel);
		// Row holding the three impact descriptions (Acceptable, Tolerable, Intolerable) under the
		// Impact title.
		ContainerFluid bottom = new ContainerFluid(0);
		bottom.setPadding(new Insets(0));
		ContainerFluid bottom1 = new ContainerFluid();
		bottom1.setPadding(new Insets(0));
		VBox bottom1Content = new VBox();
		bottom1Content.setAlignment(Pos.CENTER);
		HBox.setHgrow(bottom1Content, Priority.ALWAYS);
		Label bottom1Label1 = new Label("Acceptable");
		bottom1Label1.getStyleClass().add("bold");
		Label bottom1Label2 = new Label("little to no effect");
		bottom1Label2.setStyle("-fx-font-size:11px");
		bottom1Content.getChildren().addAll(bottom1Label1, bottom1Label2);
		bottom1.getChildren().add(bottom1Content);
		ltc2.getChildren().add(bottom1);
		bottom1.setStyle("-fx-border-color:silver");
		ContainerFluid bottom2 = new ContainerFluid();
		bottom2.setPadding(new Insets(0));
		VBox bottom2Content = new VBox();
		bottom2Content.setAlignment(Pos.CENTER);
		HBox.setHgrow(bottom2Content, Priority.ALWAYS);
		Label bottom2Label1 = new Label("Tolerable");
		bottom2Label1.getStyleClass().add("bold");
		Label bottom2Label2 = new Label("moderate effect");
		bottom2Label2.setStyle("-fx-font-size:11px");
		bottom2Content.getChildren().addAll(bottom2Label1, bottom2Label2);
		bottom2.getChildren().add(bottom2Content);
		ltc2.getChildren().add(bottom2);
		bottom2.setStyle("-fx-border-color:silver;-fx-border-width: 1 0 1 0;");
		ContainerFluid bottom3 = new ContainerFluid();
		bottom3.setPadding(new Insets(0));
		VBox bottom3Content = new VBox();
		bottom3Content.setAlignment(Pos.CENTER);
		HBox.setHgrow(bottom3Content, Priority.ALWAYS);
		Label bottom3Label1 = new Label("Intolerable");
		bottom3Label1.getStyleClass().add("bold");
		Label bottom3Label2 = new Label("critical effect");
		bottom3Label2.setStyle("-fx-font-size:11px");
		bottom3Content.getChildren().addAll(bottom3Label1, bottom3Label2);
		bottom3.getChildren().add(bottom3Content);
		ltc2.getChildren().add(bottom3);
		bottom3.setStyle("-fx-border-color:silver");
		// Adding the three impact cells here moves them out of ltc2, so ltc2 ends with only the
		// three likelihood rows.
		bottom.getChildren().addAll(bottom1, bottom2, bottom3);
		labelContainer.getChildren().addAll(top, bottom);
		innerRight.getChildren().add(labelContainer);
		VBox innerTable = new VBox();
		// 3x3 rating matrix, filled row by row
		ArrayList<String> tableLabels = new ArrayList<String>(
				Arrays.asList("Low", "Moderate", "High", "Low", "Moderate", "Critical", "Moderate", "High", "Critical"));
		// Indexes tableLabels in row-major order: count equals i * 3 + j. For example, row 1,
		// column 2 gives count 5, which is "Critical".
		int count = 0;
		// Three rows, each an HBox of three equally growing cells; rows also grow vertically to
		// share the grid height.
		for (int i = 0; i < 3; i++) {
			ContainerFluid cont = new ContainerFluid();
			cont.setPadding(new Insets(0));
			for (int j = 0; j < 3; j++) {
				ContainerFluid contInner = new ContainerFluid();
				contInner.setPadding(new Insets(7, 0, 7, 0));
				contInner.setAlignment(Pos.CENTER);
				// The cell text also selects its background through getColor, so the label list
				// and the colour table must use the same spellings.
				Label l = new Label(tableLabels.get(count));
				l.getStyleClass().add("white-font");
				contInner.getChildren().add(l);
				// A label unknown to getColor yields an empty colour string after
				// "-fx-background-color: ".
				contInner.setStyle("-fx-border-color:white;-fx-background-color: " + getColor(tableLabels.get(count)));
				count++;
				HBox.setHgrow(contInner, Priority.ALWAYS);
				cont.getChildren().add(contInner);
			}
			VBox.setVgrow(cont, Priority.ALWAYS);
			innerTable.getChildren().add(cont);
		}
		innerRight.getChildren().add(innerTable);
		right.setPadding(new Insets(30, 10, 30, 10));
		innerTable.setStyle("-fx-border-color:silver;" + "-fx-border-width: 0 1 1 0;" + "-fx-padding:1px;");
		right.getChildren().addAll(innerLeft, innerRight);
		left.setMinWidth(260);
		HBox.setHgrow(left, Priority.ALWAYS);
		HBox.setMargin(right, new Insets(0, 0, 0, 10));
		c.getChildren().addAll(left, right);
		c.setMaxHeight(250);
		content.getChildren().add(c);
	}

	/**
	 *
	 * @param s the s
	 * @return the color
	 */
	private String getColor(String s) {
		// Returns the empty string for any rating name not listed below, including letter-case
		// variants such as "low".
		String color = "";
		// A switch on a String throws NullPointerException for null, so callers must pass a
		// non-null rating; the grid labels always are.
		switch (s) {
		case "Low":
			color = "#19826e";
			break;
		case "Moderate":
			color = "#fbae17";
			break;
		// "Medium" and "Moderate" share a colour, so either spelling of the middle rating renders
		// the same. The same table is repeated in getRatingColor, and the two must be changed
		// together.
		case "Medium":
			color = "#fbae17";
			break;
		case "High":
			color = "#c94747";
			break;
		case "Critical":
			color = "#7d201a";
			break;
		}
		return color;
	}

	/**
	 *
	 * @param label the label
	 * @param type  the type
	 */
	private void buildDropdown(String label, boolean type) {
		// Builds one collapsible block: a clickable header row with a triangle, and a body filled
		// from every section. When no section contributes anything, the body holds a "No ... to
		// Display" message instead.
		VBox tv = new VBox();
		HBox sectionHeaderLeft = new HBox();
		Label sectionHeaderLeftLabel = new Label(label);
		sectionHeaderLeftLabel.setTextFill(Paint.valueOf("#FFFFFF"));
		VBox triangleContainer = new VBox();
		triangleContainer.setAlignment(Pos.CENTER);
		triangleContainer.setPadding(new Insets(0, 5, 0, 5));
		Polygon triangle = new Polygon();
		triangle.setFill(Paint.valueOf("#FFFFFF"));
		// -90 degrees turns the downward triangle defined below so it points right; that is the
		// collapsed look, while 0 is expanded.
		triangle.rotateProperty().set(-90);
		// The points (0,0), (5,5) and (10,0) form a 10-wide triangle pointing down.
		triangle.getPoints().addAll(new Double[] { 0.0, 0.0, 5.0, 5.0, 10.0, 0.0 });
		triangleContainer.getChildren().add(triangle);
		sectionHeaderLeft.getChildren().addAll(triangleContainer, sectionHeaderLeftLabel);
		// Empty label fills the right slot of the two-sided header row.
		Label sectionHeaderRight = new Label("");
		VBox sectionContent = new VBox();
		VBox topContent = new VBox();
		topContent.setStyle("-fx-border-style:solid;-fx-border-color:#e9eaeb;" + "-fx-border-width:0 1 1 1;");
		// Stays true only until some section returns a non-null node; the null returns from
		// buildVulnerabilities and getQuestionDump mean that section has nothing to show.
		boolean empty = true;
		// The constructor already read sections from summary, so this check never lets a missing
		// summary reach the loop.
		if (summary != null) {
			for (SectionRiskAnalysis s : sections) {
				if (type) {
					Node result = buildVulnerabilities(s);
					if (result != null) {
						empty = false;
						topContent.getChildren().add(result);
					}
				} else {
					// The section id is passed as the text for the first column of every review
					// row.
					Node result = getQuestionDump(s.getQaReviewDetails(), s.getSectionId());
					if (result != null) {
						empty = false;
						topContent.getChildren().add(result);
					}
				}
			}
		}
		// Extra padding is applied only to the message case, since the section nodes carry their
		// own spacing.
		if (empty) {
			Label emptyMessage = new Label("No " + (type ? "Vulnerabilities" : "Areas for Review") + " to Display");
			topContent.setPadding(new Insets(10));
			topContent.getChildren().add(emptyMessage);
		}
		sectionContent.getChildren().add(topContent);
		// Calls the Node overload of constructRow, placing the triangle and title on the left and
		// the empty label on the right.
		HBox sectionHeader = constructRow(sectionHeaderLeft, sectionHeaderRight, new Insets(10), "white");
		sectionHeader.setStyle("-fx-border-style:solid;" + "-fx-border-color:#e9eaeb;");
		sectionHeader.getStyleClass().add("accept-fill");
		// Focus traversal lets keyboard users tab to the header so the Enter handler below can
		// receive key events.
		sectionHeader.setFocusTraversable(true);
		sectionHeader.getStyleClass().add("clickable");
		// Managed and visible are switched together, so a collapsed body is hidden and also takes
		// no layout space; the triangle rotation tracks the state.
		sectionHeader.setOnMouseClicked(event -> {
			if (sectionContent.isManaged()) {
				sectionContent.setManaged(false);
				sectionContent.setVisible(false);
				triangle.rotateProperty().set(-90);
			} else {
				sectionContent.setManaged(true);
				sectionContent.setVisible(true);
				triangle.rotateProperty().set(0);
			}
		});
		// Enter repeats the click toggle for keyboard users; other keys are ignored.
		sectionHeader.setOnKeyPressed(event -> {
			if (event.getCode() == KeyCode.ENTER) {
				if (sectionContent.isManaged()) {
					sectionContent.setManaged(false);
					sectionContent.setVisible(false);
					triangle.rotateProperty().set(-90);
				} else {
					sectionContent.setManaged(true);
					sectionContent.setVisible(true);
					triangle.rotateProperty().set(0);

				}
			}
		});
		// Initial state: expanded when there is real content, collapsed when only the empty
		// message exists, so the message shows only after the user opens the block.
		if (empty) {
			sectionContent.setManaged(false);
			sectionContent.setVisible(false);
			triangle.rotateProperty().set(-90);
		} else {

			sectionContent.setManaged(true);
			sectionContent.setVisible(true);
			triangle.rotateProperty().set(0);
		}
		// The header sits above the body, and a 5-pixel bottom margin separates consecutive
		// dropdowns.
		tv.getChildren().addAll(sectionHeader, sectionContent);
		VBox.setMargin(tv, new Insets(0, 0, 5, 0));
		content.getChildren().add(tv);
	}

	/**
	 *
	 * @param section the section
	 * @return the node, or null if the section has no selected vulnerabilities
	 */
	private Node buildVulnerabilities(SectionRiskAnalysis section) {
		// Returns null for a null or empty selection, which buildDropdown treats as "nothing from
		// this section".
		List<Vulnerability> vulnerabilities = section.getSelectedVulnerabilities();
		VBox tvContent = null;
		// Otherwise the result is a titled header followed by one block per vulnerability, each
		// listing its threats with a coloured rating badge.
		if (vulnerabilities != null && !vulnerabilities.isEmpty()) {
			tvContent = new VBox();
			ContainerFluid sectionHeaderContainer = new ContainerFluid();
			sectionHeaderContainer.setAlignment(Pos.CENTER_LEFT);
			sectionHeaderContainer.setPadding(new Insets(10, 13, 10, 13));
			VBox labelContainer = new VBox();
			Label sectionHeader = new Label("Section " + section.getSectionId() + ": " + section.getSectionTitle());
			Label sectionHeader2 = new Label("Vulnerabilities & Threats");
			sectionHeader.getStyleClass().add("bold");
			sectionHeader2.getStyleClass().add("bold");
			labelContainer.getChildren().addAll(sectionHeader, sectionHeader2);
			sectionHeaderContainer.getChildren().add(labelContainer);
			sectionHeaderContainer.getStyleClass().add("bottom-bordered");
			tvContent.getChildren().add(sectionHeaderContainer);
			// One colour per threat, flattened across all vulnerabilities of this section in
			// iteration order.
			ArrayList<String> ratingsColor = getRatingColor(vulnerabilities);
			// Not reset per vulnerability, because ratingsColor is one flat list. With two threats
			// on the first vulnerability and one on the second, the second's threat uses index 2.
			int count = 0;
			for (int v = 0; v < vulnerabilities.size(); v++) {
				VBox vulContainer = new VBox();
				vulContainer.setPadding(new Insets(10, 0, 10, 0));
				ContainerFluid c = new ContainerFluid(0);
				c.setPadding(new Insets(10, 13, 10, 13));
				c.setAlignment(Pos.CENTER_LEFT);
				Label vulnerabilityLabel = new Label(vulnerabilities.get(v).getText());
				vulnerabilityLabel.setUnderline(true);
				c.getChildren().add(vulnerabilityLabel);
				vulContainer.getChildren().add(c);
				// Each threat becomes a row with the text on the left, indented, and the rating
				// badge on the right.
				for (int i = 0; i < vulnerabilities.get(v).getThreats().size(); i++) {
					String threatText = vulnerabilities.get(v).getThreats().get(i).getThreatText();
					String threatRisk = vulnerabilities.get(v).getThreats().get(i).getThreatLevel();
					ContainerFluid c1 = new ContainerFluid(0);
					// Every threat row except the last gets a subtle bottom border, so no
					// separator trails the final threat.
					if (i < vulnerabilities.get(v).getThreats().size() - 1)
						c1.getStyleClass().add("bottom-bordered-subtle");
					c1.setPadding(new Insets(3, 10, 3, 10));
					ContainerFluid c1a = new ContainerFluid(0);
					c1a.setAlignment(Pos.CENTER_LEFT);
					ContainerFluid c1b = new ContainerFluid(0);
					c1b.setAlignment(Pos.CENTER_RIGHT);
					Label threatLabel = new Label(threatText);
					threatLabel.setWrapText(true);
					// The 100-pixel left margin indents threat text under its underlined
					// vulnerability title.
					HBox.setMargin(threatLabel, new Insets(0, 0, 0, 100));
					c1a.getChildren().add(threatLabel);
					HBox threatRating = new HBox();
					threatRating.setAlignment(Pos.CENTER);
					threatRating.setMinWidth(80);
					threatRating.setMinHeight(30);
					threatRating.setMaxHeight(30);
					threatRating.setPadding(new Insets(3, 10, 3, 10));
					// A null or unrecognised level gives an empty colour string here.
					threatRating.setStyle("-fx-background-color:" + ratingsColor.get(count) + ";");
					// A missing threat level is shown as "N/A".
					Label threatRatingLabel = new Label((threatRisk != null) ? threatRisk : "N/A");
					threatRatingLabel.getStyleClass().addAll("font", "white-font");
					threatRating.getChildren().add(threatRatingLabel);
					c1b.getChildren().add(threatRating);
					c1.getChildren().addAll(c1a, c1b);
					vulContainer.getChildren().add(c1);
					count++;
				}
				tvContent.getChildren().add(vulContainer);
			}
		}
		return tvContent;
	}

	/**
	 *
	 * @param vulnerabilities the vulnerabilities
	 * @return the rating color
	 */
	private ArrayList<String> getRatingColor(List<Vulnerability> vulnerabilities) {
		// Builds one colour string per threat, in the same nested order that buildVulnerabilities
		// walks, so both sides can share one running index.
		ArrayList<String> ratingsColor = new ArrayList<>();
		for (Vulnerability v : vulnerabilities) {
			for (Threat t : v.getThreats()) {
				String color = "";
				// Writes every threat level to standard output while the colours are computed.
				System.out.println("Threat Level: " + t.getThreatLevel());
				// Guards the switch, which would throw NullPointerException on a null String; null
				// levels keep the empty colour.
				if (t.getThreatLevel() != null) {
					switch (t.getThreatLevel()) {
					case "Low":
						color = "#19826e";
						break;
					case "Moderate":
						color = "#fbae17";
						break;
					case "Medium":
						color = "#fbae17";
						break;
					case "High":
						color = "#c94747";
						break;
					case "Critical":
						color = "#7d201a";
						break;
					}
				}
				// An entry is added for every threat, even with an empty colour, keeping list
				// positions aligned with the threat rows.
				ratingsColor.add(color);
			}
		}
		return ratingsColor;
	}

	/**
	 * Leaving this screen requires no extra work; it only shows report data and keeps no edits.
	 */
	@Override
	public void processOnExit() {
	}

	/**
	 *
	 * @param questions the questions
	 * @param sectionNum the section num
	 * @return the v box
	 */
	private VBox getQuestionDump(List<QADetail> questions, String sectionNum) {
		// A null or empty list returns null, so buildDropdown skips this section for the review
		// list.
		if (questions == null || questions.isEmpty())
			return null;
		VBox questionDump = new VBox();
		questionDump.setStyle("-fx-border-style:solid;" + "-fx-border-color:#e9eaeb;");
		ArrayList<String> header = new ArrayList<>(
				Arrays.asList("Section", "Question", "Your Answer", "Education", "References"));
		// One five-column row per question, in list order: the section id, "Q" plus the number
		// plus the text (e.g. number 3 becomes "Q3. ..."), the answer, the education text, and the
		// explanation under "References".
		ArrayList<ArrayList<String>> args = new ArrayList<>();
		for (int i = 0; i < questions.size(); i++) {
			QADetail q = questions.get(i);
			args.add(new ArrayList<String>(Arrays.asList(sectionNum,
					"Q" + q.getQuestionNumber() + ". " + q.getQuestionText(), q.getAnswerText(), q.getEducation(),
					q.getExplanation())));
		}
		// The header row is bold and centred on grey; the data rows are plain and top-aligned on
		// white.
		questionDump.getChildren().add(constructRow(header, new Insets(10), "#e9eaeb", true, true));
		for (int i = 0; i < args.size(); i++) {
			questionDump.getChildren().add(constructRow(args.get(i), new Insets(10), "white", false, false));
			// Separators go only between rows, so n questions produce n - 1 divider lines.
			if (i + 1 != args.size()) {
				ContainerFluid c = new ContainerFluid(0);
				c.setPadding(new Insets(0));
				HBox.setMargin(c, new Insets(10));
				c.setStyle("-fx-border-style:solid;" + "-fx-border-color:#e9eaeb;" + "-fx-border-width:0 0 1 0;");
				questionDump.getChildren().add(c);
			}
		}
		return questionDump;
	}

	/**
	 *
	 *
	 * @param left    the left
	 * @param right   the right
	 * @param padding the padding
	 * @param color   the color
	 * @return the h box
	 */
	private HBox constructRow(String left, String right, Insets padding, String color) {
		ContainerFluid c = new ContainerFluid();
		c.setPadding(padding);
		c.setStyle("-fx-background-color:" + color + ";");
		ContainerFluid c1 = new ContainerFluid(0);
		c1.setAlignment(Pos.CENTER_LEFT);
		ContainerFluid c2 = new ContainerFluid(0);
		c2.setAlignment(Pos.CENTER_RIGHT);
		Label sectionHeaderLeft = new Label(left);
		sectionHeaderLeft.getStyleClass().add("bold");
		Label sectionHeaderRight = new Label(right);
		sectionHeaderRight.getStyleClass().add("bold");
		c1.getChildren().add(sectionHeaderLeft);
		c2.getChildren().add(sectionHeaderRight);
		c.getChildren().addAll(c1, c2);
		return c;
	}

	/**
	 *
	 *
	 * @param sectionHeaderLeft  the section header left
	 * @param sectionHeaderRight the section header right
	 * @param padding            the padding
	 * @param color              the color
	 * @return the h box
	 */
	private HBox constructRow(Node sectionHeaderLeft, Node sectionHeaderRight, Insets padding, String color) {
		// Wraps the two given nodes in left- and right-aligned halves of a padded row with the
		// given background colour.
		ContainerFluid c = new ContainerFluid();
		c.setPadding(padding);
		c.setStyle("-fx-background-color:" + color + ";");
		ContainerFluid c1 = new ContainerFluid(0);
		c1.setAlignment(Pos.CENTER_LEFT);
		ContainerFluid c2 = new ContainerFluid(0);
		c2.setAlignment(Pos.CENTER_RIGHT);
		c1.getChildren().add(sectionHeaderLeft);
		c2.getChildren().add(sectionHeaderRight);
		c.getChildren().addAll(c1, c2);
		return c;
	}

	/**
	 *
	 *
	 * @param items   the items
	 * @param padding the padding
	 * @param color   the color
	 * @param bold    the bold
	 * @param header  the header
	 * @return the node
	 */
	private Node constructRow(ArrayList<String> items, Insets padding, String color, boolean bold, boolean header) {
		// Each item gets its own container in one row, so the number of columns equals the list
		// size; header and data rows must have the same length to line up.
		ContainerFluid c = new ContainerFluid();
		c.setPadding(padding);
		c.setStyle("-fx-background-color:" + color + ";");
		for (int i = 0; i < items.size(); i++) {
			ContainerFluid headerContainer = new ContainerFluid(0);
			// Header cells centre their text, while data cells pin it to the top so short cells
			// line up with wrapped long ones.
			if (header)
				headerContainer.setAlignment(Pos.CENTER);
			else
				headerContainer.setAlignment(Pos.TOP_CENTER);
			Label item = new Label(items.get(i));
			item.setWrapText(true);
			if (bold)
				item.getStyleClass().add("bold");
			headerContainer.getChildren().add(item);
			// The null check is needed because an answer or education value can be null, and
			// calling equals on null would throw.
			if (items.get(i) != null && items.get(i).equals("Compliance")) {
				// The label was already added above, so the container is cleared before the label
				// is re-placed in a column with a help link beneath it.
				headerContainer.getChildren().clear();
				VBox linkContainer = new VBox();
				linkContainer.setAlignment(Pos.CENTER);
				linkContainer.getChildren().add(item);
				SRAHyperLink h = new SRAHyperLink("Guidance/Rule",
						"What is the " + "Compliance/Rule?",
						"This is the cited HIPAA Security Rule specification and whether it is required or addressable.\n"
								+ "\n" + "It an implementation specification is \"addressable\" there is additional "
								+ "flexibility with respect to compliance with the security standards.");
				linkContainer.getChildren().add(h);
				headerContainer.getChildren().add(linkContainer);
			}
			c.getChildren().addAll(headerContainer);
		}
		return c;
	}

}
