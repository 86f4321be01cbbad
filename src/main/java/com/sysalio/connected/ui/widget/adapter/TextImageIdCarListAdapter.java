package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

/**
 * Shows each entry as a text string followed by an image resource ID. Both values come straight
 * from the stored pair, so building a row needs no asset loading.
 */
public class TextImageIdCarListAdapter extends
        CarListAdapter<TextImageIdCarListAdapter.TextImageIdPair> {

    /**
     * Describes the single data elements of one entry of the
     * {@link TextImageIdCarListAdapter}.
     */
    public static class TextImageIdPair {
        private final String mText;
        private final int mImageId;

        /**
         * Creates one item of the {@link TextImageIdCarListAdapter}.
         */
        public TextImageIdPair(String text, int imageId) {
            mText = text;
            mImageId = imageId;
        }

        /**
         * Returns the string in this {@link TextImageIdPair}. The
         * returned value is the text displayed in the CarListItem at the
         * specific index.
         */
        public String getText() {
            return mText;
        }

        /**
         * Returns the Image resource ID in this {@link TextImageIdPair}. The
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
        // This order defines the row layout: element i of itemToArray fills cell i, so both must
        // change together.
        return new CarListItemCell.ItemCellType[] { ItemCellType.CELLTYPE_TEXT_STRING,
                ItemCellType.CELLTYPE_IMAGE_ID };
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public Object[] itemToArray(int position) {
        TextImageIdPair pair = getItem(position);
        // The image ID is boxed to Integer and placed second, matching CELLTYPE_IMAGE_ID.
        return new Object[] { pair.getText(), pair.getImageId() };
    }
}
