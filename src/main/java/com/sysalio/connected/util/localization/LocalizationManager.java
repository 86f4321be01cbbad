package com.sysalio.connected.util.localization;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.internal.car.Unit.Consumption;
import com.sysalio.connected.internal.car.Unit.Distance;
import com.sysalio.connected.internal.car.Unit.ElectricConsumption;
import com.sysalio.connected.internal.car.Unit.Fuel;
import com.sysalio.connected.internal.car.Unit.Temperature;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.R;
import com.sysalio.connected.util.cache.Cache;
import com.sysalio.connected.util.cache.TwoLevelLruCacheSerializable;
import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Provides unit and language dependent formatting based on the cached vehicle settings.
 */
public class LocalizationManager {

    /**
     * Tag used for the debug and info messages this class logs.
     */
    private static final Logger sLogger = Logger.getLogger(LocalizationManager.class
            .getSimpleName());

    // contains cached data for vehicle (VehicleUnits, VehicleLanguage, VehicleType) and the country code
    private static volatile Cache<String, Serializable> sCache;

    /**
     * Filled from the cache on first use in getVehicleUnits. setVehicleUnits replaces it directly,
     * so later reads need no cache lookup.
     */
    private static volatile VehicleUnits sVehicleUnits;

    /**
     * Reloaded from the cache on every getVehicleLanguage call that has a context. It only keeps
     * its old value when that call's context is null.
     */
    private static VehicleLanguage sVehicleLanguage;

    /**
     * Filled once, on the first isElectricalVehicle call, and never cleared. setVehicleType writes
     * both the cache and this field. If the first call has a null context, UNSPECIFIED stays
     * here until setVehicleType is called.
     */
    private static volatile VehicleType sVehicleType;

    /**
     * Grouped, always one decimal, using default-locale symbols. For example, 1234.56 in an
     * English locale gives "1,234.6".
     */
    public static final DecimalFormat FORMAT_FUEL_WITH_1_COMMA = new DecimalFormat(",###.0");

    /**
     * Grouped with no decimals. For example, 1234.56 in an English locale gives "1,235".
     */
    public static final DecimalFormat FORMAT_FUEL_WITHOUT_COMMA = new DecimalFormat(",###");

    /**
     * Passed to the cache as its version number.
     */
    private static final int APP_VERSION = 1;

    private static final String KEY_CONNECTED_UTIL = "connected.util.cache";

    private static final String KEY_CONNECTED_UTIL_VEHICLE_UNITS = "connected.util.vehicle.units";

    private static final String KEY_CONNECTED_UTIL_VEHICLE_TYPE = "connected.util.vehicle.type";

    private static final String KEY_CONNECTED_UTIL_VEHICLE_LANGUAGE = "connected.util.vehicle.language";

    private static final String KEY_CONNECTED_UTIL_ISO_COUNTRYCODE = "connected.util.iso.countrycode";

    /**
     * Returned by getCountryOfActivation when no country code is cached and the SIM gives none.
     */
    private static final String NONE = "NONE";

    private static final String DEFAULT_LANGUAGE_STRING = "en-UK";

    private static final VehicleLanguage DEFAULT_VEHICLE_LANGUAGE = VehicleLanguage.EN_UK;

    /**
     * Sets the current {@link VehicleUnits} to be used. This will overwrite all
     * current units.
     * <p>
     * Note: Do not call this method with {@link VehicleUnits} containing any
     * null Unit.
     *
     * @param vehicleUnits the units to switch to. May not be <code>null</code>.
     */
    public static void setVehicleUnits(Context context, VehicleUnits vehicleUnits) {
        // The field is set before the cache write, so getVehicleUnits returns the new units right
        // away without reading the cache.
        Preconditions.checkNotNull(vehicleUnits, "vehicle units may not be null.");
        sVehicleUnits = vehicleUnits;
        putVehicleUnitsToCache(context, vehicleUnits);
    }

    /**
     * Given language should be used for any localization.
     *
     * @param vehicleLanguage the currently used language in the vehicle.
     */
    public static void setVehicleLanguage(Context context, VehicleLanguage vehicleLanguage) {
        // Only the cache is written. getVehicleLanguage rereads the cache on each call, so the
        // change is seen on the next read.
        Preconditions.checkNotNull(vehicleLanguage, "vehicle language may not be null.");
        putVehicleLanguageToCache(context, vehicleLanguage);
    }

    /**
     * Stores the vehicle type in the cache
     *
     * @param type the VehicleType of the user vehicle
     */
    public static void setVehicleType(Context context, VehicleType type) {
        Preconditions.checkNotNull(type, "vehicle language may not be null.");
        sVehicleType = type;
        putVehicleTypeToCache(context, type);
    }

