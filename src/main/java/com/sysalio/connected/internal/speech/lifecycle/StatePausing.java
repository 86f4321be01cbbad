/*
 * Transitional state entered from running on a pause command: entry calls pauseEngine(), and until
 * the engine answers it still reports ACTIVE. Either a busy or a paused event completes the pause
 * by switching to paused. A start command goes to pending start, and a stop command is only
 * logged.
 */
package com.sysalio.connected.internal.speech.lifecycle;

import com.sysalio.connected.internal.speech.SpeechManager;

public class StatePausing extends SpeechManagerState {
    public StatePausing(final SpeechManagerStatemachine pStateMachine) {
        super(pStateMachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        mStateMachine.getSpeechManager().pauseEngine();
    }

    @Override
    void onBusy() {
        super.onBusy();
        mStateMachine.setState(new StatePaused(mStateMachine));
    }
    
    @Override
    void onPaused() {
        super.onPaused();
        mStateMachine.setState(new StatePaused(mStateMachine));
    }
    
    @Override
    void onCommandStart() {
        super.onCommandStart();
        mStateMachine.setState(new StatePendingStart(mStateMachine));
    }

/**
     * Get the current Engine state.
     *
     * @return the current Engine state.
     */
    @Override
    public SpeechManager.SpeechEngineState toEngineState() {
        return SpeechManager.SpeechEngineState.ACTIVE;
    }
}
