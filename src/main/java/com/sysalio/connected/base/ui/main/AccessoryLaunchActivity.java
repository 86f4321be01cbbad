package com.sysalio.connected.base.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sysalio.connected.base.MainApplication;
import com.sysalio.connected.util.app.ConnectedAppHelper;

/**
 * This activity handles external start through notification and application
 * connected.
 * 
 */
public class AccessoryLaunchActivity extends Activity {

    /**
     * Never shows a screen of its own. It only decides whether the startup activity must be
     * opened, then closes itself.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final MainApplication app = (MainApplication) getApplication();

        app.assertUsbService();
        // Launch the startup activity if the legal disclaimer has not been
        // accepted yet or the main activity has not been created.
        if (! app.isLegalDisclaimerAccepted()
                || ! MainActivity.sIsMainActivityCreated) {
            startActivity(new Intent(ConnectedAppHelper.getStartupActivityAction(this)));
        }

        // Called on every path, so the activity always closes right after onCreate, whether or not
        // the startup activity was started.
        finish();
    }
}
