/*
 * Draws a wide progress bar with the success percentage labelled at its left end and the review
 * percentage at its right end. The constructor turns the success percentage into a 0–1 fill
 * fraction and its remainder, then build() creates the bar and an overlay row of two label
 * containers. The containers are sized from the same two fractions. Both layers are stacked in
 * this StackPane, so the labels appear over the bar.
 */
package sra.tool.views;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.StackPane;

public class LabeledProgressBar extends StackPane {

    ContainerFluid parentContainer, progressBarContainer, progressBarContainerReview, progressBarContainerSuccess;
    int successPercentage, reviewPercentage;
    float progress, difference;

    public LabeledProgressBar(int successPercentage, int reviewPercentage) {
        this.setPrefWidth(1920);
        this.setPrefHeight(50);
        // Casting both operands to float avoids integer division. For example, 37 gives 0.37
        // rather than 0.
        this.progress = ((float) successPercentage / (float) 100);
        // The remainder is the review side's share of the width. For 37 it is 0.63.
        this.difference = 1.0f - this.progress;
        this.successPercentage = successPercentage;
        this.reviewPercentage = reviewPercentage;
        this.build(Integer.toString(successPercentage), Integer.toString(reviewPercentage));
    }

    private void build(String successes, String reviews) {

        // This fixed width is split between the two label containers, not the bar. For 37 that
        // gives 0.37 × 810 = 299.7 and 0.63 × 810 = 510.3.
        double containerWidth = 810.0;

        this.parentContainer = new ContainerFluid();
        this.parentContainer.setAlignment(Pos.CENTER);

        ProgressBar progressBar;
        // Fractions below 0.1 are drawn as 0.05 and fractions above 0.9 as 0.95, so 0% and 100%
        // still leave a sliver of both colours. The labels still show the real numbers.
        if (progress >= 0.1 && progress <= 0.9) {
            progressBar = new ProgressBar(progress);
        } else {
            progressBar = new ProgressBar(progress < 0.1 ? 0.05 : 0.95);
        }

        progressBar.setPrefWidth(1920);
        progressBar.setPrefHeight(50);

        this.progressBarContainer = new ContainerFluid();
        this.progressBarContainer.getStyleClass().add("section-summary");
        this.progressBarContainer.getChildren().add(progressBar);
        // The bar is added to the StackPane before the label row, so it is drawn underneath it.
        this.getChildren().add(progressBarContainer);

        //THIS CONTAINER HOLDS THE LEFT/SUCCESS PERCENTAGE AND TEXT
        this.progressBarContainerSuccess = new ContainerFluid(progress * containerWidth);

        // The success label sits at the left of its share, padded 10px in from the edge.
        this.progressBarContainerSuccess.setAlignment(Pos.CENTER_LEFT);
        this.progressBarContainerSuccess.setPadding(new Insets(0, 0, 0, 10));

        Label successPercentageLabel = new Label(successes + "%");
        successPercentageLabel.setMinWidth(30);
        successPercentageLabel.getStyleClass().addAll("white-font", "font");

        this.progressBarContainerSuccess.getChildren().add(successPercentageLabel);

        //THIS CONTAINER HOLDS THE RIGHT/REVIEW PERCENTAGE AND TEXT
        this.progressBarContainerReview = new ContainerFluid(difference * containerWidth);

        // The review label is right-aligned within its share, 10px in from the right edge.
        this.progressBarContainerReview.setAlignment(Pos.CENTER_RIGHT);
        this.progressBarContainerReview.setPadding(new Insets(0, 10, 0, 0));

        HBox percentContainer = new HBox();
        Label reviewPercentageLabel = new Label(reviews + "%");
        reviewPercentageLabel.getStyleClass().addAll("white-font", "font");
        percentContainer.setMinWidth(30);
        percentContainer.setAlignment(Pos.CENTER_RIGHT);
        percentContainer.getChildren().add(reviewPercentageLabel);

        this.progressBarContainerReview.getChildren().add(percentContainer);

        //ADD THE STATUS CONTAINERS TO THE PARENT CONTAINER, AND THE PARENT CONTAINER TO THE LABELED STACK PANE ROOT ON TOP OF THE PROGRESS BAR
        HBox.setHgrow(progressBarContainerSuccess, Priority.ALWAYS);
        // These grow constraints are read only if the parent container lays out as an HBox.
        HBox.setHgrow(progressBarContainerReview, Priority.ALWAYS);
        this.parentContainer.getChildren().add(progressBarContainerSuccess);
        this.parentContainer.getChildren().add(progressBarContainerReview);
        // Adding this last places the percentage labels on top of the bar.
        this.getChildren().add(parentContainer);

    }
}
