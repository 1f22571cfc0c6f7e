/*
 * Hidden vertical list of three `ButtonCheck` entries; binding managed to visible means the list
 * takes no layout space while hidden and reclaims it when shown.
 */
package sra.tool.views;

public class verticalNavigationMenu extends verticalNavigationMenuBase {

	public verticalNavigationMenu() {
		super();
		vBox.managedProperty().bind(vBox.visibleProperty());
		vBox.getChildren().clear();
		vBox.getChildren().add(new ButtonCheck("Section 1",false));
		vBox.getChildren().add(new ButtonCheck("Section 2",true));
		vBox.getChildren().add(new ButtonCheck("Section 3",true));
		vBox.setVisible(false);
	}

}
