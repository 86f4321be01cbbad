package com.sysalio.connected.core.car;

import com.sysalio.connected.internal.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class for mapping data from/to a json file.
 */
public class CdsRecording {
    private static final Logger sLogger = Logger.getLogger("connected.library.cds");

    public long delta;
    public int propertyType;
    public String propertyValue;

    /**
     * Creates an instance of the class CdsRecording.
     *
     * @param delta
     *            the time delta to the last value.
     * @param propertyType
     *            the property type.
     * @param propertyValue
     *            the property value.
     */
    public CdsRecording(long delta, int propertyType, String propertyValue) {
        this.delta = delta;
        this.propertyType = propertyType;
        this.propertyValue = propertyValue;
    }

    /**
     * Creates an object of the class CdsRecording from the given JSON string.
     *
     * @param jsonString
     *            the JSON string to decode.
     * @return an instance of the CdsRecording object, or <code>null</code>, if
     *         the given JSON string could not be decoded.
     */
    public static CdsRecording fromJson(String jsonString) {
        CdsRecording cdsRecording = null;

        if (!jsonString.contains("Recording")) {
            try {
                JSONObject item = new JSONObject(jsonString).getJSONObject("item");

                long delta = item.getLong("delta");
                int type = item.getInt("type");
                String property = item.getString("property");
                cdsRecording = new CdsRecording(delta, type, property);
            } catch (JSONException ex) {
                sLogger.w(ex, "Failed to convert CDS value '%s'", jsonString);
            }
        }

        return cdsRecording;
    }

}
