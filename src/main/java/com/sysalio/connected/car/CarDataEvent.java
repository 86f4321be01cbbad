package com.sysalio.connected.car;

/**
 * Event class, used when Car Data properties change.
 *
 */
public class CarDataEvent {

    /** One of the {@link CarData} types constants. */
    public final int type;

    /**
     * Its runtime type depends on the property type.
     */
    public final Object value;

    /**
     * Neither argument is checked; type is not validated against CarData.
     */
    public CarDataEvent(int type, Object value) {
        this.type = type;
        this.value = value;
    }

}
