/*
 * Waiting state entered on a start command from busy, pausing, running, stopping or stopped; it
 * calls no engine method itself and reports UNDEFINED. Idle or paused events go to starting, which
 * calls startEngine(), and stop goes to stopping.
 */
package com.sysalio.connected.internal.speech.lifecycle;

public class StatePendingStart extends SpeechManagerState {
    public StatePendingStart(final SpeechManagerStatemachine pStateMachine) {
        super(pStateMachine);
    }

    @Override
    public void onActive(final int pTextBlock, final int pEngineCount) {
        super.onActive(pTextBlock, pEngineCount);
        // onActive(1, 3) or onActive(0, 0) goes to running, while onActive(0, 3) stays pending.
        if (pTextBlock > 0) {
            mStateMachine.setState(new StateRunning(mStateMachine));
        } else if (pEngineCount == 0) {
            // No block count reported yet: treat the engine as running.
            mStateMachine.setState(new StateRunning(mStateMachine));
        }
    }

    @Override
    void onIdle() {
        super.onIdle();
        mStateMachine.setState(new StateStarting(mStateMachine));
    }

    @Override
    void onPaused() {
        super.onPaused();
        mStateMachine.setState(new StateStarting(mStateMachine));
    }

    @Override
    void onCommandStop() {
        super.onCommandStop();
        mStateMachine.setState(new StateStopping(mStateMachine));
    }
}
