/*
 * Settings screen with two actions. One deletes all stored trips after a confirmation popup. The
 * other is a switch that turns automatic data storage on or off and keeps the result in
 * AnalyserPreferences. When the user switches storage on, a terms popup appears first: accepting
 * stores true, and declining stores false and flips the switch back off. The mShowPopup flag is
 * cleared around setChecked calls made by the code, so those calls do not open the popup. Every
 * stored change, and every onResume, sends a service intent announcing the app status, and debug
 * builds get an extra menu that reloads simulated trips.
 */
package com.sysalio.connected.analyser.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.sysalio.connected.Connected;
import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.util.AnalyserPreferences;
import com.sysalio.connected.analyser.util.TripHelper;
import com.sysalio.connected.analyser.util.TripSimulationHelper;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.LineItemS1;
import com.sysalio.widget.base.SectionDividerS1;
import com.sysalio.widget.base.holder.ImageHolder;
import com.sysalio.widget.base.popups.PopupGenericButton2;

/**
 * Android activity showing a the settings to adjust configuration for this app.
 *  I.e. store fill-ups and privacy statement.
 */
public class EcoAnalyserSettingsActivity extends BaseActivity {

    /**
     * The flag is true while switch changes come from the user. While it is false, checking the
     * switch stores the value directly and no popup appears.
     */
    private boolean mShowPopup = true;

