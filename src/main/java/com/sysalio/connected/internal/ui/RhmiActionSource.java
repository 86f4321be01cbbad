package com.sysalio.connected.internal.ui;

/**
 * What invoked an action; the ordinal is the value of
 * {@link RhmiParameterType#ACTION_PARAM_INVOKEDBY}.
 */
public enum RhmiActionSource {
    COMPONENT_EVENT,
    BOOKMARK_EVENT,
    SPEECH_EVENT
}
