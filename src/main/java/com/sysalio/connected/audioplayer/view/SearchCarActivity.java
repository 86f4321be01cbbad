/*
 * Search hub where the user narrows a TrackSelection by genre, artist, composer and album, then
 * plays it. Each category row opens SearchSelectionCarActivity with the current selection, and the
 * refined selection returns through onCarActivityResult. After any change, setButtonTexts rewrites
 * every row to show either the chosen value or a localized "all" text, plus the count of matching
 * tracks. The play button passes the selection and its tracks to PlayerCarActivity as an OK
 * result, while the browse button opens the storage browser chain.
 */
package com.sysalio.connected.audioplayer.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.sysalio.connected.audioplayer.AudioPlayerCarApplication;
import com.sysalio.connected.audioplayer.CarR;
import com.sysalio.connected.audioplayer.DynTexts;
import com.sysalio.connected.audioplayer.business.database.TrackDao;
import com.sysalio.connected.audioplayer.listeners.TrackChangedListener;
import com.sysalio.connected.audioplayer.models.TrackList;
import com.sysalio.connected.audioplayer.models.TrackSelection;
import com.sysalio.connected.audioplayer.utils.MediaType;
import com.sysalio.connected.audioplayer.utils.SearchCategory;
import com.sysalio.connected.audioplayer.view.adapter.SearchCategoryCarListAdapter;
import com.sysalio.connected.audioplayer.view.adapter.helper.SearchCategoryHelper;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.util.localization.LocalizationManager;

public class SearchCarActivity extends BaseCarActivity {

    private static final Logger sLogger = Logger.getLogger("connected.audioplayer");

    /**
     * The current filter, replaced rather than edited on reset, start or result; setButtonTexts
     * reads it and so needs it to be non-null.
     */
    private TrackSelection mSelection;

    private TrackChangedListener mTrackChangedListener;
    private TrackDao mTrackDao;

    /**
     * Shared by the browse and category launches, so onCarActivityResult does not tell them apart
     * by request code.
     */
    private static final int SEARCH_REQUEST_CODE = 5;

    private SearchCategoryCarListAdapter mAdapter;

    private CarList mSearchCategories;
    private CarButton mBrowseDir;
    private CarButton mPlaySelection;
    private CarButton mResetSelection;

    // current Language
    private String mLocale;

