/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.support;

import org.apache.etch.util.Resources;

/**
 * Base of the generated helpers.
 */
public abstract class TransportHelper {

    /** @return the resources given, or new ones for null. */
    public static Resources initResources(Resources resources) throws Exception {
        return resources != null ? resources : new Resources();
    }
}
