package sra.tool.survey;

/**
 * Checked error of the program; the message is shown to the user.
 */
public class SRAException extends Exception {

	/**
	 * Fixed so serialized instances stay readable while the class shape is unchanged.
	 */
	private static final long serialVersionUID = -2861945386315210394L;

	public SRAException(String message) {
		super(message);
	}

	public SRAException(String message, Throwable cause) {
		super(message, cause);
	}
}
