/*
 * Lists the headlines of one news feed, whose description arrives in the intent. It first looks
 * the feed up in a cache keyed by the feed URL, and downloads it through a NewsFeedProvider on a
 * cache miss or when refresh is tapped. The provider reports to mNewsFeedProviderHandler, which
 * caches a successful result, rebuilds the list, or shows an error popup that finishes the
 * activity. In every outcome it then hides the progress indicator. mProgressState lets refresh
 * show at most one indicator, either a loading popup or an action bar spinner, until
 * dismissProgressDialog runs. Tapping a headline passes the feed to NewsItemDetailActivity through
 * its static field, together with the item's index.
 */
package com.sysalio.connected.news.android.activity;

import android.app.ActionBar;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.news.NewsDataHolder;
import com.sysalio.connected.news.R;
import com.sysalio.connected.news.android.adapter.NewsItemListArrayAdapter;
import com.sysalio.connected.news.business.download.DefaultNewsFeedProvider;
import com.sysalio.connected.news.business.download.DummyNewsFeedProvider;
import com.sysalio.connected.news.business.download.NewsFeedProvider;
import com.sysalio.connected.news.business.download.NewsFeedProviderHandler;
import com.sysalio.connected.news.business.parser.factory.NewsFeedParserFactory;
import com.sysalio.connected.news.model.NewsFeed;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.util.cache.Cache;
import com.sysalio.connected.util.net.factory.TextDownloadFactory;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLRS1;
import com.sysalio.widget.base.SectionDividerS1;
import com.sysalio.widget.base.holder.ImageHolder;
import com.sysalio.widget.base.popups.PopupGenericError;
import com.sysalio.widget.base.popups.PopupLoading;

import java.util.Date;

/**
 * This activity displays the headlines of a specific news feed.
 * <p/>
 * Progress Dialog automatic management
 * <p/>
 * The progress indicator showing the news feed is currently downloading is
 * shown by {@link #refresh} and hidden when the download finishes or in
 * {@link #onPause}.
 * <p/>
 */
public class NewsItemListActivity extends BaseActivity {

    /**
     * Pattern for android.text.format.DateFormat: full weekday, two-digit day, full month name and
     * four-digit year, shown in the timestamp divider.
     */
    public static final String DATE_FORMAT = "EEEE, dd.MMMM yyyy";

    public static final String NEWS_FEED_URL = "newsFeedUrl";

    private static final Logger sLogger = Logger.getLogger("connected.news");

    /* ****************************
     * private
     *****************************/
    private boolean mProgressState = true;
    /**
     * Recreated on every updateNewsFeed; onResume only refreshes it when a feed has been shown.
     */
    private NewsItemListArrayAdapter mListAdapter;
    private NewsFeed mNewsFeed;
    private NewsFeedDescription mNewsFeedDescription;
    private NewsFeedProvider mNewsFeedProvider;
    /**
     * Shared cache from NewsDataHolder, keyed by feed URL; init reads from it and onResult writes
     * to it with the same key.
     */
    private Cache<String, Parcelable> mNewsFeedCache;
    private ListView mNewsFeedListView;
    private PopupLoading mNewsLoadingPopup;
    private SectionDividerS1 mNewsFeedTimestampDivider;

    /**
     * Handler instance receiving callbacks from the
     * {@link NewsFeedProvider} when news feed was successfully
     * downloaded or an error occurred.
     * <p/>
     */
    private final NewsFeedProviderHandler mNewsFeedProviderHandler = new NewsFeedProviderHandler() {
        // The finally block hides the progress indicator even if building or showing the error
        // popup throws.
        @Override
        public void onExceptionOccurred(final Exception exception) {
            try {
                showErrorDialog();
            } finally {
                dismissProgressDialog();
            }
        }

        @Override
        public void onResult(final NewsFeed newsFeed) {
            try {
                // A null result neither touches the cache nor replaces the list, so whatever is
                // shown stays, but the indicator is still dismissed.
                if (newsFeed != null) {
                    sLogger.d("Downloaded %d feed items.", newsFeed.getNewsItems().size());
                    // Stores the feed under the description's URL, so reopening the same feed in
                    // init finds it without downloading.
                    mNewsFeedCache.put(mNewsFeedDescription.getUrl(), newsFeed);
                }

                if (newsFeed != null) {
                    mNewsFeed = newsFeed;
                    updateNewsFeed();
                }
            } finally {
                dismissProgressDialog();
            }
        }

        @Override
        public void onDownloadFailed(final int statusCode) {
            try {
                showErrorDialog();
            } finally {
                dismissProgressDialog();
            }
        }

        // private class methods ******************************************
        private void showErrorDialog() {
            sLogger.w("Error downloading news feed %s", mNewsFeedDescription.getUrl());

            // Confirming the error popup closes the whole activity rather than leaving an empty
            // list.
            final View.OnClickListener clickListener = new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                    NewsItemListActivity.this.finish();
                }
            };

