/*
 * Builds the main window frame: a 900 by 700 white BorderPane with a menu bar across the top, a
 * content area in the centre and a button row at the bottom. The Exit items under Home and Logout
 * end the process, and every other menu item swaps the centre content. Items under the Assessment
 * menu load a new AssessmentContentScreen, and any other item shows a label with its own text. The
 * swap handler is created first so it can be shared, and the loop at the end of the constructor
 * hands it to the items only after every menu has been filled.
 */
package sra.tool.views;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

import sra.tool.models.SecurityRiskAssessment;

public class SRARootBaseOriginal extends BorderPane {
	
	SecurityRiskAssessment sra = new SecurityRiskAssessment();

    protected final HBox bottomContentContainer;
    protected final VBox centerContentContainer;
    protected final FlowPane flowPane;
    protected final MenuBar staticTopMenuBar;
    protected final Menu menuButtonHome;
    protected final MenuItem menuItem;
    protected final Menu menuButtonPracticeInformation;
    protected final MenuItem menuItem0;
    protected final MenuItem menuItem1;
    protected final MenuItem menuItem2;
    protected final MenuItem menuItem3;
    protected final Menu menuButtonAssessment;
    protected final MenuItem menuItem4;
    protected final MenuItem menuItem4Start;
    protected final MenuItem menuItem4Import;
    protected final MenuItem menuItem4Export;
    protected final Menu menuButtonReports;
    protected final MenuItem menuItem5;
    protected final Menu menuButtonLogout;
    protected final MenuItem menuItem6;

