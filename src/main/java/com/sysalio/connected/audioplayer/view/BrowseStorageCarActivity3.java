/*
 * Level 3 of the browsing chain: supplies its layout and list ids to the shared base, which lists
 * the bundle's folder, and sends folder clicks to level 4.
 */
package com.sysalio.connected.audioplayer.view;

import com.sysalio.connected.audioplayer.CarR;
import com.sysalio.connected.ui.CarActivity;

public class BrowseStorageCarActivity3 extends AbstractBrowserCarActivity {

	@Override
	public int getStateId() {
		return CarR.layout.HST_SEARCH_BROWSE_STORAGE_3;
	}

	@Override
	protected int getDirCarListId() {
		return CarR.id.LST_BROWSE_STORAGE_DIR_3;
	}

	@Override
	protected int getFileCarListId() {
		return CarR.id.LST_BROWSE_STORAGE_FILE_3;
	}

	@Override
	protected Class<? extends CarActivity> getNextCarActivity() {
		return BrowseStorageCarActivity4.class;
	}

}
