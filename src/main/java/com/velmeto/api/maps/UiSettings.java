/*
 * Reads and writes map UI flags on a wrapped object by reflection. Each public getter or setter
 * passes a method name to one of two private helpers. The helper looks that name up on the
 * inherited mClass and calls it on mInstance. AutoNaviMap sets the wrapped object with setInstance
 * right after construction, so every call reaches AMap's own UI settings object.
 */
package com.velmeto.api.maps;

import com.velmeto.api.AbstractMapAPIReflect;

import java.lang.reflect.Method;

public class UiSettings extends AbstractMapAPIReflect {
	
	public UiSettings() {
		super("UiSettings");
	}
	
	public boolean isCompassEnabled() {
		return isMethodEnabled("isCompassEnabled");
	}
	
	public boolean isMyLocationButtonEnabled() {
		return isMethodEnabled("isMyLocationButtonEnabled");
	}
	
	public boolean isRotateGesturesEnabled() {
		return isMethodEnabled("isRotateGesturesEnabled");
	}
	
	public boolean isScrollGesturesEnabled() {
		return isMethodEnabled("isScrollGesturesEnabled");
	}
	
	public boolean isZoomControlsEnabled() {
		return isMethodEnabled("isZoomControlsEnabled");
	}
	
	public boolean isZoomGesturesEnabled() {
		return isMethodEnabled("isZoomGesturesEnabled");
	}
	
	/**
	 * Finds a public no-argument method with this name and unboxes its result. Any failure is
	 * printed and yields false: a missing method, an exception from the target, or a null result.
	 * So a flag the target lacks reads as disabled.
	 */
	private boolean isMethodEnabled(String methodName) {
		boolean ret = false;
		
		try {
			Method method = mClass.getMethod(methodName);
			ret = (Boolean)(method.invoke(mInstance));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	public void setAllGesturesEnabled(boolean enabled) {
		setMethodEnabled("setAllGesturesEnabled",enabled);
	}
	
	public void setCompassEnabled(boolean enabled) {
		setMethodEnabled("setCompassEnabled",enabled);
	}
	
	public void setMyLocationButtonEnabled(boolean enabled) {
		setMethodEnabled("setMyLocationButtonEnabled",enabled);
	}
	
	public void setRotateGesturesEnabled(boolean enabled) {
		setMethodEnabled("setRotateGesturesEnabled",enabled);
	}
	
	public void setScrollGesturesEnabled(boolean enabled) {
		setMethodEnabled("setScrollGesturesEnabled",enabled);
	}
	
	public void setTiltGesturesEnabled(boolean enabled) {
		setMethodEnabled("setTiltGesturesEnabled",enabled);
	}
	
	public void setZoomControlsEnabled(boolean enabled) {
		setMethodEnabled("setZoomControlsEnabled",enabled);
	}
	
	public void setZoomGesturesEnabled(boolean enabled) {
		setMethodEnabled("setZoomGesturesEnabled",enabled);
	}
	
	private void setMethodEnabled(String methodName,boolean enabled) {
		try {
			// The parameter type is the primitive boolean, so a target method declared with a
			// Boolean wrapper parameter would not be found. Any failure is printed and the setter
			// then does nothing.
			Method method = mClass.getMethod(methodName,boolean.class);
			method.invoke(mInstance,enabled);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
