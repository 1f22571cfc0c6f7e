package sra.tool.survey;

/**
 * A screen of the program; the root calls processOnExit before leaving it.
 */
public interface Presentation {

	/**
	 * Called before the screen is left, so it can store what the user entered.
	 */
	void processOnExit();
}
