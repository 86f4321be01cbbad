package com.sysalio.connected.internal.ui;

/**
 * A Provider for the {@link WidgetManager}, created for the first requested CarApplication name.
 * 
 */
public class WidgetManagerProvider implements IServiceProvider {

    private WidgetManager mWidgetManager;

    @Override
    public synchronized Object getService(String appName) {
        // Only the first appName is used. Later calls return the same manager whatever name they
        // pass.
        if (mWidgetManager == null) {
            mWidgetManager = new WidgetManager(appName);
        }
        return mWidgetManager;
    }
}
