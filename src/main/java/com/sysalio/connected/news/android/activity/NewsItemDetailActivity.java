/*
 * Shows a news feed's items as swipeable pages in a ViewPager, opened at the item index passed in
 * the intent. The feed is not read from the intent: NewsItemListActivity stores it in the static
 * sNewsFeed before starting this activity, and the adapter and page listener both read it from
 * there. Each page renders the item's title, an HTML description with images stripped and lists
 * rewritten by NewsTagHandler, an optional image loaded asynchronously, and a formatted timestamp.
 * An item is marked read through NewsFeedReadStatus when its page is built as the current page or
 * when the pager reports scrolling on the current page.
 */
package com.sysalio.connected.news.android.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.news.R;
import com.sysalio.connected.news.model.NewsFeed;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.news.model.NewsFeedReadStatus;
import com.sysalio.connected.news.model.NewsItem;
import com.sysalio.connected.util.ui.AsyncImageUpdater;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarContentSwitchImgLRS1;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.SectionDividerS1;
import com.sysalio.widget.base.holder.ImageHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.xml.sax.XMLReader;

/**
 * This Activity shows the details of a news feed item.
 * <p/>
 */

public class NewsItemDetailActivity extends BaseActivity {
    /**
     * Static reference to the news feed the shown news item belongs to.
     * <p/>
     */
    static NewsFeed sNewsFeed;

    private static final Logger sLogger = Logger.getLogger("connected.news");
    /**
     * Produces only the full weekday name, in the device locale read when the class is loaded;
     * getFormatedDateTime adds the date and time parts.
     */
    private static final DateFormat DAY_FORMAT = new SimpleDateFormat(
            "EEEE", Locale.getDefault());

    private ViewPager mViewPager;

    /**
     * {@link ViewPager.OnPageChangeListener} implementation to track current viewpager
     * page. The callbacks provided by this {@link ViewPager.OnPageChangeListener} are
     * used to determine which news feed item has been read.
     * <p/>
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(final int pIndex) {
        }

        @Override
        public void onPageScrolled(final int pIndex, final float pPositionOffset, final int pPositionOffsetPixels) {

            // The float offset is cast to int for the %d placeholder, so the fraction is
            // truncated.
            sLogger.d("pager %d of %d offset %d", pIndex, sNewsFeed.getNewsItems().size(),
                    (int) pPositionOffset);

            // Scroll callbacks fire for whichever page is being dragged, so only the page equal to
            // the current item is marked read.
            if (mViewPager.getCurrentItem() == pIndex) {
                final NewsFeedReadStatus newsFeedReadStatus = NewsFeedReadStatus
                        .getInstance(NewsItemDetailActivity.this);
                newsFeedReadStatus.setRead(sNewsFeed.getNewsItems().get(pIndex));
            }
        }

        @Override
        public void onPageScrollStateChanged(final int pState) {

        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ImageHolder imageHolderUpCaret = new ImageHolder(NewsItemListActivity.class,
                R.drawable.app_news_android_icon_news, new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Go back to news item list activity.
                finish();
            }
        });

        // A null title leaves the title slot empty until setTextSlot fills it with the feed title
        // below.
        ActionbarImgLS1.setAsActionBar(this, imageHolderUpCaret, null);

        // Inflate layout containing the pager that shows the news item pages.
        setContentView(R.layout.news_item_detail_pager);

        final ActionbarContentSwitchImgLRS1 pagerActionBar = (ActionbarContentSwitchImgLRS1) findViewById(
                R.id.view_pager_actionbar);

        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // The adapter is attached before setCurrentItem, so the index from the intent refers to
        // the feed's pages.
        mViewPager.setAdapter(new FeedItemDetailPagerAdapter());

        // Get feed description and index of currently selected news item to
        // show from intent.
        final Intent intent = getIntent();
        // The description is used only for the action bar title; the items come from sNewsFeed.
        final NewsFeedDescription feed = intent.getParcelableExtra(
                "com.sysalio.connected.news.SELECTED_NEWS_FEED_DESCRIPTION");
        assert feed != null;
        // A missing index defaults to 0, which opens the first item.
        final int currentItem = intent.getIntExtra("com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX",
                0);
        mViewPager.setCurrentItem(currentItem);

        ActionbarImgLS1.setTextSlot(this, feed.getTitle());

        // The pager action bar is wired after the current item is set, and it passes mPageListener
        // on to the pager for read tracking.
        pagerActionBar.setViewPager(mViewPager, mPageListener);
    }

    /**
     * Joins three parts with ", ": the weekday from DAY_FORMAT, then the long date and the time,
     * both formatted per the device's date and time settings, e.g. weekday, long date, then a time
     * such as 14:05.
     */
    private String getFormatedDateTime(final Date date) {
        final String splitter = ", "; // $NON-NLS-1$
        final String dateformat = android.text.format.DateFormat.getLongDateFormat(getApplicationContext())
                .format(date);
        final String timeformat = android.text.format.DateFormat.getTimeFormat(getApplicationContext())
                .format(date);
        return DAY_FORMAT.format(date) + splitter + dateformat + splitter + timeformat;
    }

