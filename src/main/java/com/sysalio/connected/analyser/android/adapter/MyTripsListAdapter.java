/*
 * Shows trips as list rows in the order of the user-sorted list given to the superclass, while
 * each row's trip label comes from that trip's position in a second, date-sorted list. getView
 * reuses rows through a ViewHolder kept in the view tag, then fills five text slots and a star
 * rating. The two lists are matched only by trip start date, so they should hold the same trips.
 */
package com.sysalio.connected.analyser.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.android.widgets.RatingWidget;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.model.TripRating;
import com.sysalio.connected.analyser.util.FormatHelper;
import com.sysalio.connected.util.localization.LocalizationManager;

import java.util.List;

/**
 * Adapter implementation for Trips list.
 */
public class MyTripsListAdapter extends ArrayAdapter<Trip> {

    /**
     * List with Date based sorting.
     */
    private final List<Trip> mDateSortedList;

    /**
     * Constructor.
     * 
     * @param context
     *            The current context.
     * @param userSortedList
     *            Sorted list.
     * @param dateSortedList
     *            Date sorted list.
     */
    public MyTripsListAdapter(Context context, List<Trip> userSortedList,
            List<Trip> dateSortedList) {
        // Passing userSortedList here makes getItem(position) and getCount follow the user's
        // chosen order.
        super(context, R.layout.lineitem_highscore_imglr_s1, userSortedList);
        // Only the reference is stored, so later changes to the caller's date list change the
        // labels getIDByDate produces.
        mDateSortedList = dateSortedList;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;

        Trip trip = getItem(position);
        // The parent is used as the inflate root only when it is a ListView; otherwise the root is
        // null.
        ListView listView = null;
        if (parent instanceof ListView) {
            listView = (ListView) parent;
        }

        if (view == null) {
            // create view
            view = LayoutInflater.from(getContext()).inflate(
                    R.layout.lineitem_highscore_imglr_s1, listView, false);
            holder = new ViewHolder();
            holder.slot_left = (TextView) view.findViewById(R.id.slot_left);
            holder.main_slot = (TextView) view.findViewById(R.id.main_slot);
            holder.sub_slot_left = (TextView) view
                    .findViewById(R.id.sub_slot_left);
            holder.sub_slot_right = (TextView) view
                    .findViewById(R.id.sub_slot_right);
            holder.slot_right = (TextView) view.findViewById(R.id.slot_right);
            holder.slot_rating = (RatingWidget) view
                    .findViewById(R.id.slot_rating);
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The label number is the date-sorted index plus one: a trip at date index 2 shows 3, and
        // a trip not found (-1) shows 0.
        String idSlot = String.format(getContext().getResources().getString(
                R.string.SID_CE_CA_ECOPRO_TRIPS_TRIP),
                String.valueOf((getIDByDate(getItem(position)) + 1)));
        String dateSlot = FormatHelper.getDefaultDateShortFormat().format(
                trip.getDateStartTrip().toDate());
        // The driven distance is scaled by 1000 before localization, so 12.5 is passed as 12500.0.
        String distanceSlot = LocalizationManager.getLocationBasedDistance(
                trip.getDistanceDriven() * 1000d, getContext());
        String avgSlot = LocalizationManager.getLocationBasedConsumptionString(
                getContext(), trip.getAvgConsumption());

        TripRating rating = trip.getTripRating();

        // Unlike the main slot, this number is the 1-based row position in the current user sort
        // order.
        holder.slot_left.setText(String.valueOf((position + 1)));
        holder.main_slot.setText(idSlot);
        holder.sub_slot_left.setText(dateSlot);
        holder.sub_slot_right.setText(distanceSlot);
        holder.slot_right.setText(avgSlot);

        // The average is rounded to the nearest int, and RatingWidget clamps it to 0..5, so 3.5
        // shows 4 stars and 7.2 shows 5.
        holder.slot_rating.setRating((int) Math.round(rating.getAvgRating()));
        return view;
    }

    /**
     * Returns the ID by sort date from list.
     * 
     * @param trip
     *            to search.
     * @return Id, or -1 if not found.
     */
    private int getIDByDate(Trip trip) {
        // Linear search where the first equal start date wins, so trips sharing a start date all
        // get the earlier index.
        int index = -1;
        for (int i = 0; i < mDateSortedList.size(); i++) {
            if (mDateSortedList.get(i).getDateStartTrip()
                    .equals(trip.getDateStartTrip())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * ViewHolder implementation.
     */
    private class ViewHolder {

        /**
         * Slots.
         */
        private TextView slot_left, main_slot, sub_slot_left, sub_slot_right,
                slot_right;

        /**
         * Rating.
         */
        private RatingWidget slot_rating;

    }
}
