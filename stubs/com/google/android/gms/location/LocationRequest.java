/*
 * Stand-in for Google Play services' LocationRequest (com.google.android.gms.location), which no
 * registry serves at the version the code calls: the intervals and displacement a client asks for.
 */
package com.google.android.gms.location;

public class LocationRequest {
    private long mInterval = 3600000;
    private long mFastestInterval = 600000;
    private int mPriority = 102;
    private float mSmallestDisplacement;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        mInterval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        mFastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        mPriority = priority;
        return this;
    }

    public long getInterval() {
        return mInterval;
    }

    public long getFastestInterval() {
        return mFastestInterval;
    }

    public float getSmallestDisplacement() {
        return mSmallestDisplacement;
    }
}
