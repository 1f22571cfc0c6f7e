/*
 * Builds an information popup: a blue header with a fixed "Learn more..." caption, the caller's
 * title and a round "i" badge, then a scrolling body and an "Ok, got it!" button that closes the
 * window. Each constructor passes the parent scene and a size to BarebonesPopup, then installs the
 * tree returned by one of four generateInformationWindow overloads as the popup content. The
 * overloads differ in whether the body is a plain String or a Node from RichText.generate, and
 * whether an optional link uses the default "More..." text or a caller-supplied label. Only the
 * constructor taking an urgent flag shows the window itself; every other constructor leaves
 * showing to the caller.
 */
package sra.tool.views;

import java.awt.Desktop;
import java.awt.Dimension;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.Priority;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

/**
 * Popup stage whose whole content is built once, during construction; nothing rebuilds it later,
 * so changing the text afterwards means editing mainTextLabel or headerTextLabel directly.
 */
public class InformationWindow extends BarebonesPopup {
    
    /**
     * Alias for this window, used by the button and hyperlink handlers to close the popup.
     */
    Stage stage = this;
    
    /**
     * Kept after being handed to the superclass constructor; nothing in this class reads it again.
     */
    Scene parentScene;
    
    /**
     * Set only by the two String-body overloads, so after a rich-text constructor it stays null.
     */
    Label mainTextLabel;
    /**
     * Assigned by every overload, so it always refers to the title label of the content that was
     * built.
     */
    Label headerTextLabel;
    
    /**
     * Title-only window at the default 600x400 size; the body is an empty label and no link is
     * shown.
     */
    public InformationWindow(Scene parentScene, String headerText) {
        super(parentScene,new Dimension(600,400),true,true,false);
        this.parentScene = parentScene;
        setContent(generateInformationWindow(headerText,"",null));
    }
    
    /**
     * Plain-text body at 600x400 with no link; the null url selects the String overload's branch
     * that adds only the label.
     */
    public InformationWindow(Scene parentScene, String headerText, String mainText) {
        super(parentScene,new Dimension(600,400),true,true,false);
        this.parentScene = parentScene;
        setContent(generateInformationWindow(headerText,mainText,null));
    }
    
    /**
     * Rich-text body: RichText.generate turns the nodes and their style-class lists into the value
     * shown as the body, and the null url means only that body is added.
     */
    public InformationWindow(Scene parentScene, String headerText, ArrayList<Node> mainText, HashMap<Node, List<String>> mainTextStyles) {
        super(parentScene,new Dimension(600,400),true,true,false);
        this.parentScene = parentScene;
        setContent(generateInformationWindow(headerText,RichText.generate(mainText,mainTextStyles),null));
    }
    
    /**
     * Caller-sized variant; the width and height are copied into a new Dimension before being
     * passed on, so later edits to d do not reach the popup.
     */
    public InformationWindow(Dimension d, Scene parentScene, String headerText, String mainText) {
        super(parentScene,new Dimension(d.width,d.height),true,true,false);
        this.parentScene = parentScene;
        setContent(generateInformationWindow(headerText,mainText,null));
    }
    
    public InformationWindow(Dimension d, Scene parentScene, String headerText, ArrayList<Node> mainText, HashMap<Node, List<String>> mainTextStyles) {
        super(parentScene,new Dimension(d.width,d.height),true,true,false);
        this.parentScene = parentScene;
        setContent(generateInformationWindow(headerText,RichText.generate(mainText,mainTextStyles),null));
    }
    
    /**
     * The only rich-text constructor that adds a link; it uses the four-argument overload, so the
     * hyperlink shows urlLabel instead of "More...".
     */
    public InformationWindow(Dimension d, Scene parentScene, String headerText, ArrayList<Node> mainText, HashMap<Node, List<String>> mainTextStyles, String url, String urlLabel) {
        super(parentScene,new Dimension(d.width,d.height),true,true,false);
        this.parentScene = parentScene;
        setContent(generateInformationWindow(headerText,RichText.generate(mainText,mainTextStyles),url,urlLabel));
    }
    
