package com.sysalio.connected.internal.speech;

/**
 * Controls text readout on the car's speech engine and reports engine state changes.
 */
public interface SpeechManager {

    public interface TtsEventListener {
        void onIdle();
        void onBusy();
        void onPaused();
        void onStarted();
        void onStopped();
        void onBlockChanged(final int block, final int blocksCount);
    }
    
    /**
     * Enumeration for the states of the speech engine.
     */
    public enum SpeechEngineState {

        /**
         * State is unknown.
         */
        UNDEFINED,

        /**
         * State informs, that the speech engine is ready for use.
         */
        IDLE,

        /**
         * State informs, that a readout is paused. Playback can be continued.
         */
        PAUSED,

        /**
         * State informs, that a readout is already active.
         */
        ACTIVE,

        /**
         * State informs, that the speech engine is busy.
         */
        BUSY;

        /**
         * Provides the state, depending on the int parameter.
         * 
         * @param intVal
         *            The int value of the state
         * @return the state, depending on the int value, or null for an unknown value
         */
        public static SpeechEngineState fromInteger(int intVal) {
            // Values 0 to 4 map in declaration order. Any other value returns null.
            SpeechEngineState retVal = null;

            switch (intVal) {
                case 0:
                    retVal = SpeechEngineState.UNDEFINED;
                    break;
                case 1:
                    retVal = SpeechEngineState.IDLE;
                    break;
                case 2:
                    retVal = SpeechEngineState.PAUSED;
                    break;
                case 3:
                    retVal = SpeechEngineState.ACTIVE;
                    break;
                case 4:
                    retVal = SpeechEngineState.BUSY;
                    break;
            }

            return retVal;
        }

    }
    
    public final static String ACTION_TTS_ENGINE_QUERY = "ACTION_TTS_ENGINE_QUERY";
    /**
     * Registered with "_" plus the application name appended.
     */
    public final static String ACTION_TTS_ENGINE_NOTIFICATION = "ACTION_TTS_ENGINE_NOTIFICATION";
    /**
     * Missing extras are read as 0.
     */
    public final static String EXTRA_TTS_NOTIFICATION_BLOCKS_COUNT = "EXTRA_TTS_NOTIFICATION_BLOCKS_COUNT";
    public final static String EXTRA_TTS_NOTIFICATION_BLOCK_INDEX = "EXTRA_TTS_NOTIFICATION_BLOCK_INDEX";
    public final static String EXTRA_TTS_NOTIFICATION_STATE = "EXTRA_TTS_NOTIFICATION_STATE";

    /**
     * get state of the speech engine
     * 
     * @return the current state of the speech engine
     */
    public SpeechEngineState getState();
    
    /**
     * The status receiver is registered the first time a listener is set.
     */
    public void setTtsEventListener(final TtsEventListener ttsEventListener);
    
    /**
     * Unregisters the status receiver and resets the state machine; only valid after
     * setTtsEventListener.
     */
    public void removeTtsEventListener();
    
    /**
     * Provides an optional identification of the particular text. For time scaled navigation, a
     * provider can be added, to enable the user to navigate through a provided list (e.g. Att1 out
     * of Paragraph 21,23,25).
     * 
     * @param context
     *            {@link String} containing the context information for the text
     */
    public void setReadoutContext(final String context);

    /**
     * Splits the text into parts and starts reading the first one.
     */
    public void setReadoutText(final String text) throws IllegalArgumentException;

    /**
     * start, pause and stop are passed to the state machine, which decides which engine command is
     * sent.
     */
    public void start();

    public void pause();

    public void stop();

    /**
     * Navigates to the previous block. If the current block is the first, then this call will start
     * the readout of the previous article
     */
    public void previousParagraph();

    /**
     * Navigates to the next block. If the current block is the last, then this call will start the
     * readout of the next article
     */
    public void nextParagraph();

    /**
     * Restarts the current readout if the first article is being read, otherwise starts the
     * readout of the first article.
     */
    public void jumpToBeginning();
    
    /**
     * True only on the first text part and the first block.
     */
    public boolean isReadingFirstBlock();
    
    /**
     * True only on the last text part and its last block.
     */
    public boolean isReadingLastBlock();
}
