/*
 * Searches the website address passed in the intent for news feeds, shows those not already
 * stored, and saves the ones the user checks. onCreate builds the UI and loads the stored feeds
 * into mNewsFeedAvailableList, which later filters the results. onStart reads the extras, builds a
 * WebsiteNewsFeedSearch, shows a loading popup and runs the search. The handler's callbacks fill
 * the list or set the empty-view text, then dismiss the popup. The save icon stores the checked
 * feeds in the shared cache and closes the screen, and cancelling the popup cancels the search and
 * closes it too.
 */
package com.sysalio.connected.news.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.news.NewsDataHolder;
import com.sysalio.connected.news.R;
import com.sysalio.connected.news.android.adapter.NewsFeedSearchResultArrayAdapter;
import com.sysalio.connected.news.business.search.NewsFeedSearch;
import com.sysalio.connected.news.business.search.NewsFeedSearchHandler;
import com.sysalio.connected.news.business.search.WebsiteNewsFeedSearch;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.util.cache.Cache;
import com.sysalio.connected.util.net.factory.AsyncDownloadFactory;
import com.sysalio.connected.util.net.factory.TextDownloadFactory;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLRS2;
import com.sysalio.widget.base.SectionDividerS1;
import com.sysalio.widget.base.holder.ImageHolder;
import com.sysalio.widget.base.popups.PopupLoading;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity to show the result of a news feed search, i.e. all the news feeds found at a given
 * website url.
 *
 */
public class NewsFeedSearchResultActivity extends BaseActivity {

    private static final Logger sLogger = Logger.getLogger("connected.news");
    private Cache<String, Serializable> mNewsFeedDescriptionCache;
    private ArrayAdapter<NewsFeedDescription> mAdapter;
    private ListView mFeedListView;
    private SectionDividerS1 mStatusDivider;
    /**
     * Results of the last successful search, minus the feeds already stored; these back the list
     * view.
     */
    private List<NewsFeedDescription> mNewsFeeds = Lists.newArrayList();
    /**
     * Feeds already in the cache when the screen was created, used to hide duplicates from the
     * results.
     */
    private List<NewsFeedDescription> mNewsFeedAvailableList = Lists.newArrayList();
    private PopupLoading mNewsLoadingPopup;
    private String mUrl;

    /**
     * Every callback dismisses the loading popup. onNoConnection leaves the empty-view text
     * unchanged.
     */
    private final NewsFeedSearchHandler mNewsFeedSearchHandler = new NewsFeedSearchHandler() {

        @Override
        public void onSuccess(List<NewsFeedDescription> feedDescriptions) {
            sLogger.d("Found feed description(s): %s", feedDescriptions);
            mNewsFeeds = Lists.newArrayList();
            // Stays true only if no result matched a stored feed, which picks the empty-view text.
            // For example, 3 results with 1 already stored show 2 feeds; all 3 stored gives
            // NO_NEW_FEEDS; 0 results gives NO_FEEDS. The contains check relies on
            // NewsFeedDescription.equals.
            boolean foundNoNewNewsFeeds = true;
            for (NewsFeedDescription feedDescription : feedDescriptions) {
                if (!mNewsFeedAvailableList.contains(feedDescription)) {
                    // collect all feeds which are not already
                    // in feed list
                    mNewsFeeds.add(feedDescription);
                }
                else {
                    foundNoNewNewsFeeds = false;
                }
            }
            dismissProgressDialog();

            if (mStatusDivider.getVisibility() == View.GONE) {
                mStatusDivider.setVisibility(View.VISIBLE);
            }

            // The adapter is set only when there is something new, so otherwise the list keeps
            // showing its empty view with the label set below.
            if (!mNewsFeeds.isEmpty()) {
                mAdapter = new NewsFeedSearchResultArrayAdapter(NewsFeedSearchResultActivity.this,
                        mNewsFeeds);
                mFeedListView.setAdapter(mAdapter);
            }

            if (mNewsFeeds.isEmpty()) {
                if (foundNoNewNewsFeeds) {
                    updateEmptyLabel(EmptyStatus.NO_FEEDS);
                }
                else {
                    updateEmptyLabel(EmptyStatus.NO_NEW_FEEDS);
                }
            }

            // update statusbar
            updateStatusBar();
            // Requests that the options menu be rebuilt now that results have arrived.
            invalidateOptionsMenu();
        }

        @Override
        public void onBadUrl() {
            sLogger.d("No feed found at URL %s.", mUrl);

            updateEmptyLabel(EmptyStatus.BAD_URL);
            updateStatusBar();
            dismissProgressDialog();
        }

        @Override
        public void onNoConnection() {
            dismissProgressDialog();
        }

        @Override
        public void onNoFeedsUrl() {
            updateEmptyLabel(EmptyStatus.NO_FEEDS);
            updateStatusBar();
            dismissProgressDialog();
        }

        private void dismissProgressDialog() {
            mNewsLoadingPopup.dismiss();
        }
    };

