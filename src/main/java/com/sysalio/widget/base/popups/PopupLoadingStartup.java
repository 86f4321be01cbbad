package com.sysalio.widget.base.popups;

import android.app.Dialog;
import android.content.Context;

import com.sysalio.widget.base.R;

/**
 * Startup loading popup that will be displayed in best case 
 * on an applications startup. 
 * Contains only a loading progress bar without any other content.
 */
public class PopupLoadingStartup extends Dialog {

    /**
     * Uses the shared popup style and adds no back-key handling, so Dialog's default cancel
     * applies.
     */
    public PopupLoadingStartup(final Context context) {
        super(context, R.style.a4a_widget_style_popup);
        setContentView(R.layout.popup_loading_startup);
    }
}
