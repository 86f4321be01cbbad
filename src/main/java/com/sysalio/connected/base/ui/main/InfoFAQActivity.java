/*
 * Lists the FAQ topics held by the shared FAQRepository and shows a cancellable loading popup
 * until topics are available. In onCreate the content listener is registered first, then the
 * repository is read. If topics are already present, the list is filled and the popup dismissed;
 * otherwise a later update call refreshes the adapter and dismisses the popup. Cancelling the
 * popup finishes the activity, and onDestroy unregisters the listener.
 */
package com.sysalio.connected.base.ui.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ListView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.adapter.FAQTopicListAdapter;
import com.sysalio.connected.base.ui.main.business.FAQRepository;
import com.sysalio.connected.base.ui.main.interfaces.IContentListener;
import com.sysalio.connected.base.ui.main.model.FAQTopic;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;
import com.sysalio.widget.base.popups.PopupLoading;

import java.util.List;

/**
 * This shows a list of FAQ topics. The list can be navigated and one topic can
 * be chosen.
 * 
 */
public class InfoFAQActivity extends BaseActivity {

    /**
     * Stays null until a non-null FAQ collection has been seen, either in onCreate or in the
     * content listener.
     */
    private FAQTopicListAdapter mListAdapter;

    private PopupLoading mLoadingPopup;

    private FAQRepository faqRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set context title and corresponding image
        ImageHolder iHolderUpCaret =
                new ImageHolder(InfoActivity.class, R.drawable.main_common_android_icon_connected,
                        null);
        ActionbarImgLS1.setAsActionBar(this, iHolderUpCaret, R.string.SID_CE_CA_CONT_INFOLIST_BTN_FAQ);

        setContentView(R.layout.connected_base_info_faq_list);
        // Backing out of the loading popup closes the whole screen, so the user is not left on an
        // empty list.
        DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                InfoFAQActivity.this.finish();
            }
        };
        mLoadingPopup = new PopupLoading(this);
        mLoadingPopup.setOnCancelListener(onCancelListener);
        // Shown before the repository is checked. It is dismissed below only when topics exist,
        // otherwise by the content listener.
        mLoadingPopup.show();
        // Register for updates of the content
        FAQRepository.registerContentListener(mContentListener);
        faqRepository = FAQRepository.getInstance(this);
        // A null collection leaves the adapter unset and the popup visible, waiting for update().
        if (faqRepository.getFAQCollection() != null) {
            List<FAQTopic> topics = faqRepository.getFAQCollection().getTopics();

            // Set the adapter and activate the listeners
            mListAdapter =
                    new FAQTopicListAdapter(getApplicationContext(), topics);
            ListView listView = (ListView) findViewById(R.id.list);
            listView.setAdapter(mListAdapter);

            // With zero topics the popup stays up. For example, an empty collection keeps it
            // showing until an update dismisses it.
            if (faqRepository.getFAQCollection().getTopics().size() > 0) {
                mLoadingPopup.dismiss();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The content listener informs the list view for all changes of the content
     * database.
     */
    IContentListener mContentListener = new IContentListener() {

        @Override
        public void update() {
            // Builds the adapter if onCreate found no collection. Otherwise it swaps the latest
            // topic list into the existing adapter.
            if (mListAdapter == null) {
                mListAdapter =
                        new FAQTopicListAdapter(getApplicationContext(), faqRepository.getFAQCollection().getTopics());
            }
            else {
                mListAdapter.setContent(faqRepository.getFAQCollection().getTopics());
            }
            mListAdapter.notifyDataSetChanged();
            ListView listView = (ListView) findViewById(R.id.list);
            listView.invalidate();

            // Guards against an update arriving before onCreate has created the popup.
            if (mLoadingPopup != null) {
                mLoadingPopup.dismiss();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removing the listener from the static registry stops updates from reaching this
        // destroyed activity.
        FAQRepository.unregisterContentListener(mContentListener);
        super.onDestroy();
    }
}
