/*
 * Lets the user type a search word key by key and shows matching media items as suggestions,
 * picking the query by the media type found in the start bundle. Each key, delete or delete-all
 * event edits mInputWord, copies it into the input widget and runs updateSuggestionList again.
 * onCreate must run before onStart, which reads the bundle, builds a fresh adapter and runs the
 * first query. Choosing a suggestion either opens the player on that one track or stores the item
 * in the shared TrackSelection and opens SearchCarActivity.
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
import com.sysalio.connected.audioplayer.view.adapter.SuggestionCarListAdapter;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.widget.CarInput;

import java.util.List;

public class AZInputCarActivity extends BaseCarActivity {

  private static final Logger sLogger = Logger.getLogger("connected.audioplayer");

  private CarInput mInput;
  /**
   * Text typed so far; each key event appends its whole input value, and it is cleared only when
   * onStart gets a non-null bundle or on delete-all.
   */
  private String   mInputWord     = "";
  /**
   * Set in onPause and cleared in onStart; while true, delete-all events are ignored.
   */
  private boolean  mDeleteAfterPause;
  /**
   * Last non-null start bundle, kept so a later start with a null bundle repeats the same search
   * and keeps the typed word.
   */
  private Bundle   mBundle;

  private GenreDao        mGenreDao;
  private ArtistDao       mArtistDao;
  private ComposerDao     mComposerDao;
  private TrackPreviewDao mTrackPreviewDao;
  private AlbumDao        mAlbumDao;
  private TrackDao        mTrackDao;

  /**
   * Filter handed to every DAO search; suggestion selection sets one criterion on this same
   * object, so later searches here see it too.
   */
  private TrackSelection mTrackSelection;

  private SuggestionCarListAdapter mAdapter;

  private List<MediaItem> mSuggestionList;
  /**
   * Stays null until onStart reads a media type; a non-null value also means mAdapter exists,
   * because both are set only in the mBundle branch of onStart.
   */
  private MediaType       mType;

  @Override
  public int getStateId() {
    return CarR.layout.HST_INPUT;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // DAOs are fetched once per create and reused for every search.
    mGenreDao = AudioPlayerCarApplication.getDaoManager()
        .getGenreDao();
    mArtistDao = AudioPlayerCarApplication.getDaoManager()
        .getArtistDao();
    mComposerDao = AudioPlayerCarApplication.getDaoManager()
        .getComposerDao();
    mAlbumDao = AudioPlayerCarApplication.getDaoManager()
        .getAlbumDao();
    mTrackPreviewDao = AudioPlayerCarApplication.getDaoManager()
        .getTrackPreviewDao();
    mTrackDao = AudioPlayerCarApplication.getDaoManager()
        .getTrackDao();

    // onStart writes into mInput, so this lookup must already have run.
    mInput = (CarInput) findWidgetById(CarR.id.INP_AZINPUT);

    mInput.setOnInputKeyListener(new CarInput.OnInputKeyListener() {

        @Override
        public void onInputKey(CarInput input, String inputValue) {
          sLogger.d("input key pressed , input value: %s", inputValue);
          // E.g. "AB" plus key "C" gives "ABC".
          mInputWord += inputValue;
          input.setInputText(mInputWord);
          // The guard keeps updateSuggestionList from switching on a null type before onStart has
          // read one.
          if (mType != null) {
            updateSuggestionList(mInputWord);
          }
        }

        @Override
        public void onInputDeleteAll(CarInput input) {
          if (!mDeleteAfterPause) {
            sLogger.d("onInputDeleteAll");
            // Text is reset only when not already empty, but the suggestions are re-queried either
            // way.
            if (mInputWord.length() > 0) {
              mInputWord = "";
              input.setInputText(mInputWord);
            }
            if (mType != null) {
              updateSuggestionList(mInputWord);
            }
          }
        }

        @Override
        public void onInputDelete(CarInput input) {
          sLogger.d("onInputDelete");
          if (mInputWord.length() > 0) {
            // Drops the last character, e.g. "ABC" becomes "AB"; an empty word is left as is.
            mInputWord = mInputWord.substring(0, mInputWord.length() - 1);
            input.setInputText(mInputWord);
          }
          if (mType != null) {
            updateSuggestionList(mInputWord);
          }
        }
      });

    mInput.setOnInputSelectedListener(new CarInput.OnInputSelectedListener() {

      @Override
      public void onInputSelected(CarInput input) {
        sLogger.d("input selected ");
      }
    });

    mInput.setOnInputSuggestionListener(new CarInput.OnInputSuggestionListener() {

      @Override
      public void onInputSuggestion(CarInput input, int suggestIndex) {
        // mAdapter is null until onStart has run with a bundle, so earlier picks do nothing.
        if (null != mAdapter) {
          sLogger.d("item from inputSuggestion selected, index: %s", suggestIndex);
          Bundle data = new Bundle();
          if (mTrackSelection == null) {
            mTrackSelection = new TrackSelection();
          }

          // suggestIndex is a position in the adapter, which holds the list returned by the last
          // search.
          MediaItem selectedItem = mAdapter.getItem(suggestIndex);

          switch (mType) {
            case TRACK:
              // A track pick plays just that track: it is looked up by its id as a string and
              // placed at position 0. The return skips SearchCarActivity.
              TrackList trackList = new TrackList();
              trackList
                  .addTrack(mTrackDao
                      .getTrack(String.valueOf(selectedItem.getItemId())));
              data.putParcelable("AudioPlayer.TrackSelection",
                  mTrackSelection);
              data.putParcelable("AudioPlayer.TrackList",
                  trackList);
              data.putInt("AudioPlayer.CurrentTrackListPosition",
                  0);
              setCarActivityResult(PlayerCarActivity.class, RESULT_OK, data);
              startCarActivity(PlayerCarActivity.class, data);
              return;

            case GENRE:
              sLogger.d("select genre: %s", selectedItem.getItemName());
              // Other types narrow the shared selection by one criterion and then fall through to
              // SearchCarActivity.
              mTrackSelection.setGenre(selectedItem);
              break;

            case ARTIST:
              mTrackSelection.setArtist(selectedItem);
              break;

            case COMPOSER:
              mTrackSelection.setComposer(selectedItem);
              break;

            case ALBUM:
              mTrackSelection.setAlbum(selectedItem);
              break;

            // An unmatched type only logs; SearchCarActivity still starts with the selection
            // unchanged.
            default:
              sLogger.e("unknown MediaType: %s", mType);
              break;
          }
          data.putParcelable("AudioPlayer.TrackSelection",
              mTrackSelection);
          // The data is set as SearchCarActivity's result and also used as its start bundle.
          setCarActivityResult(SearchCarActivity.class, RESULT_OK, data);
          startCarActivity(SearchCarActivity.class, data);
        }
      }
    });
  }

  @Override
  public void onStart(Bundle bundle) {
    super.onStart(bundle);
    // Re-enables delete-all after a pause.
    mDeleteAfterPause = false;
    sLogger.d("on start with bundle. %s ", bundle);
    // A new bundle starts a new search, so the typed word is cleared.
    if (bundle != null) {
      mBundle = bundle;
      mInput.setInputText("");
      mInputWord = "";
    }
    // With a null bundle the stored one is reused and mInputWord keeps its text.
    if (mBundle != null) {
      sLogger.d("on start with mBundle: %s", mBundle);
      mAdapter = new SuggestionCarListAdapter();
      // Without a MediaType key, mType and mTrackSelection keep their previous values, null on the
      // first start.
      if (mBundle.containsKey("AudioPlayer.MediaType")) {
        if (mBundle.containsKey("AudioPlayer.TrackSelection")) {
          mTrackSelection = mBundle
              .getParcelable("AudioPlayer.TrackSelection");
        } else {
          mTrackSelection = new TrackSelection();
        }
        // If lookup yields null, the guard below skips the query.
        mType = MediaType.lookup(mBundle.getInt("AudioPlayer.MediaType"));
      }

      if (mType != null) {
        updateSuggestionList(mInputWord);
      }
    }
  }

  /**
   * Chooses the DAO by mType, searches with the current selection and word, then replaces the
   * adapter contents and hands the adapter to the input widget. Needs mType and mAdapter non-null.
   * In the default branch mSuggestionList keeps its previous value, which is added again.
   */
  private void updateSuggestionList(String input) {
    sLogger.d("update suggestion list with input : %s ", input);
    switch (mType) {
      case TRACK:
        sLogger.d("Type: %s", mType.getType());
        mSuggestionList = mTrackPreviewDao.search(mTrackSelection, input);
        break;

      case GENRE:
        sLogger.d("Type: %s", mType.getType());
        mSuggestionList = mGenreDao.search(mTrackSelection, input);
        break;

      case ARTIST:
        sLogger.d("Type: %s", mType.getType());
        mSuggestionList = mArtistDao.search(mTrackSelection, input);
        break;

      case COMPOSER:
        sLogger.d("Type: %s", mType.getType());
        mSuggestionList = mComposerDao.search(mTrackSelection, input);
        break;

      case ALBUM:
        sLogger.d("Type: %s", mType.getType());
        mSuggestionList = mAlbumDao.search(mTrackSelection, input);
        break;

      default:
        sLogger.e("unknown MediaType: %s", mType);
        break;
    }
    // Clearing first keeps results from piling up across keystrokes.
    mAdapter.clear();
    mAdapter.addItems(mSuggestionList);
    mInput.setInputSuggestions(mAdapter);
  }

  @Override
  public void onPause() {
    mDeleteAfterPause = true;
    super.onPause();
  }

  @Override
  public void onStop() {
    super.onStop();
    sLogger.d("on stop. ");
    // mAdapter is null if no start had a bundle; clearing and notifying leaves the list shown
    // empty.
    if (mAdapter != null) {
      mAdapter.clear();
      mAdapter.notifyItemsChanged();
    }
  }
}
