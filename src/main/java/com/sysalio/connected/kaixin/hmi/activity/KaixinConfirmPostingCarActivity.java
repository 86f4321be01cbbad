/*
 * Shows the post text handed in through the bundle and asks the driver to confirm sending it.
 * onStart reads the text, then makes the widgets visible and places the text as the only row of
 * the content list. The OK toolbar button passes the same text on to the next car activity under
 * the same key. onStop empties the list again, so old text is not shown on a later start.
 */
package com.sysalio.connected.kaixin.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.kaixin.hmi.CarR;
import com.sysalio.connected.kaixin.hmi.adapter.StringCarListAdapter;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarSeparator;
import com.sysalio.connected.ui.widget.CarToolbarButton;

public class KaixinConfirmPostingCarActivity extends CarActivity {

    private static final Logger sLogger = Logger
            .getLogger("connected.kaixin");

    private CarLabel mConfirmSendingQuestionText = null;
    private CarList mKaixinConfirmSendingPostContent = null;
    private CarSeparator mKaixinConfirmSendingSeparator = null;
    private CarToolbarButton mCarButtonOK;
    private String mPostText = null;
    private final StringCarListAdapter mKaixinConfirmSendingPostContentAdapter = new StringCarListAdapter();

    @Override
    public void onCreate() {
        super.onCreate();
        mConfirmSendingQuestionText = (CarLabel) findWidgetById(CarR.id.KaixinConfirmSendingQuestionLabel);
        mKaixinConfirmSendingPostContent = (CarList) findWidgetById(CarR.id.KaixinConfirmSendingPostContent);
        mKaixinConfirmSendingSeparator = (CarSeparator) findWidgetById(CarR.id.KaixinConfirmSendingSeparator);
        mCarButtonOK = (CarToolbarButton) findWidgetById(CarR.id.Kaixin_CONFIRM_SENDING_POST_IT);

        mCarButtonOK.setOnClickListener(new CarButton.OnClickListener() {
            @Override
            public void onClick(final CarButton carButton) {
                Bundle info = new Bundle();
                // Forwards the text unchanged under the key it arrived with.
                info.putString("com.sysalio.connected.SinaWeibo.WEIBO_TEXT", mPostText);
                startCarActivity(null, info);
            }
        });
    }

    @Override
    public void onStart(Bundle data) {
        super.onStart(data);
        // readBundle must run before initView, since initView puts mPostText into the list.
        readBundle(data);
        initView();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mKaixinConfirmSendingPostContentAdapter != null) {
            mKaixinConfirmSendingPostContentAdapter.clear();
            mKaixinConfirmSendingPostContentAdapter.notifyItemsChanged();
        }
    }

    /**
     * 读取Bundle里面的值。
     * 
     * @param bundle
     */
    private void readBundle(Bundle bundle) {
        // With a null bundle mPostText keeps its previous value, which is null on the first start.
        if (bundle != null) {
            mPostText = bundle
                    .getString("com.sysalio.connected.SinaWeibo.WEIBO_TEXT");
        }
    }

    /**
     * 更新table中的内容
     */
    void updateTableContent() {
        // Cleared first so the list holds exactly one row, the current text.
        mKaixinConfirmSendingPostContentAdapter.clear();
        mKaixinConfirmSendingPostContentAdapter.addItem(mPostText);
        mKaixinConfirmSendingPostContent
                .setAdapter(mKaixinConfirmSendingPostContentAdapter);
    }

    /**
     * 初始化画面
     */
    void initView() {
        mConfirmSendingQuestionText.setVisible(true);
        mKaixinConfirmSendingPostContent.setVisible(true);
        mKaixinConfirmSendingSeparator.setVisible(true);
        mCarButtonOK.setEnabled(true);
        mCarButtonOK.setSelectable(true);
        updateTableContent();
    }

    /**
     * 获取State ID
     * 
     * @return StateId
     */
    @Override
    public int getStateId() {
        return CarR.layout.KaixinConfirmSending;
    }

}
