/*
 * Keeps the set of practices as a step in the action flow, sorted by numeric identifier whenever
 * it is read or changed. Adding removes any equal entry first, so an edit replaces the old record,
 * and the action reports unfinished only on its first isDone check.
 */
package sra.tool.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PracticeInformationWrapper extends Action implements Serializable {
  
  private final List<PracticeInformation> practices = new ArrayList<>();
  private boolean screenVisited = false;
  
  public PracticeInformationWrapper() {
    super("99990");
  }
  
  public List<PracticeInformation> getPractices() {
    // Each identifier is parsed as an int, so a non-numeric identifier throws
    // NumberFormatException; numeric order puts "10" after "9", unlike string order.
    Collections.sort(practices, (p1, p2) -> 
    Integer.compare(Integer.parseInt(p1.getUniqueId()), Integer.parseInt(p2.getUniqueId())));
    return practices;
  }
  
  @Override
  public void printUserChoices() {
    for (PracticeInformation practice : practices) {
      System.out.println();
      System.out.println(practice.getUniqueId() + ":" + practice.getPracticeName());
    }
  }

  public void addEditPracticeInformation(PracticeInformation p) {
    // Removal uses PracticeInformation.equals, so an entry with the same identifier, ignoring
    // case, is replaced rather than duplicated.
    practices.remove(p);
    practices.add(p);
    Collections.sort(practices, (p1, p2) -> 
    Integer.compare(Integer.parseInt(p1.getUniqueId()), Integer.parseInt(p2.getUniqueId())));
  }
  
  public void deletePracticeInformation(PracticeInformation p) {
    practices.remove(p);
    Collections.sort(practices, (p1, p2) -> 
    Integer.compare(Integer.parseInt(p1.getUniqueId()), Integer.parseInt(p2.getUniqueId())));
  }

  @Override
  public boolean isDone() {
    // The first call sets the flag and returns false; every later call returns true.
    if (screenVisited) {
      return true;
    } else {
      screenVisited = true;
      return false;
    }
  }

  @Override
  public String getActionType() {
    return "PracticeInformationWrapper";
  }
}