    /**
     * The urgent flag is passed as the last superclass argument instead of false; this is the one
     * constructor that displays the window itself.
     */
    public InformationWindow(Scene parentScene, String headerText, String mainText, boolean urgent) {
        super(parentScene,new Dimension(600,400),true,true,urgent);
        this.parentScene = parentScene;
        setContent(generateInformationWindow(headerText,mainText,null));
        // showAndWait blocks until the window is hidden, so control returns to the creator only
        // after the user dismisses it. It must run on the JavaFX application thread.
        showAndWait();
    }
    
    /**
     * Plain-text body plus a link labelled "More..." that opens url in the desktop browser.
     */
    public InformationWindow(Scene parentScene, String headerText, String mainText, String url) {
        super(parentScene,new Dimension(600,400),true,true,false);
        this.parentScene = parentScene;
        setContent(generateInformationWindow(headerText,mainText,url));
    }
    
    /**
     * Same as the url constructor, except the hyperlink text is urlLabel.
     */
    public InformationWindow(Scene parentScene, String headerText, String mainText, String url, String urlLabel) {
        super(parentScene,new Dimension(600,400),true,true,false);
        this.parentScene = parentScene;
        setContent(generateInformationWindow(headerText,mainText,url,urlLabel));
    }
    
    /**
     * Builds the tree for a String body with an optional "More..." link. The result is content
     * (VBox) holding header (StackPane) and innerContent, and innerContent holds the scrolling
     * info pane above the button row. Vgrow ALWAYS on content, innerContent and info gives any
     * spare height to the scroll area, so the button stays at the bottom.
     */
    private VBox generateInformationWindow(String title, String mainText, String url) {
        VBox content = new VBox();
        VBox.setVgrow(content,Priority.ALWAYS);
        
        // The StackPane layers infoHeader (the two coloured bars) under headerCloseContainer,
        // whose TOP_RIGHT alignment puts the badge over the right end of the bars.
        StackPane header = new StackPane();
        VBox infoHeader = new VBox();
        ContainerFluid headerTextContainer = new ContainerFluid();
        headerTextContainer.setAlignment(Pos.CENTER_LEFT);
        headerTextContainer.setStyle("-fx-background-color:#176ea3;-fx-text-fill:white;");
        // With pickOnBounds false, mouse hits are tested against the bar's shape rather than its
        // rectangular bounds.
        headerTextContainer.setPickOnBounds(false);
        
        Label headerText = new Label("Learn more...");
        headerText.setTextFill(Color.WHITE);
        headerTextContainer.getChildren().add(headerText);
        
        ContainerFluid headerTextContainer2 = new ContainerFluid();
        headerTextContainer2.setAlignment(Pos.CENTER_LEFT);
        headerTextContainer2.setStyle("-fx-background-color:#127ab5;-fx-text-fill:white;");
        headerTextLabel = new Label(title);
        headerTextLabel.getStyleClass().add("font-big");
        headerTextLabel.setTextFill(Color.WHITE);
        headerTextContainer2.getChildren().add(headerTextLabel);
        
        infoHeader.getChildren().addAll(headerTextContainer,headerTextContainer2);
        
        ContainerFluid headerCloseContainer = new ContainerFluid();
        headerCloseContainer.setAlignment(Pos.TOP_RIGHT);
        
        // Pref and max are both 50 so the badge stays a fixed 50x50 square inside its container.
        // The 100px background radius is more than half of 50, which rounds it into a circle.
        VBox logoContainer = new VBox();
        double logoSize = 50;
        logoContainer.setPrefHeight(logoSize);
        logoContainer.setMaxHeight(logoSize);
        logoContainer.setPrefWidth(logoSize);
        logoContainer.setMaxWidth(logoSize);
        logoContainer.setAlignment(Pos.CENTER);
        logoContainer.setStyle("-fx-background-color:#176ea3;-fx-background-radius:100px;");
        
        Label iLogo = new Label("i");
        iLogo.getStyleClass().add("font-bold");
        iLogo.setStyle("-fx-text-fill:white;-fx-font-size:24px;");
        logoContainer.getChildren().add(iLogo);
        
        headerCloseContainer.getChildren().add(logoContainer);
        
        header.getChildren().addAll(infoHeader,headerCloseContainer);
        
        VBox innerContent = new VBox();
        innerContent.setAlignment(Pos.TOP_CENTER);
        VBox.setVgrow(innerContent,Priority.ALWAYS);
        
        // fitToWidth makes the body as wide as the viewport, so the wrapping label breaks lines at
        // the window width and only scrolls vertically.
        ScrollPane info = new ScrollPane();
        info.setFitToWidth(true);
        info.setStyle("-fx-background-insets:0,0;-fx-background-color:white;");
        VBox.setVgrow(info,Priority.ALWAYS);
        
        VBox contentContainer = new VBox();
        contentContainer.setPadding(new Insets(20));
        contentContainer.setAlignment(Pos.TOP_CENTER);
        info.setContent(contentContainer);
        VBox.setVgrow(contentContainer,Priority.ALWAYS);
        
        // The label is created before the url check because both branches add it. When a url is
        // present, the link is placed under the text.
        mainTextLabel = new Label(mainText);
        mainTextLabel.setWrapText(true);
        mainTextLabel.getStyleClass().add("font");
        
        if(url != null) {
            Hyperlink h = new Hyperlink("More...");
            h.setOnAction(event -> {
                try {
                    // The window closes before the URI is parsed or the browser launched, so a
                    // malformed url or a failed launch still dismisses the popup; the error is
                    // only logged.
                    stage.close();
                    Desktop.getDesktop().browse(new URI(url));
                } catch (URISyntaxException ex) {
                    // Both exceptions are logged at SEVERE with no message. new URI throws
                    // URISyntaxException on a malformed string, and browse throws IOException when
                    // the browser cannot be started.
                    Logger.getLogger(SRALoginFooter.class.getName()).log(Level.SEVERE, null, ex);
                } catch (IOException ex) {
                    Logger.getLogger(SRALoginFooter.class.getName()).log(Level.SEVERE, null, ex);
                }
            });
            contentContainer.getChildren().add(mainTextLabel);
            contentContainer.getChildren().add(h);
        } else {
            contentContainer.getChildren().add(mainTextLabel);
        }
        
        VBox buttonContainer = new VBox();
        buttonContainer.setAlignment(Pos.TOP_CENTER);
        buttonContainer.setPickOnBounds(false);
        
        // Every overload ends with this same button; its action closes the window, so pressing it,
        // or firing it from the key handler, dismisses the popup.
        Button b = new Button("Ok, got it!");
        // A preferred width of 1920 makes the button's default max width 1920 as well, so the
        // filling VBox stretches it across the whole window at any window width up to 1920.
        b.setPrefWidth(1920);
        b.getStyleClass().addAll("font-big","hovered-text","light-gray-fill");
        b.setOnAction(event -> stage.close());
        // Pressing Enter while the button has focus calls fire(), which runs the same close action
        // as a click. The key code of every key pressed is printed to standard output.
        b.setOnKeyPressed((event)-> {
            System.out.println(event.getCode());
            if(event.getCode().equals(KeyCode.ENTER)) {
                b.fire();
            }
        });
        
        buttonContainer.getChildren().add(b);
        
        innerContent.getChildren().addAll(info,buttonContainer);
        
        content.getChildren().addAll(header,innerContent);
        
        return content;
    }
    
