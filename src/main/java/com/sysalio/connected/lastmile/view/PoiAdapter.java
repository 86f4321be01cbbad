/*
 * Supplies one list row per point of interest, showing its title, a distance text, a space-joined
 * address and an image picked from its type. Rows are read from mItems by position. After addItem,
 * remove or setListItems, callers must call notifyDataSetChanged themselves; only clear does so.
 */
package com.sysalio.connected.lastmile.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sysalio.connected.lastmile.LastMileDataHolder;
import com.sysalio.connected.lastmile.models.Poi;
import com.sysalio.connected.lastmile.utils.PoiTypeResolver;
import com.sysalio.widget.base.LineItemImgLS1SS1;
import com.sysalio.widget.base.holder.ImageHolder;

import java.util.ArrayList;
import java.util.List;

public class PoiAdapter extends BaseAdapter {

    private final Context mContext;
    private List<Poi> mItems = new ArrayList<>();

    public PoiAdapter(Context context) {
        this.mContext = context;
    }

    public void addItem(Poi item) {
        mItems.add(item);
    }

    public void setListItems(List<Poi> items) {
        // Keeps the caller's list itself, not a copy, so later changes to it show up here, and
        // clear also empties it.
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Poi getItem(int position) {
        return mItems.get(position);
    }


    public void remove(Poi item) {
        mItems.remove(item);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder imageHolder = new ImageHolder(PoiTypeResolver.getListImageIdFromType(
                mItems.get(position).getType(), mContext));

        final Poi item = mItems.get(position);
        String distanceString = "";

        // A route distance wins. Otherwise a positive straight distance gets a "~ " prefix. With
        // neither, the distance text stays empty.
        if (item.getRoute() != null) {
            distanceString = distanceString + LastMileDataHolder.getInstance(mContext)
                    .getSettings().calculateDistanceString(item.getRoute().getDistance());
        } else if (item.getDistance() > 0) {
            // approximate distance when no route is known
            distanceString = distanceString + "~ " + LastMileDataHolder.getInstance(mContext)
                    .getSettings().calculateDistanceString(item.getDistance());
        }

        return LineItemImgLS1SS1.createView(mContext, convertView, parent, item.getTitle(),
               distanceString, item.getStreet() + " " +
                        item.getHouseNumber()  + " " +
                        item.getAreaCode()  + " " +
                        item.getCity(), imageHolder );
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when earlier items are removed.
        return position;
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }
}
