package com.sysalio.connected.audioplayer.view;

import com.sysalio.connected.ui.CarActivity;

/**
 * Fourth storage level; folder clicks open BrowseStorageCarActivity4.
 */
public class BrowseStorageCarActivity3 extends AbstractBrowserCarActivity {

	@Override
	public int getStateId() {
		return 77;
	}

	@Override
	protected int getDirCarListId() {
		return 78;
	}

	@Override
	protected int getFileCarListId() {
		return 81;
	}

	@Override
	protected Class<? extends CarActivity> getNextCarActivity() {
		return BrowseStorageCarActivity4.class;
	}

}
