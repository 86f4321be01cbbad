/*
 * Creates one ActivityManager on the first getService call and returns that same instance on every
 * later call.
 */
package com.sysalio.connected.internal.ui;

public class ActivityManagerProvider implements IServiceProvider {
    private ActivityManager mActivityManager;

    @Override
    public synchronized Object getService(String appName) {
        if (mActivityManager == null) {
            mActivityManager = new ActivityManager(appName);
        }
        return mActivityManager;
    }

}
