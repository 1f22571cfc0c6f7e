/*
 * Builds a read-only JavaFX screen that shows a detailed risk report, section by section, followed
 * by practice details, an asset table and a vendor table. The constructor takes the
 * SummaryRiskAnalysis out of the DetailedReport and caches its section list, and build then reads
 * those fields to stack the screen from top to bottom: header, instruction and export bar, a
 * scrollable content area, and a Back/Next button row. Each section is a header row whose threat,
 * question, comment and review content starts hidden and is toggled by a click or the Enter key.
 * Exports open a save dialog and pass the chosen path to the report's PDF printer or to
 * ReportExportHelper for Excel.
 */
package sra.tool.views;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.collections.FXCollections;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.Tooltip;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.shape.Polygon;
import javafx.scene.text.Text;
import javafx.stage.FileChooser;
import javafx.stage.Modality;
import javafx.util.Callback;

import sra.tool.models.Asset;
import sra.tool.models.DetailedReport;
import sra.tool.models.PracticeInformation;
import sra.tool.models.QADetail;
import sra.tool.models.SectionRiskAnalysis;
import sra.tool.models.SectionSummary;
import sra.tool.models.SummaryRiskAnalysis;
import sra.tool.models.Threat;
import sra.tool.models.Vendor;
import sra.tool.models.Vulnerability;
import sra.tool.survey.Assessment;
import sra.tool.survey.Presentation;
import sra.tool.util.ReportExportHelper;
import sra.tool.util.StringHelperUtils;
import sra.tool.views.SRAAssetTable.AssetUI;
import sra.tool.views.SRAVendorTable.VendorUI;
import sra.tool.views.windows.ExportOptionsPopup;
import sra.tool.views.windows.PopupWindow;

/**
 * Screen container whose children are appended in a fixed order by build. The vertical layout
 * therefore follows the order of the builder calls, not the order in which fields are declared.
 */
public class DetailedReportScreen extends ContentContainer implements Presentation {

    /**
     * Source of the summary analysis. It is also the object asked to print the PDF and handed to
     * the Excel export helper.
     */
    DetailedReport report;
    /**
     * Taken from report in the constructor. It supplies the practices, assets, vendors and
     * sections that build lays out.
     */
    SummaryRiskAnalysis riskAnalysis;
    /**
     * Cached from riskAnalysis so buildDetailedReport can walk the sections in list order, with
     * one collapsible block per entry.
     */
    List<SectionRiskAnalysis> sectionRiskAnalyses;
    Assessment assessment;
    SectionSummary sectionSummary;
    
    /**
     * Opens an InformationWindow on this screen's scene with a fixed message whenever the handler
     * fires.
     */
    EventHandler<ActionEvent> openInfoWindow = new EventHandler<ActionEvent>(){
            @Override
            public void handle(ActionEvent e){
                new InformationWindow(getScene(), "hello world!");
            }
    };
    
    /**
     * Cell factory for the asset table's "Risk" column. The cell reads the AssetUI "flag" value as
     * a Boolean and shows an error icon when it is true and a success icon when it is false, each
     * with a wrapped tooltip 300 pixels wide that explains the ePHI encryption state.
     */
    Callback<TableColumn<AssetUI, String>, TableCell<AssetUI, String>> flagCellFactory = new Callback<TableColumn<AssetUI, String>, TableCell<AssetUI, String>>() {
        @Override public TableCell call(TableColumn<AssetUI, String> param) {
            return new TableCell<AssetUI, Boolean>() {
                @Override
                public void updateItem(Boolean item, boolean empty) {
                    // The superclass call has to come first so the cell records its new item and
                    // empty state before the graphic is chosen.
                    super.updateItem(item, empty);
                    getStyleClass().add("edit-cell-style");
                    // Table cells are reused while scrolling, so an empty cell must clear both its
                    // graphic and its text, or it would keep the icon of the row it last showed.
                    if (empty) {
                        setGraphic(null);
                        setText(null);
                    } else {
                        setText(null);
                        // True means the asset handles ePHI without encryption, which gets the
                        // error icon. False means some encryption is present, which gets the
                        // success icon.
                        if (item){
                            Tooltip t = new Tooltip("This asset creates, maintains, or transmits ePHI and does NOT have encryption. To reduce this assets risk level, implement a mechanism to encrypt and decrypt ePHI. If it is unreasonable or not appropriate to implement encryption for this asset, document the alternative used and reason why.");
                            t.setWrapText(true);
                            t.setPrefWidth(300);
                            setTooltip(t);
                            ImageView imageview = new ImageView(new Image(getClass().getResource("resources/Icons/menuIcons/error14.png").toExternalForm()));
                            setGraphic(imageview);
                        }else{
                            Tooltip t = new Tooltip("This asset creates, maintains, or transmits ePHI and has some level of encryption. There are many encryption methods, continue to evaluate whether full disk encryption, volume and virtual disk encryption, and file/folder encryption are appropriate and reasonable for this asset.");
                            t.setWrapText(true);
                            t.setPrefWidth(300);
                            setTooltip(t);
                            ImageView imageview = new ImageView(new Image(getClass().getResource("resources/Icons/menuIcons/success14.png").toExternalForm()));
                            setGraphic(imageview);
                        }
                    }
                }
            };
        }
    };
    
    /**
     * Both report and riskAnalysis must be set before build runs, because every builder reads
     * them. A report whose getDetailedReportReportData returns null would fail on the next line,
     * before anything is drawn.
     */
    public DetailedReportScreen(DetailedReport report, AssessmentControlContainer acc, Assessment assessment, SectionSummary sectionSummary){
        this.report = report;
        this.assessment = assessment;
        this.riskAnalysis = report.getDetailedReportReportData(); 
        this.sectionRiskAnalyses = riskAnalysis.getSectionRiskAnalyses();
        this.sectionSummary = sectionSummary;
        build(acc);
    }
    
