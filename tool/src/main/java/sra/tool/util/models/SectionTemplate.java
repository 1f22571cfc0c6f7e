/*
 * Holds the row lists for one page of the Excel export. ExcelExportDriver passes one instance as
 * the intro page and a list of instances as the section pages. Both kinds of page use this one
 * class, so on any given page the three lists that belong to the other kind stay empty.
 */
package sra.tool.util.models;

import java.util.ArrayList;

/**
 * Rows of one page of the Excel export: a section page (header, tandv, questions) or the intro
 * page (pinfo, assets, vendors). Lists start empty.
 */
public class SectionTemplate {
	ArrayList<ExcelRowTemplate> header = new ArrayList<>();
	ArrayList<ExcelRowTemplate> tandv = new ArrayList<>();
	ArrayList<ExcelRowTemplate> questions = new ArrayList<>();
	ArrayList<ExcelRowTemplate> pinfo = new ArrayList<>();
	/**
	 * Unlike the other lists, this one is typed to the asset row subtype, so the getter and setter
	 * for it also use that subtype.
	 */
	ArrayList<ExcelRowAssetTemplate> assets = new ArrayList<>();
	ArrayList<ExcelRowTemplate> vendors = new ArrayList<>();

	public SectionTemplate() {
	}

	public ArrayList<ExcelRowTemplate> getHeader() {
		return header;
	}

	/**
	 * Each setter stores the list reference it is given and does not copy it. Later changes to
	 * that list therefore show up here. A null argument makes the matching getter return null
	 * instead of an empty list.
	 */
	public void setHeader(ArrayList<ExcelRowTemplate> header) {
		this.header = header;
	}

	public ArrayList<ExcelRowTemplate> getTandv() {
		return tandv;
	}

	public void setTandv(ArrayList<ExcelRowTemplate> tandv) {
		this.tandv = tandv;
	}

	public ArrayList<ExcelRowTemplate> getQuestions() {
		return questions;
	}

	public void setQuestions(ArrayList<ExcelRowTemplate> questions) {
		this.questions = questions;
	}

	public ArrayList<ExcelRowTemplate> getPinfo() {
		return pinfo;
	}

	public void setPinfo(ArrayList<ExcelRowTemplate> pinfo) {
		this.pinfo = pinfo;
	}

	public ArrayList<ExcelRowAssetTemplate> getAssets() {
		return assets;
	}

	public void setAssets(ArrayList<ExcelRowAssetTemplate> assets) {
		this.assets = assets;
	}

	public ArrayList<ExcelRowTemplate> getVendors() {
		return vendors;
	}

	public void setVendors(ArrayList<ExcelRowTemplate> vendors) {
		this.vendors = vendors;
	}
}
