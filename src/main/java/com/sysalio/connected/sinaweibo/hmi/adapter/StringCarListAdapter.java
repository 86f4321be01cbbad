/*
 * Shows one text cell per row, taken directly from the String items.
 */
package com.sysalio.connected.sinaweibo.hmi.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

import java.util.List;

/**
 * An implementation of CarListAdapter, which only displays a single String for
 * each row
 * 
 */
public class StringCarListAdapter extends CarListAdapter<String> {

	public StringCarListAdapter() {
		super();
	}
	
	public StringCarListAdapter(List<String> items) {
		super(items);
	}

	@Override
	public ItemCellType[] getItemCellTypes() {
		return new ItemCellType[] { ItemCellType.CELLTYPE_TEXT_STRING };
	}

	@Override
	public Object[] itemToArray(int _position) {
		String strItem = getItem(_position);
		// A null item becomes an empty string, so the text cell never receives null.
		if(strItem == null) {
			strItem = "";
		}

		return new Object[] { strItem };
	}

	@Override
	public int getColumnCount() {		
		return 1;
	}
}
