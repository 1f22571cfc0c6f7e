/*
 * Builds a fixed popup with a blue title bar and a close button, above the tool name, the version
 * string and a wrapped paragraph on what the tool is for. The whole layout is built once, in the
 * constructor, and handed to the popup base class through setContent. Both the X button and the
 * Enter key on it close the popup.
 */
package sra.tool.views;

import java.awt.Dimension;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

/**
 * The About popup of the login screen: tool name, tool version and what the tool is for. It reads
 * no assessment, so it works before anyone has logged in.
 */
public class AboutWindow extends BarebonesPopup {

	/**
	 * This is the version shown in the label "Version 3.7". Because it is a plain field set here,
	 * changing it needs no other change in this class.
	 */
	String toolVersion = "3.7";

	public AboutWindow(Scene parentScene) {
		// The popup is 450 by 300, given as an AWT Dimension to the base class. The content must
		// be set after super returns, because buildAboutWindow adds nodes to a popup that must
		// already exist.
		super(parentScene, new Dimension(450, 300), true, true, false);
		setContent(buildAboutWindow());
	}

	private VBox buildAboutWindow() {
		VBox content = new VBox();
		// Lets the content fill all the height the popup gives it, so the coloured fill reaches
		// the bottom edge.
		VBox.setVgrow(content, Priority.ALWAYS);
		content.setAlignment(Pos.TOP_CENTER);
		content.getStyleClass().add("accept-fill");

		ContainerFluid headerContainer = new ContainerFluid();
		ContainerFluid labelContainer = new ContainerFluid();
		ContainerFluid closeContainer = new ContainerFluid();
		// Both halves of the header drop the default container padding. The title sits at the left
		// and the X sits at the right inside the same header row.
		labelContainer.setPadding(new Insets(0));
		closeContainer.setPadding(new Insets(0));
		labelContainer.setAlignment(Pos.CENTER_LEFT);
		closeContainer.setAlignment(Pos.CENTER_RIGHT);

		Button closeButton = new Button("X");
		closeButton.getStyleClass().addAll("white-font", "clickable-no-hand");
		closeButton.setAccessibleText("Close");
		closeButton.setOnAction(event -> close());
		// Lets keyboard users close the popup with Enter on the focused X, in addition to the
		// normal button action.
		closeButton.setOnKeyReleased(event -> {
			if (event.getCode().equals(KeyCode.ENTER)) {
				close();
			}
		});
		closeContainer.getChildren().add(closeButton);

		Label titleLabel = new Label("About");
		titleLabel.getStyleClass().add("white-font");
		labelContainer.getChildren().add(titleLabel);
		headerContainer.getStyleClass().add("bottom-bordered-subtle");
		// The inline blue background overrides whatever colour the style class gives the header.
		headerContainer.setStyle("-fx-background-color:#127ab5");
		headerContainer.getChildren().addAll(labelContainer, closeContainer);

		VBox body = new VBox(8);
		body.setAlignment(Pos.TOP_CENTER);
		body.setPadding(new Insets(15, 20, 15, 20));
		VBox.setVgrow(body, Priority.ALWAYS);

		Label name = new Label("Security Risk Assessment Tool");
		name.getStyleClass().addAll("white-font", "font-big", "bold");
		Label version = new Label("Version " + toolVersion);
		version.getStyleClass().add("white-font");
		Label purpose = new Label("A security risk analysis is the foundation upon which to build security activities "
				+ "to protect electronic protected health information (ePHI). This tool helps you identify and assess "
				+ "risks to ePHI in your organization so that you can implement appropriate safeguards.");
		purpose.getStyleClass().addAll("white-font", "font");
		// Without wrapping, the long purpose text would run past the 450-wide popup on one line.
		// With wrapping, it breaks within the body's 20 px side padding.
		purpose.setWrapText(true);
		body.getChildren().addAll(name, version, purpose);

		content.getChildren().addAll(headerContainer, body);
		return content;
	}
}
