package com.sysalio.connected.core.services.accessory;

import com.sysalio.connected.internal.util.Logger;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * Watches accessory connection by opening a connection on {@link #WATCHDOG_PORT}
 * and sending heartbeats over it. Stops when no response arrives within
 * {@link #MAX_WATCHDOG_RTT}.
 */
public class UsbWatchdog {

    /**
     * Logger.
     */
    private static final Logger sLogger = Logger.getLogger("connected.core.accessory.usb");

    /**
     * Time to sleep between two heartbeats.
     */
    private static final long WATCHDOG_SLEEP_TIME = 2500;

    /**
     * The maximum acceptable round trip time from car to mobile and back.
     */
    public static final long MAX_WATCHDOG_RTT = 6000;

    /**
     * Port of the watchdog socket.
     */
    public static final short WATCHDOG_PORT = 5001;

    /**
     * Reference to current state whether watchdog is still running.
     */
    volatile boolean mIsRunning = false;

    /**
     * Time stamp of last time a response has been recognized by the watchdog.
     */
    private volatile long mLastResponse = 0;

    /**
     * Fixed 4 byte heartbeat payload.
     */
    static byte[] sBuf = { 0x13, 0x37, 0x13, 0x37 };

    /**
     * {@link UsbConnection} reference to handle.
     */
    private volatile UsbConnection mConnection;

    /**
     * Constructor.
     *
     * @param connection
     *            the controlled {@link UsbConnection}
     */
    public UsbWatchdog(final UsbConnection connection) {
        mConnection = connection;
    }

    /**
     * Checker running in its own thread. Every {@link #MAX_WATCHDOG_RTT} it reports the
     * round trip time and stops the watchdog when the maximum is exceeded.
     */
    private final Runnable mWatcher = new Runnable() {

        /**
         * {@inheritDoc}
         */
        public void run() {
            // Cleared so a time from an earlier session is not reused. The first check then sets
            // it to now and always reports rtt 0. With no responses at all, the stop comes at the
            // second or third check, about 12000 to 18000 ms after start.
            mLastResponse = 0;
            while (mIsRunning) {
                sLogger.d("UsbWatchdog: mWatcher: check");
                try {
                    Thread.sleep(MAX_WATCHDOG_RTT);
                } catch (InterruptedException ie) {
                    // An interrupt also ends the heartbeat loop in watch().
                    mIsRunning = false;
                    break;
                }
                if (mLastResponse == 0) {
                    mLastResponse = System.currentTimeMillis();
                }
                // Time since the last response, sampled every MAX_WATCHDOG_RTT. Example: last
                // response at 10000 ms, check at 17000 ms gives rtt 7000 > 6000, so the watchdog
                // stops.
                final long rtt = System.currentTimeMillis() - mLastResponse;
                sLogger.d("UsbWatchdog: mWatcher: rtt=%d", rtt);
                mConnection.reportWatchdogRTT(rtt);
                if (rtt > MAX_WATCHDOG_RTT) {
                    sLogger.d("UsbWatchdog: mWatcher: maximum rtt exceeded");
                    // watch() then leaves its loop after the current sleep, closes the port and
                    // returns normally rather than throwing.
                    stop();
                }
            }
        }
    };

    /**
     * Reports the response for the heartbeat request.
     */
    void reportResponse() {
        sLogger.d("UsbWatchdog: response");
        // The first response moves the connection to WORKING, the state UsbService.stop()
        // requires.
        mLastResponse = System.currentTimeMillis();
        if (!mConnection.getState().equalsIgnoreCase("WORKING")) {
            mConnection.setState("WORKING");
        }
    }

    /**
     * Runs watchdog exchange. Kicks off {@link #mWatcher}.
     *
     * @throws IOException
     *             when the processing is interrupted.
     */
    void watch() throws IOException {
        sLogger.d("watch() -- begin");
        // The same port is used on both ends. An IOException here or from data() propagates to the
        // caller, which treats it as fatal.
        mConnection.open(WATCHDOG_PORT, WATCHDOG_PORT);

        try {
            Thread mWatcherThread = new Thread(mWatcher);
            mWatcherThread.start();

            // Heartbeats every 2500 ms, so about two fall within one 6000 ms check window.
            while (mIsRunning) {
                sLogger.d("watch() sending current time");
                mConnection.data(WATCHDOG_PORT, WATCHDOG_PORT, sBuf, sBuf.length);
                try {
                    Thread.sleep(WATCHDOG_SLEEP_TIME);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    throw new InterruptedIOException("watchdog interrupted");
                }
            }
        } finally {
            stop();
            sLogger.d("watch(): going to close watchdog connection");
            mConnection.close(WATCHDOG_PORT, WATCHDOG_PORT);
        }
        sLogger.d("watch() -- end");
    }

    /**
     * Stops watchdog from running.
     */
    synchronized void stop() {
        sLogger.d("stop()");
            if (mIsRunning) {
                mIsRunning = false;
            }
    }
}