    /**
     * @return the currently active VehicleUnits
     */
    private synchronized static VehicleUnits getVehicleUnits(Context context) {

        // The cache is read at most until it yields a value. With a null context, nothing is
        // stored and DEFAULT is returned.
        if (sVehicleUnits == null && context != null) {
            sVehicleUnits = getVehicleUnitsFromCache(context);
        }

        // getVehicleUnitsFromCache never returns null, so this fallback only applies when the
        // context was null.
        return sVehicleUnits == null ? VehicleUnits.DEFAULT : sVehicleUnits;
    }

    /**
     * @return the currently active VehicleLanguage
     */
    public synchronized static VehicleLanguage getVehicleLanguage(Context context) {

        // Without a context, the last language read is returned, or EN_UK if none was ever read.
        if (context != null) {
            sVehicleLanguage = getVehicleLanguageFromCache(context);
        }
        return sVehicleLanguage == null ? DEFAULT_VEHICLE_LANGUAGE : sVehicleLanguage;

    }

    /**
     * determines if the vehicle is an electrical vahicle or not depending on
     * the VehicleType
     *
     * @return true if the VehicleType is I01 or I12, false otherwise
     */
    public static boolean isElectricalVehicle(Context context) {
        boolean isElectricalVehicle = false;

        if (sVehicleType == null) {
            if (context != null) {
                sVehicleType = getVehicleTypeFromCache(context);
            } else {
                sVehicleType = VehicleType.UNSPECIFIED;
            }
        }
        sLogger.i("VehicleType %s", sVehicleType);

        // Only I01 and I12 count as electric. Every other type, including UNSPECIFIED, does not.
        if (sVehicleType.equals(VehicleType.I01) || sVehicleType.equals(VehicleType.I12)) {
            isElectricalVehicle = true;
        }
        return isElectricalVehicle;
    }

    /**
     * Puts the vehicle units to the cache
     *
     * @param vehicleUnits the VehicleUnits to store to the cache
     */
    private static void putVehicleUnitsToCache(Context context, VehicleUnits vehicleUnits) {
        getCache(context).put(KEY_CONNECTED_UTIL_VEHICLE_UNITS, vehicleUnits);
    }

    /**
     * Puts the vehicle language to the cache
     *
     * @param lang the VehicleLanguage to store to the cache
     */
    private static void putVehicleLanguageToCache(Context context, VehicleLanguage lang) {
        getCache(context).put(KEY_CONNECTED_UTIL_VEHICLE_LANGUAGE, lang);
    }

    /**
     * Puts the vehicle type to the cache
     *
     * @param vehicleType the VehicleType to store to the cache
     */
    private static void putVehicleTypeToCache(Context context, VehicleType vehicleType) {
        getCache(context).put(KEY_CONNECTED_UTIL_VEHICLE_TYPE, vehicleType);
    }

    /**
     * reads the VehicleUnits from the cache
     *
     * @return the VehicleUnits stored in the cache, or the default units
     */
    private static VehicleUnits getVehicleUnitsFromCache(Context context) {
        // Everything under this key is stored by putVehicleUnitsToCache, so the cast holds for
        // values written here.
        VehicleUnits vehicleUnits = (VehicleUnits) getCache(context).get(
                KEY_CONNECTED_UTIL_VEHICLE_UNITS);

        if (vehicleUnits == null) {
            vehicleUnits = VehicleUnits.DEFAULT;
        }

        return vehicleUnits;
    }

    /**
     * reads the VehicleLanguage from the cache
     *
     * @return the VehicleLanguage stored in the cache
     */
    private static VehicleLanguage getVehicleLanguageFromCache(Context context) {
        VehicleLanguage lang = (VehicleLanguage) getCache(context).get(
                KEY_CONNECTED_UTIL_VEHICLE_LANGUAGE);
        if (lang == null) {
            lang = VehicleLanguage.EN_UK;
        }
        return lang;
    }

    /**
     * reads the VehicleType from the cache
     *
     * @return the VehicleType
     */
    private static VehicleType getVehicleTypeFromCache(Context context) {

        VehicleType vehicleType = (VehicleType) getCache(context).get(
                KEY_CONNECTED_UTIL_VEHICLE_TYPE);
        if (vehicleType == null) {
            vehicleType = VehicleType.UNSPECIFIED;
        }

        return vehicleType;
    }

