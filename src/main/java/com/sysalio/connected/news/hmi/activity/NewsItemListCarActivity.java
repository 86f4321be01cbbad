/*
 * Loads and shows the item titles of the current news feed, using a cache keyed by feed URL and a
 * download provider. onCreate reads the feed descriptions from the cache, picks the current feed
 * through setLastNewsFeed and calls updateNewsItems. updateNewsItems shows a waiting state and
 * either applies cached items or starts a provider. The provider reports through
 * mNewsFeedProviderHandler, whose callbacks update mNewsItems and the error text and always post
 * applyNewsItemsUpdate on the car thread to leave the waiting state. Item clicks and the source
 * button start the detail and feed-list activities, whose results return in onCarActivityResult to
 * select a row or switch feeds.
 */
package com.sysalio.connected.news.hmi.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.news.hmi.CarR;
import com.sysalio.connected.news.Constants;
import com.sysalio.connected.news.NewsDataHolder;
import com.sysalio.connected.news.business.download.DefaultNewsFeedProvider;
import com.sysalio.connected.news.business.download.DummyNewsFeedProvider;
import com.sysalio.connected.news.business.download.NewsFeedProvider;
import com.sysalio.connected.news.business.download.NewsFeedProviderHandler;
import com.sysalio.connected.news.business.parser.factory.NewsFeedParserFactory;
import com.sysalio.connected.news.hmi.adapter.NewsItemTitleCarListAdapter;
import com.sysalio.connected.news.model.NewsFeed;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.news.model.NewsItem;
import com.sysalio.connected.news.util.NewsPreferences;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.util.cache.Cache;
import com.sysalio.connected.util.cache.CacheManager;
import com.sysalio.connected.util.net.HttpStatusCodeClass;
import com.sysalio.connected.util.net.factory.TextDownloadFactory;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * Main activity for the news application. Shows current news feed's items and
 * provides navigation options. (Selecting a news feed or one of its current
 * items leads to the corresponding views, see
 * {@link NewsFeedListCarActivity} and {@link NewsItemDetailCarActivity}.
 */
public class NewsItemListCarActivity extends CarActivity {

    private static final Logger sLogger = Logger.getLogger("connected.news");

    /**
     * Public because NewsItemDetailCarActivity reuses it both to start the speech activity and to
     * match that activity's result.
     */
    public static final int REQUEST_CODE_SELECTED_NEWS_ITEM = 0;

    private static final int REQUEST_CODE_SELECTED_NEWS_FEED = 1;

    private CarList mNewsItemList;

    private CarButton mSourceButton;

    private CarLabel mRefreshingLabel;

    private CarLabel mErrorLabel;

    private CarButton mRefreshButton;

    private CarListAdapter<NewsItem> mNewsItemAdapter;

    private NewsFeedDescription mCurrentFeedDescription;

    /**
     * Starts empty rather than null, so the isEmpty checks in updateNewsItems and onDownloadFailed
     * work before any feed has loaded.
     */
    private ArrayList<NewsItem> mNewsItems = Lists.newArrayList();

    private ArrayList<NewsFeedDescription> mNewsFeedDescriptions;

    private Context mContext;

    private NewsFeedProvider mNewsFeedProvider;

    /**
     * Holds downloaded NewsFeed objects keyed by feed URL; onResult writes to it and
     * updateNewsItems reads from it.
     */
    private Cache<String, Parcelable> mNewsFeedCache;

    /**
     * Each callback posts applyNewsItemsUpdate to the car thread inside a finally block, so the
     * refreshing label is hidden even if the code before it throws.
     */
    private final NewsFeedProviderHandler mNewsFeedProviderHandler = new NewsFeedProviderHandler() {

        @Override
        public void onExceptionOccurred(Exception e) {
            // Shows a reception error; applyNewsItemsUpdate(true) keeps any earlier items on
            // screen while showing the error label.
            try {
                sLogger.w("Error downloading news feed %s", mCurrentFeedDescription.getUrl());
                getCarApplication().runOnCarThread(new Runnable() {

                    @Override
                    public void run() {
                        mErrorLabel.setText(CarR.Text.SID_SERVICES_RHMI_NEWS_ERROR_RECEPTION);
                    }

                });
            } finally {
                getCarApplication().runOnCarThread(new Runnable() {

                    @Override
                    public void run() {
                        applyNewsItemsUpdate(true);
                    }

                });
            }
        }

        @Override
        public void onResult(NewsFeed feed) {
            // A null feed keeps the previous items. The cache and mNewsItems are written on
            // whichever thread calls back, while widgets are touched only on the car thread.
            try {
                if (feed != null) {
                    sLogger.d("Downloaded %d feed items.", feed.getNewsItems().size());
                    mNewsFeedCache.put(mCurrentFeedDescription.getUrl(), feed);
                    mNewsItems = newsFeedToArrayList(feed);
                }
            } finally {
                // required to ensure that we reset "updating" mode if need
                // be
                getCarApplication().runOnCarThread(new Runnable() {

                    @Override
                    public void run() {
                        applyNewsItemsUpdate(false);
                    }

                });
            }
        }

        @Override
        public void onDownloadFailed(final int statusCode) {
            try {
                getCarApplication().runOnCarThread(new Runnable() {

                    @Override
                    public void run() {
                        // Server errors always set a message. For other failures it tells whether older
                        // items are still on screen.
                        if (HttpStatusCodeClass.isServerError(statusCode)) {
                    		mErrorLabel.setText(CarR.Text.SID_SERVICES_RHMI_NEWS_ERROR_SERVER);
                    	} else {
                            if (!mNewsItems.isEmpty()) {
                        		mErrorLabel.setText(CarR.Text.SID_SERVICES_RHMI_NEWS_ERROR_LAST_RSS_FEEDS);
                            } else {
                                // no feed items has previously been downloaded;
                                // nothing to show
                                mErrorLabel.setText(CarR.Text.SID_SERVICES_RHMI_NEWS_ERROR_RECEPTION);
                            }
                    	}
                    }

                });
            } finally {
                getCarApplication().runOnCarThread(new Runnable() {

                    @Override
                    public void run() {
                        applyNewsItemsUpdate(true);
                    }

                });
            }
        }

    };

    @Override
    public int getStateId() {
        return CarR.Components.HST_MAIN_RHMI_NEWS;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept for preferences, the data holder and the providers.
        mContext = getCarApplication().getAndroidContext();

        final CacheManager cacheManager = NewsDataHolder.getInstance(mContext).getCacheManager();
        // The same cache manager also supplies the feed descriptions further down.
        mNewsFeedCache = cacheManager.getCache("newsFeeds2");
        mNewsItemAdapter = new NewsItemTitleCarListAdapter();
        mNewsItemList = (CarList) findWidgetById(CarR.Components.LST_RHMI_NEWS_ITEM_C508_28956);
        mNewsItemList.setAdapter(mNewsItemAdapter);
        mSourceButton = (CarButton) findWidgetById(CarR.Components.BTN_RHMI_NEWS_SOURCE_C508_28941);
        mRefreshingLabel = (CarLabel) findWidgetById(CarR.Components.LBL_RHMI_NEWS_REFRESHING_C508_28970);
        mErrorLabel = (CarLabel) findWidgetById(CarR.Components.LBL_RHMI_NEWS_ERROR_C508_33081);
        mRefreshButton = (CarButton) findWidgetById(CarR.Components.BTN_RHMI_NEWS_OPTIONS_REFRESH_C508_29003);
        // Opens the detail view with the feed, the tapped position and the full item list. The
        // position indexes mNewsItems because applyNewsItemsUpdate filled the adapter from it.
        mNewsItemList.setOnItemClickListener(new CarList.OnItemClickListener() {

            @Override
            public void onItemClick(CarList list, int position) {
                Bundle b = new Bundle();
                b.putParcelable("com.sysalio.connected.news.CURRENT_NEWS_FEED_DESCRIPTION",
                        mCurrentFeedDescription);
                b.putInt("com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX", position);
                b.putParcelableArrayList("com.sysalio.connected.news.CURRENT_NEWS_ITEMS", mNewsItems);
                startCarActivityForResult(NewsItemDetailCarActivity.class,
                        REQUEST_CODE_SELECTED_NEWS_ITEM, b);
            }

        });

        // Passes the current feed and all descriptions to the feed list, which returns the chosen
        // one under REQUEST_CODE_SELECTED_NEWS_FEED.
        mSourceButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton button) {
                Bundle b = new Bundle();
                b.putParcelable("com.sysalio.connected.news.CURRENT_NEWS_FEED_DESCRIPTION",
                        mCurrentFeedDescription);
                b.putParcelableArrayList("com.sysalio.connected.news.ALL_NEWS_FEED_DESCRIPTIONS",
                        mNewsFeedDescriptions);
                startCarActivityForResult(NewsFeedListCarActivity.class,
                        REQUEST_CODE_SELECTED_NEWS_FEED, b);
            }

        });

        mRefreshButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton button) {
                // Cancels any running provider, then reloads with the cache bypassed.
                if (mNewsFeedProvider != null) {
                    mNewsFeedProvider.cancel();
                }
                updateNewsItems(false);
            }

        });

        // Feed descriptions are taken from the cache.
        mNewsFeedDescriptions = (ArrayList<NewsFeedDescription>) cacheManager
                .getCache("newsFeedDescriptions2").get("newsFeedDescriptions2");
        // A missing cache entry counts as no feeds.
        if (mNewsFeedDescriptions == null) {
            mNewsFeedDescriptions = Lists.newArrayList();
        }
        // setLastNewsFeed falls back to the first description, so it may only run with a non-empty
        // list; otherwise the list is hidden and the no-feeds message is shown.
        if (!mNewsFeedDescriptions.isEmpty()) {
            setLastNewsFeed();
            updateNewsItems(true);
        } else {
            mNewsItemList.setVisible(false);
            mErrorLabel.setText(CarR.Text.SID_SERVICES_RHMI_NEWS_ERROR_NO_RSS_FEEDS);
            mErrorLabel.setVisible(true);
        }
        
    }

    @Override
    public void onCarActivityResult(int requestCode, int resultCode, Bundle bundle) {
        super.onCarActivityResult(requestCode, resultCode, bundle);

        sLogger.d("onCarActivityResult() called with bundle: %s", bundle);

        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {

                case REQUEST_CODE_SELECTED_NEWS_FEED:
                    NewsFeedDescription newsFeed = bundle
                            .getParcelable("com.sysalio.connected.news.SELECTED_NEWS_FEED_DESCRIPTION");
                    if (newsFeed != null) {
                        sLogger.d("Received current news feed: %s", newsFeed);
                        // The chosen feed replaces the current one, any running download is
                        // cancelled, and items are reloaded, from the cache if possible.
                        mCurrentFeedDescription = newsFeed;
                        if (mNewsFeedProvider != null) {
                            mNewsFeedProvider.cancel();
                        }
                        updateNewsItems(true);
                    }
                    break;

                case REQUEST_CODE_SELECTED_NEWS_ITEM:
                    // The detail view reports the index it last showed, and the list selects that
                    // row. A missing key reads as 0 from Bundle.getInt.
                    int selectedNewsItem = bundle
                            .getInt("com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX");
                    if (selectedNewsItem != -1) {
                        sLogger.d("Received index for current news item: %d", selectedNewsItem);
                        mNewsItemList.setSelection(selectedNewsItem);
                    }
                    break;

                default:
                    break;

            }
        }

    }

    /**
     * Updates the list of news items belonging to the current feed. If
     * {@code useCacheIfPossible} is <code>true</code>, cached items are shown
     * when available; otherwise the feed is downloaded.
     */
    private void updateNewsItems(boolean useCacheIfPossible) {
        // The list, the error label and the source button stay hidden, and the animation runs,
        // until applyNewsItemsUpdate runs, either directly below or from a handler callback.
        mNewsItemList.setVisible(false);
        mErrorLabel.setVisible(false);
        mSourceButton.setVisible(false);
        mRefreshingLabel.setVisible(true);
        mRefreshingLabel.startWaitingAnimation();
        mSourceButton.setText(mCurrentFeedDescription.getTitle());

        if (useCacheIfPossible) {
            NewsFeed feed = (NewsFeed) mNewsFeedCache.get(mCurrentFeedDescription.getUrl());
            // A cache miss gives null, which newsFeedToArrayList turns into an empty list, and
            // that leads to a download.
            mNewsItems = newsFeedToArrayList(feed);
        }

        // On a forced refresh, mNewsItems still holds the old items during the download, which
        // lets onDownloadFailed show the last-feeds message instead of the reception error.
        if (mNewsItems.isEmpty() || !useCacheIfPossible) {
            if (mNewsFeedProvider != null) {
                mNewsFeedProvider.cancel();
            }

            // The dummy provider is used only in debug builds, for a description whose isDummy
            // returns true.
            if (Connected.isDebug()
                    && mCurrentFeedDescription.isDummy(mContext.getApplicationContext())) {
                mNewsFeedProvider = new DummyNewsFeedProvider(mContext, mNewsFeedProviderHandler,
                        new NewsFeedParserFactory());
            } else {
                // The flag after the URL is true only for a forced refresh.
                mNewsFeedProvider = new DefaultNewsFeedProvider(mContext, mCurrentFeedDescription
                        .getUrl(), !useCacheIfPossible, mNewsFeedProviderHandler,
                        new TextDownloadFactory(), new NewsFeedParserFactory());
            }

            // Results arrive later through mNewsFeedProviderHandler.
            mNewsFeedProvider.execute();
        } else {
            // On a cache hit the items are applied at once, with no error label.
            applyNewsItemsUpdate(false);
        }
    }

    /**
     * Ends the waiting state. With no items, the adapter and the list are left alone, so the list
     * stays hidden from updateNewsItems and only the error label, if requested, is visible.
     */
    private void applyNewsItemsUpdate(boolean showErrorLabel) {
        mRefreshingLabel.setVisible(false);
        mRefreshingLabel.stopWaitingAnimation();
        mSourceButton.setVisible(true);

        if (!mNewsItems.isEmpty()) {
            mNewsItemAdapter.clear();
            mNewsItemAdapter.addItems(mNewsItems);
            mNewsItemList.setVisible(true);
            mNewsItemAdapter.notifyItemsChanged();
        }
        mErrorLabel.setVisible(showErrorLabel);
    }

    /**
     * Selects the news feed whose URL matches the one stored in shared
     * preferences; falls back on the first element of
     * {@link #mNewsFeedDescriptions} if no feed matches.
     */
    private void setLastNewsFeed() {
        // Called only from onCreate, while mCurrentFeedDescription is still null, so the fallback
        // below applies whenever no URL matched.
        String url = NewsPreferences.getCurrentNewsFeedUrl(mContext);
        if (url != null) {
            sLogger.d("Current feed URL from shared preferences: %s", url);
            for (int i = 0; i < mNewsFeedDescriptions.size(); i++) {
                // The URL must equal the stored one. The loop does not stop, so the last
                // description with that URL wins.
                if (mNewsFeedDescriptions.get(i).getUrl().equals(url)) {
                    mCurrentFeedDescription = mNewsFeedDescriptions.get(i);
                }
            }
        }

        // Sanity check and (possible) fallback.
        if (mCurrentFeedDescription == null) {
            sLogger.d("Current feed not found, falling back to first list item.");
            // Requires a non-empty list, which onCreate checks before calling.
            mCurrentFeedDescription = mNewsFeedDescriptions.get(0);
        }
    }

    /**
     * Copies the first items, up to Constants.MAX_NUMBER_OF_DISPLAYED_NEWS_ITEMS, into a new list
     * separate from the feed's own list. A feed with fewer items than that, such as 3, is copied
     * whole.
     */
    private static ArrayList<NewsItem> newsFeedToArrayList(NewsFeed newsFeed) {
        ArrayList<NewsItem> ret;
        if (newsFeed != null) {
            List<NewsItem> newsItems = newsFeed.getNewsItems();
            // At most 50 items are shown.
            ret = new ArrayList<NewsItem>(newsItems.subList(0, Math.min(newsItems.size(),
                    Constants.MAX_NUMBER_OF_DISPLAYED_NEWS_ITEMS)));
        } else {
            // A null feed, such as a cache miss, yields an empty list, so callers never get null.
            ret = Lists.newArrayList();
        }

        return ret;
    }

}
