/*
 * Event that carries two text model ids alongside its own id, each set once at construction and
 * returned unchanged by its getter.
 */
package com.sysalio.connected.internal.ui.event;

public class MultimediaInfoEvent extends Event {

    private final int mTextModelId1;
    private final int mTextModelId2;

    public MultimediaInfoEvent(int id, int textModelId1, int textModelId2) {
        super(id);
        mTextModelId1 = textModelId1;
        mTextModelId2 = textModelId2;
    }

    public int getTextModelId1() {
        return mTextModelId1;
    }

    public int getTextModelId2() {
        return mTextModelId2;
    }
}
