package com.sysalio.connected.util;

/**
 * Holds this library's logging tags; all begin with "connected.util.", so one filter on that
 * prefix catches every one of them.
 */
public final class LogTag {

    /** Logging tag: "connected.util.diagnose" */
    public static final String DIAGNOSE = "connected.util.diagnose";

	/** Logging tag: "connected.util.cache" */
	public static final String CACHE = "connected.util.cache";

	/** Logging tag: "connected.util.hmi" */
	public static final String HMI = "connected.util.hmi";

	/** Logging tag: "connected.util.ui" */
	public static final String UI = "connected.util.ui";

	/** Logging tag: "connected.util.net" */
	public static final String NET = "connected.util.net";

	/** Logging tag: "connected.util.util" */
	public static final String UTIL = "connected.util.util";

	/** Logging tag: "connected.util.db" */
	public static final String DB = "connected.util.db";

	private LogTag() {
		// This class is not designed to be instantiated.
	}

}
