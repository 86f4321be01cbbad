package com.sysalio.connected.audioplayer.view.adapter;

import com.sysalio.connected.audioplayer.view.adapter.helper.SelectAllListHelper;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

/**
 * Adapter used for setting up a list in Car Environment where each item
 * shows an image and a text ID.
 * 
 */
public class SelectAllCarListAdapter extends CarListAdapter<SelectAllListHelper> {

    /** {@inheritDoc} */
    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[] { CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_ID };
    }

    /** {@inheritDoc} */
    @Override
    public Object[] itemToArray(int position) {
        return new Object[] { getItem(position).getImageId(), getItem(position).getStringId() };
    }

    /** {@inheritDoc} */
    @Override
    public int getColumnCount() {
        return 2;
    }
}
