/*
 * Drives one car activity's lifecycle: each public signal method forwards to the current state,
 * which may call activity callbacks and replace itself through setState.
 */
package com.sysalio.connected.internal.ui.lifecycle;

import com.sysalio.connected.ui.CarActivity;

public class ActivityStatemachine {

    private ActivityState mCurrentState;
    private final CarActivity mCarActivity;

    public ActivityStatemachine(CarActivity activity) {
        mCarActivity = activity;
        mCurrentState = new ActivityStateUndef(this);
    }

    public CarActivity getCarActivity() {
        return mCarActivity;
    }

    /**
     * The old state's exit runs before the new state's entry; an entry may call setState again, so
     * transient states chain within a single call.
     */
    public void setState(ActivityState newState) {
        mCurrentState.onExit();
        mCurrentState = newState;
        mCurrentState.onEntry();
    }

    public void onShow() {
        mCurrentState.onShow();
    }

    public void onHide() {
        mCurrentState.onHide();
    }

    public void onWaitForResult() {
        mCurrentState.onWaitForResult();
    }

    public void onStarted() {
        mCurrentState.onStarted();
    }

    public void onSettingResult() {
        mCurrentState.onSettingResult();
    }

    public void onDestroy() {
        mCurrentState.onDestroy();
    }
}