    /**
     * Assembles the whole screen in display order. The header goes first, then
     * buildDetailedReportTextHeader adds the instruction bar and getMainContentNode adds the
     * scroll pane. Everything else goes into that scroll pane, except the button row, which is
     * added last and so stays below the scroll area.
     */
    private void build(AssessmentControlContainer acc){
        getChildren().add(new SRAScreenHeader("Detailed Report", 3));
        buildDetailedReportTextHeader();
        VBox content = getMainContentNode();
        content.getChildren().add(buildDetailedReport());
        ContainerFluid c = new ContainerFluid();
        c.setAlignment(Pos.CENTER_LEFT);
        c.setPadding(new Insets(10,0,10,0));
        // The count comes from the practices list size. With three practices the label reads "( 3
        // location )".
        Label l = new Label("Practice Information ( "+ riskAnalysis.getPractices().size() +" location )");
        c.getChildren().add(l);
        content.getChildren().add(c);
        // Both branches add one getPInfo block per practice in list order. A list with one entry
        // simply takes the first branch.
        if (riskAnalysis.getPractices().size() == 1){
            content.getChildren().add(getPInfo(riskAnalysis.getPractices().get(0)));
        }else{
            for (int i=0; i< riskAnalysis.getPractices().size();i++){
                PracticeInformation p = riskAnalysis.getPractices().get(i);
                content.getChildren().add(getPInfo(p));
            }
        }
        ContainerFluid c1 = new ContainerFluid();
        c1.setAlignment(Pos.CENTER_LEFT);
        c1.setPadding(new Insets(10,0,10,0));
        Label l1 = new Label("Asset Information ( "+riskAnalysis.getAssets().size()+" total )");
        c1.getChildren().add(l1);
        content.getChildren().add(c1);
        // constructTable returns null for an empty list, so with no assets only the count label is
        // shown and the grey table container is skipped. The vendor section below follows the same
        // rule.
        Node assetTable = constructTable(riskAnalysis.getAssets());
        if (assetTable != null){
            VBox tableContainer = new VBox();
            tableContainer.setPadding(new Insets(10));
            tableContainer.setStyle("-fx-background-color:#e9eaeb;");
            tableContainer.getChildren().add(assetTable);
            content.getChildren().add(tableContainer);
        }
        
        ContainerFluid c2 = new ContainerFluid();
        c2.setAlignment(Pos.CENTER_LEFT);
        c2.setPadding(new Insets(10,0,10,0));
        Label l2 = new Label("Business Associates and Vendors ( "+riskAnalysis.getVendors().size()+" total )");
        c2.getChildren().add(l2);
        content.getChildren().add(c2);
        Node vendorTable = constructTable(riskAnalysis.getVendors());
        if (vendorTable != null){
            VBox tableContainer = new VBox();
            tableContainer.setPadding(new Insets(10));
            tableContainer.setStyle("-fx-background-color:#e9eaeb;");
            tableContainer.getChildren().add(vendorTable);
            content.getChildren().add(tableContainer);
        }
        
        // Navigation row, centred with 25 pixels of padding. The blank label acts as a gap between
        // Back and Next.
        ContainerFluid buttonContainer = new ContainerFluid();
        buttonContainer.setAlignment(Pos.CENTER);
        buttonContainer.setPadding(new Insets(25));
        
        Button back = new Button();
        back.getStyleClass().add("default-button-skin");
        back.setGraphic(new labeledIcon("Back", "resources/Icons/menuIcons/left-arrow.png", false, 14));
        // Back reuses the control container's own previous-step handler, so this screen keeps no
        // navigation state of its own.
        back.setOnAction(acc.getPreviousEventHandler());
        
        Label spacer = new Label(" ");
        
        Button flaggedReport = new Button();
        flaggedReport.getStyleClass().add("default-button-skin");
        flaggedReport.setGraphic(new labeledIcon("Next", "resources/Icons/menuIcons/right-arrow.png", true, 14));
        // Next goes through the survey client's root to open the flagged report screen.
        flaggedReport.setOnAction(e -> acc.surveyClientUI.getRoot().getFlaggedReportScreen());
        
        buttonContainer.getChildren().addAll(back,spacer,flaggedReport);
        
        getChildren().add(buttonContainer);
    }
    
    /**
     * Creates the scroll pane, adds it to this container as a side effect, and returns the inner
     * VBox that callers fill. It must be called exactly once per build, after the text header and
     * before the button row, so that the stacking order stays right.
     */
    private VBox getMainContentNode(){
        ScrollPane info = new ScrollPane();
        // Fitting to width makes the content take the viewport width, so labels with wrapping
        // enabled wrap instead of scrolling sideways.
        info.setFitToWidth(true);
        // ALWAYS vertical grow lets the scroll pane take all height left over by the header, the
        // instruction bar and the button row.
        VBox.setVgrow(info, Priority.ALWAYS);
        info.setStyle("-fx-background-insets:0,0;-fx-background-color:white;");
        VBox infoContent = new VBox();
        infoContent.setPadding(new Insets(10));
        VBox.setVgrow(infoContent, Priority.ALWAYS);
        info.setContent(infoContent);
        getChildren().add(info);
        return infoContent;
    }
    
    /**
     * Wraps each section's block in its own VBox, keeping the order of sectionRiskAnalyses. An
     * empty section list gives an empty container.
     */
    private VBox buildDetailedReport(){
        VBox reportContainer = new VBox();
        boolean first = true;
        for (SectionRiskAnalysis section : sectionRiskAnalyses){
            VBox sectionContainer = new VBox();
            // Every section except the first gets a 10-pixel top margin. For three sections the
            // margins are 0, 10 and 10.
            if (!first) VBox.setMargin(sectionContainer, new Insets(10,0,0,0));
            
            sectionContainer.getChildren().add(buildThreatsVulnerabilities(section));
            reportContainer.getChildren().add(sectionContainer);
            first = false;
        }
        return reportContainer;
    }
        
