package com.sysalio.connected.kaixin.net;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.kaixin.model.KaixinParameters;

public class AsyncKaixinRunner {

	private static final Logger sLogger = Logger.getLogger("connected.kaixin");

	/**
	 * Make a request to Kaixin with parameter in KaixinParameters.
	 * @param url
	 * @param kxParams
	 * @param httpMethod
	 * @param listener
	 */
	public static void request(final String url, final KaixinParameters kxParams, final String httpMethod,
			final RequestListener listener) {
		// Each call starts a new thread; listener.onComplete runs on that thread, not the
		// caller's, and is the only callback invoked here.
		Thread thread = new Thread() {
			@Override
			public void run() {
				String resp = HttpManager.openUrl(url, httpMethod, kxParams);
				listener.onComplete(resp);
			}
		};
		thread.start();
	}
}
