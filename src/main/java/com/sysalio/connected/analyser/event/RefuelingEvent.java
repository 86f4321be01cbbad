package com.sysalio.connected.analyser.event;

/**
 * Posted when the tank level rose while the car stood, so that the trip is stored and a new one
 * started.
 */
public class RefuelingEvent {

    @Override
    public String toString() {
        return "RefuelingEvent []";
    }
}
