/*
 * Lets the driver pick one entry or "all" entries at one level of a media search (genre, artist,
 * composer, album or track) and hands the pick back through the car activity result mechanism.
 * onStart reads the media type and the selection made so far from the bundle, queries the matching
 * DAO, and fills two lists: a one-row "select all" list and a list with one row per item. Clicking
 * either list calls sendResponse. That method records the pick in mTrackSelection and returns it
 * to SearchCarActivity, or opens PlayerCarActivity at the track level. The A-Z button opens
 * AZInputCarActivity, and its result is forwarded through onCarActivityResult.
 */
package com.sysalio.connected.audioplayer.view;

import android.os.Bundle;

import com.sysalio.connected.audioplayer.AudioPlayerCarApplication;
import com.sysalio.connected.audioplayer.CarR;
import com.sysalio.connected.audioplayer.business.database.AlbumDao;
import com.sysalio.connected.audioplayer.business.database.ArtistDao;
import com.sysalio.connected.audioplayer.business.database.ComposerDao;
import com.sysalio.connected.audioplayer.business.database.GenreDao;
import com.sysalio.connected.audioplayer.business.database.TrackDao;
import com.sysalio.connected.audioplayer.business.database.TrackPreviewDao;
import com.sysalio.connected.audioplayer.models.MediaItem;
import com.sysalio.connected.audioplayer.models.TrackList;
import com.sysalio.connected.audioplayer.models.TrackSelection;
import com.sysalio.connected.audioplayer.utils.MediaType;
import com.sysalio.connected.audioplayer.view.adapter.SelectAllCarListAdapter;
import com.sysalio.connected.audioplayer.view.adapter.SelectOnceCarListAdapter;
import com.sysalio.connected.audioplayer.view.adapter.helper.SelectAllListHelper;
import com.sysalio.connected.audioplayer.view.adapter.helper.SelectOneListHelper;
import com.sysalio.connected.internal.capabilities.CapabilityManager;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarView;

import java.util.List;

public class SearchSelectionCarActivity extends BaseCarActivity {

    private static final Logger sLogger = Logger.getLogger("connected.audioplayer");

    /**
     * mAdapterALL holds only the single "select all" row. mAdapterONCE holds one row per entry of
     * mData, in the same order, so a clicked row index is also an index into mData.
     */
    private SelectAllCarListAdapter mAdapterALL;
    private SelectOnceCarListAdapter mAdapterONCE;

    private GenreDao mGenreDao;
    private ArtistDao mArtistDao;
    private ComposerDao mComposerDao;
    private AlbumDao mAlbumDao;
    private TrackDao mTrackDao;
    private TrackPreviewDao mTrackPreviewDao;

    private CarButton mSearchAZ;

    /**
     * mType is set in onStart and decides both which DAO is queried and which field of
     * mTrackSelection sendResponse fills. mTrackSelection carries the picks made at earlier levels
     * and is passed on to every following screen.
     */
    private MediaType mType;
    private TrackSelection mTrackSelection;

    private List<MediaItem> mData;

    /**
     * Only read when the "select all" row is built. It is not assigned for TRACK, because that
     * list is hidden there.
     */
    private int mSelectAllLabelId;

    /**
     * onCarActivityResult compares against this code to recognise the result coming back from
     * AZInputCarActivity.
     */
    private static final int SEARCH_AZ_REQUEST_CODE = 1;

    private CarList mSelectAll;
    private CarList mSelectOnce;

