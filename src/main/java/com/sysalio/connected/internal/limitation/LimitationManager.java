package com.sysalio.connected.internal.limitation;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.CarException;
import com.sysalio.connected.car.CarDataException;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * Handles the limitation Remoting service. Functionality for requesting HMI process
 * memory information.
 *
 */
public class LimitationManager {

	private static final String JSON_OBJECT_SUMMARY = "summary";

	private static final String JSON_OBJECT_HMI_PROCESS = "hmi-process";

	private static final String JSON_OBJECT_MEMORY_TOTAL = "memory-total";

	private static final String JSON_OBJECT_MEMORY_USAGE = "memory-usage";

	private static final String JSON_OBJECT_MEMORY_PLATFORM = "memory-platform";

	private final LimitationAdapter mLimitationAdapter;

	private final int mHandle;

	/**
	 * Constructor.
	 * 
	 * @param ctx
	 *            The current car connection context.
	 */
	public LimitationManager(CarContext ctx) {
		// The handle is created once here and reused by every summary request until destroy.
		mLimitationAdapter = (LimitationAdapter) ctx.getCarConnection().getService("LIMITATION_ADAPTER");
		mHandle = mLimitationAdapter.create();
	}

	/**
	 * Requests the HMI process memory information.
	 * 
	 * @return LimitationSummary object, or null if the response could not be parsed.
	 * @throws CarException
	 *             The operation failed
	 */
	public LimitationSummary getSummary() throws CarException {
		String jsonResult = null;
		try {
			// Connection failures are rethrown as CarDataException, a CarException, so callers
			// handle a single checked type.
			jsonResult = mLimitationAdapter.getSummary(mHandle);
		} catch (ConnectionException e) {
			throw new CarDataException(e.getMessage());
		}

		return jsonToSummary(jsonResult);
	}

	private LimitationSummary jsonToSummary(String json) {
		LimitationSummary result = null;

		try {

			// Expected shape:
			// {"summary":{"hmi-process":{"memory-total":1024,"memory-usage":256,"memory-platform":"..."}}}.
			// A missing key or wrong type throws JSONException, which is logged below and yields
			// null instead of an exception.
			JSONObject root = new JSONObject(json);

			JSONObject j = root.getJSONObject(JSON_OBJECT_SUMMARY);
			if (j != null) {
				j = j.getJSONObject(JSON_OBJECT_HMI_PROCESS);
				if (j != null) {
					long totalMemory = j.getLong(JSON_OBJECT_MEMORY_TOTAL);
					long usedMemory = j.getLong(JSON_OBJECT_MEMORY_USAGE);
					String platform = j.getString(JSON_OBJECT_MEMORY_PLATFORM);

					result = new LimitationSummary(totalMemory, usedMemory, platform);
				}
			}
		} catch (JSONException e) {
			Logger.getLogger("LimitationManager").e(e, "An exception occurred");
		}

		return result;
	}

	/**
	 * Destroys the LimitationManager instance.
	 */
	public void destroy() {
		// Releases the handle from the constructor; mHandle keeps its value, so a later getSummary
		// would still pass the released handle.
		mLimitationAdapter.dispose(mHandle);
	}
}
