package com.sysalio.connected.internal.ui.lifecycle;

class ActivityStateResumed extends ActivityState {

    ActivityStateResumed(ActivityStatemachine activityStatmachine) {
        super(activityStatmachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        mCarActivityStatemachine.getCarActivity().onResume();
    }

    @Override
    void onHide() {
        super.onHide();
        // Hiding always pauses first. Stopping needs a second hide from Paused.
        mCarActivityStatemachine.setSate(new ActivityStatePaused(mCarActivityStatemachine));
    }

    @Override
    void onWaitForResult() {
        super.onWaitForResult();
        // Entering the waiting state calls no activity callback.
        mCarActivityStatemachine.setSate(new ActivityStateWaitingForResultResumed(
                mCarActivityStatemachine));
    }

}
