/*
 * Builds an Intent for the brand-specific application service by choosing one of three action
 * strings from the stored brand value.
 */
package com.sysalio.connected.base.util;

import android.content.Intent;

/**
 * This Class takes care of the current branding type
 * including the branded application service.
 */
public abstract class BrandManager {

    private final static String mBrandBMWService =
            "com.sysalio.connected.bmw.APPLICATION_SERVICE";

    private final static String mBrandMINIService =
            "com.sysalio.connected.mini.APPLICATION_SERVICE";

    private final static String mBrandRRService =
            "com.sysalio.connected.rr.APPLICATION_SERVICE";

    private static String mBrand = "bmw";

    protected static String getBrand() {
        return mBrand;
    }

    /**
     * Each call returns a new Intent that carries only an action and no component, so the system
     * resolves the target service.
     */
    public static Intent getBrandedServiceIntent() {
        Intent intent = null;
        // The comparisons ignore case, so "RR" or "Mini" select the same actions as the lowercase
        // values.
        if (getBrand().equalsIgnoreCase("rr")) {
            intent = new Intent(mBrandRRService);
        } else if (getBrand().equalsIgnoreCase("mini")) {
            intent = new Intent(mBrandMINIService);
        } else {
            // Any brand other than rr or mini, including the initial value, falls through to this
            // default action.
            intent = new Intent(mBrandBMWService);
        }

        return intent;
    }
}
