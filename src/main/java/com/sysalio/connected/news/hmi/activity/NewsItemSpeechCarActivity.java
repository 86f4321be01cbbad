/*
 * Shows one news item from a list on a car display, with a header, an optional timestamp and a
 * spoken readout, and lets the user step to the previous or next item. onCreate looks up the two
 * labels, and onStart restores the item list and the selected index from the saved bundle. The two
 * click handlers move the index within bounds. Every change goes through updateReadout, which also
 * reports the new index back to NewsItemListCarActivity as the result.
 */
package com.sysalio.connected.news.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.news.hmi.CarR;
import com.sysalio.connected.news.model.NewsItem;
import com.sysalio.connected.news.util.TimestampUtils;
import com.sysalio.connected.ui.SpeechCarActivity;
import com.sysalio.connected.ui.widget.CarLabel;

import java.util.ArrayList;
import java.util.Date;

public class NewsItemSpeechCarActivity extends SpeechCarActivity {

    private CarLabel mTimestampLabel;
    private CarLabel mHeaderLabel;
    private ArrayList<NewsItem> mNewsItems;
    /**
     * -1 means no item is selected, so the previous handler's "> 0" check does nothing until
     * onStart sets a real index.
     */
    private int mCurrentNewsItem = -1;
    /**
     * Starts false, so a first setTimestampVisible(false) skips the widget call and leaves the
     * label as the layout set it.
     */
    private boolean mTimestampVisible;

    @Override
    public void onCreate() {
        super.onCreate();
        mHeaderLabel = (CarLabel) findWidgetById(CarR.Components.LBL_NEWS_DETAILED_VIEW_CONTENT_CONTENTFRAME_HEADER_C508_33115_C508_29105);
        mTimestampLabel = (CarLabel) findWidgetById(CarR.Components.LBL_NEWS_DETAILED_VIEW_CONTENT_CONTENTFRAME_DATE_C508_33115_C508_29112);
    }

    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);
        // Without a saved bundle the list stays null, so both navigation handlers do nothing.
        if (savedInstanceState != null) {
            mNewsItems = savedInstanceState.getParcelableArrayList("com.sysalio.connected.news.CURRENT_NEWS_ITEMS");
            assert (mNewsItems != null);
            mCurrentNewsItem = savedInstanceState.getInt("com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX");
            assert (mCurrentNewsItem != -1);
            updateReadout();
        }
    }

    @Override
    protected void onPreviousArticleClicked() {
        if (mCurrentNewsItem > 0) {
            mCurrentNewsItem--;
            updateReadout();
        }
    }

    @Override
    protected void onNextArticleClicked() {
        // With 3 items the index stops at 2, since 2 < 2 fails.
        if (mNewsItems != null && mCurrentNewsItem < mNewsItems.size() - 1) {
            mCurrentNewsItem++;
            updateReadout();
        }
    }

    private void updateReadout() {
        Bundle b = new Bundle();
        b.putInt("com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX", mCurrentNewsItem);
        // The result is set on each change, so the list screen gets the last item shown, not only
        // the one first opened.
        setCarActivityResult(NewsItemListCarActivity.class, RESULT_OK, b);

        NewsItem newsItem = mNewsItems.get(mCurrentNewsItem);
        Date timestamp = newsItem.getTimestamp();
        if (timestamp != null) {
            mTimestampLabel.setText(TimestampUtils.formatTimestamp(getCarApplication().getAndroidContext(),
                    timestamp));
            setTimestampVisible(true);
        } else {
            setTimestampVisible(false);
        }
        mHeaderLabel.setText(newsItem.getTitle());
        // The readout text is the title, a period and the stripped description, passed with the
        // current index and the list size.
        setReadoutValues(String.format("%s. %s", newsItem.getTitle(),
                newsItem.getHMIDescription()), mCurrentNewsItem, mNewsItems.size());
    }

    private void setTimestampVisible(boolean visible) {
        // Touches the widget only when the visibility actually changes.
        if (mTimestampVisible != visible) {
            mTimestampLabel.setVisible(visible);
            mTimestampVisible = visible;
        }
    }

}
