package com.velmeto.api.maps.model;

import com.velmeto.api.AbstractMapAPIReflect;
import com.velmeto.api.VelmeToAPIManager;

import java.lang.reflect.Method;

/**
 * Specifies options for a {@link GroundOverlay}
 */
public final class GroundOverlayOptions extends AbstractMapAPIReflect {
	/**
	 * Creates a new set of GroundOverlayOptions.
	 */
	public GroundOverlayOptions() {
		super("GroundOverlayOptions");
		try {
			// Needs a public no-argument constructor on the backing class. On failure the error is
			// printed and mInstance stays as the base class set it.
			mInstance = this.mClass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Specifies the anchor to be at a particular point in the image.
	 *
	 * @param u u-coordinate of the anchor, as a ratio of the image width
	 * @param v v-coordinate of the anchor, as a ratio of the image height
	 */
	public  GroundOverlayOptions anchor(float u, float v) {
		try {
			Method method = this.mClass.getMethod("anchor", float.class, float.class);
			// The backing result replaces mInstance, so chaining works even if the backing method
			// returns a new object. The invokeMethodByName setters in this class do not store a
			// result.
			mInstance = method.invoke(mInstance, u,v);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}

	/**
	 * 指定地面覆盖的方向
	 * 
	 * @param value the bearing
	 */
	public GroundOverlayOptions bearing(float value) {
		invokeMethodByName("bearing",float.class,value);
		return this;
	}

	/**
	 * 返回水平锚点
	 * 
	 * @return the anchor.
	 */
	public float getAnchorU() {
		return (float) invokeNoParamsMethodByName("getAnchorU");
	}

	/**
	 * 返回垂直锚
	 * 
	 * @return the anchor.
	 */
	public float getAnchorV() {
		return (float) invokeNoParamsMethodByName("getAnchorV");
	}

	/**
	 * Gets the counter-clockwise rotation from north, of this
	 * <code>GroundOverlay</code>.
	 * 
	 */
	public float getBearing() {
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
	 * Gets the image.
	 * 
	 */
	public BitmapDescriptor getImage() {
		// Always returns a non-null wrapper, even when the backing call yields null. In that case
		// its instance is null.
		BitmapDescriptor bitmapDescriptor = new BitmapDescriptor();
		bitmapDescriptor.setInstance(invokeNoParamsMethodByName("getImage"));
		return bitmapDescriptor;
	}

	/**
	 * Gets the geographical location of this image.
	 * 
	 */
	public LatLng getLocation() {
		return new LatLng(invokeNoParamsMethodByName("getLocation"));
	}

	/**
	 * 获取透明度。0表示不透明1表示完全透明
	 * 
	 * @return the transparency.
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
	 * Gets the z-index.
	 * 
	 * @see GroundOverlay#getZIndex()
	 */
	public float getZIndex() {
		return (float) invokeNoParamsMethodByName("getZIndex");
	}

	/**
	 * 指定地面覆盖图像
	 * 
	 * @param image
	 *            to use
	 */
	public GroundOverlayOptions image(BitmapDescriptor image) {
		try {
			// The parameter type is the backing BitmapDescriptor class, looked up by name. A
			// descriptor from a failed factory call is null, so image.getInstance() throws here;
			// the error is caught and printed, and the options stay unchanged.
			Method method = this.mClass.getMethod("image", Class.forName(VelmeToAPIManager.INSTANCE.getFullNameByClassName("BitmapDescriptor")));
			mInstance = method.invoke(mInstance, image.getInstance());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}

	/**
	 * 获取visibility .
	 * 
	 * @return the visibility.
	 */
	public boolean isVisible() {
		return (boolean) invokeNoParamsMethodByName("isVisible");
	}

	/**
	 * 指定锚点的位置图像地面覆盖
	 * 
	 * @param position
	 *            geographical位置的地面覆盖
	 * @param width
	 *            width in meters
	 */
	public GroundOverlayOptions position(LatLng position, float width) {
		try {
			// A null position throws inside the try, so it is only printed. Compare
			// CircleOptions.center, where it escapes to the caller.
			Method method = this.mClass.getMethod("position", position.getLatLngClass(), float.class);
			mInstance = method.invoke(mInstance, position.getLatLngInstance(), width);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}

	/**
	 * 指定锚点的位置图像地面覆盖
	 * 
	 * @param position
	 *            geographical位置的地面覆盖
	 * @param width
	 *            width in meters
	 * @param height
	 *            height in meters
	 */
	public GroundOverlayOptions position(LatLng position, float width, float height) {
		try {
			// Same as the two-argument form, with height in metres added. The backing result
			// replaces mInstance.
			Method method = this.mClass.getMethod("position", position.getLatLngClass(), float.class, float.class);
			mInstance = method.invoke(mInstance, position.getLatLngInstance(), width, height);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}

	/**
	 * 通过LatLngBounds设置区域，从西北角到西北角创造一个平行于地理定位图像。
	 * 
	 * @param bounds
	 *            the bounds to set
	 */
	public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) {
		invokeMethodByName("positionFromBounds", bounds.getInstance().getClass(), bounds.getInstance());
		return this;
	}

	/**
	 * 设置覆盖的透明度. 0表示完全不透明1表示完全透明.
	 * 
	 * @param value the transparency.
	 */
	public GroundOverlayOptions transparency(float value) {
		// 0 means fully opaque and 1 fully transparent. The value is passed on without a range
		// check.
		invokeMethodByName("transparency",float.class,value);
		return this;
	}

	/**
	 * 设置GroundOverlay的可见性
	 * 
	 * @param visible true make visible
	 */
	public GroundOverlayOptions visible(boolean visible) {
		invokeMethodByName("visible",boolean.class,visible);
		return this;
	}

	/**
	 * 设置z指数
	 * 
	 * @see GroundOverlay#getZIndex()
	 * @param zIndex the z index value
	 */
	public GroundOverlayOptions zIndex(float zIndex) {
		invokeMethodByName("zIndex",float.class,zIndex);
		return this;
	}

}
