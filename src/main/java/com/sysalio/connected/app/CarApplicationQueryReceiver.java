/*
 * Answers a broadcast query for car applications packaged in this app's assets. A query is
 * answered only when its requested brand matches this build's brand and its requested app type is
 * accepted, and it must name the caller's service action and list the apps it already knows. Each
 * app folder under "carapplications", except ignored ids, is read through an asset manager for its
 * info and hash string. The icons, actions and initial status are added only for apps the caller
 * does not already know. One service intent per app is then sent to the caller's action with all
 * these values as extras.
 */
package com.sysalio.connected.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.os.Bundle;

import com.sysalio.connected.AppType;
import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.ui.resource.CarAssetManagerAndroid;
import com.sysalio.connected.internal.ui.resource.ICarAssetManager;
import com.sysalio.connected.internal.util.Logger;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

public class CarApplicationQueryReceiver extends BroadcastReceiver {

    private static final Logger sLogger = Logger
            .getLogger("connected.library.appmanager");

    private static final String[] sIgnoredAppIds = { "applicationmanager", };

    /**
     * Each known entry is "id:hash". An entry matches when its id equals appId ignoring case and
     * either hash is null or hash equals the entry's hash ignoring case; e.g. "nav:ab12" matches
     * appId "NAV" with hash "AB12", but not with hash "ff00".
     */
    private boolean isKnownApp(String appId, String hash, String[] knownApps) {

        boolean retval = false;

        for (String app : knownApps) {

            String[] splitAppString = app.split(":");

            sLogger.d("+++ isKnownApp(%s,%s) for ", appId, hash);

            sLogger.d("+++ values (%s,%s)", splitAppString[0],
                    splitAppString[1]);

            if (splitAppString.length > 0) {

                if ((appId.equalsIgnoreCase(splitAppString[0]) && hash == null)
                        || (appId.equalsIgnoreCase(splitAppString[0]) && hash
                                .equalsIgnoreCase(splitAppString[1]))) {
                    retval = true;
                    break;
                }
            }
        }

        return retval;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Only the query action is handled; a query without extras gets no reply.
        if (intent.getAction().equals(
                "com.sysalio.connected.app.ACTION_CAR_APPLICATION_QUERY")) {
            Bundle inputExtras = intent.getExtras();

            if (inputExtras != null) {

                String requestedBrand = inputExtras
                        .getString("EXTRA_REQUESTED_BRAND");
                // A missing requested brand or one different from Connected.sBrand ends the query
                // silently.
                if (requestedBrand == null
                        || !requestedBrand.equalsIgnoreCase(Connected.sBrand
                                .getBrand())) {
                    return;
                }

                String appType = inputExtras
                        .getString("EXTRA_REQUESTED_APP_TYPE");
                // When this app's type is UNKNOWN, any non-null requested type is accepted;
                // otherwise it must equal this app's type ignoring case.
                if (appType == null
                        || (Connected.sAppType != AppType.UNKNOWN && !appType
                                .equalsIgnoreCase(Connected.sAppType.getType()))) {
                    return;
                }

                Object extras = inputExtras
                        .get("EXTRA_KNOWN_APPS");
                String queryReceiveraction = inputExtras
                        .getString("EXTRA_QUERY_REQUESTOR_ACTION");
                String[] knownAppsList = null;

                if (extras == null || queryReceiveraction == null) {
                    return;
                }

                // The known-apps extra is expected to be a String[] of "id:hash" entries, as
                // parsed by isKnownApp().
                knownAppsList = (String[]) extras;

                processCarApplicationManifests(context, knownAppsList,
                        queryReceiveraction);
            }
        }
    }

