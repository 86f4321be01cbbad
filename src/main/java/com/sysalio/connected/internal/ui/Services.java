/*
 * Static registry that maps "appName.serviceName" keys to IServiceProvider objects, so each app
 * gets its own providers. registerProvider must run before getInstance for the same pair,
 * otherwise getInstance throws IllegalArgumentException. getInstance passes appName on to the
 * provider, which decides whether to create or reuse the object.
 */
package com.sysalio.connected.internal.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Services {

    /**
     * Rhmi Action Dispatcher
     */
    public static final String SERVICE_RHMI_ACTION_DISPATCHER = "RhmiActionDispatcher";

    /**
     * Rhmi Event dispatcher
     */
    public static final String SERVICE_RHMI_EVENT_DISPATCHER = "RhmiEventDispatcher";

    /**
     * Rhmi Adapter wrapper
     */
    public static final String SERVICE_RHMI_ADAPTER_WRAPPER = "RhmiAdapterWrapper";

    /**
     * The Activity Manager
     */
    public static final String SERVICE_ACTIVITY_MANAGER = "ActivityManager";

    /**
     * The widget manager
     */
    public static final String SERVICE_WIDGET_MANAGER = "WidgetManager";

    /**
     * All registered service providers, addressed by
     * "appName.serviceName".
     */
    private static final Map<String, IServiceProvider> mProviders
            = new ConcurrentHashMap<String, IServiceProvider>();

    private Services() {
    }

    public static void registerProvider(String appName, String serviceName,
                                        IServiceProvider provider) {
        // A later registration for the same key replaces the earlier one, and ConcurrentHashMap
        // rejects a null provider with NullPointerException. Keys are plain concatenations, so app
        // "a.b" with service "c" and app "a" with service "b.c" share the key "a.b.c".
        mProviders.put(appName + "." + serviceName, provider);
    }

    public static Object getInstance(String appName, String serviceName) {
        IServiceProvider serviceProvider = mProviders.get(appName + "." + serviceName);
        if (serviceProvider == null) {
            throw new IllegalArgumentException("No provider register with the name: "
                    + serviceName);
        }
        // Whether repeated calls return the same object depends on the provider;
        // RhmiEventDispatcherProvider keeps one.
        return serviceProvider.getService(appName);
    }
}
