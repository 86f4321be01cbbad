/*
 * Shows news feed search results as single-line rows holding only the feed title. It also lets the
 * user reorder them by dragging: onDrop moves an entry within the list the adapter was built on,
 * then refreshes the view.
 */
package com.sysalio.connected.news.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.sysalio.connected.news.R;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.widget.base.LineItemS1;
import com.sysalio.widget.base.draglist.IDropListener;

import java.util.List;

public class NewsFeedSearchResultArrayAdapter extends ArrayAdapter<NewsFeedDescription> implements
        IDropListener {
    private final Context mContext;
    private final List<NewsFeedDescription> mList;

    public NewsFeedSearchResultArrayAdapter(Context context, List<NewsFeedDescription> list) {
        super(context, R.layout.lineitem_s1_ss1, list);
        mContext = context;
        mList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows are read from mList, the list given to the constructor, so they reflect the changes
        // onDrop makes to it.
        NewsFeedDescription feed = mList.get(position);
        return LineItemS1.createView(mContext, convertView, parent, feed.getTitle());
    }

    @Override
    public void onDrop(int from, int to) {
        // Positions are not checked here: an index outside the list makes remove or add throw
        // IndexOutOfBoundsException, and equal positions put the item back where it was.
        NewsFeedDescription item = mList.remove(from);
        mList.add(to, item);
        notifyDataSetChanged();
    }

}
