package com.sysalio.connected.lastmile.business.poi;

import android.content.Context;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.lastmile.models.Poi;
import com.sysalio.connected.lastmile.persistence.LastMilePreferences;
import com.sysalio.connected.lastmile.persistence.PoiProvider;
import com.sysalio.connected.lastmile.utils.PoiType;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the pois shown on the map, in the order final, next, last, car. MapViewManager stores
 * indexes into this order.
 */
public class PoiManager {

    private static final Logger sLogger = Logger.getLogger("connected.lastmile");

    /**
     * Hold all pois
     */
    private final List<Poi> mPoiList;

    private final PoiProvider mProvider;
    private final Context mContext;

    /**
     * Hold main Pois (possible duplicates)
     */
    private Poi mFinalDestination;
    /**
     * These fields are set even when their poi fails the position check. getNextDestination can
     * therefore return a poi that is not in the list.
     */
    private Poi mNextDestination;
    private Poi mCarLocation;
    private Poi mLastDestination;

    public PoiManager(Context context, PoiProvider provider) {
        this.mContext = context;
        this.mProvider = provider;
        this.mPoiList = new ArrayList<Poi>();
        update();
    }

    /**
     * Rebuilds the list from the provider. Indexes handed out earlier may now point to different
     * pois.
     */
    public void update() {
        sLogger.d("adding pois to list");
        this.mPoiList.clear();
        mFinalDestination = mProvider.getFinalDestination();
        mNextDestination = mProvider.getNextDestination();
        mCarLocation = mProvider.getCarLocation();
        mLastDestination = mProvider.getLastDestination();

        if (validatePoiPosition(mFinalDestination)) {
            mPoiList.add(mFinalDestination);
        }

        // there are cases where nexDestination is equaling final destination,
        // we must avoid adding to list if those cases happened.
        if (mNextDestination != null && !mNextDestination.equals(mFinalDestination)) {
            if (validatePoiPosition(mNextDestination)) {
                mPoiList.add(mNextDestination);
            }
        }

        if (validatePoiPosition(mLastDestination)) {
            mPoiList.add(mLastDestination);
        }

        if (validatePoiPosition(mCarLocation)) {
            mPoiList.add(mCarLocation);
        }
    }

    /**
     * Simple check to see if a poi has a valid position.
     * 
     * @param poi the poi to check.
     * @return true when poi != null and is not on (0,0) position, false otherwise
     */
    private boolean validatePoiPosition(Poi poi) {
        // A poi is rejected only when both latitude and longitude are 0. For example, (0, 5000000)
        // passes. A poi with a null geo point throws here.
        if (poi != null && (poi.getGeoPoint().getLatitudeE6() != 0
                || poi.getGeoPoint().getLongitudeE6() != 0)) {
            return true;
        }
        return false;
    }

    /**
     * Method for retrieving POI at specific index. It will return null, if index is out of range.
     * 
     * @param index index to get POI on.
     * @return POI at indexed position.
     */
    public Poi get(int index) {
        // Returns null for a negative index or one at or past the size.
        return (index >= 0 && index < mPoiList.size()) ? mPoiList.get(index) : null;
    }

    /**
     * Method for getting all POI that are contained in this manager.
     * 
     * @return all POI held in manager.
     */
    public List<Poi> getPoiList() {
        // Returns the live list, not a copy.
        return mPoiList;
    }

    /**
     * Use this to retrieve the next destination point.
     * 
     * @return the next destination point.
     */
    public Poi getNextDestination() {
        return this.mNextDestination;
    }

    /**
     * Deletes all poi locations in list
     */
    public void deleteAllPois() {
        // Clears only the list. The fields and stored locations stay, and update() brings the pois
        // back.
        mPoiList.clear();
    }

    /**
     * Set a new car position
     * 
     * @param carLocation new car location
     */
    public void setCarLocation(Poi carLocation) {
        // Replaces any earlier car location in the list and appends the new one with no position
        // check.
        mPoiList.remove(mCarLocation);
        mCarLocation = carLocation;
        mPoiList.add(carLocation);
    }

    /**
     * Delete only the next destination point from list and file
     */
    public void deleteNextDestination() {
        LastMilePreferences.delLocation(mContext, PoiType.NEXT_DESTINATION.name());
        // remove(Object) drops the first equal element. When next equals final, it was never
        // added, so the final entry is kept in the list.
        if (mNextDestination != null && !mNextDestination.equals(mFinalDestination)) {
            mPoiList.remove(mNextDestination);
        }
        mNextDestination = null;
    }

    /**
     * Delete LAST_DESTINATION points from list
     */
    public void deleteLastDestination() {
        LastMilePreferences.delLocation(mContext, PoiType.LAST_DESTINATION.name());
        mPoiList.remove(mLastDestination);
        mLastDestination = null;
    }

    /**
     * Delete only car location from list an file
     */
    public void deleteCarLocation() {
        LastMilePreferences.delLocation(mContext, PoiType.CAR_LOCATION.name());
        mPoiList.remove(mCarLocation);
        mCarLocation = null;
    }

    /**
     * Delete FINAL_DESTINATION poi from list
     */
    public void deleteFinalDestination() {
        LastMilePreferences.delLocation(mContext, PoiType.FINAL_DESTINATION.name());
        mPoiList.remove(mFinalDestination);
        mFinalDestination = null;
    }

}
