/*
 * Supplies the rows of the sortable post template list: each row shows a template's localized text
 * with a grab-to-order icon. The same list object is kept and handed to ArrayAdapter, so getList
 * returns the order that onDrop changes, which the activity saves. onDrop takes the item out at
 * the source index and inserts it at the target index.
 */
package com.sysalio.connected.socialsettings.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.sysalio.connected.socialsettings.R;
import com.sysalio.connected.socialsettings.model.PostTemplate;
import com.sysalio.connected.socialsettings.util.PostTemplateHelper;
import com.sysalio.widget.base.LineItemImgRS1;
import com.sysalio.widget.base.draglist.IDropListener;
import com.sysalio.widget.base.holder.ImageHolder;

import java.util.List;

/**
 * Adapter for presenting the post templates list.
 * 
 */
public class PostTemplatesListArrayAdapter extends ArrayAdapter<PostTemplate> implements
        IDropListener {
    private final Context mContext;
    private final List<PostTemplate> mList;

    public PostTemplatesListArrayAdapter(Context context, List<PostTemplate> list) {
        super(context, R.layout.lineitem_imgr_s1, list);
        this.mContext = context;
        this.mList = list;
    }

    public List<PostTemplate> getList() {
        return mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PostTemplate post = mList.get(position);
        String postText = PostTemplateHelper.localizePost(post, mContext);
        return LineItemImgRS1.createView(mContext, convertView, parent, postText,
                new ImageHolder(R.drawable.main_common_android_icon_grabtoorder));
    }

    @Override
    public void onDrop(int source, int target) {
        // Target counts in the shortened list: for [A,B,C], dropping 0 onto 2 removes A giving
        // [B,C], then inserts it at 2 giving [B,C,A].
        PostTemplate post = mList.remove(source);
        mList.add(target, post);
    }

}
