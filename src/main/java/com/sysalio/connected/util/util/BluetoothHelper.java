package com.sysalio.connected.util.util;

import android.bluetooth.BluetoothAdapter;

/**
 * Helper class to retrieve device information.
 */
public class BluetoothHelper {

    private BluetoothHelper() {
        // no op
    }

    /**
     * Returns the bluetooth mac address of the mobile device.
     * 
     * @return The mac address
     */
    public static String getBluetoothAddress() {
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter
                .getDefaultAdapter();
        String macAddress = null;
        // getDefaultAdapter returns null on devices without Bluetooth; null is then returned
        // instead of an address.
        if (bluetoothAdapter != null) {
            macAddress = bluetoothAdapter.getAddress();
        }
        return macAddress;
    }
}
