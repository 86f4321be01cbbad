package com.sysalio.connected.lastmile.persistence;

import android.content.Context;

import com.sysalio.connected.lastmile.models.Poi;
import com.sysalio.connected.lastmile.utils.PoiType;

/**
 * Reads locations and the note from LastMilePreferences. Each location getter rereads everything,
 * so writes made since the last call show up.
 */
public class PrefsPoiProvider implements PoiProvider {

	private final Context mContext;
	private Poi mNextDestination;
	private Poi mLastDestination;
	private Poi mCarLocation;
	private Poi mFinalDestination;
	private String mNote;
	private long mLastUpdate;

	public PrefsPoiProvider(Context context) {
		mContext = context;
		// Loading once here gives getLastUpdate and getNote values before any location getter
		// runs.
		update();
	}

	/**
	 * The locations must be loaded first, because the update time and the address check both read
	 * these fields.
	 */
	private void update() {
		mNextDestination = LastMilePreferences.getLocation(mContext, PoiType.NEXT_DESTINATION);
		mLastDestination = LastMilePreferences.getLocation(mContext, PoiType.LAST_DESTINATION);
		mCarLocation = LastMilePreferences.getLocation(mContext, PoiType.CAR_LOCATION);
		mFinalDestination = LastMilePreferences.getLocation(mContext, PoiType.FINAL_DESTINATION);

		setLastUpdateTime();
		// Only points that lack an address are geocoded; a missing point is skipped.
		checkAddresses();

		mNote = LastMilePreferences.getNote(mContext);
	}

	private void checkAddresses() {

		if (mNextDestination != null && !mNextDestination.hasAddress()) {
			mNextDestination.reverseGeocode();
		}
		if (mCarLocation != null && !mCarLocation.hasAddress()) {
			mCarLocation.reverseGeocode();
		}
		if (mFinalDestination != null && !mFinalDestination.hasAddress()) {
			mFinalDestination.reverseGeocode();
		}
		if (mLastDestination != null && !mLastDestination.hasAddress()) {
			mLastDestination.reverseGeocode();
		}
		
	}

	/**
	 * Takes the newest update time among next, car and final destination; the last destination is
	 * not counted. It stays 0L when none is stored. E.g. 100, 300 and null give 300.
	 */
	private void setLastUpdateTime() {
		mLastUpdate = 0L;
		if (mNextDestination != null && mLastUpdate < mNextDestination.getUpdateTime()) {
			mLastUpdate = mNextDestination.getUpdateTime();
		}
		if (mCarLocation != null && mLastUpdate < mCarLocation.getUpdateTime()) {
			mLastUpdate = mCarLocation.getUpdateTime();
		}
		if (mFinalDestination != null && mLastUpdate < mFinalDestination.getUpdateTime()) {
			mLastUpdate = mFinalDestination.getUpdateTime();
		}
	}

	/**
	 * @see com.sysalio.connected.lastmile.persistence.PoiProvider#getNextDestination()
	 */
	@Override
	public Poi getNextDestination() {
		// Every location getter calls update() again, which also refreshes the update time and the
		// note.
		update();
		return mNextDestination;
	}

	/**
	 * @see com.sysalio.connected.lastmile.persistence.PoiProvider#getCarLocation()
	 */
	@Override
	public Poi getCarLocation() {
		update();
		return mCarLocation;
	}

	/**
	 * @see com.sysalio.connected.lastmile.persistence.PoiProvider#getFinalDestination()
	 */
	@Override
	public Poi getFinalDestination() {
		update();
		return mFinalDestination;
	}

	/**
	 * @see com.sysalio.connected.lastmile.persistence.PoiProvider#getLastDestination()
	 */
	@Override
	public Poi getLastDestination() {
		update();
		return mLastDestination;
	}

	/**
	 * The time when any of the {@link Poi} locations has been updated. This
	 * method will NOT return the time of an address update, this only concerns
	 * the location.
	 * 
	 * @return The last time when one of the {@link Poi} has been updated. Only
	 *         the locations are recognized, not the Address. If non of the
	 *         {@link Poi} was set, this time returns 0L
	 * @see com.sysalio.connected.lastmile.persistence.PoiProvider#getLastUpdate()
	 */
	@Override
	public long getLastUpdate() {
		// Not refreshed here; the value is as of the last location getter or construction.
		return mLastUpdate;
	}
	
	@Override
	public String getNote() {
		return mNote;
	}

}