    @Override
    public int getStateId() {
        return CarR.layout.HST_SEARCH_SELECTION;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mGenreDao = AudioPlayerCarApplication.getDaoManager().getGenreDao();
        mArtistDao = AudioPlayerCarApplication.getDaoManager().getArtistDao();
        mComposerDao = AudioPlayerCarApplication.getDaoManager().getComposerDao();
        mAlbumDao = AudioPlayerCarApplication.getDaoManager().getAlbumDao();
        mTrackPreviewDao = AudioPlayerCarApplication.getDaoManager().getTrackPreviewDao();
        mTrackDao = AudioPlayerCarApplication.getDaoManager().getTrackDao();

        mSearchAZ = (CarButton) findWidgetById(CarR.id.BTN_SEARCH_SELECTION_A_Z_SEARCH);

        mSearchAZ.setOnClickListener(new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton widget) {
                // mType is null until onStart has read a media type from its bundle, so before
                // that the button does nothing.
                if (mType != null) {
                    sLogger.d("starting AZSearch for result...");

                    Bundle params = new Bundle();
                    params.putInt("AudioPlayer.MediaType", mType.getType());
                    params.putParcelable("AudioPlayer.TrackSelection", mTrackSelection);
                    startCarActivityForResult(AZInputCarActivity.class, SEARCH_AZ_REQUEST_CODE,
                            params);
                }
            }
        });

        mSelectAll = (CarList) findWidgetById(CarR.id.LST_SEARCH_SELECTION_ALL);

        mSelectAll.setOnItemClickListener(new CarList.OnItemClickListener() {
            @Override
            public void onItemClick(CarList widget, int index) {
                // -1 is the marker that sendResponse turns into a "select all" item.
                sendResponse(-1);
            }
        });

        mSelectOnce = (CarList) findWidgetById(CarR.id.LST_SEARCH_SELECTION_ONE);

        mSelectOnce.setOnItemClickListener(new CarList.OnItemClickListener() {
            @Override
            public void onItemClick(CarList widget, int index) {
                // The row index in the one-item list, which sendResponse uses to read the item
                // back from mAdapterONCE.
                sendResponse(index);
            }
        });

        // updating search AZ button visibility on car
        sLogger.d("XXXXX before isAZS check: " + System.currentTimeMillis());
        // The check runs once in onCreate, so the button and separator visibility do not change on
        // later starts.
        boolean isAZSearchAvailable = isAZSearchAvailable();
        mSearchAZ.setVisible(isAZSearchAvailable);
        // The A-Z separator is always shown or hidden together with the A-Z button.
        findWidgetById(CarR.id.SEP_SEARCH_SELECTION_A_Z_SEARCH).setVisible(isAZSearchAvailable);
        sLogger.d("XXXXX after isAZS check: " + System.currentTimeMillis());

    }

    /**
     * Compares the country from the car capabilities service without regard to case. When the
     * country is null, both equalsIgnoreCase calls return false, so A-Z search counts as
     * available.
     */
    private boolean isAZSearchAvailable() {
        // A-Z search is not offered when the vehicle country is Japan or Korea
        CapabilityManager capabilityManager = (CapabilityManager) this.getCarApplication().getService(
                "CAR_CAPABILITIES_SERVICE");
        String vehicleCountry = capabilityManager.getVehicleCountry();
        return !"Japan".equalsIgnoreCase(vehicleCountry) && !"Korea".equalsIgnoreCase(vehicleCountry);
    }

    /**
     * Builds the reply for a clicked row; index is -1 for "select all", otherwise a row of
     * mAdapterONCE. A null selection is replaced by an empty one first, so the setters below
     * always have an object to write into.
     */
    private void sendResponse(int index) {
        Bundle startPlayerParameters = new Bundle();
        if (mTrackSelection == null) {
            mTrackSelection = new TrackSelection();
        }

        MediaItem mediaItem;
        // For example, a click on the "select all" list arrives here with -1 and produces
        // MediaItem(-1, null) instead of reading from the adapter.
        if (index == -1) {
            // -1 selects all items
            mediaItem = new MediaItem(-1, null);
        } else {
            mediaItem = mAdapterONCE.getItem(index).getMediaItem();
        }

        // Each non-track level records the pick and returns the selection to SearchCarActivity
        // with RESULT_OK. The start parameters are null, so the result is the only way the
        // selection travels.
        switch (mType) {
        // go to next selection activity
            case GENRE:
                mTrackSelection.setGenre(mediaItem);
                startPlayerParameters
                        .putParcelable("AudioPlayer.TrackSelection", mTrackSelection);
                setCarActivityResult(SearchCarActivity.class, RESULT_OK,
                        startPlayerParameters);
                startCarActivity(SearchCarActivity.class, null);
                break;
            case ARTIST:
                mTrackSelection.setArtist(mediaItem);
                startPlayerParameters
                        .putParcelable("AudioPlayer.TrackSelection", mTrackSelection);
                setCarActivityResult(SearchCarActivity.class, RESULT_OK,
                        startPlayerParameters);
                startCarActivity(SearchCarActivity.class, null);
                break;
            case COMPOSER:
                mTrackSelection.setComposer(mediaItem);
                startPlayerParameters
                        .putParcelable("AudioPlayer.TrackSelection", mTrackSelection);
                setCarActivityResult(SearchCarActivity.class, RESULT_OK,
                        startPlayerParameters);
                startCarActivity(SearchCarActivity.class, null);
                break;
            case ALBUM:
                mTrackSelection.setAlbum(mediaItem);
                startPlayerParameters
                        .putParcelable("AudioPlayer.TrackSelection", mTrackSelection);
                setCarActivityResult(SearchCarActivity.class, RESULT_OK,
                        startPlayerParameters);
                startCarActivity(SearchCarActivity.class, null);
                break;
            // playing activity
            case TRACK:
                // At the track level, the full tracks for the accumulated selection are loaded,
                // and the clicked row index becomes the start position. The player gets the same
                // bundle both as the result and as its start parameters.
                TrackList trackList = mTrackDao.getTracks(mTrackSelection);
                startPlayerParameters.putParcelable("AudioPlayer.TrackList", trackList);
                startPlayerParameters
                        .putParcelable("AudioPlayer.TrackSelection", mTrackSelection);
                startPlayerParameters.putInt("AudioPlayer.CurrentTrackListPosition", index);
                setCarActivityResult(PlayerCarActivity.class, RESULT_OK,
                        startPlayerParameters);
                startCarActivity(PlayerCarActivity.class, startPlayerParameters);
                break;
            default:
                sLogger.e("unknown mediatype");
        }
    }

    @Override
    public void onStart(Bundle bundle) {
        super.onStart(bundle);

        // Visibility is reset on every start because the TRACK case hides this list. The isVisible
        // check further down relies on that reset.
        mSelectAll.setVisible(true);

        // New adapters are created on every start, so rows from an earlier start are not carried
        // over.
        mAdapterALL = new SelectAllCarListAdapter();
        mAdapterONCE = new SelectOnceCarListAdapter();

        if (bundle != null && bundle.containsKey("AudioPlayer.MediaType")) {
            if (bundle.containsKey("AudioPlayer.TrackSelection")) {
                mTrackSelection = bundle.getParcelable("AudioPlayer.TrackSelection");
            }
            // A bundle without a selection, or with a null one, starts from an empty selection.
            if (mTrackSelection == null) {
                mTrackSelection = new TrackSelection();
            }

            mType = MediaType.lookup(bundle.getInt("AudioPlayer.MediaType"));

            CarView stateView = (CarView) findWidgetById(getStateId());

            switch (mType) {
                case GENRE:
                    stateView.setText(CarR.string.SID_GLOBAL_CDMM_SEARCH_GENRE);
                    sLogger.d("Type: %s", mType.getType());

                    mSelectAllLabelId = CarR.string.SID_CDMM_EX_USB_SEARCH_GENRE_ALL;
                    // Genres are queried with a new, empty selection instead of mTrackSelection,
                    // so earlier picks do not narrow this list.
                    mData = mGenreDao.getGenres(new TrackSelection());

                    break;
                case ARTIST:
                    stateView.setText(CarR.string.SID_GLOBAL_CDMM_SEARCH_ARTIST);
                    sLogger.d("Type: %s", mType.getType());

                    mSelectAllLabelId = CarR.string.SID_CDMM_EX_USB_SEARCH_ARTISTS_ALL;
                    mData = mArtistDao.getArtists(mTrackSelection);

                    break;
                case COMPOSER:
                    stateView.setText(CarR.string.SID_GLOBAL_CDMM_SEARCH_COMPOSER);
                    sLogger.d("Type: %s", mType.getType());

                    mSelectAllLabelId = CarR.string.SID_CDMM_EX_USB_SEARCH_COMPOSER_ALL;
                    mData = mComposerDao.getComposers(mTrackSelection);

                    break;
                case ALBUM:
                    stateView.setText(CarR.string.SID_GLOBAL_CDMM_SEARCH_ALBUM);
                    sLogger.d("Type: %s", mType.getType());

                    mSelectAllLabelId = CarR.string.SID_CDMM_EX_USB_SEARCH_ALBUM_ALL;
                    mData = mAlbumDao.getAlbums(mTrackSelection);

                    break;
                case TRACK:
                    stateView.setText(CarR.string.SID_CDMM_EX_USB_SEARCH_SONG);
                    sLogger.d("Type: %s", mType.getType());
                    // No "select all" row for tracks, so sendResponse never receives -1 at this
                    // level.
                    mSelectAll.setVisible(false);

                    mData = mTrackPreviewDao.getTrackPreviews(mTrackSelection);

                    break;
                default:
                    sLogger.e("unknown mediatype");
            }

        }

        if (mSelectAll.isVisible()) {
            // One row with the label chosen for the current type.
            mAdapterALL.addItem(new SelectAllListHelper(
                    1, mSelectAllLabelId));
            mSelectAll.setAdapter(mAdapterALL);
            mSelectAll.setSelection(0);
        }

        // mData is null only when no type was ever handled; then the one-item list is attached
        // empty.
        if (mData != null) {
            sLogger.d("adding %s items to adapter", mData.size());

            for (MediaItem item : mData) {
                mAdapterONCE.addItem(new SelectOneListHelper(
                        0, item, -1));
            }
        }

        mSelectOnce.setAdapter(mAdapterONCE);
    }

    @Override
    public void onCarActivityResult(int requestCode, int resultCode, Bundle bundle) {
        sLogger.d("on result in searchCA, resultcode: %s, bundle: %s", resultCode, bundle);
        // Only a RESULT_OK from the A-Z search is forwarded. Any other result leaves this
        // screen as it is.
        if (resultCode == RESULT_OK && requestCode == SEARCH_AZ_REQUEST_CODE) {
            // The A-Z result bundle goes to SearchCarActivity both as the result and as its start
            // parameters, unlike sendResponse, which starts it with null.
            setCarActivityResult(SearchCarActivity.class, resultCode, bundle);
            startCarActivity(SearchCarActivity.class, bundle);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Both adapters are emptied and their lists told to redraw, so no stale rows stay visible
        // while this screen is stopped.
        mAdapterALL.clear();
        mAdapterALL.notifyItemsChanged();

        mAdapterONCE.clear();
        mAdapterONCE.notifyItemsChanged();
    }
}
