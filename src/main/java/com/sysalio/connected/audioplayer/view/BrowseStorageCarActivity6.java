/*
 * Binds one depth of the storage browser to its own layout state and its directory and file list
 * ids, and hands the abstract browser BrowseStorageCarActivity7 as the next activity.
 */
package com.sysalio.connected.audioplayer.view;

import com.sysalio.connected.audioplayer.CarR;
import com.sysalio.connected.ui.CarActivity;

public class BrowseStorageCarActivity6 extends AbstractBrowserCarActivity {
    @Override
    public int getStateId() {
        return CarR.layout.HST_SEARCH_BROWSE_STORAGE_6;
    }

    @Override
    protected int getDirCarListId() {
        return CarR.id.LST_BROWSE_STORAGE_DIR_6;
    }

    @Override
    protected int getFileCarListId() {
        return CarR.id.LST_BROWSE_STORAGE_FILE_6;
    }

    @Override
    protected Class<? extends CarActivity> getNextCarActivity() {
        // This is the activity the abstract browser moves to when the user goes one directory
        // level deeper.
        return BrowseStorageCarActivity7.class;
    }
}
