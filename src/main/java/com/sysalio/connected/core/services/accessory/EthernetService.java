/*
 * Watches whether a TCP endpoint from shared preferences can be reached and announces changes as
 * car accessory attach and detach broadcasts. onCreate reads the target address and registers a
 * listener that keeps it current, while the port stays at its default. Handling a start intent
 * enters an endless loop on the IntentService worker thread. The loop tries a connection every
 * five seconds and calls onAttached or onDetached only when the result differs from mIsAttached.
 */
package com.sysalio.connected.core.services.accessory;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sysalio.connected.Connected;
import com.sysalio.connected.accessory.CarAccessoryConstants;
import com.sysalio.connected.core.util.Preferences;
import com.sysalio.connected.internal.util.Logger;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Service for the Ethernet connection. Performs the connection check using
 * parameters from shared preferences.
 *
 */
public class EthernetService extends IntentService {

    private static final Logger sLogger = Logger.getLogger("connected.core.accessory.eth");

    private int mTargetPort;
    private String mTargetAddress;
    /**
     * Last reported reachability; starting at false means a first failed check sends nothing and a
     * first successful one sends the attached broadcast.
     */
    private boolean mIsAttached = false;

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly, so a local
     * instance could be collected and stop receiving changes.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener mOnSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Only the address key is followed; the port is never re-read, so it stays fixed for
            // the life of the service.
            if (key.equals("accessory.ethernet.ip")) {
                mTargetAddress = sharedPreferences.getString(
                        "accessory.ethernet.ip",
                        Preferences.DefaultValues.ACCESSORY_ETHERNET_IP);
            }
        }
    };

    /**
     * Constructor.
     */
    public EthernetService() {
        super("EthernetService");
    }

    /**
     * @param name Name of the service.
     */
    public EthernetService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sLogger.d("EthernetService: onCreate() -- begin");
        // listen for preference changes
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.registerOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);

        mTargetAddress = prefs.getString("accessory.ethernet.ip",
                Preferences.DefaultValues.ACCESSORY_ETHERNET_IP);
        mTargetPort = Preferences.DefaultValues.ACCESSORY_ETHERNET_PORT;

        sLogger.d("EthernetService: onCreate() -- end");
    }

    private void run() {
        // Starting with next equal to the current time makes the first check run at once.
        long next = System.currentTimeMillis();

        while (true) {
            long now = System.currentTimeMillis();

            if (next <= now) {
                boolean done = false;

                // With no address configured the check is skipped but the next slot is still
                // scheduled, so mIsAttached stays as it is and nothing is broadcast.
                if (mTargetAddress != null && !mTargetAddress.isEmpty()) {
                    try {
                        Socket socket = new Socket();
                        // Any failure, such as an unknown host, a refused connection or the 1000
                        // ms timeout, lands in the catch and leaves done false.
                        socket.connect(new InetSocketAddress(mTargetAddress, mTargetPort), 1000);
                        done = socket.isConnected();
                        socket.close();
                    } catch (Exception ex) {
                        // we do nothing here, 'done' remains false
                    }

                    sLogger.d(String.format("check target connection %1$s:%2$d - %3$s",
                            mTargetAddress, mTargetPort, done ? "ok" : "failed"));

                    // Broadcasts fire only on transitions: three successful checks in a row yield
                    // a single attached broadcast.
                    if (done != mIsAttached) {
                        mIsAttached = done;
                        if (done) {
                            onAttached();
                        } else {
                            onDetached();
                        }
                    }
                }

                // check every five seconds
                next = System.currentTimeMillis() + 5000L;
            } else {
                // The next slot is set five seconds after a check ends, so a check that hits the
                // connect timeout stretches the cycle to about six seconds; wait needs this
                // object's monitor and blocks for the remaining time.
                synchronized (this) {
                    long waitFor = next - now;
                    try {
                        this.wait(waitFor);
                    } catch (InterruptedException e) {
                        sLogger.e(e, "An exception occurred");
                    }
                }
            }
        }
    }

    /**
     * run never returns, so this worker thread stays occupied and later start intents stay queued
     * behind it.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        run();
    }

    /**
     * Sent with the internal permission, so only receivers holding it get the target host, port
     * and a fixed USB port id.
     */
    private void onAttached() {
        sLogger.d("CarAccessoryUsbService onAttached()");
        sLogger.d(String.format("Sending broadcast intent %s.",
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED"));
        Intent intent = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED");
        intent.putExtra("EXTRA_BRAND", Connected.sBrand.toString());
        intent.putExtra("EXTRA_HOST", mTargetAddress);
        intent.putExtra("EXTRA_PORT", mTargetPort);
        // @todo: maybe provide a configuration option here.
        intent.putExtra("EXTRA_USB_PORT_ID", 0x0C);
        sendBroadcast(intent, CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST);
    }

    /**
     * The detach broadcast carries only the brand, not the host or port.
     */
    private void onDetached() {
        sLogger.d("CarAccessoryUsbService onDetached()");
        sLogger.d(String.format("Sending broadcast intent %s.",
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"));
        Intent intent = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED");
        intent.putExtra("EXTRA_BRAND", Connected.sBrand.toString());
        sendBroadcast(intent, CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST);
    }
}
