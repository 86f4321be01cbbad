package com.sysalio.connected.internal.ui.util;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.model.AddressInfo;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.google.common.io.ByteStreams;

import de.torvatec.idrive.BMWRemoting;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts app-side values into the forms that the RHMI remoting layer and the CarApplication SDK
 * callbacks expect.
 */
public class RhmiHelper {

    private static final Logger mLogger = Logger
            .getLogger("connected.library.ui");

    /**
     * Running total of image bytes passed through toRhmiObject. It is static, so it spans all
     * callers for the life of the process, and it is only logged.
     */
    private static long mTotalDataSize = 0;

    /**
     * Full 32-bit range onto which 360 degrees of latitude/longitude are
     * mapped for the headunit.
     */
    private static final double CONVERSION_CONSTANT = 4294967296L;

    /**
     * The value can be an integer (text/image id), image data (byte array or
     * {@link InputStream}) or a string. It is converted into the object
     * expected by the RHMI for the given cell type.
     * 
     * @param object
     *        the value to convert
     * @param type
     *        the Cellattribute type is used to distinguish the given object in
     *        most cases.
     * @return the converted object
     */
    public static Object toRhmiObject(Object object, CarListItemCell.ItemCellType type) {
        Object rhmiObject;
        byte[] bytesImage;
        // The id cases cast object to Integer, so callers must pass an Integer for them. Any other
        // type throws ClassCastException.
        switch (type) {
            case CELLTYPE_TEXT_STRING:
                rhmiObject = object;
                break;
            case CELLTYPE_TEXT_ID:
                rhmiObject = new BMWRemoting.RHMIResourceIdentifier(
                        BMWRemoting.RHMIResourceType.TEXTID, (Integer) object);
                break;
            case CELLTYPE_PREINSTALLED_TEXT_ID:
                rhmiObject = new BMWRemoting.RHMIResourceIdentifier(
                        BMWRemoting.RHMIResourceType.PREINSTTEXTID, (Integer) object);
                break;
            case CELLTYPE_IMAGE_ID:
                rhmiObject = new BMWRemoting.RHMIResourceIdentifier(
                        BMWRemoting.RHMIResourceType.IMAGEID, (Integer) object);
                break;
            case CELLTYPE_PREINSTALLED_IMAGE_ID:
                rhmiObject = new BMWRemoting.RHMIResourceIdentifier(
                        BMWRemoting.RHMIResourceType.PREINSTIMAGEID, (Integer) object);
                break;
            case CELLTYPE_IMAGE_STREAM:
                bytesImage = new byte[1]; // dummy
                try {
                    // An InputStream is drained to its end by ByteStreams.toByteArray. Any other
                    // value must be a byte[].
                    if (object instanceof InputStream) {
                        bytesImage = ByteStreams
                                .toByteArray((InputStream) object);
                        mLogger.d("Converted InputStream length = %d",
                                bytesImage.length);
                    } else {
                        bytesImage = (byte[]) object;
                        mLogger.d("Bytearray image with length = %d",
                                bytesImage.length);
                    }
                    rhmiObject = new BMWRemoting.RHMIResourceData(
                            BMWRemoting.RHMIResourceType.IMAGEDATA, bytesImage);
                } catch (IOException e) {
                    mLogger.d(e.getCause(),
                            "Error occured during conversion of InputStream");
                    // On a read error the cell gets an empty String instead of image data.
                    rhmiObject = new String();
                } catch (NullPointerException e) {
                    mLogger.d(e.getCause(),
                            "InputStream is null. Converted to empty byte array.");
                    rhmiObject = new String();
                }
                // add size of image to debug counter
                if (bytesImage != null) {
                    mTotalDataSize += bytesImage.length;
                }
                mLogger.d("Total imageData transferred = %s", mTotalDataSize);
                break;
            // Cell types without a case pass the value through unchanged.
            default:
                rhmiObject = object;
                break;
        }
        return rhmiObject;
    }

