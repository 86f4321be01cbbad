package com.sysalio.connected.base.ui.main;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.sysalio.connected.Connected;
import com.sysalio.connected.base.MainApplication;
import com.sysalio.connected.base.R;
import com.sysalio.connected.util.util.AssetLoader;
import com.sysalio.connected.base.util.BrandColorHelper;
import com.sysalio.connected.base.util.LinkHelper;
import com.sysalio.connected.core.services.application.CarApplicationStore;
import com.sysalio.connected.util.app.ConnectedAppHelper;

import java.util.List;

/**
 * Activity to show initial loading.
 * 
 */
public class StartupActivity extends Activity {

    /**
     * A {@link BroadcastReceiver} to receive callback when applications have
     * been updated and scan completed.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Fires once the updated-applications broadcast arrives.
        @Override
        public void onReceive(final Context context, final Intent receivedIntent) {

            // forward to main activity
            Intent intent = new Intent(StartupActivity.this, ConnectedAppHelper.getMainActivityClass());
            // Started from the application context, so NEW_TASK is required.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(intent);
            // Finished so Back does not return to the startup screen.
            finish();
        }

    };

    /**
     * State about whether {@link BroadcastReceiver} is registered.
     */
    private boolean mIsReceiverRegistered = false;

    /**
     * Displays the legal disclaimer and privacy disclosure; accepting them
     * shows the loading hint.
     */

    private void showDisclaimer() {
        setContentView(R.layout.connected_base_startupdisclaimer);

        String xmlAsset = getResources().getString(R.string.ID_CE_CA_AGB_BMW_BASE_ASSET);
        TextView agbView = (TextView) findViewById(R.id.agb_content);
        Spanned spannedText = AssetLoader.readAssetFileToSpanned(this, xmlAsset);
        // If the asset cannot be read, the view keeps the text from the layout.
        if (spannedText != null) {
            agbView.setText(spannedText);
        }
        agbView.setTextIsSelectable(true);
        // Set after setTextIsSelectable, which installs its own movement method. Links respond
        // only if this one comes last.
        agbView.setMovementMethod(LinkMovementMethod.getInstance());
        agbView.setLinkTextColor(BrandColorHelper.getLinkColor(this));
        LinkHelper.stripUnderlines(agbView);

        TextView privacyView = (TextView) findViewById(R.id.privacy_content);

        String path = getResources().getString(
                R.string.ID_CE_CA_PRIVACY_DISCLOSURE_BMW_BASE_ASSET);
        Spanned privacyTemplate = AssetLoader.readAssetFileToSpanned(this, path);

        // add accept/decline buttons to privacy disclaimer
        String acceptButtonText = getResources().getString(R.string.PRIVACY_DISCLOSURE_ACCEPT_BUTTON_TEXT)
                .replace("\n", "<br/>");

        // the privacy disclosure is a template whose placeholder is replaced
        // by the accept button text
        Spanned privacyText = new SpannableString(
                TextUtils.expandTemplate(privacyTemplate, Html.fromHtml(acceptButtonText)));

        // Newlines in the button text were turned into <br/> before Html.fromHtml, which would
        // otherwise collapse them into spaces. expandTemplate puts that text in place of "^1" in
        // the disclosure.
        privacyView.setText(privacyText);

        privacyView.setTextIsSelectable(true);
        privacyView.setMovementMethod(LinkMovementMethod.getInstance());
        privacyView.setLinkTextColor(BrandColorHelper.getLinkColor(this));
        LinkHelper.stripUnderlines(privacyView);

        View btnOk = findViewById(R.id.popup_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // mini version uses its own preferences
                boolean isMini = 
                        ConnectedAppHelper.getPackageName(getApplicationContext()).contains("mini");
                // A package name containing "mini" anywhere selects "CONNECTED_BASE_PREFS_mini",
                // otherwise "CONNECTED_BASE_PREFS".
                String prefsSuffix = isMini ? "_mini" : "";
                SharedPreferences prefs =
                        getSharedPreferences(
                        "CONNECTED_BASE_PREFS" + prefsSuffix, 
                        Context.MODE_MULTI_PROCESS);

                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("disclaimer", true);
                // commit writes synchronously, so the flag is stored before the loading hint
                // starts the scan.
                editor.commit();

                showLoadingHint();

            }
        });

    }

    /**
     * Displays the loading hint and schedules app deletion and app scan.
     */
    private void showLoadingHint() {
        setContentView(R.layout.popup_loading_startup);

        // Now that the user has accepted the disclaimer schedule an app deletion and scan
        ((MainApplication) getApplication()).scheduleAppDeletion();
        scheduleAppScan();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActionBar returns null when the theme has no action bar.
        final ActionBar bar = getActionBar();
        if (bar != null) {
            bar.hide();
        }
    }

    @Override
    protected void onStart() { // ON_START

        // Runs on every start. onStop unregisters the receiver, so each restart registers it again
        // and resends the query.
        super.onStart();
        // Determine if we have already accepted the legal disclaimer ...
        if (((MainApplication) getApplication()).isLegalDisclaimerAccepted()) {
            showLoadingHint();
        } else {
            showDisclaimer();
        }
    }

    /**
     * Schedules app scan to check which apps are running in the car.
     */
    private void scheduleAppScan() {

        // The flag keeps a single registration and a single query until unscheduleAppScan clears
        // it.
        if (!mIsReceiverRegistered) {
            mIsReceiverRegistered = true;
            // Registered before the query is sent so an immediate reply is not missed. Only local
            // broadcasts within this process reach it.
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver,
                    new IntentFilter("com.sysalio.connected.app.ACTION_CAR_APPLICATIONS_UPDATED"));
            sendQueryBroadcast();
        }
    }

    /**
     * Unschedules app scan.
     */
    private void unscheduleAppScan() {

        if (mIsReceiverRegistered) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
            mIsReceiverRegistered = false;
        }
    }

    @Override
    protected void onStop() { // ON_STOP
        super.onStop();
        unscheduleAppScan();
    }

    /**
     * Sends a broadcast to scan for applications.
     */
    protected void sendQueryBroadcast() {
        final Intent queryIntent = new Intent("com.sysalio.connected.app.ACTION_CAR_APPLICATION_QUERY");

        // Put all known app ids with their hash values.
        final List<String> apps = CarApplicationStore.getInstance(this).getAppIds();

        // With no app list the extra is left out entirely. An empty list sends an empty array.
        if (apps != null) {
            final String[] knownApps = new String[apps.size()];
            int i = 0;
            for (String appId : apps) {
                final String hashValue = CarApplicationStore.getInstance(this)
                        .getAppHashValue(appId);
                // Each entry is "id:hash", for example "abc" with hash "1f" gives "abc:1f". A null
                // hash becomes "abc:null".
                knownApps[i++] = appId + ":" + hashValue;
            }

            queryIntent.putExtra("EXTRA_KNOWN_APPS", knownApps);
        }

        // requestor action, brand and app type
        queryIntent.putExtra("EXTRA_QUERY_REQUESTOR_ACTION",
                ConnectedAppHelper.getUpdateAction(this));
        queryIntent.putExtra("EXTRA_REQUESTED_BRAND", Connected.sBrand.getBrand());
        queryIntent.putExtra("EXTRA_REQUESTED_APP_TYPE", Connected.sAppType.getType());

        // Lets packages that are stopped or were never launched receive the query.
        queryIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        sendBroadcast(queryIntent);
    }
}