    /**
     * Singleton access for the cache
     *
     * @param context the cotext needed to create the default cache
     * @return the cache used by the LocalizationManager
     */
    private static synchronized Cache<String, Serializable> getCache(Context context) {
        // Created lazily with the context of the first caller. Later contexts are ignored.
        if (sCache == null) {
            sCache = new TwoLevelLruCacheSerializable(context, KEY_CONNECTED_UTIL, APP_VERSION, 2,
                    1024L * 1024L);

        }
        return sCache;
    }

    /**
     * Formats the given distance using the distance unit of the current vehicle units.
     *
     * @param meter distance value in meters as double
     * @param digit maximum number of digits
     * @param context a context for localization
     * @return the formatted distance
     */
    public static String getLocationBasedDistance(double meter, int digit, Context context) {

        // DistanceHelper keeps the unit as static state, so it is set before every format call.
        // The order of these two lines must stay.
        DistanceHelper.setIsDistanceUnitMiles(isDistanceInMiles(context));
        return DistanceHelper.getLocationBasedDistance(meter, digit, context);

    }

    public static String getLocationBasedDistance(double meter, Context context) {

        DistanceHelper.setIsDistanceUnitMiles(isDistanceInMiles(context));
        return DistanceHelper.getLocationBasedDistance(meter, context);

    }

    public static String getShortLocationBasedDistance(double valueInMeters, Context context) {

        DistanceHelper.setIsDistanceUnitMiles(isDistanceInMiles(context));
        return DistanceHelper.getShortLocationBasedDistance(valueInMeters, context);

    }

    /**
     * Requires units whose distance is non-null or falls back to the default. Only MILES returns
     * true.
     */
    public static boolean isDistanceInMiles(Context context) {
        Distance vehicleUnit = getVehicleUnits(context).distance;
        if (vehicleUnit == null) {
            vehicleUnit = VehicleUnits.DEFAULT.distance;
        }
        return vehicleUnit.equals(Distance.MILES);
    }

    /**
     * Formats the given {@link Date} with standard formatting and locale awarness using the provided {@link VehicleUnits}.
     *
     * @param date    {@link Date} to be formatted. May not be <code>null</code>.
     * @return formatted {@link Date} as a string. Will not be <code>null</code>.
     */
    public static String getFormattedDate(Context context, Date date) {
        return DateTimeHelper.getFormattedDate(date, getVehicleUnits(context));
    }

    public static String getFormattedShortYearDate(Context context, Date date) {
        return DateTimeHelper.getFormattedShortYearDate(date, getVehicleUnits(context));
    }

    public static String getFormattedTTSDateTime(Context context, Date date) {
        return DateTimeHelper.getFormattedTTSDateTime(context, date, getVehicleUnits(context));
    }

    /**
     * Formats the given {@link Date} to the time string with standard formatting and locale awarness using
     * the provided {@link VehicleUnits}.
     *
     * @param date    {@link Date} to be formatted. May not be <code>null</code>.
     * @return formatted {@link Date} as time string. Will not be <code>null</code>.
     */
    public static String getFormattedTime(Context context, Date date) {
        return DateTimeHelper.getFormattedTime(getVehicleUnits(context), context, date);
    }

    /**
     * Formats the given {@code temperatureInDegreesCelsius} temperature value which is given in
     * degree celsius to a location-based string representation.
     *
     * @param temperatureInDegreesCelsius the temperature in degrees celsius as {@code Double}
     * @param context                     a context for localization
     * @return the formated temperature as {@code String}
     */
    public static String getTemperature(double temperatureInDegreesCelsius, Context context) {
        Temperature vehicleUnit = getVehicleUnits(context).temperature;
        if (vehicleUnit == null) {
            vehicleUnit = VehicleUnits.DEFAULT.temperature;
        }
        // TemperatureHelper reads this flag while formatting, so it must be set before the format
        // call.
        TemperatureHelper.setIsTemperatureInDegreesCelcius(vehicleUnit.equals(Temperature.CELCIUS));
        return TemperatureHelper.getLocationBasedTemperature(temperatureInDegreesCelsius, context);
    }

    public static String getLocationBasedTankRange(Context context, double fuelstatusValueInLiter,
            DecimalFormat formatFuel) {
        Fuel vehicleUnit = getVehicleUnits(context).fuel;
        if (vehicleUnit == null) {
            vehicleUnit = VehicleUnits.DEFAULT.fuel;
        }
        // The stored value is in liters. convert turns it into the vehicle's fuel unit before
        // formatting.
        double value = vehicleUnit.convert(fuelstatusValueInLiter);
        return formatFuel.format(value) + getFuelUnitAppendix(context, vehicleUnit) ;
    }