    /**
     * Conversion of AddressInfo object to String. Returns a String containing
     * all information that CarApplication SDK expects in onSortedAddressList.
     * 
     * <pre>
     * String has the following format: <code>LastName;FirstName;Street;HouseNumber;Postalcode;Town;Country</code>
     * </pre>
     * 
     * Semicolons inside the fields are replaced by commas.
     * 
     * @param address
     *        object of type AddressInfo
     * @return String with address information or empty String
     */
    public static String addressInfoToString(AddressInfo address) {
        // Seven fields with six separators. A null address gives "", while an address with every
        // field null gives ";;;;;;". crossWay and the coordinates are not included.
        StringBuilder retAddress = new StringBuilder("");

        if (address != null) {
            // Turning ';' into ',' keeps field positions stable, e.g. street "A;B" becomes "A,B".
            retAddress.append(
                    address.lastName != null ? address.lastName.replace(';',
                            ',') : "").append(";");
            retAddress.append(
                    address.firstName != null ? address.firstName.replace(';',
                            ',') : "").append(";");
            retAddress.append(
                    address.street != null ? address.street.replace(';', ',')
                            : "").append(";");
            retAddress.append(
                    address.houseNumber != null ? address.houseNumber.replace(
                            ';', ',') : "").append(";");
            retAddress.append(
                    address.zipCode != null ? address.zipCode.replace(';', ',')
                            : "").append(";");
            retAddress.append(
                    address.city != null ? address.city.replace(';', ',') : "")
                    .append(";");
            retAddress.append(address.country != null ? address.country
                    .replace(';', ',') : "");
        }

        return retAddress.toString();
    }

    /**
     * Conversion of JSON String to AddressInfo object.
     * 
     * The fields street, housenumber, junction, postalcode, town, country,
     * latitude and longitude are read from the "LocationInput" object.
     * 
     * @param addressString
     *        as String with all relevant information encoded as JSON-String
     * @return object of type AddressInfo containing all values that could be
     *         extracted from JSON-String
     */
    public static AddressInfo jsonToAddressInfo(String addressString) {
        AddressInfo retAddress = new AddressInfo();
        JSONObject jsonAddress;
        try {
            // A missing "LocationInput" or malformed JSON ends in the catch below.
            jsonAddress = new JSONObject(addressString)
                    .getJSONObject("LocationInput");
            if (jsonAddress != null) {
                // Absent string keys become "" and absent coordinates become null. Coordinates are
                // read as text and parsed, e.g. "48.5" gives 48.5.
                retAddress.street = jsonAddress.has("street") ? jsonAddress
                        .getString("street") : "";
                retAddress.houseNumber = jsonAddress.has("housenumber") ? jsonAddress
                        .getString("housenumber") : "";
                retAddress.crossWay = jsonAddress.has("junction") ? jsonAddress
                        .getString("junction") : "";
                retAddress.zipCode = jsonAddress.has("postalcode") ? jsonAddress
                        .getString("postalcode") : "";
                retAddress.city = jsonAddress.has("town") ? jsonAddress
                        .getString("town") : "";
                retAddress.country = jsonAddress.has("country") ? jsonAddress
                        .getString("country") : "";
                retAddress.latitude = jsonAddress.has("latitude") ? Double
                        .valueOf(Double.parseDouble(jsonAddress
                                .getString("latitude"))) : null;
                retAddress.longitude = jsonAddress.has("longitude") ? Double
                        .valueOf(Double.parseDouble(jsonAddress
                                .getString("longitude"))) : null;
            }
        } catch (NumberFormatException e) {
            // Not rethrown. The caller gets an AddressInfo holding only what was set before the
            // failure.
            mLogger.e(
                    "Address informations are not valid. JSON string = %s",
                    addressString);
        } catch (JSONException e) {
            // Not rethrown. The caller gets an AddressInfo holding only what was set before the
            // failure.
            mLogger.e(
                    "Address informations are not valid. JSON string = %s",
                    addressString);
        }

        return retAddress;
    }

