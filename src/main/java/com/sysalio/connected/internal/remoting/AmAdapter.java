/*
 * Handle-based contract: create opens a session for a device id and Bluetooth address and returns
 * the handle that every other call takes, and dispose ends it. Callbacks are bound to a handle
 * through the setter and read back with the same handle.
 */
package com.sysalio.connected.internal.remoting;

import java.util.Map;

/**
 * Application manager of the car: registers apps in the car's app list and reports their start.
 */
public interface AmAdapter {

    void setAmAdapterCallback(int handle, AmAdapterCallback callback) throws ConnectionException,
        PermissionDeniedException;

    AmAdapterCallback getAmAdapterCallback(int handle);

    int create(String deviceId, byte[] bluetoothAddress) throws ConnectionException,
        PermissionDeniedException;

    void dispose(int handle) throws ConnectionException, PermissionDeniedException;

    void registerApp(int handle, String appId, Map values) throws ConnectionException,
        PermissionDeniedException;

    void showLoadingHint(int handle);

    void showLoadedSuccessHint(int handle);

    void showLoadingFailHint(int handle);

    /**
     * Event handlers are keyed by handle and ident; the callback's onAppEvent carries the same
     * pair back.
     */
    void addAppEventHandler(int handle, String ident);

    void removeAppEventHandler(int handle, String ident);
}
