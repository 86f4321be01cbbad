/*
 * Lists the stored post templates on the car screen and passes the chosen one on as post text.
 * onCreate connects a PostTemplateHelper to the template DAO and sets up the list. onStart reloads
 * the templates only when started without a bundle, and onStop hides and empties the list.
 * Selecting a row forwards the template string at that index to the next car activity.
 */
package com.sysalio.connected.kaixin.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.kaixin.hmi.CarR;
import com.sysalio.connected.kaixin.hmi.adapter.StringCarListAdapter;
import com.sysalio.connected.socialsettings.ManagerHolder;
import com.sysalio.connected.socialsettings.util.PostTemplateHelper;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;

import java.util.ArrayList;
import java.util.List;

public class KaixinSendTemplateCarActivity extends CarActivity {

    private static final Logger sLogger = Logger
            .getLogger("connected.kaixin");

    private CarList mKaixinTemplatesList;
    private CarLabel mWaitingLabel;

    private PostTemplateHelper mTemplateHelper;
    private StringCarListAdapter mTemplateTextAdapter;
    /**
     * Kept in the same order as the adapter rows, so a clicked index maps to its template string;
     * reloadPostTemplates replaces it.
     */
    private List<String> mTemplateTextList = new ArrayList<String>();

    @Override
    public int getStateId() {
        return CarR.layout.KaixinSendTemplate;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mTemplateHelper = new PostTemplateHelper(getCarApplication(),
                ManagerHolder.getInstance(getCarApplication().getAndroidContext())
                        .getDaoManager().getPostTemplateDao());
        mKaixinTemplatesList = (CarList) findWidgetById(CarR.id.KaixinSendTemplatePredefinedMessageList);
        mTemplateTextAdapter = new StringCarListAdapter();
        mKaixinTemplatesList.setAdapter(mTemplateTextAdapter);
        mKaixinTemplatesList.setOnItemClickListener(new CarList.OnItemClickListener() {
            @Override
            public void onItemClick(final CarList list, final int index) {
                // Indexes mTemplateTextList rather than the adapter, relying on both being filled
                // from the same list.
                String tempString = mTemplateTextList.get(index);
                sLogger.d(" list.gettext %s", list.getText());
                Bundle info = new Bundle();
                info.putString("com.sysalio.connected.SinaWeibo.WEIBO_TEXT",
                        tempString);
                startCarActivity(null, info);
            }
        });
        mWaitingLabel = (CarLabel) findWidgetById(CarR.id.KaixinSendTemplateWaitingLabel);
    }

    private void reloadPostTemplates() {
        sLogger.d("reload tweet templates");
        mKaixinTemplatesList.setVisible(false);

        mWaitingLabel.setVisible(true);
        mWaitingLabel.startWaitingAnimation();

        mTemplateTextAdapter.clear();
        // Measures in milliseconds how long the helper's synchronous lookup takes and logs it; the
        // waiting animation runs around this call.
        long networkTimeout = System.currentTimeMillis();
        mTemplateTextList = mTemplateHelper.getFilteredPostTemplateList();
        networkTimeout = System.currentTimeMillis() - networkTimeout;
        sLogger.d("reloadPostTemplates time is " + networkTimeout, "");
        // With no templates the list stays hidden and only the waiting label is removed, leaving
        // an empty screen.
        if (mTemplateTextList != null && !mTemplateTextList.isEmpty()) {
            mTemplateTextAdapter.addItems(mTemplateTextList);
            mKaixinTemplatesList.setVisible(true);
            mTemplateTextAdapter.notifyItemsChanged();
        }

        mWaitingLabel.stopWaitingAnimation();
        mWaitingLabel.setVisible(false);
    }

    @Override
    public void onStart(Bundle data) {
        super.onStart(data);
        // A start that carries a bundle skips the reload, and the list keeps the state onStop
        // left.
        if (null == data) {
            reloadPostTemplates();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        mKaixinTemplatesList.setVisible(false);
        mTemplateTextAdapter.clear();
        mTemplateTextAdapter.notifyItemsChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first row is selected only when there are two or more rows; with one row or none the
        // selection is left as it was.
        if (1 < mKaixinTemplatesList.getCount()) {
            mKaixinTemplatesList.setSelection(0);
        }
    }
}
