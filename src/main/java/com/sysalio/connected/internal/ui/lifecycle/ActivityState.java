/*
 * Base of the lifecycle states for one car activity. Each state shares the state machine and, by
 * overriding hooks, calls the activity's callbacks on entry and switches the machine to another
 * state when a show, hide or result signal arrives. The default hooks only log, so a signal that a
 * state does not override leaves the state unchanged. onDestroy is the exception: any state that
 * does not override it moves to the destroyed state. reportResult and copyResult reach the
 * ActivityManager service registered under the application's name.
 */
package com.sysalio.connected.internal.ui.lifecycle;

import com.sysalio.connected.internal.ui.ActivityManager;
import com.sysalio.connected.internal.ui.ResultData;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.util.Logger;

abstract class ActivityState {

    private final String mActivityName;

    private static final Logger sLogger = Logger.getLogger("connected.library.ui.lifecycle");

    final ActivityStatemachine mCarActivityStatemachine;

    protected ActivityState(ActivityStatemachine carActivityStatemachine) {
        mCarActivityStatemachine = carActivityStatemachine;
        // Computed once, so the machine must already hold its activity when any state is built;
        // ActivityStatemachine assigns the activity before creating its first state.
        mActivityName = mCarActivityStatemachine.getCarActivity().getClass().getSimpleName();
    }

    void onEntry() {
        sLogger.d(mActivityName + "." + getClass().getSimpleName() + ".onEntry()");
    }

    void onExit() {
        sLogger.d(mActivityName + "." + getClass().getSimpleName() + ".onExit()");
    }

    void onShow() {
        sLogger.d(mActivityName + "." + getClass().getSimpleName() + ".onShow()");
    }

    void onHide() {
        sLogger.d(mActivityName + "." + getClass().getSimpleName() + ".onHide()");

    }

    void onWaitForResult() {
        sLogger.d(mActivityName + "." + getClass().getSimpleName() + ".onWaitForResult()");
    }

    void onStarted() {
        sLogger.d(mActivityName + "." + getClass().getSimpleName() + ".onStarted()");
    }

    void onSettingResult() {
        sLogger.d(mActivityName + "." + getClass().getSimpleName() + ".onSettingResult()");
    }

    void onDestroy() {
        // setState runs this state's onExit and then the destroyed state's entry, which calls the
        // activity's onDestroy, so this log line comes after both.
        mCarActivityStatemachine.setState(new ActivityStateDestroyed(mCarActivityStatemachine));
        sLogger.d(mActivityName + "." + getClass().getSimpleName() + ".onDestroy()");

    }

    void reportResult() {
        // Fetches result data keyed by this activity's state id; only an entry that is non-null
        // and ready reaches onCarActivityResult, any other outcome delivers nothing.
        ActivityManager activityManager = (ActivityManager) Services.getInstance(mCarActivityStatemachine
                .getCarActivity().getCarApplication().getApplicationName(),
                "ActivityManager");
        ResultData rd = activityManager.popResultDataFromStack(mCarActivityStatemachine
                .getCarActivity().getStateId());
        if (rd != null && rd.isReady()) {
            mCarActivityStatemachine.getCarActivity().onCarActivityResult(rd.getRequestCode(),
                    rd.getResultCode(), rd.getData());
        }
    }

    void copyResult() {
        int id = mCarActivityStatemachine.getCarActivity().getStateId();
        ActivityManager activityManager = (ActivityManager) Services.getInstance(mCarActivityStatemachine
                .getCarActivity().getCarApplication().getApplicationName(),
                "ActivityManager");
        // Asks the manager to copy the result data for this activity's state id; no state change
        // follows.
        activityManager.copyResultDataForStateId(id);
    }

}
