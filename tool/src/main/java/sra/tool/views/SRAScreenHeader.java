/*
 * A Header built with a null second argument, whose progress state can be set when it is created
 * and whose text can be changed later.
 */
package sra.tool.views;

public class SRAScreenHeader extends Header {

	public SRAScreenHeader(String text) {
		super(text, null);
	}
	
	public SRAScreenHeader(String text, int state) {
		super(text, null);
		super.progress.setState(state);
	}
	
	public void setHeaderText(String text) {
		headerText.setText(text);
	}
	
}