    /* Fuel unit is derived from the consumption unit if one is set */
    public static String getLocationBasedTankRange(final Context context, final double range) {
        // A fresh format per call, with no decimals. The fuel unit is taken from the consumption
        // unit when one is set.
        DecimalFormat formatFuel = new DecimalFormat(",###");
        Fuel fuelUnit = getVehicleUnits(context).fuel;
        Consumption consumptionUnit = getVehicleUnits(context).consumption;
        if (consumptionUnit != null) {
            sLogger.d("Consumption %s", consumptionUnit.toString());
            // L/100km and km/l map to liters. MPG UK and MPG US map to the matching gallon unit.
            if (consumptionUnit.equals(Consumption.L_PER_100KM) ||
                    consumptionUnit.equals(Consumption.KM_PER_L)) {
                fuelUnit = Fuel.LITERS;
            } else if (consumptionUnit.equals(Consumption.MPG_UK)) {
                fuelUnit = Fuel.GALONS_UK;
            } else if (consumptionUnit.equals(Consumption.MPG_US)) {
                fuelUnit = Fuel.GALONS_US;
            }
        } else {
            if (fuelUnit == null) {
                fuelUnit = VehicleUnits.DEFAULT.fuel;
            }
            sLogger.d("fuelUnit %s", fuelUnit);
        }
        // The range is treated as liters, the same as in the overload above.
        double value = fuelUnit.convert(range);
        return formatFuel.format(value) + getFuelUnitAppendix(context, fuelUnit);
    }

    private static String getFuelUnitAppendix(Context context, Fuel fuelUnit) {
        // The appendix always starts with a space, so the number and unit are separated. A null or
        // unlisted unit yields only " ".
        String stringValueAppendix = " ";
        if (fuelUnit != null) {
            sLogger.d("FuelUnit %s",fuelUnit);
            switch (fuelUnit) {
                case GALONS_UK:
                case GALONS_US:
                    stringValueAppendix += context.getResources().getString(
                            R.string.SID_CE_UNIT_VOLUME_GALLON_ABBREV);
                    break;

                case LITERS:
                    stringValueAppendix += context.getResources().getString(
                            R.string.SID_CE_UNIT_VOLUME_LITER_ABBREV);
                    break;

                default:
                    break;
            }
        }

        return stringValueAppendix;
    }

    public static double getLocationBasedConsumptionValue(Context context, double value) {
        double converted;

        // Electric vehicles use the electric consumption unit. All others use the fuel consumption
        // unit.
        if (isElectricalVehicle(context)) {
            ElectricConsumption electricConsumption = getVehicleUnits(context).electricConsumption;
            if (electricConsumption == null) {
                electricConsumption = VehicleUnits.DEFAULT.electricConsumption;
            }
            converted = electricConsumption.convert(value);
        } else {
            Consumption consumption = getVehicleUnits(context).consumption;
            if (consumption == null) {
                consumption = VehicleUnits.DEFAULT.consumption;
            }

            converted = consumption.convert(value);
        }

        return converted;
    }

    public static String getLocationBasedConsumptionAppendix(Context context) {
        // Unlike the fuel appendix, a matched case replaces this space instead of appending to it.
        // The result is " " only for an electric vehicle with no electric unit, or an unlisted
        // consumption unit.
        String stringValueAppendix = " ";

        if (isElectricalVehicle(context)) {
            ElectricConsumption electricConsumption = getVehicleUnits(context).electricConsumption;
            if (electricConsumption != null) {
                switch (electricConsumption) {
                    case KWH_100KM:
                        stringValueAppendix = context.getResources().getString(
                                R.string.SID_CE_UNIT_CONSUMPTION_KWH_100KM_ABBREV);
                        break;

                    case KM_KWH:
                        stringValueAppendix = context.getResources().getString(
                                R.string.SID_CE_UNIT_CONSUMPTION_KM_KWH_ABBREV);
                        break;

                    case MI_KWH:
                        stringValueAppendix = context.getResources().getString(
                                R.string.SID_CE_UNIT_CONSUMPTION_MI_KWH_ABBREV);
                        break;

                    // Any other electric unit is shown as kWh/100km.
                    default:
                        stringValueAppendix = context.getResources().getString(
                                R.string.SID_CE_UNIT_CONSUMPTION_KWH_100KM_ABBREV);
                        break;
                }
            }
        } else {
            Consumption consumptionUnit = getVehicleUnits(context).consumption;
            if (consumptionUnit == null) {
                consumptionUnit = VehicleUnits.DEFAULT.consumption;
            }

            switch (consumptionUnit) {
                case L_PER_100KM:
                    stringValueAppendix = context.getResources().getString(
                            R.string.SID_CE_UNIT_CONSUMPTION_LKM_ABBREV);
                    break;

                case KM_PER_L:
                    stringValueAppendix = context.getResources().getString(
                            R.string.SID_CE_UNIT_CONSUMPTION_KML_ABBREV);
                    break;

                case MPG_US:
                // Both MPG variants share one abbreviation.
                case MPG_UK:
                    stringValueAppendix = context.getResources().getString(
                            R.string.SID_CE_UNIT_CONSUMPTION_MGP_ABBREV);
                    break;

                default:
                    break;
            }
        }

        return stringValueAppendix;
    }

