/*
 * Paused state: entry calls the activity's onPause. A show resumes it, a hide stops it, and a
 * setting-result signal moves to the waiting-for-result paused state, whose entry calls onPause a
 * second time.
 */
package com.sysalio.connected.internal.ui.lifecycle;

class ActivityStatePaused extends ActivityState {

    ActivityStatePaused(ActivityStatemachine activityStatemachine) {
        super(activityStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        mCarActivityStatemachine.getCarActivity().onPause();
    }

    @Override
    void onHide() {
        super.onHide();
        mCarActivityStatemachine.setState(new ActivityStateStopped(mCarActivityStatemachine));
    }

    @Override
    void onSettingResult() {
        super.onSettingResult();
        mCarActivityStatemachine.setState(new ActivityStateWaitingForResultPaused(
                mCarActivityStatemachine));
    }

    @Override
    void onShow() {
        super.onShow();
        mCarActivityStatemachine.setState(new ActivityStateResumed(mCarActivityStatemachine));
    }

}
