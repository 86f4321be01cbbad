package com.sysalio.connected.car;

/**
 * Receives the values of a car data type registered with
 * {@link CarDataManager#addListener}.
 */
public interface CarDataEventListener {

    /**
     * @param event the type and the new value (a car.data object).
     */
    void onCarDataChanged(CarDataEvent event);
}
