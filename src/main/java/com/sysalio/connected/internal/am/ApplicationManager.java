/*
 * Wraps the AM_ADAPTER service of the car connection so apps can register, show loading hints and
 * be told when the car starts them. A remote handle is created lazily by whichever call first
 * needs it. It is disposed again when the last event listener is removed or destroy is called, and
 * -1 in mHandle means no handle exists. Listeners are kept by a string ident, and the adapter
 * callback looks up that ident to deliver onAppStarted.
 */
package com.sysalio.connected.internal.am;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.remoting.AmAdapter;
import com.sysalio.connected.internal.remoting.AmAdapterCallback;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.internal.util.MacAddressHelper;
import com.google.common.base.Preconditions;

import de.torvatec.idrive.BMWRemoting;

import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

public class ApplicationManager {

    private static final Logger sLogger = Logger.getLogger("connected.library.appmanager");
	
	private final AmAdapter mAmAdapter;
	
	private int mHandle = -1;

	/**
	 * Passed to the adapter only when a handle is created, so setBluetoothAddress must come before
	 * the first call that creates one for the address to be used.
	 */
	private byte[] mBluetoothAddress;

	private final Map<String, ApplicationManagerEventListener> mEventListeners = new HashMap<String, ApplicationManagerEventListener>();	

	public ApplicationManager(CarContext carContext) {
		mAmAdapter = (AmAdapter) carContext.getCarConnection().getService("AM_ADAPTER");

		mAmAdapter.setAmAdapterCallback(mHandle, mCallback);
	}

	private void createAmHandle() {
		try {			
			String ident = "0";
			// Adapter failures become an unchecked IllegalStateException. Because the assignment
			// never happens, mHandle stays -1 and the next call tries again.
			mHandle = mAmAdapter.create(ident, mBluetoothAddress);
		} catch (ConnectionException e) {
			throw new IllegalStateException(
					"Failed to instantiate application manager", e);
		} catch (PermissionDeniedException e) {
			throw new IllegalStateException("Permission denied", e);
		}
	}

	/**
	 * Failures are only logged, and the handle is reset to -1 in every case, so the next call that
	 * needs one creates a fresh handle.
	 */
	private void destroyAmHandle() {
		try {
			mAmAdapter.dispose(mHandle);
		} catch (Exception e) {
            sLogger.e(e, "Failed to destroy AM handle");
		}

		mHandle = -1;
	}

	public void registerApp(String ident, Map values) {
		if (mHandle == -1) {
			createAmHandle();
		}
				
		mAmAdapter.registerApp(mHandle, ident, values);
	}
	
	public void showLoadingHint() {
		if (mHandle == -1) {
			createAmHandle();
		}
		
		mAmAdapter.showLoadingHint(mHandle);
	}
	
	public void showLoadedSuccessHint() {
		if (mHandle == -1) {
			createAmHandle();
		}
		
		mAmAdapter.showLoadedSuccessHint(mHandle);		
	}
	
	public void showLoadingFailHint() {
		if (mHandle == -1) {
			createAmHandle();
		}
		
		mAmAdapter.showLoadingFailHint(mHandle);
	}	

	/**
	 * Adds a {@link ApplicationManagerEventListener} to the list of listeners.
	 * 
	 * @param listener
	 *            the listener to add
	 */
	public void addListener(ApplicationManagerEventListener listener) {
		Preconditions.checkNotNull(listener,
				"You cannot pass a null ApplicationManagerEvenListener");

		if (mHandle == -1) {
			createAmHandle();
		}
		
		String ident = getIdent(listener);
        sLogger.d("Ident: %s", ident);
		

		try {
			// The listener is stored only after the adapter accepts the handler, so a failure
			// leaves the map unchanged.
			mAmAdapter.addAppEventHandler(mHandle, ident);

			mEventListeners.put(ident, listener);
		} catch (ConnectionException e) {
			throw new IllegalStateException("Failed to add listener", e);
		} catch (PermissionDeniedException e) {
			throw new IllegalStateException("Permission denied", e);
		}
	}

	/**
	 * Removes a {@link ApplicationManagerEventListener} from the list of
	 * listeners.
	 * 
	 * @param listener
	 *            the listener to remove
	 */
	public void removeListener(ApplicationManagerEventListener listener) {
		Preconditions.checkNotNull(listener,
				"You cannot pass a null ApplicationManagerEventListener");

		String ident = getIdent(listener);
        sLogger.d("Ident: %s", ident);

		if (mEventListeners.containsKey(ident)) {
			// The entry is removed before the adapter call, so it is gone even if
			// removeAppEventHandler throws. An unknown listener makes the method do nothing.
			mEventListeners.remove(ident);

			try {
				mAmAdapter.removeAppEventHandler(mHandle, ident);
			} catch (ConnectionException e) {
				throw new IllegalStateException("Failed to remove listener", e);
			} catch (PermissionDeniedException e) {
				throw new IllegalStateException("Permission denied", e);
			}

			if (mEventListeners.isEmpty()) {
				destroyAmHandle();
			}
		}
	}

	private String getIdent(ApplicationManagerEventListener listener) {
		// A hash code of 100 gives "951". Listeners with equal hash codes share an ident, so a
		// later add replaces the earlier one in the map.
		return String.valueOf(listener.hashCode() + 851);
	}
	
	private final AmAdapterCallback mCallback = new AmAdapterCallback() {
		@Override
		public void onAppEvent(int handle, String ident, String bmwAppIdent, BMWRemoting.AMEvent event) {
			// The event value is not inspected: every event for a known ident is reported as
			// onAppStarted with the started app's ident, and events for unknown idents are
			// dropped.
			ApplicationManagerEventListener listener = mEventListeners.get(ident);
			if(listener != null) {
				listener.onAppStarted(bmwAppIdent);
			}
		}
	};

	public void setBluetoothAddress(String bluetoothAddress) {
		mBluetoothAddress = MacAddressHelper.macToUInt64AsByteArray(
				bluetoothAddress, ByteOrder.BIG_ENDIAN);
	}

	public void destroy() {
		destroyAmHandle();
	}
}
