/*
 * Waiting for a result while still visible: no callback on entry, and only a hide matters, moving
 * to waiting-for-result paused.
 */
package com.sysalio.connected.internal.ui.lifecycle;

public class ActivityStateWaitingForResultResumed extends ActivityState {
    protected ActivityStateWaitingForResultResumed(ActivityStatemachine activityStatemachine) {
        super(activityStatemachine);
    }

    @Override
    void onHide() {
        super.onHide();
        mCarActivityStatemachine.setState(new ActivityStateWaitingForResultPaused(
                mCarActivityStatemachine));
    }
}
