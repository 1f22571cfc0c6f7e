package sra.tool.util;

/**
 * Utility class for string parsing, logic, generation/manipulation, and other 
 * 	utilities
 *
 */
public class StringHelperUtils {

	/**
	 * Utility function that takes a phone number string that may or may not
	 * have been formatted, and returns the formatted result. Valid input 
	 * results in "(areacode) prefix-line". Non-valid phone numbers
	 * are not formatted.
	 * 
	 * @param argNumber the phone number to format
	 * @return the formatted phone number, or the input if it cannot be formatted
	 */
	public static String formatPhoneNumber(String argNumber) {
		
		String correctedPhone = argNumber;
		String sFmtPlaceholder = "(%s) %s-%s";
		
		// Null or empty input is returned as is.
		if (!(null == argNumber || "".equals(argNumber))) {
	
			
			// remove all parentheses, dashes, spaces
			correctedPhone = argNumber.replaceAll("[\\(\\)\\-\\s]", "");
			
			// Only parentheses, dashes and whitespace are stripped. For example "123-456-7890"
			// becomes "(123) 456-7890", while dotted or country-coded input fails the length check
			// and keeps its original form.
			if (correctedPhone.length() != 10) {
				// must be US-based phone number, otherwise don't present this formatting
				correctedPhone = argNumber;
			} else {
				String digits = correctedPhone;
				correctedPhone = String.format(sFmtPlaceholder, 
						digits.substring(0,3),
						digits.substring(3,6),
						digits.substring(6,10));
			}
			
		}
		return correctedPhone;
	}
	
}