    public static String getLocationBasedConsumptionString(Context context, double value) {
        double convertedValue = getLocationBasedConsumptionValue(context, value);

        // Exact comparison, so only a converted value of exactly zero becomes a dash.
        if (convertedValue == 0) {
            // a zero value is shown as a dash
            return "-";
        } else {
            return FORMAT_FUEL_WITH_1_COMMA.format(convertedValue)
                    + getLocationBasedConsumptionAppendix(context);
        }
    }

    /**
     * The first non-empty SIM country is cached and returned from then on, even if the SIM
     * changes. The context must not be null.
     */
    public static String getCountryOfActivation(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String mappedCountryCode = (String) getCache(context).get(KEY_CONNECTED_UTIL_ISO_COUNTRYCODE);
        String simCountryCode = tm.getSimCountryIso();
        // The SIM code is used and cached only when nothing is cached yet. Otherwise the cached
        // value wins, even if it is empty.
        if (TextUtils.isEmpty(mappedCountryCode) && !TextUtils.isEmpty(simCountryCode)) {
            getCache(context).put(KEY_CONNECTED_UTIL_ISO_COUNTRYCODE, simCountryCode);
        } else {
            // A null cached value with no SIM code gives NONE. An empty cached string is returned
            // as is.
            simCountryCode = mappedCountryCode == null ? NONE : mappedCountryCode;
        }
        return simCountryCode;
    }

    /**
     * Compared in upper case by isGoogleUsageAllowed.
     */
    private static final List<String> ALLOWED_COUNTRIES = Collections.unmodifiableList(
            Arrays.asList(
                    "AT", "DE", "FR", "IT", "KW", "NL", "UAE", "UK",
                    "CA", "US",
                    "BE", "CH", "CZ", "DK", "ES", "IE", "LU", "NO", "PL", "PT", "SE",
                    "JP", "HK", "MO", "AU", "NZ", "KR", "SG", "TR", "TW"));

    public static boolean isGoogleUsageAllowed(String countryIsoCode) {
        // Null or empty input gives false. Locale.ENGLISH keeps upper-casing independent of the
        // device locale, so "de" matches "DE".
        return TextUtils.isEmpty(countryIsoCode) ? false :
                ALLOWED_COUNTRIES.contains(countryIsoCode.toUpperCase(Locale.ENGLISH));
    }

    public static String getLocaleString(Context context) {

        VehicleLanguage vehicleLanguage = getVehicleLanguage(context);
        return vehicleLanguageToLocaleString(vehicleLanguage);
    }

    /**
     * A null language and any language without a case here both map to en-UK.
     */
    private static String vehicleLanguageToLocaleString(VehicleLanguage vehicleLanguage) {
        if (vehicleLanguage == null) {
            return DEFAULT_LANGUAGE_STRING;
        }
        switch (vehicleLanguage) {
            case AR:
                return "ar";
            case CS:
                return "cs";
            case DA:
                return "da";
            case DE:
                return "de";
            case EL:
                return "el";
            case EN_UK:
                return DEFAULT_LANGUAGE_STRING;
            case EN_US:
                return "en-US";
            case ES_ES:
                return "es-ES";
            case ES_MX:
                return "es-MX";
            case FI:
                return "fi";
            case FR_CA:
                return "fr-CA";
            case FR_FR:
                return "fr-FR";
            case HU:
                return "hu";
            case IT:
                return "it";
            case JA:
                return "ja";
            case KO:
                return "ko";
            case NL_BE:
                return "nl-BE";
            case NL_NL:
                return "nl-NL";
            case NO:
                return "no";
            case PL:
                return "pl";
            case PT:
                return "pt";
            case RO:
                return "ro";
            case RU:
                return "ru";
            case SK:
                return "sk";
            case SL:
                return "sl";
            case SV:
                return "sv";
            case TL:
                return "tl";
            case TR:
                return "tr";
            case ZH_CN:
                return "zh-CN";
            case ZH_TW:
                return "zh-TW";
            default:
                return DEFAULT_LANGUAGE_STRING;
        }
    }
}