    @Override
    public void onCreate() {
        super.onCreate();

        mBrowseDir = (CarButton) findWidgetById(CarR.id.BTN_SEARCH_BROWSE_STORAGE);
        mBrowseDir.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton button) {
                // The browse chain starts with an empty bundle, and its result only changes state
                // if it carries a TrackSelection.
                startCarActivityForResult(BrowseStorageCarActivity0.class, SEARCH_REQUEST_CODE,
                        new Bundle());
            }
        });

        mSearchCategories = (CarList) findWidgetById(CarR.id.LST_SEARCH_CATEGORY);
        mSearchCategories.setOnItemClickListener(new CarList.OnItemClickListener() {

            @Override
            public void onItemClick(CarList listview, int position) {
                // The row position is mapped to a category, and updateList later addresses rows by
                // getCategory(), so row order must match the category numbering.
                SearchCategory category = SearchCategory.lookup(position);
                final MediaType mediaType;
                switch (category) {
                // GENRE
                case GENRE:
                    sLogger.d("genre button pressed");
                    mediaType = MediaType.GENRE;
                    break;

                // ARTIST
                case ARTIST:
                    sLogger.d("artist button pressed");
                    mediaType = MediaType.ARTIST;
                    break;

                // COMPOSER
                case COMPOSER:
                    sLogger.d("composer button pressed");
                    mediaType = MediaType.COMPOSER;
                    break;

                case ALBUM:
                    sLogger.d("album button pressed");
                    mediaType = MediaType.ALBUM;
                    break;

                case TRACK:
                    sLogger.d("track button pressed");
                    mediaType = MediaType.TRACK;
                    break;

                // An unmatched category leaves mediaType null, and the check below then launches
                // nothing.
                default:
                    sLogger.e("unknown category");
                    mediaType = null;
                }
                if (mediaType != null) {
                    startSearchSelectionCarActivity(mediaType.getType());
                }
            }
        });

        // set up the localized texts for the search page
        setLocale();
        // setLocale runs first so the adapter builds its rows in the current language.
        mAdapter = new SearchCategoryCarListAdapter(mLocale);
        mSearchCategories.setAdapter(mAdapter);

        // reset button
        mResetSelection = (CarButton) findWidgetById(CarR.id.BTN_RESET_SELECTION);
        mResetSelection.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton button) {
                // A fresh selection makes every row fall back to its "all" text and recounts
                // tracks for the empty filter.
                mSelection = new TrackSelection();
                setButtonTexts();
            }
        });
        // play selection button
        mPlaySelection = (CarButton) findWidgetById(CarR.id.BTN_PLAY_SELECTION);
        mPlaySelection.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton button) {
                Bundle bundle = new Bundle();

                // mSelection can be null after a result bundle held the key with a null value, and
                // an empty selection is used instead.
                if (mSelection == null) {
                    mSelection = new TrackSelection();
                }

                bundle.putParcelable("AudioPlayer.TrackSelection", mSelection);
                // TrackDao resolves the selection into its matching tracks, which are sent
                // alongside the selection itself.
                bundle.putParcelable("AudioPlayer.TrackList", mTrackDao.getTracks(mSelection));

                setCarActivityResult(PlayerCarActivity.class, Activity.RESULT_OK, bundle);
            }
        });

        // The DAO and the selection must be set before setButtonTexts, which queries tracks for
        // the selection; the click handlers above only read them later.
        mTrackDao = AudioPlayerCarApplication.getDaoManager().getTrackDao();
        mSelection = new TrackSelection();
        setButtonTexts();
    }

    @Override
    public void onStart(Bundle bundle) {
        super.onStart(bundle);

        // Focus returns to the browse button each time the activity starts.
        selectWidget(CarR.id.BTN_SEARCH_BROWSE_STORAGE);

        if (bundle != null) {
            if (bundle.containsKey("AudioPlayer.TrackSelection")) {
                TrackSelection selection = bundle.getParcelable("AudioPlayer.TrackSelection");
                // If the key is present with a null value, the selection resets to an empty one.
                if (selection != null) {
                    mSelection = selection;
                    setButtonTexts();
                } else {
                    mSelection = new TrackSelection();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The locale is re-read on each resume so that a language change made elsewhere reaches
        // the row texts.
        setLocale();
        setButtonTexts();
    }

    private void startSearchSelectionCarActivity(int mediaType) {
        Bundle bundle = new Bundle();
        // The numeric media type tells the selection screen which category to list, and the
        // current selection lets it refine what is already chosen.
        bundle.putInt("AudioPlayer.MediaType", mediaType);
        bundle.putParcelable("AudioPlayer.TrackSelection", mSelection);
        startCarActivityForResult(SearchSelectionCarActivity.class, SEARCH_REQUEST_CODE, bundle);
    }

    @Override
    public void onCarActivityResult(int requestCode, int resultCode, Bundle bundle) {
        sLogger.d("onResult bundle: %s", bundle);
        // Only OK results that carry a TrackSelection replace the current one; anything else
        // leaves it as it was.
        if (bundle != null && resultCode == Activity.RESULT_OK
                && bundle.containsKey("AudioPlayer.TrackSelection")) {
            mSelection = bundle.getParcelable("AudioPlayer.TrackSelection");
            setButtonTexts();
            sLogger.d(mSelection.toString());
        }
    }

    /**
     * Rewrites the text of the row at position in place; a position with no adapter item is
     * ignored. Listeners are notified separately by the caller.
     */
    private void updateList(int position, String textToSet) {
        SearchCategoryHelper item = mAdapter.getItem(position);
        if (item != null) {
            item.setText(textToSet);
            mAdapter.updateItem(position, item);
        }
    }

    private void setButtonTexts() {

        sLogger.d("setButtonTexts begin");

        // Genre, artist and album count as chosen when their id is positive, whereas composer has
        // no id check and counts as chosen when its name is non-empty.
        if (mSelection.getGenreId() > 0) {
            updateList(SearchCategory.GENRE.getCategory(), mSelection.getGenreName());
            sLogger.d("changed genre to %s", mSelection.getGenreName());
        } else {
            updateList(SearchCategory.GENRE.getCategory(), DynTexts.getLocalizedText(CarR.string.SID_CDMM_EX_USB_SEARCH_GENRE_ALL, mLocale));
        }

        if (mSelection.getArtistId() > 0) {
            updateList(SearchCategory.ARTIST.getCategory(), mSelection.getArtistName());
            sLogger.d("changed artist to %s", mSelection.getArtistName());
        } else {
            updateList(SearchCategory.ARTIST.getCategory(),
                    DynTexts.getLocalizedText(CarR.string.SID_CDMM_EX_USB_SEARCH_ARTISTS_ALL, mLocale));
        }

        if (!TextUtils.isEmpty(mSelection.getComposerName())) {
            updateList(SearchCategory.COMPOSER.getCategory(), mSelection.getComposerName());
            sLogger.d("changed composer to %s", mSelection.getComposerName());
        } else {
            updateList(SearchCategory.COMPOSER.getCategory(),
                    DynTexts.getLocalizedText(CarR.string.SID_CDMM_EX_USB_SEARCH_COMPOSER_ALL, mLocale));
        }

        if (mSelection.getAlbumId() > 0) {
            updateList(SearchCategory.ALBUM.getCategory(), mSelection.getAlbumName());
            sLogger.d("changed album to %s", mSelection.getAlbumName());
        } else {
            updateList(SearchCategory.ALBUM.getCategory(), DynTexts.getLocalizedText(CarR.string.SID_CDMM_EX_USB_SEARCH_ALBUM_ALL, mLocale));
        }

        // The count comes from a fresh query on every call, so it follows each change to the
        // selection.
        TrackList trackList = mTrackDao.getTracks(mSelection);
        int trackListSize = trackList.getList().size();
        sLogger.d("trackSelection is not empty, there was %s tracks found to this selection",
                trackListSize);
        // The count replaces the "%0" token; for example, a selection matching 12 tracks turns
        // "%0" in the localized text into "12".
        updateList(SearchCategory.TRACK.getCategory(), DynTexts.getLocalizedText(CarR.string.SID_CDMM_EX_USB_SEARCH_SONG_TRACKCOUNT, mLocale)
                .replace("%0", String.valueOf(trackListSize)));

        // A single notification once all five rows are updated.
        mAdapter.notifyItemsChanged();
    }

    @Override
    public int getStateId() {
        return CarR.layout.HST_SEARCH;
    }

    @Override
    public void onStop() {
        super.onStop();
        AudioPlayerCarApplication application =
                ((AudioPlayerCarApplication) getCarApplication());
        application.getPlayerManager().unregisterListener(mTrackChangedListener);
    }

    private void setLocale() {
        // The locale string read here is used by the adapter and by every DynTexts lookup in
        // setButtonTexts.
        mLocale = LocalizationManager.getLocaleString(getCarApplication().getAndroidContext());
    }
}
