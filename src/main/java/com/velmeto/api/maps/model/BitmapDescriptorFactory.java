package com.velmeto.api.maps.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velmeto.api.VelmeToAPIManager;

import java.lang.reflect.Method;

/**
 * BitmapDescriptorFactory: to create BitmapDescriptor, 
 * which used in Marker options and GroundOverlay options.
 */
public class BitmapDescriptorFactory {
	
	/**
	 * Colors used to customise HUE_RED
	 */
	public static final float HUE_RED = 0;

	/**
	 * Colors used to customise HUE_ORANGE
	 */
	public static final float HUE_ORANGE = 30;
	
	/**
	 * Colors used to customise HUE_YELLOW
	 */
	public static final float HUE_YELLOW = 60;
	
	/**
	 * Colors used to customise HUE_GREEN
	 */
	public static final float HUE_GREEN = 120;
	
	/**
	 * Colors used to customise HUE_CYAN
	 */
	public static final float HUE_CYAN = 180;
	
	/**
	 * Colors used to customise HUE_AZURE
	 */
	public static final float HUE_AZURE = 210;
	
	/**
	 * Colors used to customise HUE_BLUE
	 */
	public static final float HUE_BLUE = 240;
	
	/**
	 * Colors used to customise HUE_VIOLET
	 */
	public static final float HUE_VIOLET = 270;
	
	/**
	 * Colors used to customise HUE_MAGENTA
	 */
	public static final float HUE_MAGENTA = 300;
	
	/**
	 * Colors used to customise HUE_ROSE
	 */
	public static final float HUE_ROSE = 330;
	
	/**
	 * 创建一个BitmapDescritor表示默认标志
	 *
	 * @return 返回这个标志相关信息
	 */
	public static BitmapDescriptor defaultMarker() {
		
		// Each factory method looks up the backing factory class by name on every call, so
		// VelmeToAPIManager picks the map API at call time. Any failure, such as a missing class, a
		// missing method or an error thrown by the call, is printed and null is returned.
		BitmapDescriptor bitmapDescriptor = null;
		
		try {
			Class<?> cls = Class.forName(VelmeToAPIManager.INSTANCE.getFullNameByClassName("BitmapDescriptorFactory"));
			Method method = cls.getMethod("defaultMarker");
			// The wrapper is created before the call. If the call throws, it is dropped, so the
			// caller gets null and never a descriptor with no backing instance set.
			bitmapDescriptor = new BitmapDescriptor();
			bitmapDescriptor.setInstance(method.invoke(null));
		} catch (Exception e) {
			e.printStackTrace();
			bitmapDescriptor = null;
		}
		return bitmapDescriptor;
	}

	/**
	 * 创建一个BitmapDescriptor创建一个BitmapDescriptor包含色调渲染器在360度
	 *
	 * @param hue 色调的度数,高于0小于360.0
	 * @return 标记BitmapDescriptorFactory.HUE_RED, BitmapDescriptorFactory.HUE_GREEN等等
	 */
	public static BitmapDescriptor defaultMarker(float hue) {

		BitmapDescriptor bitmapDescriptor = null;
		
		try {
			Class<?> cls = Class.forName(VelmeToAPIManager.INSTANCE.getFullNameByClassName("BitmapDescriptorFactory"));
			Method method = cls.getMethod("defaultMarker", float.class);
			bitmapDescriptor = new BitmapDescriptor();
			// invoke boxes hue into a Float and unboxes it to fit the float.class parameter. No
			// range check is made here; the value goes to the backing factory as given.
			bitmapDescriptor.setInstance(method.invoke(null, hue));
		} catch (Exception e) {
			e.printStackTrace();
			bitmapDescriptor = null;
		}
		return bitmapDescriptor;
	}

	/**
	 * 创建一个BitmapDescriptor创建一个标记,从文件资产位图,或我们 {@link android.content.res.AssetManager}.
	 *
	 * @param assetName 文件名名称资产目录
	 */
	public static BitmapDescriptor fromAsset(String assetName) {
		BitmapDescriptor bitmapDescriptor = null;
		
		try {
			Class<?> cls = Class.forName(VelmeToAPIManager.INSTANCE.getFullNameByClassName("BitmapDescriptorFactory"));
			Method method = cls.getMethod("fromAsset", String.class);
			bitmapDescriptor = new BitmapDescriptor();
			bitmapDescriptor.setInstance(method.invoke(null, assetName));
		} catch (Exception e) {
			e.printStackTrace();
			bitmapDescriptor = null;
		}
		return bitmapDescriptor;
	}

