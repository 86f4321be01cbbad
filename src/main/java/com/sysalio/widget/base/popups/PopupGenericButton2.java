/*
 * Builds a two-button dialog from resource ids. Both constructors apply the popup style and then
 * call init, which inflates the layout and fills in the header icon and title, the message and the
 * two button labels. Each button runs its optional caller listener and then dismisses the dialog.
 * The second listener is also kept in a field so that pressing back reports it as well.
 */
package com.sysalio.widget.base.popups;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sysalio.widget.base.PopupHeaderImgLS1;
import com.sysalio.widget.base.R;

public class PopupGenericButton2 extends Dialog {

    /**
     * Second button's listener, replayed by onBackPressed; it stays null with the short
     * constructor, and then back only does the default handling.
     */
    View.OnClickListener mClickListenerCancel = null;

    public PopupGenericButton2(final Context context, final int header, final int iconId, final int msg,
            final int buttonLabel1, final int buttonLabel2) {
        super(context, R.style.a4a_widget_style_popup);
        init(context, header, iconId, msg, buttonLabel1, buttonLabel2, null, null);
    }

    public PopupGenericButton2(final Context context, final int header, final int iconId, final int msg,
            final int buttonLabel1, final int buttonLabel2, final View.OnClickListener clickListener1,
            final View.OnClickListener clickListener2) {
        super(context, R.style.a4a_widget_style_popup);
        init(context, header, iconId, msg, buttonLabel1, buttonLabel2, clickListener1, clickListener2);
    }

    /**
     * setContentView must come before the findViewById calls below, otherwise they find no views.
     */
    private void init(final Context ctx, final int header, final int iconId, final int msg, final int buttonLabel1,
            final int buttonLabel2, final View.OnClickListener clickListener1,
            final View.OnClickListener clickListener2) {
        
        setContentView(R.layout.popup_generic_btn2);
        mClickListenerCancel = clickListener2;

        PopupHeaderImgLS1 popupHeader = ((PopupHeaderImgLS1)findViewById(R.id.popup_header));
        TextView popupText = ((TextView)findViewById(R.id.popup_content));
        Button popupButton1 = (Button)findViewById(R.id.popup_btn_ok);
        Button popupButton2 = (Button)findViewById(R.id.popup_btn_cancel);
        

        // header and iconId are resource ids resolved here, so an id that does not exist makes the
        // resource lookup throw.
        popupHeader.setIcon(ctx.getResources().getDrawable(iconId));
        popupHeader.setTitleSlot(ctx.getResources().getString(header));


        popupText.setText(msg);
        popupButton1.setText(buttonLabel1);
        popupButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                if (clickListener1 != null){
                    clickListener1.onClick(view);
                }
                // Dismiss runs after the listener in every case, so a listener cannot keep the
                // dialog open.
                PopupGenericButton2.this.dismiss();
            }
        });
        
        popupButton2.setText(buttonLabel2);
        popupButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                if (clickListener2 != null){
                    clickListener2.onClick(view);
                }
                PopupGenericButton2.this.dismiss();
            }
        });

    }
    
    @Override
    public void onBackPressed() {
        // Default back handling runs first; the cancel listener then gets the window's decor view
        // as its View argument, since no button was clicked.
        super.onBackPressed();
        if (mClickListenerCancel != null){
            mClickListenerCancel.onClick(this.getWindow().getDecorView());
        }
    }
}