    /**
     * Builds one collapsible section. The always-visible header row shows the section id, title
     * and percent risk score. The hidden body holds the threats and vulnerabilities table, a
     * spacer, the question dump, optional comments and an optional review row, in that order.
     */
    private Node buildThreatsVulnerabilities(SectionRiskAnalysis section) {
        VBox tv = new VBox(); 
        
        HBox sectionHeaderLeft = new HBox();
        Label sectionHeaderLeftLabel = new Label("Section "+section.getSectionId()+", "+section.getSectionTitle());
        VBox triangleContainer = new VBox();
        triangleContainer.setAlignment(Pos.CENTER);
        triangleContainer.setPadding(new Insets(0,5,0,5));
        // The triangle points down as drawn, from (0,0) through (5,5) to (10,0). Turning it -90
        // degrees makes it point right, which marks the collapsed state. Zero degrees marks the
        // expanded state.
        Polygon triangle = new Polygon();
        triangle.rotateProperty().set(-90);
        triangle.getPoints().addAll(new Double[]{
            0.0, 0.0,
            5.0, 5.0,
            10.0, 0.0});
        triangleContainer.getChildren().add(triangle);
        sectionHeaderLeft.getChildren().addAll(triangleContainer,sectionHeaderLeftLabel);
        // Shows getPercentRiskScore with a "%" appended, so a score of 42 reads "Risk Score: 42%".
        Label sectionHeaderRight = new Label("Risk Score: "+section.getPercentRiskScore()+"%");
        HBox sectionHeader = constructRow(sectionHeaderLeft,sectionHeaderRight,new Insets(10),"white");
        
        sectionHeader.setStyle("-fx-border-style:solid;-fx-border-color:#e9eaeb;");
        // The header must accept focus, or the Enter handler below could never receive key events.
        sectionHeader.setFocusTraversable(true);
        
        VBox sectionContent = new VBox();
        
        VBox topContent = new VBox();
        topContent.setStyle("-fx-border-style:solid;-fx-border-color:#e9eaeb;-fx-border-width:0 1 1 1;");
        topContent.getChildren().add(constructRow("Threats & Vulnerabilities", "Risk Rating" ,new Insets(3,10,3,10),"#e9eaeb"));
        topContent.getChildren().add(getTVContent(section.getSectionId(),section.getSelectedVulnerabilities()));
        sectionContent.getChildren().add(topContent);
        
        sectionHeader.getStyleClass().add("clickable");
        // Managed and visible always change together. Hiding a node without unmanaging it would
        // still reserve its height in the VBox. The rotation keeps the arrow in step with the
        // state.
        sectionHeader.setOnMouseClicked(e -> {
            if (sectionContent.isManaged()){
                sectionContent.setManaged(false);
                sectionContent.setVisible(false);
                triangle.rotateProperty().set(-90);
            }else{
                sectionContent.setManaged(true);
                sectionContent.setVisible(true);
                triangle.rotateProperty().set(0);
            }
        });
        
        // Same toggle as the mouse handler, fired only by Enter, so keyboard users can open and
        // close the section after tabbing to its header.
        sectionHeader.setOnKeyPressed(e -> {
            if (e.getCode() == KeyCode.ENTER){
                if (sectionContent.isManaged()){
                    sectionContent.setManaged(false);
                    sectionContent.setVisible(false);
                    triangle.rotateProperty().set(-90);
                }else{
                    sectionContent.setManaged(true);
                    sectionContent.setVisible(true);
                    triangle.rotateProperty().set(0);
                }
            }
        });        
        
        VBox questionDump = getQuestionDump(section.getQaDetails());
        VBox.setMargin(questionDump, new Insets(10,0,0,0));
        sectionContent.getChildren().addAll(new ContainerFluid(5), questionDump);
        // Sections start collapsed, which matches the instruction "Click each section to expand"
        // and the initial -90 rotation of the triangle.
        sectionContent.setManaged(false);
        sectionContent.setVisible(false);
        
        tv.getChildren().addAll(sectionHeader,sectionContent);
        VBox.setMargin(tv, new Insets(0,0,5,0));
        
        // Comments are added only when the text is non-null and non-empty. The user id is shown in
        // a right-aligned column at least 100 pixels wide next to the wrapped comment text.
        if (section.getComments()!= null && !section.getComments().isEmpty()){
            VBox commentContainer = new VBox();
            commentContainer.setPadding(new Insets(5,0,5,0));
            commentContainer.getChildren().add(constructRow("Section Comments","User" ,new Insets(3,10,3,10),"#e9eaeb"));
            
            ContainerFluid commentContentContainer = new ContainerFluid(10);
            commentContentContainer.setStyle("-fx-border-color:#e9eaeb;");

            HBox commentTextContainer = new HBox();
            commentTextContainer.setPadding(new Insets(10));
            Label textComment = new Label(section.getComments());
            textComment.setWrapText(true);
            commentTextContainer.getChildren().add(textComment);
        
        
            HBox commentUserContainer = new HBox();
            commentUserContainer.setPadding(new Insets(10));
            commentUserContainer.setMinWidth(100);
            commentUserContainer.setAlignment(Pos.CENTER_RIGHT);
            
            Label textUser = new Label(section.getCommentsUserId());
            textUser.setWrapText(true);
            commentUserContainer.getChildren().add(textUser);
            
            HBox.setHgrow(commentTextContainer, Priority.ALWAYS);
            HBox.setHgrow(commentUserContainer, Priority.ALWAYS);
            commentContentContainer.getChildren().addAll(commentTextContainer,commentUserContainer);
            commentContainer.getChildren().add(commentContentContainer);
            
            sectionContent.getChildren().addAll(commentContainer);
        }
        
        // The review block appears only when a reviewing user is set. The review date may still be
        // null, in which case its cell is empty.
        if(null != section.getReviewByUser()){
            // Five columns: the three blank strings fill the middle cells, so the date lines up at
            // the left and the reviewer at the right, in both the header row and the value row.
            ArrayList<String> header = new ArrayList<>(Arrays.asList(
                "Reviewed Date", 
                "          ",
                "          ",
                "          ",
                "Reviewed By"
            ));

            // A null review date becomes an empty string, so the reviewer still appears even
            // without a date.
            ArrayList<String> result = new ArrayList<>(Arrays.asList(
                null == section.getReviewDate() ? "" : section.getReviewDate().toString(), 
                "          ",
                "          ",
                "          ",                    
                section.getReviewByUser()
            ));

            VBox reviewedContainer = new VBox();
            reviewedContainer.getChildren().add(constructRow(header,new Insets(10),"#e9eaeb", true, true));
            reviewedContainer.getChildren().add(constructRow(result, new Insets(10),"white", false, false));
            sectionContent.getChildren().add(reviewedContainer);
        }
        return tv; 
    }
    
