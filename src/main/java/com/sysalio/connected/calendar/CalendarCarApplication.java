/*
 * Calendar car application that adds nothing to CarApplication; its constructor passes the
 * application name, security service action and Android context straight to the parent.
 */
package com.sysalio.connected.calendar;

import android.content.Context;

import com.sysalio.connected.CarApplication;

/**
 * CarApplication for calendar.
 */
public class CalendarCarApplication extends CarApplication {

    /**
     * @see CarApplication#CarApplication(String, String, Context)
     */
    public CalendarCarApplication(final String applicationName, final String securityServiceAction,
            Context androidContext) {
        super(applicationName, securityServiceAction, androidContext);
    }

}
