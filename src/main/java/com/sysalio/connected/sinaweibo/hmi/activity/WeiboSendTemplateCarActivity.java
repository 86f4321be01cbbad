/*
 * Lists the user's post templates on the car display. When one is picked, it starts the next
 * screen with the template text under the WEIBO_TEXT key, which WeiboSendingCarActivity reads as
 * the post body. Templates are reloaded from PostTemplateHelper's filtered list on each onStart
 * and cleared on onStop. mTemplateTextList and the adapter are filled from the same list, so a
 * clicked row index maps straight to its text.
 */
package com.sysalio.connected.sinaweibo.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.sinaweibo.Constants;
import com.sysalio.connected.sinaweibo.hmi.CarR;
import com.sysalio.connected.sinaweibo.hmi.adapter.StringCarListAdapter;
import com.sysalio.connected.socialsettings.ManagerHolder;
import com.sysalio.connected.socialsettings.util.PostTemplateHelper;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;

import java.util.ArrayList;
import java.util.List;

/*
 * Displays a list of post templates to choose from.
 */

public class WeiboSendTemplateCarActivity extends CarActivity {

    private static final Logger sLogger = Logger.getLogger("connected.SinaWeibo");

    private CarList mWeiboTemplatesList;
    private StringCarListAdapter mTemplateTextAdapter;

    private List<String> mTemplateTextList = new ArrayList<String>();

    private CarLabel mWaitingLabel;

    private PostTemplateHelper mTemplateHelper;

    @Override
    public void onCreate() {
        super.onCreate();

        // The helper reads templates through the post-template DAO held by ManagerHolder for this
        // Android context.
        mTemplateHelper = new PostTemplateHelper(getCarApplication(), ManagerHolder.getInstance(
                getCarApplication().getAndroidContext()).getDaoManager().getPostTemplateDao());

        mWeiboTemplatesList = (CarList)findWidgetById(CarR.id.WeiboSendTemplatePredefinedMessageList);
        mTemplateTextAdapter = new StringCarListAdapter();

        mWeiboTemplatesList.setAdapter(mTemplateTextAdapter);

        mWeiboTemplatesList.setOnItemClickListener(new CarList.OnItemClickListener() {

            @Override
            public void onItemClick(CarList list, int index) {
                String templateText = mTemplateTextList.get(index);
                sLogger.d(" list.gettext %s", list.getText());

                // startId marks the template list as the sender; no status id is added, so the
                // sending screen reads 0 for it and makes a new post rather than a repost.
                Bundle data = new Bundle();
                data.putString("com.sysalio.connected.sinaweibo.WEIBO_TEXT", templateText);
                data.putInt("startId", Constants.WEIBO_POST_TEMPLATE_LIST_CARACTIVITY);
                startCarActivity(null, data);
            }
        });

        mWaitingLabel = (CarLabel)findWidgetById(CarR.id.WeiboSendTemplateWaitingLabel);
    }

    private void reloadPostTemplates() {
        sLogger.d("reload tweet templates");
        mWeiboTemplatesList.setVisible(false);
        mWaitingLabel.setVisible(true);
        mWaitingLabel.startWaitingAnimation();
        mTemplateTextAdapter.clear();
        // The load runs synchronously, so the waiting label is shown and hidden within this one
        // call; when the helper returns null or an empty list, the list widget stays hidden and
        // the adapter stays empty.
        mTemplateTextList = mTemplateHelper.getFilteredPostTemplateList();
        if (mTemplateTextList != null && !mTemplateTextList.isEmpty()) {
            mTemplateTextAdapter.addItems(mTemplateTextList);
            mWeiboTemplatesList.setVisible(true);
            mTemplateTextAdapter.notifyItemsChanged();
        }
        mWaitingLabel.stopWaitingAnimation();
        mWaitingLabel.setVisible(false);
    }

    @Override
    public void onStart(Bundle data) {
        super.onStart(data);
        reloadPostTemplates();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing on stop means the next start always rebuilds the list from the helper.
        mWeiboTemplatesList.setVisible(false);
        mTemplateTextAdapter.clear();
        mTemplateTextAdapter.notifyItemsChanged();
    }

    @Override
    public int getStateId() {
        return CarR.layout.WeiboSendTemplate;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first row is preselected only when more than one template is listed.
        if (mWeiboTemplatesList != null && mWeiboTemplatesList.getCount() > 1) {
            mWeiboTemplatesList.setSelection(0);
        }

    }

}
