/*
 * Turns an event's URL-encoded location text into places on a new thread: execute starts a thread
 * that runs search, which decodes the text, asks the Geocoder for up to ten addresses, keeps those
 * with coordinates and, when both car coordinates are given, sorts them by distance from the car.
 * The listener hears the outcome through one callback: results, no result, connection error or
 * failure. cancel only sets a flag that search checks before calling back, so a cancelled search
 * still runs to its end but stays silent.
 */
package com.sysalio.connected.calendar.business;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.calendar.model.CalendarLocation;
import com.sysalio.connected.internal.util.Logger;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Looks up the places for an event's location text with Android's {@link Geocoder}, on a
 * background thread. With the car's position, the places nearest to the car come first.
 */
public class LocationSearch {

    private static final Logger sLogger = Logger.getLogger("connected.calendar");

    private static final int MAX_RESULTS = 10;

    private final LocationSearchListener mListener;

    private final CarApplication mCarApplication;

    /**
     * Volatile so that a value written by cancel on the caller's thread is seen by the search
     * thread.
     */
    private volatile boolean mCancelled;

    public LocationSearch(LocationSearchListener listener, CarApplication carApplication) {
        mListener = listener;
        mCarApplication = carApplication;
    }

    /**
     * Starts the search; the listener gets exactly one call unless the search is cancelled.
     * 
     * @param urlEncodedQuery
     *            the location text, URL-encoded in UTF-8
     * @param lat
     *            latitude of the car, or null
     * @param lng
     *            longitude of the car, or null
     */
    public void execute(final String urlEncodedQuery, final Double lat, final Double lng) {
        // Each call starts its own thread, so two execute calls run two searches that report to
        // the same listener and share one cancel flag.
        new Thread(new Runnable() {
            @Override
            public void run() {
                search(urlEncodedQuery, lat, lng);
            }
        }, "LocationSearch").start();
    }

    /**
     * Drops the result of a running search.
     */
    public void cancel() {
        mCancelled = true;
    }

    private void search(String urlEncodedQuery, final Double lat, final Double lng) {
        List<Address> addresses;
        try {
            if (!Geocoder.isPresent()) {
                throw new IllegalStateException("no geocoder");
            }
            Geocoder geocoder = new Geocoder(mCarApplication.getAndroidContext());
            addresses = geocoder.getFromLocationName(URLDecoder.decode(urlEncodedQuery, StandardCharsets.UTF_8),
                    MAX_RESULTS);
        } catch (IOException e) {
            sLogger.w(e, "location search: no connection");
            if (!mCancelled) {
                mListener.onConnectionError();
            }
            return;
        } catch (RuntimeException e) {
            sLogger.w(e, "location search failed");
            if (!mCancelled) {
                mListener.onLocationSearchFailed();
            }
            return;
        }
        final List<CalendarLocation> result = new ArrayList<CalendarLocation>();
        // A null address list gives an empty result. Addresses lacking either coordinate are
        // dropped because a place needs a position.
        if (addresses != null) {
            for (Address address : addresses) {
                if (address.hasLatitude() && address.hasLongitude()) {
                    result.add(new CalendarLocation(getStreet(address), address.getLatitude(),
                            address.getLongitude()));
                }
            }
        }
        // Without both car coordinates the geocoder's order is kept. Example: with the car at
        // 48.0, 11.0, a place at 48.01, 11.0 (about 1.1 km) sorts before one at 48.1, 11.0 (about
        // 11 km).
        if (lat != null && lng != null) {
            Collections.sort(result, new Comparator<CalendarLocation>() {
                @Override
                public int compare(CalendarLocation a, CalendarLocation b) {
                    return Float.compare(distance(a, lat, lng), distance(b, lat, lng));
                }
            });
        }
        // The flag is checked only after the geocoder call and the sort, so cancel suppresses the
        // callback but does not shorten the work.
        if (mCancelled) {
            return;
        }
        if (result.isEmpty()) {
            mListener.onNoLocationResult();
        } else {
            mListener.onLocationResult(result);
        }
    }

    /**
     * Joins the address lines in index order with ", ", so "Main St 1" and "Springfield" give
     * "Main St 1, Springfield". With no lines the index is -1, the loop is skipped and the feature
     * name is used.
     */
    private static String getStreet(Address address) {
        StringBuilder street = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (street.length() > 0) {
                street.append(", ");
            }
            street.append(address.getAddressLine(i));
        }
        return street.length() > 0 ? street.toString() : address.getFeatureName();
    }

    /**
     * Returns the distance in metres from the car to the place; Location.distanceBetween writes it
     * into the first array element.
     */
    private static float distance(CalendarLocation location, double lat, double lng) {
        float[] result = new float[1];
        Location.distanceBetween(lat, lng, location.getLat(), location.getLng(), result);
        return result[0];
    }
}
