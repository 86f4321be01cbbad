package com.sysalio.connected.base.util;

import com.sysalio.connected.Connected;
import com.sysalio.connected.base.ui.main.business.CheckCode;
import com.sysalio.connected.base.ui.main.business.Devices;
import com.sysalio.connected.base.ui.main.business.IDiagnosisStep;

/**
 * This class creates the diagnosis code by using the provided diagnosis step
 */
public class SelfDiagnosisHelper {

    /**
     * Builds the check code as an string. Use this as an UI display string at
     * the diagnosis UI.
     */
    public static String buildCheckCode(IDiagnosisStep currentStep, String state,
            boolean allSuccessfull,
            boolean canceledByUser, String deviceModel, int apiLevel, String appVersion) {

        // The device code must have at least two characters, because characters 0 and 1 are used
        // below.
        Devices device = Devices.toEnum(deviceModel);

        // Brand of android
        Brand brand = Brand.BMW_CONNECTED_ANDROID;
        // Any other value, including null, gives the BMW brand.
        if ("Mini".equalsIgnoreCase(Connected.sAccessoryBrand)) {
            brand = Brand.BMW_CONNECTED_MINI;
        }

        // Zeros become 'y' in the version, e.g. "160" becomes "16y" and "100" becomes "1yy".
        String appSWVersion = brand.getVersion().replaceAll("0", "y");

        String checkCode;
        if (currentStep == null) {

            // Without a step, for example BMW, device code "AB" and API level 19 give
            // "4yA-B19-16y".
            checkCode = brand.toString() + "y" + device.getCode().charAt(0) + "-"
                    + device.getCode().charAt(1) + apiLevel + "-" + appSWVersion;

        } else {
            CheckCode code = currentStep.getCheckCode();
            // A cancel by the user overrides the step's own code.
            if (canceledByUser) {
                // User canceled -> report the cancel code instead of the step's code
                code = CheckCode.CANCELED_BY_USER;
            }
            checkCode = brand.toString() + code.getCodeString() +
                    device.getCode().charAt(0) + "-" + device.getCode().charAt(1) + apiLevel + "-"
                    + appSWVersion;
        }

        return checkCode;
    }

    /**
     * Lists all connected system brands.
     */
    enum Brand {

        /**
         * The version is three digits, read as dotted, e.g. "160" means 1.6.0.
         */
        BMW_CONNECTED_ANDROID(4, "160"),
        BMW_CONNECTED_MINI(5, "100");

        private final int mCode;

        private final String mVersion;

        private Brand(final int code, final String version) {
            mCode = code;
            mVersion = version;
        }

        /**
         * @return the brand code as an string.
         */
        @Override
        public String toString() {
            // This digit leads every check code, so changing it changes all codes built by
            // buildCheckCode.
            return "" + mCode;
        }

        /**
         * Returns the software version of the current brand
         * 
         * @return The version is 3char interpreted string.
         * For example 100 means 1.0.0 and 153 means 1.5.3.
         */
        public String getVersion() {
            return mVersion;
        }
    }
}