    /*
     * ************************* Private classes *************************
     */
    /**
     * Tag handler to render lists in HTML description correctly.
     * <p/>
     */
    private static class NewsTagHandler implements Html.TagHandler {
        /**
         * Html calls handleTag for both the opening and the closing li tag; this flag flips on
         * each call, so a prefix is written only on every other call, which is the opening tag
         * when tags are balanced.
         */
        private boolean mFirst = true;
        /**
         * Holds the most recent ul or ol tag seen, opening or closing, and decides whether an li
         * gets a dash or a number.
         */
        private String mParent = null;
        /**
         * The next number for an ordered list item; it resets to 1 on every opening ol tag.
         */
        private int mIndex = 1;

        @Override
        public void handleTag(final boolean pOpening, final String pTag, final Editable pOutput,
                final XMLReader pXmlReader) {

            // Example: "<ol><li>a</li><li>b</li></ol>" yields "\n1. a\n2. b", and the same with ul
            // yields "\n-a\n-b".
            if ("ul".equals(pTag) || "ol".equals(pTag)) {
                mParent = pTag;
                if (pOpening && "ol".equals(pTag)) {
                    mIndex = 1;
                }

            } else if ("li".equals(pTag)) {
                // Any parent other than ul, including none seen yet, falls into the numbered
                // branch.
                if ("ul".equals(mParent)) {
                    if (mFirst) {
                        pOutput.append("\n-");
                    }
                } else {
                    if (mFirst) {
                        pOutput.append("\n" + mIndex + ". ");
                        mIndex++;
                    }
                }
                mFirst = !mFirst;
            }
        }
    }

    /**
     * Adapter implementation for viewpager to show all news feed items.
     */
    private class FeedItemDetailPagerAdapter extends PagerAdapter {
        /**
         * The inflater is fetched when the adapter is constructed, which happens in onCreate after
         * the activity has a context.
         */
        private final LayoutInflater mInflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @Override
        public int getCount() {
            // With no feed stored, the pager gets zero pages instead of failing on a null feed.
            int result = 0;
            if (null != sNewsFeed) {
                result = sNewsFeed.getNewsItems().size();
            }
            return result;
        }

        @Override
        public boolean isViewFromObject(final View pView, final Object pObject) {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison is enough.
            return pView == pObject;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            final NewsItem newsItem = sNewsFeed.getNewsItems().get(position);

            // Inflating with attachToRoot false leaves adding the view to the container until the
            // page is fully filled.
            final View view = mInflator.inflate(R.layout.news_item_detail, container, false);
            final TextView titleTextView = (TextView) view.findViewById(R.id.news_item_title);
            titleTextView.setText(newsItem.getTitle());
            titleTextView.setTextIsSelectable(true);

            final TextView descriptionTextView = (TextView) view
                    .findViewById(R.id.news_item_description);
            // A new NewsTagHandler per page makes ordered lists on each page start at 1. The img
            // regex is non-greedy and stops at the first '>'. The (?s) flag lets '.' match line
            // breaks, so an img tag spread over several lines is removed as well.
            if (null != newsItem.getDescription()) {
                // Transform HTML to plain text and let the textview render it
                // to provide hyperlinks. Strip images before conversion.
                final Spanned html = Html.fromHtml(newsItem.getDescription().replaceAll("(?s)<img.+?>", "")
                        .trim(), null, new NewsTagHandler());
                sLogger.d("LINKS %s", html);
                descriptionTextView.setText(html);
                descriptionTextView.setTextIsSelectable(true);
                descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                descriptionTextView.setText("");
            }

            final ImageView imageView = (ImageView) view.findViewById(R.id.news_item_image);
            final String imageUrl = newsItem.getImageUrl();
            // An item with a null or empty image URL hides the ImageView entirely, so it takes no
            // space in the layout.
            if (!TextUtils.isEmpty(imageUrl)) {
                imageView.setVisibility(View.VISIBLE);
                new AsyncImageUpdater(imageView).update(imageUrl);
            } else {
                imageView.setVisibility(View.GONE);
            }

            final SectionDividerS1 sectionDivider = (SectionDividerS1) view.findViewById(R.id.timestamp);
            final Date timestamp = sNewsFeed.getNewsItems().get(position).getTimestamp();
            // A null timestamp hides the divider rather than showing an empty title.
            if (null != timestamp) {
                sectionDivider.setTitleSlot(NewsItemDetailActivity.this
                        .getFormatedDateTime(timestamp));
                sectionDivider.setVisibility(View.VISIBLE);
            } else {
                sectionDivider.setVisibility(View.GONE);
            }

            // The view must be added to the container here because PagerAdapter leaves adding and
            // removing page views to the adapter, which destroyItem mirrors.
            container.addView(view);

            final NewsFeedReadStatus newsFeedReadStatus = NewsFeedReadStatus.getInstance(container
                    .getContext());
            // Marks the page read when it is built as the current page, so the item opened from
            // the list is recorded without waiting for a scroll callback.
            if (mViewPager.getCurrentItem() == position) {
                newsFeedReadStatus.setRead(newsItem);
            }

            return view;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            // The object is the view returned by instantiateItem, so the cast always holds.
            container.removeView((View) object);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public CharSequence getPageTitle(final int position) {
            // Page titles are 1-based, e.g. position 2 in a feed of 10 items gives "3/10".
            return String.format("%d/%d", (position + 1), sNewsFeed.getNewsItems().size());
        }
    }
}
