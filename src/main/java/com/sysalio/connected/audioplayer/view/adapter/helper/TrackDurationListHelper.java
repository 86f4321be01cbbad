package com.sysalio.connected.audioplayer.view.adapter.helper;

public class TrackDurationListHelper {

    private final String mTimeElapsed;
    private final String mTimeRemaining;

    /**
     * Constructs a new TrackDurationListHelper with the specified text.
     * 
     * @param timeElapsed
     *            The elapsed time text
     * @param timeRemaining
     *            The remaining time text
     */
    public TrackDurationListHelper(final String timeElapsed, final String timeRemaining) {
        mTimeElapsed = timeElapsed;
        mTimeRemaining = timeRemaining;
    }

    /**
     * Returns the item's first text.
     * 
     * @return String
     */
    public String getTimeElapsed() {
        return mTimeElapsed;
    }

    /**
     * Returns the item's second text.
     * 
     * @return String
     */
    public String getTimeRemaining() {
        return mTimeRemaining;
    }
}
