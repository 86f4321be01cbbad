/*
 * Initializes the Connected library once per app process, for the BMW brand with this app's
 * launcher action.
 */
package com.sysalio.connected.analyser.bmw;

import android.app.Application;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;

public class AnalyserApplication extends Application {
    public static final String LAUNCHER_ACTION = "com.sysalio.connected.analyser.app.ACTION_CAR_APPLICATION_LAUNCHER";

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, service or receiver of the app is
        // created.
        Connected.init(CarBrand.BMW, LAUNCHER_ACTION);
    }

}
