/*
 * Step with id 99991 that owns a list of assets and keeps it ordered by numeric unique id. It
 * passes the list to FileUtil for CSV import and export, and for writing a blank template.
 */
package sra.tool.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sra.tool.survey.SRAException;
import sra.tool.util.FileUtil;

public class AssetWrapper extends Action implements Serializable {
	private final List<Asset> assets = new ArrayList<>();
	boolean screenVisited = false;

    public List<Asset> getAssets() { 
    	// Sorting parses each uniqueId as an int, so a non-numeric id throws
    	// NumberFormatException; the list field itself is returned.
    	Collections.sort(assets, (a1, a2) -> Integer.compare(Integer.parseInt(a1.getUniqueId()), Integer.parseInt(a2.getUniqueId())));
    	return this.assets;    			
    	}

    public AssetWrapper() {
        super("99991");
    }
    
    @Override
    public void printUserChoices() {
        for (Asset asset : this.assets) {
            System.out.println();
            System.out.println(asset.getUniqueId() + ":" + asset.getType() + "," + asset.getAssignment());
        }
    }
        
    public void addEditAsset(Asset a) {
    	// Removing first replaces any asset with the same uniqueId (per Asset.equals), so an edit
    	// leaves one entry, not two.
    	this.assets.remove(a);
    	this.assets.add(a);    	
    	Collections.sort(assets, (a1, a2) -> Integer.compare(Integer.parseInt(a1.getUniqueId()), Integer.parseInt(a2.getUniqueId())));
    }

    public void deleteAsset(Asset a) {
    	this.assets.remove(a);
    	Collections.sort(assets, (a1, a2) -> Integer.compare(Integer.parseInt(a1.getUniqueId()), Integer.parseInt(a2.getUniqueId())));
    }
    
	public void addAssetsFromCSV(String csvFile) throws SRAException {
		FileUtil.getAssetsFromCSV(this.assets, csvFile);
	}
	
	public void saveAssetsToCSV(String csvFile) throws SRAException {
		FileUtil.saveAssetsToCSV(this.assets, csvFile);
	}

	public void downloadAssetTemplate(String csvFile) throws SRAException {
		FileUtil.downloadAssetTemplate(csvFile);
	}
	
    /**
     * The first call marks the screen visited and returns false, and later calls return true, so
     * the step counts as done only after it has been shown once.
     */
    public boolean isDone() {
    	if (screenVisited)
    		return true;
    	else {
    		screenVisited = true;
    		return false;
    	}
    }
    
    public String getActionType() {
    	return "AssetWrapper";
    }
}
