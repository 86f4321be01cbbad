/*
 * Shows a list of tracks and lets the driver start one in the player. It works in two modes chosen
 * by the bundle given to onStart. "AudioPlayer.TrackList" shows the player's current list; it
 * follows the shuffle order of TrackManager and keeps the playing track highlighted through a
 * TrackChangedListener. "Audioplayer.TracksFromPlaylist" shows a playlist's tracks and sets
 * mFromPlaylist. A click either returns the chosen position to the caller or, in playlist mode,
 * starts PlayerCarActivity with a new list. The listener is registered in onStart and unregistered
 * in onStop.
 */
package com.sysalio.connected.audioplayer.view;

import android.os.Bundle;

import com.sysalio.connected.audioplayer.AudioPlayerCarApplication;
import com.sysalio.connected.audioplayer.CarR;
import com.sysalio.connected.audioplayer.business.TrackManager;
import com.sysalio.connected.audioplayer.listeners.DefaultTrackChangedListener;
import com.sysalio.connected.audioplayer.listeners.TrackChangedListener;
import com.sysalio.connected.audioplayer.models.TrackList;
import com.sysalio.connected.audioplayer.view.adapter.TrackCarListAdapter;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarView;

public class TrackListCarActivity extends BaseCarActivity {

    private static final Logger sLogger = Logger.getLogger("connected.audioplayer");

    private TrackCarListAdapter mAdapter;

    private TrackList mTrackList;
    /**
     * True only while the playlist mode is shown. It is reset on each start and decides both the
     * click path and whether track changes move the highlight.
     */
    private boolean mFromPlaylist;

    private CarLabel mEmptyLabel;

    /**
     * Kept between starts, so a start with a null bundle shows the bundle of the previous start
     * again.
     */
    private Bundle mBundle;
    TrackManager mTrackManager;

    private TrackChangedListener mTrackChangedListener;

    private CarList mTracks;

    private int mCurrentTrackPosition = 0;

    @Override
    public int getStateId() {
        return CarR.layout.HST_TRACKLIST;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mTrackManager = ((AudioPlayerCarApplication) getCarApplication()).getPlayerManager()
                .getTrackManager();

        mTracks = (CarList) findWidgetById(CarR.id.LST_TRACK_LIST);

        mTracks.setOnItemClickListener(new CarList.OnItemClickListener() {
            @Override
            public void onItemClick(CarList widget, int index) {
                Bundle startPlayerParameters = new Bundle();

                int trackIndex = index;

                // While shuffling, rows are in shuffled order, so a row is mapped back to its
                // position in the unshuffled list. For example, if row 2 maps to 5, position 5 is
                // sent.
                if (mTrackManager.getIsShuffling()) {
                    trackIndex = mTrackManager.getAbsoluteTrackIndex(index);
                }

                startPlayerParameters.putInt("AudioPlayer.CurrentTrackListPosition", trackIndex);
                if (mFromPlaylist) {
                    // pass the adapter's tracks to the player as a new track list
                    mTrackList = new TrackList(mAdapter.getAll());
                    sLogger.d("playlist selected, passing tracklist to playlistCA %s", mTrackList);
                    startPlayerParameters.putParcelable("AudioPlayer.TrackList", mTrackList);
                    // In playlist mode the new list is built in displayed order, so the raw row
                    // index overwrites the mapped position.
                    startPlayerParameters.putInt("AudioPlayer.CurrentTrackListPosition", index);
                    setCarActivityResult(PlayerCarActivity.class, RESULT_OK,
                            startPlayerParameters);
                    startCarActivity(PlayerCarActivity.class, startPlayerParameters);
                } else {
                    // For the player's own list, the chosen position goes back to the caller with
                    // RESULT_OK.
                    setCarActivityResult(RESULT_OK, startPlayerParameters);
                }
            }
        });
        mEmptyLabel = (CarLabel) findWidgetById(CarR.id.LBL_EMPTY_TRACKLIST);
    }

