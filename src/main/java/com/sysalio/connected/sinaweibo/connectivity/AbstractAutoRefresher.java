package com.sysalio.connected.sinaweibo.connectivity;

import com.sysalio.connected.internal.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public abstract class AbstractAutoRefresher {

    private static final Logger sLogger = Logger
    .getLogger("connected.SinaWeibo");
    
    /**
     * Read once at construction and counted in minutes. A value of 0 or less turns observing off
     * for this instance, and later settings changes do not reach it.
     */
    private final int mInterval = SinaWeiboManager.INSTANCE.getIntervalSettings();

	/** The update timer. */
	private Timer mTimer;

    /**
     * Instantiates a new abstract auto refresher.
     */
    protected AbstractAutoRefresher() {
        // Do nothing
    }
    
    /**
     * Stops the TimerTask.
     */
    public void stopTimer() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sLogger.d("stopUpdateInterval at %s", sdf.format(new Date()));
        if (mTimer != null) {
            // A cancelled Timer cannot be restarted, so the field is cleared to let startTimer
            // create a new one.
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Start timer.
     */
    private void startTimer() {
        // While a timer exists, repeated starts do nothing, so scheduled requests never double up.
        if (mTimer == null) {
            mTimer = new Timer();
            final int intervalInMillis = getUpdateIntervalInMillis();
            SimpleDateFormat sdf = new SimpleDateFormat();
            sLogger.d("Timer: startObservingUpdates at %s", sdf.format(new Date()));
            // The first tick comes one full interval after start, which is why callers can pass
            // requestDataNow. requestData runs on the Timer thread, not the caller's thread.
            mTimer.scheduleAtFixedRate(new TimerTask() {
                public void run() {
                    sLogger.d("Timer: run");
                    requestData();
                }
            }, intervalInMillis, intervalInMillis);
        }
    }

    /**
     * Request data.
     */
    protected abstract void requestData();

    /**
     * Starts the update timer task.
     * 
     * @param requestDataNow True to request data immediately.
     */
    public void startObservingUpdatesTimer(boolean requestDataNow) {
        if (mInterval > 0) {
            if (requestDataNow) {
                requestData();            	
            }
            
            startTimer();
        }
    }

    /**
     * Gets the update interval in milliseconds.
     * 
     * @return the update interval in milliseconds.
     */
    private int getUpdateIntervalInMillis() {
        // Converts minutes to milliseconds, e.g. 5 becomes 300000. The result fits in an int only
        // up to 35791 minutes.
        return mInterval * 60 * 1000;
    }	
}
