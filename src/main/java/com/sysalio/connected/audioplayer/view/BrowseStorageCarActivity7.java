package com.sysalio.connected.audioplayer.view;

import com.sysalio.connected.ui.CarActivity;

public class BrowseStorageCarActivity7 extends AbstractBrowserCarActivity {
    @Override
    public int getStateId() {
        return 105;
    }

    @Override
    protected int getDirCarListId() {
        return 106;
    }

    @Override
    protected int getFileCarListId() {
        return 109;
    }

    /**
     * The next level is BrowseStorageCarActivity8, which shows files only, so browsing goes no
     * deeper than that.
     */
    @Override
    protected Class<? extends CarActivity> getNextCarActivity() {
        return BrowseStorageCarActivity8.class;
    }
}