            PopupGenericError popup = new PopupGenericError(
                    NewsItemListActivity.this,
                    R.string.SID_CE_CA_GLOBAL_POPUP_ERROR_TITLE,
                    R.string.SID_CE_CA_GLOBAL_POPUP_ERROR_NOTE_CONNECTION_NOT_POSSIBLE,
                    R.string.SID_CE_GLOBAL_OK,
                    clickListener);
            popup.show();
        }
    };

    // ##############################################################
    // base methods
    // ##############################################################

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cache must be fetched before init runs, because init reads the feed from it.
        mNewsFeedCache = NewsDataHolder
                .getInstance(getApplicationContext()).getCacheManager()
                .getCache("newsFeeds2");

        // set up custom action bar for this view
        final ImageHolder imageHolderR1 = new ImageHolder(
                R.drawable.app_news_android_icon_refresh,
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // A manual refresh skips the cache and uses the action bar spinner instead
                        // of the blocking popup.
                        refresh(true, false);
                    }
                });


        final ImageHolder imageHolderUpCaret = new ImageHolder(NewsFeedListActivity.class,
                R.drawable.app_news_android_icon_news, new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Go back to feed list activity.
                finish();
            }
        });

        ActionbarImgLRS1.setAsActionBar(this, imageHolderUpCaret, null,
                imageHolderR1);

        // Must precede the findViewById calls, and init comes last because updateNewsFeed writes
        // to the divider and list view found here.
        setContentView(R.layout.news_item_list);

        mNewsFeedTimestampDivider = (SectionDividerS1) findViewById(
                R.id.sectiondivider_dateofheadlines);
        mNewsFeedListView = (ListView) findViewById(R.id.item_list);

        init();
    }

    private void init() {

        // Extract news feed description from intent.
        mNewsFeedDescription = getIntent().getParcelableExtra(
                "com.sysalio.connected.news.SELECTED_NEWS_FEED_DESCRIPTION");

        assert mNewsFeedDescription != null;
        // The assert is only checked when assertions are enabled; otherwise a missing description
        // fails on this call.
        ActionbarImgLRS1.updateTitleSlot(this, mNewsFeedDescription.getTitle());

        // Try to get news feed from cache if available.
        mNewsFeed = (NewsFeed) mNewsFeedCache.get(mNewsFeedDescription.getUrl());

        // A cached feed is shown at once and no download starts; the user can still trigger one
        // with refresh.
        if (mNewsFeed != null) {
            updateNewsFeed();
        } else {
            // The divider stays hidden until a downloaded feed with a timestamp is shown.
            if (mNewsFeedTimestampDivider != null) {
                mNewsFeedTimestampDivider.setVisibility(View.GONE);
            }
            // Download news feed.
            refresh(false, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reflect eventually changed read status.
        if (null != mListAdapter) {
            // Items may have been marked read in the detail activity; re-binding lets the rows
            // reflect that.
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Hides any popup or spinner so it does not outlive the visible activity; mProgressState
        // is reset, so the next refresh can show an indicator again.
        dismissProgressDialog();
    }


    // ##############################################################
    // main methods
    // ##############################################################

    /**
     * Refresh connection to fetch newest headlines and update current feed.
     *
     * @param bypassCache  Indicates if the download should bypass the cache.
     * @param showProgress Indicates if a loading popup should be shown during
     *                     refresh instead of the action bar progress bar.
     */
    private void refresh(final boolean bypassCache, final boolean showProgress) {

        // cancel possible on-going download
        if (mNewsFeedProvider != null) {
            // mNewsFeedProvider only holds the newest provider, so the previous one is cancelled
            // before the field is overwritten.
            mNewsFeedProvider.cancel();
        }

        // use the dummy provider for dummy feeds in debug builds
        mNewsFeedProvider = Connected.isDebug() && mNewsFeedDescription.isDummy(getApplicationContext()) ?
                new DummyNewsFeedProvider(this, mNewsFeedProviderHandler, new NewsFeedParserFactory()) :
                new DefaultNewsFeedProvider(this, mNewsFeedDescription.getUrl(), bypassCache,
                        mNewsFeedProviderHandler, new TextDownloadFactory(), new NewsFeedParserFactory());

        final DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialog) {
                // Cancelling the loading popup stops the download and leaves the screen, since
                // there is no feed to show.
                mNewsFeedProvider.cancel();
                NewsItemListActivity.this.finish();
            }
        };

        // While an indicator is already showing, this flag is false, so a second refresh starts a
        // new download but no second indicator.
        if (mProgressState) {
            mProgressState = false;

            if (showProgress) {
                mNewsLoadingPopup = new PopupLoading(this);
                mNewsLoadingPopup.setOnCancelListener(onCancelListener);
                mNewsLoadingPopup.show();
            } else {
                // Without the popup, the spinner replaces the right action bar image, which is the
                // refresh button set in onCreate, until dismissProgressDialog swaps them back.
                final ActionBar actionBar = getActionBar();

                final View customView = actionBar.getCustomView();
                if (customView != null) {
                    final ProgressBar bar = (ProgressBar)
                            customView.findViewById(R.id.progress_bar);
                    if (bar != null) {
                        bar.setVisibility(View.VISIBLE);
                    }

                    final ImageView image = (ImageView)
                            customView.findViewById(R.id.image_right);

                    if (image != null) {
                        image.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Execution does not depend on mProgressState; a download starts on every call.
        mNewsFeedProvider.execute();
    }

    /**
     * Requires mNewsFeed to be non-null; both callers check this first.
     */
    private void updateNewsFeed() {
        // Set timestamp of headlines.
        final Date timestamp = mNewsFeed.getTimestamp();

        if (null != timestamp) {
            mNewsFeedTimestampDivider.setTitleSlot(DateFormat.format(
                    DATE_FORMAT, mNewsFeed.getTimestamp()).toString());
            mNewsFeedTimestampDivider.setVisibility(View.VISIBLE);

        } else {
            mNewsFeedTimestampDivider.setVisibility(View.GONE);
        }

        // Set list adapter to display news feed items.
        mListAdapter = new NewsItemListArrayAdapter(
                this, mNewsFeed.getNewsItems());
        mNewsFeedListView.setAdapter(mListAdapter);

        // React on selections to show detail view.
        mNewsFeedListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(final AdapterView<?> pParent,
                            final View pView, final int pPosition,
                            final long pId) {
                        // Start detail view with news item.
                        NewsItemDetailActivity.sNewsFeed = mNewsFeed;

                        final Intent intent = new Intent(
                                NewsItemListActivity.this,
                                NewsItemDetailActivity.class);
                        // The list position is used as the index into getNewsItems, which the
                        // detail pager opens at.
                        intent.putExtra(
                                "com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX",
                                pPosition);
                        intent.putExtra(
                                "com.sysalio.connected.news.SELECTED_NEWS_FEED_DESCRIPTION",
                                (Parcelable) mNewsFeedDescription);
                        startActivity(intent);
                    }
                });
    }

    private void dismissProgressDialog() {
        // Reset first, so refresh can show an indicator next time even if nothing was showing now.
        mProgressState = true;

        // Dismiss popup indicating feed is downloading.
        if (mNewsLoadingPopup != null && mNewsLoadingPopup.isShowing()) {
            // Only a popup that is still showing is dismissed and cleared; a popup that was
            // already closed keeps its reference.
            mNewsLoadingPopup.dismiss();
            mNewsLoadingPopup = null;
        }

        final ActionBar actionBar = getActionBar();

        final View customView = actionBar.getCustomView();
        // Undoes the spinner branch of refresh. It runs even when the popup was used, which is
        // harmless because it only hides the spinner and shows the right image.
        if (customView != null) {
            final ProgressBar bar = (ProgressBar) customView.findViewById(R.id.progress_bar);
            if (bar != null) {
                bar.setVisibility(View.GONE);
            }

            final ImageView image = (ImageView) customView.findViewById(R.id.image_right);
            if (image != null) {
                image.setVisibility(View.VISIBLE);
            }
        }
    }
}
