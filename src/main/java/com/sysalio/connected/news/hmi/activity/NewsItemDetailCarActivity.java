/*
 * Shows one news item of the current feed at a time and lets the driver step through the feed.
 * onStart restores the feed description, the item list and the selected index from its bundle,
 * which NewsItemListCarActivity fills on an item click, and then calls updateNewsItem. The
 * previous and next toolbar buttons move mCurrentNewsItem within the list bounds. A read-out
 * button, kept only when TTS is available, starts NewsItemSpeechCarActivity with the same list and
 * index. Every index change, including one returned by the speech activity, goes through
 * updateNewsItem, which redraws the item and sets the index as this activity's result.
 */
package com.sysalio.connected.news.hmi.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.sysalio.connected.internal.capabilities.CapabilityManager;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.news.hmi.CarR;
import com.sysalio.connected.news.hmi.adapter.NewsItemDescriptionCarListAdapter;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.news.model.NewsItem;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.sysalio.connected.ui.widget.CarView;
import com.sysalio.connected.util.hmi.ToolbarButtonHelper;

import java.util.ArrayList;

/**
 * Detail view for current news feed item.
 * <p>
 * Provides means to browse through current feed's news items using the buttons
 * in the toolbar. The current item is shown using a {@link CarList} (that way,
 * scrolling through long text items is also possible).
 * <p>
 * If a text-to-speech service (TTS) is available, the nplayer button in the
 * toolbar is visible; clicking it invokes {@link NewsItemSpeechCarActivity}.
 */
public class NewsItemDetailCarActivity extends CarActivity {

    private static final Logger sLogger = Logger.getLogger("connected.news");

    /**
     * List containing only one item: the selected news feed item's text.
     */
    private CarList mTextList;

    private CarListAdapter<NewsItem> mTextListAdapter;

    private CarToolbarButton mPreviousMessageButton;

    private CarToolbarButton mNextMessageButton;

    private NewsFeedDescription mCurrentFeedDescription;

    private ArrayList<NewsItem> mNewsItems;

    /**
     * Stays -1 until onStart restores a real index; the buttons and updateNewsItem rely on it
     * being set by then.
     */
    private int mCurrentNewsItem = -1;

    @Override
    public int getStateId() {
        return CarR.Components.HST_RHMI_NEWS_DETAILED_VIEW;
    }

