/*
 * Initial state of the machine, and the one reset() returns to; it reports UNDEFINED. It leaves
 * for running on an active event with a positive block index, or for starting on a start command.
 */
package com.sysalio.connected.internal.speech.lifecycle;

public class StateUndefined extends SpeechManagerState {
    public StateUndefined(final SpeechManagerStatemachine pStateMachine) {
        super(pStateMachine);
    }

    @Override
    public void onActive(final int pTextBlock, final int pEngineCount) {
        super.onActive(pTextBlock, pEngineCount);
        if (pTextBlock > 0) {
            mStateMachine.setState(new StateRunning(mStateMachine));
        }
    }

    @Override
    void onCommandStart() {
        super.onCommandStart();
        mStateMachine.setState(new StateStarting(mStateMachine));
    }
}
