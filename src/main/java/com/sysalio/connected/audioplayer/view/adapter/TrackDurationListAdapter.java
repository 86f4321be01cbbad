/*
 * Renders each TrackDurationListHelper as three text columns: the elapsed time, an empty middle
 * column and the remaining time.
 */
package com.sysalio.connected.audioplayer.view.adapter;

import com.sysalio.connected.audioplayer.view.adapter.helper.TrackDurationListHelper;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

/**
 * Adapter used for displaying the player info.
 * 
 */
public class TrackDurationListAdapter extends CarListAdapter<TrackDurationListHelper> {

    /** {@inheritDoc} */
    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[] { CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING };
    }

    /** {@inheritDoc} */
    @Override
    public Object[] itemToArray(int position) {
        // The empty string fills the middle column, which keeps the two times in the first and
        // third columns.
        return new Object[] { getItem(position).getTimeElapsed(), "",
                getItem(position).getTimeRemaining() };
    }

    /** {@inheritDoc} */
    @Override
    public int getColumnCount() {
        return 3;
    }
}
