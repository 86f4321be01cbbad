/*
 * Application entry point for the calendar app: on startup it registers BMW as the brand, along
 * with its launcher action, with the Connected library.
 */
package com.sysalio.connected.calendar.bmw;

import android.app.Application;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;

public class CalendarApplication extends Application {

    public static final String LAUNCHER_ACTION = "com.sysalio.connected.calendar" + ".ACTION_CAR_APPLICATION_LAUNCHER";

    @Override
    public void onCreate() {
        super.onCreate();
        Connected.init(CarBrand.BMW, LAUNCHER_ACTION);
    }
}
