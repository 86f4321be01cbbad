/*
 * Edits eProfile settings: the profile name, the auto-import switch and a reset. An input filter
 * keeps the name to letters and digits, and the name is saved only when the keyboard's Done action
 * fires. Turning the switch on stores nothing until the disclaimer popup is accepted; declining
 * unchecks the switch and stores false. The reset item asks for confirmation before setting the
 * reset flag. onResume reloads the name field from ConnectedPreferences every time.
 */
package com.sysalio.connected.base.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.util.ConnectedPreferences;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLRS1;
import com.sysalio.widget.base.LineItemS1;
import com.sysalio.widget.base.holder.ImageHolder;
import com.sysalio.widget.base.popups.PopupGenericButton2;
import com.sysalio.widget.base.popups.PopupGenericError;

/**
 * Activity to edit the eProfile name, auto import and reset.
 * 
 */
public class SettingsProfileActivity extends BaseActivity {
    /**
     * Static, so once the invalid-name popup has been shown it stays suppressed for the rest of
     * the process, even in new instances of this activity.
     */
    private static boolean sShowInvalidCharacterHint = true;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Add icon and title to the actionbar
        ImageHolder iHolderUpCaret = new ImageHolder(
                ConnectedAppHelper.getSettingsActivityClass(this), R.drawable.main_common_android_icon_connected,
                null);
        // Right-hand action bar icon; tapping it opens the about page in a new task through the
        // application context.
        final ImageHolder imgHolder = new ImageHolder(
                R.drawable.main_common_android_icon_info, new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        Intent intent = new Intent(SettingsProfileActivity.this,
                                SettingsProfileAboutActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplicationContext().startActivity(intent);
                    }
                });

        ActionbarImgLRS1.setAsActionBar(this, iHolderUpCaret, R.string.SID_CE_CA_CONT_EPROFILE_TITLE,
                imgHolder);
        setContentView(R.layout.connected_base_settings_profile);

        final EditText editDriversProfile = (EditText) findViewById(R.id.profile_name_edit);
        final InputFilter alphaNumericFilter = new InputFilter() {
            @Override
            public CharSequence filter(final CharSequence charSequence, final int start,
                    final int end, final Spanned dest, final int dstart, final int dend) {
                // only allow alphanumeric
                for (int index = start; index < end; index++) {
                    // Checks only the inserted range start..end. Typing one character rejects just
                    // that character. Pasting "ab-c" sends the whole chunk at once, so the '-'
                    // rejects all four characters.
                    if (!Character.isLetterOrDigit(charSequence.charAt(index))) {
                        // show the invalid character hint only once
                        if (sShowInvalidCharacterHint) {
                            sShowInvalidCharacterHint = false;
                            new PopupGenericError(
                                    SettingsProfileActivity.this,
                                    R.string.SID_CE_CA_CONT_EPROFILE_POPUP_INVALIDNAME_TITLE,
                                    R.string.SID_CE_CA_CONT_EPROFILE_POPUP_INVALIDNAME_NOTE,
                                    R.string.SID_CE_CA_CONT_EPROFILE_POPUP_INVALIDNAME_BTN_CONFIRM)
                                    .show();
                        }
                        // An empty result replaces the inserted range with nothing; the existing
                        // text (dest) is not changed.
                        return "";
                    }
                }

                // null tells the framework to accept the input unchanged.
                return null;
            }
        };

        // setFilters replaces the view's whole filter array, so any filter set earlier on this
        // EditText no longer applies.
        editDriversProfile.setFilters(new InputFilter[] {
            alphaNumericFilter
        });
        editDriversProfile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {

                // Only IME_ACTION_DONE saves the name. Leaving the screen or pressing another
                // editor action keeps the edit unsaved, and the next onResume overwrites it.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ConnectedPreferences.setEProfileName(
                            SettingsProfileActivity.this, editDriversProfile.getText().toString());
                }

                // Returning false leaves the action unconsumed, so the editor's default handling
                // for it still runs.
                return false;
            }
        });

        final Switch profileSwitch = (Switch) findViewById(R.id.profile_switch);
        // The initial state is set before the listener is attached, so restoring a saved "on"
        // value does not open the disclaimer popup.
        profileSwitch
                .setChecked(ConnectedPreferences.isEProfileAutoImportActive(getBaseContext()));
        profileSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView,
                    final boolean isChecked) {
                // Checking the switch only shows the popup. The stored value becomes true only in
                // mOnProfileDisclaimerAccepted.
                if (isChecked) {

                    PopupGenericButton2 profileImportPopup = new PopupGenericButton2(
                            buttonView.getContext(),
                            R.string.SID_CE_CA_CONT_EPROFILE_POPUP_AUTOIMPORT_TITLE,
                            R.drawable.main_common_android_icon_connected,
                            R.string.SID_CE_CA_CONT_EPROFILE_POPUP_AUTOIMPORT_NOTE,
                            R.string.SID_CE_CA_CONT_EPROFILE_POPUP_AUTOIMPORT_BTN_ACCEPT,
                            R.string.SID_CE_CA_CONT_EPROFILE_POPUP_AUTOIMPORT_BTN_DECLINE,
                            mOnProfileDisclaimerAccepted,
                            mOnProfileDisclaimerDeclined);
                    profileImportPopup.show();

                } else {
                    // Unchecking stores false right away, without confirmation.
                    ConnectedPreferences.setEProfileAutoImport(buttonView.getContext(), isChecked);
                }
            }
        });

        LineItemS1 profileReset = (LineItemS1) findViewById(R.id.profile_reset);
        profileReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Cancel has no listener, so dismissing leaves the reset flag unchanged.
                PopupGenericButton2 profileResetPopup = new PopupGenericButton2(
                        v.getContext(),
                        R.string.SID_CE_CA_CONT_EPROFILE_POPUP_RESET_TITLE,
                        R.drawable.main_common_android_icon_connected,
                        R.string.SID_CE_CA_CONT_EPROFILE_POPUP_RESET_NOTE,
                        R.string.SID_CE_CA_CONT_EPROFILE_POPUP_RESET_BTN_CONFIRM,
                        R.string.SID_CE_CA_CONT_EPROFILE_POPUP_RESET_BTN_CANCEL,
                        mOnProfileResetAccepted,
                        null);
                profileResetPopup.show();
            }
        });
    }

    /**
     * These listener fields are created at construction, before onCreate runs, so they already
     * exist when the popups are built there.
     */
    View.OnClickListener mOnProfileResetAccepted = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            ConnectedPreferences.setEProfileReset(v.getContext(), true);
        }
    };

    View.OnClickListener mOnProfileDisclaimerAccepted = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            ConnectedPreferences.setEProfileAutoImport(v.getContext(), true);
        }
    };

    View.OnClickListener mOnProfileDisclaimerDeclined = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // setChecked(false) fires the switch listener with isChecked false, which already
            // stores false; the line below then stores false a second time.
            Switch profileSwitch = (Switch) findViewById(R.id.profile_switch);
            profileSwitch.setChecked(false);
            ConnectedPreferences.setEProfileAutoImport(v.getContext(), false);
        }
    };

    protected void initService(final String serviceName) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        EditText editDriversProfile = (EditText) findViewById(R.id.profile_name_edit);
        // The stored name replaces whatever is in the field on every resume, including text typed
        // without pressing Done.
        editDriversProfile.setText(ConnectedPreferences.getPiaProfileName(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
