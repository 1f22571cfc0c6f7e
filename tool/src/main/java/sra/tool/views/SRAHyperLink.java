package sra.tool.views;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.control.Hyperlink;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.text.Text;

/**
 * The SRAHyperLink class is used to implement hyperlinks that when clicked,
 * display the text field values associated with that hyperlink.
 * 
 *
 */
public class SRAHyperLink extends Hyperlink {
	String messageTitle;
	String message;
	String url;
	String urlLabel;
	/**
	 * Null unless a dimension constructor is used; a non-null value selects the fixed-text window
	 * in both handlers.
	 */
	Dimension customDimension = null;
	ArrayList<Node> mainText;
	HashMap<Node,List<String>> mainTextStyles;

	/**
	 * Creates a hyperlink with a given name, message title, and message
	 * @param linkName - the text displayed for the hyperlink
	 * @param messageTitle - the title of the text window associated with the
	 * 				hyperlink
	 * @param message - the text to associate with the hyperlink
	 */
	public SRAHyperLink(String linkName, String messageTitle, String message) {
		super(linkName);
		getStyleClass().add("sra-hyperlink");
		this.messageTitle = messageTitle;
		this.message = message;
		// Every constructor installs both handlers, so clicking and pressing Enter or Space open
		// the same window.
		setOnAction(openInfoWindow);
		setOnKeyPressed(openInfoWindowKeyed);
	}
	
	/**
	 * Creates a hyperlink with a given name, message title, and styled text nodes
	 * @param linkName - the text displayed for the hyperlink
	 * @param messageTitle - the title of the text window associated with the
	 * 				hyperlink
	 * @param mainText - the text nodes to associate with the hyperlink
	 * @param mainTextStyles - the style classes applied to each text node
	 */
	public SRAHyperLink(String linkName, String messageTitle, ArrayList<Node> mainText, HashMap<Node, List<String>> mainTextStyles) {
		super(linkName);
		getStyleClass().add("sra-hyperlink");
		this.messageTitle = messageTitle;
		this.mainText = mainText;
		this.mainTextStyles = mainTextStyles;
		setOnAction(openInfoWindow);
		setOnKeyPressed(openInfoWindowKeyed);
	}

	/**
	 * Creates a hyperlink with a given name, message title, message, and
	 * window dimensions.
	 * @param linkName - the text displayed for the hyperlink
	 * @param messageTitle - the title of the text window associated with the
	 * 				hyperlink
	 * @param message - the text to associate with the hyperlink
	 * @param dimension - the dimension of the text window
	 */
	public SRAHyperLink(String linkName, String messageTitle, String message, Dimension dimension) {
		super(linkName);
		getStyleClass().add("sra-hyperlink");
		this.messageTitle = messageTitle;
		this.message = message;
		this.customDimension = dimension;
		setOnAction(openInfoWindow);
		setOnKeyPressed(openInfoWindowKeyed);
	}
	
	/**
	 * Creates a hyperlink with a given name, message title, message, window
	 * dimensions, URL, and URL display text.
	 * @param linkName - the text displayed for the hyperlink
	 * @param messageTitle - the title of the text window associated with the
	 * 				hyperlink
	 * @param message - the text to associate with the hyperlink
	 * @param dimension - the dimension of the text window
	 * @param url - the URL associated with the informational text window
	 * @param urlLabel - the text to replace the URL -- the text that
	 * 				is displayed in the information box
	 */
	public SRAHyperLink(String linkName, String messageTitle, String message,
					Dimension dimension, String url, String urlLabel) {
		super(linkName);
		getStyleClass().add("sra-hyperlink");
		this.messageTitle = messageTitle;
		this.message = message;
		this.customDimension = dimension;
		this.url = url;
		this.urlLabel = urlLabel;
		setOnAction(openInfoWindow);
		setOnKeyPressed(openInfoWindowKeyed);
	}


	/**
	 * Creates a hyperlink with a given name, message title, and URL.
	 * @param linkName - the text displayed for the hyperlink
	 * @param messageTitle - the title of the text window associated with the
	 * 				hyperlink
	 * @param message - the text to associate with the hyperlink
	 * @param url - the URL associated with the informational text window
	 */
	public SRAHyperLink(String linkName, String messageTitle, String message,
					String url) {
		super(linkName);
		getStyleClass().add("sra-hyperlink");
		this.messageTitle = messageTitle;
		this.message = message;
		this.url = url;
		// Default link text for the url-only constructor; the other url constructors take the
		// label from the caller.
		this.urlLabel = "More...";
		setOnAction(openInfoWindow);
		setOnKeyPressed(openInfoWindowKeyed);
		}
	
