package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

/**
 * Shows each entry as a text resource ID followed by an image resource ID. Both are plain ints, so
 * building a row needs no asset loading and has no I/O to fail.
 */
public class TextIdImageIdCarListAdapter extends
        CarListAdapter<TextIdImageIdCarListAdapter.TextIdImageIdPair> {

    /**
     * Describes the single data elements of one entry of the
     * {@link TextIdImageIdCarListAdapter}.
     */
    public static class TextIdImageIdPair {
        private final int mTextId;
        private final int mImageId;

        /**
         * Creates one item of the {@link TextIdImageIdCarListAdapter}.
         */
        public TextIdImageIdPair(int textId, int imageId) {
            mTextId = textId;
            mImageId = imageId;
        }

        /**
         * Returns the text resource ID in this {@link TextIdImageIdPair}. The
         * returned value is the text displayed in the CarListItem at the
         * specific index.
         */
        public int getTextId() {
            return mTextId;
        }

        /**
         * Returns the Image resource ID in this {@link TextIdImageIdPair}. The
         * Image is displayed in the CarListItem at the specific index.
         */
        public int getImageId() {
            return mImageId;
        }
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        // Element i of itemToArray fills cell i. Reordering this array without reordering the
        // values puts IDs into the wrong cells.
        return new CarListItemCell.ItemCellType[] { ItemCellType.CELLTYPE_TEXT_ID,
                ItemCellType.CELLTYPE_IMAGE_ID };
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public Object[] itemToArray(int position) {
        TextIdImageIdPair pair = getItem(position);
        // Both IDs are boxed to Integer, text first and image second.
        return new Object[] { pair.getTextId(), pair.getImageId() };
    }
}
