/*
 * Builds the assessment summary screen from a SummaryReport. The constructor stores the report,
 * its summary data, the navigation container and the assessment. Then build stacks a title header,
 * a text banner, and a scroll pane holding a row of three ring-chart tiles over a list of
 * per-section score bars. The navigation container is appended below only when every section of
 * the assessment has an analysis in the report. The inner tile classes read the outer report
 * directly, so they can only be created after the constructor has assigned it.
 */
package sra.tool.views;

import java.util.ArrayList;
import java.util.Arrays;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Arc;
import javafx.scene.shape.ArcType;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;

import sra.tool.models.SectionRiskAnalysis;
import sra.tool.models.SummaryReport;
import sra.tool.models.SummaryRiskAnalysis;
import sra.tool.survey.Assessment;
import sra.tool.survey.Presentation;

/**
 * Summarizes results from each section of the assessment.
 */
public class SummaryDashboard extends ContentContainer implements Presentation{
    SummaryReport report;
    SummaryRiskAnalysis reportInfo;
    AssessmentControlContainer acc;
    Assessment assessment;
    
    public SummaryDashboard(SummaryReport report, AssessmentControlContainer acc, Assessment assessment){
        this.report = report;
        this.reportInfo = report.getSummaryReportData();
        this.acc = acc;
        this.assessment = assessment;
        build();
    }
    
    private void printState(){
        System.out.println("Percent Risk Score: " + this.report.getSummaryReportData().getPercentRiskScore());
        System.out.println("Areas for Review: " + this.report.getSummaryReportData().getAreasForReview());
        System.out.println("Percent Vulnerable: " + this.report.getSummaryReportData().getPercentVulnerable());
        System.out.println("Vulnerablities: "+ this.report.getSummaryReportData().getNumVulnerabilities());
    }
    
    @Override
    public void processOnExit() {
        //Do nothing.
    }
    
    /**
     * True only when the assessment's section count equals the number of section analyses in the
     * summary. For example, 5 sections with 3 analyses gives false, and the navigation container
     * is then left off the screen.
     */
    private boolean checkSummaryStatus(){
        if(assessment.retrieveNumSections() == reportInfo.getSectionRiskAnalyses().size())
            return true;
        return false;
    }
    
