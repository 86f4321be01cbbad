/*
 * Handles each queued intent by reading application fields from its extras, stamping it with the
 * current time, and storing it through CarApplicationStore.updateApp. The ids "onlinesearch" and
 * "send2car" are stored only when LocalizationManager allows Google usage for the country of
 * activation. Parcel errors while reading the extras drop that intent. When the service is
 * destroyed, a local broadcast announces that the car applications were updated.
 */
package com.sysalio.connected.core.services.application;

import android.app.IntentService;
import android.content.Intent;
import android.os.BadParcelableException;
import android.os.ParcelFormatException;
import android.support.v4.content.LocalBroadcastManager;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.localization.LocalizationManager;

/**
 * The CarApplicationUpdateService manages the storage of car application data.
 *
 */
public class CarApplicationUpdateService extends IntentService {

    private static final Logger sLogger = Logger.getLogger("connected.library.appmanager");

    /**
     * Instantiate a new CarApplicationUpdateService.
     */
    public CarApplicationUpdateService() {
        super(CarApplicationUpdateService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        sLogger.d("CarApplicationUpdateService: onHandleIntent()");

        try {
            // Extras are unparcelled lazily, so any of these get calls can throw the parcel
            // exceptions caught below, and in that case nothing is stored.
            String id = intent.getStringExtra("EXTRA_APPLICATION_ID");
            String info = intent.getStringExtra("EXTRA_APPLICATION_INFO");
            String status = intent.getStringExtra("EXTRA_APPLICATION_STATUS");
            String launchAction = intent
                    .getStringExtra("EXTRA_APPLICATION_LAUNCH_ACTION");
            String mainAction = intent
                    .getStringExtra("EXTRA_APPLICATION_MAIN_ACTION");
            String settingsAction = intent
                    .getStringExtra("EXTRA_APPLICATION_SETTINGS_ACTION");
            byte[] icon = intent.getByteArrayExtra("EXTRA_APPLICATION_ICON");
            byte[] appIcon = intent
                    .getByteArrayExtra("EXTRA_APPLICATION_APP_ICON");
            String hashValue = intent.getStringExtra("EXTRA_APPLICATION_HASHVALUE");

            // The current time is always positive, so updateApp overwrites the stored timestamp of
            // an existing row as well as setting it on a new one.
            long timeStamp = System.currentTimeMillis();

            // Blocked ids are skipped without removing any row already stored for them.
            if (checkAvailability(id)) {
                CarApplicationStore.getInstance(this).updateApp(id, info, status, icon,
                        appIcon, mainAction, settingsAction, launchAction, hashValue,
                        timeStamp);
            }
        } catch (ParcelFormatException p) {
            sLogger.e(p, "CarApplicationUpdateService: onHandleIntent(): ignoring outdated car application info");
        } catch (BadParcelableException b) {
            sLogger.e(b, "CarApplicationUpdateService: onHandleIntent(): ignoring outdated car application info");
        }
    }

    /**
     * Checks the availability of the specific Car backend application.
     *
     * @param id the application identifier.
     * @return false if the application needs Google services that are not allowed in the country
     *         of activation, true otherwise.
     */
    private boolean checkAvailability(String id) {
        // Ids other than the two named ones, including null, are always allowed. The match ignores
        // case, so "Send2Car" is checked as well.
        boolean isAllowed = true;
        if (("onlinesearch".equalsIgnoreCase(id))
                || ("send2car".equalsIgnoreCase(id))) {
            isAllowed = LocalizationManager.isGoogleUsageAllowed(LocalizationManager.getCountryOfActivation(getApplicationContext()));
        }

        return isAllowed;
    }

    @Override
    public void onDestroy() {
        // IntentService stops the service once its queue is empty, so the broadcast follows the
        // last processed intent rather than each single one.
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).sendBroadcast(
                new Intent("com.sysalio.connected.app.ACTION_CAR_APPLICATIONS_UPDATED"));
    }

}
