/*
 * Formats a distance given in metres as metric text, appending unit suffixes taken from string
 * resources.
 */
package com.sysalio.connected.lastmile.utils;

import android.content.Context;

import com.sysalio.connected.lastmile.R;

public class MetricSettings implements Settings {

	private final Context mContext;

	public MetricSettings(Context context) {
		mContext = context;
	}

	@Override
	public String calculateDistanceString(final int distanceInMeter) {
		final String distance;
		// Above 1200 m this shows whole kilometres, truncated, so 1999 m becomes 1 km. From 1 to
		// 1200 m it shows metres, and zero or a negative distance shows 0 km.
		if (distanceInMeter > 1200) {
			int km = distanceInMeter / 1000;
			distance = km + mContext.getString(R.string.SID_CE_UNIT_DISTANCE_KILOMETER);
		} else if (distanceInMeter > 0) {
			distance = distanceInMeter + mContext.getString(R.string.SID_CE_UNIT_DISTANCE_METER);
		} else {
			distance = "0" + mContext.getString(R.string.SID_CE_UNIT_DISTANCE_KILOMETER);
		}

		return distance;
	}

}
