/*
 * Application subclass that, after the base create step, builds one CdsManagerPrefs, registers its
 * listeners and exposes it through a static getter; on termination the same instance unregisters
 * its listeners.
 */
package com.sysalio.connected.lastmile;

import android.content.Context;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.lastmile.business.CdsManagerPrefs;

public class LastMileCarApplication extends CarApplication {

    private static CdsManagerPrefs sManager;

    public LastMileCarApplication(String applicationName, String securityServiceAction,
            Context androidContext) {
        super(applicationName, securityServiceAction, androidContext);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        sManager = new CdsManagerPrefs(this);
        sManager.registerListeners();
    }

    /**
     * Returns null until onCreate has run, because the field is only assigned there.
     */
    public static CdsManagerPrefs getCdsmanager() {
        return sManager;
    }

    @Override
    protected void onTerminate() {
        super.onTerminate();
        sManager.unregisterListeners();
    }

}
