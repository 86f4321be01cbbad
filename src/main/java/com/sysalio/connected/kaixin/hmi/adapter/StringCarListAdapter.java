/*
 * Shows each string item as a one-cell text row.
 */
package com.sysalio.connected.kaixin.hmi.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import java.util.List;

/**
 * List adapter showing plain strings.
 * 
 */
public class StringCarListAdapter extends CarListAdapter<String> {

    public StringCarListAdapter() {
    }

    public StringCarListAdapter(List<String> items) {
        super(items);
    }

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        // A single text cell, which matches getColumnCount of 1 and the one-element array that
        // itemToArray returns.
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING
        };
    }

    @Override
    public Object[] itemToArray(int position) {

        // The item goes into the cell unchanged, so a null item gives a null cell value.
        return new Object[] { getItem(position) };
    }

    @Override
    public int getColumnCount() {
        return 1;
    }
}
