/*
 * Header subclass that passes the column count, item map and alignment map unchanged to Header.
 */
package sra.tool.views;

import java.util.HashMap;

public class ContentHeader extends Header {
    public ContentHeader(int columns, HashMap<Integer, Object> items, HashMap<Integer, Object>alignment) {
        super(columns, items, alignment);
    }
}
