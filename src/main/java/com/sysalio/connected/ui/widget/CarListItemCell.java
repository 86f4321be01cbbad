/*
 * Defines one cell of a list row, holding a text, a text resource id, an image resource id or an
 * image stream, with the kind fixed by the constructor that built it. toRhmiObject turns the cell
 * into the value handed to the remoting layer: a resource identifier, raw image bytes or a string.
 * Image stream bytes are read on first conversion and cached until freeMemory drops them.
 */
package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiObject;
import com.sysalio.connected.internal.util.Logger;
import com.google.common.io.ByteStreams;

import de.torvatec.idrive.BMWRemoting;

import java.io.IOException;
import java.io.InputStream;

/**
 * An item cell represents a field within a list item {@link CarListItem}.
 * <p>
 * It contains a text, a text resource id, an image resource id or an image stream.
 */
public class CarListItemCell implements RhmiObject {

    private static final Logger mLogger = Logger.getLogger("connected.library.ui");

    private final int mId;

    private final int mTextId;

    private final int mImageId;

    private final String mText;

    private final InputStream mImage;

    /**
     * Besides naming the kind, this tells toRhmiObject whether a stored id is an app resource or a
     * preinstalled one.
     */
    private final ItemCellType mType;

    /**
     * Bytes read from the image stream, kept until {@link #freeMemory()} is called.
     */
    private byte[] mImageBytes;

    public enum ItemCellType {
        CELLTYPE_IMAGE_STREAM,
        CELLTYPE_IMAGE_ID,
        CELLTYPE_TEXT_STRING,
        CELLTYPE_TEXT_ID,
        CELLTYPE_PREINSTALLED_IMAGE_ID,
        CELLTYPE_PREINSTALLED_TEXT_ID,
        CELLTYPE_OBJECT
    }

    /**
     * Creates a cell referencing a text or image resource, depending on the resource type.
     */
    public CarListItemCell(int id, int resource, ItemCellType resourceType) {
        mId = id;

        // Text kinds keep the resource in mTextId and image kinds in mImageId; any other kind
        // keeps neither. For example, (3, 42, CELLTYPE_TEXT_STRING) stores no id and no text, so
        // toRhmiObject returns an empty string.
        if (ItemCellType.CELLTYPE_TEXT_ID == resourceType
                || ItemCellType.CELLTYPE_PREINSTALLED_TEXT_ID == resourceType) {
            mTextId = resource;
            mImageId = 0;
        } else if (ItemCellType.CELLTYPE_IMAGE_ID == resourceType
                || ItemCellType.CELLTYPE_PREINSTALLED_IMAGE_ID == resourceType) {
            mImageId = resource;
            mTextId = 0;
        } else {
            mImageId = 0;
            mTextId = 0;
        }
        mText = null;
        mImage = null;
        mType = resourceType;
    }

    public CarListItemCell(int resource, ItemCellType resourceType) {
        this(0, resource, resourceType);
    }

    /**
     * Creates a cell holding a text value.
     */
    public CarListItemCell(int id, String text) {
        mId = id;
        mText = text;
        mTextId = 0;
        mImageId = 0;
        mImage = null;
        mType = ItemCellType.CELLTYPE_TEXT_STRING;
    }

    public CarListItemCell(String text) {
        this(0, text);
    }

    /**
     * Creates a cell holding an image stream.
     */
    public CarListItemCell(int id, InputStream image)
            throws IllegalArgumentException {
        mId = id;

        // A null stream is rejected here; otherwise the cell would fall through to the empty text
        // branch of toRhmiObject.
        if (image == null) {
            throw new IllegalArgumentException("Image is null");
        }
        mImage = image;

        mText = null;
        mTextId = 0;
        mImageId = 0;
        mType = ItemCellType.CELLTYPE_IMAGE_STREAM;
    }

    public CarListItemCell(InputStream image) throws IllegalArgumentException {
        this(0, image);
    }

    /**
     * Constructor to copy an object.
     * 
     * @param cell
     *            object to copy
     */
    public CarListItemCell(CarListItemCell cell) {
        mId = cell.getId();
        mText = cell.mText;
        mTextId = cell.mTextId;
        mImageId = cell.mImageId;
        // The copy refers to the same stream object and any bytes already cached, so a stream read
        // once serves both cells.
        mImage = cell.mImage;
        mImageBytes = cell.mImageBytes;
        mType = cell.getType();
    }

    @Override
    public int getId() {
        return mId;
    }

    public ItemCellType getType() {
        return mType;
    }

    /**
     * Converts this cell to the object transferred to the RHMI: a resource identifier, the image
     * data or the text.
     */
    public Object toRhmiObject() {
        Object rhmiObject = null;

        // Checks run in a fixed order: image id, stream, text id, then text. Only ids above zero
        // count, so a CELLTYPE_TEXT_ID cell built with resource 0 yields an empty string.
        if (mImageId > 0) {
            // Only CELLTYPE_PREINSTALLED_IMAGE_ID can also set mImageId, so every other case here
            // is the preinstalled image.
            if (getType() == ItemCellType.CELLTYPE_IMAGE_ID) {
                rhmiObject = new BMWRemoting.RHMIResourceIdentifier(
                        BMWRemoting.RHMIResourceType.IMAGEID, Integer.valueOf(mImageId));
            } else {
                rhmiObject = new BMWRemoting.RHMIResourceIdentifier(
                        BMWRemoting.RHMIResourceType.PREINSTIMAGEID, Integer.valueOf(mImageId));
            }
        } else if (mImage != null) {
            try {
                // The stream is read fully only when nothing is cached; later calls reuse the
                // bytes because a consumed stream cannot give them again.
                if (mImageBytes == null) {
                    mImageBytes = ByteStreams.toByteArray(mImage);
                }
                rhmiObject = new BMWRemoting.RHMIResourceData(
                        BMWRemoting.RHMIResourceType.IMAGEDATA, mImageBytes);
            } catch (IOException e) {
                // On a read failure only a warning is logged and the method returns null.
                mLogger.w(e, "Image can't be converted.");
            }
        } else if (mTextId > 0) {
            if (getType() == ItemCellType.CELLTYPE_TEXT_ID) {
                rhmiObject = new BMWRemoting.RHMIResourceIdentifier(
                        BMWRemoting.RHMIResourceType.TEXTID, Integer.valueOf(mTextId));
            } else {
                rhmiObject = new BMWRemoting.RHMIResourceIdentifier(
                        BMWRemoting.RHMIResourceType.PREINSTTEXTID, Integer.valueOf(mTextId));
            }
        } else {
            // Both null and empty text give an empty string, so this branch never returns null.
            rhmiObject = mText != null && mText.length() > 0 ? mText : new String("");
        }
        return rhmiObject;
    }

    /**
     * Only id and text fields are listed; the stream, cached bytes and kind are left out.
     */
    public String toDebugString() {
        String toString = " " + getClass().getSimpleName();
        toString += "  * id = " + getId() + "\n";
        toString += "  * text = " + mText + "\n";
        toString += "  * textId = " + mTextId + "\n";
        toString += "  * imageId = " + mImageId + "\n";

        return toString;
    }

    /**
     * Drops only the cached bytes; the stream reference stays with the cell.
     */
    void freeMemory() {
        mImageBytes = null;
    }
}
