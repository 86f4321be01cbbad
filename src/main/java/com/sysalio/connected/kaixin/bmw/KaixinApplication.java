/*
 * Configures the connected-car framework once per process: onCreate, after the platform's own
 * setup, passes a brand constant and this app's launcher action string to the framework's init
 * call.
 */
package com.sysalio.connected.kaixin.bmw;

import android.app.Application;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;

/**
 * Main Application with BMW data specifications
 */
public class KaixinApplication extends Application {

    public static final String LAUNCHER_ACTION =
            "com.sysalio.connected.kaixin" + ".ACTION_CAR_APPLICATION_LAUNCHER";

    @Override
    public void onCreate() {
        super.onCreate();
        Connected.init(CarBrand.BMW, LAUNCHER_ACTION);
    }
}
