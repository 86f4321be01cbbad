/*
 * Keeps a list of listeners for each car data property and feeds them values that arrive as update
 * broadcasts. The constructor registers the update receiver. startObservingProperty adds a
 * listener and broadcasts a registration request with the property and interval. Each update
 * broadcast is converted with CarDataConverter and handed to every listener of its property as a
 * CarDataEvent. Stopping only edits the local lists and sends nothing out, and destroy clears the
 * lists and unregisters the receiver.
 */
package com.sysalio.connected.internal.car;

import static com.sysalio.connected.internal.car.InternalCarDataManager.ACTION_QUERY_CDS_REGISTER_LISTENER;
import static com.sysalio.connected.internal.car.InternalCarDataManager.ACTION_QUERY_CDS_VALUE_UPDATE;
import static com.sysalio.connected.internal.car.InternalCarDataManager.EXTRA_QUERY_CDS_UPDATE_INTERVAL;
import static com.sysalio.connected.internal.car.InternalCarDataManager.EXTRA_QUERY_CDS_VALUE_RESULT;
import static com.sysalio.connected.internal.car.InternalCarDataManager.EXTRA_QUERY_CDS_VALUE_TYPE;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.SparseArray;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.accessory.CarAccessoryConstants;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.internal.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class CdsObserver {

	protected final static Logger sLogger = Logger
			.getLogger("connected.library.cds");

	/**
	 * Maps a property type to its listeners; written by the start and stop methods and read when
	 * an update arrives.
	 */
	protected final SparseArray<List<CarDataEventListener>> mEventListeners = new SparseArray<List<CarDataEventListener>>();

	private final BroadcastReceiver mCdsUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(ACTION_QUERY_CDS_VALUE_UPDATE)) {
				// A missing type extra falls back to 0.
				int type = intent.getIntExtra(EXTRA_QUERY_CDS_VALUE_TYPE, 0);
				String result = intent
						.getStringExtra(EXTRA_QUERY_CDS_VALUE_RESULT);

				notifyValueChanged(type, result);
			}
		}
	};

	protected final CarContext mCarContext;

	public CdsObserver(CarContext connection) {
		sLogger.d("Constructor");
		mCarContext = connection;
		mCarContext.registerReceiver(mCdsUpdateReceiver, new IntentFilter(
				ACTION_QUERY_CDS_VALUE_UPDATE));
	}

	// ---------------------------------------------------------------
	// start and stop observing
	// ---------------------------------------------------------------

	public void startObservingProperty(int property, int minInterval,
			CarDataEventListener listener) {
		// The listener is recorded before the request goes out, so an update answering this
		// request finds it in the list.
		updateObserverList(property, listener);
		sendRegisteringBroadcast(property, minInterval);
	}

	public void startObservingProperty(int property, int minInterval) {
		// Without a listener this only sends the request; updates reach whatever listeners the
		// property already has.
		sendRegisteringBroadcast(property, minInterval);
	}

	public void stopObservingProperty(int property, CarDataEventListener listener) {
		List<CarDataEventListener> list = mEventListeners.get(property);
		if (list != null) {
			// An emptied list stays in the map, so later updates for the property reach no one.
			list.remove(listener);
		}
	}

	public void stopObservingProperty(int property) {
		// Drops all listeners of the property at once.
		mEventListeners.remove(property);
	}

	public void destroy() {
		sLogger.d("destroy");
		mEventListeners.clear();
		// unregister cds request listener
		mCarContext.unregisterReceiver(mCdsUpdateReceiver);
	}

	// ---------------------------------------------------------------------
	// private methods
	// ---------------------------------------------------------------------

	private void updateObserverList(int property, CarDataEventListener listener) {
		// okay, if we are here, we want to be registered
		// first let's add this to our internal list
		List<CarDataEventListener> listeners = mEventListeners.get(property);
		if (listeners == null) {
			// if we have no list create a new one
			listeners = new ArrayList<CarDataEventListener>();

			listeners.add(listener);
			mEventListeners.append(property, listeners);
		} else {
			// A listener is kept once per property, however often it is registered.
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}

	private void sendRegisteringBroadcast(int property, int interval) {
		final Intent i = new Intent(ACTION_QUERY_CDS_REGISTER_LISTENER);
		i.putExtra(EXTRA_QUERY_CDS_VALUE_TYPE, property);
		i.putExtra(EXTRA_QUERY_CDS_UPDATE_INTERVAL, interval);
		// send the broadcast directly to the android applicationn context
		mCarContext.getAndroidContext().sendBroadcast(i,
				CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST);
	}

	protected void notifyValueChanged(int type, String result) {
		List<CarDataEventListener> listeners = mEventListeners.get(type);
		if (listeners != null) {
			// Iterating a copy lets a listener stop observing inside its callback without a
			// ConcurrentModificationException on the live list.
			for (CarDataEventListener l : new ArrayList<CarDataEventListener>(listeners)) {
				Object resultObject = null;
				if (result != null) {
					// Conversion runs once per listener; a null result skips it and the event
					// carries null.
					resultObject = CarDataConverter.convert(type, result);
				}
				l.onCarDataChanged(new CarDataEvent(type, resultObject));
			}
		}
	}
}
