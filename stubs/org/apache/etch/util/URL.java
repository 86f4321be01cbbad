/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.util;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * A transport address such as tcp://host:4004?Packetizer.maxPktSize=8388608.
 */
public class URL {

    private final String mScheme;

    private final String mHost;

    private final int mPort;

    private final Map<String, String> mTerms = new HashMap<String, String>();

    public URL(String url) {
        URI uri = URI.create(url);
        mScheme = uri.getScheme();
        mHost = uri.getHost();
        mPort = uri.getPort();
        if (mHost == null || mPort < 0) {
            throw new IllegalArgumentException("no host and port in " + url);
        }
        if (uri.getRawQuery() != null) {
            for (String term : uri.getRawQuery().split("&")) {
                int eq = term.indexOf('=');
                mTerms.put(eq < 0 ? term : term.substring(0, eq), eq < 0 ? "" : term.substring(eq + 1));
            }
        }
    }

    public String getScheme() {
        return mScheme;
    }

    public String getHost() {
        return mHost;
    }

    public int getPort() {
        return mPort;
    }

    /** @return the value of a query term, or null. */
    public String getTerm(String name) {
        return mTerms.get(name);
    }
}
