/*
 * Created state: entry calls the activity's onCreate; a show then moves on to the started state,
 * which starts and then resumes the activity.
 */
package com.sysalio.connected.internal.ui.lifecycle;

class ActivityStateCreated extends ActivityState {

    protected ActivityStateCreated(ActivityStatemachine activityStatemachine) {
        super(activityStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        mCarActivityStatemachine.getCarActivity().onCreate();
    }

    @Override
    void onShow() {
        super.onShow();
        mCarActivityStatemachine.setState(new ActivityStateStarted(mCarActivityStatemachine));
    }

}
