/*
 * Shows the documentation screen of an assessment: a header, an explanatory banner, an
 * add-document button, and a table of documents followed by the shared assessment control
 * container. The table starts from the documents it loads for the wrapper. When the assessment has
 * remediation sections, that list is replaced by a merged one that also holds each remediation
 * document whose path is not yet listed. Adding a document only records the chosen file's name,
 * absolute path, the current user and the time in the wrapper, and the table is then reloaded and
 * refreshed.
 */
package sra.tool.views;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.text.TextFlow;
import javafx.stage.FileChooser;

import sra.tool.models.DocumentWrapper;
import sra.tool.models.RemediationReportModel;
import sra.tool.models.SRADocument;
import sra.tool.models.User;
import sra.tool.survey.Assessment;
import sra.tool.survey.Presentation;
import sra.tool.survey.UserManager;

public class DocumentScreen extends ContentContainer implements Presentation
{   
    DocumentWrapper wrapper = null;
    AssessmentControlContainer acc;
    SRADocumentTable table;
    Assessment assessment;
    
    public DocumentScreen(DocumentWrapper wrapper, AssessmentControlContainer acc, Assessment assessment)
    {
        this.wrapper = wrapper;
        this.acc = acc;
        this.assessment = assessment;
        getChildren( ).add(new SRAScreenHeader("Documentation",1));
        // build runs after the field initializers, so documentMasterHandler is already set when
        // the add button is wired to it.
        build( );
    }
    
    private void build()
    {
        getChildren().add(buildTextHeader());
        getChildren( ).add(buildButtonContainer( ));
        getChildren( ).add(buildDocumentTable( ));
    }
    
    private Node buildTextHeader()
    {
    	HBox h1=new HBox();
    	
    	h1.setPadding(new Insets(10));
    	h1.setStyle("-fx-background-color:#e9eaeb;");
    	
    	VBox v1=new VBox();

        v1.setPadding(new Insets(0,25,0,25));
    	
    	v1.setAlignment(Pos.CENTER_LEFT);
    	TextFlow textflow1=new TextFlow();
    	
		Label l1=new Label("Add");
		l1.getStyleClass().addAll("font-big");
		
		// The link sits in a TextFlow between two labels so the three pieces read as one sentence,
		// "Add additional documentation to your SRA."
		SRAHyperLink link=new SRAHyperLink
    	          ("additional documentation",
    	                  "What additional documentation can be added?",
    	                  "Security Risk Assessment [SRA] documentation can range from supporting Security Policies & Procedures, Probability & Impact Analysis,"
    	                          + " Cost Evaluation or Technical Evaluation, Decision Tree Analysis, Documented Safeguards or Alternative Solutions, "
    	                          + "Remediation Plans, or Plan of Action Milestones. "
    	                          );
		link.getStyleClass().addAll("font-big");
		Label l12=new Label("to your SRA.");
		l12.getStyleClass().addAll("font-big");
		
		textflow1.getChildren().addAll(l1,link,l12);
    	
        StringBuilder sbLblTxt =new StringBuilder();
    	sbLblTxt.append("Add documents, action item lists, references, remediation plans, or plan of action milestones relevant to your security risk assessment.");
        sbLblTxt.append("\n");
        sbLblTxt.append("Note that adding documents here creates a document list with file location. It does not attach the file to your assessment.");
        Label l13 = new Label(sbLblTxt.toString());
        l13.getStyleClass( ).addAll("font");
        l13.setWrapText(true);
        v1.getChildren().addAll(textflow1,l13);
    	
    	h1.setMinHeight(125);
    	h1.getChildren().add(v1);
    	
        return h1;
    }
    
    private Node buildButtonContainer()
    {
        HBox buttonContainer = new HBox();
        buttonContainer.setAlignment(Pos.CENTER);
        buttonContainer.setPadding(new Insets(40,0,40,0));
        
        VBox documentButtons = new VBox( );
        documentButtons.setAlignment(Pos.CENTER);
        
       
        AssetScreenButton addDocument = 
                new AssetScreenButton("Add a Document", 
                                "resources/Icons/menuIcons/add-document-50x50.png");
        // The handler acts only when the source button's text equals "Add a Document", so the
        // button must carry exactly that text.
        addDocument.getButton( ).setOnAction(documentMasterHandler);
        documentButtons.getChildren( ).add(addDocument);

       
        buttonContainer.getChildren( ).add(documentButtons);
        
        VBox.setVgrow(buttonContainer, Priority.ALWAYS);
        
        return buttonContainer;
    }
    