	/**
	 * Creates a hyperlink with a given name, message title, and URL.
	 * @param linkName - the text displayed for the hyperlink
	 * @param messageTitle - the title of the text window associated with the
	 * 				hyperlink
	 * @param message - the text to associate with the hyperlink
	 * @param url - the URL associated with the informational text window
	 * @param urlLabel - the text to replace the URL -- the text that
	 * 				is displayed in the information box
	 */
	public SRAHyperLink(String linkName, String messageTitle, String message,
					String url, String urlLabel) {
		super(linkName);
		getStyleClass().add("sra-hyperlink");
		this.messageTitle = messageTitle;
		this.message = message;
		this.url = url;
		this.urlLabel = urlLabel;
		setOnAction(openInfoWindow);
		setOnKeyPressed(openInfoWindowKeyed);
		}


	//Event Handling for Mouse Pressed/Click
	EventHandler<ActionEvent> openInfoWindow = new EventHandler<ActionEvent>() {
		public void handle(ActionEvent e) {
			// Branch order decides which window opens: a url with no custom dimension gets the
			// simple link window, any custom dimension wins over mainText, and a bare message is
			// the fallback. Reordering changes which constructor's data is shown.
			if (url != null && customDimension == null) {
				new InformationWindow(getScene(), messageTitle, message, url, urlLabel);
			} else if (customDimension != null) {
				// Nodes are built fresh on each click, because a JavaFX Node can have only one
				// parent and a second window could not reuse the first window's nodes.
				ArrayList<Node> textNodes = 
						new ArrayList<Node>();
				HashMap<Node, List<String>> textNodesStyles = new HashMap<Node, List<String>>();
				Text one = new Text("Your practice is responsible for taking the necessary steps to protect the confidentiality, "
						+ "integrity, and availability of ePHI maintained within your practice. It is important to have "
						+ "strong security safeguards in place to protect patient information, organizational assets, "
						+ "your practice operations and personnel, and of course to comply with the HIPAA Security Rule.\r\n" + 
						"\r\n" + 
						"The Security Rule has several types of safeguards and requirements:\r\n" + 
						"\r\n");
				Text two = new Text("Administrative Safeguards - ");
				Text three = new Text ("Administrative safeguards are administrative actions, policies, and procedures"
						+ " to manage the selection, development, implementation, and maintenance of security "
						+ "measures to protect ePHI and to manage the conduct of workforce members in relation "
						+ "to the protection of ePHI.\r\n" + 
						"\r\n");
				Text four = new Text("Physical Safeguards - ");
				Text five = new Text("These safeguards are physical measures, policies, and procedures to protect electronic "
						+ "information systems and related buildings and equipment from natural and environmental hazards "
						+ "and unauthorized intrusion.\r\n" + 
						"\r\n");
				Text six = new Text("Organizational Standards - ");
				Text seven = new Text("These standards provide the specific criteria required for written contracts or other "
						+ "arrangements for business associates and group health plans.\r\n" + 
						"\r\n");
				Text eight = new Text("Policies and Procedures - ");
				Text nine = new Text("These standards require the implementation, documentation, and periodic review"
						+ " of reasonable and appropriate policies and procedures to comply with the provisions of "
						+ "the Security Rule. For a full overview of security standards and required protections for "
						+ "ePHI under the HIPAA Security Rule, visit HIPAA Security Rule.\r\n" + 
						"\r\n");
				// Node order in the list is the display order; each node is also the key into the
				// style map, so every added node needs a matching put.
				textNodes.add(one);
				textNodesStyles.put(one, Arrays.asList("font"));
				textNodes.add(two);
				// Heading nodes get "bold" on top of the shared "font" class; body nodes get
				// "font" only.
				textNodesStyles.put(two, Arrays.asList("font", "bold"));
				textNodes.add(three);
				textNodesStyles.put(three, Arrays.asList("font"));
				textNodes.add(four);
				textNodesStyles.put(four, Arrays.asList("font", "bold"));
				textNodes.add(five);
				textNodesStyles.put(five, Arrays.asList("font"));
				textNodes.add(six);
				textNodesStyles.put(six, Arrays.asList("font", "bold"));
				textNodes.add(seven);
				textNodesStyles.put(seven, Arrays.asList("font"));
				textNodes.add(eight);
				textNodesStyles.put(eight, Arrays.asList("font", "bold"));
				textNodes.add(nine);
				textNodesStyles.put(nine, Arrays.asList("font"));
				
				new InformationWindow (customDimension, getScene(), 
						messageTitle, textNodes, textNodesStyles, url, urlLabel);
			} else if (mainText != null) {
				// mainText is passed by reference, so the same nodes are reused on every open,
				// unlike the fresh nodes built in the dimension branch.
				new InformationWindow(getScene(), messageTitle, mainText, mainTextStyles);
	        } else {
	            // Reached by the three-string constructor, and by any instance whose url and
	            // dimension are null.
	            new InformationWindow(getScene(), messageTitle, message);
	        }
		}
    };
    
