package com.sysalio.connected.audioplayer.business;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.audioplayer.AudioPlayerCarApplication;
import com.sysalio.connected.audioplayer.business.database.BookmarkDao;
import com.sysalio.connected.audioplayer.business.database.MediaStoreDao;
import com.sysalio.connected.audioplayer.listeners.ShuffleStateChangedListener;
import com.sysalio.connected.audioplayer.models.Bookmark;
import com.sysalio.connected.audioplayer.models.Track;
import com.sysalio.connected.audioplayer.models.TrackList;
import com.sysalio.connected.audioplayer.models.TrackSelection;
import com.sysalio.connected.audioplayer.utils.AudioplayerPreferences;
import com.sysalio.connected.internal.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds the track list, current index and time, shuffle order and bookmarks, and writes each
 * change to the preferences. mStartTrackTime is set at startup and on each track change, so
 * mPassedTime counts from where the current track started playing.
 */
public class TrackManager {

    /**
     * Within this many time units of the track start, skipping back goes to the previous track
     * instead of rewinding.
     */
    static final int SKIP_TIME = 3000;
    // positive skip back time, behind which a bookmark won't do anything
    private static final int BOOKMARK_TIME = 20000;
    private static final Logger sLogger = Logger
            .getLogger("connected.audioplayer");
    private final Set<ShuffleStateChangedListener> mShuffleStateListeners = new HashSet<ShuffleStateChangedListener>();
    private final CarContext mContext;
    private final BookmarkDao mBookmarkDao;
    private int mCurrentTrack;
    private int mCurrentTrackTime;
    private int mPassedTime;
    private int mStartTrackTime;
    private TrackList mTrackList;
    private List<Integer> mShuffleList;
    private boolean mIsShuffling;
    private TrackSelection mTrackSelection;

    /**
     * Manages the current track list, playback position, shuffle state and
     * bookmarks, and persists them in the preferences
     */
    public TrackManager(CarContext context) {
        sLogger.d("TrackManager()");
        mContext = context;
        mBookmarkDao = AudioPlayerCarApplication.getDaoManager().getBookmarkDao();
        deserialize();
    }

    private void deserialize() {

        sLogger.d("deserialize()");
        // Restore preferences
        mCurrentTrack = AudioplayerPreferences.getLastTrackListPosition(mContext);
        mTrackSelection = AudioplayerPreferences.getTrackSelection(mContext);
        mStartTrackTime = AudioplayerPreferences.getLastTrackTime(mContext);
        mCurrentTrackTime = AudioplayerPreferences.getLastTrackTime(mContext);
        mIsShuffling = AudioplayerPreferences.getShuffleState(mContext);
        mTrackList = AudioplayerPreferences.getLastTrackList(mContext);

        String lastTrackId = AudioplayerPreferences.getLastTrackId(mContext);
        // A stored time belongs to the stored track id. If the restored index now points at
        // another track, the time is dropped, so playback does not start mid-way into the wrong
        // track.
        if (getCurrentTrack() != null && lastTrackId != null
                && !getCurrentTrack().getId().equals(lastTrackId)) {
            mStartTrackTime = 0;
            mCurrentTrackTime = 0;
        }

        sLogger.d("Tracklist after sharedPrefs call : %s ", mTrackList);

        // A missing list, or a stored position past its end, falls back to the initial media
        // store tracks, starting at index 0, time 0.
        if (mTrackList == null || mTrackList.size() <= mCurrentTrack) { // no usable preference data found
            sLogger.d("deserialize() - mTrackList == null || mTrackList.size() <= mCurrentTrack");
            // query all tracks
            MediaStoreDao mediaStoreDao = new MediaStoreDao(mContext
                    .getAndroidContext());
            mTrackList = mediaStoreDao.getInitialTracks();

            sLogger.d("got initial tracks: %s", mTrackList);

            mCurrentTrack = 0;
            mStartTrackTime = 0;
            mCurrentTrackTime = 0;

        }

        // The shuffle order is not persisted, so a new one is drawn on every start while
        // shuffling.
        if (mIsShuffling) {
            mShuffleList = shuffle();
        }

        sLogger.d("deserialize(): mCurrentTrack=%d, mStartTrackTime=%d, mIsShuffling=%d, mTrackList.size()=%d",
                mCurrentTrack, mStartTrackTime, mIsShuffling ? 1 : 0, mTrackList.size());

        // store initial state for reproducability
        serialize();
    }

