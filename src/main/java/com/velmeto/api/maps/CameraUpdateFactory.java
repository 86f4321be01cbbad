/*
 * Each public factory method resolves the provider's CameraUpdateFactory class by name and finds
 * the static overload that matches its argument types. It invokes that overload with a null target
 * and wraps the returned object in a CameraUpdate. Model arguments supply their provider class for
 * the method lookup and their provider instance for the call. zoomIn, zoomOut, zoomTo and the
 * one-argument zoomBy share the private zoom helper, which picks between the no-argument and float
 * overloads.
 */
package com.velmeto.api.maps;

import android.graphics.Point;

import com.velmeto.api.maps.model.CameraPosition;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.LatLngBounds;
import com.velmeto.api.maps.util.VelmeToAPIUtil;

import java.lang.reflect.Method;

/**
 * Builds CameraUpdate objects by calling the active provider's CameraUpdateFactory through
 * reflection, so one call site works for whichever SDK VelmeToAPIUtil resolves. Any lookup or
 * invocation failure is logged and yields null, so callers must null-check the result.
 */
public class CameraUpdateFactory {
	
	public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
		Object object = null;
		CameraUpdate update = null;
		try {
			Class<?> clazz = VelmeToAPIUtil.getClassByName("CameraUpdateFactory");
			// The parameter type comes from the model, so the lookup matches whichever provider
			// CameraPosition class it wraps; a null cameraPosition throws here and, being inside
			// the try, yields null.
			Method method = clazz.getMethod("newCameraPosition", cameraPosition.getCameraPositionClass());
			// The target is null because the provider method is static.
			object = method.invoke(null, cameraPosition.getCameraPositionInstance());
			update = new CameraUpdate();
			update.setInstance(object);
		} catch(Exception e) {
			update = null;
			e.printStackTrace();
		}
		return update;
	}
	public static CameraUpdate newLatLng(LatLng latlng) {
		Object object = null;
		CameraUpdate update = null;
		try {
			Class<?> clazz = VelmeToAPIUtil.getClassByName("CameraUpdateFactory");
			Method method = clazz.getMethod("newLatLng", latlng.getLatLngClass());
			object = method.invoke(null, latlng.getLatLngInstance());
			update = new CameraUpdate();
			update.setInstance(object);
		} catch(Exception e) {
			update = null;
			e.printStackTrace();
		}
		return update;
	}
	public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
		Object object = null;
		CameraUpdate update = null;
		try {
			Class<?> clazz = VelmeToAPIUtil.getClassByName("CameraUpdateFactory");
			// Unlike the LatLng methods, this one looks up the bounds class by name instead of
			// taking it from the model, so bounds.getInstance() must return an object of that
			// resolved class.
			Class<?> boundsClass = VelmeToAPIUtil.getClassByName("LatLngBounds");
			Method method = clazz.getMethod("newLatLngBounds", boundsClass, int.class);
			// invoke boxes the int padding, and reflection unboxes it to match int.class.
			object = method.invoke(null, bounds.getInstance(), padding);
			update = new CameraUpdate();
			update.setInstance(object);
		} catch(Exception e) {
			update = null;
			e.printStackTrace();
		}
		return update;
	}
	public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
		Object object = null;
		CameraUpdate update = null;
		try {
			Class<?> clazz = VelmeToAPIUtil.getClassByName("CameraUpdateFactory");
			Class<?> boundsClass = VelmeToAPIUtil.getClassByName("LatLngBounds");
			// This overload passes width and height as well, each matched as int.
			Method method = clazz.getMethod("newLatLngBounds", boundsClass, int.class, int.class, int.class);
			object = method.invoke(null, bounds.getInstance(), width, height, padding);
			update = new CameraUpdate();
			update.setInstance(object);
		} catch(Exception e) {
			update = null;
			e.printStackTrace();
		}
		return update;
	}
	
	public static CameraUpdate newLatLngZoom(LatLng latlng, float zoom) {
		Object object = null;
		CameraUpdate update = null;
		try {
			Class<?> clazz = VelmeToAPIUtil.getClassByName("CameraUpdateFactory");
			Method method = clazz.getMethod("newLatLngZoom", latlng.getLatLngClass(), float.class);
			object = method.invoke(null, latlng.getLatLngInstance(), zoom);
			update = new CameraUpdate();
			update.setInstance(object);
		} catch(Exception e) {
			update = null;
			e.printStackTrace();
		}
		return update;
	}
	public static CameraUpdate scrollBy(float xPixel, float yPixel) {
		Object object = null;
		CameraUpdate update = null;
		try {
			Class<?> clazz = VelmeToAPIUtil.getClassByName("CameraUpdateFactory");
			Method method = clazz.getMethod("scrollBy", float.class, float.class);
			object = method.invoke(null, xPixel, yPixel);
			update = new CameraUpdate();
			update.setInstance(object);
		} catch(Exception e) {
			update = null;
			e.printStackTrace();
		}
		return update;
	}
	public static CameraUpdate zoomBy(float amount, Point focus) {
		Object object = null;
		CameraUpdate update = null;
		try {
			Class<?> clazz = VelmeToAPIUtil.getClassByName("CameraUpdateFactory");
			// The android.graphics.Point is passed as is, because the provider method is looked up
			// with Point.class.
			Method method = clazz.getMethod("zoomBy", float.class, Point.class);
			object = method.invoke(null, amount, focus);
			update = new CameraUpdate();
			update.setInstance(object);
		} catch(Exception e) {
			update = null;
			e.printStackTrace();
		}
		return update;
	}
	public static CameraUpdate zoomBy(float amount) {
		return zoom("zoomBy", amount);
	}
	/**
	 * A null amount selects the no-argument method of that name; otherwise the float overload is
	 * used. For example, zoomTo(15f) calls zoomTo(float) with 15, and zoomIn() calls zoomIn().
	 */
	private static CameraUpdate zoom(String zoomValue, Float amount) {
		Object object = null;
		CameraUpdate update = null;
		try {
			Class<?> clazz = VelmeToAPIUtil.getClassByName("CameraUpdateFactory");
			Method method = null;
			// The boxed Float parameter is what lets null mean no argument; zoomBy(float) and
			// zoomTo(float) always pass a value.
			if (amount == null) {
				method = clazz.getMethod(zoomValue);
				object = method.invoke(null);
			} else {
				method = clazz.getMethod(zoomValue, float.class);
				object = method.invoke(null, amount);
			}
			update = new CameraUpdate();
			update.setInstance(object);
		} catch(Exception e) {
			update = null;
			e.printStackTrace();
		}
		return update;
	}
	public static CameraUpdate zoomIn() {
		return zoom("zoomIn", null);
	}
	public static CameraUpdate zoomOut() {
		return zoom("zoomOut", null);
	}
	public static CameraUpdate zoomTo(float zoom) {
		return zoom("zoomTo", zoom);
	}
}
