/*
 * Polls the attached MediaPlayer once a second and reports its position through the
 * TimerBroadcastNotifier whenever it differs from the last reported one. The CountDownTimer runs
 * for 24 hours and creates a fresh one when it finishes, until stop() is called, so polling lasts
 * for the life of the owner. setMediaPlayer swaps the polled player under a lock shared with
 * onTick.
 */
package com.sysalio.connected.audioplayer.business;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.sysalio.connected.internal.util.Logger;

public class MediaPlayerTimer {
    
    private static final long DEFAULT_TIMER_DURATION = 86400000; // in millis 24 hours
    private static final Logger sLogger = Logger.getLogger("connected.audioplayer");
    private static final long ONE_SECOND = 1000;
    private final TimerBroadcastNotifier mNotifier;
    private CountDownTimer mTimer;
    private volatile MediaPlayer mMediaPlayer;
    private volatile boolean mIsStopped;
    /**
     * -1 never matches a real position, so the first tick after setMediaPlayer always reports.
     */
    private int mOldPosition = -1;
    private final Object mMediaPlayerGuard = new Object();
    
    public MediaPlayerTimer(TimerBroadcastNotifier notifier) {
        mNotifier = notifier;
        mTimer = initTimer();
        mTimer.start();
        mIsStopped = false;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        
        synchronized (mMediaPlayerGuard) {
            mMediaPlayer = mediaPlayer;
        }
        mOldPosition = -1;
    }

    private CountDownTimer initTimer() {
        return new CountDownTimer(DEFAULT_TIMER_DURATION, ONE_SECOND) {

            public void onTick(long millisUntilFinished) {
                // The lock keeps setMediaPlayer from swapping the player between the null check
                // and the reads below; an IllegalStateException from a released or unprepared
                // player just skips this tick.
                synchronized (mMediaPlayerGuard) {
                    try {
                        if (mMediaPlayer != null
                                && mMediaPlayer.getCurrentPosition() != mOldPosition) {
                            sLogger.d("onTick(): threadId=%d, time=%d", Thread
                                    .currentThread().getId(), mMediaPlayer
                                    .getCurrentPosition());
                            mNotifier.sendTimerBroadcast(mMediaPlayer
                                    .getCurrentPosition());
                            mOldPosition = mMediaPlayer.getCurrentPosition();
                        }
                    } catch (IllegalStateException ise) {
                        sLogger.e(ise, "onTick() failed");
                    }
                }
            }

            public void onFinish() {
                sLogger.d("onFinish(): threadId=%d", Thread.currentThread()
                        .getId());
                // After stop(), the cancelled timer is not restarted; otherwise a fresh 24-hour
                // timer replaces the finished one.
                if (!mIsStopped) {
                    mTimer = initTimer();
                    mTimer.start();
                }
            }

        };
    }
    
    public void stop() {
        mIsStopped = true;
        mTimer.cancel();
    }
    

}
