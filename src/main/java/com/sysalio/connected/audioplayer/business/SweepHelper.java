package com.sysalio.connected.audioplayer.business;

import android.media.MediaPlayer;
import android.os.Handler;

import com.sysalio.connected.internal.util.Logger;

/**
 * Abstract class for Sweep Logic
 */
public abstract class SweepHelper {

    protected static final Logger sLogger = Logger.getLogger("connected.audioplayer");

    protected final TimerBroadcastNotifier mNotifier;

    protected volatile boolean mActive;

    protected int mSweepStep = 5000;

    protected final Handler mHandler;

    /**
     * Constructor of SweepHelper
     *
     * @param notifier
     * @param handler
     */
    public SweepHelper(TimerBroadcastNotifier notifier, Handler handler) {
        mNotifier = notifier;
        mHandler = handler;
    }

    public boolean isRunning() {
        return mActive;
    }

    /**
     * Starts the sweep. Different implementation for forward and
     * backward
     *
     * @param mp
     *            MediaPlayer
     */
    public abstract void start(final MediaPlayer mp);

    /**
     * Stops sweep
     */
    public void stop() {
        mActive = false;
    }

    /**
     * Calculates sweep step depending on sweep time already elapsed
     *
     * @param sweepStartTime
     *            start time of sweep
     * @return milliseconds to skip on every interval
     */
    protected int calculateSweepStep(long sweepStartTime) {
        long now = System.currentTimeMillis();
        long millis = now - sweepStartTime;
        int sweepStep;

        if (millis < 5000L) {
            sweepStep = 5000;
        } else if (millis < 15000L) {
            sweepStep = 10000;
        } else if (millis < 25000L) {
            sweepStep = 30000;
        } else if (millis < 30000L) {
            sweepStep = 50000;
        } else if (millis < 35000L) {
            sweepStep = 70000;
        } else {
            sweepStep = 100000;
        }

        return sweepStep;
    }

    /**
     * Returns a runnable that seeks to a position
     *
     * @param mp
     *            MediaPlayer object
     * @param nextPosition
     *            MediaPlayer position (time in ms) to seek to
     * @return seekTo runnable object
     */
    protected Runnable seekToNextPosition(final MediaPlayer mp, final int nextPosition) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    if (mActive) {

                        sLogger
                            .d("nextPosition : %s - %s - %s", mp.getCurrentPosition(), nextPosition, mp
                                .getDuration());
                        mp.seekTo(nextPosition);
                        mNotifier.sendTimerBroadcast(nextPosition);
                    }
                } catch (IllegalStateException e) {
                    sLogger.e(e, "Sweep was stopped");
                }
            }
        };
    }

    /**
     * Returns a runnable that seeks to the end of the MediaPlayer
     *
     * @param mp
     *            Mediaplayer object
     * @return seekTo runnable object
     */
    public Runnable seekToEnd(final MediaPlayer mp) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    mp.seekTo(mp.getDuration() - 1);
                    mNotifier.sendTimerBroadcast(mp.getDuration() - 1);
                } catch (IllegalStateException e) {
                    sLogger.e(e, "Sweep was stopped");
                }
            }
        };
    }

    /**
     * Returns a runnable that seeks to the start of the MediaPlayer
     *
     * @param mp
     *            Mediaplayer Object
     * @return seekTo runnable object
     */
    public Runnable seekToStart(final MediaPlayer mp) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    mp.seekTo(0);
                    mNotifier.sendTimerBroadcast(0);
                } catch (IllegalStateException e) {
                    sLogger.e(e, "Sweep was stopped");
                }
            }
        };
    }

}
