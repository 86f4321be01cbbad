/*
 * Busy state: on entry it tells the listener onBusy, and it reports UNDEFINED as engine state.
 * Engine events and commands then move it on: paused and idle events go to the matching states, a
 * stop command to stopping and a start command to pending start.
 */
package com.sysalio.connected.internal.speech.lifecycle;

public class StateBusy extends SpeechManagerState {
    public StateBusy(final SpeechManagerStatemachine pStateMachine) {
        super(pStateMachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        if (mStateMachine.getSpeechManager().getTtsEventListener() != null) {
            mStateMachine.getSpeechManager().getTtsEventListener().onBusy();
        }
    }

    @Override
    public void onActive(final int pTextBlock, final int pEngineCount) {
        super.onActive(pTextBlock, pEngineCount);
        // A block index of 0 keeps the busy state; onActive(2, 5) switches to running, while
        // onActive(0, 5) only forwards the block change through the base method.
        if (pTextBlock > 0) {
            mStateMachine.setState(new StateRunning(mStateMachine));
        }
    }

    @Override
    void onPaused() {
        super.onPaused();
        mStateMachine.setState(new StatePaused(mStateMachine));
    }

    @Override
    void onIdle() {
        super.onIdle();
        mStateMachine.setState(new StateIdle(mStateMachine));
    }

    @Override
    void onCommandStop() {
        super.onCommandStop();
        mStateMachine.setState(new StateStopping(mStateMachine));
    }
    
    @Override
    void onCommandStart() {
        super.onCommandStart();
        mStateMachine.setState(new StatePendingStart(mStateMachine));
    }
}
