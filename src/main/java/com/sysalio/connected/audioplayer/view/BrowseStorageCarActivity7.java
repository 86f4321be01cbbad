/*
 * Binds one depth of the storage browser to its own layout state and its directory and file list
 * ids, and names BrowseStorageCarActivity8 as the next activity.
 */
package com.sysalio.connected.audioplayer.view;

import com.sysalio.connected.audioplayer.CarR;
import com.sysalio.connected.ui.CarActivity;

public class BrowseStorageCarActivity7 extends AbstractBrowserCarActivity {
    @Override
    public int getStateId() {
        return CarR.layout.HST_SEARCH_BROWSE_STORAGE_7;
    }

    @Override
    protected int getDirCarListId() {
        return CarR.id.LST_BROWSE_STORAGE_DIR_7;
    }

    @Override
    protected int getFileCarListId() {
        return CarR.id.LST_BROWSE_STORAGE_FILE_7;
    }

    @Override
    protected Class<? extends CarActivity> getNextCarActivity() {
        // BrowseStorageCarActivity8 extends CarActivity rather than the abstract browser, so the
        // chain of directory levels ends there.
        return BrowseStorageCarActivity8.class;
    }
}