    /**
     * Special implementation for navi start. Returns a String containing all
     * information that CarApplication SDK expects in
     * onDestinationStartRequested.
     * 
     * @param latitude
     *        as double value without normalization.
     * @param longitude
     *        as double value without normalization.
     * @return String as ";;;;;;;" followed by latitude and longitude separated
     *         by ";"
     */
    public static String locationToString(double latitude, double longitude) {
        // Used when the values lie outside the degree ranges: truncated toward zero, not scaled,
        // e.g. 200.7 gives 200.
        long lat = (long) latitude;
        long lon = (long) longitude;

        // values within the valid degree ranges are scaled onto the 32-bit
        // range, others are passed on as they are
        if (latitude >= -90.0 && latitude <= 90 && longitude >= -180.0
                && longitude <= 180.0) {
            // Scaled by 2^32 / 360 and truncated toward zero. 45.0 gives 536870912, -90.0 gives
            // -1073741824, and 180.0 gives 2147483648, which still fits a long.
            lat = (long) (latitude * CONVERSION_CONSTANT / 360.0);
            lon = (long) (longitude * CONVERSION_CONSTANT / 360.0);
        }
        // Seven empty leading fields, then the coordinates, e.g. ";;;;;;;536870912;-1073741824".
        StringBuilder retString = new StringBuilder(";;;;;;;").append(lat)
                .append(";").append(lon);
        return retString.toString();
    }

    /**
     * Alternative implementation for navi start. Returns a String containing
     * all information that CarApplication SDK expects in
     * onDestinationStartRequested.
     * 
     * @param latitude
     *        as double value without normalization.
     * @param longitude
     *        as double value without normalization.
     * @param locationName
     *        as String containing the name of location
     * @return String as concatenation of latitude ; longitude ; locationName
     *         separated by ;
     */
    public static String locationToString(double latitude, double longitude,
            String locationName) {
        StringBuilder retString = new StringBuilder(locationToString(latitude,
                longitude));
        // The name becomes the tenth field. A null locationName appends the text "null".
        retString.append(";").append(locationName);

        return retString.toString();
    }

    /**
     * Implementation for navi start to a poi. Returns a String containing all
     * information that CarApplication SDK expects in
     * onDestinationStartRequested.
     * 
     * @param poiName
     *        as String containing the name of location
     * @return String as concatenation as ;;;;;;;;; followed by poi names
     */
    public static String poiToString(String poiName) {
        // Nine semicolons put the name in the same tenth field that locationToString uses for
        // locationName, with the coordinate fields left empty. A null name appends "null".
        StringBuilder retString = new StringBuilder(";;;;;;;;;").append(
                poiName);
        return retString.toString();
    }

    /**
     * Helper for conversion of a date to int VCC calendar
     */
    public static class RhmiCalendarConverter {
        /**
         * Masks for the layout written by convertDateToInt.
         */
        private static final int DAY_MASK = 0x000000FF;
        private static final int MONTH_MASK = 0x0000FF00;
        private static final int YEAR_MASK = 0xFFFF0000;

        /**
         * VCC date int values: day in bits 0-7, month in bits 8-15, year in
         * bits 16-31.
         * 
         * @param date
         *        the date to convert
         * @return the VCC int value of the date
         */
        public static int convertDateToInt(Calendar date) {
            final int day = date.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is zero-based, so one is added to store the first month as 1. For
            // example, day 5, month 3 and year 2000 pack to (2000 << 16) | (3 << 8) | 5 =
            // 131072000 + 768 + 5 = 131072773, which is 0x07D00305.
            final int month = (date.get(Calendar.MONTH) + 1) << 8;
            final int year = date.get(Calendar.YEAR) << 16;
            final int intDate = day | month | year;
            mLogger.d(
                    "Date( %s ) to int: %s",
                    date.get(Calendar.DAY_OF_MONTH) + "."
                            + (date.get(Calendar.MONTH) + 1) + "."
                            + date.get(Calendar.YEAR), intDate + "");
            return intDate;
        }

