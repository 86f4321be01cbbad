/*
 * Shows the loading layout in a popup-styled dialog. When it is built with an Activity, pressing
 * back closes the dialog and also finishes that activity; otherwise back only closes the dialog.
 */
package com.sysalio.widget.base.popups;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.sysalio.widget.base.R;

public class PopupLoading extends Dialog {

    /**
     * Stays null with the one-argument constructor, which turns off the finish on back.
     */
    Activity mActivity;

    public PopupLoading(final Context context) {
        super(context, R.style.a4a_widget_style_popup);
        setContentView(R.layout.popup_loading);
    }

    public PopupLoading(final Context context, final Activity activ) {
        super(context, R.style.a4a_widget_style_popup);
        setContentView(R.layout.popup_loading);
        mActivity = activ;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (mActivity != null) {
            mActivity.finish();
        }

    }
}
