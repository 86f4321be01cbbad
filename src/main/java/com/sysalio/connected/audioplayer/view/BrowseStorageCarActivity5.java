package com.sysalio.connected.audioplayer.view;

import com.sysalio.connected.ui.CarActivity;

/**
 * Sixth storage level; folder clicks open BrowseStorageCarActivity6.
 */
public class BrowseStorageCarActivity5 extends AbstractBrowserCarActivity {

	@Override
	public int getStateId() {
		return 91;
	}

	@Override
	protected int getDirCarListId() {
		return 92;
	}

	@Override
	protected int getFileCarListId() {
		return 95;
	}

	@Override
	protected Class<? extends CarActivity> getNextCarActivity() {
		return BrowseStorageCarActivity6.class;
	}

}
