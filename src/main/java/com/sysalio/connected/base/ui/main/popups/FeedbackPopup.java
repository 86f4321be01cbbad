/*
 * Builds a two-button popup whose body text is turned into tappable links and whose confirm button
 * sends feedback. Confirm gathers a subject, a single recipient and a body from string resources.
 * It then appends app version, device model, API level and locale to the body, wraps everything in
 * a plain-text send intent and starts it through a chooser. Cancel and back only close the dialog,
 * and no listeners are notified. The activity passed in serves as the dialog's context and is also
 * captured by the confirm handler, which later uses it for resources and to start the chooser.
 */
package com.sysalio.connected.base.ui.main.popups;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.util.BrandColorHelper;
import com.sysalio.connected.base.util.LinkHelper;
import com.sysalio.connected.base.util.VersionHelper;
import com.sysalio.widget.base.PopupHeaderImgLS1;

import java.util.Locale;

/**
 * Popup that lets the user send feedback by e-mail.
 */
public class FeedbackPopup extends Dialog {

    /**
     * create new feedback popup.
     * 
     * @param activity
     *            current activity
     */
    public FeedbackPopup(final Activity activity) {
        super(activity, R.style.a4a_widget_style_popup);

        setContentView(R.layout.popup_generic_btn2);

        // All views are looked up right after setContentView, so these ids must exist in
        // popup_generic_btn2 or the calls below fail on null.
        PopupHeaderImgLS1 popUpHeader = (PopupHeaderImgLS1)findViewById(R.id.popup_header);
        Button btnOk = (Button)findViewById(R.id.popup_btn_ok);
        Button btnCancel = (Button)findViewById(R.id.popup_btn_cancel);
        TextView txtContent = (TextView)findViewById(R.id.popup_content);

        popUpHeader.setTitleSlot(activity.getResources().getString(R.string.SID_CE_CA_CONT_POPUP_FEEDBACK_TITLE));
        popUpHeader.setIcon(activity.getResources().getDrawable(R.drawable.main_common_android_icon_connected));
        String note = getContext().getString(R.string.SID_CE_CA_CONT_POPUP_FEEDBACK_NOTE);
        if (note.endsWith(".")) {
            // remove the trailing dot before the text is linkified
            note = note.substring(0, note.length() - 1);
        }
        txtContent.setText(note);

        // Linkify runs only after the final text is set, because it scans whatever text the view
        // holds at that moment; underline stripping comes last, once the links exist.
        txtContent.setTextIsSelectable(true);
        // Without LinkMovementMethod the linkified spans would show in link colour but ignore
        // taps.
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());
        txtContent.setLinkTextColor(BrandColorHelper.getLinkColor(activity.getApplicationContext()));
        Linkify.addLinks(txtContent, Linkify.ALL);
        LinkHelper.stripUnderlines(txtContent);

        btnCancel.setText(R.string.SID_CE_CA_CONT_POPUP_FEEDBACK_BTN_CANCEL);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
            }
        });

        btnOk.setText(R.string.SID_CE_CA_CONT_POPUP_FEEDBACK_BTN_CONFIRM);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                String emailSubject =
                        activity.getResources().getString(R.string.FEEDBACK_EMAIL_SUBJECT);
                String emailReceiver =
                        activity.getResources().getString(R.string.FEEDBACK_EMAIL_RECEIVER);
                String emailContent =
                        activity.getResources().getString(R.string.FEEDBACK_EMAIL_CONTENT);

                // app version and device info
                emailContent += VersionHelper.getVersionName(activity);
                // The resulting body is the content resource followed by a line shaped like
                // "<version> / <model> / API<sdk> / Locale <locale>", e.g. "... / API30 / Locale
                // de_DE".
                emailContent += " / " + Build.MODEL;
                emailContent += " / API" + Build.VERSION.SDK_INT;
                emailContent += " / Locale " + Locale.getDefault();
                emailContent += "\n";

                String emailChooseTool =
                        activity.getResources().getString(R.string.FEEDBACK_EMAIL_CHOOSE_TOOL);

                Intent intent = new Intent(Intent.ACTION_SEND);

                intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                // EXTRA_EMAIL takes an array of addresses, so the single receiver is wrapped in a
                // one-element array.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] {
                    emailReceiver
                });
                intent.putExtra(Intent.EXTRA_TEXT, emailContent);
                // A text/plain type offers the send to any app that accepts plain text, not just
                // mail clients.
                intent.setType("text/plain");
                Intent chooser = Intent.createChooser(intent, emailChooseTool);
                activity.startActivity(chooser);
                // The dialog closes only after the chooser has been started, so the chooser
                // appears over the activity.
                dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
