/*
 * Polls for fresh data on a timer thread: subclasses supply requestData, and callers start or stop
 * the schedule. The interval in minutes is read from the shared manager once, at construction.
 */
package com.sysalio.connected.kaixin.connectivity;

import com.sysalio.connected.internal.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public abstract class AbstractAutoRefresher {

    private static final Logger sLogger = Logger.getLogger("connected.kaixin");

    private final int mInterval;

    /**
     * Null while no schedule runs; a cancelled Timer cannot be restarted, hence the reset to null.
     */
    private Timer mTimer = null;

    protected AbstractAutoRefresher() {
        mInterval = KaixinManager.INSTANCE.getInterval();
    }

    public void stopTimer() {
        sLogger.d("stopUpdateInterval at %s", (new SimpleDateFormat()).format(new Date()));
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void startTimer() {

        if (mTimer == null) {
            mTimer = new Timer();
            // Delay equals period: an interval of 5 gives a first run after 300000 ms, then one
            // every 300000 ms.
            int delay = getUpdateIntervalInMillis();
            int period = getUpdateIntervalInMillis();
            sLogger.d("Timer: startObservingUpdates at %s", (new SimpleDateFormat()).format(new Date()));
            mTimer.scheduleAtFixedRate(new TimerTask() {

                @Override
                public void run() {
                    sLogger.d("Timer: run");
                    requestData();
                }
            }, delay, period);

        }

    }

    public void startObservingUpdatesTimer(boolean firstRequest) {

        // Zero or a negative interval disables both the immediate request and the timer.
        if (mInterval > 0) {
            if (firstRequest) {
                requestData();
            }
            startTimer();
        }
    }

    private int getUpdateIntervalInMillis() {
        return mInterval * 60 * 1000;
    }

    protected abstract void requestData();

}