	/**
	 * 创建一个BitmapDescriptor创建一个位图描述标记
	 *
	 * @param image 位图
	 */
	public static BitmapDescriptor fromBitmap(Bitmap image) {
		BitmapDescriptor bitmapDescriptor = null;
		
		try {
			Class<?> cls = Class.forName(VelmeToAPIManager.INSTANCE.getFullNameByClassName("BitmapDescriptorFactory"));
			Method method = cls.getMethod("fromBitmap", Bitmap.class);
			bitmapDescriptor = new BitmapDescriptor();
			bitmapDescriptor.setInstance(method.invoke(null, image));
		} catch (Exception e) {
			e.printStackTrace();
			bitmapDescriptor = null;
		}
		return bitmapDescriptor;
	}

	/**
	 * 创建一个BitmapDescriptor文件名创建一个标志
	 *
	 * @param fileName 文件的名字
	 */
	public static BitmapDescriptor fromFile(String fileName) {
		BitmapDescriptor bitmapDescriptor = null;
		
		try {
			Class<?> cls = Class.forName(VelmeToAPIManager.INSTANCE.getFullNameByClassName("BitmapDescriptorFactory"));
			Method method = cls.getMethod("fromFile", String.class);
			bitmapDescriptor = new BitmapDescriptor();
			bitmapDescriptor.setInstance(method.invoke(null, fileName));
		} catch (Exception e) {
			e.printStackTrace();
			bitmapDescriptor = null;
		}
		return bitmapDescriptor;
	}

	/**
	 * 创建一个BitmapDescriptor文件路径创建一个标志
	 *
	 * @param absolutePath 的名字
	 */
	public static BitmapDescriptor fromPath(String absolutePath) {
		BitmapDescriptor bitmapDescriptor = null;
		
		try {
			Class<?> cls = Class.forName(VelmeToAPIManager.INSTANCE.getFullNameByClassName("BitmapDescriptorFactory"));
			Method method = cls.getMethod("fromPath", String.class);
			bitmapDescriptor = new BitmapDescriptor();
			bitmapDescriptor.setInstance(method.invoke(null, absolutePath));
		} catch (Exception e) {
			e.printStackTrace();
			bitmapDescriptor = null;
		}
		return bitmapDescriptor;
	}
	
	/**
	 * The resourceId must map to a bitmap resource in the apk.
	 *
	 * @param resourceId the resourceId (e.g. <code>R.drawable.myImage</code>)
	 */
	public static BitmapDescriptor fromResource(int resourceId) {
		// When the API type is 1, the resource is decoded locally and passed through fromBitmap.
		// For any other type, the resource id goes straight to the backing factory.
		if(VelmeToAPIManager.INSTANCE.getVelmeToAPIType() == 1){
			return fromResourceByBitmap(resourceId);
		}else{
			return fromResourceByReflect(resourceId);
		}
	}

	private static BitmapDescriptor fromResourceByReflect(int resourceId) {
		BitmapDescriptor bitmapDescriptor = null;
		try {
			Class<?> cls = Class.forName(VelmeToAPIManager.INSTANCE.getFullNameByClassName("BitmapDescriptorFactory"));
			Method method = cls.getMethod("fromResource", int.class);
			bitmapDescriptor = new BitmapDescriptor();
			bitmapDescriptor.setInstance(method.invoke(null, resourceId));
		} catch (Exception e) {
			e.printStackTrace();
			bitmapDescriptor = null;
		}
		return bitmapDescriptor;
	}

	private static BitmapDescriptor fromResourceByBitmap(int resourceId) {
		Activity activity = VelmeToAPIManager.INSTANCE.getActivity();
		// Without an activity there are no Resources to decode with. This returns null, the same
		// result as a failed reflective call.
		if(activity == null){
			return null;
		}else {
			// decodeResource returns null if the resource cannot be decoded as a bitmap. That null
			// is passed on to fromBitmap as it is.
			Bitmap image = BitmapFactory.decodeResource(activity.getResources(), resourceId);
			return fromBitmap(image);
		}
	}
}
