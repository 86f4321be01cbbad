/*
 * Lists the device's playlists and opens TrackListCarActivity with the tracks of whichever
 * playlist is picked. onCreate wires the list, its click handler and a single adapter. onStart
 * creates the MediaStoreDao that the click handler reads, then either fills the list or shows the
 * empty label. onStop empties the adapter so the next start does not duplicate rows.
 */
package com.sysalio.connected.audioplayer.view;

import android.os.Bundle;

import com.sysalio.connected.audioplayer.AudioPlayerCarApplication;
import com.sysalio.connected.audioplayer.CarR;
import com.sysalio.connected.audioplayer.business.database.MediaStoreDao;
import com.sysalio.connected.audioplayer.business.database.TrackDao;
import com.sysalio.connected.audioplayer.view.adapter.PlaylistCarListAdapter;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;

public class PlayListCarActivity extends BaseCarActivity {

    /**
     * Request code sent with the TrackListCarActivity launch, so its result can be told apart.
     */
    private static final int TRACKSELECTION_REQUEST_CODE = 1;

    private CarList mList;

    private CarLabel mEmptyLabel;

    private PlaylistCarListAdapter mAdapter;
    private MediaStoreDao mDao;

    @Override
    public int getStateId() {
        return CarR.layout.HST_PLAYLIST;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mList = (CarList) findWidgetById(CarR.id.LST_PLAYLIST_LIST);
        mList.setOnItemClickListener(new CarList.OnItemClickListener() {
            @Override
            public void onItemClick(CarList carList, int position) {
                Bundle bundle = new Bundle();
                TrackDao dao = AudioPlayerCarApplication.getDaoManager().getTrackDao();
                // The playlist's item id yields track id strings from the media store, and
                // TrackDao turns those ids into a parcelable track collection for the bundle.
                String[] playlistList = mDao.getTrackIdsFromPlaylist(mAdapter
                        .getItem(position).getItemId());
                bundle.putParcelable("Audioplayer.TracksFromPlaylist",
                        dao.getTracks(playlistList));
                startCarActivityForResult(TrackListCarActivity.class,
                        TRACKSELECTION_REQUEST_CODE, bundle);
            }
        });
        mAdapter = new PlaylistCarListAdapter();
        mEmptyLabel = (CarLabel) findWidgetById(CarR.id.LBL_EMPTY_PLAYLIST);
    }

    @Override
    public void onStart(Bundle bundle) {
        super.onStart(bundle);
        mDao = new MediaStoreDao(getCarApplication().getAndroidContext());
        // The label is visible exactly when there are no playlists, and the adapter is only
        // attached when there is something to show.
        mEmptyLabel.setVisible(mDao.getPlaylists().isEmpty());
        if (!mDao.getPlaylists().isEmpty()) {
            mAdapter.addItems(mDao.getPlaylists());
            mList.setAdapter(mAdapter);
        }
    }

    @Override
    public void onStop() {
        // The adapter is created once in onCreate, so without this clear the addItems call in the
        // next onStart would append a second copy of every playlist.
        mAdapter.clear();
        mAdapter.notifyItemsChanged();
        super.onStop();
    }

}
