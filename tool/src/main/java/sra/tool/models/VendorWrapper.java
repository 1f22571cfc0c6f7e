package sra.tool.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sra.tool.survey.SRAException;
import sra.tool.util.FileUtil;

/**
 * Holds the vendor list, kept sorted by numeric uniqueId (CSV import continues numbering from the
 * last id), so every uniqueId must parse as an int.
 */
public class VendorWrapper extends Action implements Serializable {

	private static final long serialVersionUID = 1954077349204875385L;

	private final List<Vendor> vendors = new ArrayList<>();
	private boolean screenVisited = false;

	public VendorWrapper() {
		super("99992");
	}

	/**
	 * Sorts in place and hands back the live list.
	 */
	public List<Vendor> getVendors() {
		sort();
		return vendors;
	}

	private void sort() {
		// Integer.parseInt throws NumberFormatException for a non-numeric uniqueId. Because every
		// getVendors call sorts first, one such vendor makes the list unreadable.
		Collections.sort(vendors, (v1, v2) -> Integer.compare(Integer.parseInt(v1.getUniqueId()),
				Integer.parseInt(v2.getUniqueId())));
	}

	@Override
	public void printUserChoices() {
		for (Vendor vendor : vendors) {
			System.out.println();
			System.out.println(vendor.getUniqueId() + ":" + vendor.getVendorName());
		}
	}

	/**
	 * Replaces the vendor with the same uniqueId, or adds it.
	 */
	public void addEditVendor(Vendor v) {
		// Without the removal, editing a vendor would leave the old entry next to the new one. The
		// removal matches by Vendor.equals.
		vendors.remove(v);
		vendors.add(v);
		sort();
	}

	public void deleteVendor(Vendor v) {
		vendors.remove(v);
		sort();
	}

	public void addVendorsFromCSV(String csvFile) throws SRAException {
		// Vendors are appended to the live list without sorting. The next getVendors or add/delete
		// call puts them in order.
		FileUtil.getVendorsFromCSV(this.vendors, csvFile);
	}

	public void saveVendorsToCSV(String csvFile) throws SRAException {
		FileUtil.saveVendorsToCSV(this.vendors, csvFile);
	}

	public void downloadVendorTemplate(String csvFile) throws SRAException {
		FileUtil.downloadVendorTemplate(csvFile);
	}

	/**
	 * Like AssetWrapper, false on the first call and true afterwards.
	 */
	@Override
	public boolean isDone() {
		if (screenVisited)
			return true;
		// Calling isDone changes state, so every call after the first returns true.
		screenVisited = true;
		return false;
	}

	@Override
	public String getActionType() {
		return "VendorWrapper";
	}
}
