package com.sysalio.connected.base.ui.main.model;

/**
 * Market identifiers.
 */
public class Constants {

	/** The Constant MARKET_ALL. */
	public static String MARKET_ALL = "all";

	/** The Constant MARKET_NONE. */
	public static String MARKET_NONE = "none";

	/** The Constant MARKET_ROW. */
	public static String MARKET_ROW = "row";

	/** The Constant MARKET_ASIA. */
	public static String MARKET_ASIA = "asia";

	/** The Constant MARKET_CHINA. */
	public static String MARKET_CHINA = "china";
}
