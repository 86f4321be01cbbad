package com.sysalio.connected.news.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.sysalio.connected.news.R;
import com.sysalio.connected.news.model.NewsFeedReadStatus;
import com.sysalio.connected.news.model.NewsItem;
import com.sysalio.widget.base.LineItemS1SS2;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class NewsItemListArrayAdapter extends ArrayAdapter<NewsItem> {

    /**
     * Filled once in the constructor with one entry per item, in list order. getView reads it with
     * the same index as getItem(position), so the two stay aligned only while the item list is not
     * changed.
     */
    private final ArrayList<String> mNonHtmlDescription = Lists.newArrayList();

    public NewsItemListArrayAdapter(Context context, List<NewsItem> list) {
        super(context, R.layout.news_item, list);
        for (NewsItem item : list) {
            mNonHtmlDescription.add(item.getHMIDescription());
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        NewsItem item = getItem(position);
        // Read status is looked up each time a row is bound, rather than cached like the
        // descriptions.
        NewsFeedReadStatus newsFeedReadStatus = NewsFeedReadStatus.getInstance(getContext());
        return LineItemS1SS2.createViewNews(getContext(), convertView, parent, item.getTitle(),
                mNonHtmlDescription.get(position), !newsFeedReadStatus.isRead(item));
    }

}
