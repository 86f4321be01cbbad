/*
 * Pages through the FAQ entries of one topic in a ViewPager, starting at the entry chosen by the
 * caller. The int extras "topic" and "entry" index into the repository's topic list and into that
 * topic's entry list. The repository and the content listener are set up in the constructor.
 * onCreate only sets the title, while onResume re-reads the topic and rebuilds the layout, pager
 * and adapter on every resume. A pager action bar is linked to the pager together with a page
 * listener whose callbacks are empty.
 */
package com.sysalio.connected.base.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.adapter.FAQEntryListAdapter;
import com.sysalio.connected.base.ui.main.business.FAQRepository;
import com.sysalio.connected.base.ui.main.interfaces.IContentListener;
import com.sysalio.connected.base.ui.main.model.FAQEntry;
import com.sysalio.connected.base.ui.main.model.FAQTopic;
import com.sysalio.connected.base.util.BrandColorHelper;
import com.sysalio.connected.base.util.LinkHelper;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarContentSwitchImgLRS1;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * This shows the FAQ entries of one topic in a pager. The content contains one
 * FAQ entry, alternatively the user can move to the previous or next entry.
 * 
 */
public class InfoFAQDetailsActivity extends BaseActivity {

    protected static final Logger sLogger = Logger.getLogger("connected.core.car");

    /**
     * Assigned once in the constructor, before onCreate runs.
     */
    private final FAQRepository mFaqRepository;

    /**
     * Re-read in both onCreate and onResume from the current repository contents.
     */
    private FAQTopic mTopic;

    public FAQEntryListAdapter mListAdapter;

    /**
     * All field initializers, including mContentListener declared further down, run before this
     * body, so a non-null listener is registered here.
     */
    public InfoFAQDetailsActivity() {
        mFaqRepository =
                FAQRepository.getInstance(InfoFAQDetailsActivity.this);
        FAQRepository.registerContentListener(mContentListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get the FaqTopic
        int topicID = getIntent().getExtras().getInt("topic");
        // A missing "topic" extra gives index 0, the first topic. An index outside the topic list
        // makes get throw.
        mTopic = mFaqRepository.getFAQCollection().getTopics().get(topicID);

        // Set context title and corresponding image
        ImageHolder iHolderUpCaret =
                new ImageHolder(InfoFAQHeadlineActivity.class, R.drawable.main_common_android_icon_connected,
                        null);
        String title = "";
        // Any exception while reading the title, such as a null title, leaves the action bar title
        // empty instead of failing.
        try {
            title = mTopic.getTitle().toString();
        }
        catch (Exception e) {
        }
        ActionbarImgLS1.setAsActionBar(this, iHolderUpCaret, title);
    }

    @Override
    public void onResume() {
        // Get the FaqTopic
        int topicID = getIntent().getExtras().getInt("topic");
        // Reading the topic again picks up repository changes made since onCreate or the last
        // resume.
        mTopic = mFaqRepository.getFAQCollection().getTopics().get(topicID);

        // Get the FaqEntryID
        int entryID = getIntent().getExtras().getInt("entry");

        // Called on every resume, so the view tree and pager are rebuilt from scratch each time.
        setContentView(R.layout.connected_base_info_faq_details_pager);

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        ActionbarContentSwitchImgLRS1 pagerActionBar =
                (ActionbarContentSwitchImgLRS1) findViewById(R.id.view_pager_actionbar);

        viewPager.setAdapter(new InfoFAQDetailPagerAdapter());

        // Set the view that is selected.
        viewPager.setCurrentItem(entryID);

        pagerActionBar.setViewPager(viewPager, mPageListener);
        // The superclass onResume runs last, after the pager is set up.
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Removes the listener that the constructor registered with the static registry.
        FAQRepository.unregisterContentListener(mContentListener);
        super.onDestroy();
    }

    /**
     * A custom implementation of a page change listener.
     */
    ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    /**
     * The content listener informs the list view for all changes of the content
     * database.
     */
    IContentListener mContentListener = new IContentListener() {

        @Override
        public void update() {
            // The refresh only runs once mListAdapter has been set.
            if (mListAdapter != null) {
                mListAdapter.setContent(mTopic.getEntries());
                mListAdapter.notifyDataSetChanged();
                ListView listView = (ListView) findViewById(R.id.list);
                listView.invalidate();
            }
        }
    };

    /**
     * A custom implementation of a pager adapter.
     */
    private class InfoFAQDetailPagerAdapter extends PagerAdapter {

        private final LayoutInflater mInflator;

        public InfoFAQDetailPagerAdapter() {
            mInflator =
                    (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            int result = 0;

            if (mFaqRepository != null) {
                // Page count equals the topic's entry count. For example, 4 entries give pages 0
                // to 3.
                result = mTopic.getEntries().size();
            }

            return result;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object for each page is the view itself, because instantiateItem returns the
            // view it inflated.
            return (view == ((View) object));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view =
                    mInflator.inflate(R.layout.connected_base_info_faq_details, container, false);
            FAQEntry entry;

            List<FAQEntry> entries;
            // If reading the entries throws, an empty list is used instead.
            try {
                entries = mTopic.getEntries();
            }
            catch (Exception e) {
                entries = Lists.newArrayList();
            }

            entry = entries.get(position);

            TextView txtQuestion = (TextView) view.findViewById(R.id.question);
            txtQuestion.setText(entry.getQuestion());
            TextView txtAnswer = (TextView) view.findViewById(R.id.answer);
            txtAnswer.setText(entry.getAnswer());
            txtAnswer.setTextIsSelectable(true);
            txtAnswer.setMovementMethod(LinkMovementMethod.getInstance());
            txtAnswer.setLinkTextColor(BrandColorHelper.getLinkColor(getApplicationContext()));
            LinkHelper.stripUnderlines(txtAnswer);

            // PagerAdapter expects the page view to be added to the container here before its key
            // is returned.
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view object that instantiateItem added and returned as the key.
            container.removeView((View) object);
        }
    }
}
