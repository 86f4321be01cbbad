/*
 * Converts between screen points and map coordinates by reflectively invoking the methods of the
 * same name on the provider projection held in mClass and mInstance. Each method prints any
 * failure and returns null.
 */
package com.velmeto.api.maps;

import com.velmeto.api.AbstractMapAPIReflect;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.VisibleRegion;

import java.lang.reflect.Method;

public class Projection extends AbstractMapAPIReflect{

	public Projection() {
		super("Projection");
	}
	
	public LatLng fromScreenLocation(android.graphics.Point point){
		LatLng ll = null;
		try {
			Method method = mClass.getMethod("fromScreenLocation", android.graphics.Point.class);
			Object object = method.invoke(mInstance, point);
			// The raw provider result is wrapped in the velmeto LatLng.
			ll = new LatLng(object); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ll;
	}
	
	public VisibleRegion getVisibleRegion(){
		VisibleRegion vr = null;
		try {
			Method method = mClass.getMethod("getVisibleRegion");
			Object object = method.invoke(mInstance);
			vr = new VisibleRegion(object); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vr;
	}
	
	public android.graphics.Point toScreenLocation(LatLng latLng){
		android.graphics.Point point = null;
		try {
			Method method = mClass.getMethod("toScreenLocation", latLng.getLatLngClass());
			// The provider returns an android.graphics.Point directly, so only a cast is needed; a
			// null latLng throws inside the try and yields null.
			point = (android.graphics.Point) method.invoke(mInstance, latLng.getLatLngInstance());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return point;
	}
}