    private final View.OnClickListener mClickListenerAcceptTermsConfirm = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Accepting only stores and announces true, because the switch is already checked.
            setAutoImportStatus(true);
        }
    };

    private final View.OnClickListener mClickListenerAcceptTermsDecline = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // False is stored before the switch is reset. Unchecking then runs the switch
            // listener's else branch, which stores false and announces it a second time.
            setAutoImportStatus(false);
            Switch switchTerms = (Switch) findViewById(R.id.terms_switch);
            mShowPopup = false;
            switchTerms.setChecked(false);
            // The flag is restored so that the next time the user checks the switch, the popup
            // appears again.
            mShowPopup = true;
        }
    };

    private final View.OnClickListener mClickListenerDeleteAllConfirm = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Once every trip is deleted, the user is sent to the main analyser screen.
            TripHelper.deleteAllTrips(EcoAnalyserSettingsActivity.this);
            Intent intent = new Intent(EcoAnalyserSettingsActivity.this, EcoAnalyserActivity.class);
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set common action bar settings for this activity
        ImageHolder imageHolderUpcarret1;
        imageHolderUpcarret1 = new ImageHolder(EcoAnalyserActivity.class,
                R.drawable.app_eco_android_icon_eco, new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        finish();
                    }
                });

        ActionbarImgLS1.setAsActionBar(this, imageHolderUpcarret1, R.string.SID_CE_CA_ECOPRO_SETTINGS_TITLE);

        setContentView(R.layout.analyser_settings);

        findViewById(R.id.profile_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Trips are only deleted through the confirm listener. Cancel passes null, so it
                // runs no code from this class.
                new PopupGenericButton2(EcoAnalyserSettingsActivity.this,
                        R.string.SID_CE_CA_ECOPRO_POPUPDELETENOTES_HEADLINE,
                        R.drawable.app_eco_android_icon_eco,
                        R.string.SID_CE_CA_ECOPRO_POPUPDELETENOTES_NOTE,
                        R.string.SID_CE_CA_ECOPRO_POPUPDELETENOTES_BTN_DELETE,
                        R.string.SID_CE_CA_ECOPRO_POPUPDELETENOTES_BTN_CANCEL,
                        mClickListenerDeleteAllConfirm, null).show();
            }
        });

        Switch switchTerms = (Switch) findViewById(R.id.terms_switch);

        switchTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                // A check made by the user only opens the popup, and nothing is stored until
                // accept or decline is tapped.
                if (isChecked && mShowPopup) {
                    new PopupGenericButton2(EcoAnalyserSettingsActivity.this,
                            R.string.SID_CE_CA_ECOPRO_AUTODATASTORAGE_TITLE,
                            R.drawable.app_eco_android_icon_eco,
                            R.string.SID_CE_CA_ECOPRO_AUTODATASTORAGE_NOTE,
                            R.string.SID_CE_CA_ECOPRO_AUTODATASTORAGE_BTN_ACCEPT,
                            R.string.SID_CE_CA_ECOPRO_AUTODATASTORAGE_BTN_DECLINE,
                            mClickListenerAcceptTermsConfirm, mClickListenerAcceptTermsDecline).show();
                } else {
                    // Unchecking, or a check made while the flag is cleared, is stored and
                    // announced at once.
                    setAutoImportStatus(isChecked);
                }
            }

        });

        // The test menu is added only when Connected.isDebug() is true.
        if (Connected.isDebug()) {
            appendTestDataButton();
        }
    }

    @SuppressWarnings("boxing")
    private void setAutoImportStatus(final boolean status) {
        // The value is stored before it is announced, so the status that is sent matches the
        // stored preference.
        AnalyserPreferences.setTermsAndConditionsAccepted(this, status);

        // Notify the companion app status has changed
        notifyAppStatusChanged(status);
    }

    @SuppressWarnings("boxing")
    private void notifyAppStatusChanged(final boolean active) {
        Intent intent = new Intent(ConnectedAppHelper.getUpdateAction(this));
        // A service intent must name its package to be started.
        intent.setPackage(getPackageName());
        // The receiving service identifies this app by the fixed id "analyser".
        intent.putExtra("EXTRA_APPLICATION_ID", "analyser");
        // True is sent as ACTIVATED and false as NOT_CONFIGURED; for example, declining the terms
        // sends NOT_CONFIGURED.
        intent.putExtra("EXTRA_APPLICATION_STATUS", active ? "ACTIVATED" : "NOT_CONFIGURED");
        startService(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        final Switch switchTerms = (Switch) findViewById(R.id.terms_switch);

        // The flag is cleared so that syncing the switch does not open the popup. For example,
        // with true stored, setChecked(true) on an unchecked switch would otherwise show it. If
        // the state really changes, the listener's else branch stores the same value back.
        mShowPopup = false;

        boolean fillUpSave = AnalyserPreferences.isTermsAndConditionsAccepted(this);

        switchTerms.setChecked(fillUpSave);
        // Notify the companion app status has changed
        notifyAppStatusChanged(fillUpSave);

        mShowPopup = true;
    }

    @SuppressWarnings("boxing")
    private void appendTestDataButton() {
        // The first child of android.R.id.content is taken as the settings layout root, and this
        // cast only succeeds if that root is a LinearLayout.
        LinearLayout contentFrame = (LinearLayout) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        LinearLayout linLayout = new LinearLayout(this);
        LinearLayout linLayout2 = new LinearLayout(this);
        linLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        linLayout2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        SectionDividerS1 sectionDividerS1 = new SectionDividerS1(this);
        sectionDividerS1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        sectionDividerS1.setTitleSlot("Test Menu");
        // Views built in code have no resource id, so each one takes its hash code as its id.
        sectionDividerS1.setId(sectionDividerS1.hashCode());

        LineItemS1 btnTag = new LineItemS1(this);
        btnTag.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        btnTag.setTitleSlot("Import Data");
        btnTag.setId(btnTag.hashCode());
        btnTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Simulated trips are reloaded, and then the main analyser screen is started.
                TripSimulationHelper.loadTripsFromFileAgain(getApplicationContext());
                Intent intent = new Intent(EcoAnalyserSettingsActivity.this, EcoAnalyserActivity.class);
                startActivity(intent);
            }
        });

        linLayout.addView(sectionDividerS1);
        linLayout2.addView(btnTag);

        // Both rows are appended after the settings that are already in the layout, so the test
        // menu appears last.
        contentFrame.addView(linLayout);
        contentFrame.addView(linLayout2);
    }

}
