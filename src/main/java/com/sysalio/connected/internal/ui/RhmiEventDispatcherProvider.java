/*
 * Lazily creates a single RhmiEventDispatcher on the first synchronized getService call and
 * returns it afterwards; the appName of that first call is the one it keeps.
 */
package com.sysalio.connected.internal.ui;

public class RhmiEventDispatcherProvider implements IServiceProvider {

    private RhmiEventDispatcher mRhmiEventDispatcher;

    @Override
    public synchronized Object getService(String appName) {
        if (mRhmiEventDispatcher == null) {
            mRhmiEventDispatcher = new RhmiEventDispatcher(appName);
        }
        return mRhmiEventDispatcher;
    }
}
