/*
 * Shows the deepest level of the storage browser, listing only the files, and no folders, of the
 * directory whose URI arrives in the start bundle. onCreate looks up the list widget and the track
 * DAO that onStart then uses. onStart builds a fresh adapter from the DAO listing, and onStop
 * empties it again.
 */
package com.sysalio.connected.audioplayer.view;

import android.os.Bundle;

import com.sysalio.connected.audioplayer.AudioPlayerCarApplication;
import com.sysalio.connected.audioplayer.CarR;
import com.sysalio.connected.audioplayer.business.database.TrackDao;
import com.sysalio.connected.audioplayer.models.File;
import com.sysalio.connected.audioplayer.view.adapter.FileCarListAdapter;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarList;

import java.util.List;

public class BrowseStorageCarActivity8 extends CarActivity {

    private CarList mFileList;
    private FileCarListAdapter mFileAdapter;
    private TrackDao mTrackDao;

    @Override
    public int getStateId() {
        return CarR.layout.HST_SEARCH_BROWSE_STORAGE_8;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mFileList = (CarList) findWidgetById(CarR.id.LST_BROWSE_STORAGE_FILE_8);
        mFileList.setOnItemClickListener(new CarList.OnItemClickListener() {

            @Override
            public void onItemClick(CarList listView, int position) {
                // selecting a file does nothing here
            }
        });

        mTrackDao = AudioPlayerCarApplication.getDaoManager().getTrackDao();

    }

    @Override
    public void onStart(Bundle bundle) {
        // The empty string is kept when the bundle is null or lacks the key, and it is passed to
        // the DAO unchanged.
        String parentDirUri = "";

        if (bundle != null) {
            if (bundle.containsKey("AudioPlayer.ParentDirUri")) {
                parentDirUri = bundle.getString("AudioPlayer.ParentDirUri");
            }
        }
        // A new adapter on each start means entries from an earlier visit are never appended to.
        mFileAdapter = new FileCarListAdapter();

        List<File> dirList = mTrackDao.getDirectoryListing(parentDirUri);
        for (File file : dirList) {
            // Folders are skipped because this level has no deeper activity to open for them.
            if (!file.isFolder()) {
                mFileAdapter.addItem(file);
            }
        }
        mFileList.setAdapter(mFileAdapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing and then notifying makes the list widget drop its rows while the activity is
        // stopped.
        mFileAdapter.clear();
        mFileAdapter.notifyItemsChanged();
    }

}
