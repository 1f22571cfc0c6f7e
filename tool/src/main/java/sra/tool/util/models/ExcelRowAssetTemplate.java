package sra.tool.util.models;

import java.util.List;

/**
 * One asset row of the Excel export: ID, Risk, Type, Status, ePHI, Encryption, Assignment, Location.
 */
public class ExcelRowAssetTemplate extends ExcelRowTemplate {

	/**
	 * Adds nothing, so asset rows get the same nine-value padding as every other row.
	 */
	public ExcelRowAssetTemplate(List<String> values) {
		super(values);
	}
}
