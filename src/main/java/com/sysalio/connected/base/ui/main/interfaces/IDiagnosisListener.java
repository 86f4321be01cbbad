package com.sysalio.connected.base.ui.main.interfaces;

/**
 * Listener notified about the success or failure of a diagnosis operation.
 */
public interface IDiagnosisListener {

    /**
     * Callback on success.
     * 
     * @param path
     *            the path
     */
    void onSuccess(String path);

    /**
     * Callback on failure.
     * 
     * @param path
     *            the path
     */
    void onFailure(String path);
}
