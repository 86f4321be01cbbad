/*
 * Stopped state: entry calls the activity's onStop; a show moves to the started state, which calls
 * onStart and then onResume.
 */
package com.sysalio.connected.internal.ui.lifecycle;

class ActivityStateStopped extends ActivityState {

    ActivityStateStopped(ActivityStatemachine activityStatemachine) {
        super(activityStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        mCarActivityStatemachine.getCarActivity().onStop();
    }

    @Override
    void onShow() {
        super.onShow();
        mCarActivityStatemachine.setState(new ActivityStateStarted(mCarActivityStatemachine));
    }
}
