/*
 * Shared logic for a chain of storage-browsing screens, one per directory depth; subclasses give
 * the layout id, the two list widget ids and the next screen class. onStart keeps the start
 * bundle, and onResume lists the directory it names in plain, audiobook or podcast mode, splitting
 * folders and files into two adapters. A folder click starts the next depth with its path and the
 * mode flags; a file click loads the tracks under that file's path and opens PlayerCarActivity. A
 * track-change listener, registered in onResume and unregistered in onPause, marks the rows that
 * hold the playing track.
 */
package com.sysalio.connected.audioplayer.view;

import android.os.Bundle;

import com.sysalio.connected.audioplayer.AudioPlayerCarApplication;
import com.sysalio.connected.audioplayer.CarR;
import com.sysalio.connected.audioplayer.business.database.TrackDao;
import com.sysalio.connected.audioplayer.listeners.DefaultTrackChangedListener;
import com.sysalio.connected.audioplayer.listeners.TrackChangedListener;
import com.sysalio.connected.audioplayer.models.File;
import com.sysalio.connected.audioplayer.models.Track;
import com.sysalio.connected.audioplayer.models.TrackList;
import com.sysalio.connected.audioplayer.models.TrackSelection;
import com.sysalio.connected.audioplayer.view.adapter.FileCarListAdapter;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarView;

import java.util.List;

public abstract class AbstractBrowserCarActivity extends BaseCarActivity {

	private static final Logger sLogger = Logger.getLogger("connected.audioplayer");

	/**
	 * Both adapters are filled from one listing, folders and files apart, and are rebuilt on every
	 * resume that has a bundle.
	 */
	protected FileCarListAdapter mFileAdapter;
	protected FileCarListAdapter mDirAdapter;

	protected CarList mDirList;
	protected CarList mFileList;

	/**
	 * Last non-null start bundle, so a resume after a start with a null bundle lists the same
	 * directory.
	 */
	protected Bundle mOldBundle;
	private CarLabel mEmptyLabel;

	/**
	 * Request code for starting the next depth.
	 */
	private static final int NEXT_CARACTIVITY_REQUEST_CODE = 1;

	// audiobook/podcast hierachy
	protected boolean mAudiobookBrowsing;
	/**
	 * Mode flags set from the bundle by getFilesDependsOnSearchMode, read on file clicks,
	 * forwarded to the next depth and reset in onPause. Audiobook mode wins when both bundle flags
	 * are true.
	 */
	protected boolean mPodcastBrowsing;
	protected TrackDao mTrackDao;

	/**
	 * Last track reported by the listener, forwarded to the next depth; null until the first
	 * change.
	 */
	private Track mCurrentTrack;

	protected abstract Class<? extends CarActivity> getNextCarActivity();

	protected abstract int getDirCarListId();

	protected abstract int getFileCarListId();

