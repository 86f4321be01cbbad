/*
 * Receives application events for a handle and ident, with the app id.
 */
package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

public interface AmAdapterCallback {

    void onAppEvent(int handle, String ident, String appId, BMWRemoting.AMEvent event);
}
