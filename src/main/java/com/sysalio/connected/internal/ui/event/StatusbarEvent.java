/*
 * Event pairing its id with one text model id, fixed at construction.
 */
package com.sysalio.connected.internal.ui.event;

public class StatusbarEvent extends Event {

    private final int mTextModelId;

    public StatusbarEvent(int id, int textModelId) {
        super(id);
        mTextModelId = textModelId;
    }

    public int getTextModelId() {
        return mTextModelId;
    }
}
