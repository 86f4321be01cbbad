/*
 * Reached on a show from waiting stopped: entry calls onStart. A show moves to
 * resumed-with-result, reporting the result, and a hide returns to waiting stopped.
 */
package com.sysalio.connected.internal.ui.lifecycle;

public class ActivityStateWaitingForResultStarted extends ActivityState {
    protected ActivityStateWaitingForResultStarted(ActivityStatemachine activityStatemachine) {
        super(activityStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        // Unlike the started state, no transfer data is fetched from the ActivityManager, so
        // onStart receives null extras here.
        mCarActivityStatemachine.getCarActivity().onStart(null);
    }

    @Override
    void onShow() {
        super.onShow();
        mCarActivityStatemachine.setState(new ActivityStateResumedWithResult(
                mCarActivityStatemachine));
    }

    @Override
    void onHide() {
        super.onHide();
        mCarActivityStatemachine.setState(new ActivityStateWaitingForResultStopped(
                mCarActivityStatemachine));
    }
}
