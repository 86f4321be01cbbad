package com.velmeto.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.velmeto.api.AbstractMapAPIReflect;
import com.velmeto.api.VelmeToAPIManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * A LatLngBounds represents a rectangular area on the Earth's surface.
 */
public class LatLngBounds extends AbstractMapAPIReflect implements Parcelable {
	public LatLng southwest;
	public LatLng northeast;

	/**
	 * Wraps a bounds object from the active map library. When the API type is 1, mapObj must be an
	 * AutoNavi bounds; otherwise it must be a Google one. A mismatch makes the cast throw
	 * ClassCastException.
	 */
	public LatLngBounds(Object mapObj) {
		super("LatLngBounds", mapObj);

		int implType = VelmeToAPIManager.INSTANCE.getVelmeToAPIType();

		// Only type 1 selects AutoNavi. Every other value falls through to the Google branch.
		switch (implType) {
		case 1:
			//AutoNavi

			com.amap.api.maps.model.LatLngBounds autoNaviMapObj = (com.amap.api.maps.model.LatLngBounds)mapObj;

			this.northeast = new LatLng(autoNaviMapObj.northeast);

			this.southwest = new LatLng(autoNaviMapObj.southwest);

			break;

		default:
			com.google.android.gms.maps.model.LatLngBounds googleMapObj = (com.google.android.gms.maps.model.LatLngBounds)mapObj;

			this.northeast = new LatLng(googleMapObj.northeast);

			this.southwest = new LatLng(googleMapObj.southwest);
			break;
		}		
	}

	/**
	 * Constructs a bounds with the specified coordinates.
	 *
	 * @param _southwest the southwest corner of the bounds.
	 * @param _northeast the northeast corner of the bounds.
	 */
	public LatLngBounds(LatLng _southwest, LatLng _northeast){
		try
		{
			// initialize mClass
			String name = VelmeToAPIManager.INSTANCE.getFullNameByClassName("LatLngBounds");
			mClass = Class.forName(name);
			// Generate Object
			Class<?> latLngClass = Class.forName(VelmeToAPIManager.INSTANCE.getFullNameByClassName("LatLng"));
			// The constructor is looked up with the active library's LatLng class for both
			// parameters, so the arguments go in southwest, northeast order.
			Constructor<?> constructor = mClass.getConstructor(latLngClass, latLngClass);
			mInstance = constructor.newInstance(_southwest.getLatLngInstance(), _northeast.getLatLngInstance());
		}
		catch (Exception e)
		{
			// On any reflection failure, only a log line is written and the constructor still
			// returns normally.
			Log.e("BMW.Map.API", e.toString());
		}
		finally {
			// Because this runs in finally, the corner fields are set even when the reflective
			// construction above throws.
			this.southwest = _southwest;
			this.northeast = _northeast;
		}
	}

	/**
	 * Gets a design pattern builder for this class.
	 */
	public static Builder builder(){
		return new Builder();
	}

	/**
	 * Returns true iff the point is within the bounds (inclusive).
	 *
	 * @param point the point to test.
	 */
	public boolean contains(LatLng point){
		// The result is unboxed from Boolean, so a null result throws NullPointerException.
		return (Boolean)invokeMethodByName("contains", point.getLatLngClass(), point.getLatLngInstance());
	}

	/**
	 * Calls the underlying bounds' including method with the provided point and returns the resulting bounds.
	 *
	 * @param point the point to include.
	 */
	public LatLngBounds including(LatLng point){
		Object result = invokeMethodByName("including", point.getLatLngClass(), point.getLatLngInstance());
		return result == null ? this : new LatLngBounds(result);
	}

	/**
	 * Builder class that helps to build LatLngBounds object
	 *
	 */
	public static final class Builder extends AbstractMapAPIReflect {
		/**
		 * Creates a builder of latitude/longitude bounds.
		 */
		public Builder() {
			super("LatLngBounds_Builder", true);

			try {
				// This takes the first public constructor and calls it with no arguments, so that
				// constructor must take none.
				Constructor<?> constructor = mClass.getConstructors()[0];
				mInstance = constructor.newInstance();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Includes LatLng to the bounds.
		 * @param latLng the LatLng to be included in the bounds.
		 * @return the same object that this method is invoked on
		 */
		public Builder include(LatLng latLng){
			try{
				Method method = mClass.getMethod("include", latLng.getLatLngClass());
				// Keeps whatever builder object the library's include returns, so the next call
				// goes to that instance.
				mInstance =	method.invoke(mInstance, latLng.getLatLngInstance());
			}catch(Exception e){
				e.printStackTrace();
			}
			return this;
		}

		/**
		 * Builds a LatLngBounds based on parameters set before.
		 * @return LatLngBounds instance
		 */
		public LatLngBounds build(){

			// Stays null if the reflective build or the wrapping constructor throws, so callers
			// must handle a null return.
			LatLngBounds latLngBounds = null;
			try{
				Method method = mClass.getMethod("build");
				Object mapObj = method.invoke(mInstance);

				//Generate Build Object
				latLngBounds = new LatLngBounds(mapObj);
			}catch(Exception e){
				e.printStackTrace();
			}
			return latLngBounds;
		}
	}

	@Override
	public String toString() {
		// Prints "null" when no library object is held, instead of throwing.
		return mInstance == null ? "null" : mInstance.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}

}
