package com.sysalio.connected.base.ui.main.interfaces;

/**
 * Listener notified about the success or failure of a diagnosis operation.
 */
public interface IDiagnosisListener {

    /**
     * Callback on success.
     * 
     * @param state
     *            the diagnosis state
     */
    void onSuccess(String state);

    /**
     * Callback on failure.
     * 
     * @param state
     *            the diagnosis state
     */
    void onFailure(String state);
}
