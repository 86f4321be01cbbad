/*
 * Event holding a text id and an end-dialog flag, both fixed at construction and returned as
 * given.
 */
package com.sysalio.connected.internal.ui.event;

public class PromptEvent extends Event {

    private final int mTextId;
    private final boolean isEndDialog;

    public PromptEvent(int id, int textId, boolean isEndDialog) {
        super(id);
        mTextId = textId;
        this.isEndDialog = isEndDialog;
    }

    public int getTextId() {
        return mTextId;
    }

    public boolean isEndDialog() {
        return isEndDialog;
    }

}
