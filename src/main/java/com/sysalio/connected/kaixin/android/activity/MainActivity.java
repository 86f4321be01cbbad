/*
 * Shows the kaixin settings screen: connection status, a connect/disconnect item, an
 * update-interval picker and a link to message templates. Setup order in onCreate matters:
 * KaixinManager.INSTANCE is initialized with this activity before the views are built, because
 * building them already queries its authentication state. Connecting starts KaixinLoginActivity
 * for a result, and RESULT_OK triggers a label refresh. Each label refresh also reports
 * "ACTIVATED" or "LOGGED_OUT" to the manager, and onDestroy asks the manager to write its local
 * cache.
 */
package com.sysalio.connected.kaixin.android.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.sysalio.connected.kaixin.R;
import com.sysalio.connected.kaixin.connectivity.KaixinManager;
import com.sysalio.connected.socialsettings.ManagerHolder;
import com.sysalio.connected.socialsettings.android.activity.PostTemplateListActivity;
import com.sysalio.connected.socialsettings.android.listeners.UpdateIntervalListener;
import com.sysalio.connected.socialsettings.android.ui.UpdateIntervalPopup;
import com.sysalio.connected.socialsettings.util.SocialPreferences;
import com.sysalio.connected.socialsettings.util.UpdateIntervalHelper;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLRS1;
import com.sysalio.widget.base.LineItemImgRS1;
import com.sysalio.widget.base.LineItemS1;
import com.sysalio.widget.base.SectionDividerS1;
import com.sysalio.widget.base.holder.ImageHolder;

public class MainActivity extends BaseActivity {

