package com.sysalio.connected.analyser.android.adapter;

/**
 * Sort orders of the trip list; TripHelper maps them to the spinner positions 0 to 3.
 */
public enum SortOrder {
    CONSUMPTION_ASC, CONSUMPTION_DESC, DATE_ASC, DATE_DESC
}
