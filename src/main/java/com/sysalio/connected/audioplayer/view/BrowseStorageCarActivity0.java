/*
 * Top level of the browsing chain, whose folder clicks open level 1. It always lists the external
 * storage root: the root path plus "/" is written into the stored bundle as ParentDirUri before
 * the shared lookup runs, replacing any parent path the bundle carried. Only this level shows the
 * empty-list label.
 */
package com.sysalio.connected.audioplayer.view;

import android.os.Bundle;
import android.os.Environment;

import com.sysalio.connected.audioplayer.CarR;
import com.sysalio.connected.audioplayer.models.File;
import com.sysalio.connected.ui.CarActivity;

import java.util.List;

public class BrowseStorageCarActivity0 extends AbstractBrowserCarActivity {

	@Override
	public int getStateId() {
		return CarR.layout.HST_SEARCH_BROWSE_STORAGE_0;
	}

	@Override
	protected int getDirCarListId() {
		return CarR.id.LST_BROWSE_STORAGE_DIR_0;
	}

	@Override
	protected int getFileCarListId() {
		return CarR.id.LST_BROWSE_STORAGE_FILE_0;
	}

	@Override
	protected List<File> getFilesDependsOnSearchMode(Bundle oldBundle) {
		String dirPath;
		dirPath = Environment.getExternalStorageDirectory().getPath() + "/";
		oldBundle.putString("AudioPlayer.ParentDirUri",
				dirPath);
		return super.getFilesDependsOnSearchMode(oldBundle);
	}

	@Override
	protected Class<? extends CarActivity> getNextCarActivity() {
		return BrowseStorageCarActivity1.class;
	}

}
