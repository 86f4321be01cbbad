/*
 * Lists FAQ topics as rows showing each topic's title and opens the FAQ headline screen for a
 * tapped row. The row position, not any id stored in the topic, is passed under the "topic" extra,
 * so the receiving screen must use the same topic order. setContent replaces the list without
 * notifying observers, so callers must call notifyDataSetChanged afterwards.
 */
package com.sysalio.connected.base.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sysalio.connected.base.ui.main.InfoFAQHeadlineActivity;
import com.sysalio.connected.base.ui.main.model.FAQTopic;
import com.sysalio.widget.base.LineItemS1;
import com.google.common.collect.Lists;

import java.util.List;

public class FAQTopicListAdapter extends BaseAdapter {

    public static final String TOPIC_ID = "topic";

    List<FAQTopic> mList;
    private final Context mContext;

    public FAQTopicListAdapter(Context context, List<FAQTopic> list) {
        mContext = context;
        initList(list);
    }

    public void setContent(List<FAQTopic> list) {
        initList(list);
    }

    /**
     * Null input becomes an empty list, keeping getCount and getView free of null checks.
     */
    private void initList(List<FAQTopic> list) {
        if (list == null) {
            mList = Lists.newArrayList();
        } else {
            mList = list;
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.Adapter#getView(int, android.view.View,
     *      android.view.ViewGroup)
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View lineItem = LineItemS1.createView(mContext, convertView, parent, mList.get(position)
                .getTitle().toString());
        // Rebound on every getView call so the captured position matches the row's current index
        // after recycling.
        lineItem.setOnClickListener(new View.OnClickListener() {

            /**
             * {@inheritDoc}
             * 
             * @see android.view.View.OnClickListener#onClick(android.view.View)
             */
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, InfoFAQHeadlineActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // For example, tapping the third row sends topic 2.
                intent.putExtra(TOPIC_ID, position);
                v.getContext().startActivity(intent);
            }
        });

        return lineItem;
    }
}
