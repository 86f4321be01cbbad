/*
 * Holds a position as whole microdegrees (degrees times one million) and converts it to and from
 * LatLng, so anything below one microdegree is lost.
 */
package com.sysalio.connected.lastmile.models;

import com.velmeto.api.maps.model.LatLng;

import java.io.Serializable;

/**
 * Wrapper class to hold GeoPoint coordinates in microdegrees.
 * 
 */
public class GeoPointWrapper implements Serializable{

    private static final long serialVersionUID = 1L;
    
    private final int mLat;
    private final int mLon;

    public GeoPointWrapper(LatLng point) {
        // The cast truncates toward zero, so a latitude of 48.1234567 is stored as 48123456.
        mLat = (int) (point.latitude * 1e6);
        mLon = (int) (point.longitude * 1e6);
    }

    public GeoPointWrapper(int lat, int lon) {
        mLat = lat;
        mLon = lon;
    }

    public int getLatitudeE6() {
        return mLat;
    }

    public int getLongitudeE6() {
        return mLon;
    }
    @Override
    public String toString(){
        return "Lat:"+mLat + " Lon:"+ mLon;
    }
    public LatLng asGeoPoint() {
        return new LatLng(mLat / 1e6, mLon / 1e6);
    }

}
