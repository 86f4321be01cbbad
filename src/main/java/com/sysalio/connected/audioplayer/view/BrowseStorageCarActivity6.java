package com.sysalio.connected.audioplayer.view;

import com.sysalio.connected.ui.CarActivity;

/**
 * Returns the activity opened one level deeper; after BrowseStorageCarActivity8, which lists files
 * only, there is no further level.
 */
public class BrowseStorageCarActivity6 extends AbstractBrowserCarActivity {
    @Override
    public int getStateId() {
        return 98;
    }

    @Override
    protected int getDirCarListId() {
        return 99;
    }

    @Override
    protected int getFileCarListId() {
        return 102;
    }

    @Override
    protected Class<? extends CarActivity> getNextCarActivity() {
        return BrowseStorageCarActivity7.class;
    }
}
