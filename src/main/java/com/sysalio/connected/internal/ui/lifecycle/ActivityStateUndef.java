/*
 * Initial state of every machine: its entry is never run, and the first show moves to the created
 * state.
 */
package com.sysalio.connected.internal.ui.lifecycle;

public class ActivityStateUndef extends ActivityState {

    ActivityStateUndef(ActivityStatemachine activityStatemachine) {
        super(activityStatemachine);
    }

    @Override
    void onShow() {
        super.onShow();
        mCarActivityStatemachine.setState(new ActivityStateCreated(mCarActivityStatemachine));
    }
}
