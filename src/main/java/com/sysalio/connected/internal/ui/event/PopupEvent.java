/*
 * Event subtype carrying only the base event id, nothing else.
 */
package com.sysalio.connected.internal.ui.event;

public class PopupEvent extends Event {

    public PopupEvent(int id) {
        super(id);
    }

}
