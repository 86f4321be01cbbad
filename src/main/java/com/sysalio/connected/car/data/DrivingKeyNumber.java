package com.sysalio.connected.car.data;

/**
 * DrivingKeyNumber enum.
 * <p>
 * Number of the key the car was started with.
 * </p>
 */
public enum DrivingKeyNumber {
    KEY_NUMBER0,
    KEY_NUMBER1,
    KEY_NUMBER2,
    KEY_NUMBER3,
    NOT_PERSONALIZED,
    DEFAULT_RANGE,
    INVALID
}
