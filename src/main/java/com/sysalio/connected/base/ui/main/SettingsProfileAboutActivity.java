/*
 * Shows a static about page for the eProfile. The action bar's up caret leads back to
 * SettingsProfileActivity and uses the info icon. The lifecycle overrides only call through to the
 * base class.
 */
package com.sysalio.connected.base.ui.main;

import android.os.Bundle;

import com.sysalio.connected.base.R;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

/**
 * Activity to show settings info.
 * 
 */
public class SettingsProfileAboutActivity extends BaseActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Add icon and title to the actionbar
        ImageHolder iHolderUpCaret = new ImageHolder(
                SettingsProfileActivity.class, R.drawable.main_common_android_icon_info,
                null);
        ActionbarImgLS1.setAsActionBar(this, iHolderUpCaret,
                R.string.SID_CE_CA_CONT_EPROFILE_INFO_TITLE);
        setContentView(R.layout.connected_base_settings_profile_about);
    }


    @Override
    protected void onStart() { // ON_START
        super.onStart();
    }

    @Override
    protected void onDestroy() { // ON_DESTROY
        super.onDestroy();
    }

}
