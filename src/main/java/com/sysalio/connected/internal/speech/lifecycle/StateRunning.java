/*
 * Running state, entered from the other states once the engine reports an active block; on entry
 * it tells the listener onStarted, and it reports ACTIVE. Active events are not overridden, so
 * they only forward block changes. Paused, busy and idle events move to the matching states. Stop
 * goes to stopping, which calls stopEngine(), and pause goes to pausing, which calls
 * pauseEngine().
 */
package com.sysalio.connected.internal.speech.lifecycle;

import com.sysalio.connected.internal.speech.SpeechManager;

public class StateRunning extends SpeechManagerState {
    public StateRunning(final SpeechManagerStatemachine pStateMachine) {
        super(pStateMachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        if (mStateMachine.getSpeechManager().getTtsEventListener() != null) {
            mStateMachine.getSpeechManager().getTtsEventListener().onStarted();
        }
    }

    @Override
    public void onPaused() {
        super.onPaused();
        mStateMachine.setState(new StatePaused(mStateMachine));
    }

    @Override
    void onCommandStop() {
        super.onCommandStop();
        mStateMachine.setState(new StateStopping(mStateMachine));
    }

    @Override
    public void onBusy() {
        super.onBusy();
        mStateMachine.setState(new StateBusy(mStateMachine));
    }

    @Override
    void onIdle() {
        super.onIdle();
        mStateMachine.setState(new StateIdle(mStateMachine));
    }
    
    @Override
    public void onCommandStart() {
        super.onCommandStart();
        // A repeated start does not call the engine here; pending start waits for the next engine
        // event before choosing running or starting.
        mStateMachine.setState(new StatePendingStart(mStateMachine));
    }

    @Override
    public void onCommandPause() {
        super.onCommandPause();
        mStateMachine.setState(new StatePausing(mStateMachine));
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
