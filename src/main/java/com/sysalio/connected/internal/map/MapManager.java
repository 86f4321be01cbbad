package com.sysalio.connected.internal.map;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.MapAdapter;
import com.sysalio.connected.internal.remoting.MapAdapterCallback;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.util.Logger;

import de.torvatec.idrive.BMWRemoting;

/**
 * 
 * The MapManager takes care of communication with the map service of the car.
 *
 */
public class MapManager {
	
    private static final Logger sLogger = Logger.getLogger("connected.library.map");

	private final MapAdapter mMapAdapter;
	
	/**
	 * -1 means no handle; every operation creates one on demand, and destroy resets it so the next
	 * call opens a fresh handle.
	 */
	private int mHandle = -1;
	
	private boolean mIsMapReady = false;
	
	private MapEventListener mEventListener;
	
	private final MapAdapterCallback mCallback = new MapAdapterCallback() {
		@Override
		public void onEvent(int handle, int transferId, BMWRemoting.MapEvent event) {
			// The remoting enum's ordinal is used as the code, so its declaration order must match
			// the values in MapEvent; an ordinal without a match passes null to the listener.
			if (MapEvent.toEnum(event.ordinal()) == MapEvent.MAP_READY) {
				// Stays true until destroy; no other event clears it.
				mIsMapReady = true;
			}

			if (mEventListener != null) {
				mEventListener.onEvent(transferId, MapEvent.toEnum(event.ordinal()));
			}
		}
	};
	
	/**
	 * Constructor for MapManager.
	 *
	 * @param carContext
	 *            The current connection context.
	 */
	public MapManager(CarContext carContext) {
		mMapAdapter = (MapAdapter) carContext.getCarConnection().getService("MAP_ADAPTER");
		// Registered with the initial -1 handle, before any handle has been created.
		mMapAdapter.setMapAdapterCallback(mHandle, mCallback);
	}
	
	/**
	 * Returns is map ready or not
	 * 
	 * @return boolean   value true/false
	 */
	public boolean getIsMapReady(){
		return mIsMapReady;
	}

	private void createMapHandle() {
		try {
			mHandle = mMapAdapter.create();
		} catch (ConnectionException e) {
			// Checked failures become unchecked IllegalStateException, so any public operation can
			// throw it when it first needs the handle.
			throw new IllegalStateException("Failed to connect to MAP service", e);
		} catch (PermissionDeniedException e) {
			throw new IllegalStateException("Permission denied", e);
		}
	}
	
	private void destroyMapHandle() {
		try {
			mMapAdapter.dispose(mHandle);
		} catch (Exception e) {
			sLogger.e(e, "Failed to destroy MAP handle");
		}
		// Reset even if dispose failed, so a later call creates a new handle rather than reusing
		// this one.
		mHandle = -1;
	}
	
	/**
	 * Sets the MapEventListener that handles events from the car for connected.library.map service.
	 *
	 * @param listener
	 *            the listener that handles events from the car.
	 */
	public void setListener(MapEventListener listener) {
		// The handle is created before the listener is stored, so if creation throws, the previous
		// listener stays in place.
		if (mHandle == -1) {
			createMapHandle();
		}
		mEventListener = listener;
	}
	
	/**
	 * Highlights a destination on the car navigation.
	 * 
	 * @param filename The file name.
	 * @param overlayId The overlay id.
	 * @param location The location.
	 */
	public void highlight(String filename, short overlayId, String location) {
		if (mHandle == -1) {
			createMapHandle();
		}
		mMapAdapter.highlight(mHandle, filename, overlayId, location);
	}
	
	/**
	 * Shows an overlay on the car's screen.
	 * 
	 * @param filename The filename.
	 * @param overlayId The overlay id.
	 */
	public void showOverlay(String filename, short overlayId) {
		if (mHandle == -1) {
			createMapHandle();
		}
		mMapAdapter.showOverlay(mHandle, filename, overlayId);
	}

	/**
	 * Removes an overlay from the car's screen.
	 * 
	 * @param filename The filename.
	 * @param overlayId The overlay id.
	 */
	public void hideOverlay(String filename, short overlayId) {
		if (mHandle == -1) {
			createMapHandle();
		}
		mMapAdapter.hideOverlay(mHandle, filename, overlayId);
	}

	/**
	 * Removes a file from the car navigation.
	 * 
	 * @param filename The name of the file to remove.
	 */
	public void remove(String filename) {
		if (mHandle == -1) {
			createMapHandle();
		}
		mMapAdapter.remove(mHandle, filename);
	}

	/**
	 * Sets the display mode of the car navigation system.
	 * 
	 * @param mode The MapMode.
	 */
	public void setMode(int mode) {
		if (mHandle == -1) {
			createMapHandle();
		}
		// mode is an index into the remoting MapMode order, matching the MapMode constants 0 to 2;
		// any other value throws ArrayIndexOutOfBoundsException.
		mMapAdapter.setMode(mHandle, BMWRemoting.MapMode.values()[mode]);
	}

	/**
	 * Sends an import request to the car.
	 * 
	 * @param transferId
	 *            unique id that identifies the transfer
	 * @param filename
	 *            name of the file
	 * @param size
	 *            size of the data
	 * @return the result reported by the car
	 */
	public int initializeImport(int transferId, String filename, int size) {
		if (mHandle == -1) {
			createMapHandle();
		}
		return mMapAdapter.initializeImport(mHandle, transferId, filename, size);
	}

	/**
	 * Sends a part of an import in the current session.
	 * 
	 * @param transferId
	 *            unique id that identifies the transfer
	 * @param seq
	 *            sequence number of this data
	 * @param data
	 *            the data
	 */
	public void importData(int transferId, int seq, byte[] data) {
		if (mHandle == -1) {
			createMapHandle();
		}
		mMapAdapter.importData(mHandle, transferId, seq, data);
	}

	/**
	 * Terminates an import.
	 * 
	 * @param transferId
	 *            unique id that identifies the transfer
	 * @param reason
	 *            the reason for aborting
	 */
	public void abortImport(int transferId, int reason) {
		if(mHandle == -1) {
			createMapHandle();
		}
		mMapAdapter.abortImport(mHandle, transferId, reason);
	}

	/**
	 * Sends finalize import request to the car.
	 * 
	 * @param transferId
	 *            unique id that identifies the transfer
	 */
	public void finalizeImport(int transferId) {
		if(mHandle == -1) {
			createMapHandle();
		}
		mMapAdapter.finalizeImport(mHandle, transferId);
	}
	
	/**
	 * Destroys the MapManager instance.
	 */
	public void destroy() {
		// Cleared first so getIsMapReady reports false even if disposing the handle fails.
		mIsMapReady = false;
		destroyMapHandle();
	}
}
