/*
 * Shows each string item as a one-cell row whose only cell is plain text.
 */
package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

public class TextCarListAdapter extends CarListAdapter<String> {

    /**
     * {@inheritDoc}.
     */
    @Override
    public ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[] { ItemCellType.CELLTYPE_TEXT_STRING };
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public Object[] itemToArray(int position) {
        // The single value must sit at index 0 to match the one cell type above.
        return new Object[] { getItem(position) };
    }
}
