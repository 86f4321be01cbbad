package com.velmeto.api.maps.model;

import com.velmeto.api.AbstractMapAPIReflect;

/**
 * A circle on a map.
 */
public class Circle extends AbstractMapAPIReflect {

	/**
	 * Create a object of Circle.
	 *
	 */
	public Circle(){
		// Unlike CircleOptions, this constructor creates no backing instance. mInstance is left as
		// the base class sets it.
		super("Circle");
	}

	/**
	 * Get the center of this Circle.
	 *
	 * @return the position of the center on the map.
	 */
	public LatLng getCenter() {
		// Returns a new LatLng copied from the backing one, so changing it does not move the
		// circle.
		return new LatLng(invokeNoParamsMethodByName("getCenter"));
	}

	/**
	 * Get the fill colour of this Circle.
	 *
	 * @return the ARGB color int of the fill.
	 */
	public int getFillColor() {
		// The cast unboxes the reflected result. If the call yields null, it throws
		// NullPointerException instead of returning a default.
		return (int) invokeNoParamsMethodByName("getFillColor");
	}

	/**
	 * Get the id.
	 * 
	 * @return id of this Circle.
	 */
	public String getId(){
		return (String) invokeNoParamsMethodByName("getId");
	}

	/**
	 * Gets the radius.
	 * 
	 * @return the radius of the Circle in metres.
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
	 * Get the stroke width for this circle.
	 * 
	 * @return the width in screen pixels of the stroke
	 */
	public float getStrokeWidth() {
		return (float) invokeNoParamsMethodByName("getStrokeWidth");
	}

	/**
	 * Gets the z-index.
	 * 
	 * @see Circle#setZIndex(float)
	 */
	public float getZIndex() {
		return (float) invokeNoParamsMethodByName("getZIndex");
	}

	/**
	 * Indicates whether this Circle is visible.
	 */
	public boolean isVisible() {
		return (boolean) invokeNoParamsMethodByName("isVisible");
	}

	/**
	 * Remove this circle.
	 */
	public void remove() {
		invokeNoParamsMethodByName("remove");
	}

	/**
	 * Sets the center of this circle to a new position.
	 * 
	 * @param center
	 *            new location for the centre
	 */
	public void setCenter(LatLng center) {
		// A null center throws here, before any reflective call is made. A new backing LatLng is
		// built for each call.
		invokeMethodByName("setCenter",center.getLatLngClass(),center.getLatLngInstance());
	}

	/**
	 * Set the fill color of this Circle.
	 * <p>
	 * This is the equivalent of {@link CircleOptions#fillColor(int)}.
	 * </p>
	 *
	 * @param color ARGB color.
	 */
	public void setFillColor(int color) {
		// The type is int.class, not Integer.class, to match the primitive parameter of the
		// backing method.
		invokeMethodByName("setFillColor", int.class,color);
	}

	/**
	 * Set the radius of this Circle.
	 * <p>
	 * This is the equivalent of {@link CircleOptions#radius(double)}.
	 * </p>
	 *
	 * @param radius in metres.
	 */
	public void setRadius(double radius) {
		invokeMethodByName("setRadius", double.class, radius);
	}

	/**
	 * Set the stroke color of this Circle.
	 * <p>
	 * This is the equivalent of {@link CircleOptions#strokeColor(int)}.
	 * </p>
	 *
	 * @param color of the stroke.
	 */
	public void setStrokeColor(int color) {
		invokeMethodByName("setStrokeColor", int.class,color);
	}

	/**
	 * Set the stroke width of this Circle.
	 * <p>
	 * This is the equivalent of {@link CircleOptions#strokeWidth(float)}.
	 * </p>
	 *
	 * @param width of the stroke.
	 */
	public void setStrokeWidth(float width) {
		invokeMethodByName("setStrokeWidth",float.class,width);
	}

	/**
	 * Sets whether this Circle is visible or not.
	 *
	 * @param visible whether the Circle should be rendered or not.
	 */
	public void setVisible(boolean visible) {
		invokeMethodByName("setVisible", boolean.class,visible);
	}

	/**
	 * Sets the z-index for this circle. This defines the order of the circle
	 * relative to other overlays in the map.
	 *
	 * @param zIndex the z index value.
	 * @see CircleOptions#zIndex(float)
	 */
	public void setZIndex(float zIndex) {
		invokeMethodByName("setZIndex",float.class,zIndex);
	}

}
