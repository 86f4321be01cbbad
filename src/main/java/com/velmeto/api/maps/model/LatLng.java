package com.velmeto.api.maps.model;

import com.velmeto.api.VelmeToAPIManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * A latitude and longitude pair specifying a location.
 */
public final class LatLng {
	/**
	 * Latitude, in degrees.
	 */
	public double latitude;

	/**
	 * Longitude, in degrees.
	 */
	public double longitude;

	/**
	 * Constructs a LatLng with the given latitude and longitude, measured in degrees.
	 *
	 * @param latitude  latitude, in degrees
	 * @param longitude longitude, in degrees
	 */
	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}


	/**
	 * Copies latitude and then longitude from a backing LatLng. On failure, unread fields stay
	 * 0.0, so a failed copy can show up as the point (0, 0).
	 */
	public LatLng(Object latLng) {
		try {
			Class<?> latLngClass = getLatLngClass();
			Field latitudeField = latLngClass.getDeclaredField("latitude");
			latitude = latitudeField.getDouble(latLng);
			Field longitudeField = latLngClass.getDeclaredField("longitude");
			longitude = longitudeField.getDouble(latLng);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(Double.toString(latitude));
		sb.append(", ");
		sb.append(Double.toString(longitude));
		return sb.toString();
	}

	/**
	 * Looked up by name on every call. Returns null when the class is missing.
	 */
	public Class<?> getLatLngClass() {
		Class<?> latLngClass = null;
		try {
			latLngClass = Class.forName(VelmeToAPIManager.INSTANCE.getFullNameByClassName("LatLng"));    //自动加上路径
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return latLngClass;
	}

	public Object getLatLngInstance() {
		Object target = null;
		try {
			Class<?> latLngClass = getLatLngClass();
			Constructor<?>[] cons = latLngClass.getConstructors();
			// Passes latitude then longitude to the first public constructor of the backing class.
			// A new backing object is made each call, and null is returned if anything throws.
			target = cons[0].newInstance(latitude, longitude);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return target;
	}
}
