/*
 * Entered from the waiting-stopped state on a started signal; a show goes to the started state, so
 * no result is reported.
 */
package com.sysalio.connected.internal.ui.lifecycle;

public class ActivityStateWaitingForResultBroken extends ActivityState {
    protected ActivityStateWaitingForResultBroken(ActivityStatemachine activityStatemachine) {
        super(activityStatemachine);
    }

    @Override
    void onShow() {
        super.onShow();
        mCarActivityStatemachine.setState(new ActivityStateStarted(mCarActivityStatemachine));
    }

}
