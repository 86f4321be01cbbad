package com.sysalio.connected.core.services.security;

/**
 * Security context data holder.
 */
public class SecurityContext {

	/** The package name corespondig with the security context. */
	private final String mPackageName;
	/** The native handle for the security module. */
	private int mNativeHandle;

	
	/**
	 * Gets the m native handle.
	 *
	 * @return the m native handle
	 */
	public int getmNativeHandle() {
		return mNativeHandle;
	}

	/**
	 * Sets the m native handle.
	 *
	 * @param mNativeHandle the new m native handle
	 */
	public void setmNativeHandle(int mNativeHandle) {
		this.mNativeHandle = mNativeHandle;
	}

	/**
	 * Instantiates a new security context.
	 *
	 * @param packageName the package name
	 */
	public SecurityContext(String packageName) {
		mPackageName = packageName;
		// -1 marks a context not yet bound to a native security context. createSecurityContext
		// sets the real handle once the native call succeeds.
		mNativeHandle = -1;
	}

	/**
	 * Gets the package name.
	 *
	 * @return the package name
	 */
	public String getPackageName() {
		return mPackageName;
	}
}
