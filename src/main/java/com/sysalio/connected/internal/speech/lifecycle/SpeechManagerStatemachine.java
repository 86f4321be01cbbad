package com.sysalio.connected.internal.speech.lifecycle;

import com.sysalio.connected.internal.speech.InternalSpeechManager;
import com.sysalio.connected.internal.speech.SpeechManager;

/**
 * State machine that handles the play/pause/stop status of the TTS engine.<br>
 * Engine events and client commands are passed to the current state, which
 * decides on transitions and notifies the client event listener.
 */
public class SpeechManagerStatemachine {

    /**
     * Current state.
     */
    private SpeechManagerState mCurrentState;

    /**
     * The states reach the engine commands and the event listener through this manager.
     */
    private final InternalSpeechManager mSpeechManager;

    /**
     * Constructor.
     */
    public SpeechManagerStatemachine(final InternalSpeechManager pSpeechManager) {
        mSpeechManager = pSpeechManager;
        // The initial state is set directly, so its onEntry is not called; reset goes through
        // setState instead.
        mCurrentState = new StateUndefined(this);
    }

    /**
     * Switches to the given state, calling the exit and entry handlers.
     * @param pState
     *            the new state
     */
    public synchronized void setState(final SpeechManagerState pState) {
        // Order matters: the old state exits before the new one is entered, so entry callbacks
        // always see the new current state.
        mCurrentState.onExit();
        mCurrentState = pState;
        mCurrentState.onEntry();
    }

    /**
     * Get the current Engine state. The state will be taken from the current
     * state.
     *
     * @return the current Engine state.
     */
    public synchronized SpeechManager.SpeechEngineState getEngineState() {
        // Synchronized so the reported state is never read in the middle of a transition.
        return mCurrentState.toEngineState();
    }
    
    /**
     * Engine event passed to current state.
     *
     * @param pTextBlock the text block index.
     * @param pEngineCount the block count.
     */
    public synchronized void onActiveEvent(int pTextBlock, int pEngineCount) {
        // Every event and command method holds this lock, so they are handled one at a time.
        // States call setState while the lock is held; Java monitors are reentrant, so this does
        // not deadlock. Listener callbacks also run under this lock.
        mCurrentState.onActive(pTextBlock, pEngineCount);
    }

    /**
     * Engine event passed to current state.
     */
    public synchronized void onPausedEvent() {
        mCurrentState.onPaused();
    }

    /**
     * Engine event passed to current state.
     */
    public synchronized void onBusyEvent() {
        mCurrentState.onBusy();
    }
    
    /**
     * Engine event passed to current state.
     */
    public synchronized void onIdleEvent() {
        mCurrentState.onIdle();
    }  
    
    /**
     * Start command passed to current state.
     */
    public synchronized void startEvent() {
        mCurrentState.onCommandStart();
    }     
    
    /**
     * Pause command passed to current state.
     */
    public synchronized void pauseEvent() {
        mCurrentState.onCommandPause();
    }  
    
    /**
     * Stop command passed to current state.
     */
    public synchronized void stopEvent() {
        mCurrentState.onCommandStop();
    }

    /**
     * @return the speech manager this state machine belongs to
     */
    public InternalSpeechManager getSpeechManager() {
        // Not synchronized; the field is final and set once in the constructor.
        return mSpeechManager;
    }

    public synchronized void reset() {
        // The current state's onExit runs, but no engine command is sent; the engine keeps
        // whatever it was doing.
        setState(new StateUndefined(this));
    }
}
