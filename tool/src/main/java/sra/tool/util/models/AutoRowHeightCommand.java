package sra.tool.util.models;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.jxls.command.AbstractCommand;
import org.jxls.common.CellRef;
import org.jxls.common.Context;
import org.jxls.common.Size;
import org.jxls.transform.poi.PoiTransformer;

/**
 * Template command jx:autoRowHeight(lastCell="..."): fills its area, then gives every row it
 * produced the default height so that Excel fits the rows to their wrapped text.
 */
public class AutoRowHeightCommand extends AbstractCommand {

	@Override
	public String getName() {
		return "autoRowHeight";
	}

	@Override
	public Size applyAt(CellRef cellRef, Context context) {
		// Only the first area of the command is filled, and its size goes back to the caller
		// unchanged.
		Size size = getAreaList().get(0).applyAt(cellRef, context);
		Sheet sheet = ((PoiTransformer) getTransformer()).getWorkbook().getSheet(cellRef.getSheetName());
		if (sheet != null) {
			// Covers exactly the rows the area produced. Start row 4 with height 3 gives rows 4, 5
			// and 6. Rows never created are null and skipped.
			for (int r = cellRef.getRow(); r < cellRef.getRow() + size.getHeight(); r++) {
				Row row = sheet.getRow(r);
				if (row != null) {
					// In POI a row height of -1 means the default height.
					row.setHeight((short) -1);
				}
			}
		}
		return size;
	}
}
