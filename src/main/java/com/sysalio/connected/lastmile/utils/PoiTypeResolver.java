/*
 * Maps a point kind to the drawable and string resource ids used to show it, returning -1 when a
 * kind has no case in a switch. The car icon depends on the heading stored through
 * LastMilePreferences, which is read on every call and turned into one of sixteen pin images by
 * getImageIdFromCarHeading. With no stored heading, the default 0 selects the north pin. The map
 * and list icon lookups differ only in the drawables used for the next and the last destination.
 */
package com.sysalio.connected.lastmile.utils;

import android.content.Context;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.lastmile.R;
import com.sysalio.connected.lastmile.persistence.LastMilePreferences;

public class PoiTypeResolver {

	/**
	 * Debug output goes under the shared application log tag.
	 */
	private static final Logger sLogger = Logger.getLogger(Constants.LOG_TAG);

	public static int getImageIdFromType(final PoiType poiType, final Context context) {
		// CURRENT_LOCATION has no case in this switch, so for it the caller gets -1 back.
		int iconId = -1;

		switch (poiType) {

		case NEXT_DESTINATION:
			iconId = R.drawable.app_lastmile_android_icon_lastdestination;
			break;
		case FINAL_DESTINATION:
			iconId = R.drawable.app_lastmile_android_icon_finaldestination;
			break;
		case LAST_DESTINATION:
			iconId = R.drawable.app_lastmile_android_icon_lastdestination;
			break;
		case CAR_LOCATION:
			// The heading is read at call time, so a value written by setCarHeading shows on the
			// next lookup.
			Integer carHeading = LastMilePreferences.getCarHeading(context);
			if (carHeading != null) {
				iconId = getImageIdFromCarHeading(carHeading);
				sLogger.d("CarHeading: %s , used iconId: %s", carHeading, iconId);

			}
			break;
		default:
			break;
		}

		return iconId;

	}

	/**
	 * Like {@link #getImageIdFromType(PoiType, Context)}, but returns the list
	 * icons for the next and the last destination.
	 */
	public static int getListImageIdFromType(final PoiType poiType, final Context context) {

		// Same -1 default as the map lookup, again reached for CURRENT_LOCATION.
		int iconId = -1;

		switch (poiType) {

		case NEXT_DESTINATION:
			iconId = R.drawable.app_lastmile_android_icon_list_lastdestination;
			break;
		case FINAL_DESTINATION:
			iconId = R.drawable.app_lastmile_android_icon_finaldestination;
			break;
		case LAST_DESTINATION:
			iconId = R.drawable.app_lastmile_android_icon_list_lastdestination;
			break;
		case CAR_LOCATION:
			Integer carHeading = LastMilePreferences.getCarHeading(context);
			if (carHeading != null) {
				iconId = getImageIdFromCarHeading(carHeading);
				sLogger.d("CarHeading: %s , used iconId: %s", carHeading, iconId);

			}
			break;
		default:
			break;
		}

		return iconId;

	}

	/**
	 * Unlike the icon lookups, this switch has a case for every kind, including CURRENT_LOCATION,
	 * and it needs no context because only the id is returned.
	 */
	public static int getStringIdFromType(final PoiType poiType) {
		int stringResId = -1;
		switch (poiType) {
		case NEXT_DESTINATION:
			stringResId = R.string.SID_CE_CA_LASTMILE_DESTLIST_LINEITEM_NEXTDESTINATION;
			break;
		case FINAL_DESTINATION:
			stringResId = R.string.SID_CE_CA_LASTMILE_DESTLIST_LINEITEM_FINALDESTINATION;
			break;
		case LAST_DESTINATION:
			stringResId = R.string.SID_CE_CA_LASTMILE_DESTLIST_LINEITEM_LASTDESTINATION;
			break;
		case CAR_LOCATION:
			stringResId = R.string.SID_CE_CA_LASTMILE_DESTLIST_LINEITEM_YOURCAR;
			break;
		case CURRENT_LOCATION:
			stringResId = R.string.SID_CE_CA_LASTMILE_DESTLIST_LINEITEM_CURRENTLOCATION;
			break;
		default:
			break;
		}
		return stringResId;
	}

	/**
	 * Picks the car pin image for the given heading. The circle is split into
	 * 16 sectors of 22.5 degrees, each with its own rotated image.
	 * 
	 * @param targetHeading
	 *            The heading, the car has relative to the north, in degrees.
	 * @return The rotated image of the car as id, or the default car position
	 *         image if the heading is negative or above 360.
	 */
	public static int getImageIdFromCarHeading(int targetHeading) {

		// Negative headings skip every sector and fall through to the default icon.
		if (targetHeading >= 0) {
			// The first sector wraps around north. For integer input it covers 0 to 11 and 349 to
			// 360.
			if (targetHeading >= 0 && targetHeading <= 11.25 || targetHeading > 348.75 && targetHeading <= 360) {
				return R.drawable.lastmile_pincpp1;
			}
			// Moving clockwise from north, the image numbers count down from 16 to 2. For example,
			// a heading of 90 lies in (78.75, 101.25] and gets pincpp13, and 180 gets pincpp9.
			// Because the heading is an int, the fractional bounds settle the edges: 11 still gets
			// pincpp1 and 12 gets pincpp16.
			if (targetHeading <= 33.75 && targetHeading > 11.25) {
				return R.drawable.lastmile_pincpp16;
			}
			if (targetHeading <= 56.25 && targetHeading > 33.75) {
				return R.drawable.lastmile_pincpp15;
			}
			if (targetHeading <= 78.75 && targetHeading > 56.25) {
				return R.drawable.lastmile_pincpp14;
			}
			if (targetHeading <= 101.25 && targetHeading > 78.75) {
				return R.drawable.lastmile_pincpp13;
			}
			if (targetHeading <= 123.75 && targetHeading > 101.25) {
				return R.drawable.lastmile_pincpp12;
			}
			if (targetHeading <= 146.25 && targetHeading > 123.75) {
				return R.drawable.lastmile_pincpp11;
			}
			if (targetHeading <= 168.75 && targetHeading > 146.25) {
				return R.drawable.lastmile_pincpp10;
			}
			if (targetHeading <= 191.25 && targetHeading > 168.75) {
				return R.drawable.lastmile_pincpp9;
			}
			if (targetHeading <= 213.75 && targetHeading > 191.25) {
				return R.drawable.lastmile_pincpp8;
			}
			if (targetHeading <= 236.25 && targetHeading > 213.75) {
				return R.drawable.lastmile_pincpp7;
			}
			if (targetHeading <= 258.75 && targetHeading > 236.25) {
				return R.drawable.lastmile_pincpp6;
			}
			if (targetHeading <= 281.25 && targetHeading > 258.75) {
				return R.drawable.lastmile_pincpp5;
			}
			if (targetHeading <= 303.75 && targetHeading > 281.25) {
				return R.drawable.lastmile_pincpp4;
			}
			if (targetHeading <= 326.25 && targetHeading > 303.75) {
				return R.drawable.lastmile_pincpp3;
			}
			if (targetHeading <= 348.75 && targetHeading > 326.25) {
				return R.drawable.lastmile_pincpp2;
			}
		}
		// Reached for headings below 0 or above 360, for example -5 or 361.
		return R.drawable.app_lastmile_android_icon_carposition_ccp;

	}

}
