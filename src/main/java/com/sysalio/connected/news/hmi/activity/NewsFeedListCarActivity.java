/*
 * Shows a list of news feed descriptions and returns the one the driver picks. onCreate wires the
 * adapter and the click listener. onStart fills the adapter from its bundle, whose keys match what
 * NewsItemListCarActivity passes when it starts this activity, and selects the current feed. A
 * click saves the feed's URL in NewsPreferences and returns the description as a RESULT_OK result.
 */
package com.sysalio.connected.news.hmi.activity;

import android.app.Activity;
import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.news.hmi.CarR;
import com.sysalio.connected.news.hmi.adapter.NewsFeedCarListAdapter;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.news.util.NewsPreferences;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;

import java.util.ArrayList;

/**
 * List of available news feeds. Clicking an item stores it as the current
 * feed and returns it as the activity result.
 */
public class NewsFeedListCarActivity extends CarActivity {

    private static final Logger sLogger = Logger.getLogger("connected.news");

    private CarList mFeedList;

    private CarListAdapter<NewsFeedDescription> mFeedListAdapter;

    /**
     * Filled only in onStart; the click handler indexes it by list position, so its order must
     * match the adapter's.
     */
    private ArrayList<NewsFeedDescription> mFeeds;

    @Override
    public int getStateId() {
        return CarR.Components.HST_RHMI_NEWS_SOURCES;
    }

    @Override
    public void onCreate() {

        super.onCreate();

        mFeedListAdapter = new NewsFeedCarListAdapter();
        mFeedList = (CarList) findWidgetById(CarR.Components.LST_NEWS_SOURCES_ITEMS);
        mFeedList.setAdapter(mFeedListAdapter);
        mFeedList.setOnItemClickListener(new CarList.OnItemClickListener() {

            @Override
            public void onItemClick(CarList list, int position) {
                NewsFeedDescription selectedFeed = mFeeds.get(position);
                sLogger.d("Selected feed: %s. Storing in shared preferences...", selectedFeed);
                // Saving the URL lets NewsItemListCarActivity.setLastNewsFeed choose this feed
                // again the next time it is created.
                NewsPreferences.setCurrentNewsFeedUrl(getCarApplication().getAndroidContext(),
                        selectedFeed.getUrl());

                Bundle b = new Bundle();
                // NewsItemListCarActivity reads this key in onCarActivityResult for
                // REQUEST_CODE_SELECTED_NEWS_FEED.
                b.putParcelable("com.sysalio.connected.news.SELECTED_NEWS_FEED_DESCRIPTION", selectedFeed);
                setCarActivityResult(Activity.RESULT_OK, b);
        	}

        });

    }

    @Override
    public void onStart(Bundle savedInstanceState) {

        super.onStart(savedInstanceState);

        if (savedInstanceState != null) {

            mFeeds = savedInstanceState
                    .getParcelableArrayList("com.sysalio.connected.news.ALL_NEWS_FEED_DESCRIPTIONS");
            assert mFeeds != null;
            NewsFeedDescription currentFeed = savedInstanceState
                    .getParcelable("com.sysalio.connected.news.CURRENT_NEWS_FEED_DESCRIPTION");
            assert currentFeed != null;

            // The list is hidden while the adapter is cleared and refilled, then shown before the
            // change is announced.
            mFeedList.setVisible(false);
            mFeedListAdapter.clear();
            mFeedListAdapter.addItems(mFeeds);
            mFeedList.setVisible(true);
            mFeedListAdapter.notifyItemsChanged();

            // indexOf uses NewsFeedDescription equality, so the current feed must equal an entry
            // in the list to be selected.
            mFeedList.setSelection(mFeeds.indexOf(currentFeed));
            
        }

    }

}
