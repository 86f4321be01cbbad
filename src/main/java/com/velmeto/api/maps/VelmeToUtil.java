/*
 * Measures the distance between two coordinates using a formula chosen by the VelmeToAPIManager
 * API type.
 */
package com.velmeto.api.maps;

import android.location.Location;

import com.velmeto.api.VelmeToAPIManager;

public class VelmeToUtil {
	public static float distanceBetween(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
		float distance = 0;
		int apiType = VelmeToAPIManager.INSTANCE.getVelmeToAPIType();
		switch (apiType) {
			// Type 0 and any unknown type use the Android formula; type 1 uses the AutoNavi
			// helper.
			case 0:
			default:
				// Location.distanceBetween stores the distance in meters in results[0] and
				// bearings in the later slots; only the distance is kept.
				float[] results = new float[3];
				Location.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude, results);
				distance = results[0];
				break;
			case 1:
				distance = calculateLineDistance4Autonavi(startLatitude, startLongitude, endLatitude, endLongitude);
				break;
		}
		return distance;
	}
	
	 // Not implemented for AutoNavi; always returns 0.
	 private static float calculateLineDistance4Autonavi(double lat_a, double lng_a,
             double lat_b, double lng_b) {
	     float distance = 0;
	     return distance;
	 }
}
