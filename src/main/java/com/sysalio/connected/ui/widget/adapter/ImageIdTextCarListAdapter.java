package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

/**
 * Shows each entry as an image resource ID followed by a text string. Both values come straight
 * from the stored pair, so building a row needs no asset loading.
 */
public class ImageIdTextCarListAdapter extends
        CarListAdapter<ImageIdTextCarListAdapter.ImageIdTextPair> {

    /**
     * Describes the single data elements of one entry of the
     * {@link ImageIdTextCarListAdapter}.
     */
    public static class ImageIdTextPair {

        private final String mText;
        private final int mImageId;

        /**
         * Creates one item of the {@link ImageIdTextCarListAdapter}.
         */
        public ImageIdTextPair(int imageId, String text) {
            mImageId = imageId;
            mText = text;
        }

        /**
         * Returns the string in this {@link ImageIdTextPair}. The returned
         * value is the text displayed in the CarListItem at the specific index.
         */
        public String getText() {
            return mText;
        }

        /**
         * Returns the Image Id of the Image shown for the CarListItem.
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
        // This order defines the row layout: element i of itemToArray fills cell i, so both must
        // change together.
        return new CarListItemCell.ItemCellType[] { ItemCellType.CELLTYPE_IMAGE_ID,
                ItemCellType.CELLTYPE_TEXT_STRING };
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public Object[] itemToArray(int position) {
        ImageIdTextPair pair = getItem(position);
        // The image ID is boxed to Integer and placed first, matching CELLTYPE_IMAGE_ID.
        return new Object[] { pair.getImageId(), pair.getText() };
    }
}
