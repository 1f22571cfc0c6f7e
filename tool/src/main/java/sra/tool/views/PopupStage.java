/*
 * Provides a base popup window that a subclass fills with a parent scene and a content pane. It
 * can place itself over the parent window, fade its content in, give it a soft shadow, and be
 * dragged by the mouse while staying inside the parent's on-screen area. The two drag handlers
 * share the press offset, so a press must reach handleMouseDown before handleMouseMovement moves
 * the stage.
 */
package sra.tool.views;

import javafx.animation.FadeTransition;
import javafx.animation.Interpolator;
import javafx.event.EventHandler;
import javafx.geometry.Bounds;
import javafx.scene.Scene;
import javafx.scene.effect.DropShadow;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.util.Duration;

public class PopupStage extends Stage {

	protected Stage parentStage;
	/**
	 * parentScene and content are read without null checks by the positioning, effect and drag
	 * code, so a subclass must set them first.
	 */
	protected Scene parentScene;
	protected Pane content;
	protected boolean returnValue;
	private FadeTransition ft;

	public PopupStage(StageStyle stageStyle) {

		super(stageStyle);
	}

	public boolean getReturnValue() {

		return returnValue;
	}

	public void setReturnValue(boolean returnValue) {

		this.returnValue = returnValue;
	}

	/**
	 * x centres the content's preferred width on the parent root's screen bounds; y puts the
	 * popup's middle 20 pixels above the parent window's middle, e.g. a 600-high window and
	 * 300-high popup give window Y + 280 - 150 = Y + 130, and a popup too tall for that goes 10
	 * pixels below the window top.
	 */
	protected void openInCenterOfParent(boolean big) {

		double centerx;
		double centery;

		Bounds bounds = this.parentScene.getRoot().getBoundsInLocal();
		Bounds bounds2 = this.parentScene.getRoot().localToScreen(bounds);
		centerx = bounds2.getMinX() + (bounds2.getWidth() / 2)
				- (content.getPrefWidth() / 2);
		if ((this.parentScene.getWindow().getHeight() / 2) - 20
				- (this.getHeight()) / 2 >= 0) {
			centery = this.parentScene.getWindow().getY()
					+ ((this.parentScene.getWindow().getHeight() / 2) - 20)
					- (this.getHeight() / 2);
		} else {
			centery = this.parentScene.getWindow().getY() + 10;
		}

		this.setX(centerx);
		this.setY(centery);

	}

	/**
	 * Raises the content's opacity from 0.3 to 1.0 over 1.2 seconds, easing in.
	 */
	protected void fadeIn() {
		ft = new FadeTransition(Duration.millis(1200), this.content);
		ft.setInterpolator(Interpolator.EASE_IN);
		ft.setFromValue(0.3);
		ft.setToValue(1.0);
		ft.play();
	}

	protected void applyDropshadow() {

		DropShadow dropShadow = new DropShadow();
		dropShadow.setRadius(4.0);
		dropShadow.setOffsetY(1.0);
		dropShadow.setSpread(.5);
		dropShadow.setColor(Color.rgb(0, 0, 0, 0.15));
		content.setEffect(dropShadow);
	}

	private double xOffset = 0;
	private double yOffset = 0;

	protected EventHandler handleMouseDown = new EventHandler<MouseEvent>() {

		@Override
		public void handle(MouseEvent event) {

			xOffset = event.getSceneX();
			yOffset = event.getSceneY();
		}
	};
	/**
	 * Keeps the pointer at its pressed offset: pressing at scene x 40 and moving to screen x 500
	 * puts the stage at x 460; the position is then clamped into the parent root's screen bounds,
	 * checking the left and top edges first.
	 */
	protected EventHandler handleMouseMovement = new EventHandler<MouseEvent>() {

		@Override
		public void handle(MouseEvent event) {

			Bounds bounds = parentScene.getRoot().getBoundsInLocal();
			Bounds boundsToScreen = parentScene.getRoot().localToScreen(bounds);

			// set x & y position of stage relative to parent
			setX(event.getScreenX() - xOffset);
			setY(event.getScreenY() - yOffset);

			// limit area of popup to parent window
			if (getX() < boundsToScreen.getMinX()) {
				setX(boundsToScreen.getMinX());
			}
			else if ((getX() + getWidth()) > boundsToScreen.getMaxX()) {
				setX(boundsToScreen.getMaxX() - getWidth());
			}
			if (getY() < boundsToScreen.getMinY()) {
				setY(boundsToScreen.getMinY());
			}
			else if (getY() + getHeight() > boundsToScreen.getMaxY()) {
				setY(boundsToScreen.getMaxY() - getHeight());
			}
		}
	};

}
