/*
 * A Scene that keeps the Application it was built for, together with that application's
 * HostServices, which are fetched once in the constructor; a null app throws there.
 */
package sra.tool.views;

import javafx.application.Application;
import javafx.application.HostServices;
import javafx.scene.Parent;
import javafx.scene.Scene;

public class SceneExt extends Scene{

	Application app;
	HostServices hostServices;
	
	public SceneExt(Parent root, Application app) {
		super(root);
		this.app = app;
		this.hostServices = app.getHostServices();
	}

	public HostServices getHostServices() {
		return hostServices;
	}
	
}
