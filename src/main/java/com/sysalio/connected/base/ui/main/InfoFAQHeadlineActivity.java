/*
 * Lists the FAQ entries of one topic, chosen by the int extra "topic", with the topic title in the
 * action bar. Title and entries are read from the shared FAQRepository. An exception during the
 * read leaves the title empty and the list empty. No content listener is registered here, so the
 * list is filled once, in onCreate.
 */
package com.sysalio.connected.base.ui.main;

import android.os.Bundle;
import android.widget.ListView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.adapter.FAQEntryListAdapter;
import com.sysalio.connected.base.ui.main.business.FAQRepository;
import com.sysalio.connected.base.ui.main.model.FAQEntry;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * This show a list of FAQHeadlines. The list can be navigated and one headline
 * can be chosen.
 */
public class InfoFAQHeadlineActivity extends BaseActivity {

    protected static final Logger sLogger = Logger.getLogger("connected.core.car");

    /**
     * Created in onCreate with the topic index and that topic's entries.
     */
    public FAQEntryListAdapter mListAdapter;

    private FAQRepository faqRepository ;

    private int topicID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        faqRepository = FAQRepository.getInstance(this);
        // Get the FaqTopic
        topicID = getIntent().getExtras().getInt("topic");

        String title = "";
        List<FAQEntry> entries ;
        try {
            // The title is read before the entries, so if only the entry read fails, the title is
            // kept and the list is empty. A null collection or an out-of-range index leaves both
            // empty.
            title = faqRepository.getFAQCollection().getTopics().get(topicID).getTitle().toString();

            entries = faqRepository.getFAQCollection().getTopics().get(topicID).getEntries();
        }
        catch (Exception e) {
            entries = Lists.newArrayList();

        }


        // Set context title and corresponding image
        ImageHolder iHolderUpCaret =
                new ImageHolder(InfoFAQActivity.class, R.drawable.main_common_android_icon_connected,
                        null);
        // The up-caret holder points to InfoFAQActivity, the topic list one level above.
        ActionbarImgLS1.setAsActionBar(this, iHolderUpCaret, title);

        // Set corresponding layout
        setContentView(R.layout.connected_base_info_faq_list);

        // Init List Adapter
        mListAdapter =
                new FAQEntryListAdapter(getApplicationContext(), topicID, entries);
        // Reuses the list view id of the topic list layout, since both screens inflate the same
        // layout.
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(mListAdapter);

    }

    /**
     * Adds no behavior beyond the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
