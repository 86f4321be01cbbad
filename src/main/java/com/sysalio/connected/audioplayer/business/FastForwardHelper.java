/*
 * Fast-forwards a MediaPlayer on a background thread, stepping forward every 500 ms through seeks
 * posted to the handler given to the constructor. It stops when the sweep is deactivated or the
 * next step would reach the track's duration, then seeks to the end and broadcasts STOP_FFWD.
 */
package com.sysalio.connected.audioplayer.business;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;

import com.sysalio.connected.audioplayer.utils.Action;

public class FastForwardHelper extends SweepHelper {

    private final MediaPlayerService mService;

    public FastForwardHelper(MediaPlayerService service, Handler handler) {
        super(service, handler);
        mService = service;
    }

    /**
     * mActive is set before the thread starts and is re-read on every pass, so clearing it ends
     * the sweep at the next check after a 500 ms sleep.
     */
    public void start(final MediaPlayer mp) {
        mActive = true;
        final long startTimeStamp = System.currentTimeMillis();

        Thread background = new Thread(new Runnable() {
            public void run() {
                try {
                    // The loop ends once the next step would land at or past the duration: with a
                    // duration of 60000, a position of 58000 and a step of 3000, 61000 is not
                    // below 60000.
                    while (mActive && ((mp.getCurrentPosition() + mSweepStep) < mp.getDuration())) {
                        mSweepStep = calculateSweepStep(startTimeStamp);
                        int nextPosition = mp.getCurrentPosition() + mSweepStep;
                        mHandler.post(seekToNextPosition(mp, nextPosition));
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            sLogger.e(e, "An exception occurred");
                        }
                    }

                    // The final jump to the end happens only if the sweep is still active and
                    // playback is short of the end.
                    if (mActive && (mp.getCurrentPosition() < mp.getDuration())) {
                        mHandler.post(seekToEnd(mp));
                    }
                } catch (final IllegalStateException ise) {
                    sLogger.e(ise, "ffwd was interrupted");
                } finally {
                    mActive = false;
                    sendStopFfwdBroadcast();
                }
            }
        });
        background.start();
    }

    private void sendStopFfwdBroadcast() {
        Intent intent = new Intent();
        intent.setAction(Action.STOP_FFWD.getName());
        mService.sendBroadcast(intent);
    }

}