    /**
     * Builds a grey block of label/value rows for one practice. A null practice returns null
     * instead of a block. The number passed to each ReadOnlyRow matches how many values that row
     * receives, so the city/state/zip row gets three values and the phone/fax row gets two.
     */
    private Node getPInfo(PracticeInformation practice) {
        if(practice == null) return null;
        VBox innerContainer = new VBox();
        VBox.setMargin(innerContainer, new Insets(10,0,10,0));
        innerContainer.setStyle("-fx-background-color:#e9eaeb;");
        innerContainer.setPadding(new Insets(10));
        
        ArrayList<ReadOnlyRow> rows = new ArrayList<ReadOnlyRow>() ;
        
        ReadOnlyRow row1 = new ReadOnlyRow("Practice Name", 1, "font-accept-alt");
        row1.setVal1(practice.getPracticeName());
        innerContainer.getChildren().add(row1);
        rows.add(row1);
        
        ReadOnlyRow row2 = new ReadOnlyRow("Address", 1, "font-accept-alt");
        row2.setVal1(practice.getPracticeStreet());
        innerContainer.getChildren().add(row2);
        rows.add(row2);
        
        ReadOnlyRow row3 = new ReadOnlyRow("City, State, Zip", 3, "font-accept-alt");
        row3.setVal1(practice.getPracticeCity());
        row3.setVal2(practice.getPracticeState());
        row3.setVal3(practice.getPracticeZip());
        innerContainer.getChildren().add(row3);
        rows.add(row3);
        
        ReadOnlyRow row4 = new ReadOnlyRow("Phone, Fax", 2, "font-accept-alt");
        row4.getStyleClass().add("font-accept");
        // Practice phone and fax go through StringHelperUtils.formatPhoneNumber before display, as
        // does the contact phone further down.
        row4.setVal1(StringHelperUtils.formatPhoneNumber(practice.getPracticePhone()));
        row4.setVal2(StringHelperUtils.formatPhoneNumber(practice.getPracticeFax()));
        innerContainer.getChildren().add(row4);
        rows.add(row4);
        
        ReadOnlyRow row5 = new ReadOnlyRow("Point of Contact", 1, "font-accept-alt");
        row5.setVal1(practice.getContactName());
        innerContainer.getChildren().add(row5);
        rows.add(row5);

        ReadOnlyRow row6 = new ReadOnlyRow("Title/Role", 1, "font-accept-alt");
        row6.setVal1(practice.getContactTitle());
        innerContainer.getChildren().add(row6);
        rows.add(row6);
        
        ReadOnlyRow row7 = new ReadOnlyRow("Phone", 1, "font-accept-alt");
        row7.setVal1(StringHelperUtils.formatPhoneNumber(practice.getContactPhone()));
        innerContainer.getChildren().add(row7);
        rows.add(row7);
        
        ReadOnlyRow row8 = new ReadOnlyRow("Email", 1, "font-accept-alt");
        row8.setVal1(practice.getContactEmail());
        innerContainer.getChildren().add(row8);
        rows.add(row8);
        
        return innerContainer;
    }
    