    /* (non-Javadoc)
     * @see com.sysalio.connected.util.ui.BaseActivity#onCreate(android.os.Bundle)
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // actionbar
        final ImageHolder imageHolderUpCarret = new ImageHolder(NewsFeedListActivity.class,
                R.drawable.app_news_android_icon_news, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        // Saves the checked feeds and closes the screen, so NewsFeedListActivity shows them on its
        // next resume.
        final ImageHolder imageHolderRight = new ImageHolder(
                R.drawable.main_common_android_icon_save, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final List<NewsFeedDescription> selectedFeeds = getSelectedFeeds();
                        sLogger.d("Feed description(s) selected for adding: %s", selectedFeeds);
                        storeFeeds(selectedFeeds);
                        finish();
                    }
                });

        ActionbarImgLRS2.setAsActionBar(this, imageHolderUpCarret,
                R.string.SID_CE_CA_NEWS_ADDNEWS_TITLE, imageHolderRight);

        setContentView(R.layout.news_feed_search_result);

        mNewsFeedDescriptionCache = NewsDataHolder.getInstance(getApplicationContext())
                .getCacheManager().getCache("newsFeedDescriptions2");

        mFeedListView = (ListView) findViewById(android.R.id.list);
        mFeedListView.setEmptyView(findViewById(android.R.id.empty));
        // Taps toggle a row's checked state, and the click listener then refreshes the selection
        // count and the save icon.
        mFeedListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mFeedListView.setItemsCanFocus(false);
        mFeedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                updateActionBar();
            }
        });

        mStatusDivider = (SectionDividerS1) findViewById(R.id.status);
        mStatusDivider.setVisibility(View.GONE);

        // The entry is missing until a feed has been stored, and the empty list set in the field
        // then stays in place.
        List<NewsFeedDescription> newsFeedList = (ArrayList<NewsFeedDescription>) mNewsFeedDescriptionCache
                .get("newsFeedDescriptions2");
        if (newsFeedList != null) {
            mNewsFeedAvailableList = newsFeedList;
        }

        // Nothing is checked yet, so this shows a zero count and hides the save icon.
        updateActionBar();
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.util.ui.BaseActivity#onStart()
     */
    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs each time the screen becomes visible again, so a new search and popup start
        // after every stop.
        final Intent intent = getIntent();
        mUrl = intent.getStringExtra("com.sysalio.connected.news.URL");
        assert mUrl != null;
        final String action = intent.getStringExtra("ACTION");
        assert action != null;
        AsyncDownloadFactory<String> downloadFactory = new TextDownloadFactory();
        // Only the website search is supported. This throw runs even when the assert lines above
        // are disabled at runtime.
        if (!action.equals("com.sysalio.connected.news.WEBSITE_URL")) {
            throw new AssertionError();
        }
        NewsFeedSearch feedSearch = new WebsiteNewsFeedSearch(this, mUrl, mNewsFeedSearchHandler,
                downloadFactory);

