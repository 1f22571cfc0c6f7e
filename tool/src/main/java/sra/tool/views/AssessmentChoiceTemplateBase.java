/*
 * Builds the JavaFX layout for an assessment question screen and handles copying and looking up
 * its reference text. The layout is one horizontal row: a growing spacer, a scrollable choice
 * area, a fixed-width side panel with an education section and four reference rows, and a second
 * growing spacer. Subclasses reach the parts through protected fields. Clicking the education
 * text, or pressing Space or Enter on it, copies it to the system clipboard. A reference row opens
 * a modal dialog, and the dialog's return value picks between opening an information window filled
 * by informationRequest and copying that row's text.
 */
package sra.tool.views;

import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.application.Platform;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Tooltip;
import javafx.scene.input.Clipboard;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;
import javafx.scene.text.Text;
import javafx.scene.text.TextFlow;
import javafx.stage.Modality;

import sra.tool.views.windows.PopupWindow;

/**
 * Fields are protected and final, so subclasses can fill or restyle the nodes but cannot replace
 * them after the constructor wires them into the tree.
 */
public abstract class AssessmentChoiceTemplateBase extends VBox {

    protected final HBox masterContainer;
    protected final HBox hBox;
    protected final AnchorPane anchorPane;
    protected final ScrollPane scrollPane;
    protected final VBox vBox;
    protected final VBox choiceContainer;
    protected final AnchorPane anchorPane0;
    protected final VBox vBox1;
    protected final VBox vBox2;
    protected final Label educationHeader;
    protected final VBox vBox3;
    protected final ScrollPane scrollPane0;
    protected final VBox vBox4;
    protected final Label educationText;
    protected final VBox vBox5;
    protected final Label referenceHeader;
    protected final VBox vBox6;
    protected final ScrollPane referenceScrollPane;
    protected final VBox vBox7;
    protected final Text referenceText;
    protected final Text referenceTextNIST;
    protected final Text referenceTextHICP;
    protected final Text referenceTextHPHCPG;
    protected final HBox hBox0;

    protected final Tooltip current = null;

