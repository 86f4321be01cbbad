/*
 * Turns Track models into two-column rows: a marker image for the current track, and a name. The
 * name comes either from the track's name or from the file name in its data path, chosen by
 * mShowFileName. setCurrentTrack moves the marker and refreshes the old and new rows through
 * updateItem.
 */
package com.sysalio.connected.audioplayer.view.adapter;

import com.sysalio.connected.audioplayer.CarR;
import com.sysalio.connected.audioplayer.models.Track;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

public class TrackCarListAdapter extends CarListAdapter<Track> {

    /**
     * -1 means no track is marked.
     */
    private int mCurrentTrack = -1;
    private boolean mShowFileName;

    /** {@inheritDoc} */
    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[] { CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING };
    }

    /** {@inheritDoc} */
    @Override
    public Object[] itemToArray(final int position) {
        String name;
        // setShowFileName refreshes nothing itself, so the switch only affects rows that are built
        // afterwards.
        if (mShowFileName) {
            name = getFileNameNoExtension(getItem(position).getData());
        } else {
            name = getItem(position).getName();
        }
        return position == mCurrentTrack ? new Object[] { CarR.drawable.IMG_CHECKED, name } : new Object[] { null,
                name };
    }

    /** {@inheritDoc} */
    @Override
    public int getColumnCount() {
        return 2;
    }

    public void setShowFileName(boolean showFileName) {
        mShowFileName = showFileName;
    }

    /**
     * A negative argument leaves mCurrentTrack unchanged but still refreshes the old row. Any
     * non-negative index goes straight to getItem, so it must be a valid position.
     */
    public void setCurrentTrack(int currentTrack) {
        int temp = mCurrentTrack;
        if (currentTrack >= 0) {
            mCurrentTrack = currentTrack;
            updateItem(mCurrentTrack, getItem(mCurrentTrack));
        }
        if (temp >= 0) {
            updateItem(temp, getItem(temp));
        }
    }

    /**
     * Takes the last path segment and cuts it at the final dot. For example, "/music/a/song.mp3"
     * gives "song" and "x.tar.gz" gives "x.tar". String.split drops trailing empty strings, so
     * "/music/a/" gives "a".
     */
    private String getFileNameNoExtension(String data) {
        String[] dirs = data.split("/");
        String fileName = dirs[dirs.length - 1];
        int dot = fileName.lastIndexOf('.');
        // file names without an extension are returned unchanged
        return dot < 0 ? fileName : fileName.substring(0, dot);
    }
}
