/*
 * Immutable latitude/longitude pair with a range check.
 */
package com.sysalio.connected.car.data;

public class NavigationCurrentPosition {

	public final double latitude;
	public final double longitude;
	
	public NavigationCurrentPosition(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
	
	/**
	 * Accepts bounds inclusively, e.g. latitude 90 and longitude -180 give true, while latitude
	 * 90.5 gives false. NaN fails every comparison, so NaN coordinates return true.
	 */
	public boolean isValid() {
	    if (latitude > 90 || latitude < -90 || longitude > 180 || longitude < -180) {
	        return false;
	    }

	    return true;
	}

	@Override
	public String toString() {
	    return "latitude=" + latitude + "\nlongitude=" + longitude + "\n";
	}
    
}
