/*
 * Destroyed state: entry calls the activity's onDestroy, and a later show recreates the activity
 * by moving to the created state, which calls onCreate again.
 */
package com.sysalio.connected.internal.ui.lifecycle;

class ActivityStateDestroyed extends ActivityState {

    ActivityStateDestroyed(ActivityStatemachine activityStatemachine) {
        super(activityStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        mCarActivityStatemachine.getCarActivity().onDestroy();
    }

    @Override
    void onShow() {
        super.onShow();
        mCarActivityStatemachine.setState(new ActivityStateCreated(mCarActivityStatemachine));
    }

}
