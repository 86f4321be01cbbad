/*
 * Answers capability questions about the connected vehicle by reading string values from a
 * capability map fetched through the connection's capability adapter service. Every accessor goes
 * through getCapability, which fetches the whole map again on each call and yields null when the
 * key is absent or the fetch fails. Boolean accessors parse that string, so a missing or
 * unreadable value reads as false. The production year and month accessors split the production
 * date string on its dot. isSTTAvailable combines a brand check, the speech capability and the
 * parsed date.
 */
package com.sysalio.connected.internal.capabilities;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.remoting.CapabilityAdapter;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.util.Logger;

import java.util.Map;

/**
 * This class can be used to retrieve capabilities information of the connected car.
 */
public class InternalCapabilityManager implements CapabilityManager {

    /**
     * Country names compared case-insensitively against the reported vehicle country in
     * isAsiaVehicle.
     */
    private final static String[] mAsiaCountries = {"Japan", "Korea", "China", "Hongkong", "Taiwan"};

    private static final Logger sLogger = Logger
            .getLogger("connected.library.connection");

    private final CapabilityAdapter mCapabilityAdapter;

    /**
     * Create new instance of {@link CapabilityManager}.
     *
     * @param carContext
     *            the CarContext this CapabilityManager is operating in.
     */
    public InternalCapabilityManager(CarContext carContext) {
        // The adapter is looked up once at construction and reused for every capability query.
        mCapabilityAdapter = (CapabilityAdapter) carContext.getCarConnection().getService(
                "CAPABILITY_ADAPTER");
    }

    @Override
    public boolean isNavigationAvailable() {
        return Boolean.parseBoolean(getCapability("navi"));
    }

    @Override
    public boolean isTTSAvailable() {
        return Boolean.parseBoolean(getCapability("tts"));
    }

    @Override
    public boolean isSTTAvailable() {
        boolean isSttAvailable = true;

        //BMWi skips the production date check; MINI never reports STT as available.
        if ("MINI".equalsIgnoreCase(Connected.sAccessoryBrand)) {
            isSttAvailable = false;
        } else {
            // Only reached for brands other than the first literal; each of the next three calls
            // fetches the capability map again.
            final int prodYear = getVehicleProductionYear();
            final int prodMonth = getVehicleProductionMonth();

            // The date part passes from year 15 onward, or in year 14 from month 3. A parse
            // failure gives -1 for both, which fails the date part unless the second brand literal
            // matches. Example: "02.14" gives month 2 and year 14 and fails, while "03.14" passes.
            isSttAvailable = Boolean.parseBoolean(getCapability("speech2text"))
                    && ("BMWi".equalsIgnoreCase(Connected.sAccessoryBrand)
                    || (prodYear >= 15 || (prodYear == 14 && prodMonth >= 3)));
        }

        return isSttAvailable;
    }

    @Override
    public boolean isSpeedlockAvailable() {
        return Boolean.parseBoolean(getCapability("speedlock"));
    }

    @Override
    public String getHmiType() {
        return getCapability("hmi.type");
    }

    @Override
    public String getHmiVersion() {
        return getCapability("hmi.version");
    }

    @Override
    public String getVehicleType() {
        return getCapability("vehicle.type");
    }

    @Override
    public String getVehicleProductionDate() {
        return getCapability("vehicle.productiondate");
    }

    @Override
    public int getVehicleProductionYear() {
        // The date is expected as month and year around one dot, so "03.14" yields 14 here from
        // index 1; null, no dot or more than one dot all leave -1.
        String date = getVehicleProductionDate();
        int result = -1;

        if (null != date) {
            try {
                String[] splitDate = date.split("\\.");
                if (splitDate.length == 2) {
                    // A non-numeric part throws NumberFormatException, which is logged and leaves
                    // -1.
                    result = Integer.valueOf(splitDate[1]);
                }
            } catch (NumberFormatException ex) {
                sLogger.e(ex.getMessage());
            }
        }

        return result;
    }

    @Override
    public int getVehicleProductionMonth() {
        String date = getVehicleProductionDate();
        int result = -1;
        if (null != date) {
            try {
                String[] splitDate = date.split("\\.");
                if (splitDate.length == 2) {
                    // Index 0 holds the month, so "03.14" yields 3, since Integer.valueOf accepts
                    // the leading zero.
                    result = Integer.valueOf(splitDate[0]);
                }
            } catch (NumberFormatException ex) {
                sLogger.e(ex.getMessage());
            }
        }

        return result;
    }

    @Override
    public String getVehicleCountry() {
        return getCapability("vehicle.country");
    }

    @Override
    public boolean isAsiaVehicle() {
        boolean result = false;

        String vehicleCountry = getVehicleCountry();
        sLogger.d("isAsiaVehicle() - check this vehicleCountry = %s...", vehicleCountry);

        // A null country, as returned after a failed fetch, is never counted as Asian.
        if (null != vehicleCountry) {
            for (String country : mAsiaCountries) {
                if (country.equalsIgnoreCase(vehicleCountry)) {
                    result = true;
                    break;
                }
            }
        }

        sLogger.d("isAsiaVehicle() = %s", result ? "YES" : "NO");

        return result;
    }

    @Override
    public boolean isA4AXL() {
        return Boolean.parseBoolean(getCapability("a4axl"));
    }

    @Override
    public boolean isPIAAvailable() {
        return false;
    }

    @Override
    public String getCapability(String capability) {
        String capabilityValue = null;

        try {
            // Any failure while fetching is caught below and leaves null, including a null map or
            // a non-String value failing the cast.
            Map<Object, Object> capabilities = mCapabilityAdapter.getCapabilities("");
            if (capabilities.containsKey(capability)) {
                capabilityValue = (String) capabilities.get(capability);
            }
        } catch (ConnectionException e) {
            sLogger.e(e, "cannot retrieve capability");
        } catch (PermissionDeniedException e) {
            sLogger.e(e, "cannot retrieve capability");
        } catch (RuntimeException e) {
            sLogger.e(e, "cannot retrieve capability");
        }

        // null means absent or unreadable; Boolean.parseBoolean(null) returns false, which is how
        // the boolean accessors treat it.
        return capabilityValue;
    }
}
