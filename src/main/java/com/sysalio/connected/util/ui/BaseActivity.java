/*
 * Base Activity that listens for car accessory info broadcasts while resumed and opens the lock
 * activity when a reported state calls for it. onResume registers the receiver and then broadcasts
 * a query so the current state arrives without waiting for a change; onPause unregisters it, so
 * the two calls must stay paired. Both the receiver and the query use the internal broadcast
 * permission.
 */
package com.sysalio.connected.util.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.sysalio.connected.accessory.CarAccessoryConstants;
import com.sysalio.connected.util.app.ConnectedAppHelper;

public class BaseActivity extends Activity {

	public final BroadcastReceiver mAccessoryInfoReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(final Context context, final Intent intent) {
			String serviceMode = intent.getStringExtra(
			        "EXTRA_SERVICE_MODE");
			String state = intent.getStringExtra(
			        "EXTRA_STATE");
			// The lock starts only when there is no service mode extra and the state is none of
			// the five listed; a missing state fails every equalsIgnoreCase, so it also starts the
			// lock.
			if (serviceMode == null && !"UNKNOWN".equalsIgnoreCase(state)
			        && !"INITIAL".equalsIgnoreCase(state)
			        && !"SESSION_INIT_BYTES_SEND".equalsIgnoreCase(state)
			        && !"HANDSHAKE_FAILED".equalsIgnoreCase(state)
			        && !"DETACHED".equalsIgnoreCase(state)) {
				startLockActivity();
			}
		}
	};

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The receiver is registered before the query is sent so that the reply can be received.
		registerReceiver(mAccessoryInfoReceiver, new IntentFilter(
		        "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO"),
		        CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST, null);

		// query the connection kit for state info ...
		sendBroadcast(new Intent(
		        "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_QUERY"),
		        CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST);
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(mAccessoryInfoReceiver);
	}

	private void startLockActivity() {
		final Intent intent = new Intent(ConnectedAppHelper
		        .getLockActivityAction(this));
		// If the lock activity is already in this task, the activities above it are closed instead
		// of a second copy being stacked.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		try {
			// ActivityNotFoundException is caught, so onReceive returns normally when no activity
			// handles the lock action.
			startActivity(intent);
		} catch (final ActivityNotFoundException e) {
		}
	}
}
