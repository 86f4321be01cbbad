package com.sysalio.connected.internal.speech.lifecycle;

public class StateStarting extends SpeechManagerState {
    public StateStarting(final SpeechManagerStatemachine pStateMachine) {
        super(pStateMachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        // The engine is started once on entry; each later idle event starts it again.
        mStateMachine.getSpeechManager().startEngine();
    }

    @Override
    public void onActive(final int pTextBlock, final int pEngineCount) {
        super.onActive(pTextBlock, pEngineCount);
        // Same rule as PendingStart: a positive block index, or a block count of 0, means running.
        if (pTextBlock > 0) {
            mStateMachine.setState(new StateRunning(mStateMachine));
        } else if (pEngineCount == 0) {
            // No block count reported yet: treat the engine as running.
            mStateMachine.setState(new StateRunning(mStateMachine));
        }
    }

    @Override
    void onBusy() {
        // A busy event keeps this state, unlike most other states.
        super.onBusy();
    }

    @Override
    void onIdle() {
        super.onIdle();
        // Keep this state as long as there is no new event. So start
        // engine once more to be safe.
        mStateMachine.getSpeechManager().startEngine();
    }

    @Override
    void onCommandStop() {
        super.onCommandStop();
        mStateMachine.setState(new StateStopping(mStateMachine));
    }
}
