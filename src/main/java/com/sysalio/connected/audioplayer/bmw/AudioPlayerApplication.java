/*
 * Registers the BMW car brand and the launcher intent action with the Connected API once, when the
 * application process is created.
 */
package com.sysalio.connected.audioplayer.bmw;

import android.app.Application;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;

public class AudioPlayerApplication extends Application {
    
    public static final String LAUNCHER_ACTION = "com.sysalio.connected.audioplayer.ACTION_CAR_APPLICATION_LAUNCHER";
    
    @Override
    public void onCreate() {
        super.onCreate();
        
        // init connected api
        Connected.init(CarBrand.BMW, LAUNCHER_ACTION);
    }
    
}
