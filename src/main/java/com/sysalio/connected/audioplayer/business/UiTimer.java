/*
 * Delivers a tick to the listener about once a second from construction until stop() is called. A
 * one-day CountDownTimer does the counting, and when it runs out onFinish starts a fresh one so
 * ticks continue; stop() sets the flag that blocks that restart and cancels the current timer.
 */
package com.sysalio.connected.audioplayer.business;

import android.os.CountDownTimer;

import com.sysalio.connected.audioplayer.listeners.UiTimerListener;
import com.sysalio.connected.internal.util.Logger;

public class UiTimer {

    private static final Logger sLogger = Logger.getLogger("connected.audioplayer");
    private static final long ONE_SECOND = 1000;
    /**
     * One day in milliseconds; it only sets how often the timer is recreated.
     */
    private static final long DEFAULT_TIMER_DURATION = 86400000;

    private final UiTimerListener mNotifier;
    /**
     * Replaced on each restart, so stop() cancels whichever timer is current.
     */
    private CountDownTimer mTimer;

    /**
     * Checked in onFinish; once true, no new timer is started.
     */
    private volatile boolean mIsStopped;

    public UiTimer(UiTimerListener notifier) {
        mNotifier = notifier;
        mTimer = initTimer();
        mTimer.start();
        mIsStopped = false;
    }

    private CountDownTimer initTimer() {
        return new CountDownTimer(DEFAULT_TIMER_DURATION, ONE_SECOND) {

            @Override
            public void onTick(long millisUntilFinished) {
                mNotifier.onUiTimerTick();
            }

            @Override
            public void onFinish() {
                sLogger.d("onFinish(): threadId=%d", Thread.currentThread().getId());
                // restart the timer so ticks keep coming until stop() is called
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
