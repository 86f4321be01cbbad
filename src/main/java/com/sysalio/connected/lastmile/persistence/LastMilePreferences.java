/*
 * Persists the last-mile points and a few user settings in one private SharedPreferences file,
 * each write going through an Editor and a synchronous commit. A point is spread over nine keys,
 * each formed by putting a type name in front of a field suffix, so setLocation, getLocation and
 * delLocation must all use the same prefix. getLocation builds that prefix from PoiType.name(), so
 * callers of the other two need to pass that same name as their String. Car heading, unit system
 * and note use fixed keys that are not tied to any type.
 */
package com.sysalio.connected.lastmile.persistence;

import static com.sysalio.connected.lastmile.utils.Constants.CAR_HEADING;
import static com.sysalio.connected.lastmile.utils.Constants.POI_ARREACODE;
import static com.sysalio.connected.lastmile.utils.Constants.POI_CITY;
import static com.sysalio.connected.lastmile.utils.Constants.POI_COUNTRY;
import static com.sysalio.connected.lastmile.utils.Constants.POI_HOUSENUMBER;
import static com.sysalio.connected.lastmile.utils.Constants.POI_LASTUPDATE;
import static com.sysalio.connected.lastmile.utils.Constants.POI_LATITUDE;
import static com.sysalio.connected.lastmile.utils.Constants.POI_LONGITUDE;
import static com.sysalio.connected.lastmile.utils.Constants.POI_NOTE;
import static com.sysalio.connected.lastmile.utils.Constants.POI_SNIPPETTEXT;
import static com.sysalio.connected.lastmile.utils.Constants.POI_STREET;
import static com.sysalio.connected.lastmile.utils.Constants.USE_METRIC_SYSTEM;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.sysalio.connected.lastmile.models.GeoPointWrapper;
import com.sysalio.connected.lastmile.models.Poi;
import com.sysalio.connected.lastmile.utils.PoiType;
import com.velmeto.api.maps.model.LatLng;

public class LastMilePreferences {

	/**
	 * Every method opens this file in private mode, so all reads and writes share one store.
	 */
	private static final String PREFERENCES_FILE = "lastmile.preferences";

	public static void setLocation(Context context, String poiType, Poi poi) {

		SharedPreferences sharedPrefs = context.getSharedPreferences(PREFERENCES_FILE, Activity.MODE_PRIVATE);
		Editor editor = sharedPrefs.edit();

		// Coordinates are stored as integer microdegrees. For example, a latitude stored as
		// 48075670 is read back by getLocation as 48075670 / 1E6 = 48.07567. The poi and its geo
		// point must be non-null here.
		editor.putInt(poiType + POI_LATITUDE, poi.getGeoPoint().getLatitudeE6());
		editor.putInt(poiType + POI_LONGITUDE, poi.getGeoPoint().getLongitudeE6());
		editor.putString(poiType + POI_STREET, poi.getStreet());
		editor.putString(poiType + POI_SNIPPETTEXT, poi.getSnippetText());
		editor.putString(poiType + POI_HOUSENUMBER, poi.getHouseNumber());
		editor.putString(poiType + POI_COUNTRY, poi.getCountry());
		editor.putString(poiType + POI_CITY, poi.getCity());
		editor.putString(poiType + POI_ARREACODE, poi.getAreaCode());
		editor.putLong(poiType + POI_LASTUPDATE, poi.getUpdateTime());
		// commit writes synchronously, and its boolean success flag is not checked here.
		editor.commit();

	}

	public static Poi getLocation(Context context, PoiType poiType) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(PREFERENCES_FILE, Activity.MODE_PRIVATE);
		Poi res = null;
		// Missing coordinate keys default to 0, which divides to 0.0.
		LatLng geo =
				new LatLng(sharedPrefs.getInt(poiType.name() + POI_LATITUDE, 0) / 1E6,
						sharedPrefs.getInt(poiType.name() + POI_LONGITUDE, 0) / 1E6);
		// A type counts as stored only when both coordinates are non-zero; otherwise the method
		// returns null. That also happens for a point lying exactly on the equator or the zero
		// meridian.
		if (geo.latitude != 0 && geo.longitude != 0) {
			// The Poi constructor gets city, street, house number, area code, country and snippet
			// in this order, which differs from the order setLocation writes them. Missing text
			// fields become empty strings and a missing time becomes 0L.
			res =
					new Poi(poiType, new GeoPointWrapper(geo), sharedPrefs.getString(poiType.name() + POI_CITY, ""),
							sharedPrefs.getString(poiType.name() + POI_STREET, ""), sharedPrefs.getString(poiType.name()
									+ POI_HOUSENUMBER, ""), sharedPrefs.getString(poiType.name() + POI_ARREACODE, ""),
							sharedPrefs.getString(poiType.name() + POI_COUNTRY, ""), sharedPrefs.getString(
									poiType.name() + POI_SNIPPETTEXT, ""), sharedPrefs.getLong(poiType.name()
									+ POI_LASTUPDATE, 0L), context);
		}
		return res;

	}

	public static void delLocation(Context context, String poiType) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(PREFERENCES_FILE, Activity.MODE_PRIVATE);
		Editor editor = sharedPrefs.edit();

		// Removes exactly the nine keys setLocation writes, so getLocation afterwards returns null
		// for this type. The car heading, unit and note keys are left in place.
		editor.remove(poiType + POI_LATITUDE);
		editor.remove(poiType + POI_LONGITUDE);
		editor.remove(poiType + POI_CITY);
		editor.remove(poiType + POI_STREET);
		editor.remove(poiType + POI_HOUSENUMBER);
		editor.remove(poiType + POI_ARREACODE);
		editor.remove(poiType + POI_COUNTRY);
		editor.remove(poiType + POI_SNIPPETTEXT);
		editor.remove(poiType + POI_LASTUPDATE);

		editor.commit();
	}

	public static void setCarHeading(Context context, final int carHeading) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(PREFERENCES_FILE, Activity.MODE_PRIVATE);
		Editor editor = sharedPrefs.edit();

		editor.putInt(CAR_HEADING, carHeading);
		editor.commit();

	}

	/**
	 * Returns 0 when no heading was ever stored.
	 */
	public static int getCarHeading(Context context) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(PREFERENCES_FILE, Activity.MODE_PRIVATE);
		return sharedPrefs.getInt(CAR_HEADING, 0);
	}

	public static void setUseMetricSystem(Context context, final boolean metric) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(PREFERENCES_FILE, Activity.MODE_PRIVATE);
		Editor editor = sharedPrefs.edit();

		editor.putBoolean(USE_METRIC_SYSTEM, metric);
		editor.commit();

	}

	public static boolean getUseMetricSystem(Context context) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(PREFERENCES_FILE, Activity.MODE_PRIVATE);
		// Metric is the default until setUseMetricSystem stores false.
		return sharedPrefs.getBoolean(USE_METRIC_SYSTEM, true);
	}

	public static String getNote(Context context) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(PREFERENCES_FILE, Activity.MODE_PRIVATE);
		// Returns an empty string when no note was stored. The note key carries no type prefix, so
		// one note is shared by all points.
		return sharedPrefs.getString(POI_NOTE, "");
	}

	public static void setNote(Context context, final String note) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(PREFERENCES_FILE, Activity.MODE_PRIVATE);
		Editor editor = sharedPrefs.edit();

		editor.putString(POI_NOTE, note);
		editor.commit();
	}
}
