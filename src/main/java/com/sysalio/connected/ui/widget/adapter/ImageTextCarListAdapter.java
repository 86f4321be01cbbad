package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarAssetManager;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

import java.io.IOException;

/**
 * Shows each entry as an image opened from an asset path followed by a text string. The image is
 * opened again on every itemToArray call.
 */
public class ImageTextCarListAdapter extends
        CarListAdapter<ImageTextCarListAdapter.ImageTextPair> {

    /**
     * Describes the single data elements of one entry of the
     * {@link ImageTextCarListAdapter}.
     */
    public static class ImageTextPair {

        private final String mText;
        private final String mImagePath;

        /**
         * Creates one item of the {@link ImageTextCarListAdapter}.
         */
        public ImageTextPair(String imagePath, String text) {
            mImagePath = imagePath;
            mText = text;
        }

        /**
         * Returns the string in this {@link ImageTextPair}. The returned value
         * is the text displayed in the CarListItem at the specific index.
         */
        public String getText() {
            return mText;
        }

        /**
         * Returns the asset path of the Image in this {@link ImageTextPair}.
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
     * Creates Image Text Car List Adapter.
     * 
     * @param assetManager
     *            used for opening the images.
     */
    public ImageTextCarListAdapter(CarAssetManager assetManager) {
        mAssetManager = assetManager;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[] { ItemCellType.CELLTYPE_IMAGE_STREAM,
                ItemCellType.CELLTYPE_TEXT_STRING };
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public Object[] itemToArray(int position) {
        // If the image cannot be opened, the row keeps its text and the image cell is left null.
        Object[] items = new Object[0];
        String imgPath = getItem(position).getImagePath();
        try {
            // The opened stream is handed over in the array and is not closed here. The text
            // follows it to match the cell types.
            items = new Object[] {
                    mAssetManager.open(imgPath),
                    getItem(position).getText() };
        } catch (IOException e) {
            // The failure is logged with the path only, and the exception is dropped.
            mLogger.d("Loading of image %s failed", imgPath);
            items = new Object[] {
                    null,
                    getItem(position).getText() };
        }
        return items;
    }
}
