/*
 * Builds the introduction screen shown before the assessment questions. It has a grey description
 * band with an inline hyperlink, a scroll area listing five help items, and the supplied control
 * container. The constructor adds the screen header, then build() adds the description band, the
 * scroll area and the control container, so children are appended in that order. Each help item
 * pairs a classpath icon with a bold header and a rich-text body that getItemText assembles from
 * Text runs plus a per-run style map.
 */
package sra.tool.views;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.text.Text;
import javafx.scene.text.TextFlow;

import sra.tool.survey.Presentation;

public class AssessmentIntro extends ContentContainer implements Presentation {
	/**
	 * Control container appended last by build(), outside the scroll pane, so it does not scroll
	 * with the help items.
	 */
	AssessmentControlContainer acc;
	public AssessmentIntro(AssessmentControlContainer acc) {
		this.acc = acc;
		// The header is added before build() runs, so it stays above the description band and the
		// scroll area.
		getChildren().add(new SRAScreenHeader("Assessment"
				,2));
		build();
	}

	private void build() {
		buildTextbox();

		// Only the help items go inside this scroll pane; the description band and the controls
		// are siblings of it.
		ScrollPane scroll = new ScrollPane();
		// Lets the scroll pane claim spare height from a VBox-style parent, keeping the controls
		// below it at their own size.
		VBox.setVgrow(scroll, Priority.ALWAYS);
		// Makes the content width track the viewport width, so the wrapping labels reflow instead
		// of scrolling sideways.
		scroll.setFitToWidth(true);
		VBox content = new VBox();
		VBox contentContainer = new VBox();
		scroll.setContent(contentContainer);
		scroll.setStyle("-fx-background-color:white;-fx-background-insets:0,0;");
		getChildren().add(scroll);
		// setVgrow is static, so this call sets the grow constraint on contentContainer itself.
		contentContainer.setVgrow(contentContainer, Priority.ALWAYS);
		content.setVgrow(content, Priority.ALWAYS);
		// Indices 1 to 5 each select a paragraph in getItemText, and the icon path is resolved
		// relative to this class on the classpath.
		content.getChildren().add(buildItem("Navigating the assessment:", getItemText(1),"resources/Icons/menuIcons/sized/compass24.png"));
		content.getChildren().add(buildItem("Understanding the assessment logic:", getItemText(2),"resources/Icons/menuIcons/sized/leafy-tree24.png"));
		content.getChildren().add(buildItem("Seeing your progress:", getItemText(3),"resources/Icons/menuIcons/sized/check-form24.png"));
		content.getChildren().add(buildItem("Picking up where you left off:", getItemText(4),"resources/Icons/menuIcons/verified24x24.png"));
		content.getChildren().add(buildItem("Reviewing your final SRA summary:", getItemText(5),"resources/Icons/menuIcons/sized/line-chart24.png"));
		// The width is preferred at 800 and capped at 1000, and the centred outer box keeps the
		// column in the middle on wide windows.
		content.setPrefWidth(800);
		content.setMaxWidth(1000);
		contentContainer.setAlignment(Pos.CENTER);
		contentContainer.getChildren().add(content);
		getChildren().add(acc);
	}

	/**
	 * Builds one item body as a list of Text runs joined by RichText.generate. Runs with an entry
	 * in textNodesStyles get those style classes, and runs without one are left unstyled. For
	 * example, item 1 yields intro, Next, and, Back, endOfLine, which reads "...by use of the Next
	 * and Back buttons at the bottom...", with the two button words italic. Any item number
	 * outside 1 to 5 passes an empty list.
	 */
	private Node getItemText(int item) {
		ArrayList<Node> textNodes = new ArrayList<Node>();
		HashMap<Node,List<String>> textNodesStyles = new HashMap<Node,List<String>>();
		// Next and Back are created fresh on every call and are placed only in the branches that
		// use them.
		Text next = new Text("Next ");
		textNodesStyles.put(next, Arrays.asList("font-accept-alt","italic"));
		Text back = new Text("Back ");
		textNodesStyles.put(back, Arrays.asList("font-accept-alt","italic"));
		switch (item) {
			case 1:
				Text intro = new Text("Navigate between questions and assessment sections by use of the ");
				Text and = new Text("and ");
				Text endOfLine = new Text("buttons at the bottom of the screen.");
				textNodes.addAll(Arrays.asList(intro,next,and,back,endOfLine));
				break;
			case 2:
				Text intro1 = new Text("The security risk assessment tool contains logic to create a customized set of questions. In order to proceed to the next question or section, you must first complete the current question. You may go ");
				Text second1 = new Text("and review previous answers. If you change a previous answer it may change the next question presented.");
				textNodes.addAll(Arrays.asList(intro1,back,second1));
				break;
			case 3:
				Text simple = new Text("Each assessment section has a summary screen with your results and score for the section. Once a section is complete, a checkmark will appear next to it in the navigation panel on the left side of the screen.");
				textNodes.add(simple);
				break;
			case 4:
				Text intro2 = new Text("If you are unable to finish all sections of the assessment in one sitting, the SRA tool is designed to return users to the last point of progress ");
				Text second2 = new Text("(section summary screens are presented before taking the user to the next section/question to be completed).");
				// Item 4 is the only case that styles a run other than the button words; its note
				// is italic only.
				textNodesStyles.put(second2, Arrays.asList("italic"));
				textNodes.addAll(Arrays.asList(intro2,second2));
				break;
		case 5:
			Text simple1 = new Text("The final summary section will become available once all assessment sections are complete.");
			textNodes.add(simple1);
			break;
		default:
			break;
		}
		return RichText.generate(textNodes,textNodesStyles);
	}

