package com.sysalio.connected.car.data;

public class ControlWindowDefroster {

    public final Boolean isEnabled;

    /**
     * Boxed Boolean, so isEnabled may be null; toString then prints "null".
     */
    public ControlWindowDefroster(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public String toString() {
        return "isEnabled=" + isEnabled + "\n";
    }
}
