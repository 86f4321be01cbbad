/*
 * Shows one comment passed in the start bundle under "selected_comment". onCreate binds an
 * author-info list, a text list, a date label and an error label to their widgets. onStart then
 * either fills the lists and the date from the comment or shows only the error label. onStop
 * clears the lists and date so a later start does not show the previous comment. The widget
 * lookups in onCreate must run before onStart, since the show and clear methods dereference those
 * fields.
 */
package com.sysalio.connected.kaixin.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.kaixin.hmi.CarR;
import com.sysalio.connected.kaixin.hmi.adapter.CommentAuthInfoCarListAdapter;
import com.sysalio.connected.kaixin.hmi.adapter.StringCarListAdapter;
import com.sysalio.connected.kaixin.model.KaixinComment;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CommentDetailCarActivity extends CarActivity {

    private static final Logger sLogger = Logger
            .getLogger("connected.kaixin");

    private CarList authInfoList;
    private CommentAuthInfoCarListAdapter authInfoCarListAdapter;

    private CarList detailTextList;
    private StringCarListAdapter detailTextListCarListAdapter;

    private CarLabel createDatelabel;

    private CarLabel errorMsgLbabel;

    /**
     * Replaced on each start whose bundle has the key, then read by showAuthInfo and showTextData.
     */
    private KaixinComment currentComment;



    @Override
    public void onCreate() {
        super.onCreate();

        authInfoList = (CarList) findWidgetById(CarR.id.KaixinCommentDetailAuthInfoList);
        authInfoCarListAdapter = new CommentAuthInfoCarListAdapter();
        authInfoList.setAdapter(authInfoCarListAdapter);

        detailTextList = (CarList) findWidgetById(CarR.id.KaixinCommentDetailTextList);
        detailTextListCarListAdapter = new StringCarListAdapter();
        detailTextList.setAdapter(detailTextListCarListAdapter);

        createDatelabel = (CarLabel) findWidgetById(CarR.id.KaixinCommentDetailUpdateTime);

        errorMsgLbabel = (CarLabel) findWidgetById(CarR.id.KaixinCommentDetailErrorMessage);
    }

    @Override
    public void onStart(Bundle data) {
        super.onStart(data);
        if (data != null && data.containsKey("selected_comment")) {
            currentComment = (KaixinComment) data.getSerializable("selected_comment");

            // Hidden here because showErrorMsg may have shown it on an earlier start without a
            // comment, and clearUI never touches it.
            errorMsgLbabel.setVisible(false);

            showAuthInfo();
            showTextData();
        } else {
            showErrorMsg();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        clearUI();
    }

    @Override
    public int getStateId() {
        return CarR.layout.KaixinCommentDetail;
    }


    private void showAuthInfo() {
        authInfoCarListAdapter.clear();
        authInfoCarListAdapter.addItem(currentComment);
        authInfoList.setVisible(true);
        authInfoCarListAdapter.notifyItemsChanged();
    }

    private void showTextData() {
        String text = currentComment.getText();
        detailTextListCarListAdapter.clear();
        detailTextListCarListAdapter.addItem(text);
        detailTextList.setVisible(true);
        detailTextListCarListAdapter.notifyItemsChanged();

        // The fixed English locale keeps the digits and separators of this numeric pattern
        // independent of the device's locale settings.
        DateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH);
        String ctime = df.format(currentComment.getCtime());
        createDatelabel.setText(ctime);
        createDatelabel.setVisible(true);
    }

    private void showErrorMsg() {
        // Clears first so no author, text or date from an earlier comment stays visible beside the
        // error.
        clearUI();
        errorMsgLbabel.setVisible(true);
    }

    /**
     * Leaves the error label as it is; onStart hides it when a comment arrives.
     */
    private void clearUI() {
        authInfoCarListAdapter.clear();
        authInfoList.setVisible(false);

        detailTextListCarListAdapter.clear();
        detailTextList.setVisible(false);

        createDatelabel.setText("");
        createDatelabel.setVisible(false);
    }
}