    /**
     * Identical to the three-argument String overload except that the hyperlink text is urlLabel
     * instead of "More...". Layout changes must be made in all four overloads to keep the windows
     * consistent.
     */
    private VBox generateInformationWindow(String title, String mainText, String url, String urlLabel) {
        VBox content = new VBox();
        VBox.setVgrow(content,Priority.ALWAYS);
        
        StackPane header = new StackPane();
        VBox infoHeader = new VBox();
        ContainerFluid headerTextContainer = new ContainerFluid();
        headerTextContainer.setAlignment(Pos.CENTER_LEFT);
        headerTextContainer.setStyle("-fx-background-color:#176ea3;-fx-text-fill:white;");
        headerTextContainer.setPickOnBounds(false);
        
        Label headerText = new Label("Learn more...");
        headerText.setTextFill(Color.WHITE);
        headerTextContainer.getChildren().add(headerText);
        
        ContainerFluid headerTextContainer2 = new ContainerFluid();
        headerTextContainer2.setAlignment(Pos.CENTER_LEFT);
        headerTextContainer2.setStyle("-fx-background-color:#127ab5;-fx-text-fill:white;");
        headerTextLabel = new Label(title);
        headerTextLabel.getStyleClass().add("font-big");
        headerTextLabel.setTextFill(Color.WHITE);
        headerTextContainer2.getChildren().add(headerTextLabel);
        
        infoHeader.getChildren().addAll(headerTextContainer,headerTextContainer2);
        
        ContainerFluid headerCloseContainer = new ContainerFluid();
        headerCloseContainer.setAlignment(Pos.TOP_RIGHT);
        
        VBox logoContainer = new VBox();
        double logoSize = 50;
        logoContainer.setPrefHeight(logoSize);
        logoContainer.setMaxHeight(logoSize);
        logoContainer.setPrefWidth(logoSize);
        logoContainer.setMaxWidth(logoSize);
        logoContainer.setAlignment(Pos.CENTER);
        logoContainer.setStyle("-fx-background-color:#176ea3;-fx-background-radius:100px;");
        
        Label iLogo = new Label("i");
        iLogo.getStyleClass().add("font-bold");
        iLogo.setStyle("-fx-text-fill:white;-fx-font-size:24px;");
        logoContainer.getChildren().add(iLogo);
        
        headerCloseContainer.getChildren().add(logoContainer);
        
        header.getChildren().addAll(infoHeader,headerCloseContainer);
        
        VBox innerContent = new VBox();
        innerContent.setAlignment(Pos.TOP_CENTER);
        VBox.setVgrow(innerContent,Priority.ALWAYS);
        
        ScrollPane info = new ScrollPane();
        info.setFitToWidth(true);
        info.setStyle("-fx-background-insets:0,0;-fx-background-color:white;");
        VBox.setVgrow(info,Priority.ALWAYS);
        
        VBox contentContainer = new VBox();
        contentContainer.setPadding(new Insets(20));
        contentContainer.setAlignment(Pos.TOP_CENTER);
        info.setContent(contentContainer);
        VBox.setVgrow(contentContainer,Priority.ALWAYS);
        
        mainTextLabel = new Label(mainText);
        mainTextLabel.setWrapText(true);
        mainTextLabel.getStyleClass().add("font");
        
        if(url != null) {
            // urlLabel is used as given; a null label gives a link with no text.
            Hyperlink h = new Hyperlink(urlLabel);
            h.setOnAction(event -> {
                try {
                    stage.close();
                    Desktop.getDesktop().browse(new URI(url));
                } catch (URISyntaxException ex) {
                    Logger.getLogger(SRALoginFooter.class.getName()).log(Level.SEVERE, null, ex);
                } catch (IOException ex) {
                    Logger.getLogger(SRALoginFooter.class.getName()).log(Level.SEVERE, null, ex);
                }
            });
            contentContainer.getChildren().add(mainTextLabel);
            contentContainer.getChildren().add(h);
        } else {
            contentContainer.getChildren().add(mainTextLabel);
        }
        
        VBox buttonContainer = new VBox();
        buttonContainer.setAlignment(Pos.TOP_CENTER);
        buttonContainer.setPickOnBounds(false);
        
        Button b = new Button("Ok, got it!");
        b.setPrefWidth(1920);
        b.getStyleClass().addAll("font-big","hovered-text","light-gray-fill");
        b.setOnAction(event -> stage.close());
        b.setOnKeyPressed((event)-> {
            System.out.println(event.getCode());
            if(event.getCode().equals(KeyCode.ENTER)) {
                b.fire();
            }
        });
        
        buttonContainer.getChildren().add(b);
        
        innerContent.getChildren().addAll(info,buttonContainer);
        
        content.getChildren().addAll(header,innerContent);
        
        return content;
    }
    
