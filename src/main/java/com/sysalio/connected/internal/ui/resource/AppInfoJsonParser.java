/*
 * Parses an application-description JSON document once, when the object is built, and answers
 * field lookups from the parsed object. If the input cannot be parsed, each constructor leaves the
 * parsed object null; a null stream has the same effect. Every getter then falls back to its
 * default: INVALID_STRING for text fields, null for integer fields and an empty map for names.
 * Lookup failures are logged and swallowed, so no getter lets a JSONException reach its caller.
 * getName picks one display name out of getNames through a fixed chain of locale fallbacks.
 */
package com.sysalio.connected.internal.ui.resource;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.util.IOHelper;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoJsonParser {

    /**
     * Sentinel returned by getApplicationId, getApplicationCategory and getApplicationBrand when
     * the document or the key is unavailable, so callers should compare against it rather than
     * test for null.
     */
    public static final String INVALID_STRING = "";

    private static final Logger sLogger = Logger.getLogger("connected.library.ui");

    /**
     * Stays null when parsing failed or no stream was given, and every getter checks it before
     * reading.
     */
    private JSONObject mJsonObject = null;

    /**
     * Parses the string at once; a malformed string is logged and leaves mJsonObject null instead
     * of throwing out of the constructor.
     */
    public AppInfoJsonParser(String jsonString) {
        try {
            mJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            sLogger.e(e, "Error reading app.json string");
        }
    }

    /**
     * A null stream is skipped without any log entry; otherwise the stream is turned into a string
     * by IOHelper.readString and parsed like the string form.
     */
    public AppInfoJsonParser(InputStream is) {
        if (is != null) {
            try {
                mJsonObject = new JSONObject(IOHelper.readString(is));
            } catch (JSONException e) {
                sLogger.e(e, "Error reading app.json string");
            }
        }
    }

    /**
     * @return The application id
     */
    public String getApplicationId() {
        String id = INVALID_STRING;
        if (mJsonObject != null) {
            try {
                // getString throws when the key is absent, so a document without "id" yields
                // INVALID_STRING plus an error log entry.
                id = mJsonObject.getString("id");
            } catch (JSONException e) {
                sLogger.e("Error during reading car application id from JSON string.");
            }
        }
        sLogger.d("getApplicationId() returns %s", id);
        return id;
    }

    /**
     * @return The application icon id
     */
    public Integer getIconId() {
        Integer icon = null;
        if (mJsonObject != null) {
            try {
                // getInt accepts a number or a numeric string such as "3"; a missing or
                // non-numeric value gives null, so callers must not auto-unbox the result without
                // a check.
                icon = mJsonObject.getInt("icon");
            } catch (JSONException e) {
                sLogger.e("Error during reading car application icon id from JSON string.");
            }
        }
        return icon;
    }

    /**
     * @return The application names (Locale, Name)
     */
    public Map<String, String> getNames() {
        // A new map is built on each call, so callers may modify it freely, and repeated calls
        // redo the copy.
        Map<String, String> names = new HashMap<>();
        if (mJsonObject != null) {
            try {
                // If "name" is missing or is not a JSON object, getJSONObject throws and the map
                // is returned empty.
                JSONObject name = mJsonObject.getJSONObject("name");
                Iterator<String> it = name.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    // Keys are copied exactly as written in the document, so later lookups are
                    // case-sensitive and must match the "language-country" form that getName
                    // builds.
                    names.put(key, name.getString(key));
                }
            } catch (JSONException e) {
                sLogger.e(
                        "Error during reading car application names from JSON string.");
            }
        }
        sLogger.d("getNames() returns %s", names.toString());
        return names;
    }

    /**
     * @return The application name for locale
     */
    public String getName() {
        // Both codes come from the JVM default locale, for example "de" and "DE"; a locale without
        // a region gives an empty country code.
        String languageCode = Locale.getDefault().getLanguage();
        String countryCode = Locale.getDefault().getCountry();
        return getName(languageCode, countryCode);
    }

    /**
     * @return The application name for locale language and country
     */
    public String getName(String languageCode, String countryCode) {
        // With an empty country code this becomes, for example, "de-", which only matches a key
        // written that way, so such locales normally resolve through the language-only key.
        String full = languageCode + "-" + countryCode;
        String retval;
        Map<String, String> names = getNames();
        retval = names.get(full);
        // Fallback order is "lang-COUNTRY", then "lang", then "en-UK", "en-US" and "en". For fr-CA
        // with only "en-US" present, the first three lookups miss and the en-US name is returned
        // with a warning.
        if (retval == null) {
            retval = names.get(languageCode);
            if (retval == null) {
                retval = names.get("en-UK");
                if (retval != null) {
                    // getApplicationId is called here only to label the warning, and it adds its
                    // own debug log line each time.
                    sLogger.w("Name could not be retrieved for id=%s for lang=%s, country=%s; fallback en-UK returned", getApplicationId(), languageCode, countryCode);
                } else {
                    retval = names.get("en-US");
                    if (retval != null) {
                        sLogger.w("Name could not be retrieved for id=%s for lang=%s, country=%s; fallback en-US returned", getApplicationId(), languageCode, countryCode);
                    } else {
                        retval = names.get("en");
                        if (retval != null) {
                            sLogger.w("Name could not be retrieved for id=%s for lang=%s, country=%s; fallback en returned", getApplicationId(), languageCode, countryCode);
                        } else {
                            sLogger.w("Name could not be retrieved for id=%s for lang=%s, country=%s", getApplicationId(), languageCode, countryCode);
                            // Null means that neither the locale nor any English fallback has a
                            // name, or that the document could not be parsed at all.
                            retval = null;
                        }
                    }
                }
            }
        }
        return retval;
    }

    /**
     * @return The application action id
     */
    public Integer getActionId() {
        Integer action = null;
        if (mJsonObject != null) {
            try {
                action = mJsonObject.getInt("action");
            } catch (JSONException e) {
                sLogger.e("Error during reading car application action from JSON string.");
            }
        }
        return action;
    }

    /**
     * @return The application component id
     */
    public Integer getComponentId() {
        Integer component = null;
        if (mJsonObject != null) {
            try {
                component = mJsonObject.getInt("component");
            } catch (JSONException e) {
                sLogger.e("Error during reading car application component from JSON string.");
            }
        }
        return component;
    }

    /**
     * @return The application mainstate id
     */
    public Integer getMainstateId() {
        Integer mainstate = null;
        if (mJsonObject != null) {
            try {
                mainstate = mJsonObject.getInt("mainstate");
            } catch (JSONException e) {
                sLogger.e("Error during reading car application mainstate from JSON string.");
            }
        }
        return mainstate;
    }

    /**
     * @return The application weight
     */
    public Integer getWeight() {
        Integer weight = null;
        if (mJsonObject != null) {
            try {
                weight = mJsonObject.getInt("weight");
            } catch (JSONException e) {
                sLogger.e("Error during reading car application weight from JSON string.");
            }
        }
        return weight;
    }

    /**
     * @return The application category
     */
    public String getApplicationCategory() {
        String category = INVALID_STRING;
        if (mJsonObject != null) {
            try {
                // Like getApplicationId, a missing key leaves INVALID_STRING; getApplicationBrand
                // below follows the same rule for "brand".
                category = mJsonObject.getString("category");
            } catch (JSONException e) {
                sLogger.e("Error during reading car application category from JSON string.");
            }
        }
        sLogger.d("getApplicationCategory() returns %s", category);
        return category;
    }

    /**
     * @return The application brand
     */
    public String getApplicationBrand() {
        String brand = INVALID_STRING;
        if (mJsonObject != null) {
            try {
                brand = mJsonObject.getString("brand");
            } catch (JSONException e) {
                sLogger.e("Error during reading car application brand from JSON string.");
            }
        }
        sLogger.d("getApplicationBrand() returns %s", brand);
        return brand;
    }
}
