/*
 * Base event holding one immutable id, returned as its RhmiObject id by every subclass.
 */
package com.sysalio.connected.internal.ui.event;

import com.sysalio.connected.internal.ui.RhmiObject;

public class Event implements RhmiObject {

    private final int mId;

    public Event(int id) {
        mId = id;
    }

    @Override
    public int getId() {
        return mId;
    }
}