    public void serialize() {
        sLogger.d("serialize()");
        // Save preferences
        storeBookmark();
        AudioplayerPreferences.storeLastTrackListPosition(mContext, mCurrentTrack);
        AudioplayerPreferences.storeLastTrackId(mContext, getCurrentTrack());
        AudioplayerPreferences.storeLastTrackTime(mContext, mCurrentTrackTime);
        AudioplayerPreferences.storeShuffleState(mContext, mIsShuffling);
        AudioplayerPreferences.storeLastTrackList(mContext, mTrackList);
        AudioplayerPreferences.storeTrackSelection(mContext, mTrackSelection);


    }

    public void changeTrackList(TrackList tracks, int newCurrentTrack) {
        sLogger.d("changeTrackList()");
        // Must run before the list is replaced, because storeBookmark() reads the track at
        // mCurrentTrack in mTrackList.
        storeBookmark();
        mTrackList = tracks;
        // Shuffle is turned off because mShuffleList was built for the old list's size.
        setShuffle(false);

        AudioplayerPreferences.storeLastTrackList(mContext, mTrackList);
        changeTrack(newCurrentTrack);
    }

    public void changeTrack(int trackPosition) {
        sLogger.d("changeTrack(%d)", trackPosition);
        mCurrentTrack = trackPosition;

        // restoreBookmark() sets the time itself when a bookmark exists; otherwise the track
        // starts at 0.
        if (!restoreBookmark()) {
            setCurrentTrackTime(0);
        }
        mStartTrackTime = mCurrentTrackTime;
        mPassedTime = 0;

        AudioplayerPreferences.storeLastTrackListPosition(mContext, mCurrentTrack);
        AudioplayerPreferences.storeLastTrackId(mContext, getCurrentTrack());
    }

    public void setTrackSelection(TrackSelection trackSelection) {
        mTrackSelection = trackSelection;

        // Persist the track selection
        AudioplayerPreferences.storeTrackSelection(mContext, mTrackSelection);
    }

    public void changeTrack(int newCurrentTrack, int newCurrentTrackTime) {
        sLogger.d("changeTrack(%d, %d)", newCurrentTrack, newCurrentTrackTime);
        mCurrentTrack = newCurrentTrack;
        mStartTrackTime = newCurrentTrackTime;
        setCurrentTrackTime(newCurrentTrackTime);

        AudioplayerPreferences.storeLastTrackListPosition(mContext, mCurrentTrack);
        AudioplayerPreferences.storeLastTrackId(mContext, getCurrentTrack());
    }

    public void setCurrentTrackTime(int currentTrackTime) {
        sLogger.d("setCurrentTrackTime(%d)", currentTrackTime);
        mCurrentTrackTime = currentTrackTime;
        // Example: restored at 10000, now 35000 gives mPassedTime 25000, which reaches
        // BOOKMARK_TIME.
        mPassedTime = currentTrackTime - mStartTrackTime;
        sLogger.d("passed time: %s", mPassedTime);
        AudioplayerPreferences.storeLastTrackTime(mContext, mCurrentTrackTime);
    }

    public int getCurrentTrackTime() {
        sLogger.d("getCurrentTrackTime() -> %d", mCurrentTrackTime);
        return mCurrentTrackTime;
    }

    public void setShuffle(boolean isShuffling) {
        sLogger.d("setShuffle(%d)", isShuffling ? 1 : 0);
        mIsShuffling = isShuffling;
        // Each enable draws a new order; listeners are notified even when the state did not
        // change.
        if (isShuffling) {
            mShuffleList = shuffle();
        }

        for (ShuffleStateChangedListener listener : mShuffleStateListeners) {
            listener.onShuffleStateChanged(isShuffling);
        }

        AudioplayerPreferences.storeShuffleState(mContext, mIsShuffling);
    }

