/*
 * Paused while a result is awaited: entry calls onPause. A show moves to resumed-with-result so
 * the result is reported, a hide moves to the waiting stopped state, and a started signal copies
 * the result data without changing state.
 */
package com.sysalio.connected.internal.ui.lifecycle;

public class ActivityStateWaitingForResultPaused extends ActivityState {

    ActivityStateWaitingForResultPaused(ActivityStatemachine activityStatemachine) {
        super(activityStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        mCarActivityStatemachine.getCarActivity().onPause();
    }

    @Override
    void onShow() {
        super.onShow();
        mCarActivityStatemachine.setState(new ActivityStateResumedWithResult(
                mCarActivityStatemachine));

    }

    @Override
    void onStarted() {
        super.onStarted();
        copyResult();
    }

    @Override
    void onHide() {
        super.onHide();
        mCarActivityStatemachine.setState(new ActivityStateWaitingForResultStopped(
                mCarActivityStatemachine));
    }

}