    public SRARootBaseOriginal() {
        // The handler expects a MenuItem that sits inside a Menu: it casts the event source and
        // reads its parent menu's text, so any other source, or an item with no parent menu, would
        // throw. It tests the parent menu's title rather than the item's text, so all four
        // Assessment items open the same screen.
        EventHandler<ActionEvent> screenChangeRequestHandler = new EventHandler<ActionEvent>() {

			@Override
			public void handle(ActionEvent e) {
				MenuItem source = ((MenuItem)e.getSource());
				System.out.println(source.getText());
				if(source.getParentMenu().getText().equals("Assessment")) {
					// Clearing before adding keeps exactly one screen in the centre; a fresh
					// AssessmentContentScreen is built on every click, so nothing from the earlier
					// screen is kept.
					centerContentContainer.getChildren().clear();
					AssessmentContentScreen newScreen = new AssessmentContentScreen();
					centerContentContainer.getChildren().add(newScreen);
				} else {
					centerContentContainer.getChildren().clear();
					centerContentContainer.getChildren().add(new Label(source.getText()));
				}
			}
        	
        };
    	
        bottomContentContainer = new HBox();
        centerContentContainer = new VBox();
        flowPane = new FlowPane();
        staticTopMenuBar = new MenuBar();
        menuButtonHome = new Menu();
        menuItem = new MenuItem();
        menuButtonPracticeInformation = new Menu();
        menuItem0 = new MenuItem();
        menuItem1 = new MenuItem();
        menuItem2 = new MenuItem();
        menuItem3 = new MenuItem();
        menuButtonAssessment = new Menu();
        menuItem4 = new MenuItem();
        menuItem4Start = new MenuItem();
        menuItem4Import = new MenuItem();
        menuItem4Export = new MenuItem();
        menuButtonReports = new Menu();
        menuItem5 = new MenuItem();
        menuButtonLogout = new Menu();
        menuItem6 = new MenuItem();

        // These sizes are preferences only; the stage can still resize the pane, and the menu bar
        // follows its width through the binding below.
        setPrefHeight(700.0);
        setPrefWidth(900.0);
        setStyle("-fx-background-color: white");

        BorderPane.setAlignment(bottomContentContainer, javafx.geometry.Pos.CENTER);
        bottomContentContainer.setAlignment(javafx.geometry.Pos.CENTER_RIGHT);
        bottomContentContainer.setPrefHeight(66.0);
        bottomContentContainer.setPrefWidth(900.0);
        setBottom(bottomContentContainer);

        BorderPane.setAlignment(centerContentContainer, javafx.geometry.Pos.CENTER);    
        centerContentContainer.setPrefHeight(322.0);
        centerContentContainer.setPrefWidth(820.0);
               // Insets run top, right, bottom, left, so the bottom row gets 25 pixels on each
               // side and none above or below; its CENTER_RIGHT alignment pushes the Next button
               // to the right edge.
               BorderPane.setMargin(bottomContentContainer, new Insets(0.0,25.0,0.0,25.0));
        Button button = new Button("Next");
        // The Next button only prints to standard output; it does not change the centre screen.
        button.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent e) {
				System.out.println("Perform Operation");
			}
        });
        bottomContentContainer.getChildren().add(button);
        
        centerContentContainer.setStyle("-fx-background-color:white");
        setCenter(centerContentContainer);

        BorderPane.setAlignment(flowPane, javafx.geometry.Pos.CENTER);
        // The menu bar goes into this FlowPane, and the pane, not the bar, becomes the top region
        // at the setTop call below.
        flowPane.setPrefHeight(0.0);
        flowPane.setPrefWidth(900.0);

        staticTopMenuBar.setId("topMenu");
        staticTopMenuBar.setMinHeight(25.0);
        // With pickOnBounds false, clicks on transparent parts of the bar's bounds go to nodes
        // beneath instead of being taken by the bar.
        staticTopMenuBar.setPickOnBounds(false);
        staticTopMenuBar.setPrefHeight(30.0);
        staticTopMenuBar.setPrefWidth(900.0);

        // With mnemonic parsing off, an underscore in a title is shown as written instead of
        // marking a keyboard shortcut.
        menuButtonHome.setMnemonicParsing(false);
        menuButtonHome.setText("Home");

        // Home > Exit stops the JVM at once with status 0.
        menuItem.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent e) {
				System.exit(0);
			}
        });
        menuItem.setMnemonicParsing(false);
        menuItem.setText("Exit");

        menuButtonPracticeInformation.setMnemonicParsing(false);
        menuButtonPracticeInformation.setText("Practice Information");

        menuItem0.setMnemonicParsing(false);
        menuItem0.setText("User Information");
        // The final loop gives this same handler to this item and to every other item not titled
        // Exit.
        menuItem0.setOnAction(screenChangeRequestHandler);
        

        menuItem1.setMnemonicParsing(false);
        menuItem1.setText("Practice Details");

        menuItem2.setMnemonicParsing(false);
        menuItem2.setText("Assets");

        menuItem3.setMnemonicParsing(false);
        menuItem3.setText("Business Associates");

        menuButtonAssessment.setMnemonicParsing(false);
        menuButtonAssessment.setText("Assessment");

        menuItem4.setMnemonicParsing(false);
        menuItem4.setText("New Assessment");

        menuItem4Start.setMnemonicParsing(false);
        menuItem4Start.setText("Continue Assessment");

        menuItem4Import.setMnemonicParsing(false);
        menuItem4Import.setText("Import Assessment");

        menuItem4Export.setMnemonicParsing(false);
        menuItem4Export.setText("Export Assessment");

        menuButtonReports.setMnemonicParsing(false);
        menuButtonReports.setText("Reports");

        menuItem5.setMnemonicParsing(false);
        menuItem5.setText("View");

        menuButtonLogout.setMnemonicParsing(false);
        menuButtonLogout.setText("Logout");

        menuItem6.setMnemonicParsing(false);
        menuItem6.setText("Exit");
        // This copies the exit handler from menuItem, so Logout > Exit also calls System.exit(0).
        // It must stay after menuItem.setOnAction, or it would copy null.
        menuItem6.setOnAction(menuItem.getOnAction());
        staticTopMenuBar.setOpaqueInsets(new Insets(0.0));
        // The bar gets 2 pixels of padding on top and 15 on the left.
        staticTopMenuBar.setPadding(new Insets(2.0, 0.0, 0.0, 15.0));
        this.setTop(flowPane);

        // Menus are added in the order Home, Practice Information, Assessment, Reports, Logout,
        // and this is their left-to-right order in the bar.
        menuButtonHome.getItems().add(menuItem);
        staticTopMenuBar.getMenus().add(menuButtonHome);

        menuButtonPracticeInformation.getItems().add(menuItem0);
        menuButtonPracticeInformation.getItems().add(menuItem1);
        menuButtonPracticeInformation.getItems().add(menuItem2);
        menuButtonPracticeInformation.getItems().add(menuItem3);
        staticTopMenuBar.getMenus().add(menuButtonPracticeInformation);

        menuButtonAssessment.getItems().add(menuItem4);
        menuButtonAssessment.getItems().add(menuItem4Start);
        menuButtonAssessment.getItems().add(menuItem4Import);
        menuButtonAssessment.getItems().add(menuItem4Export);
        staticTopMenuBar.getMenus().add(menuButtonAssessment);

        menuButtonReports.getItems().add(menuItem5);        
        staticTopMenuBar.getMenus().add(menuButtonReports);

        menuButtonLogout.getItems().add(menuItem6);
        staticTopMenuBar.getMenus().add(menuButtonLogout);
        
        flowPane.getChildren().add(staticTopMenuBar);
        // The binding makes the bar track the root's width as the window resizes and replaces the
        // fixed 900 set earlier; calling setPrefWidth on a bound property would throw.
        staticTopMenuBar.prefWidthProperty().bind(widthProperty());

        
        // This has to run after every menu and item has been added, or later items get no handler.
        // Items titled "Exit" are skipped so Home > Exit and Logout > Exit keep their System.exit
        // handler. Changing that text would replace the exit action with screen switching.
        for(Menu m : staticTopMenuBar.getMenus()) {
        	for(MenuItem i : m.getItems()) {
        		// The match is exact and case-sensitive, so "exit" or "Exit " would lose the exit
        		// action.
        		if(i.getText().equals("Exit")) continue;
        		i.setOnAction(screenChangeRequestHandler);
        	}
        }
    }
}
