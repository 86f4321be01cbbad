package com.sysalio.connected.audioplayer.view;

import com.sysalio.connected.ui.CarActivity;

/**
 * Third storage level; folder clicks open BrowseStorageCarActivity3.
 */
public class BrowseStorageCarActivity2 extends AbstractBrowserCarActivity {

	@Override
	public int getStateId() {
		return 70;
	}

	@Override
	protected int getDirCarListId() {
		return 71;
	}

	@Override
	protected int getFileCarListId() {
		return 74;
	}

	@Override
	protected Class<? extends CarActivity> getNextCarActivity() {
		return BrowseStorageCarActivity3.class;
	}

}
