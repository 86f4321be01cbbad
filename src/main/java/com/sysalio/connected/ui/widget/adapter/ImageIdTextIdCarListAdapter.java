package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

/**
 * Shows each entry as an image resource ID followed by a text resource ID. Both are plain ints, so
 * building a row needs no asset loading and has no I/O to fail.
 */
public class ImageIdTextIdCarListAdapter extends
        CarListAdapter<ImageIdTextIdCarListAdapter.ImageIdTextIdPair> {

    /**
     * Describes the single data elements of one entry of the
     * {@link ImageIdTextIdCarListAdapter}.
     */
    public static class ImageIdTextIdPair {

        private final int mTextId;
        private final int mImageId;

        /**
         * Creates one item of the {@link ImageIdTextIdCarListAdapter}.
         */
        public ImageIdTextIdPair(int imageId, int textId) {
            mImageId = imageId;
            mTextId = textId;
        }

        /**
         * Returns the text resource ID in this {@link ImageIdTextIdPair}. The
         * returned value is the text displayed in the CarListItem at the
         * specific index.
         */
        public int getTextId() {
            return mTextId;
        }

        /**
         * Returns the Image resource ID in this {@link ImageIdTextIdPair}. The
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
        return new CarListItemCell.ItemCellType[] { ItemCellType.CELLTYPE_IMAGE_ID,
                ItemCellType.CELLTYPE_TEXT_ID };
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public Object[] itemToArray(int position) {
        ImageIdTextIdPair pair = getItem(position);
        // Both IDs are boxed to Integer, image first and text second.
        return new Object[] { pair.getImageId(), pair.getTextId() };
    }
}