	/**
	 * The description band uses a TextFlow so the plain sentence and the hyperlink wrap together
	 * as one paragraph. The link is given its visible label, a title, the long overview text, a
	 * 500 by 600 size, an address and a name.
	 */
	private void buildTextbox() {
		ContainerFluid dashDescription = new ContainerFluid();
		dashDescription.setStyle("-fx-background-color: #e9eaeb;");
		VBox vleft = new VBox();
		vleft.setPadding(new Insets(15));
		// Paragraphs are separated by blank CRLF lines, and the text ends with the same phrase
		// that labels the link.
		String overview ="Your practice is responsible for taking the necessary steps to protect the confidentiality, integrity, and availability of ePHI maintained within your practice. It is important to have strong security safeguards in place to protect patient information, organizational assets, your practice operations and personnel, and of course to comply with the HIPAA Security Rule.\r\n" + 
				"\r\n" + 
				"The Security Rule has several types of safeguards and requirements:\r\n" + 
				"\r\n" + 
				"Administrative Safeguards—These safeguards are administrative actions, policies, and procedures to manage the selection, development, implementation, and maintenance of security measures to protect ePHI and to manage the conduct of workforce members in relation to the protection of ePHI.\r\n" + 
				"\r\n" + 
				"Physical Safeguards—These safeguards are physical measures, policies, and procedures to protect electronic information systems and related buildings and equipment from natural and environmental hazards and unauthorized intrusion.\r\n" + 
				"\r\n" +
				"Organizational Standards—These standards provide the specific criteria required for written contracts or other arrangements for business associates and group health plans.\r\n" + 
				"\r\n" + 
				"Policies and Procedures—These standards require the implementation, documentation, and periodic review of reasonable and appropriate policies and procedures to comply with the provisions of the Security Rule. For a full overview of security standards and required protections for ePHI under the HIPAA Security Rule, visit the "+				
				"HIPAA Security Rule. \r\n" + 
				"\r\n" 
				;			
		SRAHyperLink sraLink = new SRAHyperLink("HIPAA Security Rule."
				,"What is the HIPAA Security Rule?"
				,overview,new Dimension(500,600),"https://www.hhs.gov/hipaa/for-professionals/security/index.html","HIPAA Security Rule");
		sraLink.setWrapText(true);
		TextFlow flow = new TextFlow();
		Text text = new Text("Answer the assessment questions and evaluate your organization's ongoing security activities to help your practice meet the requirements of the ");
		// The "font" class applies to the lead-in sentence only; the link is styled separately.
		text.getStyleClass().add("font");
		flow.getChildren().addAll(text,sraLink);
		vleft.getChildren().add(flow);
		dashDescription.getChildren().add(vleft);
		dashDescription.setAlignment(Pos.CENTER);
		getChildren().add(dashDescription);
	}

	/**
	 * This screen has no user input, so leaving it needs no work.
	 */
	@Override
	public void processOnExit() {
		
	}

	/**
	 * Variant for a plain-string body, which is shown as a wrapping Label with the "font" class.
	 * If the icon path does not resolve, getResource returns null and toExternalForm throws.
	 */
	private Node buildItem(String headerText, String subText, String menuIconUrl) {
		ContainerFluid cont = new ContainerFluid();
		cont.setPadding(new Insets(10,30,10,30));
		VBox imageHolder = new VBox();
		// The outer box centres the icon, and the inner box carries the "icon-alt" style class.
		VBox imageHolderHolder = new VBox();
		imageHolderHolder.setAlignment(Pos.CENTER);
		ImageView imageView = new ImageView();
		imageHolder.getStyleClass().add("icon-alt");
		imageView.setImage(new Image(getClass().getResource(menuIconUrl).toExternalForm()));
		imageHolder.getChildren().add(imageView);
		imageHolderHolder.getChildren().add(imageHolder);
		cont.getChildren().add(imageHolderHolder);
		VBox textHolder = new VBox();
		textHolder.setPadding(new Insets(5,10,5,10));
		Label header = new Label(headerText);
		header.setWrapText(true);
		header.getStyleClass().add("bold");
		Label subtext = new Label(subText);
		subtext.setWrapText(true);
		subtext.getStyleClass().add("font");
		textHolder.getChildren().addAll(header,subtext);
		cont.getChildren().add(textHolder);
		return cont;
	}
	
	/**
	 * Variant used by build() for rich-text bodies. The header gets both "bold" and "font", and
	 * the supplied node is inserted unchanged beneath it.
	 */
	private Node buildItem(String headerText, Node subText, String menuIconUrl) {
		ContainerFluid cont = new ContainerFluid();
		cont.setPadding(new Insets(10,30,10,30));
		VBox imageHolder = new VBox();
		VBox imageHolderHolder = new VBox();
		imageHolderHolder.setAlignment(Pos.CENTER);
		ImageView imageView = new ImageView();
		imageHolder.getStyleClass().add("icon-alt");
		imageView.setImage(new Image(getClass().getResource(menuIconUrl).toExternalForm()));
		imageHolder.getChildren().add(imageView);
		imageHolderHolder.getChildren().add(imageHolder);
		cont.getChildren().add(imageHolderHolder);
		VBox textHolder = new VBox();
		textHolder.setPadding(new Insets(5,10,5,10));
		Label header = new Label(headerText);
		header.setWrapText(true);
		header.getStyleClass().addAll("bold","font");
		textHolder.getChildren().addAll(header,subText);
		cont.getChildren().add(textHolder);
		return cont;
	}
}
