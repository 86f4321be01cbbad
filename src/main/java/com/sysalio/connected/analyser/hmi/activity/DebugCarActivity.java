/*
 * Shows a debug status list on the car screen and, while the activity is resumed, refreshes it
 * once a second from the application's debug state. A single-thread scheduled executor fires
 * mUIUpdater, which moves onto the car thread, reads getDebugState and hands the result to update.
 * update splits the tab-separated string into one list row per entry. onResume starts the polling
 * and onPause shuts the executor down, which stops further polls.
 */
package com.sysalio.connected.analyser.hmi.activity;

import com.sysalio.connected.analyser.hmi.CarR;
import com.sysalio.connected.analyser.hmi.AnalyserCarApplication;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.adapter.TextCarListAdapter;
import com.google.common.base.Splitter;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Simple debug activity to show that the app is working in general.
 * 
 */
public class DebugCarActivity extends CarActivity {

    public static final String DEBUG_STRING_DRIVING_ANALYSIS_NOT_ACTIVE = "Driving analysis is not active.";
    public static final String DEBUG_STRING_DRIVING_ANALYSIS_ACTIVE = "Driving analysis is active. Waiting for data...";
    public static final String DEBUG_STRING_DRIVING_ANALYSIS_STOPPED = "Driving analysis stopped.";

    private static final Logger sLogger = Logger.getLogger("connected.analyser");

    private CarList mDebugList;

    private CarListAdapter<String> mDebugListAdapter;

    private ScheduledThreadPoolExecutor mExecutor;

    /**
     * Runs on the executor thread, so both the read of the debug state and the list changes are
     * deferred to the car thread.
     */
    private final Runnable mUIUpdater = new Runnable() {
        @Override
        public void run() {
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    update(getCarApplication().getDebugState());
                }
            });
        }
    };

    @Override
    public int getStateId() {
        return CarR.Components.HST_RHMI_ICIDOM_MINIMALISMANALYSER_DEBUG;
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        mDebugList = (CarList) findWidgetById(CarR.Components.LST_RHMI_ICIDOM_MINIMALISMANALYSER_DEBUG);
        mDebugListAdapter = new TextCarListAdapter();

        // Placeholder row shown until the first non-null debug string replaces it.
        mDebugListAdapter.addItem(DEBUG_STRING_DRIVING_ANALYSIS_NOT_ACTIVE);
        mDebugList.setAdapter(mDebugListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        startUIUpdates();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopUIUpdates();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void startUIUpdates() {
        sLogger.d("Starting debug ui updates...");
        // Any executor left from an earlier resume is stopped first, so only one periodic updater
        // runs at a time.
        if (mExecutor != null) {
            mExecutor.shutdownNow();
        }
        mExecutor = new ScheduledThreadPoolExecutor(1);
        try {
            // The first run is immediate (delay 0) and later runs follow every second. If
            // scheduling fails, the error is logged and the list gets no updates until the next
            // resume.
            mExecutor.scheduleAtFixedRate(mUIUpdater, 0, 1, TimeUnit.SECONDS);
        }
        catch (RuntimeException e) {
            sLogger.e(e, "Error during the execution of the debug ui updater");
        }
    }

    private void stopUIUpdates() {
        sLogger.d("Stopping debug ui updates...");
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
    }

    /**
     * Method to update the view data. The update runs on the car thread.
     * 
     * @param debugString debug string to display
     */
    private void update(final String debugString) {
        getCarApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                // A null state leaves the current rows untouched. Otherwise the rows are rebuilt:
                // because entries are trimmed and empty ones skipped, "a\t b \t\tc" becomes the
                // three rows "a", "b" and "c".
                if (debugString != null) {
                    mDebugListAdapter.clear();
                    Iterable<String> keyValuePairs = Splitter.on('\t').trimResults()
                        .omitEmptyStrings().split(debugString);
                    for (String keyValuePair : keyValuePairs) {
                        mDebugListAdapter.addItem(keyValuePair);
                    }

                    mDebugListAdapter.notifyItemsChanged();
                }
            }
        });
    }

    /**
     * Narrows the return type so getDebugState is reachable; the cast throws ClassCastException if
     * the application is of another type.
     */
    @Override
    public AnalyserCarApplication getCarApplication() {
        return (AnalyserCarApplication) super.getCarApplication();
    }

}
