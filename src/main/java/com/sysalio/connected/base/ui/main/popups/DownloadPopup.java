package com.sysalio.connected.base.ui.main.popups;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.interfaces.ICallbackListener;
import com.sysalio.widget.base.PopupHeaderImgLS1;

import java.util.ArrayList;

/**
 * Popup dialog to show user the need to install an application.
 */
public class DownloadPopup extends Dialog {

    /**
     * Substituted into both the title and the note format strings.
     */
    private final String mAppName;

    private final ArrayList<ICallbackListener> mListener;

    /**
     * create new DownloadPopup.
     * 
     * @param context
     *            current context
     * @param appName
     *            name of the application to install
     */
    public DownloadPopup(final Context context, final String appName) {
        super(context, R.style.a4a_widget_style_popup);
        mListener = new ArrayList<ICallbackListener>();
        mAppName = appName;

        setContentView(R.layout.connected_base_popup_download);

        View btnOk = findViewById(R.id.popup_ok);
        View btnCancel = findViewById(R.id.popup_cancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                dismiss();
                // Cancel, OK and back all dismiss first and only then notify listeners.
                fireCanceled();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                dismiss();
                fireOK();
            }
        });
        PopupHeaderImgLS1 title = (PopupHeaderImgLS1)findViewById(R.id.title);

        // The resource string must take one string argument, e.g. "Install %s". A %d specifier
        // throws IllegalFormatConversionException. With no specifier, the name is silently
        // dropped.
        title.setTitleSlot(String.format(
                context.getResources().getString(R.string.SID_CE_CA_CONT_POPUP_INSTALL_TITLE), mAppName));
        TextView content = (TextView)findViewById(R.id.content);
        content.setText(String.format(
                context.getResources().getString(R.string.SID_CE_CA_CONT_POPUP_INSTALL_NOTE), mAppName));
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
        // Duplicates and null are not checked. A null entry throws on the next notification.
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
        // Back counts as cancel, so listeners get canceled() just as for the cancel button.
        fireCanceled();
    }
    
}