    private Node buildDocumentTable()
    {
        VBox tableContainer=new VBox();
        VBox.setVgrow(tableContainer,Priority.ALWAYS);
        
        table=new SRADocumentTable(wrapper,assessment);
        VBox.setVgrow(table,Priority.ALWAYS);
        
        tableContainer.getChildren( ).add(table);
        // The control container goes inside the table's container, below the table, so it shares
        // that growing area.
        tableContainer.getChildren( ).add(acc);
        
        // The list starts from the table's own documents, so on a path clash the table's entry is
        // kept and the remediation copy is dropped.
        List<SRADocument> docs=new ArrayList<>();
        //populate the document list with sra documents
        docs.addAll( table.getDocuments());
        
        // Merging happens only when a remediation report exists and has at least one section;
        // otherwise the table keeps the list it loaded.
        if( assessment.getRemediation() != null )
        {
            if( !assessment.getRemediation().getSections().isEmpty())
            {
                for(RemediationReportModel.Section s: assessment.getRemediation().getSections())
                {
                    if( s.getRemediations().isEmpty() ) continue;
                    for(RemediationReportModel.Remediation r: s.getRemediations())
                    {
                        if( !r.getDocuments().isEmpty() )
                        {
                        
                            //go through and retrieve and group all documents
                            for(SRADocument doc: r.getDocuments())
                            {
                                boolean duplicate=false;
                                // The check runs against the growing list, so repeats across
                                // remediations collapse too. If the table holds /a.pdf and the
                                // remediations cite /a.pdf, /b.pdf and /b.pdf again, the result is
                                // /a.pdf followed by one /b.pdf. Matching is exact string
                                // equality, so the same file written as a different path string
                                // counts as new.
                                for(SRADocument check: docs)
                                {
                                    //prevent exact duplications
                                    if(check.getDocumentPath().equals(doc.getDocumentPath()))
                                    {
                                        duplicate=true;
                                        break;
                                    }
                                }
                                if(!duplicate) docs.add(doc);
                            }
                        }
                    }
                }
                
                // The merged list replaces the table's documents; the table is then reloaded and
                // redrawn, and focus moves to the container.
                table.setDocuments( docs );
                table.updateDocuments();
                table.refresh();
                tableContainer.requestFocus();
            }
        }
        
        return tableContainer;
    }
    
   
    
    @Override
    public void processOnExit() {
        
    }
    
    /**
     * event-handler that handles the document button inputs 
     */
    EventHandler<ActionEvent> documentMasterHandler=new EventHandler<ActionEvent>(){
        @Override
        public void handle(ActionEvent e)
        {
            Button b=(Button)e.getSource();
            if(b.getText().equals("Add a Document"))
            {
                FileChooser fileChooser=new FileChooser();
                fileChooser.setTitle("Add a Document");
                // showOpenDialog returns null when the user cancels, and the null check turns that
                // into no action. The dialog is owned by the window holding the clicked button.
                File file=fileChooser.showOpenDialog(((Node)e.getSource()).getScene().getWindow());
                if(file!=null)
                {
                    User user=UserManager.getInstance().getCurrentUser();
                    // The new record takes a fresh id from the wrapper, the file's name and
                    // absolute path, the current user's name, a fixed "N/A" value and the current
                    // time.
                    SRADocument newDocument = new SRADocument
                                             (wrapper.getNewDocumentUniqueId(),
                                              file.getName(),
                                              file.getAbsolutePath(),
                                              user.getName(),
                                              "N/A",
                                              new Date());
                    
                    // The document is stored in the wrapper first, then the table is asked to
                    // reload and redraw.
                    wrapper.addEditDocument(newDocument);
                    table.updateDocuments();
                    table.refresh();
                    System.out.println("Added Successfully");
                }
            }
        }
    };
}