	@Override
	public void onCreate() {
		super.onCreate();
		mTrackDao = AudioPlayerCarApplication
				.getDaoManager().getTrackDao();

		// Widget ids come from the subclass, so its getters must work during onCreate.
		mFileList = (CarList) findWidgetById(getFileCarListId());
		mFileList.setOnItemClickListener(new CarList.OnItemClickListener() {

			@Override
			public void onItemClick(CarList carList, int index) {

				Bundle launcherData = new Bundle();
				TrackList trackList = null;

				sLogger.d("getting Files from path; %s",
						mFileAdapter.getItem(index).getPath());
				// The mode flags pick which track query runs on the clicked path.
				if (mAudiobookBrowsing) {
					trackList = mTrackDao.getAudiobookTracksInDirectory(mFileAdapter
							.getItem(index).getPath());
				} else {
					if (mPodcastBrowsing) {
						trackList = mTrackDao.getPodcastTracksInDirectory(mFileAdapter
								.getItem(index).getPath());
					} else {
						trackList = mTrackDao.getTracksInDirectory(mFileAdapter
								.getItem(index).getPath());
					}
				}
				sLogger.d("files found: %s", trackList.size());

				launcherData.putParcelable(
						"AudioPlayer.TrackList", trackList);
				launcherData.putParcelable(
						"AudioPlayer.TrackSelection",
						new TrackSelection());
				// The clicked row index in the file list becomes the start position in the track
				// list.
				launcherData
						.putInt("AudioPlayer.CurrentTrackListPosition",
								index);

				// PlayerCarActivity gets the data as its result and, when its wait for the result
				// was given up, as its start bundle.
				setCarActivityResult(PlayerCarActivity.class,
						RESULT_OK, launcherData);
				startCarActivity(PlayerCarActivity.class, launcherData);
			}
		});

		mDirList = (CarList) findWidgetById(getDirCarListId());
		mDirList.setOnItemClickListener(new CarList.OnItemClickListener() {

			@Override
			public void onItemClick(CarList carList, int index) {

				Bundle launcherData = new Bundle();
				// E.g. path "/sdcard/" and name "Music" give "/sdcard/Music/", which the next
				// depth lists as its parent directory.
				String selectedDirPath = (mDirAdapter.getItem(index).getPath() + mDirAdapter
						.getItem(index).getName()) + "/";
				launcherData.putBoolean(
						"Audioplayer.AudiobookBrowsing",
						mAudiobookBrowsing);
				launcherData.putBoolean(
						"Audioplayer.PodcastBrowsing",
						mPodcastBrowsing);
				launcherData.putString(
						"AudioPlayer.ParentDirUri",
						selectedDirPath);
				launcherData.putParcelable(
						"AudioPlayer.CurrentTrack",
						mCurrentTrack);

				sLogger.d("starting next browsing activity with bundle:",
						launcherData);
				startCarActivityForResult(getNextCarActivity(),
						NEXT_CARACTIVITY_REQUEST_CODE, launcherData);
			}
		});

	}

	@Override
	public void onStart(Bundle bundle) {
		super.onStart(bundle);
		// A null bundle keeps the previous one.
		if (bundle != null) {
			mOldBundle = bundle;
		}
	}

	/**
	 * Takes the directory from ParentDirUri, or the empty string when the key is absent, sets the
	 * screen title and mode flags from the bundle, and returns the matching listing. The bundle
	 * must be non-null.
	 */
	protected List<File> getFilesDependsOnSearchMode(Bundle oldBundle) {
		String dirPath = "";
		if (oldBundle
				.containsKey("AudioPlayer.ParentDirUri")) {
			dirPath = oldBundle
					.getString("AudioPlayer.ParentDirUri");
		}

		List<File> fileList = null;
		// The title view is found by the same id getStateId returns.
		CarView stateView = (CarView) findWidgetById(getStateId());

		if (oldBundle
				.containsKey("Audioplayer.AudiobookBrowsing")
				&& oldBundle
						.getBoolean("Audioplayer.AudiobookBrowsing")) {
			stateView.setText(CarR.string.SID_CDMM_EX_USB_AUDIOBOOKS);
			fileList = mTrackDao
					.getAudiobooksDirectoryListing(dirPath);
			mAudiobookBrowsing = true;
			mPodcastBrowsing = false;
		} else if (oldBundle
				.containsKey("Audioplayer.PodcastBrowsing")
				&& oldBundle.getBoolean("Audioplayer.PodcastBrowsing")) {
			stateView.setText(CarR.string.SID_CDMM_EX_USB_PODCASTS);
			fileList = mTrackDao
					.getPodcastsDirectoryListing(dirPath);
			mPodcastBrowsing = true;
			mAudiobookBrowsing = false;
		} else {
			stateView.setText(CarR.string.SID_GLOBAL_CDMM_SEARCH_DIRECTORY);
			fileList = mTrackDao
					.getDirectoryListing(dirPath);
			mAudiobookBrowsing = false;
			mPodcastBrowsing = false;
		}
		return fileList;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Without any stored bundle the lists stay as they were, but the listener is still
		// registered.
		if (mOldBundle != null) {
			sLogger.d("mOldBundlemOldBundle = %s , init lists", mOldBundle);

			// New adapters on each resume so the listing is not added twice.
			mFileAdapter = new FileCarListAdapter();
			mDirAdapter = new FileCarListAdapter();

			List<File> fileList = getFilesDependsOnSearchMode(mOldBundle);

			// Only the top level has the empty-list label.
			if (getStateId() == CarR.layout.HST_SEARCH_BROWSE_STORAGE_0) {
				mEmptyLabel = (CarLabel) findWidgetById(CarR.id.LBL_EMTPY_BROWSING);
				// The label shows when the listing has neither folders nor files.
				mEmptyLabel.setVisible(fileList.isEmpty());
			}
			for (File file : fileList) {
				if (file.isFolder()) {
					mDirAdapter.addItem(file);
				} else {
					mFileAdapter.addItem(file);
				}
			}

			mDirList.setAdapter(mDirAdapter);
			mFileList.setAdapter(mFileAdapter);


			// dirList should be shown for the user only if there are dirs.
			mDirList.setVisible(true);
			if (mDirAdapter.isEmpty()) {
				mDirList.setVisible(false);
			}
		} else{
      sLogger.d("mOldBundle is null");
		}
		// Each resume registers a new listener; onPause unregisters the one held in the field, so
		// resume and pause must alternate.
		initAndRegisterListeners();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The adapters are null if no resume has had a bundle.
		if (mFileAdapter != null && mDirAdapter != null) {
			mFileAdapter.clear();
			mDirList.setSelection(-1);
			mFileAdapter.notifyItemsChanged();

			mDirAdapter.clear();
			mFileList.setSelection(-1);
			mDirAdapter.notifyItemsChanged();
		}

		mAudiobookBrowsing = false;
		mPodcastBrowsing = false;

		AudioPlayerCarApplication app = (AudioPlayerCarApplication) getCarApplication();
		// Removes the listener registered by the matching onResume.
		app.getPlayerManager().unregisterListener(mTrackChangedListener);
	}

