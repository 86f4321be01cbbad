package com.sysalio.connected.util.conversion;

import com.sysalio.connected.car.data.VehicleLanguage;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Helps to convert language codes received from the vehicle into Android
 * Language codes and back.
 
 * 
 */
public class LanguageCodeHelper {
    // a map from the RHMI language codes to the Android locale codes
    private static final HashMap<String, String> RHMI_TO_ANDROID =
            Maps.newHashMap();

    // the inverse map from the Android locale codes to the RHMI language codes
    private static final HashMap<String, String> ANDROID_TO_RHMI =
            Maps.newHashMap();

    // an additional map, which allows to derive the ISO language codes from the VehicleLanguage
    private static final HashMap<VehicleLanguage, String> VEHICLE_LANGUAGE_TO_ISO_STRING =
            Maps.newHashMap();

    static {
        RHMI_TO_ANDROID.put("zh-TW", "zh_TW");
        RHMI_TO_ANDROID.put("fr-FR", "fr");
        RHMI_TO_ANDROID.put("it", "it");
        RHMI_TO_ANDROID.put("nl-NL", "nl");
        // Languages without an Android counterpart in this table fall back to "en" on the Android
        // side.
        RHMI_TO_ANDROID.put("tr", "en");
        RHMI_TO_ANDROID.put("hu", "en");
        RHMI_TO_ANDROID.put("ko", "ko");
        RHMI_TO_ANDROID.put("ar", "en");
        RHMI_TO_ANDROID.put("zh-CN", "zh_CN");
        RHMI_TO_ANDROID.put("en-US", "en");
        RHMI_TO_ANDROID.put("de", "de");
        RHMI_TO_ANDROID.put("en-UK", "en");
        RHMI_TO_ANDROID.put("el", "en");
        RHMI_TO_ANDROID.put("es-ES", "es");
        RHMI_TO_ANDROID.put("pt", "en");
        RHMI_TO_ANDROID.put("pl", "en");
        RHMI_TO_ANDROID.put("sv", "en");
        RHMI_TO_ANDROID.put("ru", "en");
        RHMI_TO_ANDROID.put("ja", "ja");

        // The inverse is built by iteration, so where several RHMI codes share an Android code,
        // only one survives as its reverse key. Ten codes map to "en", so "en" is set explicitly
        // afterwards to "en-UK", the same code used as the fallback in getVehicleLanguageCode.
        for (Map.Entry<String, String> entry : RHMI_TO_ANDROID.entrySet()) {
            ANDROID_TO_RHMI.put(entry.getValue(), entry.getKey());
        }
        ANDROID_TO_RHMI.put("en", "en-UK");

        // This map is independent of RHMI_TO_ANDROID. Codes such as "fr-CA" or "es-MX" appear only
        // here, so getAndroidLanguageCode maps them to "en".
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.AR, "ar");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.CS, "cs");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.DA, "da");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.DE, "de");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.EL, "el");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.EN_UK, "en-UK");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.EN_US, "en-US");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.ES_ES, "es-ES");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.ES_MX, "es-MX");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.FI, "fi");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.FR_CA, "fr-CA");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.FR_FR, "fr-FR");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.HU, "hu");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.IT, "it");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.JA, "ja");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.KO, "ko");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.NL_BE, "nl-BE");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.NL_NL, "nl-NL");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.NO, "no");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.PL, "pl");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.PT, "pt");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.RO, "ro");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.RU, "ru");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.SK, "sk");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.SL, "sl");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.SV, "sv");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.TL, "tl");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.TR, "tr");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.ZH_CN, "zh-CN");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.ZH_TW, "zh-TW");
    }

    /**
     * Maps the language codes used by the vehicle via RHMI protocol to Android
     * lanaguge codes.
     * <p>
     * If no mapping could be found, the code for <code>en</code> is returned.
     * 
     * @param RHMILanguageCode
     *            the RHMI language code to map to a corresponding Android
     *            language code.
     * 
     * @return
     *         The corresponding Android language code.
     * 
     */
    public static String getAndroidLanguageCode(String RHMILanguageCode) {
        // A null or unknown code yields "en", since a HashMap lookup with a null key is allowed
        // and simply finds nothing.
        return RHMI_TO_ANDROID.containsKey(RHMILanguageCode)
                ? RHMI_TO_ANDROID.get(RHMILanguageCode) : "en";
    }

    /**
     * Maps the Android language codes to the language code used via RHMI
     * protocol.
     * <p>
     * If no mapping could be found, the code for <code>en-UK</code> is
     * returned.
     * 
     * @param androidLangCode
     *            the Android language code to map to the corresponding vehicle
     *            language code.
     * 
     * @return the corresponding vehicle language code as used by the RHMI
     *         protocol.
     * 
     */
    public static String getVehicleLanguageCode(String androidLangCode) {

        String langCode = androidLangCode;
        // the zh language code needs special treatment:
        // for China: get "zh-CN", for Taiwan: get "zh-TW":
        if ("zh".equals(androidLangCode)) {
            // Only the plain "zh" code depends on the default locale. Country "TW" gives "zh_TW",
            // which maps to "zh-TW". A country missing from the map, such as "HK", gives "zh_HK"
            // and falls back to "en-UK". An input that is already "zh_CN" skips this branch.
            String country = Locale.getDefault().getCountry();
            langCode = androidLangCode + "_" + country;
        }

        // Android codes use an underscore and RHMI codes a hyphen, so passing "zh-CN" here finds
        // no entry and yields "en-UK".
        return ANDROID_TO_RHMI.containsKey(langCode)
                ? ANDROID_TO_RHMI.get(langCode) : "en-UK";
    }

    /**
     * Returns the ISO conforming code for the supplied
     * {@link VehicleLanguage}.
     * <p>
     * If no mapping could be found, the code for <code>en-UK</code> is
     * returned.
     * 
     * @param vehicleLanguage 
     * 			the {@link VehicleLanguage} which should be checked 
     * @return the ISO conforming code for the specified
     * 		{@link VehicleLanguage}
     */
    public static String getIsoLanguageCode(VehicleLanguage vehicleLanguage) {
        // A null or unmapped VehicleLanguage yields "en-UK".
        return VEHICLE_LANGUAGE_TO_ISO_STRING.containsKey(vehicleLanguage)
                ? VEHICLE_LANGUAGE_TO_ISO_STRING.get(vehicleLanguage) : "en-UK";
    }

}
