package com.sysalio.connected.core.services.accessory;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;

import com.sysalio.connected.Connected;
import com.sysalio.connected.accessory.CarAccessoryConstants;
import com.sysalio.connected.core.DisclaimerCheck;
import com.sysalio.connected.internal.util.LogFileWriter;
import com.sysalio.connected.internal.util.Logger;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The <code>usb</code> service.
 * <p>
 * The service manages the state of an application accessory
 * connection over USB. It handles the interaction with Android OS to attach and detach
 * the accessory and runs the communication with it. It supervises and acts in a loop
 * over the states of the connection.
 * </p>
 * <p>
 * <b>Attention: </b> Applications should not directly interact with the service as
 * its existence, presence, starting, stopping and modes of operation are Core library internals and subject to changes.
 * </p>
 */
public class UsbService extends Service {

    /**
     * Service mode key "MODE_SELF_DIAGNOSE".
     * <p>
     * <b>Attention: </b> This is a "hidden" service mode which is not
     * available to applications.
     * </p>
     */
    public static final String MODE_SELF_DIAGNOSE = "MODE_SELF_DIAGNOSE";

    /**
     * Logger.
     */
    private static final Logger sLogger = Logger.getLogger("connected.core.accessory.usb");

    /**
     * Port that is used as proxy.
     */
    private static final int PROXY_PORT = 4004;

    /**
     * Host name that is used as proxy.
     */
    private static final String PROXY_HOST_NAME = "127.0.0.1";

    /**
     * Retry timeout after termination of accessory.
     */
    private static final int RETRY_INIT_TIMEOUT = 4000;

    /**
     * Usb manager reference.
     */
    private UsbManager mUsbManager;

    /**
     * Parcel file descriptor (PFD) of an accessory. See {@link UsbManager#openAccessory}.
     */
    public ParcelFileDescriptor mPfd;

    /**
     * File descriptor of the opened accessory.
     */
    public FileDescriptor mFd;

    /**
     * Unbuffered input stream from accessory.
     */
    private volatile InputStream mAccessoryUnbufferedIn;

    /**
     * Output stream to accessory.
     */
    private volatile OutputStream mAccessoryOut;

    /**
     * The {@link UsbAccessory} reference.
     */
    private UsbAccessory mAccessory = null;

    /**
     * The {@link UsbConnection} reference.
     */
    private UsbConnection mConnection;

    /**
     * The {@link UsbWorker} reference.
     */
    private UsbWorker mWorker;

    /**
     * The {@link UsbWatchdog} reference.
     */
    private UsbWatchdog mWatchdog;

    /**
     * The {@link UsbAudioVolumeHandler} reference.
     */
    private UsbAudioVolumeHandler mAudioVolumeHandler;

    /**
     * The main retry loop thread.
     */
    private Thread mWorkerThread;

    /**
     * Handler to work with thread that launched this service.
     */
    private Handler mHandler;

    /**
     * Mode of service.
     */
    private String mMode = null;

    /**
     * Timeout to poll while a disclaimer has not been accepted.
     */
    private static final int DISCLAIMER_POLL_TIMEOUT = 1500;

