package com.sysalio.connected.base.ui.main.popups;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.interfaces.ICallbackListener;

import java.util.ArrayList;

/**
 * Popup dialog showing the legal disclaimer.
 */
public class LegalDisclaimerPopup extends Dialog {

    /**
     * Listeners are notified in the order they were added. Duplicates are kept and called once per
     * entry.
     */
    private final ArrayList<ICallbackListener> mListener;

    /**
     * create new LegalDisclaimerPopup.
     *
     * @param context
     *             current context
     */
    public LegalDisclaimerPopup(final Context context) {
        super(context, R.style.a4a_widget_style_popup);
        mListener = new ArrayList<ICallbackListener>();
        setContentView(R.layout.connected_base_popup_legaldisclaimer);
        View btnOk = findViewById(R.id.popup_ok);
        View btnCancel = findViewById(R.id.popup_cancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
                // The dialog is dismissed before listeners are notified.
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
    }

    /**
     * notifies all listeners
     */
    public void fireOK() {
        // notify listeners
        for (ICallbackListener listener : mListener) {
            // Iterates the live list, so a listener that removes itself here makes the loop throw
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
     *             PopupCallbackListener
     */
    public void setOnCallbackListener(final ICallbackListener listener) {
        // A null entry is accepted here but throws on the next notification.
        mListener.add(listener);
    }

    /**
     * removes listener
     *
     * @param listener
     *             PopupCallbackListener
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

}
