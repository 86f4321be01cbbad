/*
 * Shows each Integer item, a text resource ID, as a one-cell row whose cell is a text ID.
 */
package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

public class TextIdCarListAdapter extends CarListAdapter<Integer> {

    /**
     * {@inheritDoc}.
     */
    @Override
    public ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[] { ItemCellType.CELLTYPE_TEXT_ID };
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public Object[] itemToArray(int position) {
        // The Integer goes in unchanged at index 0, matching the single text-ID cell type.
        return new Object[] {
                getItem(position) };
    }
}