    private SectionDividerS1 mConnectionStatus;
    private LineItemS1 mLoginItem;
    private SectionDividerS1 mUpdateInterval;
    private LineItemImgRS1 mUpdateIntervalItem;
    private SectionDividerS1 mMessageCenter;
    private LineItemS1 mConfigureMessagesItem;
    private UpdateIntervalHelper mIntervalHelper;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ImageHolder iHolder = new ImageHolder(R.drawable.main_common_android_icon_info,
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // NEW_TASK is required because the application context, not this activity,
                        // starts the info screen.
                        Intent intent = new Intent(MainActivity.this, KaixinInfoActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplicationContext().startActivity(intent);

                    }
                });

        final ImageHolder iHolderUpCaret = new ImageHolder(
                ConnectedAppHelper.getMainActivityClass(), R.drawable.kaixin_icon_48,
                new OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(MainActivity.this,
                                ConnectedAppHelper.getMainActivityClass());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });


        ActionbarImgLRS1.setAsActionBar(this, iHolderUpCaret, R.string.SID_CE_CA_KAIXIN_MAIN_TITLE,
                iHolder);

        setContentView(R.layout.main);
        // Must run before createViewComponents, which calls updateLableForLoginItems and reads the
        // manager's authentication and user state.
        KaixinManager.INSTANCE.initializeKaixinManager(MainActivity.this);
        createViewComponents();
        // The helper is built with the FACEBOOK preference type, so the interval saved and shown
        // here is read and written under that type.
        mIntervalHelper = new UpdateIntervalHelper(getApplicationContext(),
                SocialPreferences.Type.FACEBOOK);
        // Shows the stored interval on first display, converting the saved index to minutes in
        // updateLabelForUpdateIntervalItem.
        updateLabelForUpdateIntervalItem(mIntervalHelper.getSelectedUpdateItervalId());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Gives the manager a chance to write its local cache whenever this screen is destroyed.
        KaixinManager.INSTANCE.writeLocalCaching();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, so any request code returning RESULT_OK refreshes the
        // labels; a cancelled login leaves them unchanged.
        switch (resultCode) {
        case RESULT_OK:
            updateLableForLoginItems();
            break;
        }
    }

    /**
     * {@inheritDoc}
     */
    public void onBackPressed() {
        // After the default back handling finishes this screen, it explicitly opens the host app's
        // main activity instead of whatever was below in the stack.
        super.onBackPressed();
        final Intent intent = new Intent(this, ConnectedAppHelper.getMainActivityClass());
        startActivity(intent);
    }

    private void createViewComponents() {
        mConnectionStatus = (SectionDividerS1) findViewById(R.id.connection_status);
        mLoginItem = (LineItemS1) findViewById(R.id.login_item);
        mLoginItem.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The same item both connects and disconnects. Its title is kept in step by
                // updateLableForLoginItems, which runs after each logout and after a successful
                // login result.
                if (!KaixinManager.INSTANCE.isKaixinAuthenticationValid()) {
                    final Intent intent = new Intent(MainActivity.this, KaixinLoginActivity.class);
                    startActivityForResult(intent, 0);
                } else {
                    // Disconnecting from Kaixin.
                    logoutUser();
                }
            }
        });
        mUpdateInterval = (SectionDividerS1) findViewById(R.id.update_interval);
        mUpdateInterval.setTitleSlot(getString(R.string.SID_CE_CA_KAIXIN_MAIN_DIV_UPDATEINTERVAL));

        mUpdateIntervalItem = (LineItemImgRS1) findViewById(R.id.update_interval_item);
        final Drawable updateIntervalIcon = getResources().getDrawable(
                R.drawable.app_facebook_android_icon_arrowdown);
        mUpdateIntervalItem.setIcon(updateIntervalIcon);
        mUpdateIntervalItem.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {

                // Saves the chosen index first, then relabels the item from it, so the stored and
                // shown interval stay the same.
                final UpdateIntervalListener listener = new UpdateIntervalListener() {

                    @Override
                    public void onItemClick(int item) {
                        mIntervalHelper.saveUpdateIntervalIndex(item);
                        updateLabelForUpdateIntervalItem(item);

                    }
                };

                final UpdateIntervalPopup popup = new UpdateIntervalPopup(MainActivity.this,
                        R.drawable.kaixin_icon_48, mIntervalHelper.getUpdateIntervalOptions(),
                        listener);
                popup.show();
            }
        });

        mMessageCenter = (SectionDividerS1) findViewById(R.id.message_center);
        mMessageCenter.setTitleSlot(getString(R.string.SID_CE_CA_KAIXIN_MAIN_DIV_MSGCENTER));
        mConfigureMessagesItem = (LineItemS1) findViewById(R.id.configure_messages);
        mConfigureMessagesItem.setTitleSlot(getString(R.string.SID_CE_CA_KAIXIN_MAIN_BTN_CONFIGUREMSG));
        mConfigureMessagesItem.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                final Intent intent = new Intent(MainActivity.this, PostTemplateListActivity.class);
                // The caller class is recorded in the shared ManagerHolder and also passed as an
                // extra, together with the kaixin icon resource.
                ManagerHolder.getInstance(MainActivity.this).setCallerClass(MainActivity.class);
                intent.putExtra("com.sysalio.connected.ss.CALLER_CLASS", MainActivity.class);
                intent.putExtra("com.sysalio.connected.ss.CALLER_ICON",
                        R.drawable.kaixin_icon_48);
                startActivity(intent);
            }
        });

        // Sets the initial connection labels; it depends on KaixinManager having been initialized
        // in onCreate.
        updateLableForLoginItems();

    }

    private void updateLableForLoginItems() {
        // Hiding the status divider with INVISIBLE keeps its layout space, so the items below do
        // not shift when connecting.
        if (!KaixinManager.INSTANCE.isKaixinAuthenticationValid()) {
            mConnectionStatus.setVisibility(View.INVISIBLE);
            mLoginItem.setTitleSlot(getString(R.string.SID_CE_CA_KAIXIN_MAIN_BTN_CONNECT));
            KaixinManager.INSTANCE.notifyAppStatusChanged("LOGGED_OUT");
        } else {
            final String strLoginAs = getString(R.string.SID_CE_CA_KAIXIN_MAIN_DIV_CONNECTED);
            // The connected string resource is a format pattern; the logged-in username is
            // substituted into it.
            final String strStatus = String.format(strLoginAs, KaixinManager.INSTANCE
                    .getmLoggedInUser().getUsername());
            mConnectionStatus.setTitleSlot(strStatus);
            mConnectionStatus.setVisibility(View.VISIBLE);
            mLoginItem.setTitleSlot(getString(R.string.SID_CE_CA_KAIXIN_MAIN_BTN_DISCONNECT));
            KaixinManager.INSTANCE.notifyAppStatusChanged("ACTIVATED");
        }
    }

    // -----------------------------------------------------------------------
    // Updates strings into the update interval list item as it changes by the
    // user.
    // -----------------------------------------------------------------------
    private void updateLabelForUpdateIntervalItem(int index) {
        // The stored index is first mapped to a minute count, which then both selects the plural
        // form and fills the number. For example, an index mapping to 30 produces the resource's
        // plural form for 30 with 30 inserted.
        final int interval = mIntervalHelper.getSelectedUpdateIntervalByIndex(index);
        mUpdateIntervalItem.setTitleSlot(getApplicationContext().getResources().getQuantityString(
                R.plurals.SID_CE_UNIT_TIME_DURATION_MINUTE, interval, interval));
    }

    /**
     * Logs out from Kaixin and refreshes the login labels.
     */
    private void logoutUser() {
        // The logout runs before the label refresh, so the refresh sees invalid authentication and
        // reports "LOGGED_OUT".
        KaixinManager.INSTANCE.logoutKaixin();
        updateLableForLoginItems();
    }
}
