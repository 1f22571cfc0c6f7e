package sra.tool.util.models;

import java.util.List;

/**
 * One asset row of the Excel export: ID, Risk, Type, Status, ePHI, Encryption, Assignment, Location.
 * Holds up to 8 cell values; missing or null values become "".
 */
public class ExcelRowAssetTemplate {
	String value1;
	String value2;
	String value3;
	String value4;
	String value5;
	String value6;
	String value7;
	String value8;

	public ExcelRowAssetTemplate(List<String> values) {
		String[] v = new String[8];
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
}
