package com.sysalio.connected.internal.ui;

/**
 * Creates or returns the service instance of one car application.
 */
public interface IServiceProvider {

    Object getService(String appName);
}