	private TrackChangedListener mTrackChangedListener;

	/**
	 * the current track should always be shown correctly when pressing browsing
	 * in e.g. player activity.
	 */
	private void initAndRegisterListeners() {
		mTrackChangedListener = new DefaultTrackChangedListener() {
			@Override
			public void onTrackChanged(final Track currentTrack) {
				// mCurrentTrack and the adapters are touched only on the car thread.
				getCarApplication().runOnCarThread(new Runnable() {
					@Override
					public void run() {
						mCurrentTrack = currentTrack;
						resetFocusAfterTrackChanged(currentTrack);
					}
				});
			}
		};
		AudioPlayerCarApplication app = (AudioPlayerCarApplication) getCarApplication();
		app.getPlayerManager().registerListener(mTrackChangedListener);
	}

	/**
	 * Marks the first folder, then the first file, whose path plus name (plus "/" for a folder) is a prefix of the track's
	 * data, otherwise -1. E.g. "/sdcard/Music/a.mp3" marks folder "/sdcard/" + "Music". A null
	 * track leaves the marks unchanged.
	 */
	private void resetFocusAfterTrackChanged(Track currentTrack) {
		if (currentTrack != null && mDirAdapter != null && mFileAdapter != null) {
			String dirPath;
			boolean dirMarked = false;
			// The first matching folder is marked, and the search stops there.
			for (int i = 0; i < mDirAdapter.size(); i++) {
				dirPath = mDirAdapter.getItem(i).getPath()
						+ mDirAdapter.getItem(i).getName() + "/";
				if (currentTrack.getData().startsWith(dirPath)) {
					mDirAdapter.markCurrentPath(i);
					dirMarked = true;
					break;
				}
			}
			if (!dirMarked) {
				mDirAdapter.markCurrentPath(-1);
			}
			// No "/" is appended here, so a file matches when its full path is a prefix of the
			// track data.
			for (int i = 0; i < mFileAdapter.size(); i++) {
				dirPath = mFileAdapter.getItem(i).getPath()
						+ mFileAdapter.getItem(i).getName();
				if (currentTrack.getData().startsWith(dirPath)) {
					mFileAdapter.markCurrentPath(i);
					return;
				}
			}
			mFileAdapter.markCurrentPath(-1);
		}
	}
}
