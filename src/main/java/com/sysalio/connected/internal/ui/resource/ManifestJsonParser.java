/*
 * Reads an app manifest given as JSON and hands out values from its "application" object. Each
 * constructor parses the input once into mJsonObject, and every getter reads from that shared
 * object. Failures are logged, never thrown, so each getter has its own fallback: INVALID_STRING
 * for class and package, an empty list for activities, null for main and settings actions, and
 * "ACTIVATED" for status. Callers compare against these fallbacks to spot a missing or unreadable
 * manifest.
 */
package com.sysalio.connected.internal.ui.resource;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.util.IOHelper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManifestJsonParser {

    private static final Logger sLogger = Logger.getLogger("connected.library.ui");

    public static final String INVALID_STRING = "";

    /**
     * Stays null when the stream was null or the JSON could not be parsed; every getter checks
     * this before reading.
     */
    private JSONObject mJsonObject;

    public ManifestJsonParser(InputStream is) {

        // A null stream leaves mJsonObject null without logging anything.
        if (is != null) {
            try {
                mJsonObject = new JSONObject(IOHelper.readString(is));
            } catch (JSONException e) {
                sLogger.e("Error during reading package name from JSON string.");
            }
        }
    }

    public ManifestJsonParser(String jsonString) {
        try {
            mJsonObject = new JSONObject(jsonString);

        } catch (JSONException e) {
            sLogger.e("Error during reading package name from JSON string.");
        }

    }

    public String getApplicationClass() {
        String appClass = INVALID_STRING;
        
        if (mJsonObject != null) {
            // A missing "application" object and a missing "class" key both end in the catch, so
            // either way the result stays INVALID_STRING.
            try {
                appClass = mJsonObject.getJSONObject("application").getString(
                        "class");
            } catch (JSONException e) {
                sLogger.e("Error during reading car application class name from JSON string.");
            }
        }
        
        sLogger.d("getApplicationClass() returns %s", appClass);
        
        return appClass;
    }

    public List<String> getActivities() {
        // Created up front so callers always get a list, empty when nothing can be read.
        List<String> activities = new ArrayList<String>();

        if (mJsonObject != null) {
            try {
                JSONArray activitiesJson = mJsonObject
                        .getJSONObject("application").getJSONArray("activities");

                int len = activitiesJson.length();
                for (int i = 0; i < len; i++) {
                    // Each element goes through toString, so a non-string entry such as the number
                    // 5 is added as "5".
                    activities.add(activitiesJson.get(i).toString());
                }
            } catch (JSONException e) {
                // A missing "activities" array is treated as normal, hence info level and an empty
                // list.
                sLogger.i("No activities found in JSON string.");
            }
        }
        
        sLogger.d("getActivities() returns %s", activities.toString());
        
        return activities;
    }
    
    public String getPackage() {

        String packageName = INVALID_STRING;
        
        if (mJsonObject != null) {
            try {
                packageName = mJsonObject.getJSONObject("application").getString("package");
            } catch (JSONException e) {
                sLogger.i("No main package name found in JSON string.");
            }
        }
        
        sLogger.d("getPackage() returns %s", packageName);
        
        return packageName;
    }

    public String getMainAction() {

        // Null here, unlike INVALID_STRING in getPackage, so callers test this result for null.
        String mainAction = null;
        
        if (mJsonObject != null) {
            try {
                mainAction = mJsonObject.getJSONObject("application").getString("main");
            } catch (JSONException e) {
                sLogger.i("No main action found in JSON string.");
            }
        }
        
        sLogger.d("getMainAction() returns %s", mainAction);
        
        return mainAction;
    }

    public String getSettingsAction() {

        String settingsAction = null;
        
        if (mJsonObject != null) {
            try {
                settingsAction = mJsonObject.getJSONObject("application").getString("settings");
            } catch (JSONException e) {
                sLogger.i("No settings action found in JSON string.");
            }
        }

        sLogger.d("getSettingsAction() returns %s", settingsAction);
        
        return settingsAction;
    }

    public String getInitialStatus() {

        // The default applies when the JSON is unreadable or has no "status" entry.
        String status = "ACTIVATED";
        
        if (mJsonObject != null) {
            try {
                status = mJsonObject.getJSONObject("application").getString(
                        "status");
            } catch (JSONException e) {
                sLogger.i("No status found in JSON string.");
            }
        }

        sLogger.d("getInitialStatus() returns %s", status);
        
        return status;
    }
    
}
