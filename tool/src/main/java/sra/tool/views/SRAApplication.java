/*
 * Enum-based singleton that holds the application's main Stage and SurveyClientUI so other views
 * can reach them. Each getter returns null until its setter has been called.
 */
package sra.tool.views;

import javafx.stage.Stage;

import sra.tool.survey.SurveyClientUI;

public enum SRAApplication {

  INSTANCE;

  private Stage mainStage;
  private SurveyClientUI surveyClientUI;

  public Stage getMainStage() {
    return mainStage;
  }

  public void setMainStage(Stage mainStage) {
    this.mainStage = mainStage;
  }

  public SurveyClientUI getSurveyClientUI() {
    return this.surveyClientUI;
  }

  public void setSurveyClientUI(SurveyClientUI surveyClientUI) {
    this.surveyClientUI = surveyClientUI;
  }
}
