/*
 * Step with id 99993 that wraps a document list given at construction. It sends every read, edit,
 * delete and new-id request to AssessmentUtil.
 */
package sra.tool.models;

import java.io.Serializable;
import java.util.List;

import sra.tool.util.AssessmentUtil;

public class DocumentWrapper extends Action implements Serializable {

    boolean screenVisited = false;
    List<SRADocument> documents = null;

    public List<SRADocument> getAllDocuments() { return AssessmentUtil.getAllDocuments(this.documents);   }


    public DocumentWrapper(List<SRADocument> documents) {
        super("99993");
        this.documents = documents;
    }

    public void addEditDocument(SRADocument d) {

    	AssessmentUtil.addEditDocument( this.documents, d);
    }

    public void deleteDocument(SRADocument d) {
    	AssessmentUtil.deleteDocument(this.documents, d);
    }
    
    public String getNewDocumentUniqueId() {
    	return AssessmentUtil.getNextUniqueId(this.documents);
    }
    
    /**
     * Prints one uniqueId:name line per document, each after a blank line.
     */
    @Override
    public void printUserChoices() {
        for (SRADocument document : AssessmentUtil.getAllDocuments(this.documents)) {
            System.out.println();
            System.out.println(document.getUniqueId() + ":" + document.getDocumentName());
        }
    }
    
    /**
     * The first call records the visit and returns false; from the second call on, the step counts
     * as done.
     */
    public boolean isDone() {
    	if (screenVisited)
    		return true;
    	else {
    		screenVisited = true;
    		return false;
    	}
    }

    public String getActionType() {
    	return "DocumentWrapper";
    }
}
