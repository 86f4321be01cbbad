/*
 * Holds the values the player screen shows, namely the current track, the elapsed and remaining
 * time strings, a gauge value and two cover bitmaps, each paired with a dirty flag. A setter
 * stores a value and raises its flag only when the value differs from the stored one, and the
 * matching getter returns the value and lowers the flag. Polling the is...Changed methods before
 * reading therefore yields only what changed since the last read, and each read consumes that
 * change.
 */
package com.sysalio.connected.audioplayer.models;

import android.graphics.Bitmap;

import com.sysalio.connected.internal.util.Logger;

/**
 * This class represents the UI state of all labels, images, ... and the track which is being playback.
 * 
 */
public class PlayerViewState {
    
    private static final Logger sLogger = Logger.getLogger("connected.audioplayer");

    private Track mTrack;
    private String mTimeElapsed;
    private String mTimeRemaining;
    private long mGaugeValue = 0L;
    private Bitmap mCover;
    private Bitmap mCoverSplit;

    // dirty flags
    private boolean mIsTrackChanged = true;
    private boolean mIsTimeElapsedChanged = false;
    private boolean mIsTimeRemainingChanged = false;
    private boolean mIsGaugeValueChanged = false;
    private boolean mIsCoverChanged = false;
    private boolean mIsCoverSplitChanged = false;
    /**
     * Gates both cover getters; until enableCover runs, they return null.
     */
    private boolean mIsCoverEnabled = false;

    /**
     * The track flag starts raised, so isTrackChanged reports true for the constructor's track
     * before any setTrack call.
     */
    public PlayerViewState(Track track) {
        sLogger.d("create new Player state");
        this.mTrack = track;
    }

    public String getTimeElapsed() {
        mIsTimeElapsedChanged = false;
        return mTimeElapsed;
    }

    public String getTimeRemaining() {
        mIsTimeRemainingChanged = false;
        return mTimeRemaining;
    }

    public long getGaugeValue() {
        mIsGaugeValueChanged = false;
        return mGaugeValue;
    }

    /**
     * While covers are disabled, this returns null and leaves mIsCoverChanged set, so a pending
     * cover is still reported after enableCover.
     */
    public Bitmap getCover() {
        Bitmap cover = null;
        if (mIsCoverEnabled) {
            mIsCoverChanged = false;
            cover = mCover;
        }
        return cover;
    }

    public Bitmap getCoverSplit() {
        Bitmap coverSplit = null;
        if (mIsCoverEnabled) {
            mIsCoverSplitChanged = false;
            coverSplit = mCoverSplit;
        }
        return coverSplit;
    }

    public Track getTrack() {
        sLogger.d("Track get track");
        mIsTrackChanged = false;
        return mTrack;
    }

    public void setTrack(Track track) {
        this.mTrack = track;
        mIsTrackChanged = true;
    }

    /**
     * timeElapsed must be non-null because equals is called on it; setting "01:05" twice raises
     * the flag only once.
     */
    public void setTimeElapsed(String timeElapsed) {
        sLogger.d("set time elapsed %s", timeElapsed);
        if (!timeElapsed.equals(mTimeElapsed)) {
            mTimeElapsed = timeElapsed;
            mIsTimeElapsedChanged = true;
        }
    }

    public void setTimeRemaining(String timeRemaining) {
        if (!timeRemaining.equals(mTimeRemaining)) {
            this.mTimeRemaining = timeRemaining;
            mIsTimeRemainingChanged = true;
        }
    }

    /**
     * For example, with 0 stored, setGaugeValue(0) does nothing, while setGaugeValue(42) stores 42
     * and flags it until getGaugeValue runs.
     */
    public void setGaugeValue(long gaugeValue) {
        if (this.mGaugeValue != gaugeValue) {
            this.mGaugeValue = gaugeValue;
            mIsGaugeValueChanged = true;
        }
    }

    /**
     * With no stored cover, any argument, even null, is stored and flagged; after that, cover must
     * be non-null because equals is called on it.
     */
    public void setCover(Bitmap cover) {
        sLogger.d("Setting cover");
        if (this.mCover == null
                || !cover.equals(this.mCover)) {
            mIsCoverChanged = true;
            this.mCover = cover;
            sLogger.d("cover set, is=true");
        }
    }

    public void setCoverSplit(Bitmap coverSplit) {
        if (this.mCoverSplit == null
                || !coverSplit.equals(this.mCoverSplit)) {
            mIsCoverSplitChanged = true;
            this.mCoverSplit = coverSplit;
        }
    }

    public boolean isTrackChanged() {
        return mIsTrackChanged;
    }

    public boolean isTimeElapsedChanged() {
        return mIsTimeElapsedChanged;
    }

    public boolean isTimeRemainingChanged() {
        return mIsTimeRemainingChanged;
    }

    public boolean isGaugeValueChanged() {
        return mIsGaugeValueChanged;
    }

    public boolean isCoverChanged() {
        return mIsCoverChanged;
    }

    public boolean isCoverSplitChanged() {
        return mIsCoverSplitChanged;
    }

    /**
     * This affects only the getters; the setters keep storing and flagging covers while covers are
     * disabled.
     */
    public void enableCover() {
        mIsCoverEnabled = true;
    }

    public void disableCover() {
        mIsCoverEnabled = false;
    }

}
