/*
 * Shows the stored list of news feeds, opens a feed's items on click, and deletes several feeds
 * through a long-press action mode. The list lives in a cache under the key
 * "newsFeedDescriptions2", which NewsFeedSearchResultActivity writes to when feeds are added.
 * onResume reloads it each time and builds a new adapter. That adapter's observer writes the
 * adapter's list back to the cache on every notifyDataSetChanged, so deletion persists only
 * because its handler notifies after deleteFeeds. The section divider is shown whenever the list
 * has entries and hidden by deleteFeeds once it is empty.
 */
package com.sysalio.connected.news.android.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.news.NewsDataHolder;
import com.sysalio.connected.news.R;
import com.sysalio.connected.news.android.adapter.NewsFeedListArrayAdapter;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.cache.Cache;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLRRS1;
import com.sysalio.widget.base.SectionDividerS1;
import com.sysalio.widget.base.draglist.IListItemClickListener;
import com.sysalio.widget.base.draglist.VerticalSortListView;
import com.sysalio.widget.base.holder.ImageHolder;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsFeedListActivity extends BaseActivity {

    private static final Logger sLogger = Logger.getLogger("connected.news");

    /**
     * Cache shared with the search-result screen, which reads and writes the same entry.
     */
    private Cache<String, Serializable> mNewsFeedDescriptionCache;
    private NewsFeedListArrayAdapter mAdapter;
    /**
     * Replaced on every onResume and on every adapter change, so it is only valid after onResume.
     */
    private ArrayList<NewsFeedDescription> mNewsFeedList;
    private VerticalSortListView mVerticalSortListView;
    /**
     * Set when the long-press mode starts, so onPause can finish it.
     */
    private ActionMode mActionMode = null;
    private SectionDividerS1 mSectionDivider;

    /* (non-Javadoc)
     * @see com.sysalio.connected.util.ui.BaseActivity#onCreate(android.os.Bundle)
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cache name and the entry key are the same string, and both must match the ones
        // NewsFeedSearchResultActivity uses or added feeds will not show here.
        mNewsFeedDescriptionCache = NewsDataHolder.getInstance(getApplicationContext()).getCacheManager().getCache("newsFeedDescriptions2");

        final ImageHolder imageHolderR1 = new ImageHolder(
                R.drawable.main_common_android_icon_addnew, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(NewsFeedListActivity.this,
                                NewsAddFeedActivity.class);
                        startActivity(intent);
                    }
                });

        final ImageHolder imageHolderR2 = new ImageHolder(
                R.drawable.main_common_android_icon_info, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(NewsFeedListActivity.this,
                                NewsInfoAboutActivity.class);
                        startActivity(intent);
                    }
                });

        // actionbar
        final ImageHolder imageHolderUpCaret = new ImageHolder(ConnectedAppHelper
                .getMainActivityClass(), R.drawable.app_news_android_icon_news,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        ActionbarImgLRRS1.setAsActionBar(this, imageHolderUpCaret,
                R.string.SID_CE_CA_NEWS_MAIN_TITLE, imageHolderR1, imageHolderR2);

        setContentView(R.layout.news_feed_list_widget);

        // section divider stays hidden until the list has entries
        mSectionDivider = (SectionDividerS1) findViewById(R.id.timestamp);
        mSectionDivider.setTitleSlot(getString(R.string.SID_CE_CA_NEWS_MAIN_DIV_FEEDS));
        // onResume or the adapter observer makes the divider visible once feeds exist.
        mSectionDivider.setVisibility(View.GONE);

        mVerticalSortListView = (VerticalSortListView) findViewById(android.R.id.list);
        // A long press starts the contextual action mode handled by the listener below, and later
        // taps toggle more items.
        mVerticalSortListView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        mVerticalSortListView.setHapticFeedbackEnabled(true);
        mVerticalSortListView.setFocusableInTouchMode(true);
        mVerticalSortListView.setEmptyView(findViewById(android.R.id.empty));
        mVerticalSortListView
                .setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
                    Resources mResources = getResources();

                    @Override
                    public void onItemCheckedStateChanged(ActionMode mode, int position, long id,
                            boolean checked) {
                        // For example, three checked rows give a count of 3, which picks the
                        // plural form and fills in the number.
                        final int count = mVerticalSortListView.getCheckedItemCount();

                        // update subtitle-slot as well
                        final String feedsSelected = mResources.getQuantityString(
                                R.plurals.SID_CE_CA_GLOBAL_TITLESUBSLOT_SELECTED, count, count);
                        mActionMode.setSubtitle(feedsSelected);

                        // Notifying also fires the observer set in onResume, which writes the list
                        // to the cache again.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                        boolean finishAction = false;
                        if (item.getItemId() == R.id.delete_feed) {
                            // deleteFeeds only changes the lists, and the notify below both
                            // refreshes the view and stores the shortened list through the
                            // observer. With nothing selected no notify happens, so the cache is
                            // left untouched.
                            final List<NewsFeedDescription> feedsToDelete = getSelectedFeeds();
                            sLogger.d("%d feed(s) selected for deletion.", feedsToDelete.size());
                            deleteFeeds(feedsToDelete);
                            if (feedsToDelete.size() > 0) {
                                mAdapter.notifyDataSetChanged();
                            }
                            finishAction = true;
                            // Ending the mode clears the selection and its action bar.
                            mode.finish();
                        }

                        return finishAction;
                    }

                    @Override
                    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                        mActionMode = mode;

                        MenuInflater inflater = mode.getMenuInflater();
                        inflater.inflate(R.menu.news_feed_list_context_menu, menu);

                        mode.setTitle(getString(R.string.SID_CE_CA_NEWS_NEWSEDIT_TITLE_MAINSLOT));

                        // The mode starts from a single long-pressed row, so the subtitle begins
                        // at the singular form.
                        final String feedsSelected = mResources.getQuantityString(
                                R.plurals.SID_CE_CA_GLOBAL_TITLESUBSLOT_SELECTED, 1);
                        mode.setSubtitle(feedsSelected);

                        return true;
                    }

                    @Override
                    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                        return true;
                    }

                    @Override
                    public void onDestroyActionMode(ActionMode mode) {
                    }
                });

        mVerticalSortListView.setClickListener(new IListItemClickListener() {
            @Override
            public void onClick(int listIndex) {
                final NewsFeedDescription newsFeedDescription = mAdapter.getItem(listIndex);
                final Intent intent = new Intent(NewsFeedListActivity.this,
                        NewsItemListActivity.class);
                // The cast needs NewsFeedDescription to be Parcelable, and NewsItemListActivity
                // reads the feed under this key.
                intent.putExtra("com.sysalio.connected.news.SELECTED_NEWS_FEED_DESCRIPTION",
                        (Parcelable) newsFeedDescription);
                startActivity(intent);
            }
        });

    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.util.ui.BaseActivity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();

        // Finishing the mode here drops any selection before another screen can change the cached
        // list.
        if (mActionMode != null) {
            mActionMode.finish();
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onResume() {
        super.onResume();

        // The entry is absent before any feed has been stored, and an empty list is used then.
        mNewsFeedList = (ArrayList<NewsFeedDescription>) mNewsFeedDescriptionCache
                .get("newsFeedDescriptions2");
        if (mNewsFeedList == null) {
            mNewsFeedList = Lists.newArrayList();
        }

        // Only shows the divider, so a divider hidden by an earlier deletion reappears once feeds
        // exist again.
        if (mNewsFeedList.size() > 0) {
            if (mSectionDivider.getVisibility() == View.GONE) {
                mSectionDivider.setVisibility(View.VISIBLE);
            }
        }

        // A fresh adapter on each resume picks up feeds that the search screen added to the cache
        // meanwhile.
        mAdapter = new NewsFeedListArrayAdapter(this, mNewsFeedList);
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // store changes in cache
                mNewsFeedList = (ArrayList<NewsFeedDescription>) mAdapter.getList();
                sLogger.d("Feed list has changed. Storing changed list to cache.");
                mNewsFeedDescriptionCache.put("newsFeedDescriptions2", mNewsFeedList);

                if (mNewsFeedList.size() > 0) {
                    if (mSectionDivider.getVisibility() == View.GONE) {
                        mSectionDivider.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mVerticalSortListView.setAdapter(mAdapter);
    }

    /**
     * The checked-position array can keep entries whose value is false for rows that were
     * unchecked, so only true values count. For example, {0: true, 2: false, 3: true} yields the
     * items at rows 0 and 3.
     */
    private List<NewsFeedDescription> getSelectedFeeds() {
        final List<NewsFeedDescription> result = Lists.newArrayList();
        final SparseBooleanArray checkedItemPositions = mVerticalSortListView
                .getCheckedItemPositions();
        for (int i = 0; i < checkedItemPositions.size(); i++) {
            if (checkedItemPositions.valueAt(i)) {
                final NewsFeedDescription feed = mAdapter.getItem(checkedItemPositions.keyAt(i));
                result.add(feed);
            }
        }

        return result;
    }

    /**
     * Removes each feed from both the adapter's list and mNewsFeedList, and removing a feed a list
     * does not hold leaves that list unchanged. The divider hides as soon as the adapter's list is
     * empty. No notify happens here, so the caller must notify to refresh the view and persist the
     * change.
     */
    private void deleteFeeds(List<NewsFeedDescription> feedsToDelete) {
        assert feedsToDelete != null;
        for (NewsFeedDescription feed : feedsToDelete) {
            sLogger.d("Deleting feed %s", feed);
            mAdapter.getList().remove(feed);
            mNewsFeedList.remove(feed);
            if (mAdapter.getList().size() == 0) {
                mSectionDivider.setVisibility(View.GONE);
            }
        }
    }

}
