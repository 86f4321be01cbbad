package com.sysalio.connected.sinaweibo.bmw;

import android.app.Application;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;

/**
 * Starter class.
 */
public class SinaWeiboApplication extends Application {

    /**
     * The intent filter must match the ones declared in the applications
     * Android Manifest as launcher intent.
     */
    public static final String LAUNCHER_ACTION = "com.sysalio.connected.SinaWeibo.ACTION_CAR_APPLICATION_LAUNCHER";

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs once per process before any activity or service is created.
        // LAUNCHER_ACTION must match the launcher intent filter in the manifest.
        Connected.init(CarBrand.BMW, LAUNCHER_ACTION);

    }

}
