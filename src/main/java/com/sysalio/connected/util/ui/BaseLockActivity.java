package com.sysalio.connected.util.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.sysalio.connected.accessory.CarAccessoryConstants;

/**
 * Use this BaseActivity as a basis for a lock activity. It finishes itself
 * when the connection kit reports a state that needs no lock or does not
 * answer the state query in time.
 *
 */
public class BaseLockActivity extends Activity {

	private static final int MAX_QUERY_RESPONSE_TIME_MS = 2000;

	private final Handler mHandler = new Handler();

	private boolean mQueryResponse;

	public final BroadcastReceiver mAccessoryInfoReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(final Context context, final Intent intent) {
			String serviceMode = intent.getStringExtra(
			        "EXTRA_SERVICE_MODE");
			String state = intent.getStringExtra(
			        "EXTRA_STATE");
			mQueryResponse = true;
			onAccessoryStateChange(state, serviceMode);
		}
	};

	/**
	 * Check state after connection is established.
	 *
	 * @param state current state of connection kit.
	 * @param serviceMode current service mode of connection kit.
	 */
	protected void onAccessoryStateChange(final String state,
	        final String serviceMode) {
		if ("DETACHED".equalsIgnoreCase(state)
		        || "UNKNOWN".equalsIgnoreCase(state) || serviceMode != null) {
			finish();
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onStart() {
		super.onStart();
		registerReceiver(mAccessoryInfoReceiver, new IntentFilter(
		        "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO"),
		        CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST, null);
	}

	@Override
	protected void onResume() {
		super.onResume();

		mQueryResponse = false;

		// query the connection kit for state info ...
		sendBroadcast(new Intent(
		        "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_QUERY"),
		        CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST);

		// finish if the query is not answered in time
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!mQueryResponse) {
					finish();
				}
			}
		}, MAX_QUERY_RESPONSE_TIME_MS);
	}

	@Override
	protected void onStop() {
		super.onStop();
		unregisterReceiver(mAccessoryInfoReceiver);
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			moveTaskToBack(true);
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
