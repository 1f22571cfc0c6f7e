package sra.tool.views;

import javafx.scene.Scene;
import javafx.stage.Stage;

//
//popup window that shows an exception
//
public class ErrorWindow extends PopUpTemplate
{
	public ErrorWindow(Stage s,Scene parentScene,String title,Exception ex) 
	{
		// The exception itself goes to the template, under the "error" key.
		super(s,title,"error",ex,parentScene);
	}
}
