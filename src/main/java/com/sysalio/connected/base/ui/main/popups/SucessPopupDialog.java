/*
 * One-button popup showing the app icon in its header and a text body. Both the OK button and the
 * back key only dismiss it. Callers fill the body with setContent and reach the header through
 * getTitle; the views are resolved in the constructor, so both work as soon as the dialog exists.
 */
package com.sysalio.connected.base.ui.main.popups;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sysalio.connected.base.R;
import com.sysalio.widget.base.PopupHeaderImgLS1;

public class SucessPopupDialog extends Dialog {

    private final TextView mContent;

    private final PopupHeaderImgLS1 mTitle;

    /**
     * create new SucessPopupDialog.
     * 
     * @param context
     *            current context
     */
    public SucessPopupDialog(final Context context) {
        super(context, R.style.a4a_widget_style_popup);
        setContentView(R.layout.connected_base_popup_check_connection_success);
        mContent = (TextView)findViewById(R.id.content);
        mTitle = (PopupHeaderImgLS1)findViewById(R.id.status);
        // The header icon is fixed here, and callers change only the header's other content
        // through getTitle.
        mTitle.setIcon(context.getResources().getDrawable(R.drawable.app_icon));
        View btnOk = findViewById(R.id.popup_ok);

        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Set content label for the popup.
     * 
     * @param string
     *            title for content
     */
    public void setContent(final String string) {
        // This only replaces the body text, so it may be called before or after the dialog is
        // shown.
        mContent.setText(string);
    }

    /**
     * returns the popup title
     * 
     * @return PopupHeaderImgLS1 PopupHeaderImgLS1
     */
    public PopupHeaderImgLS1 getTitle() {
        return mTitle;
    }

}