	//Event Handling for Enter/Space Pressed
	EventHandler<KeyEvent> openInfoWindowKeyed = new EventHandler<KeyEvent>() {
        public void handle(KeyEvent e) {
			// Tab and Shift do nothing here so keyboard focus moves on without opening a window;
			// keys other than Enter and Space are ignored too.
			if (e.getCode().equals(KeyCode.TAB) ||
				e.getCode().equals(KeyCode.SHIFT)) {
				//Focus traversal keys are ignored
			} else if (e.getCode().equals(KeyCode.ENTER) ||
					e.getCode().equals(KeyCode.SPACE)) {
				// Repeats the click handler's branch order so a keyboard press opens the same
				// window as a click.
				if (url != null && customDimension == null) {
					new InformationWindow(getScene(), messageTitle, message, url, urlLabel);
				} else if (customDimension != null) {
					// Built fresh on each press for the same reason as in the click handler.
					ArrayList<Node> textNodes = 
							new ArrayList<Node>();
					HashMap<Node, List<String>> textNodesStyles = new HashMap<Node, List<String>>();
					Text one = new Text("Your practice is responsible for taking the necessary steps to protect the confidentiality, "
							+ "integrity, and availability of ePHI maintained within your practice. It is important to have "
							+ "strong security safeguards in place to protect patient information, organizational assets, "
							+ "your practice operations and personnel, and of course to comply with the HIPAA Security Rule.\r\n" + 
							"\r\n" + 
							"The Security Rule has several types of safeguards and requirements:\r\n" + 
							"\r\n");
					Text two = new Text("Administrative Safeguards - ");
					Text three = new Text ("Administrative safeguards are administrative actions, policies, and procedures"
							+ " to manage the selection, development, implementation, and maintenance of security "
							+ "measures to protect ePHI and to manage the conduct of workforce members in relation "
							+ "to the protection of ePHI.\r\n" + 
							"\r\n");
					Text four = new Text("Physical Safeguards - ");
					Text five = new Text("These safeguards are physical measures, policies, and procedures to protect electronic "
							+ "information systems and related buildings and equipment from natural and environmental hazards "
							+ "and unauthorized intrusion.\r\n" + 
							"\r\n");
					Text six = new Text("Organizational Standards - ");
					Text seven = new Text("These standards provide the specific criteria required for written contracts or other "
							+ "arrangements for business associates and group health plans.\r\n" + 
							"\r\n");
					Text eight = new Text("Policies and Procedures - ");
					Text nine = new Text("These standards require the implementation, documentation, and periodic review"
							+ " of reasonable and appropriate policies and procedures to comply with the provisions of "
							+ "the Security Rule. For a full overview of security standards and required protections for "
							+ "ePHI under the HIPAA Security Rule, visit HIPAA Security Rule.\r\n" + 
							"\r\n");
					textNodes.add(one);
					textNodesStyles.put(one, Arrays.asList("font"));
					textNodes.add(two);
					textNodesStyles.put(two, Arrays.asList("font", "bold"));
					textNodes.add(three);
					textNodesStyles.put(three, Arrays.asList("font"));
					textNodes.add(four);
					textNodesStyles.put(four, Arrays.asList("font", "bold"));
					textNodes.add(five);
					textNodesStyles.put(five, Arrays.asList("font"));
					textNodes.add(six);
					textNodesStyles.put(six, Arrays.asList("font", "bold"));
					textNodes.add(seven);
					textNodesStyles.put(seven, Arrays.asList("font"));
					textNodes.add(eight);
					textNodesStyles.put(eight, Arrays.asList("font", "bold"));
					textNodes.add(nine);
					textNodesStyles.put(nine, Arrays.asList("font"));
					
					new InformationWindow (customDimension, getScene(), 
							messageTitle, textNodes, textNodesStyles, url, urlLabel);
				} else if (mainText != null) {
					new InformationWindow(getScene(), messageTitle, mainText, mainTextStyles);
				} else {
					new InformationWindow(getScene(), messageTitle, message);
				}
		            }
            }
	};

}
