/*
 * Transient state: entry takes the transfer bundle from the application's ActivityManager, hands
 * it to the activity's onStart, then moves straight to resumed.
 */
package com.sysalio.connected.internal.ui.lifecycle;

import android.os.Bundle;

import com.sysalio.connected.internal.ui.ActivityManager;
import com.sysalio.connected.internal.ui.Services;

public class ActivityStateStarted extends ActivityState {

    ActivityStateStarted(ActivityStatemachine activityStatemachine) {
        super(activityStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        ActivityManager activityManager = (ActivityManager) Services.getInstance(mCarActivityStatemachine
                .getCarActivity().getCarApplication().getApplicationName(),
                "ActivityManager");
        Bundle extras = activityManager.popTransferDataFromStack();
        mCarActivityStatemachine.getCarActivity().onStart(extras);
        // Because this setState is nested inside onEntry, onResume has already run by the time the
        // outer setState returns, so a show from created or stopped ends in resumed.
        mCarActivityStatemachine.setState(new ActivityStateResumed(mCarActivityStatemachine));
    }

}
