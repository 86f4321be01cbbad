/*
 * Event pairing its id with an image model id, which getModelId returns unchanged.
 */
package com.sysalio.connected.internal.ui.event;

public class NotificationIconEvent extends Event {

    private final int mImageIdModel;

    public NotificationIconEvent(int id, int imageIdModel) {
        super(id);
        mImageIdModel = imageIdModel;
    }

    public int getModelId() {
        return mImageIdModel;
    }

}
