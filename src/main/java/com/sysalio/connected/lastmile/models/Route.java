package com.sysalio.connected.lastmile.models;

import java.io.Serializable;
import java.util.List;

/**
 * A Route for Last Mile.
 * 
 */
public class Route implements Serializable {
    private static final long serialVersionUID = -5351876031642424490L;
    private final int mDistance;
    private final int mDuration;
    private final String mCopyrights;
    private final List<GeoPointWrapper> mPointList;

    public Route(List<GeoPointWrapper> pointList, int distance, int duration, String copyrights) {
        mPointList = pointList;
        mDistance = distance;
        mDuration = duration;
        mCopyrights = copyrights;

    }

    /**
     * @return the time
     */
    public int getDuration() {
        return mDuration;
    }

    /**
     * @return the copyrights
     */
    public String getCopyrights() {
        return mCopyrights;
    }

    /**
     * @return the distance
     */
    public int getDistance() {
        return mDistance;
    }

    public List<GeoPointWrapper> getPointList() {
        return mPointList;
    }
    
    public GeoPointWrapper getDestination() {
        // The last point of the list is the destination, so the list must not be empty; with no
        // points this call throws IndexOutOfBoundsException.
        return mPointList.get(mPointList.size()-1);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Route [");
        sb.append("mDistance=").append(mDistance).append(", ");
        sb.append("mDuration=").append(mDuration).append(", ");
        sb.append("mCopyrights=").append(mCopyrights).append("]");

        return sb.toString();

    }

}