    /**
     * Configures each node first and then attaches them bottom-up, finishing by adding
     * masterContainer as this VBox's only child.
     */
    public AssessmentChoiceTemplateBase() {
        this.masterContainer = new HBox();
        this.hBox = new HBox();
        this.anchorPane = new AnchorPane();
        this.scrollPane = new ScrollPane();
        this.vBox = new VBox();
        this.choiceContainer = new VBox();
        this.anchorPane0 = new AnchorPane();
        this.vBox1 = new VBox();
        this.vBox2 = new VBox();
        this.educationHeader = new Label();
        this.vBox3 = new VBox();
        this.scrollPane0 = new ScrollPane();
        this.vBox4 = new VBox();
        this.educationText = new Label();
        this.vBox5 = new VBox();
        this.referenceHeader = new Label();
        this.vBox6 = new VBox();
        this.referenceScrollPane = new ScrollPane();
        this.vBox7 = new VBox();
        this.referenceText = new Text();
        this.referenceTextNIST = new Text();
        this.referenceTextHICP = new Text();
        this.referenceTextHPHCPG = new Text();
        this.hBox0 = new HBox();
        // Keeps the whole row at least 250 pixels tall, the same minimum that choiceContainer
        // gets.
        masterContainer.setMinHeight(250);

        // Text strings for the copy to clipboard tooltips
        String toolTipCopyTextInit = "Click to copy";
        labeledIcon statusGraphic = new labeledIcon("Copied!", "resources/Icons/menuIcons/success24.png", false, 18.0);

        // Style the copied status message
        statusGraphic.label.setStyle("-fx-text-fill:white;");
        statusGraphic.getStyleClass().clear();
        statusGraphic.setAlignment(Pos.CENTER);

        // With preferred width 0 and Hgrow ALWAYS, hBox has no size of its own. It shares any
        // extra width with hBox0, which also grows, so the choice area and side panel stay centred
        // between the two.
        HBox.setHgrow(hBox, javafx.scene.layout.Priority.ALWAYS);
        hBox.setMinHeight(0.0D);
        hBox.setMinWidth(0.0D);
        hBox.setPrefWidth(0.0D);

        anchorPane.setMinHeight(0.0D);
        anchorPane.setMinWidth(0.0D);
        // The 610 preferred width leaves room around the 590-wide vBox plus its 10-pixel side
        // paddings.
        anchorPane.setPrefWidth(610.0D);

        // Anchoring all four sides makes the scroll pane fill anchorPane exactly as it resizes.
        AnchorPane.setBottomAnchor(scrollPane, 0.0D);
        AnchorPane.setLeftAnchor(scrollPane, 0.0D);
        AnchorPane.setRightAnchor(scrollPane, 0.0D);
        AnchorPane.setTopAnchor(scrollPane, 0.0D);
        scrollPane.setFitToWidth(true);
        scrollPane.setStyle("-fx-border-color: transparent;");
        // Double.NEGATIVE_INFINITY is the value of Region.USE_PREF_SIZE, so vBox's maximum width
        // is pinned to its 590 preferred width.
        vBox.setMaxWidth(Double.NEGATIVE_INFINITY);
        vBox.setNodeOrientation(javafx.geometry.NodeOrientation.LEFT_TO_RIGHT);
        vBox.setPrefWidth(590.0D);
        vBox.setSpacing(8.0D);
        vBox.setStyle("-fx-border-color: transparent;");

        choiceContainer.setMinHeight(250.0D);

        // The 30-pixel top padding pushes the choices down from the top edge, and the bottom
        // padding is 0 so the content ends flush.
        vBox.setPadding(new Insets(30.0, 10.0, 0.0, 10.0));
        vBox.setOpaqueInsets(new Insets(0.0, 0.0, 0.0, 0.0));
        scrollPane.setContent(vBox);
        scrollPane.setStyle("-fx-background-color:white;");

        // Min and preferred widths are both 200, which keeps the side panel from shrinking below
        // 200 when the window narrows.
        anchorPane0.setMinWidth(200.0D);
        anchorPane0.setPrefWidth(200.0D);

        // Anchored on all sides, vBox1 stretches to fill the whole side panel, so the Vgrow
        // settings on its children decide how height is shared.
        AnchorPane.setLeftAnchor(vBox1, 0.0D);
        AnchorPane.setRightAnchor(vBox1, 0.0D);
        AnchorPane.setTopAnchor(vBox1, 0.0D);
        AnchorPane.setBottomAnchor(vBox1, 0.0D);
        vBox1.setMinHeight(0.0D);
        vBox1.setMinWidth(0.0D);
        vBox1.setPrefWidth(100.0D);

        vBox2.setAlignment(javafx.geometry.Pos.CENTER);
        vBox2.setMinHeight(30.0D);
        vBox2.setStyle("-fx-background-color: c94747;");

        educationHeader.setId("educationHeaderText");
        educationHeader.setText("Education");
        educationHeader.setTextFill(javafx.scene.paint.Color.WHITE);
        educationHeader.setFont(new Font("Segoe UI Bold", 16.0));

        vBox3.setStyle("-fx-background-color: e9eaeb;");

        // Vgrow lets the education scroll pane take all spare height inside vBox3.
        VBox.setVgrow(scrollPane0, javafx.scene.layout.Priority.ALWAYS);
        scrollPane0.setFitToWidth(true);
        scrollPane0.setStyle("-fx-background-color:transparent, white;-fx-background-insets:0,0 0 0 1 ;");

        educationText.setAlignment(javafx.geometry.Pos.TOP_LEFT);
        // Making the label focus traversable lets keyboard users tab to it. Key events from the
        // focused label bubble up to vBox4, whose key handler does the copy.
        educationText.setFocusTraversable(true);
        educationText.getStyleClass().add("non-standard-focusable");
        educationText.setId("educationText");
        educationText.setText("Lorem ipsum dolor sit amet, consectetur adipiscing elit. Integer in vulputate leo. Vivamus imperdiet rutrum urna eu posuere. Sed et pulvinar odio, et sollicitudin ipsum. Aenean venenatis neque semper, vehicula erat ut, aliquam purus. Integer et odio quis lorem tempor mollis. Quisque vestibulum maximus efficitur. Donec porttitor maximus leo, ut aliquam dolor dignissim quis. Duis molestie nibh ac rutrum eleifend. Class aptent taciti sociosqu ad litora torquent per conubia nostra, per inceptos himenaeos. Etiam ac diam varius, mollis tortor eget, mattis lectus. Integer a lobortis magna. Proin gravida, justo id tincidunt euismod, arcu turpis mattis tellus, a pellentesque erat augue eu felis. Sed ac leo ut mi porta luctus et sit amet leo.");
        educationText.setTextFill(javafx.scene.paint.Color.BLACK);
        educationText.setWrapText(true);
        educationText.setPadding(new Insets(10.0));

        scrollPane0.setContent(vBox4);

        vBox5.setAlignment(javafx.geometry.Pos.CENTER);
        vBox5.setMinHeight(30.0D);
        vBox5.setStyle("-fx-background-color: c94747;");

        referenceHeader.setId("referenceHeaderText");
        referenceHeader.setText("Reference");
        referenceHeader.setTextFill(javafx.scene.paint.Color.WHITE);
        referenceHeader.setFont(new Font("Segoe UI Bold", 16.0));

        vBox6.setStyle("-fx-background-color: e9eaeb;");

        VBox.setVgrow(referenceScrollPane, javafx.scene.layout.Priority.ALWAYS);
        referenceScrollPane.setFitToWidth(true);
        // Turning focus off for the scroll pane lets Tab move straight to the focusable reference
        // rows inside it.
        referenceScrollPane.setFocusTraversable(false);
        referenceScrollPane.setStyle("-fx-background-color:transparent, white;-fx-background-insets:0,0 0 0 1 ;");

        // Each reference row is a TextFlow whose id is the key that both handlers switch on and
        // that informationRequest matches. The ids must stay identical to those case labels or
        // clicks fall through to nothing.
        javafx.scene.text.TextFlow ref = new javafx.scene.text.TextFlow();
        ref.setFocusTraversable(true);
        ref.getStyleClass().addAll(new String[]{"non-standard-focusable", "clickable"});
        ref.setPadding(new Insets(5.0, 10.0, 5.0, 10.0));

        Text referenceTextLabel = new Text();
        referenceTextLabel.setId("referenceTextLabel");
        referenceTextLabel.setText("HIPAA: ");
        referenceTextLabel.getStyleClass().add("bold");

        ref.setId("HIPAA");
        // The value text starts with a space. The copy prefix "HIPAA:" has none, so with the
        // initial text the clipboard receives "HIPAA: N/A".
        referenceText.setText(" N/A");

        ref.getChildren().addAll(new Node[]{referenceTextLabel, referenceText});
        // The handler fields are initialised before this constructor body runs, because Java runs
        // instance field initialisers first, so the references passed here are never null.
        ref.setOnMouseClicked(openInfoWindow);
        ref.setOnKeyPressed(openInfoWindowKeyed);

        javafx.scene.text.TextFlow nist = new javafx.scene.text.TextFlow();
        nist.setFocusTraversable(true);
        nist.getStyleClass().addAll(new String[]{"non-standard-focusable", "clickable"});
        nist.setPadding(new Insets(0.0, 10.0, 0.0, 10.0));

        Text referenceTextNISTLabel = new Text();
        referenceTextNISTLabel.setId("referenceTextNISTLabel");
        referenceTextNISTLabel.setText("NIST CSF: ");
        referenceTextNISTLabel.getStyleClass().add("bold");

        nist.setId("NIST CSF");
        referenceTextNIST.setText(" N/A");

        nist.getChildren().addAll(new Node[]{referenceTextNISTLabel, referenceTextNIST});
        nist.setOnMouseClicked(openInfoWindow);
        nist.setOnKeyPressed(openInfoWindowKeyed);

        javafx.scene.text.TextFlow hphcpg = new javafx.scene.text.TextFlow();
        hphcpg.setFocusTraversable(true);
        hphcpg.getStyleClass().addAll(new String[]{"non-standard-focusable", "clickable"});
        hphcpg.setPadding(new Insets(0.0, 10.0, 0.0, 10.0));

        Text referenceTextHPHCPGLabel = new Text();
        referenceTextHPHCPGLabel.setId("referenceTextHPHCPGLabel");
        referenceTextHPHCPGLabel.setText("HPH CPG: ");
        referenceTextHPHCPGLabel.getStyleClass().add("bold");

        hphcpg.setId("HPH CPG");
        referenceTextHPHCPG.setText(" N/A");

        hphcpg.getChildren().addAll(new Node[]{referenceTextHPHCPGLabel, referenceTextHPHCPG});
        hphcpg.setOnMouseClicked(openInfoWindow);
        hphcpg.setOnKeyPressed(openInfoWindowKeyed);

        javafx.scene.text.TextFlow hicp = new javafx.scene.text.TextFlow();
        hicp.setFocusTraversable(true);
        hicp.getStyleClass().addAll(new String[]{"non-standard-focusable", "clickable"});
        // Only the first row has top padding of 5 and only this last row has bottom padding of 5,
        // which frames the list of four rows.
        hicp.setPadding(new Insets(0.0, 10.0, 5.0, 10.0));

        Text referenceTextHICPLabel = new Text();

        hicp.setId("HICP");
        referenceTextHICPLabel.setText("HICP: ");
        referenceTextHICPLabel.getStyleClass().add("bold");

        referenceTextHICP.setId("referenceTextHICP");
        referenceTextHICP.setText(" N/A");

        hicp.getChildren().addAll(new Node[]{referenceTextHICPLabel, referenceTextHICP});
        hicp.setOnMouseClicked(openInfoWindow);
        hicp.setOnKeyPressed(openInfoWindowKeyed);

        HBox.setHgrow(hBox0, javafx.scene.layout.Priority.ALWAYS);

        // The order the children are added fixes their left-to-right order: spacer, choices, side
        // panel, spacer.
        masterContainer.getChildren().add(hBox);

        vBox.getChildren().add(choiceContainer);
        anchorPane.setId("choices");
        anchorPane.getChildren().add(scrollPane);

        masterContainer.getChildren().add(anchorPane);
        
        Tooltip educationTextTooltip = new Tooltip(toolTipCopyTextInit);

        Button copyEducationTextButton = new Button("Education");
        // The click handler reads educationText at click time, so whatever text a subclass sets
        // later is what gets copied.
        vBox4.setOnMouseClicked((MouseEvent e) -> {
            handleCopyTextToClipboardRequest(educationText.getText());
        });
        vBox4.setOnKeyPressed((KeyEvent e) -> {
            // Only Space and Enter trigger the copy. Other keys pass through untouched.
            if (e.getCode() == KeyCode.SPACE || e.getCode() == KeyCode.ENTER)  {
                handleCopyTextToClipboardRequest(educationText.getText());
            }
        });
        copyEducationTextButton.setTextFill(javafx.scene.paint.Color.WHITE);
        copyEducationTextButton.getStyleClass().addAll(new String[]{"bold", "clickable"});
        copyEducationTextButton.setPrefWidth(200);
        educationText.setTooltip(educationTextTooltip);

        vBox2.getChildren().addAll(new Node[]{educationHeader});
        vBox1.getChildren().add(vBox2);
        vBox4.getChildren().add(educationText);

        // Gives the reference area at least 100 pixels of height. Meanwhile vBox3, set to Vgrow
        // below, takes the remaining space for the education section.
        vBox6.setMinHeight(100.0D);
        vBox6.setStyle("-fx-background-color:white");
        VBox.setVgrow(vBox3, javafx.scene.layout.Priority.ALWAYS);
        vBox3.getChildren().add(scrollPane0);
        vBox1.getChildren().add(vBox3);
        vBox5.getChildren().add(referenceHeader);
        vBox1.getChildren().add(vBox5);
        vBox7.getChildren().addAll(new Node[]{ref, nist, hphcpg, hicp});
        referenceScrollPane.setContent(vBox7);
        vBox6.getChildren().add(referenceScrollPane);
        vBox1.getChildren().add(vBox6);
        anchorPane0.getChildren().add(vBox1);
        masterContainer.getChildren().add(anchorPane0);
        masterContainer.getChildren().add(hBox0);
        // Lets masterContainer fill this VBox vertically.
        VBox.setVgrow(masterContainer, javafx.scene.layout.Priority.ALWAYS);
        getChildren().add(masterContainer);
    }

