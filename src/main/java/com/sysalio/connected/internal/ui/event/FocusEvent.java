/*
 * Event subtype that adds nothing to the base id-only event.
 */
package com.sysalio.connected.internal.ui.event;

public class FocusEvent extends Event {

    public FocusEvent(int id) {
        super(id);
    }
}
