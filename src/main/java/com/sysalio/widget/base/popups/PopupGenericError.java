/*
 * Shows a one-button message dialog built from resource ids, with an optional header icon and an
 * optional click listener. init inflates the layout, sets the title, the icon (the given Drawable
 * or a fixed default), the message and the label, and makes the button run the listener and then
 * dismiss. The listener and the window's decor view are stored so the back key triggers the same
 * listener before the default back handling. The getters let callers change the content text or
 * header after construction.
 */
package com.sysalio.widget.base.popups;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sysalio.widget.base.PopupHeaderImgLS1;
import com.sysalio.widget.base.R;

public class PopupGenericError extends Dialog {

    private TextView popupContent;
    private PopupHeaderImgLS1 popupHeader;

    /**
     * Kept for onBackPressed; null with the constructors that take no listener, and then back only
     * does the default handling.
     */
    View.OnClickListener mClickListener = null;
    /**
     * View handed to the listener on back press, captured in init.
     */
    View mView = null;

    public PopupGenericError(final Context context, final int header, final int msg, final int buttonLabel) {
        super(context, R.style.a4a_widget_style_popup);
        init(context, header, msg, buttonLabel, null, null);
    }
    
    /**
     * Creates the popup with a custom header icon.
     */
    public PopupGenericError(final Context ctx, final int header, final int msg,
            final int buttonlabel, Drawable icon) {
        super(ctx, R.style.a4a_widget_style_popup);
        init(ctx, header, msg,buttonlabel, null, icon);
    }

    public PopupGenericError(final Context context, final int header, final int msg, final int buttonLabel,
            final View.OnClickListener clickListener) {
        super(context, R.style.a4a_widget_style_popup);
        init(context, header, msg, buttonLabel, clickListener, null);
    }

    /**
     * Sets up the popup; the icon can be customized, otherwise a default icon is used.
     * @param ctx
     * @param header
     * @param msg
     * @param buttonlabel
     * @param clickListener
     * @param icon
     */
    private void init(final Context ctx, final int header, final int msg, final int buttonlabel,
            final View.OnClickListener clickListener, Drawable icon) {
        setContentView(R.layout.popup_generic_btn1);

        popupHeader = ((PopupHeaderImgLS1)findViewById(R.id.popup_header));
        popupContent = ((TextView)findViewById(R.id.popup_content));
        Button popupButton = (Button)findViewById(R.id.popup_button);

        
        popupHeader.setTitleSlot(ctx.getResources().getString(header));
        // A supplied Drawable wins; null falls back to the default icon resource.
        if (icon != null){
            popupHeader.setIcon(icon);
        } else {
            popupHeader.setIcon(ctx.getResources().getDrawable(R.drawable.main_common_android_icon_connected));
        }

        popupContent.setText(msg);
        popupButton.setText(buttonlabel);

        mClickListener = clickListener;
        // Taken after setContentView so the window already has its content.
        mView = getWindow().getDecorView();

        popupButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                if (clickListener != null){
                    clickListener.onClick(view);
                }
                // Dismiss follows the listener in every case, so the dialog always closes on
                // click.
                PopupGenericError.this.dismiss();
            }
        });

    }

    public TextView getPopupContent() {
        return popupContent;
    }

    public PopupHeaderImgLS1 getPopupHeader() {
        return popupHeader;
    }

    @Override
    public void onBackPressed() {
        // Runs before super.onBackPressed, so the listener is called while the dialog is still
        // showing.
        if (mClickListener != null){
            mClickListener.onClick(mView);
        }
        super.onBackPressed();
    }

}
