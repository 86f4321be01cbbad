/*
 * Supplies a fixed in-memory set of sample points around Muenchen instead of stored ones. The
 * constructor builds the points once through generateData, so their update times are the
 * construction time. getLastUpdate, by contrast, reports the current time on every call, and
 * getNote is always empty. The last destination is built and then cleared, so getLastDestination
 * returns null.
 */
package com.sysalio.connected.lastmile.persistence;

import android.content.Context;

import com.sysalio.connected.lastmile.models.GeoPointWrapper;
import com.sysalio.connected.lastmile.models.Poi;
import com.sysalio.connected.lastmile.utils.PoiType;

/**
 * Provides a fixed set of sample Pois.
 */
public class MockPoiProvider implements PoiProvider {

	/**
	 * Filled by generateData; the getters return these fields as they are and never rebuild them.
	 */
	private Poi mCarLocation;
	private Poi mFinalDestination;
	private Poi mNextDestination;
	private Poi mLastDestination;

	public MockPoiProvider(Context context) {
		generateData(context);
	}

	/**
	 * Each call overwrites all four fields with new Poi objects carrying fresh timestamps.
	 */
	void generateData(Context context) {
		// car location
		double carLatitude = 48.075670;
		double carLongitude = 11.660957;
		// Converts degrees to the integer microdegrees passed to GeoPointWrapper; the cast
		// truncates toward zero, dropping anything below one microdegree.
		int carLatitudeE6 = (int) (carLatitude * 1E6);
		int carLongitudeE6 = (int) (carLongitude * 1E6);
		GeoPointWrapper carPoint = new GeoPointWrapper(carLatitudeE6, carLongitudeE6);
		// The string arguments follow the same order LastMilePreferences.getLocation passes to
		// Poi: city, street, house number, area code, country, snippet text.
		mCarLocation =
				new Poi(PoiType.CAR_LOCATION, carPoint, "Muenchen", "Street", "1", "", "", "here is my car", System
						.currentTimeMillis(), context);

		// final destination
		double destinationLatitude = 48.120415;
		double destinationLongitude = 11.534991;
		int destinationLatitudeE6 = (int) (destinationLatitude * 1E6);
		int destinationLongitudeE6 = (int) (destinationLongitude * 1E6);
		GeoPointWrapper destinationPoint = new GeoPointWrapper(destinationLatitudeE6, destinationLongitudeE6);
		mFinalDestination =
				new Poi(PoiType.FINAL_DESTINATION, destinationPoint, "Muenchen", "Street", "2", "", "", "i wanna be here",
						System.currentTimeMillis(), context);

		// next destination
		double nextDestinationLatitude = 48.091381;
		double nextDestinationLongitude = 11.597443;
		int nextDestinationLatitudeE6 = (int) (nextDestinationLatitude * 1E6);
		int nextDestinationLongitudeE6 = (int) (nextDestinationLongitude * 1E6);

		GeoPointWrapper nextDestinationPoint = new GeoPointWrapper(nextDestinationLatitudeE6, nextDestinationLongitudeE6);
		mNextDestination =
				new Poi(PoiType.NEXT_DESTINATION, nextDestinationPoint, "Muenchen", "Street ", "3", "", "", "pass me ;)",
						System.currentTimeMillis(), context);

		// last destination
		double lastDestinationLatitude = 48.193030;
		double lastDestinationLongitude = 11.557310;
		int lastDestinationLatitudeE6 = (int) (lastDestinationLatitude * 1E6);
		int lastDestinationLongitudeE6 = (int) (lastDestinationLongitude * 1E6);

		GeoPointWrapper lastDestinationPoint = new GeoPointWrapper(lastDestinationLatitudeE6, lastDestinationLongitudeE6);
		mLastDestination =
				new Poi(PoiType.LAST_DESTINATION, lastDestinationPoint, "Muenchen", "Street ", "4", "", "", "I was here",
						System.currentTimeMillis(), context);
		// the last destination is not provided by this mock
		mLastDestination = null;

	}

	@Override
	public Poi getCarLocation() {
		return mCarLocation;
	}

	@Override
	public Poi getNextDestination() {
		return mNextDestination;
	}

	@Override
	public Poi getFinalDestination() {
		return mFinalDestination;
	}

	@Override
	public Poi getLastDestination() {
		return mLastDestination;
	}

	@Override
	public long getLastUpdate() {
		// PrefsPoiProvider reports the newest stored time, or 0L when nothing is set. This returns
		// the current time instead, so each call yields a value at least as new as the last one.
		return System.currentTimeMillis();
	}

	@Override
	public String getNote() {

		return "";
	}

}
