package com.sysalio.connected.kaixin.hmi;

import android.content.Context;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.kaixin.connectivity.KaixinManager;
import com.sysalio.connected.socialsettings.business.CdsManager;
import com.sysalio.connected.ui.widget.CarEntryButton;

/**
 * Kaixin car application. Initializes the Kaixin manager and handles the CDS listeners.
 */
public class KaixinCarApplication extends CarApplication {

    private static final Logger sLogger = Logger.getLogger("connected.kaixin");

    /**
     * Initializes a new Kaixin Application.
     * 
     * @param applicationName
     *            The application name
     * @param securityServiceAction
     *            The security service action
     * @param androidContext
     *            The application context
     */
    public KaixinCarApplication(final String applicationName, final String securityServiceAction,
                               
            final Context androidContext) {
        // Java requires the base constructor to run first, so the Kaixin manager is initialized
        // only after it, with the same Android context that was passed to the base class.
        super(applicationName, securityServiceAction, androidContext);
        KaixinManager.INSTANCE.initializeKaixinManager(androidContext);
    }

    @Override
    public void onEntryButtonClicked(final CarEntryButton button) {
        // Adds no behaviour; the click is handled entirely by the base class.
        super.onEntryButtonClicked(button);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Registers the CDS listeners
        CdsManager.INSTANCE.registerListeners(this);
    }

    @Override
    protected void onTerminate() {
        // Listeners are removed only after the base class has finished its own termination.
        super.onTerminate();

        // Removes the CDS listeners
        CdsManager.INSTANCE.removeListeners();

    }
}
