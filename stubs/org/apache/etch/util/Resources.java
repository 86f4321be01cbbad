/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.util;

import java.util.HashMap;

/**
 * Named objects that the parts of a link share, such as "Transport.valueFactory".
 */
public class Resources extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;
}
