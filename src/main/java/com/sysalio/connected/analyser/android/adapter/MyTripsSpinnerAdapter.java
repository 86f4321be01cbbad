package com.sysalio.connected.analyser.android.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.sysalio.connected.analyser.R;

/**
 * Spinner adapter showing a fixed header with a position based subtitle and
 * the given strings in the dropdown list.
 * 
 */
public class MyTripsSpinnerAdapter implements SpinnerAdapter {

    /**
     * Constructor for Spinner Adapter.
     * 
     * @param context
     *            Activity context
     * @param textViewResourceId
     *            unused
     * @param headerRessource
     *            string resource for the header of the selected slot
     * @param prefixRessource
     *            unused
     * @param objects
     *            array of objects to set in spinner-slots
     */
    public MyTripsSpinnerAdapter(Context context, int textViewResourceId,
            int headerRessource, int prefixRessource, String[] objects) {
        // A null array leaves the empty default, so getCount returns 0 and isEmpty returns true.
        mHeaderRessource = headerRessource;
        if (objects != null) {
            this.mContent = objects;
        }
        this.mContext = context;

    }

    /**
     * Content array to display at dropdown list.
     */
    private String[] mContent = new String[] {};

    /**
     * Current context.
     */
    private final Context mContext;

    /**
     * Header Ressource.
     */
    private final int mHeaderRessource;

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return mContent.length == 0;
    }

    /**
     * Observers are not kept; the content is fixed at construction, so no change is ever reported.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public int getCount() {
        return mContent.length;
    }

    @Override
    public Object getItem(int position) {
        // Positions outside the array throw ArrayIndexOutOfBoundsException.
        return mContent[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, which only stays meaningful because the content never
        // changes.
        return position;
    }

    /**
     * The closed spinner shows the fixed header and a subtitle chosen by position, never the item
     * text. convertView is ignored, so a new view is inflated on every call.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // set layout header
        View header = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.spinneritem_s1_ss1, parent, false);
        TextView headline = (TextView) header.findViewById(R.id.title_slot);
        TextView subline = (TextView) header.findViewById(R.id.sub_slot);
        headline.setText(mHeaderRessource);
        // The subtitle order (consumption ascending, descending, date ascending, descending) must
        // match the order of the strings passed in.
        subline.setText(getSubTitleRessource(position));
        return header;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View listItem;
        if (convertView == null) {
            // Dropdown rows are inflated through the constructor context and reused through
            // convertView.
            LayoutInflater infalter = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            listItem = infalter.inflate(R.layout.spinneritem_s1, parent, false);
        } else {
            listItem = convertView;
        }

        // The background is set on every bind, so recycled rows get it as well as new ones.
        listItem.findViewById(R.id.widget_frame).setBackgroundResource(
                R.drawable.main_common_android_spinner_listitem_shader);
        TextView textview = (TextView) listItem.findViewById(android.R.id.text1);
        textview.setText((String) getItem(position));

        return listItem;
    }

    /**
     * Returns the subtitle ressource based on position.
     * 
     * @param position
     *            to determine.
     * @return ressource id.
     */
    private int getSubTitleRessource(int position) {
        int result = 0;
        switch (position) {
        case 0:
            result = R.string.SID_CE_CA_ECOPRO_TRIPS_SUBTITLE_CONSUMPTION_ASC;
            break;
        case 1:
            result = R.string.SID_CE_CA_ECOPRO_TRIPS_SUBTITLE_CONSUMPTION_DESC;
            break;
        case 2:
            result = R.string.SID_CE_CA_ECOPRO_TRIPS_SUBTITLE_DATE_ASC;
            break;
        case 3:
            result = R.string.SID_CE_CA_ECOPRO_TRIPS_SUBTITLE_DATE_DESC;
            break;
        // Positions outside 0..3 yield 0.
        default:
            break;
        }
        return result;
    }

    @Override
    public int getViewTypeCount() {
        // A spinner accepts only adapters with exactly one view type.
        return 1;
    }
}