    /**
     * Read manifests for all CarApplications in the assets and report them.
     * 
     * @param context
     *            the context.
     * @param knownApps
     *            the applications already known to the requestor.
     * @param requestorAction
     *            the action of the service to report to.
     */
    private void processCarApplicationManifests(final Context context,
            String[] knownApps, String requestorAction) {
        AssetManager assetManager = context.getAssets();
        try {
            // An asset manager that lists the files below the folders gives "<id>/<file>": keep
            // each id once.
            Set<String> carAppIds = new LinkedHashSet<String>();
            // An IOException here, or from any app's asset manager, ends the loop, so the
            // remaining apps are not reported.
            for (String entry : assetManager.list("carapplications")) {
                carAppIds.add(entry.split("/")[0]);
            }
            for (String appId : carAppIds) {

                if (!ignoreThisApp(appId)) {

                    String mainAction = null;
                    String settingsAction = null;
                    String appStatus = null;
                    byte[] appIcon = null;
                    byte[] appAppIcon = null;
                    // Taken per app when its manifest is processed, not once per query.
                    long timeStamp = System.currentTimeMillis();

                    ICarAssetManager carAssetManager = new CarAssetManagerAndroid(context,
                            appId);
                    String appInfo = carAssetManager.getCarApplicationInfo();
                    String appHashValue = carAssetManager.getCarApplicationHashString();

                    // Known apps are still reported, with id, info, hash and timestamp, but with
                    // null icons, actions and status.
                    if (!isKnownApp(appId, appHashValue, knownApps)) {
                        // not known
                        // collect the rest of the informations

                        appIcon = carAssetManager.getCarApplicationIcon();
                        appAppIcon = carAssetManager.getCarApplicationAppIcon();
                        mainAction = carAssetManager.getCarApplicationMainAction();
                        settingsAction = carAssetManager.getCarApplicationSettingsAction();
                        appStatus = carAssetManager.getCarApplicationInitialStatus();

                        sLogger.i("Info %s", appInfo);
                    }

                    startUpdateService(context, requestorAction, appId,
                            appInfo, appStatus,
                            Connected.sLauncherAction,
                            mainAction, settingsAction, appIcon, appAppIcon,
                            appHashValue, timeStamp);
                }
            }

        } catch (IOException e) {
            sLogger.w(e, "Error reading car application manifest(s).");
        }
    }

    /**
     * Case-insensitive match against sIgnoredAppIds; ignored ids are never reported.
     */
    private boolean ignoreThisApp(String appId) {

        boolean retval = false;

        for (String element : sIgnoredAppIds) {
            if (element.equalsIgnoreCase(appId)) {
                retval = true;
                break;
            }
        }

        return retval;
    }

    private void startUpdateService(Context context, String action,
            String appId, String appInfo, String appStatus,
            String appLauncherAction,
            String appMainAction, String appSettingsAction, byte[] appIcon,
            byte[] appAppIcon, String appHashValue, long timeStamp) {
        sLogger.d("Sending broadcast intent %s", action);
        // The intent action is the caller's own action, so the reply goes to the caller's service;
        // the launcher action sent is Connected.sLauncherAction.
        Intent intent = new Intent(action);
        intent.putExtra("EXTRA_APPLICATION_ID", appId);
        intent.putExtra("EXTRA_APPLICATION_INFO", appInfo);
        intent.putExtra("EXTRA_APPLICATION_LAUNCH_ACTION",
                appLauncherAction);
        intent.putExtra("EXTRA_APPLICATION_MAIN_ACTION",
                appMainAction);
        intent.putExtra("EXTRA_APPLICATION_SETTINGS_ACTION",
                appSettingsAction);
        intent.putExtra("EXTRA_APPLICATION_ICON",
                appIcon);
        intent.putExtra("EXTRA_APPLICATION_APP_ICON",
                appAppIcon);
        intent.putExtra("EXTRA_APPLICATION_STATUS",
                appStatus);
        intent.putExtra("EXTRA_APPLICATION_HASHVALUE",
                appHashValue);
        intent.putExtra("EXTRA_APPLICATION_TIMESTAMP",
                timeStamp);

        // A service intent must name its service: resolve the requestor's action to it.
        ResolveInfo service = context.getPackageManager().resolveService(intent, 0);
        // If no service resolves, the intent is started with its action only.
        if (service != null) {
            intent.setClassName(service.serviceInfo.packageName, service.serviceInfo.name);
        }
        context.startService(intent);
    }
}
