package com.sysalio.connected.core.services.security;

import android.content.pm.Signature;

/**
 * Certificate of an application, wrapping its Android signature as it is.
 */
public class Certificate {

	/** The Android signature of the application. */
	private final Signature mSignature;

	/**
	 * Instantiates a new certificate.
	 *
	 * @param signature the Android signature of the application
	 */
	public Certificate(Signature signature) {
		mSignature = signature;
	}
}
