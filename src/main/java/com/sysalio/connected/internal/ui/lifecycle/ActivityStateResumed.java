/*
 * Resumed state: entry calls the activity's onResume. A hide pauses it; a wait-for-result signal
 * moves to the waiting-for-result resumed state, which calls no activity callback on entry and
 * reacts only to a hide.
 */
package com.sysalio.connected.internal.ui.lifecycle;

class ActivityStateResumed extends ActivityState {

    ActivityStateResumed(ActivityStatemachine activityStatemachine) {
        super(activityStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        mCarActivityStatemachine.getCarActivity().onResume();
    }

    @Override
    void onHide() {
        super.onHide();
        mCarActivityStatemachine.setState(new ActivityStatePaused(mCarActivityStatemachine));
    }

    @Override
    void onWaitForResult() {
        super.onWaitForResult();
        mCarActivityStatemachine.setState(new ActivityStateWaitingForResultResumed(
                mCarActivityStatemachine));
    }

}
