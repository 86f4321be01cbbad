/*
 * Lists the FAQ entries of one topic as rows showing each entry's question, and opens the FAQ
 * details screen when a row is tapped. The topic number fixed at construction and the tapped row
 * position travel as intent extras. The list can be swapped through setContent, which, like the
 * constructor, turns null into an empty list but does not notify observers itself.
 */
package com.sysalio.connected.base.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sysalio.connected.base.ui.main.InfoFAQDetailsActivity;
import com.sysalio.connected.base.ui.main.model.FAQEntry;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.widget.base.LineItemS3;
import com.google.common.collect.Lists;

import java.util.List;

public class FAQEntryListAdapter extends BaseAdapter {

    protected static final Logger sLogger = Logger.getLogger("connected.base.main");

    /**
     * Extra keys: TOPIC_ID carries the constructor's topic number and ENTRY_ID the tapped row
     * position.
     */
    public static final String TOPIC_ID = "topic";
    public static final String ENTRY_ID = "entry";

    List<FAQEntry> mList;
    private final int mTopicID;
    private final Context mContext;

    public FAQEntryListAdapter(Context context, int topicID, List<FAQEntry> list) {
        mTopicID = topicID;
        mContext = context;
        initList(list);
    }

    public void setContent(List<FAQEntry> list) {
        initList(list);
    }

    private void initList(List<FAQEntry> list) {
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
        // Row position doubles as the item id, so ids shift when entries are added or removed.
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

        View lineItem = LineItemS3.createView(mContext, convertView, parent, mList.get(position)
                .getQuestion().toString());

        // A fresh listener is set on every getView call, so a recycled row opens the entry for its
        // current position, not the one it first showed.
        lineItem.setOnClickListener(new View.OnClickListener() {

            /**
             * {@inheritDoc}
             * 
             * @see android.view.View.OnClickListener#onClick(android.view.View)
             */
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, InfoFAQDetailsActivity.class);
                // The new-task flag lets the start succeed even when the view's context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(TOPIC_ID, mTopicID);
                intent.putExtra(ENTRY_ID, position);
                v.getContext().startActivity(intent);
            }
        });
        return lineItem;
    }
}
