package com.sysalio.connected.analyser.util;

import android.content.Context;

import com.sysalio.connected.analyser.ManagerHolder;
import com.sysalio.connected.analyser.android.adapter.SortOrder;
import com.sysalio.connected.analyser.db.TripDao;
import com.sysalio.connected.analyser.model.Trip;

import java.util.List;

/** Utilities to handle trips. **/
public class TripHelper {

    /**
     **************************************************************************************
     *
     * Gets a list of all trips sorted
     *
     * 
     * @param context
     *            Context
     * @param sortOrder
     *            a sortOrder enum defining the sort order
     **************************************************************************************
     */
    public static List<Trip> getSortedTrips(final Context context, final SortOrder sortOrder) {

        final ManagerHolder instance = ManagerHolder.getInstance(context);

        final TripDao tripDao = instance.getDaoManager().getTripDao();

        List<Trip> sortedTrips;

        // Switching on a null sortOrder throws NullPointerException. Any constant not listed falls
        // back to date ascending.
        switch (sortOrder) {
        case CONSUMPTION_ASC:
            sortedTrips = tripDao.getAllSortedByAvgConsumption(true);
            break;
        case CONSUMPTION_DESC:
            sortedTrips = tripDao.getAllSortedByAvgConsumption(false);
            break;
        case DATE_DESC:
            sortedTrips = tripDao.getAllSortedByDate(false);
            break;
        case DATE_ASC:
        default:
            sortedTrips = tripDao.getAllSortedByDate(true);
            break;
        }
        return sortedTrips;
    }

    /**
     * Calculates the average Consumption of the complete trip.
     * 
     * @param trip
     * @return The current consumption in l/100 km.
     */
    public static double getTripAvgConsumption(final Trip trip) {

        // Multiplying by the distance here and dividing by it again below cancels out, so the
        // result is the stored average consumption rounded to one decimal.
        double consumption = trip.getDistanceDriven() * trip.getAvgConsumption() / 100;

        double result;
        // Distances of zero or less give 0.0 instead of dividing by zero.
        if (trip.getDistanceDriven() > 0.0) {
            result = 100 * consumption / trip.getDistanceDriven();
            // Example: 6.84 gives 6.8 and 6.87 gives 6.9.
            result = ((double) Math.round(result * 10) / 10); // round to next 0.x value
        } else {
            result = 0.0;
        }
        return result;
    }

    /**
     **************************************************************************************
     *
     * Gets a helper value that indicates the sort order of the trip value.
     *
     * @param sortOrder
     *            a sortOrder enum defining the sort order
     * @return the index
     **************************************************************************************
     */
    public static int getSortOrderIndex(final SortOrder sortOrder) {
        // These indices must stay the inverse of getSortOrder: 0 consumption ascending, 1
        // consumption descending, 2 date ascending, 3 date descending. Date ascending is the
        // fallback in both directions.
        int index;
        switch (sortOrder) {
        case CONSUMPTION_ASC:
            index = 0;
            break;
        case CONSUMPTION_DESC:
            index = 1;
            break;
        case DATE_DESC:
            index = 3;
            break;
        case DATE_ASC:
        default:
            index = 2;
            break;
        }
        return index;
    }

    /**
     **************************************************************************************
     *
     * Gets the sort order that belongs to the given helper value.
     *
     * @param index
     *            the helper value of the sort order
     * @return the sort order
     **************************************************************************************
     */
    public static SortOrder getSortOrder(final int index) {
        SortOrder sortOrder;
        // Any index outside 0 to 3 maps to date ascending.
        switch (index) {
        case 0:
            sortOrder = SortOrder.CONSUMPTION_ASC;
            break;
        case 1:
            sortOrder = SortOrder.CONSUMPTION_DESC;
            break;
        case 3:
            sortOrder = SortOrder.DATE_DESC;
            break;
        case 2:
        default:
            sortOrder = SortOrder.DATE_ASC;
            break;
        }
        return sortOrder;
    }

    /**
     **************************************************************************************
     *
     * Gets the id of the given trip based on the date order.
     *
     * @param tripToFind
     *            the Trip to be positioned
     * @param sortedTrips
     *            the sorted trips taken as reference
     * @return the position
     **************************************************************************************
     */
    public static int getIDByDate(final Trip tripToFind, final List<Trip> sortedTrips) {
        // Returns the position in the list, or -1 when no trip matches.
        int id = -1;
        for (int i = 0; i < sortedTrips.size(); i++) {
            Trip trip = sortedTrips.get(i);
            // Trips match by start date alone, so the first of several trips sharing a start date
            // wins. A listed trip whose start date is null throws NullPointerException here.
            if (trip.getDateStartTrip().equals(tripToFind.getDateStartTrip())) {
                id = i;
                break;
            }
        }
        return id;
    }

    /**
     **************************************************************************************
     *
     * Deletes all trips.
     *
     * @param context
     *            Context
     **************************************************************************************
     */
    public static void deleteAllTrips(final Context context) {
        TripDao tripDao = ManagerHolder.getInstance(context).getDaoManager().getTripDao();
        tripDao.deleteAll();
    }
}
