package com.sysalio.connected.internal.am;

/**
 * Told when the head unit starts an application registered with the {@link ApplicationManager}.
 */
public interface ApplicationManagerEventListener {

    void onAppStarted(String bmwAppIdent);
}
