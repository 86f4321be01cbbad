/*
 * Formats a distance given in metres as imperial text for display, appending unit suffixes taken
 * from string resources.
 */
package com.sysalio.connected.lastmile.utils;

import android.content.Context;

import com.sysalio.connected.lastmile.R;

public class ImperialSettings implements Settings {

	private final Context mContext;

	public ImperialSettings(Context context) {
		mContext = context;
	}

	private static final double FEET_PER_METER = 3.2808399;
	private static final int FEET_PER_YARD = 3;
	private static final int FEET_PER_MILE = 5280;

	@Override
	public String calculateDistanceString(final int distanceInMeter) {
		// Converts to feet with truncation, then picks the unit by size: above 5280 feet whole
		// miles, above 50 feet whole yards, otherwise feet. For example, 2000 m is 6561 ft, shown
		// as 1 mile; 100 m is 328 ft, shown as 109 yards; exactly 5280 ft stays in yards as 1760.
		final int distanceInFeet = (int) (distanceInMeter * FEET_PER_METER);

		final String distance;
		if (distanceInFeet > FEET_PER_MILE) {
			final int miles = distanceInFeet / FEET_PER_MILE;
			distance = miles + mContext.getString(R.string.SID_CE_UNIT_DISTANCE_MILE);
		} else if (distanceInFeet > 50) {
			final int yards = distanceInFeet / FEET_PER_YARD;
			distance = yards + mContext.getString(R.string.SID_CE_UNIT_DISTANCE_YARD);
		} else {
			distance = distanceInFeet + mContext.getString(R.string.SID_CE_UNIT_DISTANCE_FEET);
		}

		return distance;
	}

}
