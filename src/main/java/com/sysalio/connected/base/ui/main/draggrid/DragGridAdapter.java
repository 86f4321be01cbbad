package com.sysalio.connected.base.ui.main.draggrid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sysalio.connected.core.services.application.CarApplicationStore;
import com.sysalio.connected.internal.ui.resource.AppInfoJsonParser;
import com.sysalio.widget.base.DBAppBtnImgCS2;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of one page of a dashboard app grid: the tiles of the apps whose ids are set with
 * setListContent, read from the CarApplicationStore and cut into pages of as many tiles as fit
 * into the bounds.
 */
public class DragGridAdapter extends BaseAdapter {

    private final Context mContext;

    private final List<DragListApplicationItem> mItems = new ArrayList<DragListApplicationItem>();

    private int mItemsPerPage = 1;

    private int mPage = 0;

    public DragGridAdapter(Context context, List<DragListApplicationItem> items) {
        mContext = context;
        if (items != null) {
            mItems.addAll(items);
        }
    }

    /**
     * Builds a tile for each app id from the store: title from its app info, icon, actions and
     * status.
     */
    public void setListContent(List<String> appIds) {
        mItems.clear();
        if (appIds == null) {
            return;
        }
        CarApplicationStore store = CarApplicationStore.getInstance(mContext);
        long order = 0;
        for (String appId : appIds) {
            AppInfoJsonParser info = store.getAppInfoParser(appId);
            String title = (info == null) ? null : info.getName();
            mItems.add(new DragListApplicationItem(order++, appId, title,
                    store.getAppMainAction(appId), store.getAppSettingsAction(appId),
                    store.getAppStatus(appId), store.getIcon(appId)));
        }
    }

    /**
     * Pages hold as many rows and columns of tiles as fit into the given height and width.
     */
    public void setBounds(int heightPx, int widthPx) {
        int rows = heightPx / Math.max(1, DBAppBtnImgCS2.getItemHeight(mContext));
        setRows(rows, widthPx);
    }

    /**
     * Pages hold the given number of rows with as many tiles as fit into the width.
     */
    public void setRows(int rows, int widthPx) {
        int columns = widthPx / Math.max(1, DBAppBtnImgCS2.getItemWidth(mContext));
        mItemsPerPage = Math.max(1, Math.max(1, rows) * Math.max(1, columns));
    }

    public int getMaxPages() {
        return Math.max(1, (mItems.size() + mItemsPerPage - 1) / mItemsPerPage);
    }

    public void setPage(int page) {
        mPage = page;
    }

    public void add(DragListApplicationItem item) {
        mItems.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int start = mPage * mItemsPerPage;
        return Math.max(0, Math.min(mItemsPerPage, mItems.size() - start));
    }

    /**
     * The tile at a position of the current page, null for a position outside it (such as -1
     * for a point between tiles).
     */
    @Override
    public DragListApplicationItem getItem(int position) {
        if (position < 0 || position >= getCount()) {
            return null;
        }
        return mItems.get(mPage * mItemsPerPage + position);
    }

    @Override
    public long getItemId(int position) {
        DragListApplicationItem item = getItem(position);
        return (item == null) ? position : item.getUIID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DragListApplicationItem item = getItem(position);
        return DBAppBtnImgCS2.createView(convertView, mContext, item.getTitle(), item.getStatus(),
                item.getIcon());
    }
}
