/*
 * Application entry point that runs the base startup first, then registers BMW as the brand, the
 * launcher action and the China app type with Connected.
 */
package com.sysalio.connected.bmw.cn;

import com.sysalio.connected.AppType;
import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;

public class MainApplication extends com.sysalio.connected.base.MainApplication {

    private final String LAUNCHER_ACTION = "com.sysalio.connected.bmw.cn" + ".ACTION_CAR_APPLICATION_LAUNCHER";

    @Override
    public void onCreate() {
        super.onCreate();
        Connected.init(CarBrand.BMW, LAUNCHER_ACTION, AppType.CHINA);
    }
}