    @Override
    public void onStart(Bundle bundle) {
        super.onStart(bundle);

        mFromPlaylist = false;

        initAndRegisterListeners();

        mAdapter = new TrackCarListAdapter();

        if (bundle != null) {
            mBundle = bundle;
        }

        // The two keys are checked independently, so one bundle holding both fills the adapter
        // from both.
        if (mBundle != null) {
            sLogger.d("tracklist becomes bundle: %s", mBundle);
            CarView stateView = (CarView) findWidgetById(getStateId());

            if (mBundle.containsKey("AudioPlayer.TrackList")) {
                stateView.setText(CarR.string.SID_CDMM_EX_USB_CURRENT_PLAYLIST);

                mTrackList = mBundle.getParcelable("AudioPlayer.TrackList");

                if (mTrackList != null && !mTrackList.isEmpty()) {
                    mTracks.setAdapter(mAdapter);
                    mAdapter.notifyItemsChanged();

                    mAdapter.setShowFileName(mTrackList.isShowFileName());

                    // Rows are added only after the adapter is attached and told to show the file
                    // name or not.
                    updateAdapter();

                    if (mBundle.containsKey("AudioPlayer.CurrentTrackListPosition")) {
                        mCurrentTrackPosition = mBundle
                                .getInt("AudioPlayer.CurrentTrackListPosition");
                        int pos = mCurrentTrackPosition;

                        // The bundle holds an unshuffled position, which is turned into the row
                        // that shows it before highlighting and scrolling.
                        if (mTrackManager.getIsShuffling()) {
                            pos = mTrackManager.getShuffledIndexForTrackPosition(mCurrentTrackPosition);
                        }
                        mAdapter.setCurrentTrack(pos);
                        mTracks.setSelection(pos);
                    }
                }
            }

            if (mBundle.containsKey("Audioplayer.TracksFromPlaylist")) {
                stateView.setText(CarR.string.SID_CDMM_EX_USB_SEARCH_SONG);

                TrackList tracksFromPlaylist = mBundle
                        .getParcelable("Audioplayer.TracksFromPlaylist");

                // An empty or missing playlist shows the empty label instead of a list; onPause
                // hides that label again.
                if (tracksFromPlaylist != null && !tracksFromPlaylist.isEmpty()) {
                    mAdapter.addItems(tracksFromPlaylist.getList());
                    mTracks.setAdapter(mAdapter);
                    mFromPlaylist = true;
                    mTracks.setSelection(0);
                } else {
                    mEmptyLabel.setVisible(true);
                }
            }
        }
    }

    /**
     * Fills the adapter for the current-list mode. Without shuffle it adds the list as is. With
     * shuffle, row i gets the track at getAbsoluteTrackIndex(i), which is the order that the click
     * handler and the highlight mapping assume.
     */
    private void updateAdapter() {
        boolean isShuffling = mTrackManager.getIsShuffling();

        if (!isShuffling) {
            mAdapter.addItems(mTrackList.getList());
        } else {
            for (int i = 0; i < mTrackList.size(); i++) {
                mAdapter.addItem(mTrackList.get(mTrackManager.getAbsoluteTrackIndex(i)));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        mEmptyLabel.setVisible(false);
    }

    @Override
    public void onStop() {
        // The adapter is cleared and the listener removed, so track changes arriving while stopped
        // do not touch this screen.
        mAdapter.clear();
        mAdapter.notifyItemsChanged();

        AudioPlayerCarApplication application = (AudioPlayerCarApplication) getCarApplication();
        application.getPlayerManager().unregisterListener(mTrackChangedListener);

        super.onStop();
    }

    public void initAndRegisterListeners() {
        // A new listener is made on every start. onStop unregisters that same instance, which
        // keeps registration and removal paired.
        mTrackChangedListener = new DefaultTrackChangedListener() {
            @Override
            public void onTrackPositionChanged(final int trackPosition) {

                // Only the current-list mode follows the playing track, and only when rows are
                // loaded.
                if (!mFromPlaylist && !mAdapter.isEmpty()) {
                    // The track change arrives outside the car thread, so the adapter update is
                    // posted to the car thread, and the position is mapped to its shuffled row
                    // first.
                    TrackListCarActivity.this.getCarApplication().runOnCarThread(new Runnable() {
                        @Override
                        public void run() {
                            int pos = trackPosition;

                            if (mTrackManager.getIsShuffling()) {
                                pos = mTrackManager.getShuffledIndexForTrackPosition(trackPosition);
                            }
                            mAdapter.setCurrentTrack(pos);
                        }
                    });

                }
            }
        };
        AudioPlayerCarApplication application = (AudioPlayerCarApplication) getCarApplication();
        application.getPlayerManager().registerListener(mTrackChangedListener);
    }
}
