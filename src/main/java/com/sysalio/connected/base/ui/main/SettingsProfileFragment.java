/*
 * A preference fragment that inflates the driver settings layout and keeps the root view. On every
 * resume it sets the eProfile item's sub-label to the active or deactivated text, depending on the
 * auto-import preference, so returning from the profile screen shows the current setting.
 */
package com.sysalio.connected.base.ui.main;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.util.ConnectedPreferences;
import com.sysalio.widget.base.LineItemS1SS1;

/**
 * Fragment showing the driver profile settings entry.
 * 
 */
public class SettingsProfileFragment extends PreferenceFragment {

    /**
     * Kept from onCreateView for onResume, which the fragment lifecycle always calls after the
     * view has been created.
     */
    private View mView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // nothing to do here so far
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.connected_base_settings_driver, container, false);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        LineItemS1SS1 lineItemEProfile = (LineItemS1SS1) mView
                .findViewById(R.id.list_item_drivers_profile);

        // Read on every resume rather than once, so a change made on another screen shows up when
        // the user comes back.
        if (ConnectedPreferences.isEProfileAutoImportActive(mView.getContext())) {
            lineItemEProfile.setSubLabel(getResources().getString(
                    R.string.SID_CE_CA_CONT_SETTINGS_BTN_EPROFILE_SUBLINE));
        } else {
            lineItemEProfile
                    .setSubLabel(getResources().getString(
                            R.string.SID_CE_CA_CONT_SETTINGS_BTN_EPROFILE_SUBLINE_DEACTIVATED));
        }
    }

}