    /**
     * Children are added to this container in this order: screen header, the description banner
     * added inside buildSummaryDashTextHeader, the scroll pane, then possibly the navigation
     * container. Moving these calls changes the on-screen order.
     */
    private void build(){
        getChildren().add(new SRAScreenHeader("Security Risk Assessment Summary", 3));
        buildSummaryDashTextHeader();
        VBox content = new VBox();
        
        ScrollPane p = new ScrollPane();
        p.setStyle("-fx-background-insets:0,0;-fx-background-color: white;");
        p.setFitToWidth(true);
        // The grow constraint only has effect if this container lays its children out as a VBox,
        // where it lets the scroll pane take the leftover height.
        VBox.setVgrow(p, Priority.ALWAYS);
        
        DashboardHeader dashHeader = new DashboardHeader();
        content.getChildren().add(dashHeader);
        
        content.getChildren().add(buildSummaryRecapBySection());
        
        p.setContent(content);
        
        this.getChildren().add(p);
        
        if(checkSummaryStatus())
            getChildren().add(acc);
        
    }
    /**
     * Adds a grey banner with a large heading and two indented hints straight to this container
     * instead of returning it, which is why build calls it before creating the scroll pane.
     */
    private void buildSummaryDashTextHeader(){
        ContainerFluid dashDescription = new ContainerFluid();
        dashDescription.setStyle("-fx-background-color: e9eaeb;");
        VBox vleft = new VBox();
        vleft.setPadding(new Insets(5d));
        
        Label l1 = new Label("Where is your risk?");
        l1.setStyle("-fx-font-size:32px;");
        vleft.getChildren().add(l1);
        
        Label l2 = new Label("Click next for a more detailed report.");
        l2.setPadding(new Insets(0, 0, 0, 13));
        vleft.getChildren().add(l2);
        
        Label l3 = new Label("Additional reports will become available once assessment sections are completed.");
        l3.setPadding(new Insets(0, 0, 0, 13));
        l3.setTextFill(Color.GRAY);
        vleft.getChildren().add(l3);
        
        dashDescription.getChildren().add(vleft);
        
        getChildren().add(dashDescription);
    }
    /**
     * Builds one white row per section analysis, each with a red left border. The section number
     * and title sit on the left, and the section's percent score sits beside a progress bar on the
     * right. With no analyses it shows a centered grey placeholder instead.
     */
    private Node buildSummaryRecapBySection(){
        VBox content = new VBox();
        content.setPadding(new Insets(10d));
        content.setStyle("-fx-background-color: #e9eaeb;");
        content.setMinHeight(175);
        
        
        SummaryRiskAnalysis sra1 = report.getSummaryReportData();
        for(Object o : sra1.getSectionRiskAnalyses()){
            // The list is iterated as plain objects and cast, so an element that is not a
            // SectionRiskAnalysis throws ClassCastException here.
            SectionRiskAnalysis s = (SectionRiskAnalysis)o;
            
            ContainerFluid c = new ContainerFluid(0);
            c.setPrefHeight(50);
            c.setStyle("-fx-background-color:white;-fx-border-width:0px 0px 0px 2px;-fx-border-style:solid;-fx-border-color:#c94747;");
            
            ContainerFluid labelContainer = new ContainerFluid();
            labelContainer.setAlignment(Pos.CENTER_LEFT);
            Label sectionLabel = new Label("Section "+s.getSectionId() + ": " + s.getSectionTitle());
            sectionLabel.getStyleClass().addAll("font", "font-neutral");
            labelContainer.getChildren().add(sectionLabel);
            
            ContainerFluid resultsContainer = new ContainerFluid();
            resultsContainer.getStyleClass().add("summary-dashboard-section-tiles");
            resultsContainer.setAlignment(Pos.CENTER);
            Label sectionScore = new Label(Integer.toString(s.getPercentRiskScore())+"%");
            sectionScore.getStyleClass().addAll("font", "font-neutral");
            sectionScore.setMinWidth(50);
            
            ProgressBar bar = new ProgressBar();
            bar.setPrefWidth(1920);
            // ProgressBar expects a value from 0 to 1, so the percent is divided by 100: a score
            // of 42 gives 0.42.
            bar.setProgress(((float) s.getPercentRiskScore())/100f);
            
            resultsContainer.getChildren().addAll(sectionScore, bar);
            
            c.getChildren().addAll(labelContainer, resultsContainer);
            
            content.getChildren().add(c);
            
            VBox.setMargin(c, new Insets(5, 0, 5, 0));
        }
       
        // Only reached when no rows were added; centering the box places the two grey labels in
        // the middle of its 175-pixel minimum height.
        if(sra1.getSectionRiskAnalyses().size() <= 0){
            Label num = new Label("No Sections Completed");
            num.setTextFill(Color.GRAY);
            num.setUnderline(true);
            Label empty = new Label("assessment sections you complete will appear here");
            empty.setTextFill(Color.GRAY);
            content.setAlignment(Pos.CENTER);
            content.getChildren().addAll(num, empty);
        }
        return content;
    }
    
    /**
     * The container for all of the cells representing the recaps.
     */
    public class DashboardHeader extends ContainerFluid{
        
        /**
         * These arrays are parallel: build reads each one at the same index i for every label.
         * That gives three tiles (Risk Score, Areas for Review, Vulnerabilities), and each array
         * needs at least three entries in matching order.
         */
        ArrayList<String> cellLabels = new ArrayList(Arrays.asList("Risk Score", "Areas for Review", "Vulnerabilities"));
        /**
         * Ring fill per tile, measured out of cellValuesMax. The second tile's ring is drawn from
         * the percent risk score, while its text shows the areas-for-review count because its
         * cellFlags entry is false.
         */
        int[] cellPercentValues = new int[] {report.getSummaryReportData().getPercentRiskScore(), report.getSummaryReportData().getPercentRiskScore(), report.getSummaryReportData().getPercentVulnerable()};
        int[] cellValues = new int[] {report.getSummaryReportData().getPercentRiskScore(), report.getSummaryReportData().getAreasForReview(), report.getSummaryReportData().getNumVulnerabilities()};
        int [] cellValuesMax = new int[] {100, 100, 100};
        String[] cellValuesColor = new String[] {"#b24444", "#b24444", "#b24444"};
        /**
         * Chooses per tile whether the text shows percentValue with a percent sign (true) or the
         * raw value (false); only the first tile shows a percentage.
         */
        boolean[] cellFlags = new boolean[] {true, false, false, false};
        ArrayList<DashboardHeaderCell> cells = new ArrayList();
        
