/*
 * Transient state: on entry it delivers any ready result through reportResult, then at once moves
 * to the resumed state, which calls onResume.
 */
package com.sysalio.connected.internal.ui.lifecycle;

public class ActivityStateResumedWithResult extends ActivityState {
    protected ActivityStateResumedWithResult(ActivityStatemachine activityStatemachine) {
        super(activityStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        reportResult();
        mCarActivityStatemachine.setState(new ActivityStateResumed(mCarActivityStatemachine));
    }

}
