package com.sysalio.connected.base.ui.main.interfaces;

/**
 * Interface for handling "OK" and "Cancel" states.
 */
public interface ICallbackListener {

    /**
     * Callback executed on "Cancel".
     */
    abstract void canceled();

    /**
     * Callback executed on "OK".
     */
    abstract void ok();

}
