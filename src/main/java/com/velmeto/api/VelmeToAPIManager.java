package com.velmeto.api;

import android.app.Activity;
import android.content.res.AssetManager;

import com.velmeto.api.maps.util.VelmeToAPIUtil;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * This enum is the util class to centric manage the interface with the map
 *
 */
public enum VelmeToAPIManager {

    /**
     * Singleton. initVelmeToAPIManager must run first, otherwise every package lookup returns "".
     */
    INSTANCE;

    private int mVelmeToAPIType = 100;

    private Activity mActivity;

    /** Class Package map */
    private Map<String, String[]> mClassPackageMap;

    public void initVelmeToAPIManager(Activity activity) {
        mActivity = activity;

        // The type selects which comma-separated column of each class entry is used. It is 100
        // until set here.
        mVelmeToAPIType = VelmeToAPIUtil.getVelmeToAPIType(mActivity);

        initClassPackageMap();
    }

    /**
     * Get the map API type, used as index into the package names of a class
     * 
     * @return the map API type
     */
    public int getVelmeToAPIType() {
        return mVelmeToAPIType;
    }

    /**
     * Initialize Class Package map
     */
    public void initClassPackageMap() {
        // Built only once, so later calls and later activities reuse the first map. A failed read
        // leaves it empty or partly filled, and it is not retried.
        if (mClassPackageMap == null) {
            mClassPackageMap = new HashMap<String, String[]>();
            AssetManager assetManager = mActivity.getAssets();
            try {
                InputStream inputStream = assetManager.open("package_class_name.json");
                JSONObject object = new JSONObject(VelmeToAPIUtil.readString(inputStream));
                Iterator<?> iterator = object.keys();

                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    // The API type indexes this array, so every entry needs more elements than the
                    // highest type. "a.x,b.x" with type 1 gives "b.x".
                    String[] array = object.get(key).toString().split(",");
                    mClassPackageMap.put(key, array);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Get the package name by the Class Simple Name
     * 
     * @param classSimpleName
     *            Class Simple Name
     * @return Returns empty if the Class Simple Name does not exist, otherwise return the package name
     */
    public String getPackageNameByClassName(String classSimpleName) {
        return (mClassPackageMap != null && mClassPackageMap.containsKey(classSimpleName)) ? mClassPackageMap
                .get(classSimpleName)[mVelmeToAPIType] : "";
    }

    public String getFullNameByClassName(String classSimpleName) {
        // Mapped package plus the part after the first '_'. "Map_Marker" mapped to "p.q" gives
        // "p.q.Marker", and an unmapped name gives ".Marker".
        return getPackageNameByClassName(classSimpleName) + "."
                + classSimpleName.substring(classSimpleName.indexOf('_') + 1);
    }

    public Activity getActivity() {
        return mActivity;
    }
}