        /**
         * The field initializers above have already run when this body starts, and they read the
         * outer report, so the outer constructor must assign report before build creates this
         * header.
         */
        public DashboardHeader(){
            
            SummaryRiskAnalysis sra1 = report.getSummaryReportData();
            for(Object o : sra1.getSectionRiskAnalyses()){
                SectionRiskAnalysis analysis = (SectionRiskAnalysis)o;
            }
            
            build();
        }
        
        /**
         * Wraps each tile in its own padded container and keeps the tile in cells.
         */
        private void build(){
            
            for(int i =0; i<cellLabels.size(); i++){
                ContainerFluid c = new ContainerFluid(0);
                c.setPadding(new Insets(15d, 10d, 15d, 10d));
                DashboardHeaderCell tempCell = new DashboardHeaderCell(cellPercentValues[i], cellValues[i], cellValuesMax[i], cellValuesColor[i], cellFlags[i], cellLabels.get(i));
                cells.add(tempCell);
                c.getChildren().add(tempCell);
                getChildren().add(c);
            }
        }
        
        /**
         * Represents the little tiles that represent general summary report information.
         */
        public class DashboardHeaderCell extends VBox{
            
            Label cellLabel;
            Label cellBottomLabel;
            Arc percentDisplay;
            String label;
            String color;
            int value;
            int percentValue;
            int valueMax;
            boolean percent;
            
            public DashboardHeaderCell(int percentValue, int value, int valueMax, String color, boolean percent,String label){
                
                this.label = label;
                this.value = value;
                this.percentValue = percentValue;
                this.color = color;
                this.valueMax = valueMax;
                this.percent = percent;
                build();
            }
            
            /**
             * Draws a ring chart from a grey disc of radius 60, a colored pie slice of radius 59
             * on top, and a white disc of radius 52 over both. This leaves a colored band about 7
             * pixels wide, and the value label is added last so it sits above the discs.
             */
            private void build(){

                StackPane parentStackPane = new StackPane();
                
                StackPane circleStack = new StackPane();
                circleStack.setMinSize(0, 0);
                Group g = new Group();
                // The transparent 120 by 120 rectangle fixes the group's bounds, so the arc,
                // centered at 60,60, stays in place however much of the circle it covers.
                Rectangle r = new Rectangle(120,120);
                r.setFill(Color.TRANSPARENT);
                
                Circle c = new Circle();
                c.setFill(Color.web("#e9eaeb"));
                c.setRadius(60);
                circleStack.getChildren().add(c);
                
                // The sweep in degrees is percentValue / valueMax × 360; for 25 out of 100 that is
                // 90, a quarter of the ring. A valueMax of 0 would make the float division give an
                // infinite or NaN sweep.
                float frac = (float)this.percentValue/(float)this.valueMax * 360f;
                percentDisplay = new Arc();
                percentDisplay.setLayoutX(60);
                percentDisplay.setLayoutY(60);
                percentDisplay.setFill(Color.web(this.color));
                percentDisplay.setRadiusX(59);
                percentDisplay.setRadiusY(59);
                // Starting at 90 degrees with a negative length draws from twelve o'clock
                // clockwise.
                percentDisplay.setStartAngle(90);
                percentDisplay.setLength(-frac);
                percentDisplay.setSmooth(true);
                percentDisplay.setType(ArcType.ROUND);
                
                g.getChildren().addAll(r, percentDisplay);
                circleStack.getChildren().add(g);
                parentStackPane.getChildren().add(circleStack);
                Circle innerCircle = new Circle();
                innerCircle.setFill(Color.web("#FFF"));
                innerCircle.setRadius(52);
                parentStackPane.getChildren().add(innerCircle);
                
                cellLabel = new Label(percent ? Integer.toString(this.percentValue) + "%" : Integer.toString(value));
                cellLabel.setStyle("-fx-font-size:24px;-fx-text-fill:"+this.color);
                parentStackPane.getChildren().add(cellLabel);
                
                this.getChildren().add(parentStackPane);
                
                ContainerFluid bottomLabel = new ContainerFluid();
                bottomLabel.setAlignment(Pos.CENTER);
                cellBottomLabel = new Label(this.label);
                cellBottomLabel.getStyleClass().addAll("font");
                bottomLabel.getChildren().add(cellBottomLabel);
                getChildren().add(bottomLabel);
            }
        }
    }
}
