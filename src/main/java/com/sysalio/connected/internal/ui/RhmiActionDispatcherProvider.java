/*
 * Lazily builds one RhmiActionDispatcher and returns that same instance on every getService call.
 */
package com.sysalio.connected.internal.ui;

public class RhmiActionDispatcherProvider implements IServiceProvider {

    private RhmiActionDispatcher mActionDispatcher = null;

    @Override
    public synchronized Object getService(String appName) {
        // Only the first caller's appName is used; synchronized stops two threads creating
        // separate dispatchers.
        if (this.mActionDispatcher == null) {
            this.mActionDispatcher = new RhmiActionDispatcher(appName);
        }
        return this.mActionDispatcher;
    }

}
