package com.sysalio.connected.internal.speech.lifecycle;

import com.sysalio.connected.internal.speech.SpeechManager;
import com.sysalio.connected.internal.util.Logger;

/**
 * Abstract template class for all other states.<br>
 * Contains default implementations for all feedback and command events
 * dispatched by {@link SpeechManagerStatemachine}.
 */
public abstract class SpeechManagerState {

    /**
     * One logger is shared by all states; each message carries the concrete state class name.
     */
    private static final Logger sLogger = Logger.getLogger("connected.library.speech");

    /**
     * Link to state machine itself. Simplifies transitions between states.
     */
    final SpeechManagerStatemachine mStateMachine;

    /**
     * Default constructor.
     * @param pStateMachine
     *            Link to state machine instance
     */
    public SpeechManagerState(final SpeechManagerStatemachine pStateMachine) {
        // All states of one machine share this reference, and every transition goes through its
        // setState.
        mStateMachine = pStateMachine;
    }

    /**
     * Called whenever this state gets activated.
     */
    void onEntry() {
        sLogger.d(getClass().getName() + ".onEntry()");
    }

    /**
     * Called whenever this state gets de-activated.
     */
    void onExit() {
        sLogger.d(getClass().getName() + ".onExit()");
    }

    /**
     * Called upon engine status event "active". Forwards the block change to the
     * listener.
     * @param pTextBlock
     *            the text block index
     * @param pEngineCount
     *            the block count
     */
    void onActive(final int pTextBlock, final int pEngineCount) {
        // Subclasses call this before they switch state, so the listener gets onBlockChanged
        // before any onStarted sent by the next state's entry.
        sLogger.d(getClass().getName() + ".onActive(%d, %d)", Integer.valueOf(pTextBlock), Integer.valueOf(pEngineCount));
        // The listener is optional; with none set, the block change is only logged.
        if (mStateMachine.getSpeechManager().getTtsEventListener() != null) {
            mStateMachine.getSpeechManager().getTtsEventListener().onBlockChanged(pTextBlock, pEngineCount);
        }
    }

    /**
     * Called upon engine status event "paused".
     */
    void onPaused() {
        // The default handlers only log and never switch state, so an event a state does not
        // override is ignored.
        sLogger.d(getClass().getName() + ".onPaused()");
    }

    /**
     * Called upon engine status event "busy".
     */
    void onBusy() {
        sLogger.d(getClass().getName() + ".onBusy()");
    }

    /**
     * Called upon engine status event "idle".
     */
    void onIdle() {
        sLogger.d(getClass().getName() + ".onIdle()");
    }

    /**
     * Called whenever a command with "start" type is issued.
     */
    void onCommandStart() {
        sLogger.d(getClass().getName() + ".onCommandStart()");
    }

    /**
     * Called whenever a command with "pause" type is issued.
     */
    public void onCommandPause() {
        // Only StateRunning overrides this; in every other state a pause command is only logged.
        sLogger.d(getClass().getName() + ".onCommandPause()");
    }

    /**
     * Called whenever a command with "stop" type is issued.
     */
    void onCommandStop() {
        sLogger.d(getClass().getName() + ".onCommandStop()");
    }

/**
     * Get the current Engine state.
     *
     * @return the current Engine state.
     */
    public SpeechManager.SpeechEngineState toEngineState() {
        // States that do not override this report UNDEFINED, e.g. Undefined, Busy, PendingStart,
        // Stopping and Stopped.
        return SpeechManager.SpeechEngineState.UNDEFINED;
    }
}
