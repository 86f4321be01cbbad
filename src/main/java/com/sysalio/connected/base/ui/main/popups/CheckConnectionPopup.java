package com.sysalio.connected.base.ui.main.popups;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sysalio.connected.base.R;
import com.sysalio.widget.base.PopupHeaderImgLS1;

/**
 * Popup with an app-icon header, a content label and three error/help labels. Callers fill the
 * labels through the getters or hide them with disableLabels.
 */
public class CheckConnectionPopup extends Dialog {

    private final TextView mContent;

    private final PopupHeaderImgLS1 mTitle;

    private final TextView mErrorLabel;

    private final TextView mErrorCode;

    private final TextView mHelpLabel;

    /**
     * create new CheckConnectionPopup.
     *
     * @param context
     *             current context
     */
    public CheckConnectionPopup(final Context context) {
        super(context, R.style.a4a_widget_style_popup);
        setContentView(R.layout.connected_base_popup_check_connection);
        mContent = (TextView)findViewById(R.id.content);
        // The header has the id status. Only its icon is set here, so callers set the title
        // through getTitle.
        mTitle = (PopupHeaderImgLS1)findViewById(R.id.status);
        mTitle.setIcon(context.getResources().getDrawable(R.drawable.app_icon));
        View btnOk = findViewById(R.id.popup_ok);

        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // OK only closes the popup. This class has no listener mechanism, so callers learn
                // nothing of the click.
                dismiss();
            }
        });

        // The label fields are final, so they must be assigned here in the constructor.
        mErrorLabel = (TextView)findViewById(R.id.error_label);
        mErrorCode = (TextView)findViewById(R.id.error_code);
        mHelpLabel = (TextView)findViewById(R.id.help_label);
    }

    @Override
    public void onBackPressed() {
        // Back dismisses exactly like the OK button, with no further action.
        super.onBackPressed();
    }

    /**
     * Set content label for the popup.
     *
     * @param string
     */
    public void setContent(final String string) {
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

    /**
     * Hides all additonal labels for error messages. In that case only the popup header and the content label will be
     * displayed.
     */
    public void disableLabels() {
        // GONE rather than INVISIBLE, so the hidden labels take no layout space. This class never
        // makes them visible again.
        mErrorLabel.setVisibility(View.GONE);
        mErrorCode.setVisibility(View.GONE);
        mHelpLabel.setVisibility(View.GONE);

    }

    /**
     * Returns the textfield which display the description of the returned error/result code.
     *
     * @return TextView textfield
     */
    public TextView getErrorLabel() {
        return mErrorLabel;
    }

    /**
     * Returns the textfield which display the returned error/result code.
     *
     * @return TextView textfield
     */
    public TextView getErrorCode() {
        return mErrorCode;
    }

    /**
     * Returns the textfield which shows the help label.
     *
     * @return TextView textfield.
     */
    public TextView getHelpLabel() {
        return mHelpLabel;
    }

}
