/*
 * Builds the info menu and wires each row to a click listener that opens a detail screen or a
 * feedback popup. At creation some rows are hidden: the tutorial for the MINI brand, the FAQ for
 * the CHINA app type, and feedback when a boolean resource is false. The AGB and about rows both
 * open InfoAboutActivity and differ only in the CONTENT_KEY extra. Screens are started from the
 * application context, which is why each intent sets FLAG_ACTIVITY_NEW_TASK.
 */
package com.sysalio.connected.base.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysalio.connected.AppType;
import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.popups.FeedbackPopup;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

/**
 * The info screen provides access to the tutorial, FAQ, feedback, AGB, about,
 * privacy disclosure and imprint submenues.
 */
public class InfoActivity extends BaseActivity {

    protected static final Logger sLogger = Logger.getLogger("connected.core.car");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set icon and text in the title bar
        ImageHolder iHolderUpCaret =
                new ImageHolder(ConnectedAppHelper.getMainActivityClass(),
                        R.drawable.main_common_android_icon_connected, null);
        // The up-caret targets whatever main activity class ConnectedAppHelper reports, so this
        // screen navigates back to the app's main screen.
        ActionbarImgLS1.setAsActionBar(this, iHolderUpCaret, R.string.SID_CE_CA_CONT_INFOLIST_TITLE);

        // Set corresponding layout
        setContentView(R.layout.connected_base_info);

        // Tutorial
        View lineItemTutorial = findViewById(R.id.connected_info_tutorial);
        // The listener is attached before the brand check below, so it stays set even when the row
        // is hidden.
        lineItemTutorial.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InfoActivity.this, InfoTutorialActivity.class);
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // non-activity context such as the application context used below.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Marks the launch as coming from the info section. The key is a plain string
                // literal, so the tutorial must read the exact same name.
                intent.putExtra("accessedFromInfoSection", true);
                getApplicationContext().startActivity(intent);
            }
        });
        // A GONE row takes up no space in the layout and receives no clicks.
        if (Connected.sBrand.equals(CarBrand.MINI)) {
            lineItemTutorial.setVisibility(View.GONE);
        }

        // Frequently asked questions (hidden for the China app type)
        View lineItemFAQ = findViewById(R.id.connected_info_faq);
        lineItemFAQ.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InfoActivity.this, InfoFAQActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
            }
        });
        // The comparison ignores case, so an app type string of "china" matches
        // AppType.CHINA.toString() even if that returns "CHINA".
        if (Connected.sAppType.getType().equalsIgnoreCase(AppType.CHINA.toString())) {
            lineItemFAQ.setVisibility(View.GONE);
        }

        // Feedback
        View lineItemFeedback = findViewById(R.id.connected_info_feedback);
        // Only visibility depends on this resource. The click listener below is attached in either
        // case.
        if (!getResources().getBoolean(R.bool.connected_feedback_available)) {
            lineItemFeedback.setVisibility(View.GONE);
        }

        lineItemFeedback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup gets the activity rather than the application context, because a
                // dialog needs an activity window to attach to.
                new FeedbackPopup(InfoActivity.this).show();
            }
        });

        // AGB
        View lineItemAGB = findViewById(R.id.connected_info_agb);
        lineItemAGB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InfoActivity.this, InfoAboutActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // CONTENT_AGB makes InfoAboutActivity take its AGB branch.
                intent.putExtra(InfoAboutActivity.CONTENT_KEY, InfoAboutActivity.CONTENT_AGB);
                getApplicationContext().startActivity(intent);
            }
        });

        // About
        View lineItemAbout = findViewById(R.id.connected_info_about);
        lineItemAbout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InfoActivity.this, InfoAboutActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // CONTENT_ABOUT makes InfoAboutActivity take its about branch.
                intent.putExtra(InfoAboutActivity.CONTENT_KEY, InfoAboutActivity.CONTENT_ABOUT);
                getApplicationContext().startActivity(intent);
            }
        });

        // Privacy disclosure
        View lineItemPrivacy = findViewById(R.id.connected_info_privacy_disclosure);
        lineItemPrivacy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InfoActivity.this, InfoPrivacyDisclosureActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
            }
        });

        // Imprint
        View lineItemImprint = findViewById(R.id.connected_info_imprint);
        lineItemImprint.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InfoActivity.this, InfoImprintActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
            }
        });
    }

    /**
     * Adds no behavior beyond the superclass.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
