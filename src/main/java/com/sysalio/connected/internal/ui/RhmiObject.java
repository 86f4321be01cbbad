package com.sysalio.connected.internal.ui;

/**
 * An object of the UI description (action, event, model, property) known by its id.
 */
public interface RhmiObject {

    int getId();
}
