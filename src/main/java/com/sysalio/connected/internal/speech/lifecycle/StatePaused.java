/*
 * Paused state, entered when the engine reports paused or a pause completes; it reports PAUSED and
 * tells the listener onPaused on entry. A start command resumes the engine in place, and the next
 * engine event decides the state. A busy event goes to busy and a stop command goes to stopping.
 */
package com.sysalio.connected.internal.speech.lifecycle;

import com.sysalio.connected.internal.speech.SpeechManager;

public class StatePaused extends SpeechManagerState {
    public StatePaused(final SpeechManagerStatemachine pStateMachine) {
        super(pStateMachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        if (mStateMachine.getSpeechManager().getTtsEventListener() != null) {
            mStateMachine.getSpeechManager().getTtsEventListener().onPaused();
        }
    }

    @Override
    public void onActive(final int pTextBlock, final int pEngineCount) {
        super.onActive(pTextBlock, pEngineCount);
        // Any active event returns to running, whatever the block index, so onActive(0, 3) also
        // leaves the paused state.
        mStateMachine.setState(new StateRunning(mStateMachine));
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
    public void onCommandStart() {
        super.onCommandStart();
        // The state is not changed here; the resumed engine's next active event moves it to
        // running.
        mStateMachine.getSpeechManager().resumeEngine();
    }

/**
     * Get the current Engine state.
     *
     * @return the current Engine state.
     */
    @Override
    public SpeechManager.SpeechEngineState toEngineState() {
        return SpeechManager.SpeechEngineState.PAUSED;
    }
}
