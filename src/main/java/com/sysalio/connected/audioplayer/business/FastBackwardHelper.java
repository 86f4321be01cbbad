/*
 * Rewinds a MediaPlayer on a background thread, stepping back every 500 ms through seeks posted to
 * the handler given to the constructor. It stops when the sweep is deactivated or the next step
 * would pass zero, then seeks to the start and broadcasts STOP_FBWD so listeners learn the sweep
 * ended.
 */
package com.sysalio.connected.audioplayer.business;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;

import com.sysalio.connected.audioplayer.utils.Action;

public class FastBackwardHelper extends SweepHelper {

    private final MediaPlayerService mService;

    public FastBackwardHelper(MediaPlayerService service, Handler handler) {
        super(service, handler);
        mService = service;
    }

    /**
     * mActive is set before the thread starts and is re-read on every pass, so clearing it ends
     * the loop at its next check; startTimeStamp is passed to calculateSweepStep on each pass.
     */
    public void start(final MediaPlayer mp) {
        mActive = true;
        final long startTimeStamp = System.currentTimeMillis();

        Thread background = new Thread(new Runnable() {
            public void run() {
                try {
                    // The check uses the step from the previous pass, before it is recalculated;
                    // with the position at 3000 and a step of 5000 the loop ends.
                    while (mActive && (mp.getCurrentPosition() - mSweepStep) > 0) {
                        mSweepStep = calculateSweepStep(startTimeStamp);

                        int nextPosition = mp.getCurrentPosition() - mSweepStep;
                        mHandler.post(seekToNextPosition(mp, nextPosition));
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            sLogger.e(e, "An exception occurred");
                        }
                    }

                    // Reached while still active when the next step would overshoot zero, so the
                    // last seek goes to the start instead.
                    if (mActive && (mp.getCurrentPosition() >= 0)) {
                        mHandler.post(seekToStart(mp));
                    }
                } catch (final IllegalStateException ise) {
                    sLogger.e(ise, "fbwd was interrupted");
                } finally {
                    mActive = false;
                    sendStopFbwdBroadcast();
                }
            };
        });
        background.start();
    }

    private void sendStopFbwdBroadcast() {
        Intent intent = new Intent();
        intent.setAction(Action.STOP_FBWD.getName());
        mService.sendBroadcast(intent);
    }

}
