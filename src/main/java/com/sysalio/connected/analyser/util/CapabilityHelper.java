package com.sysalio.connected.analyser.util;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.capabilities.CapabilityManager;
import com.sysalio.connected.internal.util.Logger;

public class CapabilityHelper {

    // First supported production date: 7/13
    private static final int FIRST_SUPPORTED_PRODUCTION_MONTH = 7;
    private static final int FIRST_SUPPORTED_PRODUCTION_YEAR = 13;

    private static final Logger sLogger = Logger.getLogger("connected.analyser");

    private CapabilityHelper() {
    }

    /**
     * Returns <code>true</code> when the vehicle production date is 07/13 or
     * later. <code>false
     * </code>is returned when the vehicle production date is older.
     * 
     * @param context CarContext
     * @return Returns <code>true</code> when the vehicle production date is
     *         supported.
     */
    public static boolean isProductionDate1307OrLater(CarContext context) {
        // The production date is read from the car capability service on every call.
        final CapabilityManager capabilities = (CapabilityManager) context
                .getService("CAR_CAPABILITIES_SERVICE");
        boolean supported;

        int year = capabilities.getVehicleProductionYear();
        int month = capabilities.getVehicleProductionMonth();
        sLogger.i("Vehicle production date: %d/%d (month/year)", month, year);

        // Month only matters in year 13: 6/13 gives false, 7/13 gives true, and 1/14 gives true
        // whatever the month. The year is compared as returned by the capability manager.
        if (year == FIRST_SUPPORTED_PRODUCTION_YEAR) {
            supported = month >= FIRST_SUPPORTED_PRODUCTION_MONTH;
        } else {
            supported = (year > FIRST_SUPPORTED_PRODUCTION_YEAR);
        }

        return supported;
    }

}