    public boolean getIsShuffling() {
        return mIsShuffling;
    }

    public int getAbsoluteTrackIndex(int shuffledTrackIndex) {
        int absoluteIndex = -1;
        // Returns -1 when no shuffle order exists; otherwise the index must lie within
        // mShuffleList.
        if (mShuffleList != null && !mShuffleList.isEmpty()) {
            absoluteIndex = mShuffleList.get(shuffledTrackIndex);
        }
        return absoluteIndex;
    }

    public int getShuffledIndexForTrackPosition(int index) {
        int shuffledIndex = index;
        if (mIsShuffling) {
            // Returns -1 when the position is not in the shuffle order.
            shuffledIndex = mShuffleList.indexOf(index);
        }

        return shuffledIndex;
    }

    public Track getCurrentTrack() {
        sLogger.d("getCurrentTrack() -> %d", mCurrentTrack);
        Track track = null;
        // Returns null for an empty list or an index past its end.
        if (mTrackList != null && mTrackList.size() > 0 && mCurrentTrack < mTrackList.size()) {
            track = mTrackList.get(mCurrentTrack);
        }
        return track;
    }

    public int getCurrentTrackIndex() {
        sLogger.d("getCurrentTrackIndex() -> %d", mCurrentTrack);
        return mCurrentTrack;
    }

    public TrackSelection getTrackSelection(){
        return mTrackSelection;
    }

    /**
     * this method returns the previous index within the track list to skip the
     * current song
     *
     * @return index of the previous song in the track list (following the
     *         shuffle order while shuffling), it wraps around to the last
     *         song when skipping before the start of the list
     */
    public int getPreviousTrack() {
        int result;
        if (mIsShuffling) {
            // Example: order [2,0,1] with current 2 (at position 0) wraps to position 2, giving
            // track 1. Without shuffle, index 0 in a 5-track list gives 4.
            if (mShuffleList.indexOf(mCurrentTrack) == 0) {
                result = mShuffleList.size() - 1;
            } else {
                result = mShuffleList.indexOf(mCurrentTrack) - 1;
            }
            result = mShuffleList.get(result);
        } else {
            if (mCurrentTrack == 0) {
                result = mTrackList.size() - 1;
            } else {
                result = mCurrentTrack - 1;
            }
            sLogger.d("mshuffle? :%s , ctrack: %s, mresult: %s", mIsShuffling, mCurrentTrack,
                    result);
        }
        return result;
    }

    /**
     * this method returns the next index within the track list to skip the
     * current song
     *
     * @return index of the next song in the track list (following the shuffle
     *         order while shuffling), it wraps around to the first song when
     *         skipping past the end of the list
     */
    public int getNextTrack() {
        int result;
        if (mIsShuffling) {
            // Example: order [2,0,1] with current 1 (last position) wraps to track 2.
            if (mShuffleList.indexOf(mCurrentTrack) == mShuffleList.size() - 1) {
                sLogger.d("nextTrack: %s", mShuffleList.get(0));
                result = mShuffleList.get(0);
            } else {
                result = mShuffleList.indexOf(mCurrentTrack);
                sLogger.d("nextTrack: %s", mShuffleList.get(result + 1));
                result = mShuffleList.get(result + 1);
            }
        } else {
            if (mCurrentTrack == mTrackList.size() - 1) {
                result = 0;
            } else {
                result = mCurrentTrack + 1;
            }
            sLogger.d("nextTrack: %s", result);
        }
        return result;
    }

