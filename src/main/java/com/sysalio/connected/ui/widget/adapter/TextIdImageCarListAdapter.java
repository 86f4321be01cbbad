package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarAssetManager;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

import java.io.IOException;

/**
 * Shows each entry as a text resource ID followed by an image opened from an asset path. The image
 * is opened again on every itemToArray call.
 */
public class TextIdImageCarListAdapter extends
        CarListAdapter<TextIdImageCarListAdapter.TextIdImagePair> {

    /**
     * Describes the single data elements of one entry of the
     * {@link TextIdImageCarListAdapter}.
     */
    public static class TextIdImagePair {
        private final int mTextId;
        private final String mImagePath;

        /**
         * Creates one item of the {@link TextIdImageCarListAdapter}.
         */
        public TextIdImagePair(int textId, String imagePath) {
            mTextId = textId;
            mImagePath = imagePath;
        }

        /**
         * Returns the text resource ID in this {@link TextIdImagePair}. The
         * returned value is the text displayed in the CarListItem at the
         * specific index.
         */
        public int getTextId() {
            return mTextId;
        }

        /**
         * Returns the asset path of the Image in this {@link TextIdImagePair}.
         * The Image is displayed in the CarListItem at the specific index.
         */
        public String getImagePath() {
            return mImagePath;
        }
    }

    private final Logger mLogger = Logger.getLogger("connected.library.ui",
                                                    getClass().getSimpleName());

    /**
     * Opens each row's image path as a stream.
     */
    private final CarAssetManager mAssetManager;

    /**
     * Creates new Text Id Image Car List Adapter.
     * 
     * @param assetManager
     *            used for opening the images.
     */
    public TextIdImageCarListAdapter(CarAssetManager assetManager) {
        mAssetManager = assetManager;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[] { ItemCellType.CELLTYPE_TEXT_ID,
                ItemCellType.CELLTYPE_IMAGE_STREAM };
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public Object[] itemToArray(int position) {
        // If the image cannot be opened, the row still returns its text ID with no image.
        Object[] items = new Object[0];

        String imgPath = getItem(position).getImagePath();
        try {
            // The text ID comes first to match the cell types. The opened stream is handed over in
            // the array and is not closed here.
            items = new Object[] {
                    getItem(position).getTextId(),
                    mAssetManager.open(imgPath) };
        } catch (IOException e) {
            // The failure is logged with the path only; the text ID is kept and the image is left empty.
            mLogger.d("Loading of image %s failed", imgPath);
            items = new Object[] {
                    getItem(position).getTextId(),
                    null };
        }
        return items;
    }
}
