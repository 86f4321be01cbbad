package com.sysalio.connected.base.ui.main.popups;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.CheckConnectionActivity;
import com.sysalio.connected.base.ui.main.interfaces.ICallbackListener;
import com.sysalio.widget.base.PopupHeaderImgLS1;

import java.util.ArrayList;

/**
 * Popup dialog to remind the user to complete the setup of an application.
 */
public class SetupReminderPopup extends Dialog {

    /**
     * Used only as the header title.
     */
    private final String mAppName;

    private final ArrayList<ICallbackListener> mListener;

    /**
     * The buttons and content view are kept as fields so the setters below can change their texts
     * after construction.
     */
    private final Button btnOk;

    private final TextView txtContent;

    private final Button btnCancel;

    /**
     * create new SetupReminderPopup.
     * 
     * @param context
     *            current context
     * @param appName
     *            name of the application
     * @param ressourceContent
     *            string resource for the content
     * @param appIcon
     *            raw icon of the application
     */
    public SetupReminderPopup(final Context context, final String appName, final int ressourceContent,
            final byte[] appIcon) {
        // ressourceContent must be a string resource id, since setText(int) resolves it. An
        // unknown id throws Resources.NotFoundException.
        super(context, R.style.a4a_widget_style_popup);
        mListener = new ArrayList<ICallbackListener>();
        mAppName = appName;
        setContentView(R.layout.popup_generic_btn2);

        PopupHeaderImgLS1 popUpHeader = (PopupHeaderImgLS1)findViewById(R.id.popup_header);
        btnOk = (Button)findViewById(R.id.popup_btn_ok);
        btnCancel = (Button)findViewById(R.id.popup_btn_cancel);
        txtContent = (TextView)findViewById(R.id.popup_content);
        popUpHeader.setTitleSlot(mAppName);
        // Must follow setContentView. Before it, setIconRaw finds no header and skips the icon
        // silently.
        setIconRaw(appIcon);
        txtContent.setText(ressourceContent);

        // Both constructors apply the same default button texts. setOkButtonText and
        // setCancelButtonText override them later.
        btnCancel.setText(R.string.SID_CE_CA_CONT_POPUP_SETUPREMINDER_BTN_CANCEL);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
                // Both constructors dismiss before notifying listeners, on cancel and on OK.
                fireCanceled();
            }
        });

        btnOk.setText(R.string.SID_CE_CA_CONT_POPUP_SETUPREMINDER_BTN_CONFIRM);

        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                dismiss();
                fireOK();
            }
        });
    }

    /**
     * creates new SetupReminderPopup with the settings note as content.
     * 
     * @param context
     *            current context
     * @param appName
     *            name of the application
     * @param drawable
     *            icon of the application, may be null
     */
    public SetupReminderPopup(final CheckConnectionActivity context, final String appName, final Drawable drawable) {
        super(context, R.style.a4a_widget_style_popup);
        mListener = new ArrayList<ICallbackListener>();
        mAppName = appName;

        setContentView(R.layout.popup_generic_btn2);

        PopupHeaderImgLS1 popUpHeader = (PopupHeaderImgLS1)findViewById(R.id.popup_header);
        btnOk = (Button)findViewById(R.id.popup_btn_ok);
        btnCancel = (Button)findViewById(R.id.popup_btn_cancel);
        txtContent = (TextView)findViewById(R.id.popup_content);
        popUpHeader.setTitleSlot(mAppName);
        // With a null drawable the header keeps the icon defined in the layout.
        if (drawable != null) {
            popUpHeader.setIcon(drawable);
        }
        txtContent.setText(R.string.SID_CE_CA_CONT_POPUP_SETUPREMINDER_NOTE_SETTINGS);

        btnCancel.setText(R.string.SID_CE_CA_CONT_POPUP_SETUPREMINDER_BTN_CANCEL);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
                fireCanceled();
            }
        });

        btnOk.setText(R.string.SID_CE_CA_CONT_POPUP_SETUPREMINDER_BTN_CONFIRM);

        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                dismiss();
                fireOK();
            }
        });
    }

    /**
     * notifies all listeners
     */
    public void fireOK() {
        // notify listeners
        for (ICallbackListener listener : mListener) {
            // Iterates the live list, so removing a listener during notification throws
            // ConcurrentModificationException.
            listener.ok();
        }
    }

    /**
     * notifies all listeners
     */
    public void fireCanceled() {
        // notify listeners
        for (ICallbackListener listener : mListener) {
            listener.canceled();
        }
    }

    /**
     * registers a new listener which will be notified when the ok or cancel button is pressed.
     * 
     * @param listener
     *            PopupCallbackListener
     */
    public void setOnCallbackListener(final ICallbackListener listener) {
        // Duplicates are called once per entry. A null entry throws on the next notification.
        mListener.add(listener);
    }

    /**
     * removes listener
     * 
     * @param listener
     *            PopupCallbackListener
     */
    public void removeOnCallbackListener(final ICallbackListener listener) {
        // Removes only the first equal entry and does nothing if the listener is absent.
        mListener.remove(listener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back counts as cancel, so listeners get canceled() after the dismiss.
        fireCanceled();
    }

    /**
     * Set textfield of ok button.
     * 
     * @param string
     *            String string which needs to be set as content
     */
    public void setOkButtonText(final String string) {
        // Replaces the default confirm text set in the constructor. It takes effect at once, even
        // while the popup is showing.
        btnOk.setText(string);
    }

    /**
     * Set textfield of cancel button.
     * 
     * @param string
     *            String string which needs to be set as content
     */
    public void setCancelButtonText(final String string) {
        btnCancel.setText(string);
    }

    /**
     * Set content label for the popup.
     * 
     * @param string
     *            String string which needs to be set as content
     */
    public void setContent(final String string) {
        // Replaces the resource text set in the constructor.
        txtContent.setText(string);
    }
    
    /**
     * Also called from the first constructor. The byte array is passed to the header unchanged.
     */
    public void setIconRaw(byte[] iconRaw){
        PopupHeaderImgLS1 popUpHeader = (PopupHeaderImgLS1)findViewById(R.id.popup_header);
        // Without a popup_header view in the layout, the call does nothing.
        if (popUpHeader != null) {
            popUpHeader.setIconRaw(iconRaw);
        }
    }
    
}