    /**
     * Answers query broadcasts with the current accessory status. It is registered only while the
     * worker loop holds an accessory, and never in self-diagnose mode.
     */
    private final BroadcastReceiver mAccessoryQueryReceiver = new BroadcastReceiver() {

        /**
         * {@inheritDoc}
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            reportAccessoryStatus();
        }
    };

    /**
     * Guards both directions. Registering happens once per loop iteration, and unregistering a
     * receiver that is not registered throws IllegalArgumentException.
     */
    private boolean mAccessoryQueryReceiverRegistered = false;

    /**
     * Indicator if service is running in UsbService context. Necessary for logging purposes!
     */
    public static boolean sIsUsbServiceContext = false;

    /**
     * Constructor.
     */
    public UsbService() {
        // Runs before any lifecycle callback, so logging from this process goes to the "usb" log
        // context from the start.
        LogFileWriter.setLogFileContext("usb");
        sIsUsbServiceContext = true;
    }

    /**
     * Without a connection, the answer is a broadcast with state "UNKNOWN" and the current mode,
     * so a query is still answered.
     */
    private void reportAccessoryStatus() {
        if (mConnection != null) {
            mConnection.report();
        } else {
            Intent intent = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO");
            intent.putExtra("EXTRA_STATE", "UNKNOWN");
            intent.putExtra("EXTRA_SERVICE_MODE", mMode);
            sendBroadcast(intent, CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mAudioVolumeHandler = new UsbAudioVolumeHandler(this);
        mAudioVolumeHandler.registerHeadPhonePlugEventReceiver();
        mHandler = new Handler();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterAccessoryQueryReceiver();
        if (mWatchdog != null) {
            mWatchdog.stop();
        }
        closeAccessory();
        if (mWorkerThread != null) {
            mWorkerThread.interrupt();
        }
        mAudioVolumeHandler.unregisterHeadPhonePlugEventReceiver();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IBinder onBind(Intent intent) {
        // This service exposes no binder.
        return null;
    }

    /**
     * Convenience whether we are in {@link #MODE_SELF_DIAGNOSE} or not.
     *
     * @return <code>true</code> if service running in self diagnostics mode
     * {@link #MODE_SELF_DIAGNOSE}. <code>false</code> otherwise.
     */
    private boolean isSelfDiagnose() {
        return MODE_SELF_DIAGNOSE.equalsIgnoreCase(mMode);
    }

    private void registerAccessoryQueryReceiver() {
        if (!mAccessoryQueryReceiverRegistered) {
            mAccessoryQueryReceiverRegistered = true;
            registerReceiver(mAccessoryQueryReceiver,
                    new IntentFilter("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_QUERY"),
                    CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST, null);
        }
    }

    private void unregisterAccessoryQueryReceiver() {
        if (mAccessoryQueryReceiverRegistered) {
            mAccessoryQueryReceiverRegistered = false;
            unregisterReceiver(mAccessoryQueryReceiver);
        }
    }

    /**
     * Send an broadcast intent to the diagnose test app about switching to
     * another test step.
     *
     * @param newState
     *            The name of the new test step.
     */
    private void reportDiagnoseStateChange(final String newState) {
        sLogger.d("reportDiagnoseStateChange(%s)", newState);
        Intent intent = new Intent("com.sysalio.connected.app.ACTION_DIAGNOSE_STATE");
        intent.putExtra("EXTRA_SELF_DIAGNOSE_STATE", newState);
        sendBroadcast(intent);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Take over mode.
        if (intent != null && intent.hasExtra("EXTRA_SERVICE_MODE")) {
            // The mode can change on any start command, even while the worker runs. The loop reads
            // mMode on every iteration. A start without the extra keeps the previous mode.
            mMode = intent.getExtras().getString("EXTRA_SERVICE_MODE");
            sLogger.d("onStartCommand() -- updating mMode=%s", mMode);
        }
        sLogger.d("onStartCommand() -- begin - mMode=%s", mMode);
        // Only one worker thread exists at a time. Further start commands only update the mode.
        // The thread clears this field when its loop ends, so a later start can spawn a new one.
        if (mWorkerThread == null) {
            // Start main loop.
            sLogger.d("onStartCommand() -- now initializing new worker thread");
            mWorkerThread = new Thread(new Runnable() {

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void run() {
                    // No USB access happens until the legal disclaimer is accepted.
                    waitForAcceptDisclaimer();
                    try {
                        sLogger.d("onStartCommand() -- trying to open accessory");
                        if (acquireUsb()) {
                            // A failed open releases whatever was opened and clears mAccessory, so
                            // the loop below does not run.
                            if (!openAccessory()) {
                                closeAccessory();
                            }
                        }
                    } catch (Exception ex) {
                        sLogger.e(ex, "onStartCommand() -- cannot open accessory");
                        closeAccessory();
                    }
                    // The loop runs as long as an accessory is held. Only closeAccessory clears
                    // it, which happens on fatal errors. A plain detach keeps it and leads to a
                    // retry.
                    while (mAccessory != null) {
                        sLogger.d("onStartCommand() --  opened accessory");
                        boolean isFatal = false;
                        // Started on every iteration. Starting an already running service only
                        // delivers another start command.
                        UsbService.this.startService(new Intent(UsbService.this, NotificationService.class));
                        sLogger.d("onStartCommand() --  loop -- begin");
                        if (!isSelfDiagnose()) {
                            registerAccessoryQueryReceiver();
                        }
                        // Each iteration begins from INITIAL, whatever state the previous one
                        // ended in.
                        mConnection.setState("INITIAL");
                        try {
                            if (!mConnection.init()) {
                                sLogger.d("onStartCommand() -- initialising the connection failed, continue");
                                unregisterAccessoryQueryReceiver();
                                // Non-fatal init failure resets the connection and retries at
                                // once. The continue skips the retry sleep.
                                mConnection.reset(false, mMode);
                                continue;
                            }
                        } catch (IOException e) {
                            // An IOException during init is fatal. Worker and watchdog are
                            // skipped, the accessory is closed and the process exits.
                            isFatal = true;
                            sLogger.e(e, "onStartCommand() -- cannot init accessory connection: broken");
                        }
                        if (!isFatal) {
                            sLogger.d("onStartCommand() --  accessory initialized");
                            if (isSelfDiagnose()) {
                                reportDiagnoseStateChange("Kommunikationsprotokoll");
                            }
                            // Must be set before watch(), because watch() loops only while this
                            // flag is true. This also overrides any stop() from the previous
                            // session.
                            mWatchdog.mIsRunning = true;
                            mWorker = new UsbWorker(mConnection, mWatchdog, PROXY_PORT, getApplicationContext());
                            mWorker.start();
                            if (isSelfDiagnose()) {
                                reportDiagnoseStateChange("Kommunikationsweg");
                            }
                            sLogger.d("onStartCommand() -- accessory started");
                            if (isSelfDiagnose()) {
                                reportDiagnoseStateChange("Zubeh\ufffdrmodus");
                            }
                            // Announced only after the worker was started with PROXY_PORT, the
                            // port this broadcast advertises.
                            onAttached();
                            sLogger.d("onStartCommand() -- accessory attached");
                            try {
                                // Blocks this thread until the watchdog stops: stop(), RTT
                                // exceeded or interrupt.
                                mWatchdog.watch();
                                sLogger.d("onStartCommand() -- accessory detached");
                            } catch (IOException ioe) {
                                sLogger.e(ioe, "onStartCommand() -- accessory connection broken (during watch())");
                                isFatal = true;
                            }
                            // The worker is stopped on both normal and fatal watchdog ends.
                            mWorker.stop();
                            sLogger.d("onStartCommand() -- accessory stopped");
                            onDetached();
                            sLogger.d("onStartCommand() -- accessory end of lifecycle");
                        }
                        if (isFatal) {
                            sLogger.d("onStartCommand() -- closing accessory");
                            closeAccessory();
                        }
                        // Done on every path that finishes an iteration, matching the registration
                        // at its start.
                        unregisterAccessoryQueryReceiver();
                        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(NotificationService.sNotificationId);
                        if (mConnection != null) {
                            sLogger.d("onStartCommand() -- resetting connection");
                            mConnection.reset(isFatal, mMode);
                        } else {
                            reportAccessoryStatus();
                        }
                        // System.exit is posted to the thread that created mHandler rather than
                        // called from here. This loop then ends, because closeAccessory has
                        // cleared mAccessory. START_STICKY lets the system recreate the service.
                        if (isFatal) {
                            sLogger.d("onStartCommand() -- postimg controlled exit");
                            mHandler.post(new Runnable() {
                                public void run() {
                                    sLogger.i("--- controlled exit ---");
                                    System.exit(0);
                                }
                            });
                        }

                        // Wait for new retry while still attached.
                        if (mAccessory != null) {
                            sLogger.d("onStartCommand() -- waiting for retry");
                            try {
                                Thread.sleep(RETRY_INIT_TIMEOUT);
                            } catch (InterruptedException ie) {
                                // Do nothing here.
                            }
                        }
                    }
                    sLogger.d("onStartCommand() -- loop -- end");
                    // Allows the next onStartCommand to create a new worker thread.
                    mWorkerThread = null;
                }
            });
            mWorkerThread.start();
        }
        // Implies that the system will try to recreate the service after it was killed.
        return START_STICKY;
    }

    /**
     * Returns state of this Service by returning state of
     * {@link UsbConnection}.
     *
     * @return state as string
     */
    public String getState() {
        // "UNKNOWN" until an accessory has been opened.
        return (mConnection != null) ? mConnection.getState() : "UNKNOWN";
    }

    /**
     * Stops this service by stopping controlling {@link UsbWatchdog}.
     */
    public void stop() {
        sLogger.d("stop()");
        // Only acts in state WORKING, which the watchdog sets on the first heartbeat response. In
        // any other state the call does nothing.
        if (mConnection.getState().equalsIgnoreCase("WORKING")) {
            mWatchdog.stop();
        }
    }

    /**
     * Wait for acceptation of disclaimer to proceed.
     */
    private void waitForAcceptDisclaimer() {
        sLogger.d("waitForAcceptDisclaimer() - begin");
        // Requires the Application object to implement DisclaimerCheck. The loop also ends if
        // mWorkerThread is cleared.
        while ((mWorkerThread != null)
                && (!((DisclaimerCheck) getApplication()).isLegalDisclaimerAccepted())) {
            try {
                // Polls every DISCLAIMER_POLL_TIMEOUT (1500 ms) until accepted.
                Thread.sleep(DISCLAIMER_POLL_TIMEOUT);
            } catch (InterruptedException ie) {
                // Do nothing here.
            }
            sLogger.d("waitForAcceptDisclaimer() - retry");
        }
    }

    /**
     * <ul>
     * <li>Acquires USB manager</li>
     * <li>Acquires {@link UsbAccessory}</li>
     * </ul>
     *
     * @return <code>true</code> if a connected car accessory is found,
     *         <code>false</code> otherwise (no good accessory found).
     */
    private boolean acquireUsb() {
        sLogger.d("acquiring UsbManager");
        mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        if (mUsbManager == null) {
            sLogger.d("no UsbManager found");
            return false;
        } else {
            sLogger.d("acquiring accessory");
            UsbAccessory[] accessories = mUsbManager.getAccessoryList();
            if (accessories == null) {
                sLogger.d("no accessories found");
                return false;
            } else {
                // Only the first listed accessory is used.
                mAccessory = mUsbManager.getAccessoryList()[0];
                if (mAccessory == null) {
                    sLogger.d("no accessory found");
                    return false;
                } else {
                    sLogger.d("accessory acquired");
                }
            }
        }
        return true;
    }

    /**
     * Opens accessory and sets up the connection and watchdog on its streams.
     *
     * @return <code>true</code> if the accessory was opened, <code>false</code> otherwise.
     */
    private boolean openAccessory() {
        sLogger.d("opening the accessory");
        try {
            // Any exception here is logged as missing permission and reported as a failed open.
            mPfd = mUsbManager.openAccessory(mAccessory);
        } catch (Exception e) {
            sLogger.e(e, "cannot open the accessory, permission denied");
            return false;
        }
        if (mPfd == null) {
            sLogger.d("cannot retrieve parcel fd");
            return false;
        } else {
            mFd = mPfd.getFileDescriptor();
            if (mFd == null) {
                sLogger.d("cannot retrieve fd");
                return false;
            } else {
                // Both streams wrap the same descriptor from mPfd. closeAccessory closes them
                // before the parcel fd.
                mAccessoryOut = new FileOutputStream(mFd);
                mAccessoryUnbufferedIn = new FileInputStream(mFd);
                // The connection and its watchdog are created per open. closeAccessory does not
                // clear them.
                mConnection = new UsbConnection(this, mAccessoryUnbufferedIn, mAccessoryOut, mMode, mAccessory.getModel());
                mWatchdog = new UsbWatchdog(mConnection);
            }
        }
        return true;
    }

    /**
     * Closes accessory and all resources acquired in it by opening it.
     */
    private void closeAccessory() {
        // Each resource is null-checked and nulled in finally, so a repeated call does nothing.
        // Close failures are logged and never thrown.
        sLogger.d("closeAccessory() -- begin");

        if (mAccessoryOut != null) {
            try {
                sLogger.d("closeAccessory() -- closing accessory output stream");
                mAccessoryOut.close();
            } catch (IOException ioe) {
                sLogger.e(ioe, "cannot close accessory output stream");
            } finally {
                mAccessoryOut = null;
            }
        }
        if (mAccessoryUnbufferedIn != null) {
            try {
                sLogger.d("closeAccessory() -- closing unbuffered accessory input stream");
                mAccessoryUnbufferedIn.close();
            } catch (IOException ioe) {
                sLogger.e(ioe, "cannot close accessory unbuffered input stream");
            } finally {
                mAccessoryUnbufferedIn = null;
            }
        }
        mFd = null;

        if (mPfd != null) {
            try {
                sLogger.d("closeAccessory() -- closing accessory parcel fd");
                mPfd.close();
            } catch (IOException ioe) {
                sLogger.e(ioe, "cannot close accessory parcel fd");
            } finally {
                mPfd = null;
            }
        }

        // Clearing the accessory is what ends the worker loop in onStartCommand.
        if (mAccessory != null) {
            mAccessory = null;
        }

        if (mUsbManager != null) {
            mUsbManager = null;
        }
        sLogger.d("closeAccessory() -- end");
    }

    /**
     * Marks the connection as attached and announces the accessory with its proxy
     * host and port.
     */
    private void onAttached() {
        sLogger.d("UsbService onAttached()");
        mConnection.setState("ATTACHED");
        sLogger.d(String.format("Sending broadcast intent %s.",
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED"));
        Intent intent = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED");
        // Connected.sBrand must be set before an accessory attaches.
        intent.putExtra("EXTRA_BRAND", Connected.sBrand.toString());
        // The extra named EXTRA_ACCESSORY_BRAND carries the accessory model string.
        intent.putExtra("EXTRA_ACCESSORY_BRAND", mAccessory.getModel());
        intent.putExtra("EXTRA_HOST", PROXY_HOST_NAME);
        intent.putExtra("EXTRA_PORT", PROXY_PORT);
        intent.putExtra("EXTRA_USB_PORT_ID", mConnection.getUsbPortId());
        intent.putExtra("EXTRA_SERVICE_MODE", mMode);
        sendBroadcast(intent, CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST);

        // Volume goes to maximum on attach. onDetached restores the user's volume.
        mAudioVolumeHandler.setVolumeToMax();
    }

    /**
     * Marks the connection as detached and announces the detachment.
     */
    private void onDetached() {
        sLogger.d("UsbService onDetached()");
        mConnection.setState("DETACHED");
        sLogger.d(String.format("Sending broadcast intent %s.",
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"));
        Intent intent = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED");
        intent.putExtra("EXTRA_BRAND", Connected.sBrand.toString());
        sendBroadcast(intent, CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST);

        // Fallback path used when no external storage directory is returned.
        String scanPath = "/sdcard/";
        File extStorage = Environment.getExternalStorageDirectory();
        if (extStorage != null) {
            scanPath = extStorage.getAbsolutePath();
        }
        // Scan external storage for media files.
        MediaScannerConnection.scanFile(this, new String[] { scanPath }, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        sLogger.d("Scanned path %s -> URI = %s", path, String.valueOf(uri));
                    }
                });

        // Undoes the setVolumeToMax from onAttached.
        mAudioVolumeHandler.resetToUsersVolume();
    }

}
