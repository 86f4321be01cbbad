/*
 * Starts the connected-car library for BMW cars when the Android process creates the application,
 * registering this app's launcher action.
 */
package com.sysalio.connected.lastmile.bmw;

import android.app.Application;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;

public class LastMileApplication extends Application {

    /** The application specific launcher action **/
    public static final String LAUNCHER_ACTION = "com.sysalio.connected.lastmile.ACTION_CAR_APPLICATION_LAUNCHER";

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so the library is initialised once per process before any
        // activity or service is created.
        Connected.init(CarBrand.BMW, LAUNCHER_ACTION);
    }
}
