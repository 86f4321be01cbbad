/*
 * Turns the API type held by VelmeToAPIManager into a new provider fragment on each call: 0 gives
 * GoogleSupportMapFragment, 1 gives AutoNaviSupportMapFragment, and any other value returns null.
 */
package com.velmeto.api.maps;

import com.velmeto.api.VelmeToAPIManager;
import com.velmeto.api.maps.autonavimap.AutoNaviSupportMapFragment;
import com.velmeto.api.maps.googlemap.GoogleSupportMapFragment;

public class SupportMapFragmentFactory {
	public static ISupportMapFragment generateSupportMapFragment() {
		ISupportMapFragment mapFragment = null;
		int mapApiType = VelmeToAPIManager.INSTANCE.getVelmeToAPIType();
		switch (mapApiType) {
			case 0:
				mapFragment = new GoogleSupportMapFragment();
				break;
			case 1:
				mapFragment = new AutoNaviSupportMapFragment();
				break;
			default:
				break;
		}
		return mapFragment;
	}
}
