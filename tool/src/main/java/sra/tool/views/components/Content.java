/*
 * Abstract VBox base whose subclasses must implement processOnExit.
 */
package sra.tool.views.components;

import javafx.scene.layout.VBox;

public abstract class Content extends VBox {

	public abstract void processOnExit();

}
