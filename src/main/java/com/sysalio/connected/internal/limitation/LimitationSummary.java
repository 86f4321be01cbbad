package com.sysalio.connected.internal.limitation;

/**
 * 
 * A summary object for the HMI process memory info.
 *
 */
public class LimitationSummary {

	/**
	 * Immutable once built; values are kept exactly as parsed, and nothing checks that used memory
	 * is at most total memory or that the platform is non-null.
	 */
	private final long mTotalMemory;
	
	private final long mUsedMemory;
	
	private final String mPlatform;
	
	/**
	 * Constructor.
	 * 
	 * @param totalMemory The total amount of memory.
	 * @param usedMemory The used amount of memory.
	 * @param platform The platform type.
	 */
	public LimitationSummary(long totalMemory, long usedMemory, String platform) {
		mTotalMemory = totalMemory;
		mUsedMemory = usedMemory;
		mPlatform = platform;
	}
	
	/**
	 * Returns the total amount of memory.
	 * 
	 * @return the total amount of memory.
	 */
	public long getTotalMemory() {
		return mTotalMemory;
	}

	/**
	 * Returns the used amount of memory.
	 * 
	 * @return the used amount of memory.
	 */
	public long getUsedMemory() {
		return mUsedMemory;
	}
	
	/**
	 * Returns the platform type.
	 * 
	 * @return the platform type.
	 */
	public String getPlatform() {
		return mPlatform;
	}
}
