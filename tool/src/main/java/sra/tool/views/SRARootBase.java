/*
 * Lays out the window shell as a scroll pane filling an AnchorPane, holding a row with a
 * fixed-width navigation column on the left and a growing center column on the right. Subclasses
 * put the menu into leftNavigationContainer and swap screens inside centerContentContainer, which
 * sits inside centerContentMasterContainer.
 */
package sra.tool.views;

import javafx.geometry.Pos;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

public abstract class SRARootBase extends AnchorPane {

  protected final ScrollPane applicationContent = new ScrollPane();
  protected final VBox scrollPaneContent;
  protected final HBox rootContainer = new HBox();
  public final VBox centerContentContainer;
  public final VBox centerContentMasterContainer;
  protected final VBox leftNavigationContainer;

  public SRARootBase() {

    // 950 is only the preferred width; the row can still grow, since its content is bound to the
    // scroll pane's size below.
    rootContainer.setPrefWidth(950.0);

    scrollPaneContent = new VBox();
    centerContentContainer = new VBox();
    centerContentMasterContainer = new VBox();
    leftNavigationContainer = new VBox();

    centerContentContainer.setAlignment(Pos.CENTER);
    centerContentContainer.setMaxHeight(Double.MAX_VALUE);
    centerContentContainer.setPrefHeight(600.0);
    centerContentContainer.setPrefWidth(USE_COMPUTED_SIZE);

    centerContentMasterContainer.getChildren().add(centerContentContainer);

    // The navigation column keeps 140 of width, while both center boxes are set to grow
    // horizontally and vertically and take all remaining space.
    leftNavigationContainer.setPrefWidth(140.0);
    VBox.setVgrow(leftNavigationContainer, Priority.ALWAYS);

    HBox.setHgrow(centerContentMasterContainer, Priority.ALWAYS);

    HBox.setHgrow(centerContentContainer, Priority.ALWAYS);
    VBox.setVgrow(centerContentMasterContainer, Priority.ALWAYS);
    VBox.setVgrow(centerContentContainer, Priority.ALWAYS);

    rootContainer.getChildren().addAll(leftNavigationContainer, centerContentMasterContainer);
    scrollPaneContent.getChildren().add(rootContainer);

    // All four anchors at 0 make the scroll pane fill the whole root pane.
    AnchorPane.setTopAnchor(applicationContent, 0.0);
    AnchorPane.setLeftAnchor(applicationContent, 0.0);
    AnchorPane.setRightAnchor(applicationContent, 0.0);
    AnchorPane.setBottomAnchor(applicationContent, 0.0);

    applicationContent.setContent(scrollPaneContent);
    applicationContent.setFitToHeight(true);
    applicationContent.getStyleClass().add("edge-to-edge");

    getChildren().add(applicationContent);

    // Binding the content size to the scroll pane's size makes the content follow the window as it
    // resizes; setFitToHeight also stretches it to the viewport height.
    scrollPaneContent.prefWidthProperty().bind(applicationContent.widthProperty());
    scrollPaneContent.prefHeightProperty().bind(applicationContent.heightProperty());
  }
}
