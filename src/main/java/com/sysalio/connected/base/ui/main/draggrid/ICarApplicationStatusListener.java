package com.sysalio.connected.base.ui.main.draggrid;

/**
 * Notified with an app id and its new status after a drop.
 */
public interface ICarApplicationStatusListener {

    public void statusChanged(final String appId, final String status);
}
