/*
 * Ready state, entered from stopping or stopped when the engine reports idle. On entry it tells
 * the listener onStopped, and it reports IDLE as engine state.
 */
package com.sysalio.connected.internal.speech.lifecycle;

import com.sysalio.connected.internal.speech.SpeechManager;

public class StateReady extends SpeechManagerState {
    public StateReady(final SpeechManagerStatemachine pStateMachine) {
        super(pStateMachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        if (mStateMachine.getSpeechManager().getTtsEventListener() != null) {
            mStateMachine.getSpeechManager().getTtsEventListener().onStopped();
        }
    }

    @Override
    public void onActive(final int pTextBlock, final int pEngineCount) {
        super.onActive(pTextBlock, pEngineCount);
        // Only a positive block index, as in onActive(1, 2), means playback resumed; with index 0
        // the block change is just forwarded.
        if (pTextBlock > 0) {
            mStateMachine.setState(new StateRunning(mStateMachine));
        }
    }

    @Override
    void onCommandStart() {
        super.onCommandStart();
        // Going to starting rather than pending start makes entry call startEngine() right away.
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
