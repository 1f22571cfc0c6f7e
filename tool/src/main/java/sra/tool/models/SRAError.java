/*
 * Carries an error identifier and a context string as a mutable pair; nothing is validated.
 */
package sra.tool.models;

public class SRAError {

  private String errorId;
  
  private String errorContext;
  
  
  /**
   * Both values are stored as given, including null.
   */
  public SRAError(String errorId, String errorContext) {
    this.errorId = errorId;
    this.errorContext = errorContext;
  }


  public String getErrorId() {
    return errorId;
  }


  public void setErrorId(String errorId) {
    this.errorId = errorId;
  }


  public String getErrorContext() {
    return errorContext;
  }


  public void setErrorContext(String errorContext) {
    this.errorContext = errorContext;
  }
  
}
