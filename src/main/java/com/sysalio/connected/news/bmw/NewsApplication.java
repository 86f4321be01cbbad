/*
 * Initializes the Connected library for the BMW brand when the application process starts, passing
 * the launcher action string defined here.
 */
package com.sysalio.connected.news.bmw;

import android.app.Application;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;

public class NewsApplication extends Application {

    public static final String LAUNCHER_ACTION =
            "com.sysalio.connected.news.ACTION_CAR_APPLICATION_LAUNCHER";

    @Override
    public void onCreate() {
        super.onCreate();
        Connected.init(CarBrand.BMW, LAUNCHER_ACTION);
    } 

}
