package com.sysalio.connected.internal.pia;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.PiaAdapter;
import com.sysalio.connected.internal.remoting.PiaAdapterCallback;
import com.sysalio.connected.internal.util.Logger;

import de.torvatec.idrive.BMWRemoting;

/**
 * The PIA Manager provides functionality around the PIA service of the car.
 */
public class PiaManager {

	private static final Logger logger = Logger.getLogger("connected.library.pia");

	/**
	 * -1 means no handle; operations create one on demand and destroy resets it.
	 */
	private int mHandle = -1;

	/**
	 * Token and device id are read only when a handle is created, so changing them has no effect
	 * until destroy and the next operation.
	 */
	private String mToken;

	private String mDeviceId;

	private PiaEventListener mEventListener;

	private final PiaAdapter mPiaAdapter;

	private final PiaAdapterCallback mCallback = new PiaAdapterCallback() {

		@Override
		public void onEvent(int handle, BMWRemoting.PIAEvent event, byte[] data) {
			if (mEventListener != null) {
				// Ordinal lookup: an event with no matching PiaEvent reaches the listener as null.
				mEventListener.onEvent(PiaEvent.toEnum(event.ordinal()), data);
			}
		}

	};

	/**
	 * Constructor for PiaManager.
	 *
	 * @param carContext
	 *            The current connection context.
	 */
	public PiaManager(CarContext carContext) {
		mPiaAdapter = (PiaAdapter) carContext.getCarConnection().getService("PIA_ADAPTER");
		// Registered with the initial -1 handle, before any handle exists.
		mPiaAdapter.setPiaAdapterCallback(mHandle, mCallback);
	}

	private void createPiaHandle() {
		try {
			mHandle = mPiaAdapter.create(mToken, mDeviceId);
		} catch (ConnectionException e) {
			// Checked failures become IllegalStateException, thrown from whichever public call
			// first needs the handle.
			throw new IllegalStateException("Failed to connect to PIA service", e);
		} catch (PermissionDeniedException e) {
			throw new IllegalStateException("Permission denied", e);
		}
	}

	private void destroyPiaHandle() {
		try {
			mPiaAdapter.dispose(mHandle);
		} catch (Exception e) {
			logger.e(e, "Failed to destroy PIA handle");
		}
		// Reset even when dispose fails, so the next call creates a fresh handle with the current
		// token and device id.
		mHandle = -1;
	}

	/**
	 * Sets the PiaEventListener that handles events from the car for connected.library.pia service.
	 *
	 * @param listener
	 *            the listener that handles events from the car.
	 */
	public void setListener(PiaEventListener listener) {
		// Creation runs before the listener is stored; if it throws, the previous listener is
		// kept.
		if (mHandle == -1) {
			createPiaHandle();
		}
		mEventListener = listener;
	}

	/**
	 * Sends a request to the PIA service. The token and device id set via {@link #setToken} and
	 * {@link #setDeviceId} are used when the handle is created.
	 * 
	 * @param data
	 *            the request data.
	 */
	public void request(byte[] data) {
		if (mHandle == -1) {
			createPiaHandle();
		}
		mPiaAdapter.request(mHandle, data);
	}
	
	/**
	 * Sends data to be imported by the PIA service.
	 * 
	 * @param data
	 *            the data to import.
	 */
	public void doImport(byte[] data) {
		if (mHandle == -1) {
			createPiaHandle();
		}
		mPiaAdapter.doImport(mHandle, data);
	}
	
	/**
	 * Passes the success flag to the service under the current handle, creating the handle first
	 * if none exists.
	 */
	public void exportResult(boolean success) {
		if (mHandle == -1) {
			createPiaHandle();
		}
		mPiaAdapter.exportResult(mHandle, success);
	}

	/**
	 * Sets the token.
	 * 
	 * @param token
	 *            The token to set.
	 */
	public void setToken(String token) {
		mToken = token;
	}

	/**
	 * Sets the deviceId.
	 * 
	 * @param deviceId
	 *            The deviceId to set.
	 */
	public void setDeviceId(String deviceId) {
		mDeviceId = deviceId;
	}

	/**
	 * Destroys the PiaManager handle.
	 */
	public void destroy() {
		destroyPiaHandle();
	}
}
