package com.sysalio.connected.socialsettings.util;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.sysalio.connected.internal.util.Logger;

import java.util.Date;

/**
 * A manager for setting update intervals.
 */
@SuppressLint("SimpleDateFormat")
public class UpdateManager {

    private static final Logger sLogger = Logger.getLogger("connected.socialsettings");

    // data
    private final long mUpdateInterval;
    /**
     * Time the current interval began. It is set whenever a full interval is scheduled, and
     * start() reads it to resume a pause with only the remaining time.
     */
    private Date mStartTime;

    private OnIntervalListener mOnIntervalListener;

    private volatile Handler mHandler;
    private State mState = State.STOPPED;
    /**
     * Number of background requests reported by onRequestStart() and not yet finished. pause() and
     * start() called while RUNNING are deferred until it drops to zero.
     */
    private int mRequestsRunning = 0;

    /**
     * An interface for listening to a interval
     */
    public interface OnIntervalListener {
        /**
         * Called on every update interval.
         */
        void onInterval();
    }

    private enum State {
        STOPPED,
        STARTED,
        STARTING,
        PAUSED,
        PAUSING,
        RUNNING
    }

    /**
     * Constructor
     * 
     * @param pUpdateIntervalMin
     *            Update interval in minutes.
     */
    public UpdateManager(int pUpdateIntervalMin) {
        sLogger.d("Constructor(%d)", pUpdateIntervalMin);
        // The 60L makes the multiplication long, so large minute values do not overflow int; 15
        // minutes gives 900000 ms.
        mUpdateInterval = pUpdateIntervalMin * 60L * 1000L; // convert minutes to
        // milliseconds
        mHandler = new Handler();
    }

    /**
     * Sets a listener
     * 
     * @param pOnIntervalListener
     *            OnIntervalListener
     */
    public synchronized void setOnIntervalListener(OnIntervalListener pOnIntervalListener) {
        mOnIntervalListener = pOnIntervalListener;
    }

    /**
     * Starts the update process.
     * 
     * @param pStartImmediately
     *            {@code true} if the update should start immediately,
     *            {@code false} after the update interval.
     */
    public void start(boolean pStartImmediately) {
        sLogger.d("start(%s, immediately = %s)", mState, pStartImmediately);

        switch (mState) {
            case STOPPED:
                // a stopped manager gets a new handler
                setState(State.STARTED);
                // A Handler binds to the calling thread's Looper, so start() after stop() must run
                // on a thread that has one.
                mHandler = new Handler();
                mRequestsRunning = 0;
                if (pStartImmediately) {
                    startAndPostRequest();
                } else {
                    postRequest(mUpdateInterval);
                }
                break;
            // Without an immediate start the existing schedule is kept unchanged.
            case STARTED:
                if (pStartImmediately) {
                    mHandler.removeCallbacks(mUpdateRunnable);
                    startAndPostRequest();
                }
                break;
            case PAUSED:
                if (pStartImmediately) {
                    startAndPostRequest();
                } else {
                    Date now = new Date();
                    // Resumes with the remaining time: with a 15 minute interval paused 10 minutes
                    // in, the next call comes after 5 minutes. An overdue interval gives 0 and
                    // fires at once.
                    long nextInterval = now.getTime() - mStartTime.getTime();
                    nextInterval = Math.max(mUpdateInterval - nextInterval, 0);
                    postRequest(nextInterval);
                }
                setState(State.STARTED);
                break;
            case PAUSING:
            // Requests are still in flight. The restart is applied by handleRequestFinished() once
            // the last one finishes, with a full interval regardless of pStartImmediately.
            case RUNNING:
                setState(State.STARTING);
                break;
        }
    }

    /**
     * Pauses the update calls
     */
    public void pause() {
        sLogger.d("pause(%s)", mState);

        if (mHandler != null) {
            mHandler.removeCallbacks(mUpdateRunnable);
        }

        switch (mState) {
            case STOPPED:
            case PAUSING:
                break;
            // Pausing waits for running requests; the state becomes PAUSED when the count reaches
            // zero.
            case RUNNING:
            case STARTING:
                setState(State.PAUSING);
                break;
            default:
                setState(State.PAUSED);
                break;
        }
    }

    /**
     * Stops the update process.
     */
    public void stop() {
        sLogger.d("stop(%s)", mState);

        if (mHandler != null) {
            mHandler.removeCallbacks(mUpdateRunnable);
            mHandler = null;
            mRequestsRunning = 0;
        }
        setState(State.STOPPED);
    }

    private synchronized void startAndPostRequest() {
        sLogger.d("startAndPostRequest(%d)", mUpdateInterval);

        // A listener must be set before the first interval fires. It runs synchronously before the
        // next call is scheduled.
        mOnIntervalListener.onInterval();
        sLogger.d("onInterval finished");
        if (mHandler != null) {
            mHandler.removeCallbacks(mUpdateRunnable);
            mHandler.postDelayed(mUpdateRunnable, mUpdateInterval);
            mStartTime = new Date();
        } else {
            sLogger.d("State machine in wrong state: %s", mState);
        }
    }

    private void postRequest(long pDelay) {
        sLogger.d("postRequest(%d)", pDelay);

        if (mHandler != null) {
            mHandler.removeCallbacks(mUpdateRunnable);
            mHandler.postDelayed(mUpdateRunnable, pDelay);
            // Only a full interval restarts the timing, so a resumed partial delay keeps the
            // original start time.
            if (mUpdateInterval == pDelay) {
                mStartTime = new Date();
            }
        } else {
            sLogger.d("State machine in wrong state: %s", mState);
        }
    }

    /**
     * Must be called, if a background thread was started.
     */
    public void onRequestStart() {

        // A new burst of requests counts from zero, discarding counts left from earlier bursts.
        if (mState != State.RUNNING) {
            mRequestsRunning = 0;
        }

        sLogger.d("onRequestStart(%d)", mRequestsRunning);

        // increment the number of currently running requests by one
        mRequestsRunning++;
        setState(State.RUNNING);
    }

    /**
     * Must be call, if a background thread was finished.
     */
    public void onRequestFinished() {
        sLogger.d("onRequestFinished(%d)", mRequestsRunning);

        // decrement the number of currently running requests by one
        mRequestsRunning--;

        if (mRequestsRunning == 0) {
            handleRequestFinished();
        }

        // safety check to reset requests to zero
        if (mRequestsRunning < 0) {
            mRequestsRunning = 0;
        }
    }

    private void handleRequestFinished() {
        switch (mState) {
            case PAUSING:
                setState(State.PAUSED);
                break;
            case STARTING:
                postRequest(mUpdateInterval);
                setState(State.STARTED);
            default:
                setState(State.STARTED);
        }
    }

    private void setState(State pState) {
        sLogger.d("setState(%s --> %s)", mState, pState);
        mState = pState;
    }

    /**
     * A Runnable for updating data.
     */
    private final Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run reschedules itself, which makes the updates periodic.
            startAndPostRequest();
        }
    };

}
