/*
 * Idle state, entered from busy or running when the engine reports idle, and it reports IDLE as
 * engine state. On entry the listener gets onIdle unless skipReadoutFwd() is true. It leaves on a
 * start command or on an active event with a positive block index.
 */
package com.sysalio.connected.internal.speech.lifecycle;

import com.sysalio.connected.internal.speech.SpeechManager;

public class StateIdle extends SpeechManagerState {
    public StateIdle(final SpeechManagerStatemachine pStateMachine) {
        super(pStateMachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        // The listener is not notified while the readout forward is to be skipped.
        if (!mStateMachine.getSpeechManager().skipReadoutFwd()) {
            if (mStateMachine.getSpeechManager().getTtsEventListener() != null) {
                mStateMachine.getSpeechManager().getTtsEventListener().onIdle();
            }
        }
    }

    @Override
    public void onActive(final int pTextBlock, final int pEngineCount) {
        super.onActive(pTextBlock, pEngineCount);
        // With block index 0, as in onActive(0, 4), the block change is forwarded but the state
        // stays idle.
        if (pTextBlock > 0) {
            mStateMachine.setState(new StateRunning(mStateMachine));
        }
    }

    @Override
    void onCommandStart() {
        super.onCommandStart();
        // Starting calls startEngine() on entry, so a start command here actually launches the
        // engine.
        mStateMachine.setState(new StateStarting(mStateMachine));
    }

/**
     * Get the current Engine state.
     *
     * @return the current Engine state.
     */
    @Override
    public SpeechManager.SpeechEngineState toEngineState() {
        return SpeechManager.SpeechEngineState.IDLE;
    }
}
