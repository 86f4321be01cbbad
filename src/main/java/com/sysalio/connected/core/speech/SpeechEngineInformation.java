/*
 * Immutable snapshot bundling the speech engine state with block progress, an engine type string
 * and whether a language is available; every field is final and set once by the constructor.
 */
package com.sysalio.connected.core.speech;

import com.sysalio.connected.internal.speech.SpeechManager;

/**
 * The state of the car's speech engine, as CDS property 113 reports it.
 */
public class SpeechEngineInformation {

    public final SpeechManager.SpeechEngineState state;

    public final int currentBlock;

    public final int blocks;

    public final String type;

    public final boolean languageAvailable;

    public SpeechEngineInformation(SpeechManager.SpeechEngineState state, int currentBlock,
            int blocks, String type, boolean languageAvailable) {
        this.state = state;
        this.currentBlock = currentBlock;
        this.blocks = blocks;
        this.type = type;
        this.languageAvailable = languageAvailable;
    }

    @Override
    public String toString() {
        // Prints all fields on one bracketed line, unlike the newline-per-field layout of the car
        // data classes; a null state or type prints as "null".
        return "SpeechEngineInformation [state=" + state + ", currentBlock=" + currentBlock
                + ", blocks=" + blocks + ", type=" + type + ", languageAvailable="
                + languageAvailable + "]";
    }
}
