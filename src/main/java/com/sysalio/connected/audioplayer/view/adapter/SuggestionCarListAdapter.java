/*
 * Shows each MediaItem suggestion as one text column holding its item name. The single cell type,
 * the one-value array and the column count of 1 must stay in step.
 */
package com.sysalio.connected.audioplayer.view.adapter;

import com.sysalio.connected.audioplayer.models.MediaItem;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

/**
 * Adapter used for displaying a list of search suggestions.
 * 
 */
public class SuggestionCarListAdapter extends CarListAdapter<MediaItem> {

    /** {@inheritDoc} */
    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[] { CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING };
    }

    /** {@inheritDoc} */
    @Override
    public Object[] itemToArray(int position) {
        // getItemName fills the only text column.
        return new Object[] { getItem(position).getItemName() };
    }

    /** {@inheritDoc} */
    @Override
    public int getColumnCount() {
        return 1;
    }
}