        searchNewsFeeds(feedSearch);
    }

    @Override
    protected void onStop() {
        if (mNewsLoadingPopup != null) {
            mNewsLoadingPopup.dismiss();
        }
        super.onStop();
    }

    /**
     * The popup is shown before execute so the handler's callbacks always find it to dismiss.
     * Cancelling it stops the search and closes the screen.
     */
    private void searchNewsFeeds(final NewsFeedSearch feedSearch) {
        final DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                feedSearch.cancel();
                finish();
            }
        };
        mNewsLoadingPopup = new PopupLoading(this);
        mNewsLoadingPopup.setOnCancelListener(onCancelListener);
        mNewsLoadingPopup.show();
        feedSearch.execute();
    }

    /**
     * Sets the text of the list's empty view, and NO_FEEDS uses the default branch.
     */
    private void updateEmptyLabel(EmptyStatus status) {
        final TextView emptyLabel = (TextView) findViewById(android.R.id.empty);
        switch (status) {
            case BAD_URL:
                emptyLabel.setText(R.string.SID_CE_CA_NEWS_ADDNEWS_NOTE_INCORRECT_URL);
                break;
            case NO_NEW_FEEDS:
                emptyLabel.setText(R.string.SID_CE_CA_NEWS_ADDNEWS_NOTE_NO_NEW_FEEDS);
                break;
            default:
                emptyLabel.setText(R.string.SID_CE_CA_NEWS_ADDNEWS_NOTE_NO_FEEDS);
                break;
        }
    }

    private enum EmptyStatus {
        BAD_URL, NO_FEEDS, NO_NEW_FEEDS
    }

    /**
     * Any exception while reading the checked rows, such as before an adapter is set, gives an
     * empty selection rather than failing.
     */
    private List<NewsFeedDescription> getSelectedFeeds() {
        List<NewsFeedDescription> result = null;
        try {
            result = Lists.newArrayList();
            final SparseBooleanArray checkedItemPositions = mFeedListView
                    .getCheckedItemPositions();
            for (int i = 0; i < checkedItemPositions.size(); i++) {
                if (checkedItemPositions.valueAt(i)) {
                    final NewsFeedDescription feed = mAdapter.getItem(checkedItemPositions.keyAt(i));
                    result.add(feed);
                }
            }
        }
        catch (Exception e) {
            result = Lists.newArrayList();
        }

        return result;
    }

    /**
     * Re-reads the cache at save time instead of using mNewsFeedAvailableList, and skips feeds
     * that are already present. For example, with A cached, selecting A and B writes [A, B], while
     * selecting only A writes nothing.
     */
    @SuppressWarnings("unchecked")
    private void storeFeeds(List<NewsFeedDescription> selectedFeeds) {
        assert selectedFeeds != null;

        boolean shouldUpdateCache = false;
        ArrayList<NewsFeedDescription> newsFeedDescriptionList = (ArrayList<NewsFeedDescription>) mNewsFeedDescriptionCache
                .get("newsFeedDescriptions2");
        if (newsFeedDescriptionList == null) {
            newsFeedDescriptionList = Lists.newArrayList();
        }

        for (NewsFeedDescription feedDescription : selectedFeeds) {
            if (!newsFeedDescriptionList.contains(feedDescription)) {
                sLogger.d("Storing feed description(s) %s in cache.", feedDescription);
                newsFeedDescriptionList.add(feedDescription);
                shouldUpdateCache = true;
            }
            else {
                sLogger.d("Feed description with URL %s already exists in cache, ignoring it.",
                        feedDescription.getUrl());
            }
        }

        if (shouldUpdateCache) {
            mNewsFeedDescriptionCache.put("newsFeedDescriptions2",
                    newsFeedDescriptionList);
        }
    }

    /**
     * Counts only the new feeds shown, so 3 results with 1 already stored report 2 found.
     */
    private void updateStatusBar() {
        final Resources resources = getResources();
        final int feedsFound = mNewsFeeds != null ? mNewsFeeds.size() : 0;
        final String feedsFoundString = resources.getQuantityString(
                R.plurals.SID_CE_CA_NEWS_FEEDRESULT_DIV_FEEDSFOUND, feedsFound, feedsFound);
        mStatusDivider.setTitleSlot(feedsFoundString);
    }

    /**
     * The subtitle shows the checked count, and the save icon hides at zero so an empty selection
     * cannot be saved.
     */
    private void updateActionBar() {
        final List<NewsFeedDescription> feedsSelected = getSelectedFeeds();
        final Resources resources = getResources();
        final String feedsSelectedString = resources.getQuantityString(
                R.plurals.SID_CE_CA_GLOBAL_TITLESUBSLOT_SELECTED, feedsSelected.size(),
                feedsSelected.size());
        ActionbarImgLRS2.setSubSlot(this, feedsSelectedString);

        if (feedsSelected.size() == 0) {
            ActionbarImgLRS2.updateVisiblityImageR(this, View.INVISIBLE);
        }
        else {
            ActionbarImgLRS2.updateVisiblityImageR(this, View.VISIBLE);
        }
    }
}