    /**
     * Renders the question table: a bold header row, one row per QADetail, a "Details:" row after
     * any question with notes, and a thin bottom-border separator between questions. The notes and
     * the audit date of each question must be non-null, because the loop calls isEmpty and
     * toString on them.
     */
    private VBox getQuestionDump(List<QADetail> questions){
        VBox questionDump = new VBox();
        questionDump.setStyle("-fx-border-style:solid;-fx-border-color:#e9eaeb;");
        ArrayList<String> header = new ArrayList<>(Arrays.asList(
            "Question", 
            "Answer", 
            "Education", 
            "References", 
            "Compliance", 
            "Username", 
            "Date/Time"
        ));
        
        ArrayList<ArrayList<String>> rows = new ArrayList<>();
        // Holds indexes into questions. rows is filled in the same order, so index i in the render
        // loop identifies both the row and the question whose notes are shown.
        ArrayList<Integer> rowsWithNotes = new ArrayList<>();
        // The cells must match the seven header columns in order. The "References" column takes
        // getExplanation, and the question text gets a "Q<number>. " prefix.
        for (int i = 0; i < questions.size(); i++)
        {
            QADetail q = questions.get(i);
            rows.add(new ArrayList(Arrays.asList(
                "Q" + q.getQuestionNumber() + ". " + q.getQuestionText(),
                q.getAnswerText(),
                q.getEducation(),
                q.getExplanation(),
                q.getCompliance(),
                q.getUserName(),
                q.getAuditDate().toString()
            )));
            
            // remember which questions have notes
            if (!q.getNotes().isEmpty()){
                rowsWithNotes.add(i);
            }
        }
        
        questionDump.getChildren().add(constructRow(header,new Insets(10),"#e9eaeb", true, true));
        // With three questions where only the second has notes, the children end up as: header,
        // row 0, separator, row 1, details, separator, row 2.
        for (int i=0 ; i<rows.size(); i++){
            questionDump.getChildren().add(constructRow(rows.get(i),new Insets(10),"white", false, false));
            //add notes if present
            if (rowsWithNotes.contains(i)){
                ContainerFluid c= new ContainerFluid();
                c.setPadding(new Insets(10));
                
                HBox commentTextContainer = new HBox();
                commentTextContainer.setPadding(new Insets(5));
                
                HBox commentTextContainer2 = new HBox();
                commentTextContainer2.setPadding(new Insets(5));
                HBox.setHgrow(commentTextContainer2, Priority.ALWAYS);
                
                Label notes = new Label("Details:");
                notes.setWrapText(true);
                
                Label t = new Label(questions.get(i).getNotes());
                t.setWrapText(true);
                commentTextContainer.getChildren().add(notes);
                commentTextContainer.setMinWidth(100);
                commentTextContainer2.getChildren().add(t);
                
                c.getChildren().addAll(commentTextContainer,commentTextContainer2);
                questionDump.getChildren().add(c);
            }
            // No separator goes after the last row, so the bordered container does not end with a
            // double line.
            if (i+1 != rows.size()){
                ContainerFluid c = new ContainerFluid(0);
                c.setPadding(new Insets(0));
                HBox.setMargin(c, new Insets(10));
                c.setStyle("-fx-border-style:solid;-fx-border-color:#e9eaeb;-fx-border-width:0 0 1 0;");
                questionDump.getChildren().add(c);
            }
            
        }
        
        return questionDump;
    }
    