    @Override
    public void onCreate() {

        super.onCreate();

        mTextListAdapter = new NewsItemDescriptionCarListAdapter(getCarApplication()
                .getAndroidContext());

        // This will be our sole view.
        mTextListAdapter.addItem(NewsItem.EMPTY_NEWS_ITEM);

        mTextList = (CarList) findWidgetById(CarR.Components.LST_NEWS_DETAILED_VIEW_CONTENT_CONTENTFRAME_TEXT_C508_29142);
        mTextList.setAdapter(mTextListAdapter);

        mPreviousMessageButton = (CarToolbarButton) findWidgetById(CarR.Components.BTN_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_PREVMESSAGE_C508_29080);
        mNextMessageButton = (CarToolbarButton) findWidgetById(CarR.Components.BTN_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_NEXTMESSAGE_C508_29082);

        mPreviousMessageButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton button) {
                // Stops at the first item, so the index never drops below 0.
                if (mCurrentNewsItem > 0) {
                    mCurrentNewsItem--;
                    updateNewsItem();
                }
            }

        });

        mNextMessageButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton button) {
                // Stops at the last item; with 3 items the index can only reach 2.
                if (mCurrentNewsItem < mNewsItems.size() - 1) {
                    mCurrentNewsItem++;
                    updateNewsItem();
                }
            }

        });

        CarToolbarButton nplayerButton = (CarToolbarButton) findWidgetById(CarR.Components.BTN_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_READOUT_C508_29081);
        CapabilityManager capabilityManager = (CapabilityManager) getCarApplication()
                .getService("CAR_CAPABILITIES_SERVICE");
        // Without TTS the read-out button is hidden and gets no listener.
        if (capabilityManager.isTTSAvailable()) {

            nplayerButton.setOnClickListener(new CarButton.OnClickListener() {

                @Override
                public void onClick(CarButton button) {
                    Bundle b = new Bundle();
                    // The speech activity gets the whole list and the index so it can move through
                    // the items. The index it returns comes back through onCarActivityResult under
                    // the same request code.
                    b.putParcelableArrayList("com.sysalio.connected.news.CURRENT_NEWS_ITEMS",
                            mNewsItems);
                    b.putInt("com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX",
                            mCurrentNewsItem);
                    startCarActivityForResult(NewsItemSpeechCarActivity.class,
                            NewsItemListCarActivity.REQUEST_CODE_SELECTED_NEWS_ITEM, b);
                }

            });

        } else {
            ToolbarButtonHelper.hideToolbarButton(nplayerButton);
        }

    }

    @Override
    public void onStart(Bundle savedInstanceState) {

        super.onStart(savedInstanceState);

        if (savedInstanceState != null) {
            mCurrentFeedDescription = savedInstanceState
                    .getParcelable("com.sysalio.connected.news.CURRENT_NEWS_FEED_DESCRIPTION");
            assert mCurrentFeedDescription != null;
            mCurrentNewsItem = savedInstanceState
                    .getInt("com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX");
            assert mCurrentNewsItem != -1;
            mNewsItems = savedInstanceState
                    .getParcelableArrayList("com.sysalio.connected.news.CURRENT_NEWS_ITEMS");
            assert mNewsItems != null;

            updateNewsItem();
        }

    }

    @Override
    public void onCarActivityResult(int requestCode, int resultCode, Bundle bundle) {

        super.onCarActivityResult(requestCode, resultCode, bundle);

        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                // Uses the list activity's request code, because the speech activity was started
                // with it and returns its index under the same key.
                case NewsItemListCarActivity.REQUEST_CODE_SELECTED_NEWS_ITEM:
                    int selectedNewsItem = bundle
                            .getInt("com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX");
                    // A missing key reads as 0 from Bundle.getInt, so only an explicit -1 is
                    // skipped.
                    if (selectedNewsItem != -1) {
                        mCurrentNewsItem = selectedNewsItem;
                        sLogger.d("Received index for current news item: %d", mCurrentNewsItem);
                        updateNewsItem();
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Displays the current news item and reports its index as the activity
     * result. Also classifies previous- and next buttons (i.e., disables them
     * if necessary).
     */
    private void updateNewsItem() {

        // Because the result is set on every change, the caller receives the last shown index
        // whenever this activity closes, and NewsItemListCarActivity selects that row.
        Bundle b = new Bundle();
        b.putInt("com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX", mCurrentNewsItem);
        setCarActivityResult(Activity.RESULT_OK, b);

        // Needs mNewsItems to be set and mCurrentNewsItem to be within its bounds.
        NewsItem newsItem = mNewsItems.get(mCurrentNewsItem);

        /**
         * Detail view does not show the title of the news Item.
         */
        String title = mCurrentFeedDescription.getTitle();
        // The title widget is looked up by the state id. It shows the feed's title, not the
        // item's, and an empty or null title is written as an empty string.
        final CarView screenTitle = (CarView) findWidgetById(getStateId());
        if (TextUtils.isEmpty(title)) {
            screenTitle.setText("");
        } else {
        	screenTitle.setText(title);
        }
        mTextListAdapter.updateItem(0, NewsItem.EMPTY_NEWS_ITEM);
        mTextListAdapter.updateItem(0, newsItem);
        // For 5 items at index 0, previous is disabled and next is enabled; at index 4 only
        // previous stays enabled.
        mPreviousMessageButton.setEnabled(mCurrentNewsItem > 0);
        mNextMessageButton.setEnabled(mCurrentNewsItem < mNewsItems.size() - 1);

    }

}
