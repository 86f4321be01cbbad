package com.sysalio.connected.audioplayer.view.adapter;

import com.sysalio.connected.audioplayer.view.adapter.helper.SelectOneListHelper;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

/**
 * Adapter used for setting up a list in Car Environment where only one item in
 * the list can be chosen.
 * 
 */
public class SelectOnceCarListAdapter extends CarListAdapter<SelectOneListHelper> {

    /** {@inheritDoc} */
    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[] { CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING };
    }

    /** {@inheritDoc} */
    @Override
    public Object[] itemToArray(final int position) {
        return getItem(position).getSelectedPosition() == position ? new Object[] {
                getItem(position).getImageId(), getItem(position).getMediaItem().getItemName() }
                : new Object[] { null, getItem(position).getMediaItem().getItemName() };
    }

    /** {@inheritDoc} */
    @Override
    public int getColumnCount() {
        return 2;
    }
}