    /**
     * Node-body overload without a link label. Reached with a null url from the rich-text
     * constructors, so only the else branch adds the body. It never assigns mainTextLabel.
     */
    private VBox generateInformationWindow(String title, Node mainText, String url) {
        VBox content = new VBox();
        VBox.setVgrow(content,Priority.ALWAYS);
        
        StackPane header = new StackPane();
        VBox infoHeader = new VBox();
        ContainerFluid headerTextContainer = new ContainerFluid();
        headerTextContainer.setAlignment(Pos.CENTER_LEFT);
        headerTextContainer.setStyle("-fx-background-color:#176ea3;-fx-text-fill:white;");
        headerTextContainer.setPickOnBounds(false);
        
        Label headerText = new Label("Learn more...");
        headerText.setTextFill(Color.WHITE);
        headerTextContainer.getChildren().add(headerText);
        
        ContainerFluid headerTextContainer2 = new ContainerFluid();
        headerTextContainer2.setAlignment(Pos.CENTER_LEFT);
        headerTextContainer2.setStyle("-fx-background-color:#127ab5;-fx-text-fill:white;");
        headerTextLabel = new Label(title);
        headerTextLabel.getStyleClass().add("font-big");
        headerTextLabel.setTextFill(Color.WHITE);
        headerTextContainer2.getChildren().add(headerTextLabel);
        
        infoHeader.getChildren().addAll(headerTextContainer,headerTextContainer2);
        
        ContainerFluid headerCloseContainer = new ContainerFluid();
        headerCloseContainer.setAlignment(Pos.TOP_RIGHT);
        
        VBox logoContainer = new VBox();
        double logoSize = 50;
        logoContainer.setPrefHeight(logoSize);
        logoContainer.setMaxHeight(logoSize);
        logoContainer.setPrefWidth(logoSize);
        logoContainer.setMaxWidth(logoSize);
        logoContainer.setAlignment(Pos.CENTER);
        logoContainer.setStyle("-fx-background-color:#176ea3;-fx-background-radius:100px;");
        
        Label iLogo = new Label("i");
        iLogo.getStyleClass().add("font-bold");
        iLogo.setStyle("-fx-text-fill:white;-fx-font-size:24px;");
        logoContainer.getChildren().add(iLogo);
        
        headerCloseContainer.getChildren().add(logoContainer);
        
        header.getChildren().addAll(infoHeader,headerCloseContainer);
        
        VBox innerContent = new VBox();
        innerContent.setAlignment(Pos.TOP_CENTER);
        VBox.setVgrow(innerContent,Priority.ALWAYS);
        
        ScrollPane info = new ScrollPane();
        info.setFitToWidth(true);
        info.setStyle("-fx-background-insets:0,0;-fx-background-color:white;");
        VBox.setVgrow(info,Priority.ALWAYS);
        
        VBox contentContainer = new VBox();
        contentContainer.setPadding(new Insets(20));
        contentContainer.setAlignment(Pos.TOP_CENTER);
        info.setContent(contentContainer);
        VBox.setVgrow(contentContainer,Priority.ALWAYS);
        
        // When a url is given, this branch adds only the hyperlink to the body.
        if(url != null) {
            Hyperlink h = new Hyperlink("More...");
            h.setOnAction(event -> {
                try {
                    stage.close();
                    Desktop.getDesktop().browse(new URI(url));
                } catch (URISyntaxException ex) {
                    Logger.getLogger(SRALoginFooter.class.getName()).log(Level.SEVERE, null, ex);
                } catch (IOException ex) {
                    Logger.getLogger(SRALoginFooter.class.getName()).log(Level.SEVERE, null, ex);
                }
            });
            contentContainer.getChildren().add(h);
        } else {
            // mainText is added directly as the scroll pane's content node, so a Node can appear
            // in only one window; JavaFX removes it from any parent it already had.
            contentContainer.getChildren().add(mainText);
        }
        
        VBox buttonContainer = new VBox();
        buttonContainer.setAlignment(Pos.TOP_CENTER);
        buttonContainer.setPickOnBounds(false);
        
        Button b = new Button("Ok, got it!");
        b.setPrefWidth(1920);
        b.getStyleClass().addAll("font-big","hovered-text","light-gray-fill");
        b.setOnAction(event -> stage.close());
        b.setOnKeyPressed((event)-> {
            System.out.println(event.getCode());
            if(event.getCode().equals(KeyCode.ENTER)) {
                b.fire();
            }
        });
        
        buttonContainer.getChildren().add(b);
        
        innerContent.getChildren().addAll(info,buttonContainer);
        
        content.getChildren().addAll(header,innerContent);
        
        return content;
    }
    
