/*
 * FragmentActivity base that, while in the foreground, listens for car accessory info broadcasts
 * and opens a lock activity when a reply carries no service mode and a state past the listed
 * connection states. The receiver is registered in onResume just before a query broadcast asks for
 * the current accessory state. It is unregistered in onPause, so only the resumed activity reacts
 * to replies.
 */
package com.sysalio.connected.lastmile.activities;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.sysalio.connected.accessory.CarAccessoryConstants;
import com.sysalio.connected.util.app.ConnectedAppHelper;

public class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered before the query is sent so that a reply to that query can be
        // delivered to it. Both the receiver and the query are bound to the internal broadcast
        // permission.
        registerReceiver(mAccessoryInfoReceiver, new IntentFilter(
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO"),
                CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST, null);
        
        sendBroadcast(new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_QUERY"),
                CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST);
        

    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mAccessoryInfoReceiver);
    }

    /**
     * Public and final so subclasses share this one receiver instance; onResume and onPause
     * register and unregister it as a pair.
     */
    public final BroadcastReceiver mAccessoryInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without extras is ignored.
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            String mode = extras.getString("EXTRA_SERVICE_MODE");
            String state = extras.getString("EXTRA_STATE");

            // Start lock activity if mode in extras is null and not in UNKNOWN,
            // INITIAL, SESSION_INIT_BYTES_SEND, HANDSHAKE_FAILED or DETACHED
            if (mode == null
                    && !("UNKNOWN".equalsIgnoreCase(state)
                            || "INITIAL".equalsIgnoreCase(state)
                            || "SESSION_INIT_BYTES_SEND".equalsIgnoreCase(state)
                            || "HANDSHAKE_FAILED".equalsIgnoreCase(state) || "DETACHED"
                                .equalsIgnoreCase(state))) {

                // Reached only when mode is null and the state matches none of the five names,
                // case-insensitively. For example, a null mode with state "detached" does nothing,
                // while a null mode with any other state, including a null state, starts the lock
                // activity.
                startLockActivity();

            }

        }
    };

    private void startLockActivity() {
        Intent intent = new Intent(ConnectedAppHelper.getLockActivityAction(this));
        // CLEAR_TOP makes the launch reuse an existing lock activity in the task and finish the
        // activities above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // If no activity handles the lock action, the ActivityNotFoundException is swallowed and
        // the current screen stays.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }

    }
}