    // Open a custom reference alert for the selected standard that prompts for copy to clipboard or to view the resources
    EventHandler<MouseEvent> openInfoWindow = e -> {
        String type = ((TextFlow) e.getSource()).getId();
        PopupWindow popup = new SimpleReferenceDialog();
        // showAndWait blocks until the modal dialog closes, so getReturnValue is read only after
        // the user has chosen.
        popup.initModality(Modality.APPLICATION_MODAL);
        popup.showAndWait();
        int returnValue = popup.getReturnValue();
        // A return value of 1 opens the information window and 2 copies the row. Any other value,
        // such as the dialog closing without a choice, does nothing.
        if (returnValue == 1) {
            informationRequest(type);
            // The window receives the scene, the standard's id, and the description, URL and URL
            // label from informationRequest at indexes 0, 1 and 2.
            new InformationWindow(this.getScene(), type, informationRequest(type)[0], informationRequest(type)[1], informationRequest(type)[2]);
        } else if (returnValue == 2) {
            // There is no default branch, so an id outside these four copies nothing.
            switch (type) {
            case "HIPAA":
                handleCopyTextToClipboardRequest("HIPAA:" + AssessmentChoiceTemplateBase.this.referenceText.getText());
                break;
            case "NIST CSF":
                handleCopyTextToClipboardRequest("NIST CSF:" + AssessmentChoiceTemplateBase.this.referenceTextNIST.getText());
                break;
            case "HICP":
                handleCopyTextToClipboardRequest("HICP:" + AssessmentChoiceTemplateBase.this.referenceTextHICP.getText());
                break;
            case "HPH CPG":
                handleCopyTextToClipboardRequest("HPH CPG:" + AssessmentChoiceTemplateBase.this.referenceTextHPHCPG.getText());
            }

        }
    };

