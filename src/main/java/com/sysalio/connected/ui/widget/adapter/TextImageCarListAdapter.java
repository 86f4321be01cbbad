package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarAssetManager;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

import java.io.IOException;

/**
 * Shows each entry as a text string followed by an image opened from an asset path. The image is
 * opened again on every itemToArray call.
 */
public class TextImageCarListAdapter extends
        CarListAdapter<TextImageCarListAdapter.TextImagePair> {

    /**
     * Describes the single data elements of one entry of the
     * {@link TextImageCarListAdapter}.
     */
    public static class TextImagePair {

        private final String mText;
        private final String mImagePath;

        /**
         * Creates one item of the {@link TextImageCarListAdapter}.
         */
        public TextImagePair(String text, String imagePath) {
            mText = text;
            mImagePath = imagePath;
        }

        /**
         * Returns the string in this {@link TextImagePair}. The
         * returned value is the text displayed in the CarListItem at the
         * specific index.
         */
        public String getText() {
            return mText;
        }

        /**
         * Returns the asset path of the Image in this {@link TextImagePair}.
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
     * Creates new Text Image Car List Adapter.
     * 
     * @param assetManager
     *            used for opening the images.
     */
    public TextImageCarListAdapter(CarAssetManager assetManager) {
        mAssetManager = assetManager;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[] { ItemCellType.CELLTYPE_TEXT_STRING,
                ItemCellType.CELLTYPE_IMAGE_STREAM };
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public Object[] itemToArray(int position) {
        // Keeps the text and a null image if the image cannot be opened, so a failed row still
        // returns both values.
        Object[] items = new Object[] { getItem(position).getText(), null };

        String imgPath = getItem(position).getImagePath();
        try {
            // The text comes first to match the cell types. The opened stream is handed over in
            // the array and is not closed here.
            items = new Object[] {
                    getItem(position).getText(),
                    mAssetManager.open(imgPath) };
        } catch (IOException e) {
            // The failure is logged with the path only, and the exception is dropped.
            mLogger.d("Loading of image %s failed", imgPath);
        }
        return items;
    }
}
