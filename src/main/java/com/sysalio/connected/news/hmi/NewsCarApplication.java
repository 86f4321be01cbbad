/*
 * Passes the application name, security service action and Android context unchanged to
 * CarApplication, and adds debug logging of construction and creation through one static logger
 * named "connected.news".
 */
package com.sysalio.connected.news.hmi;

import android.content.Context;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.util.Logger;

public class NewsCarApplication extends CarApplication {
    private static final Logger sLogger = Logger.getLogger("connected.news");

    public NewsCarApplication(String applicationName, String securityServiceAction, Context androidContext) {
        super(applicationName, securityServiceAction, androidContext);
        sLogger.d("NewsCarApplication(%s, %s)", applicationName, securityServiceAction);
    }

    @Override
    protected void onCreate() {
        // The base creation runs first, so the log line below marks that it has returned.
        super.onCreate();
        sLogger.d("onCreate()");
    }
}