    /**
     * Keyboard counterpart of openInfoWindow with the same dialog and branching logic. It runs
     * only when Space or Enter is pressed on a focused reference row.
     */
    EventHandler<KeyEvent> openInfoWindowKeyed = e -> {
        if ((e.getCode() == KeyCode.SPACE || e.getCode() == KeyCode.ENTER)) {
            String type = ((TextFlow) e.getSource()).getId();
            PopupWindow popup = new SimpleReferenceDialog();
            popup.initModality(Modality.APPLICATION_MODAL);
            popup.showAndWait();
            int returnValue = popup.getReturnValue();
            if (returnValue == 1) {
                informationRequest(type);
                new InformationWindow(this.getScene(), type, informationRequest(type)[0], informationRequest(type)[1], informationRequest(type)[2]);
            } else if (returnValue == 2) {
                switch (type) {
                case "HIPAA":
                    handleCopyTextToClipboardRequest("HIPAA:" + AssessmentChoiceTemplateBase.this.referenceText.getText());
                    break;
                case "NIST CSF":
                    handleCopyTextToClipboardRequest("NIST CSF:" + AssessmentChoiceTemplateBase.this.referenceTextNIST.getText());
                    break;
                case "HICP":
                    handleCopyTextToClipboardRequest("HICP:" + AssessmentChoiceTemplateBase.this.referenceTextHICP.getText());
                    break;
                case "HPH CPG":
                    handleCopyTextToClipboardRequest("HPH CPG:" + AssessmentChoiceTemplateBase.this.referenceTextHPHCPG.getText());
                }
            }
        }
    };

