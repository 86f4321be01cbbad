package com.sysalio.connected.internal.car;

import com.sysalio.connected.car.CarData;

/**
 * The internal access point for car data related objects.
 */

public class InternalCarData extends CarData {

    /**
     * Does nothing.
     */
    public static void init() {
    }
}
