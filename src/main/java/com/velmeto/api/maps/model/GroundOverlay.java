package com.velmeto.api.maps.model;

import com.velmeto.api.AbstractMapAPIReflect;

import java.lang.reflect.Method;

/**
 * A GroundOverlay represents an image which is displayed fixed to a map.
 * 
 * @see GroundOverlayOptions
 */
public class GroundOverlay extends AbstractMapAPIReflect {

	/**
	 * Create an object of GroundOverlay
	 *
	 */
	public GroundOverlay(){
		// No backing instance is created here. mInstance is left as the base class sets it.
		super("GroundOverlay");
	}


	/**
	 * Gets the counter-clockwise rotation from north, of this
	 * <code>GroundOverlay</code>.
	 * 
	 */
	public float getBearing() {
		// The cast unboxes the reflected result. A null result throws NullPointerException instead
		// of returning 0.
		return (float) invokeNoParamsMethodByName("getBearing");
	}

	/**
	 * Gets the bounds of this overlay.
	 * 
	 * @return Returns the bounds of this overlay in the geographic
	 *         coordinate system.
	 */
	public LatLngBounds getBounds() {
		return new LatLngBounds(invokeNoParamsMethodByName("getBounds"));
	}

	/**
	 * Returns the height in meter of the image representing this object.
	 * 
	 */
	public float getHeight() {
		return (float) invokeNoParamsMethodByName("getHeight");
	}

	/**
	 * Gets the ID of this GroundOverlay.
	 * 
	 */
	public String getId() {
		return (String) invokeNoParamsMethodByName("getId");
	}

	/**
	 * Gets the geographical location of this image.
	 * 
	 */
	public LatLng getPosition() {
		return new LatLng(invokeNoParamsMethodByName("getPosition"));
	}

	/**
	 * Gets the transparency set on this GroundOverlay.
	 * 
	 */
	public float getTransparency() {
		return (float) invokeNoParamsMethodByName("getTransparency");
	}

	/**
	 * Returns the width in meter of the image representing this object.
	 * 
	 */
	public float getWidth() {
		return (float) invokeNoParamsMethodByName("getWidth");
	}

	/**
	 * Gets the z-index set on this GroundOverlay.
	 * 
	 */
	public float getZIndex() {
		return (float) invokeNoParamsMethodByName("getZIndex");
	}

	/**
	 * Gets the visible property set on this GroundOverlay.
	 * 
	 */
	public boolean isVisible() {
		return (boolean) invokeNoParamsMethodByName("isVisible");
	}

	/**
	 * Removes this object from the map.
	 */
	public void remove() {
		invokeNoParamsMethodByName("remove");
	}

	/**
	 * Sets the counter-clockwise rotation from north, of this
	 * <code>GroundOverlay</code>.
	 * 
	 * @param bearing
	 *            the new bearing for this <code>GroundOverlay</code>.
	 */

	public void setBearing(float bearing) {
		invokeMethodByName("setBearing",float.class,bearing);
	}

	/**
	 * @param width
	 *            width in meters
	 */
	public void setDimensions(float width) {
		// Sets only the width. The height handling is left to the backing one-argument method.
		invokeMethodByName("setDimensions", float.class,width);
	}

	/**
	 * Sets the dimensions for this GroundOverlay.
	 *
	 * @param widthMeters
	 *            dimension in meters of the width of this image.
	 * @param heightMeters
	 *            dimension in meters of the height of this image.
	 */
	public void setDimensions(float widthMeters, float heightMeters) {
		// invokeMethodByName is used in this file with a single type and value, so this two-float
		// overload finds and calls the method directly.
		try {
			Method method = this.mClass.getMethod("setDimensions", float.class, float.class);
			// The result of the backing call is ignored. An exception is printed and the overlay
			// is left as it was.
			method.invoke(mInstance, widthMeters,heightMeters);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the position property set on this GroundOverlay.
	 * 
	 * @param position
	 *            Target location LatLng.
	 */
	public void setPosition(LatLng position) {
		// A null position throws before the reflective call, outside any try here.
		invokeMethodByName("setPosition", position.getLatLngClass(), position.getLatLngInstance());
	}

	/**
	 * 通过LatLngBounds设置区域，从西北角到西北角创造一个平行于地理定位图像。
	 * 
	 * @param bounds
	 *            the bounds to set
	 */
	public void setPositionFromBounds(LatLngBounds bounds) {
		invokeMethodByName("setPositionFromBounds", bounds.getInstance().getClass(), bounds.getInstance());
	}

	/**
	 * Set the transparency of this GroundOverlay. 0 means fully opaque, 1 means
	 * fully transparent.
	 * 
	 * @param transparency
	 *            the transparency value to set
	 */
	public void setTransparency(float transparency) {
		// Documented range is 0 (opaque) to 1 (fully transparent). The value is passed on without
		// a check.
		invokeMethodByName("setTransparency", float.class, transparency);
	}

	/**
	 * Sets the visibility of the GroundOverlay.
	 * 
	 * @param visibility
	 *            Visibility expectation, true visible, false not.
	 */
	public void setVisible(boolean visibility) {
		invokeMethodByName("setVisible", boolean.class, visibility);
	}

	/**
	 * Sets the z-index for this GroundOverlay. This defines the order of this
	 * ground overlay relative to other map overlays.
	 * 
	 * @param zIndex
	 *            The zIndex value.
	 */
	public void setZIndex(float zIndex) {
		invokeMethodByName("setZIndex", float.class,zIndex);
	}

}