    /**
     * Flattens the threats of all vulnerabilities into one list of background colours, in the same
     * nested order that getTVContent walks. Low, Moderate/Medium, High and Critical each map to a
     * colour. A null or unrecognised level maps to an empty string.
     */
    private ArrayList<String> getRatingColor(List<Vulnerability> vulnerabilities){
        ArrayList<String> ratingsColor = new ArrayList<>();
        for (Vulnerability v: vulnerabilities){
            for (Threat t: v.getThreats()){
                String color = "";
                // Writes each threat level to standard output while the colour list is built.
                System.out.println("Threat Level: " + t.getThreatLevel());
                if (t.getThreatLevel() != null){
                    switch (t.getThreatLevel()){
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
                // A colour is added for every threat, even an empty one, so position n in this
                // list always belongs to the n-th threat that getTVContent visits.
                ratingsColor.add(color);
            }
        }
        return ratingsColor;
    }
    
    /**
     * Builds the threats and vulnerabilities rows for one section. Each vulnerability gets an
     * underlined title row, followed by one row per threat with a coloured rating box. The running
     * count indexes the flattened colour list from getRatingColor.
     */
    private Node getTVContent(String id, List<Vulnerability> vulnerabilities){
        VBox tvContent = new VBox();
       
        String threatText;
        String threatRisk;
        ArrayList<String> ratingsColor = getRatingColor(vulnerabilities);
        int count = 0;
        
        // An empty list gives a single message row naming the section id, with an "N/A" rating on
        // a white box in place of a coloured one.
        if (vulnerabilities.isEmpty()){
            threatText = "No Threats and Vulnerabilities were selected or rated in Section "+id+".";
            threatRisk = "N/A";
            ContainerFluid c1 = new ContainerFluid(0);
            c1.setPadding(new Insets(3,10,3,10));
            ContainerFluid c1a = new ContainerFluid(0);
            c1a.setAlignment(Pos.CENTER_LEFT);
            ContainerFluid c1b = new ContainerFluid(0);
            c1b.setAlignment(Pos.CENTER_RIGHT);
            
            Label threatLabel = new Label(threatText);
            threatLabel.setWrapText(true);
            c1a.getChildren().add(threatLabel);
            
            javafx.scene.layout.HBox threatRating = new HBox();
            threatRating.setAlignment(Pos.CENTER);
            threatRating.setMinWidth(80);                                                                                                                     
            threatRating.setPadding(new Insets(3,10,3,10));                                                            
            threatRating.setStyle("-fx-background-color:white;");

            Label threatRatingLabel = new Label(threatRisk);
            threatRatingLabel.getStyleClass().addAll("font");
            threatRating.getChildren().add(threatRatingLabel);

            c1b.getChildren().add(threatRating);
            c1.getChildren().addAll(c1a,c1b);
            tvContent.getChildren().add(c1);
        }
        
        // Example: vulnerability A with two threats and B with one gives count values 0 and 1 for
        // A's threats and 2 for B's, which match the three colours getRatingColor returned.
        for (int a=0; a<vulnerabilities.size(); a++){
            ContainerFluid c = new ContainerFluid(0);
            c.setPadding(new Insets(10,13,10,13));
            c.setAlignment(Pos.CENTER_LEFT);
            
            Label vulnerabilityLabel = new Label(vulnerabilities.get(a).getText());
            vulnerabilityLabel.setUnderline(true);

            c.getChildren().add(vulnerabilityLabel);
            tvContent.getChildren().add(c);
            
            for (int i=0; i<vulnerabilities.get(a).getThreats().size(); i++){
                threatText =vulnerabilities.get(a).getThreats().get(i).getThreatText();
                threatRisk =vulnerabilities.get(a).getThreats().get(i).getThreatLevel();
                
                ContainerFluid c1 = new ContainerFluid(0);
                // Every threat row except the last one under a vulnerability gets a subtle bottom
                // border, so the threats of one vulnerability are divided from each other but not
                // from the next title row.
                if (i < vulnerabilities.get(a).getThreats().size()-1){
                    c1.getStyleClass().add("bottom-bordered-subtle");
                }
                c1.setPadding(new Insets(3,10,3,10));
                ContainerFluid c1a = new ContainerFluid(0);
                c1a.setAlignment(Pos.CENTER_LEFT);
                ContainerFluid c1b = new ContainerFluid(0);
                c1b.setAlignment(Pos.CENTER_RIGHT);
                
                Label threatLabel = new Label(threatText);
                threatLabel.setWrapText(true);
                // The 100-pixel left margin indents threat text under its vulnerability title.
                HBox.setMargin(threatLabel, new Insets(0,0,0,100));
                c1a.getChildren().add(threatLabel);
                
                javafx.scene.layout.HBox threatRating = new HBox();
                threatRating.setAlignment(Pos.CENTER);
                threatRating.setMinWidth(80); 
                threatRating.setMinHeight(30); 
                threatRating.setMaxHeight(30);
                threatRating.setPadding(new Insets(3,10,3,10));   
                // The colour comes by position from the precomputed list, so that list and this
                // nested loop have to walk the vulnerabilities and threats in the same order.
                threatRating.setStyle("-fx-background-color:"+ratingsColor.get(count)+";");
                // A null threat level is shown as "N/A". Its background comes from the empty
                // colour that getRatingColor produced for it.
                Label threatRatingLabel = new Label(threatRisk != null ? threatRisk : "N/A");
                threatRatingLabel.getStyleClass().addAll("font","white-font");
                threatRating.getChildren().add(threatRatingLabel);

                c1b.getChildren().add(threatRating);
                c1.getChildren().addAll(c1a,c1b);
                tvContent.getChildren().add(c1);
                count++;
            }
        }
        
        return tvContent;
    }
    
    /**
     * Two-column row with bold text labels, the left one left-aligned and the right one
     * right-aligned, on the given background colour. It is used for the gray table header bars.
     */
    private HBox constructRow(String left, String right, Insets padding, String color){
        ContainerFluid c = new ContainerFluid();
        c.setPadding(padding);
        c.setStyle("-fx-background-color:"+color+";");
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
        c.getChildren().addAll(c1,c2);
        return c;
    }
    
    /**
     * Same layout as the text version, but it places caller-built nodes. The section header uses
     * it to put the triangle and title on the left.
     */
    private HBox constructRow(Node sectionHeaderLeft, Node sectionHeaderRight, Insets padding, String color){
        ContainerFluid c = new ContainerFluid();
        c.setPadding(padding);
        c.setStyle("-fx-background-color:"+color+";");
        ContainerFluid c1 = new ContainerFluid(0);
        c1.setAlignment(Pos.CENTER_LEFT);
        ContainerFluid c2 = new ContainerFluid(0);
        c2.setAlignment(Pos.CENTER_RIGHT);

        
        c1.getChildren().add(sectionHeaderLeft);
        c2.getChildren().add(sectionHeaderRight);
        c.getChildren().addAll(c1,c2);
        return c;
    }
    
    /**
     * One centred cell per string. Header rows centre vertically, while data rows align to the top
     * so cells of different wrapped heights start level. The bold flag only adds the "bold" style
     * class.
     */
    private Node constructRow(ArrayList<String> items, Insets padding, String color, boolean bold, boolean header){
        ContainerFluid c = new ContainerFluid();
        c.setPadding(padding);
        c.setStyle("-fx-background-color:"+color+";");
        for (int i=0; i<items.size(); i++){
            ContainerFluid headerContainer = new ContainerFluid(0);
            if (header){
                headerContainer.setAlignment(Pos.CENTER);
            }else{
                headerContainer.setAlignment(Pos.TOP_CENTER);
            }
            Label item = new Label(items.get(i));
            item.setWrapText(true);
            if (bold){
                item.getStyleClass().add("bold");
            }
            headerContainer.getChildren().add(item);
            // A cell whose text is exactly "Compliance" gets a hyperlink under its label that
            // explains the Security Rule citation. The check runs on data rows too, not just on
            // the header.
            if (items.get(i) != null && items.get(i).equals("Compliance")){
                // The cell is emptied first so that it holds only the new VBox, which then takes
                // the label together with the link.
                headerContainer.getChildren().clear();
                VBox linkContainer = new VBox();
                linkContainer.setAlignment(Pos.CENTER);
                linkContainer.getChildren().add(item);
                SRAHyperLink h = new SRAHyperLink("Guidance/Rule", "What is the Compliance/Rule?", "This is the cited HIPAA Security Rule specification and whether it is “required” or “addressable.”\r"
                            + "\r"
                            + "If an implementation specification is described as “required,” the specification must be implemented. \r"
                            + "\r"
                            + "If an implementation specification is \"addressable,\" there is additional flexibility with respect to compliance with the security standards.");
                linkContainer.getChildren().add(h);
                headerContainer.getChildren().add(linkContainer);
            }
            c.getChildren().addAll(headerContainer);
        }
        return c;
    }
    
    /**
     * Builds a read-only table from a list of Asset or Vendor objects. The first element decides
     * which kind, so the list must hold one type only, since every element is cast to it. An empty
     * list returns null. A non-empty list of any other type returns a table with no columns.
     */
    private TableView constructTable(List items){
        TableView table = new TableView();
        table.setId("read-only-table");
        table.setMinHeight(30);
        if (items.isEmpty()){
            return null;
        }else if (items.get(0) instanceof Asset){
            ArrayList<String> assetColumns = new ArrayList<>(Arrays.asList("Risk", "ID#", "Type", "Status", "ePHI", "Encryption", "Assignment", "Location"));
            ArrayList<String> columnPropertyValues = new ArrayList<>(Arrays.asList("flag", "id", "type", "status", "ePHI", "encryption", "assignment", "location"));
            for (int i=0; i<assetColumns.size(); i++){
                TableColumn temp = new TableColumn(assetColumns.get(i));
                // A null selection model stops rows from being selected. It is set on every pass,
                // though once would be enough.
                table.setSelectionModel(null);
                table.getColumns().add(temp);
                // Only the "Risk" column gets the custom flag cell. The other columns use the
                // default text cells.
                if (assetColumns.get(i).equals("Risk")){
                    temp.setCellFactory(flagCellFactory);
                }
                // Each header maps by index to a property name. PropertyValueFactory then reads
                // the matching property or getter on AssetUI, for example "encryption" through
                // encryptionProperty() or getEncryption().
                temp.setCellValueFactory(
                    new PropertyValueFactory<>(columnPropertyValues.get(i)));
            }
            ArrayList<AssetUI> uiAssets = new ArrayList<>();
            // AssetUI is an inner class, so an SRAAssetTable instance has to exist to create it.
            // The vendor branch uses SRAVendorTable in the same way for VendorUI.
            SRAAssetTable assettable = new SRAAssetTable("null");
            for (Object o : items){
                Asset asset = (Asset)o;
                AssetUI assetUI = assettable.new AssetUI(asset); 
                uiAssets.add(assetUI);
            }
            
            //get height size
            double tableHeight = (items.size()*24)+30;
            // The height allows 24 pixels per row plus 30 for the header, so five assets give
            // 5*24+30 = 150. This sizes the table to its rows inside the outer scroll pane.
            table.setPrefHeight(tableHeight);            
            table.setItems(FXCollections.observableArrayList(uiAssets));
            table.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        }else if (items.get(0) instanceof Vendor){
            ArrayList<String> vendorColumns = new ArrayList<>(Arrays.asList("Vendor Name", "Vendor Type", "Satisfactory Assurances Obtained", "Risks Assessed"));
            ArrayList<String> columnPropertyValues = new ArrayList<>(Arrays.asList("vendorName", "serviceType", "assuredText", "riskAssessedText"));
            
            for (int i=0; i<vendorColumns.size(); i++){
                TableColumn temp = new TableColumn(vendorColumns.get(i));
                table.setSelectionModel(null);
                table.getColumns().add(temp);
                temp.setCellValueFactory(
                    new PropertyValueFactory<>(columnPropertyValues.get(i)));
            }
            
            ArrayList<VendorUI> uiVendors = new ArrayList<>();
            SRAVendorTable vendorTable = new SRAVendorTable("null");
            for (Object o : items){
                Vendor vendor = (Vendor)o;
                VendorUI vendorUI = vendorTable.new VendorUI(vendor); 
                uiVendors.add(vendorUI);
            }
            
            //get height size
            double tableHeight = (items.size()*24)+30;
            table.setPrefHeight(tableHeight);
            
            table.setItems(FXCollections.observableArrayList(uiVendors));
            table.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        }
        return table;
    }
    
    /**
     * Adds the grey bar under the screen header, with the expand instruction on the left and the
     * Export Options button on the right. It must run before getMainContentNode so that the bar
     * sits above the scroll area.
     */
    private void buildDetailedReportTextHeader() {
        ContainerFluid dashDescription = new ContainerFluid();
        dashDescription.setStyle("-fx-background-color: #e9eaeb;");    
        
        VBox vleft = new VBox();
        HBox vright = new HBox();
        vleft.setPadding(new Insets(5));
        vright.setPadding(new Insets(5));
        
        Label label = new Label("Click each section to expand and review more details.");
        label.setPadding(new Insets(0,0,0,3));
        vleft.getChildren().add(label);
        vleft.setAlignment(Pos.CENTER_LEFT);
        
        
          // PDF button: it opens a save dialog filtered to .pdf and hands the chosen absolute path
          // to report.printDetailedReport.
          Button b = new Button("");
          b.setPadding(new Insets(1,3,1,3));
          b.getStyleClass().add("clickable");
	  labeledIcon graphic = new labeledIcon("", "resources/Icons/menuIcons/pdf_icon.png");
	  b.setGraphic(graphic);
	  b.setOnAction(e -> {
            final FileChooser fileChooser = new FileChooser();
            fileChooser.setTitle("Save Detailed Report PDF");
            FileChooser.ExtensionFilter extFilter = 
                    new FileChooser.ExtensionFilter("PDF files (*.pdf)", "*.pdf");
            fileChooser.getExtensionFilters().add(extFilter);
            
            //Show save file dialog
            File file = fileChooser.showSaveDialog(getScene().getWindow());
            // showSaveDialog returns null when the dialog is cancelled, and then nothing is
            // printed.
            if (file != null) {
                report.printDetailedReport(file.getAbsolutePath());
            }
	  });
          
          
          // The export button shows a 24-pixel printer icon with underlined "Export Options" text.
          // It is the only control placed in the right half of the bar.
          Button exportExcel = new Button();
          Text t = new Text("Export Options");
          t.setUnderline(true);
          ImageView icon = new ImageView();
          icon.setFitHeight(24);
          icon.setFitWidth(24);
          icon.setImage(new Image(getClass().getResource("resources/Icons/menuIcons/printer_1.png").toExternalForm()));
          HBox exportGraphic = new HBox();
          exportGraphic.setAlignment(Pos.CENTER);
          HBox.setMargin(icon, new Insets(0,5,0,0));
          exportGraphic.getChildren().addAll(icon,t);
          exportExcel.setPadding(new Insets(1, 3, 1, 3));
          exportExcel.setGraphic(exportGraphic);
          exportExcel.getStyleClass().add("clickable");
          exportExcel.setUnderline(true);

          exportExcel.setOnAction(e -> {
              ExportOptionsPopup popup = new ExportOptionsPopup(getScene());
              popup.initModality(Modality.APPLICATION_MODAL);
              // showAndWait blocks until the modal popup closes, so getChoice is read only after
              // the user has picked.
              popup.showAndWait();
              // "excel" leads to exportExcelAction and "pdf" to exportPDFAction. Any other choice
              // closes the popup without exporting.
              if (popup.getChoice().equals("excel")){
                  exportExcelAction();
              }else if (popup.getChoice().equals("pdf")){
                  exportPDFAction();
              }
          
          
          });
          HBox.setMargin(exportExcel, new Insets(0,15,0,0));
          vright.getChildren().addAll(exportExcel);
          vright.setAlignment(Pos.CENTER_RIGHT);

          HBox.setHgrow(vleft, Priority.ALWAYS);
          HBox.setHgrow(vright, Priority.ALWAYS);

          dashDescription.getChildren().addAll(vleft, vright);
          // Added straight to this container, so its position comes from the call order in build.
          getChildren().add(dashDescription);
  }
    
    /**
     * Writes the section list to standard output, then for each section its question fields and
     * its vulnerabilities with their explanations and threats.
     */
    private void printState(){
        System.out.println(riskAnalysis.getSectionRiskAnalyses());
        for (Object o : riskAnalysis.getSectionRiskAnalyses()){
            SectionRiskAnalysis section = (SectionRiskAnalysis)o;
            System.out.println(section);
            System.out.println(section.getQaDetails());
            for(QADetail q : section.getQaDetails()){
                System.out.println(q.getQuestionText());
                System.out.println(q.getAnswerText());
                System.out.println(q.getAuditDate());
                System.out.println(q.getCompliance());
                System.out.println(q.getGuidance());
                System.out.println(q.getUserName());
            }
            for (Vulnerability v : section.getSelectedVulnerabilities()){
                System.out.println(v.getText());
                System.out.println(v.getExplanation());
                System.out.println(v.getThreats());
            }
        }       
    }
    /**
     * Asks for an .xlsx path and hands the report, the analysis and the file to
     * ReportExportHelper. On success a modal confirmation is shown. On IOException the error is
     * logged and a prompt shows the message. A cancelled dialog does nothing.
     */
    public void exportExcelAction(){
        final FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Save Detailed Report Excel");
        FileChooser.ExtensionFilter extFilter = 
                new FileChooser.ExtensionFilter("Excel files (*.xlsx)", "*.xlsx");
        fileChooser.getExtensionFilters().add(extFilter);
        
        //Show save file dialog
        File file = fileChooser.showSaveDialog(getScene().getWindow());
        if (file != null) {
            ReportExportHelper helper = new ReportExportHelper(report, riskAnalysis, file);
            try {
                // export is the step that can throw IOException, so the success popup is reached
                // only after it returns normally.
                helper.export();
                
                // The confirmation is modal and blocks until closed. Its height is capped at 200
                // before it is shown.
                PopupWindow popup = new SuccessWindow(getScene());
                popup.initModality(Modality.APPLICATION_MODAL);
                popup.setResizable(true);
                popup.setHeight(200);
                popup.setMaxHeight(200);
                popup.showAndWait();
                popup.setHeight(200);
                popup.setMaxHeight(200);
                popup.setMinHeight(200);
                
                System.out.println("popup.getHeight(): "+popup.getHeight());
                System.out.println("popup.getWidth(): "+popup.getWidth());
                System.out.println("popup.getMinHeight(): "+popup.getMinHeight());
            } catch (IOException ex) {
                // The failure is logged at SEVERE with the exception, and the user sees its
                // message in an error prompt.
                Logger.getLogger(DetailedReportScreen.class.getName()).log(Level.SEVERE, null, ex);
                new ErrorPromptNotify(getScene(), "There was an error saving the file\n"+ex.getMessage(), 270);
            }


        }
        
    }
    
    /**
     * PDF counterpart of exportExcelAction: the same save dialog flow with a .pdf filter.
     * printDetailedReport is called with the absolute path, and the same modal confirmation is
     * shown afterwards. A cancelled dialog does nothing.
     */
    public void exportPDFAction(){
          final FileChooser fileChooser = new FileChooser();
          fileChooser.setTitle("Save Detailed Report PDF");
          FileChooser.ExtensionFilter extFilter = 
                  new FileChooser.ExtensionFilter("PDF files (*.pdf)", "*.pdf");
          fileChooser.getExtensionFilters().add(extFilter);

          //Show save file dialog
          File file = fileChooser.showSaveDialog(getScene().getWindow());
          if (file != null) {
                  report.printDetailedReport(file.getAbsolutePath());
                  PopupWindow popup = new SuccessWindow(getScene());
                  popup.initModality(Modality.APPLICATION_MODAL);
                  popup.setResizable(true);
                  popup.setHeight(200);
                  popup.setMaxHeight(200);
                  popup.showAndWait();
                  popup.setHeight(200);
                  popup.setMaxHeight(200);
                  popup.setMinHeight(200);
                  System.out.println("popup.getHeight(): "+popup.getHeight());
                  System.out.println("popup.getWidth(): "+popup.getWidth());
                  System.out.println("popup.getMinHeight(): "+popup.getMinHeight());
          }
        
    }

    /**
     * Required by Presentation. This screen does nothing when it is exited.
     */
    @Override
    public void processOnExit() {}
}