    /**
     * Node-body overload used by the rich-text constructor that takes a url and urlLabel. It is
     * the only overload that places a non-null body above the link.
     */
    private VBox generateInformationWindow(String title, Node mainText, String url, String urlLabel) {
        VBox content = new VBox();
        VBox.setVgrow(content,Priority.ALWAYS);
        
        StackPane header = new StackPane();
        VBox infoHeader = new VBox();
        ContainerFluid headerTextContainer = new ContainerFluid();
        headerTextContainer.setAlignment(Pos.CENTER_LEFT);
        headerTextContainer.setStyle("-fx-background-color:#176ea3;-fx-text-fill:white;");
        headerTextContainer.setPickOnBounds(false);
        
        Label headerText = new Label("Learn more...");
        headerText.setTextFill(Color.WHITE);
        headerTextContainer.getChildren().add(headerText);
        
        ContainerFluid headerTextContainer2 = new ContainerFluid();
        headerTextContainer2.setAlignment(Pos.CENTER_LEFT);
        headerTextContainer2.setStyle("-fx-background-color:#127ab5;-fx-text-fill:white;");
        headerTextLabel = new Label(title);
        headerTextLabel.getStyleClass().add("font-big");
        headerTextLabel.setTextFill(Color.WHITE);
        headerTextContainer2.getChildren().add(headerTextLabel);
        
        infoHeader.getChildren().addAll(headerTextContainer,headerTextContainer2);
        
        ContainerFluid headerCloseContainer = new ContainerFluid();
        headerCloseContainer.setAlignment(Pos.TOP_RIGHT);
        
        VBox logoContainer = new VBox();
        double logoSize = 50;
        logoContainer.setPrefHeight(logoSize);
        logoContainer.setMaxHeight(logoSize);
        logoContainer.setPrefWidth(logoSize);
        logoContainer.setMaxWidth(logoSize);
        logoContainer.setAlignment(Pos.CENTER);
        logoContainer.setStyle("-fx-background-color:#176ea3;-fx-background-radius:100px;");
        
        Label iLogo = new Label("i");
        iLogo.getStyleClass().add("font-bold");
        iLogo.setStyle("-fx-text-fill:white;-fx-font-size:24px;");
        logoContainer.getChildren().add(iLogo);
        
        headerCloseContainer.getChildren().add(logoContainer);
        
        header.getChildren().addAll(infoHeader,headerCloseContainer);
        
        VBox innerContent = new VBox();
        innerContent.setAlignment(Pos.TOP_CENTER);
        VBox.setVgrow(innerContent,Priority.ALWAYS);
        
        ScrollPane info = new ScrollPane();
        info.setFitToWidth(true);
        info.setStyle("-fx-background-insets:0,0;-fx-background-color:white;");
        VBox.setVgrow(info,Priority.ALWAYS);
        
        VBox contentContainer = new VBox();
        contentContainer.setPadding(new Insets(20));
        contentContainer.setAlignment(Pos.TOP_CENTER);
        info.setContent(contentContainer);
        VBox.setVgrow(contentContainer,Priority.ALWAYS);
        
        // When url is null, the method behaves like the three-argument Node overload: the body is
        // added alone.
        if(url != null) {
            Hyperlink h = new Hyperlink(urlLabel);
            h.setOnAction(event -> {
                try {
                    stage.close();
                    Desktop.getDesktop().browse(new URI(url));
                } catch (URISyntaxException ex) {
                    Logger.getLogger(SRALoginFooter.class.getName()).log(Level.SEVERE, null, ex);
                } catch (IOException ex) {
                    Logger.getLogger(SRALoginFooter.class.getName()).log(Level.SEVERE, null, ex);
                }
            });
            // A null body is skipped here, so a link-only window is possible. The else branch adds
            // mainText without this check.
            if(mainText != null) contentContainer.getChildren().add(mainText);
            contentContainer.getChildren().add(h);
        } else {
            // Without a url the body is added unchecked, so a null mainText reaches the children
            // list.
            contentContainer.getChildren().add(mainText);
        }
        
        VBox buttonContainer = new VBox();
        buttonContainer.setAlignment(Pos.TOP_CENTER);
        buttonContainer.setPickOnBounds(false);
        
        Button b = new Button("Ok, got it!");
        b.setPrefWidth(1920);
        b.getStyleClass().addAll("font-big","hovered-text","light-gray-fill");
        b.setOnAction(event -> stage.close());
        b.setOnKeyPressed((event)-> {
            System.out.println(event.getCode());
            if(event.getCode().equals(KeyCode.ENTER)) {
                b.fire();
            }
        });
        
        buttonContainer.getChildren().add(b);
        
        innerContent.getChildren().addAll(info,buttonContainer);
        
        content.getChildren().addAll(header,innerContent);
        
        return content;
    }
}