        /**
         * Converts each date into its VCC int value.
         * 
         * @param days
         *        the dates to convert
         * @return the VCC int values of the dates
         */
        public static List<Integer> convertDateListToIntList(
                List<Calendar> days) {
            List<Integer> intDays = new ArrayList<Integer>();
            // Order is kept and an empty list gives an empty list. Each date is logged twice, once
            // here and once in convertDateToInt.
            for (Calendar day : days) {
                final int intDay = convertDateToInt(day);
                intDays.add(intDay);
                mLogger.d("Date( %s ) to int: %s", day.get(Calendar.DAY_OF_MONTH)
                        + "." + (day.get(Calendar.MONTH) + 1) + "."
                        + day.get(Calendar.YEAR), intDay + "");
            }
            return intDays;
        }

        /**
         * Transforms the given days into ints. Only the day of month of each
         * Calendar is used, so the values are between 1 and 31.
         * 
         * @param days
         *        the dates whose days are converted
         * @return the days of month
         */
        public static List<Integer> convertDayListToIntList(
                List<Calendar> days) {
            // Month and year are dropped, so dates from different months can map to the same
            // value.
            final List<Integer> intDays = new ArrayList<Integer>();
            for (Calendar day : days) {
                final int intDay = convertDayToInt(day);
                intDays.add(intDay);
                mLogger.d("Date( %s ) to int: %s", day.get(Calendar.DAY_OF_MONTH)
                        + "." + (day.get(Calendar.MONTH) + 1) + "."
                        + day.get(Calendar.YEAR), intDay + "");
            }
            return intDays;
        }

        /**
         * Transforms the given day into an int. The expected input is the day
         * number associated with the day in a Calendar, so Calendar.DAY must be
         * between 1 and 31. All other values are not allowed.
         * 
         * @param date
         *        corresponding {@link Calendar}
         * @return int representation of the day.
         */
        private static int convertDayToInt(Calendar date) {
            return date.get(Calendar.DAY_OF_MONTH);
        }

        /**
         * Converts a VCC int date into a Calendar set to 12:00:00 of that day.
         * 
         * @param intDate
         *        the VCC int value, for encoding see
         *        {@link #convertDateToInt(Calendar)}
         * @return the corresponding date
         */
        public static Calendar convertIntToDate(int intDate) {
            // Inverse of convertDateToInt: 0x07D00305 gives day 5, month 3 and year 2000.
            final int day = intDate & DAY_MASK;
            final int month = (intDate & MONTH_MASK) >> 8;
            final int year = (intDate & YEAR_MASK) >> 16;
            // month - 1 converts back to Calendar's zero-based month. The result is in the default
            // time zone, at 12:00:00.
            return new GregorianCalendar(year, month - 1, day, 12, 0, 0);
        }

        /**
         * VCC time: hour in bits 0-7, minute in bits 8-15, second in bits
         * 16-23.
         * 
         * @param date
         *        the time to convert
         * @return the VCC int value of the time
         */
        public static int convertTimeToInt(Calendar date) {
            // HOUR_OF_DAY is 0 to 23, not the 12-hour HOUR. Milliseconds are dropped and bits 24
            // to 31 are always zero. For example, 14:30:15 gives 14 + (30 << 8) + (15 << 16) = 14
            // + 7680 + 983040 = 990734.
            final int hour = date.get(Calendar.HOUR_OF_DAY);
            final int min = date.get(Calendar.MINUTE) << 8;
            final int sec = date.get(Calendar.SECOND) << 16;
            return hour | min | sec;
        }
    }

}
