package sra.tool.util.models;

import java.util.List;

/**
 * One row of the Excel export of the detailed report; the template reads value1 to value9.
 * Holds up to 9 cell values; missing or null values become "".
 */
public class ExcelRowTemplate {
	String value1;
	String value2;
	String value3;
	String value4;
	String value5;
	String value6;
	String value7;
	String value8;
	String value9;

	/**
	 * values must be non-null. Entries past the ninth are dropped, and ["a", null] gives value1
	 * "a" with value2 to value9 all "".
	 */
	public ExcelRowTemplate(List<String> values) {
		String[] v = new String[9];
		for (int i = 0; i < v.length; i++) {
			v[i] = (i < values.size() && values.get(i) != null) ? values.get(i) : "";
		}
		value1 = v[0];
		value2 = v[1];
		value3 = v[2];
		value4 = v[3];
		value5 = v[4];
		value6 = v[5];
		value7 = v[6];
		value8 = v[7];
		value9 = v[8];
	}

	public String getValue1() {
		return value1;
	}

	public String getValue2() {
		return value2;
	}

	public String getValue3() {
		return value3;
	}

	public String getValue4() {
		return value4;
	}

	public String getValue5() {
		return value5;
	}

	public String getValue6() {
		return value6;
	}

	public String getValue7() {
		return value7;
	}

	public String getValue8() {
		return value8;
	}

	public String getValue9() {
		return value9;
	}
}
