/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.util.core;

/**
 * The sender of a message. A link has a single peer, so this stand-in passes null for it.
 */
public interface Who {
}
