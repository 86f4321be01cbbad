package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarAssetManager;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

import java.io.IOException;

/**
 * Shows each entry as an image opened from an asset path followed by a text resource ID. The image
 * is opened again on every itemToArray call.
 */
public class ImageTextIdCarListAdapter extends
        CarListAdapter<ImageTextIdCarListAdapter.ImageTextIdPair> {

    /**
     * Describes the single data elements of one entry of the
     * {@link ImageTextIdCarListAdapter}.
     */
    public static class ImageTextIdPair {

        private final int mTextId;
        private final String mImagePath;

        /**
         * Creates one item of the {@link ImageTextIdCarListAdapter}.
         */
        public ImageTextIdPair(String imagePath, int textId) {
            mImagePath = imagePath;
            mTextId = textId;
        }

        /**
         * Returns the text resource ID in this {@link ImageTextIdPair}. The
         * returned value is the text displayed in the CarListItem at the
         * specific index.
         */
        public int getTextId() {
            return mTextId;
        }

        /**
         * Returns the asset path of the Image in this {@link ImageTextIdPair}.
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
     * Creates an Image Text Id Car List Adapter.
     * 
     * @param assetManager
     *            used for opening the images.
     */
    public ImageTextIdCarListAdapter(CarAssetManager assetManager) {
        mAssetManager = assetManager;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[] { ItemCellType.CELLTYPE_IMAGE_STREAM,
                ItemCellType.CELLTYPE_TEXT_ID };
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public Object[] itemToArray(int position) {
        // Holds no image if the image cannot be opened, so a failed row still returns its text ID
        // in the position given by the cell types.
        Object[] items = new Object[] { null, getItem(position).getTextId() };
        String imgPath = getItem(position).getImagePath();
        try {
            // The opened stream is handed over in the array and is not closed here. The boxed text
            // ID follows it to match the cell types.
            items = new Object[] {
                    mAssetManager.open(imgPath),
                    getItem(position).getTextId() };
        } catch (IOException e) {
            // The failure is logged with the path and the exception.
            mLogger.d("Loading of image %s failed: %s", imgPath, e);
        }
        return items;
    }
}
