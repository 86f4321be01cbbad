/*
 * Stopped state, reached from stopping on a busy event: idle goes to ready, which notifies
 * onStopped, and start goes to pending start.
 */
package com.sysalio.connected.internal.speech.lifecycle;

public class StateStopped extends SpeechManagerState {
    public StateStopped(final SpeechManagerStatemachine pStateMachine) {
        super(pStateMachine);
    }

    @Override
    public void onIdle() {
        super.onIdle();
        mStateMachine.setState(new StateReady(mStateMachine));
    }

    @Override
    void onCommandStart() {
        super.onCommandStart();
        mStateMachine.setState(new StatePendingStart(mStateMachine));
    }
}
