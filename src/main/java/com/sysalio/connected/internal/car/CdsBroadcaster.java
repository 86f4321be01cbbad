/*
 * Turns a broadcast-based car data query into a blocking call. requestValue registers a receiver
 * for a response action suffixed with this instance's random ident, broadcasts the request
 * carrying the type and ident, then waits on a monitor until the receiver stores a result or the
 * time runs out. The receiver thread and the waiting thread share mResponseString and mResponded
 * only under the sync lock. The receiver is registered and unregistered within each call.
 */
package com.sysalio.connected.internal.car;

import static com.sysalio.connected.internal.car.InternalCarDataManager.ACTION_QUERY_CDS_VALUE_REQUEST;
import static com.sysalio.connected.internal.car.InternalCarDataManager.ACTION_QUERY_CDS_VALUE_RESPONSE;
import static com.sysalio.connected.internal.car.InternalCarDataManager.EXTRA_QUERY_CDS_VALUE_IDENT;
import static com.sysalio.connected.internal.car.InternalCarDataManager.EXTRA_QUERY_CDS_VALUE_RESULT;
import static com.sysalio.connected.internal.car.InternalCarDataManager.EXTRA_QUERY_CDS_VALUE_TYPE;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sysalio.connected.accessory.CarAccessoryConstants;
import com.sysalio.connected.internal.util.Logger;

import java.util.UUID;

public class CdsBroadcaster {

    private static final Logger sLogger = Logger
            .getLogger("connected.library.cds");

    private final Context mContext;
    private final String mIdent;
    /**
     * Monitor that guards the response fields and carries the wait/notify handoff between the
     * receiver and requestValue.
     */
    private final Object sync = new Object();
    private String mResponseString;
    private boolean mResponded;
    private final BroadcastReceiver mGetValueReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            sLogger.d(
                    "onReceive(mIdent = %s) action = %s, ident = %s", mIdent,
                    intent.getAction(),
                    intent.getStringExtra(EXTRA_QUERY_CDS_VALUE_IDENT));

            // Only the action built from this ident is accepted, so responses meant for other
            // instances are ignored.
            if (intent
                    .getAction()
                    .equals(ACTION_QUERY_CDS_VALUE_RESPONSE + mIdent)) {
                synchronized (sync) {
                    mResponseString = intent
                            .getStringExtra(EXTRA_QUERY_CDS_VALUE_RESULT);
                    // Set together with the string so that a null result still ends the wait.
                    mResponded = true;

                    sync.notifyAll();
                }
            }
        }
    };

    public CdsBroadcaster(Context context) {
        mContext = context;
        // A fresh UUID per instance keeps the response actions of different broadcasters apart.
        mIdent = UUID.randomUUID().toString();
        sLogger.d("Ident: %s", mIdent);
    }

    public String requestValue(int type, int maxWaitInMillis) {

        // Clears any earlier response so a result left over from a previous call cannot end this
        // wait.
        synchronized (sync) {
            mResponseString = null;
            mResponded = false;
        }

        // Registering before sending means a reply cannot arrive before a receiver is listening.
        mContext.registerReceiver(mGetValueReceiver,
                new IntentFilter(ACTION_QUERY_CDS_VALUE_RESPONSE + mIdent),
                CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST, null);

        final Intent i = new Intent(ACTION_QUERY_CDS_VALUE_REQUEST);
        i.putExtra(EXTRA_QUERY_CDS_VALUE_TYPE, type);
        i.putExtra(EXTRA_QUERY_CDS_VALUE_IDENT, mIdent);

        // okay lets send the request
        mContext.sendBroadcast(i, CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST);
        sLogger.d(
                        "requestValue() - sent broadcast(%s, %s)",
                        ACTION_QUERY_CDS_VALUE_REQUEST,
                        "Property type: " + type + " " + mIdent);

        synchronized (sync) {
            try {
                long start = System.currentTimeMillis();
                sLogger.d("requestValue() wait(%d)",
                        maxWaitInMillis);
                long remaining = maxWaitInMillis;
                // Looping guards against spurious wakeups: with 1000 ms allowed and a wakeup after
                // 400 ms without a reply, remaining becomes 600 and the next wait lasts 600 ms. A
                // limit of zero waits until a reply arrives.
                while (!mResponded && (maxWaitInMillis <= 0 || remaining > 0)) {
                    sync.wait(maxWaitInMillis <= 0 ? maxWaitInMillis : remaining);
                    remaining = maxWaitInMillis
                            - (System.currentTimeMillis() - start);
                }
                sLogger.d("requestValue() waked up after %d ms",
                        System.currentTimeMillis() - start);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the method goes on to unregister and return
                // whatever was stored, usually null.
                Thread.currentThread().interrupt();
            }
        }

        // we got here by a wakeup or a timeout
        mContext.unregisterReceiver(mGetValueReceiver);
        sLogger.d("requestValue(): " + mResponseString);
        // null when the wait timed out or was interrupted before a reply arrived.
        return mResponseString;
    }
}