    /**
     * This method handles a clipboard component request for the education and references sections.
     */
    private void handleCopyTextToClipboardRequest(String text) {
        // Replaces the whole system clipboard content with a single plain string.
        Clipboard board = Clipboard.getSystemClipboard();
        ClipboardContent content = new ClipboardContent();
        content.putString(text);
        board.setContent(content);
        PopupWindow popup = new SimpleAlert("Text copied.");
        // The confirmation is non-modal, so the user can keep working while it is shown.
        popup.initModality(Modality.NONE);
        popup.show();

        // Sleeping on a background thread keeps the JavaFX application thread free, so the UI
        // stays responsive during the 1500 ms the confirmation is visible.
        Thread resetMsg = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    Thread.sleep(1500);
                    // Closing a window must happen on the JavaFX application thread, so the close
                    // is posted with Platform.runLater rather than called here.
                    Platform.runLater(() -> popup.close());
                } catch (InterruptedException ex) {
                    // If the sleep is interrupted, the exception is logged and the confirmation
                    // popup is left open.
                    Logger.getLogger(AssessmentChoiceTemplateBase.class.getName()).log(Level.SEVERE, null, ex);
                }
            }

        });
        resetMsg.start();
    }

    /**
     * This method handles the information request from the standard reference.
     */
    private String[] informationRequest(String type) {
        String response = "";
        String url = "";
        String urlLabel = "";
        switch (type) {
        case "HIPAA":
            response = "HIPAA Security standards, implementation specifications, and requirements provide a "
                    + "structure for healthcare providers to secure their information systems. The Security Rule provides a flexible,"
                    + " scalable and technology neutral framework to allow all covered entities to comply in a manner that "
                    + "is consistent with the unique circumstances of their size and environment. "
                    + "All covered entities, including small healthcare providers, must comply with the applicable standards, "
                    + "implementation specifications, and requirements of the Security Rule with respect to ePHI. The code corresponding "
                    + "to HIPAA in this frame refers to specific lines within the HIPAA regulation that can be reviewed for more guidance around this question.";
            url = "https://www.hhs.gov/hipaa/for-professionals/security/index.html";
            urlLabel = "HHS.gov - HIPAA Security Rule";
            break;
        case "NIST CSF":
            response = "NIST developed the Cybersecurity Framework (CSF) to address cybersecurity threats and support businesses. The NIST CSF integrates industry "
                    + "standards and best practices to help organizations manage their cybersecurity risks. It provides a common language that allows "
                    + "staff at all levels within an organization\u2014and at all points in a supply chain\u2014to develop a shared understanding of their "
                    + "cybersecurity risks. "
                    + "Beginning with SRA Tool v3.5, the letters corresponding to NIST CSF in this frame refer to specific functions and activities within the 2.0 framework that can "
                    + "be reviewed for more guidance around this question.";
            url = "https://www.nist.gov/cyberframework";
            urlLabel = "NIST.gov - Cybersecurity Framework";
            break;
        case "HICP":
            response = "Health Industry Cybersecurity Practices (HICP): Managing Threats and Protecting Patients, is the primary publication of the HHS 405(d) Aligning Health "
                    + "Care Industry Security Approaches Program. HICP aims to raise awareness, provide vetted cybersecurity practices, and move "
                    + "organizations towards consistency in mitigating the current most pertinent cybersecurity threats to the sector. It focuses "
                    + "on five (5) current threats and presents ten (10) applicable and voluntary practices to mitigate those threats. It seeks to "
                    + "aid healthcare and public health organizations to develop meaningful cybersecurity objectives and outcomes. "
                    + "HICP guidance seeks to cost-effectively reduce cybersecurity risks for small, medium, and large health care organizations "
                    + "and is consistent with HIPAA, NIST CSF, and HITECH provisions. The number corresponding to HICP in this frame refers "
                    + "to specific cybersecurity practices within the guidance that can be reviewed "
                    + "for more guidance around this question.";
            url = "https://405d.hhs.gov/Documents/tech-vol1-508.pdf";
            urlLabel = "HHS.gov - HICP Technical Volume 1";
            break;
        case "HPH CPG":
            response = "The Department of Health and Human Services (HHS) published Healthcare and Public Health (HPH) Cybersecurity Performance Goals (CPGs) to help healthcare "
                    + "organizations prioritize implementation of high-impact cybersecurity practices. The 20 voluntary goals have two subsets. "
                    + "HPH CPGs 1-10 are Essential Goals to help healthcare organizations address common vulnerabilities by setting a floor of "
                    + "safeguards. HPH CPGs 11-20 are Enhanced Goals to help healthcare organizations mature their cybersecurity capabilities and "
                    + "reach the next level of defense. HPH CPG references listed here point to goals relevant to the current question.";
            url = "https://hphcyber.hhs.gov/performance-goals.html";
            urlLabel = "HPH Cybersecurity Gateway";
            break;
        default:
            break;
        }
        // The array order is description, URL, URL label, which is the order the info handlers
        // pass to InformationWindow.
        return new String[]{response, url, urlLabel};
    }

}
