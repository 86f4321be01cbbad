/*
 * Level 2 of the browsing chain: supplies its layout and list ids to the shared base, which lists
 * the bundle's folder, and sends folder clicks to level 3.
 */
package com.sysalio.connected.audioplayer.view;

import com.sysalio.connected.audioplayer.CarR;
import com.sysalio.connected.ui.CarActivity;

public class BrowseStorageCarActivity2 extends AbstractBrowserCarActivity {

	@Override
	public int getStateId() {
		return CarR.layout.HST_SEARCH_BROWSE_STORAGE_2;
	}

	@Override
	protected int getDirCarListId() {
		return CarR.id.LST_BROWSE_STORAGE_DIR_2;
	}

	@Override
	protected int getFileCarListId() {
		return CarR.id.LST_BROWSE_STORAGE_FILE_2;
	}

	@Override
	protected Class<? extends CarActivity> getNextCarActivity() {
		return BrowseStorageCarActivity3.class;
	}

}
