package com.sysalio.connected.analyser.event;

/**
 * Posted when the gear shift indicator or the vehicle type changes, so that the hera value is
 * determined again.
 */
public class DetermineHeraEvent {
}