    /**
     * Stores the current track time as bookmark in the database, if the
     * current track is an audiobook or podcast and it has been played for at
     * least BOOKMARK_TIME
     **/
    void storeBookmark() {
        sLogger.d("storeBookmark() -- begin");

        // Only audiobooks or podcasts marked "1" are bookmarked, and only after at least
        // BOOKMARK_TIME has passed.
        if (mTrackList != null && mTrackList.size() > 0 &&
                (mTrackList.get(mCurrentTrack).getIsAudiobook().equalsIgnoreCase("1")
                        || mTrackList.get(mCurrentTrack).getIsPodcast().equalsIgnoreCase("1"))
                && mPassedTime >= BOOKMARK_TIME) {
            sLogger.d("id: %s, duration: %d",
                    mTrackList.get(mCurrentTrack).getId(), mCurrentTrackTime);
            mBookmarkDao.insertOrReplace(new Bookmark(mTrackList.get(mCurrentTrack).getId(),
                    String.valueOf(mCurrentTrackTime)));
        }
    }

    private boolean restoreBookmark() {
        sLogger.d("restoreBookmark()");
        // try to restore a saved position for the track
        boolean result = false;
        // The track id must parse as an integer, or Integer.valueOf throws NumberFormatException.
        Bookmark bookmark = mBookmarkDao.getBookmark(Integer.valueOf(mTrackList.get(
                mCurrentTrack).getId()));
        if (bookmark != null) {
            result = true;
            sLogger.d("starting from bookmark at %s", bookmark.getBookmark());
            setCurrentTrackTime(Integer.valueOf(bookmark.getBookmark()));

        }
        return result;
    }

    private List<Integer> shuffle() {
        // A permutation of 0..size-1; an empty list gives an empty order.
        List<Integer> shuffleList = new ArrayList<Integer>(mTrackList.size());
        for (int i = 0; i < mTrackList.size(); i++) {
            shuffleList.add(i);
        }
        Collections.shuffle(shuffleList);
        return shuffleList;
    }

    public boolean skipToPreviousTrack() {
        sLogger.d("skipToPreviousTrack()");
        // Returns true only when it moved to another track.
        boolean result = false;
        if (mCurrentTrackTime <= SKIP_TIME) {
            storeBookmark();
            changeTrack(getPreviousTrack());
            result = true;
        } else {
            // if we can find a position
            Bookmark bookmark = mBookmarkDao.getBookmark(Integer.valueOf(mTrackList.get(
                    mCurrentTrack).getId()));

            if (bookmark != null) {
                // if we have something to skip and we're past the last play
                // position,
                // just jump to the earlier position
                if ((mCurrentTrackTime - Integer.valueOf(bookmark.getBookmark()) > SKIP_TIME)
                        && (mCurrentTrackTime <= Integer.valueOf(bookmark
                        .getBookmark()) + BOOKMARK_TIME)) {
                    setCurrentTrackTime(Integer.valueOf(bookmark.getBookmark()));
                } else { // or if we're past the bookmark time
                    storeBookmark(); // set bookmark
                    setCurrentTrackTime(0);
                }
            } else { // if there is no bookmark, we simply go back to the
                // beginning
                setCurrentTrackTime(0);
            }
        }

        return result;
    }

    public void skipToNextTrack() {
        sLogger.d("skipToNextTrack()");
        storeBookmark();
        changeTrack(getNextTrack());
    }

    public Track getTrack(int trackPosition) {
        return trackPosition < mTrackList.size() ? mTrackList.get(trackPosition)
                : null;
    }

    public TrackList getTrackList() {
        sLogger.d("getTrackList()");
        return mTrackList;
    }

    public void registerListener(ShuffleStateChangedListener shuffleStateChangedListener) {
        // The set ignores duplicate registrations, but the listener is still called.
        mShuffleStateListeners.add(shuffleStateChangedListener);
        // A new listener gets the current state at once, so it needs no separate query.
        shuffleStateChangedListener.onShuffleStateChanged(mIsShuffling);
    }

    public void unregisterListener(ShuffleStateChangedListener shuffleStateChangedListener) {
        if (mShuffleStateListeners.contains(shuffleStateChangedListener)) {
            mShuffleStateListeners.remove(shuffleStateChangedListener);
        }
    }
}
