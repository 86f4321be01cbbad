/*
 * Builds the settings screen: an action bar with an up caret to the main activity and the settings
 * title, then a list layout. The driver profile entry gets a click handler but is hidden together
 * with its section divider, so only the connection entry is visible. The connection entry opens
 * the connection check screen. Each time the screen resumes, UsbService is started with an empty
 * service mode extra.
 */
package com.sysalio.connected.base.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysalio.connected.base.R;
import com.sysalio.connected.core.services.accessory.UsbService;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.LineItemS1SS1;
import com.sysalio.widget.base.SectionDividerS1;
import com.sysalio.widget.base.holder.ImageHolder;

/**
 * Activity that holds the settings.
 * 
 */
public class SettingsActivity extends BaseActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Add icon and title to the actionbar
        ImageHolder iHolderUpCaret = new ImageHolder(
                ConnectedAppHelper.getMainActivityClass(),R.drawable.main_common_android_icon_connected, null);
        ActionbarImgLS1.setAsActionBar(this, iHolderUpCaret,
                R.string.SID_CE_CA_CONT_SETTINGS_TITLE);
        setContentView(R.layout.connected_base_settings);
        
        // The cast requires the layout to use LineItemS1SS1 for this id, or a ClassCastException
        // is thrown.
        LineItemS1SS1 driverListitem = (LineItemS1SS1) findViewById(R.id.list_item_drivers_profile);
        driverListitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent intent = new Intent(SettingsActivity.this, SettingsProfileActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required because the launch below goes through the
                // application context rather than an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
            }
        });
        
        // hide EProfile
        driverListitem.setVisibility(View.GONE);
        // The divider is hidden as well, so no empty section heading is left above the hidden
        // item.
        SectionDividerS1 sectionDriver = (SectionDividerS1) findViewById(R.id.section_driver);
        sectionDriver.setVisibility(View.GONE);

        LineItemS1SS1 connectionListitem = (LineItemS1SS1) findViewById(R.id.list_item_connection);
        connectionListitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent intent = new Intent(SettingsActivity.this, CheckConnectionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        Intent callIntent = new Intent(getApplicationContext(), UsbService.class);
        // The (String) cast picks the putExtra(String, String) overload; a bare null would be
        // ambiguous. The key is present but holds null.
        callIntent.putExtra("EXTRA_SERVICE_MODE", (String)null);
        // Runs on every resume. If the service is already running, each call delivers another
        // start command to it and does not create a second instance.
        startService(callIntent);
    }


    @Override
    protected void onDestroy() { // ON_DESTROY
        super.onDestroy();
    }

}
