/*
 * Stopped while a result is awaited: entry calls onStop. A show moves to waiting-for-result
 * started, which calls onStart, while a started signal moves to the broken state, leaving the
 * result path.
 */
package com.sysalio.connected.internal.ui.lifecycle;

import com.sysalio.connected.internal.util.Logger;

public class ActivityStateWaitingForResultStopped extends ActivityState {
    private static final Logger sLogger = Logger.getLogger("connected.library.ui.lifecycle");

    ActivityStateWaitingForResultStopped(ActivityStatemachine activityStatemachine) {
        super(activityStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        mCarActivityStatemachine.getCarActivity().onStop();
    }

    @Override
    void onStarted() {
        super.onStarted();
        mCarActivityStatemachine.setState(new ActivityStateWaitingForResultBroken(
                mCarActivityStatemachine));
    }

    @Override
    void onShow() {
        super.onShow();
        mCarActivityStatemachine.setState(new ActivityStateWaitingForResultStarted(
                mCarActivityStatemachine));
    }

    @Override
    void onExit() {
        super.onExit();
        // Logs a second, fixed message after the base exit log.
        sLogger.d("Exit ActivityStateWaitingForResultStopped");
    }
}
