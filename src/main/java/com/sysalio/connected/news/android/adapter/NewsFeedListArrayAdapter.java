/*
 * Adapts a list of NewsFeedDescription objects to list rows, each showing the feed title, the feed
 * URL and the same icon resource. The adapter works directly on the list it is given rather than a
 * copy. onDrop reorders that list in place and refreshes the view, and getList returns the same
 * list, so the caller sees each drag reorder. Row ids are plain positions.
 */
package com.sysalio.connected.news.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sysalio.connected.news.R;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.widget.base.LineItemImgRS1SS1;
import com.sysalio.widget.base.draglist.IDropListener;
import com.sysalio.widget.base.holder.ImageHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides NewsFeedDescription to an HU-App ListLayout
 */
public class NewsFeedListArrayAdapter extends BaseAdapter implements IDropListener {

    private final Context mContext;
    /**
     * The caller's list reference is kept as is, so reorders made by onDrop change the caller's
     * list too.
     */
    private final ArrayList<NewsFeedDescription> mList;

    public NewsFeedListArrayAdapter(Context context, ArrayList<NewsFeedDescription> list) {
        mContext = context;
        mList = list;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new ImageHolder is built on each call, always with the same drawable, so every row
        // gets the same icon.
        ImageHolder image = new ImageHolder(R.drawable.main_common_android_icon_grabtoorder);

        NewsFeedDescription feed = mList.get(position);

        return LineItemImgRS1SS1.createView(mContext, convertView, parent, feed.getTitle(),
                feed.getUrl(), image);
    }

    /*
     * (non-Javadoc)
     * @see com.sysalio.widget.base.draglist.IDropListener#onDrop(int, int)
     */
    @Override
    public void onDrop(int from, int to) {
        // Drops onto the same position or outside the list are ignored, with no exception and no
        // refresh. For example, with [a, b, c] and from 0, to 2: remove(0) leaves [b, c], then
        // add(2, a) appends, giving [b, c, a].
        if (from != to && from >= 0 && from < mList.size() && to >= 0 && to < mList.size()) {
            NewsFeedDescription item = mList.remove(from);
            mList.add(to, item);
            notifyDataSetChanged();
        }
    }

    public List<NewsFeedDescription> getList() {
        return mList;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public NewsFeedDescription getItem(int position) {
        return mList.get(position);
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return mList.size();
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when it is moved by onDrop.
        return position;
    }

}
