/*
 * Receives a changed property value, tagged with the handle it belongs to.
 */
package com.sysalio.connected.internal.remoting;

public interface CdsAdapterCallback {

    void onPropertyChanged(int handle, String uid, String name, String value);

}
