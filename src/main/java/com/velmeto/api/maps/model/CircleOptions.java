package com.velmeto.api.maps.model;

import com.velmeto.api.AbstractMapAPIReflect;

/**
 * Options for a {@link Circle}.
 */
public class CircleOptions extends AbstractMapAPIReflect {

	/**
	 * Create an object of CircleOptions.
	 *
	 */
	public CircleOptions() {
		super("CircleOptions");
		try {
			// Class.newInstance needs a public no-argument constructor. On failure the error is
			// printed and mInstance is left as the base class set it.
			mInstance = this.mClass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Specifies the center of the Circle to be drawn on the map.
	 *
	 * @param point the position of the center on the map.
	 */
	public CircleOptions center(LatLng point) {
		// The value returned by invokeMethodByName is not used. The same backing instance is kept
		// and this wrapper is returned for chaining.
		invokeMethodByName("center",point.getLatLngClass(),point.getLatLngInstance());
		return this;
	}

	/**
	 * Specifies the fill colour for the Circle as a 32-bit ARGB color.
	 *
	 * @param color as 32-bit ARGB color.
	 */
	public CircleOptions fillColor(int color) {
		invokeMethodByName("fillColor", int.class,color);
		return this;
	}

	/**
	 * Get the center of this circle.
	 * 
	 * @return the LatLng of the center.
	 */
	public LatLng getCenter() {
		// Each call builds a new LatLng copy, so changing it does not change these options.
		return new LatLng(invokeNoParamsMethodByName("getCenter"));
	}

	/**
	 * Get the fill color of this circle.
	 * 
	 * @return the ARGB color int of the fill.
	 */
	public int getFillColor() {
		// The cast unboxes the reflected result. A null result throws NullPointerException.
		return (int) invokeNoParamsMethodByName("getFillColor");
	}

	/**
	 * Get the radius of this circle.
	 * 
	 * @return the radius in meters.
	 */
	public double getRadius() {
		return (double) invokeNoParamsMethodByName("getRadius");
	}

	/**
	 * Get the stroke color of this circle.
	 * 
	 * @return the ARGB color int of the stroke.
	 */
	public int getStrokeColor() {
		return (int) invokeNoParamsMethodByName("getStrokeColor");
	}

	/**
	 * Get the stroke width of this circle.
	 * 
	 * @return the stroke width in screen pixels.
	 */
	public float getStrokeWidth() {
		return (float) invokeNoParamsMethodByName("getStrokeWidth");
	}

	/**
	 * Gets the z-index for this circle.
	 * 
	 * @return the z-index for this circle.
	 * @see CircleOptions#zIndex(float)
	 */
	public float getZIndex() {
		return (float) invokeNoParamsMethodByName("getZIndex");
	}

	/**
	 * Get the visibility of this circle.
	 * 
	 * @return the visibility.
	 */
	public boolean isVisible() {
		return (boolean) invokeNoParamsMethodByName("isVisible");
	}

	/**
	 * Specifies the radius of the Circle to be drawn on the map. This value is
	 * in metres.
	 *
	 * @param radius in metres.
	 */
	public CircleOptions radius(double radius) {
		// Radius is in metres and passed as a primitive double to match the backing signature. It
		// is not checked here.
		invokeMethodByName("radius", double.class,radius);
		return this;
	}

	/**
	 * Specifies the stroke colour for the Circle to be drawn on the map as a
	 * 32-bit ARGB color.
	 *
	 * @param color as 32-bit ARGB color.
	 */
	public CircleOptions strokeColor(int color) {
		invokeMethodByName("strokeColor", int.class,color);
		return this;
	}

	/**
	 * Specifies the stroke width for the Circle to be drawn on the map in
	 * screen pixels.
	 *
	 * @param width in screen pixels.
	 */
	public CircleOptions strokeWidth(float width) {
		invokeMethodByName("strokeWidth",float.class,width);
		return this;
	}

	/**
	 * Sets the visibility for the circle.
	 *
	 * @param visible true to make the circle visible.
	 */
	public CircleOptions visible(boolean visible) {
		invokeMethodByName("visible",boolean.class,visible);
		return this;
	}

	/**
	 * Sets the z-index for this circle. This defines the order of the circle
	 * relative to other overlays in the map.
	 *
	 * @param zIndex the z index value.
	 */
	public CircleOptions zIndex(float zIndex) {
		invokeMethodByName("zIndex",float.class,zIndex);
		return this;
	}
}
