/*
 * Stopping state: entry calls stopEngine() and then tells the listener onBusy while the stop is
 * under way, reporting UNDEFINED. A busy event goes to stopped, idle to ready, paused to paused,
 * and a start command to pending start.
 */
package com.sysalio.connected.internal.speech.lifecycle;

public class StateStopping extends SpeechManagerState {
    public StateStopping(final SpeechManagerStatemachine pStateMachine) {
        super(pStateMachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        mStateMachine.getSpeechManager().stopEngine();
        if (mStateMachine.getSpeechManager().getTtsEventListener() != null) {
            mStateMachine.getSpeechManager().getTtsEventListener().onBusy();
        }
    }

    @Override
    public void onBusy() {
        super.onBusy();
        mStateMachine.setState(new StateStopped(mStateMachine));
    }

    @Override
    public void onIdle() {
        super.onIdle();
        mStateMachine.setState(new StateReady(mStateMachine));
    }

    @Override
    public void onPaused() {
        super.onPaused();
        mStateMachine.setState(new StatePaused(mStateMachine));
    }

    @Override
    public void onCommandStart() {
        super.onCommandStart();
        mStateMachine.setState(new StatePendingStart(mStateMachine));
    }

    @Override
    void onActive(final int pTextBlock, final int pEngineCount) {
        super.onActive(pTextBlock, pEngineCount);
        // An active event shows the engine is still playing, so stopEngine() is called again after
        // the block change is forwarded, and the state stays stopping.
        mStateMachine.getSpeechManager().stopEngine();
    }
}
