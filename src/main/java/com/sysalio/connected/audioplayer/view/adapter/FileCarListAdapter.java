/*
 * Turns File models into three-column car list rows: a marker image, a folder or file image, and
 * the name. markCurrentPath stores one marked position in mPosition, itemToArray compares each row
 * against it, and both the newly marked and the previously marked rows are passed back through
 * updateItem.
 */
package com.sysalio.connected.audioplayer.view.adapter;

import com.sysalio.connected.audioplayer.CarR;
import com.sysalio.connected.audioplayer.models.File;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

/**
 * Adapter used for displaying a list of folders and files.
 * 
 */
public class FileCarListAdapter extends CarListAdapter<File> {

    /**
     * -1 means no row is marked, because it never equals a valid position.
     */
    private int mPosition = -1;

    /** {@inheritDoc} */
    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        // The order and count of these cell types must match the values built in itemToArray and
        // the 3 returned by getColumnCount.
        return new CarListItemCell.ItemCellType[] { CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID,
                CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING };
    }

    /** {@inheritDoc} */
    @Override
    public Object[] itemToArray(final int position) {
        // image ids: current path marker, then folder or file
        if (position == mPosition) {
            return new Object[] { CarR.drawable.IMG_CHECKED,
                    getItem(position).isFolder() ? CarR.drawable.IMG_FOLDER : CarR.drawable.IMG_FILE,
                    getItem(position).getName() };
        } else {
            // Unmarked rows put null in the first image slot, so every row still has three values.
            return new Object[] { null,
                    getItem(position).isFolder() ? CarR.drawable.IMG_FOLDER : CarR.drawable.IMG_FILE,
                    getItem(position).getName() };
        }
    }

    /** {@inheritDoc} */
    @Override
    public int getColumnCount() {
        return 3;
    }

    /**
     * Negative or out-of-range positions are stored but not updated, so passing -1 clears the mark
     * by refreshing only the old row. Example: with 4 items and row 2 marked, a call with 5
     * refreshes only row 2.
     */
    public void markCurrentPath(final int position) {
        // The old position is kept so its row can be refreshed after the field changes.
        int temp = mPosition;
        mPosition = position;
        if ((mPosition >= 0) && (mPosition < size())) {
            updateItem(mPosition, getItem(mPosition));
        }

        if ((temp >= 0) && (temp < size())) {
            updateItem(temp, getItem(temp));
        }
    }
}
