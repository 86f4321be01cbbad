/*
 * Runs each car application on its own thread, which it creates from the app's class by reflection
 * and then connects to the car. The service is driven by start and stop commands in intents sent
 * to it. Every app id is kept in one of two shared maps: mStartingApps from launch until the
 * connection is made, then mRunningApps while its message loop runs. Stopping posts a cancellation
 * onto the app's own looper, which disconnects the app, drops it from both maps and ends the loop.
 * Broadcasts about other apps are passed on to the internal app under sInternalAppIds[0], and an
 * accessory-detached broadcast stops every running app and then the service itself.
 */
package com.sysalio.connected.app;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.Connected;
import com.sysalio.connected.accessory.CarAccessoryConstants;
import com.sysalio.connected.internal.ui.resource.CarAssetManagerAndroid;
import com.sysalio.connected.internal.ui.resource.ICarAssetManager;
import com.sysalio.connected.internal.util.Logger;
import com.google.common.collect.Maps;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

public class CarApplicationLauncher extends Service {

    public static final String COMMAND_START = "start";

    public static final String COMMAND_STOP = "stop";

    /**
     * The same value is the timeout for both connect() and disconnect() on a car application.
     */
    private static final int CAR_CONNECTION_TIMEOUT = 30000;

    private static final Logger sLogger = Logger
            .getLogger("connected.library.appmanager");

    /**
     * Compared ignoring case; index 0 is the app that receives forwarded start, stop and lum
     * events and is stopped last by stopApplications().
     */
    public static final String[] sInternalAppIds = { "applicationmanager",
            "selfdiagnose" };

    /**
     * App id to the thread still instantiating or connecting that app; entries are put here before
     * the thread starts. Compound remove steps lock on the map itself, which is the lock a
     * synchronizedMap uses, so they do not interleave with the map's own calls.
     */
    protected volatile Map<String, CarApplicationThread> mStartingApps = Collections
            .synchronizedMap(Maps.<String, CarApplicationThread>newHashMap());

    /**
     * App id to the thread whose app is connected and whose message loop is running; filled by the
     * thread itself after connecting and emptied by the cancellation runnable or by
     * stopCarApplication().
     */
    protected volatile Map<String, CarApplicationThread> mRunningApps = Collections
            .synchronizedMap(Maps.<String, CarApplicationThread>newHashMap());

    /**
     * Owns one car application from instantiation to disconnect, and runs the app's messages on
     * this thread's looper.
     */
    protected class CarApplicationThread extends Thread {

        private final String mAppId;

        private final String mHost;

        private final int mPort;

        private final int mUsbPortId;

        private final String mSecurityServiceAction;

        /**
         * Set to true just before the message loop and to false only by the cancellation runnable;
         * the run loop keeps restarting Looper.loop() while it is true.
         */
        private volatile boolean mIsRunning;

        CarApplication mCarApplication;

        /**
         * Stays null until the app has connected, so a cancel() before then only logs a warning
         * and the thread itself has to repeat the cancel later.
         */
        private Handler mHandler;

        private Looper mLooper;

        public CarApplicationThread(String applicationId, String host,
                int port, int usbPortId, String securityServiceAction) {

            mAppId = applicationId;
            mHost = host;
            mPort = port;
            mUsbPortId = usbPortId;
            mSecurityServiceAction = securityServiceAction;
        }

        @Override
        public void run() {

            // The looper must exist before instantiation and connect, so the app and the Handler
            // created later are bound to this thread.
            Looper.prepare();
            mLooper = Looper.myLooper();
            // create CarApplication using the reflection API.
            try {
                mCarApplication = instantiateCarApplication(mAppId,
                        mSecurityServiceAction);
            } catch (ApplicationNotFoundException e) {
                sLogger.e(e, "Error while instantiating car application "
                        + mAppId);

                // remove application from starting
                if (mStartingApps.get(mAppId) == this) {
                    // Removing only when the map still holds this thread keeps the entry of a
                    // newer thread that a later start may have put under the same id.
                    synchronized (mStartingApps) {
                        mStartingApps.remove(mAppId);
                    }
                }
                mLooper = null;
                return;
            }

            // connect the car application.
            if (!mCarApplication.connect(mHost, mPort, mUsbPortId,
                    CAR_CONNECTION_TIMEOUT)) {
                sLogger.e("Error connecting CarApplication with id %s.", mAppId);
                // remove application from starting
                if (mStartingApps.get(mAppId) == this) {
                    synchronized (mStartingApps) {
                        mStartingApps.remove(mAppId);
                    }
                }
                mLooper = null;
            } else {
                // connected; app is running.
                mHandler = new Handler();
                // The handler now exists, so cancel() can post to it. If the id no longer maps to
                // this thread, stopCarApplication() removed it while connecting, and its cancel()
                // found no handler and did nothing.
                if (mStartingApps.get(mAppId) == this) {
                    synchronized (mStartingApps) {
                        mStartingApps.remove(mAppId);
                    }
                } else {
                    // stopped while connecting: the cancellation runs once the message loop starts
                    cancel();
                }
                // Added even right after a self-cancel; the cancellation runnable then removes it
                // again once the loop starts.
                mRunningApps.put(mAppId, this);

                // now run the message loop until the thread is cancelled.

                sLogger.d("Entering the message loop for CarApplication %s.",
                        mAppId);

                // Set here and not earlier: a cancellation posted above runs only inside
                // Looper.loop(), so its false value is written after this true and is not lost.
                mIsRunning = true;

                // Looper.loop() returns after the looper quits; if an exception escapes a message
                // instead, the loop is entered again so the cancellation posted in the catch can
                // run.
                while (mIsRunning) {
                    try {
                        Looper.loop();
                    } catch (Exception e) {

                        // Crash reports go to external storage only in debug builds; the error is
                        // always logged.
                        if (Connected.isDebug()) {
                            writeLogFile("crash_report_" + mAppId, e);
                        }

                        sLogger.e(e,
                                "Error during message loop for CarApplication %s.",
                                mAppId);
                        // need to cancel this thread,
                        // so CarApplicationLauncher can detect that it is
                        // stopped
                        cancel();
                    }
                }

                sLogger.d("Leaving the message loop for CarApplication %s.",
                        mAppId);
                // the car application is no longer needed
                mCarApplication = null;
                // Cleared so the quit runnable and cancel() see the thread has finished.
                mLooper = null;
            }
        }

        /**
         * write a crash report in the SD card
         * 
         * @param connectedFileName
         *            The name part of the report file
         * @param thrownException
         *            The exception triggered in the app
         */
        @SuppressLint("SimpleDateFormat")
        protected void writeLogFile( final String connectedFileName, 
                final Exception thrownException) {

            // Nothing is written unless external storage is mounted and its root is writable;
            // IOException is logged and swallowed.
            String state = Environment.getExternalStorageState();

            if (Environment.MEDIA_MOUNTED.equals(state)) {

                try {
                    File sdCard = Environment.getExternalStorageDirectory();

                    if (sdCard.canWrite()) {

                        // The pattern yields a year_month_day_hour_minute_ prefix ending in an
                        // underscore, so for app "nav" the file becomes that prefix followed by
                        // "crash_report_nav.log"; a second report in the same minute replaces the
                        // first.
                        SimpleDateFormat sdf = new SimpleDateFormat(
                                "yyyy_MM_dd_HH_mm_");
                        String currentDateandTime = sdf.format(new Date());

                        File logFolder = new File(sdCard,
                                "connected_app/log");
                        if (!logFolder.exists()) {
                            logFolder.mkdirs();
                        }

                        File fout = new File(logFolder,
                                currentDateandTime.toString() + connectedFileName + ".log");

                        // A new FileWriter without the append flag replaces any file of the same
                        // name.
                        FileWriter writer = new FileWriter(fout);
                        BufferedWriter out = new BufferedWriter(writer);

                        StringWriter sw = new StringWriter();
                        PrintWriter pw = new PrintWriter(sw);
                        thrownException.printStackTrace(pw);

                        out.write(sw.toString());

                        out.close();
                    }

                } catch (IOException e) {
                    sLogger.e(e, "Could not write dump file");
                }
            }
        }

        /**
         * Stops the app asynchronously by posting the work to this thread's own looper, so
         * disconnect and cleanup run on the app's thread; with no handler yet it only logs.
         */
        public void cancel() {
            sLogger.d("CarApplicationThread: cancel() %s", mAppId);
            if (mHandler != null) {
                sLogger.d("CarApplicationThread: posting cancellation runnable");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        sLogger.d("CarApplicationThread: cancellation %s -- start",
                                mAppId);
                        // Without an application, only the quit runnable below is posted and
                        // mIsRunning is left unchanged.
                        if (mCarApplication != null) {
                            if (mRunningApps.containsKey(mAppId)) {
                                synchronized (mRunningApps) {
                                    mRunningApps.remove(mAppId);
                                }
                            }

                            // Same identity check as in run(): an entry owned by a newer thread
                            // under this id is kept.
                            if (mStartingApps.get(mAppId) == CarApplicationThread.this) {
                                synchronized (mStartingApps) {
                                    mStartingApps.remove(mAppId);
                                }
                            }

                            // Each cleanup step catches its own exception, so a failed disconnect
                            // still lets unleakReceivers() run and mIsRunning be cleared.
                            try {
                                mCarApplication.disconnect(CAR_CONNECTION_TIMEOUT);
                            } catch (Exception e) {
                                sLogger.e(e,
                                        "Cannot properly disconnect car application");
                            }
                            try {
                                mCarApplication.unleakReceivers();
                            } catch (Exception e) {
                                sLogger.e(e, "Cannot unleak receivers");
                            }

                            mIsRunning = false;
                        }

                        if (mLooper != null && mHandler != null) {
                            // Quitting through a further message lets messages already queued
                            // ahead of it be handled before the looper stops.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mLooper != null) {
                                        mLooper.quit();
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                sLogger.w("CarApplicationThread: cancel(): mHandler == null");
            }
        }

        /**
         * Create CarApplication using the reflection API.
         * 
         * @param appId
         *            the car application id.
         * @param securityServiceAction
         *            the security service action passed to the application.
         * @return a CarApplication
         */
        private CarApplication instantiateCarApplication(String appId,
                String securityServiceAction)
                throws ApplicationNotFoundException {

            sLogger.d("CarApplicationLauncher: instantiateCarApp %s (%s)",
                    appId, securityServiceAction);

            // The asset manager is bound to this service and the app id, and supplies the
            // CarApplication subclass to instantiate.
            ICarAssetManager carAssetManager = new CarAssetManagerAndroid(
                    CarApplicationLauncher.this, appId);
            Class<? extends CarApplication> clazz = null;

            Class<?>[] paramTypes = {
                    String.class, String.class, Context.class };
            CarApplication carApplication = null;
            try {
                // First choice is a public constructor (String appId, String
                // securityServiceAction, Context).
                clazz = carAssetManager.getApplicationClass();
                Constructor<? extends CarApplication> constructor = clazz
                        .getConstructor(paramTypes);
                carApplication = constructor.newInstance(appId,
                        securityServiceAction, CarApplicationLauncher.this);

            } catch (Exception e) {
                // fall back to the constructor taking the connection parameters
                Class<?>[] connectionParamTypes = {
                        String.class, String.class, Context.class, String.class,
                        int.class, int.class };

                // Fallback constructor also takes host, port and USB port id, in that order after
                // the context. If getApplicationClass() itself failed, clazz is still null and
                // this call throws too.
                try {
                    Constructor<? extends CarApplication> constructor = clazz
                            .getConstructor(connectionParamTypes);
                    carApplication = constructor.newInstance(appId,
                            securityServiceAction, CarApplicationLauncher.this,
                            mHost, mPort, mUsbPortId);

                } catch (Exception e1) {

                    // Every failure of both constructors, or of the class lookup, ends here as
                    // ApplicationNotFoundException, which run() treats as a start failure.
                    throw new ApplicationNotFoundException(
                            "Error instantating CarApplication for class "
                                    + clazz, appId);
                }
            }

            return carApplication;
        }

    }

    /**
     * Case-insensitive match against sInternalAppIds; a null id matches nothing and gives false.
     */
    public static boolean isInternalApp(String appId) {
        boolean retval = false;
        for (String internalId : sInternalAppIds) {
            if (internalId.equalsIgnoreCase(appId)) {
                retval = true;
                break;
            }
        }

        return retval;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // With START_STICKY the system can restart the service with a null intent, which is
        // ignored here.
        if (intent != null) {
            String appId = intent
                    .getStringExtra("EXTRA_APPLICATION_ID");
            String command = intent.getExtras().getString("EXTRA_COMMAND");

            if (COMMAND_START.equalsIgnoreCase(command)) {
                String securityServiceAction = intent
                        .getStringExtra("security_service");
                sLogger.d("CarApplicationLauncher: onStartCommand(%s) %s start",
                        appId, securityServiceAction);
                // Defaults when absent: USB port id -1 and port 4004; the address has no default
                // and may be null.
                int usbPortId = intent.getIntExtra("usb_port_id",
                        -1);
                String address = intent.getStringExtra("address");

                int port = intent.getIntExtra("port",
                        4004);

                String brand = intent.getStringExtra("EXTRA_ACCESSORY_BRAND");
                if (brand != null) {
                    // The static brand is only overwritten when the intent carries one, so an
                    // earlier value survives starts without it.
                    Connected.sAccessoryBrand = brand;
                    sLogger.d("Brand = %s", brand);
                }

                startCarApplication(appId, address, port, usbPortId,
                        securityServiceAction);
            } else if (COMMAND_STOP.equalsIgnoreCase(command)) {
                sLogger.d("CarApplicationLauncher: onStartCommand(%s) stop",
                        appId);
                stopCarApplication(appId);
            }

        }
        // Asks the system to recreate the service if it is killed while started.
        return START_STICKY;
    }

    /**
     * Stops all apps and the service when the accessory is detached; registered with a permission
     * in onCreate(), so only senders holding it reach this.
     */
    private final BroadcastReceiver mAccessoryDetachedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopApplications();
        }
    };

    // start and stop events that will be forwarded to the Applications
    private final BroadcastReceiver mApplicationStartedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String appId = intent
                    .getStringExtra("EXTRA_APPLICATION_ID");
            onApplicationStarted(appId);
        }
    };

    private final BroadcastReceiver mApplicationStoppedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String appId = intent
                    .getStringExtra("EXTRA_APPLICATION_ID");
            onApplicationStopped(appId);
        }
    };

    // lum events
    private final BroadcastReceiver mApplicationLumReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String appId = intent
                    .getStringExtra("EXTRA_APPLICATION_ID");
            onApplicationLum(appId);
        }
    };

    private final BroadcastReceiver mApplicationAudioLumReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String appId = intent
                    .getStringExtra("EXTRA_APPLICATION_ID");
            String audioFocusState = intent
                    .getStringExtra("EXTRA_AUDIO_FOCUS_STATE");
            onApplicationAudioLum(appId, audioFocusState);
        }
    };

    /**
     * Each broadcast receiver is registered here and unregistered in onDestroy(), so events are
     * only handled while the service exists.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        sLogger.d("CarApplicationLauncher: onCreate()");
        registerReceiver(mApplicationStartedReceiver, new IntentFilter(
                "com.sysalio.connected.app.ACTION_CAR_APPLICATION_STARTED"));

        registerReceiver(mApplicationStoppedReceiver, new IntentFilter(
                "com.sysalio.connected.app.ACTION_CAR_APPLICATION_STOPPED"));

        registerReceiver(mApplicationLumReceiver, new IntentFilter(
                "com.sysalio.connected.app.ACTION_CAR_APPLICATION_LUM"));

        registerReceiver(mApplicationAudioLumReceiver, new IntentFilter(
                "com.sysalio.connected.app.ACTION_CAR_APPLICATION_AUDIO_LUM"));

        // Only broadcasters holding PERMISSION_INTERNAL_BROADCAST can deliver this action.
        registerReceiver(mAccessoryDetachedReceiver, new IntentFilter(
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"),
                CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sLogger.d("CarApplicationLauncher: onDestroy()");
        unregisterReceiver(mApplicationStartedReceiver);
        unregisterReceiver(mApplicationStoppedReceiver);
        unregisterReceiver(mApplicationLumReceiver);
        unregisterReceiver(mApplicationAudioLumReceiver);
        unregisterReceiver(mAccessoryDetachedReceiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through start intents.
        return null;
    }

    protected void onApplicationAudioLum(final String appId,
            final String audioFocusState) {
        sLogger.d("CarApplicationLauncher: onApplicationAudioLum(%s, %s)",
                appId, audioFocusState);
        // Events are passed only to the app registered as sInternalAppIds[0], and only while it is
        // in mRunningApps; otherwise they are dropped. The callback runs through runOnCarThread
        // rather than on the receiver's thread.
        final CarApplicationThread amAppThread = this.mRunningApps
                .get(sInternalAppIds[0]);
        if (amAppThread != null) {
            amAppThread.mCarApplication.runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    amAppThread.mCarApplication.onApplicationAudioLum(appId,
                            audioFocusState);
                }
            });
        }
    }

    /**
     * Same forwarding as onApplicationAudioLum(), without the audio focus state.
     */
    protected void onApplicationLum(final String appId) {
        sLogger.d("CarApplicationLauncher: onApplicationLum(%s)", appId);
        final CarApplicationThread amAppThread = this.mRunningApps
                .get(sInternalAppIds[0]);
        if (amAppThread != null) {
            amAppThread.mCarApplication.runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    amAppThread.mCarApplication.onApplicationLum(appId);
                }
            });
        }
    }

    /**
     * Same forwarding rule: dropped unless the internal app under sInternalAppIds[0] is running.
     */
    protected void onApplicationStopped(final String appId) {
        sLogger.d("CarApplicationLauncher: onApplicationStopped(%s)", appId);
        final CarApplicationThread amAppThread = this.mRunningApps
                .get(sInternalAppIds[0]);
        if (amAppThread != null) {
            amAppThread.mCarApplication.runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    amAppThread.mCarApplication.onApplicationStopped(appId);
                }
            });
        }
    }

    /**
     * Same forwarding rule: dropped unless the internal app under sInternalAppIds[0] is running.
     */
    protected void onApplicationStarted(final String appId) {
        sLogger.d("CarApplicationLauncher: onApplicationStarted(%s)", appId);
        final CarApplicationThread amAppThread = this.mRunningApps
                .get(sInternalAppIds[0]);
        if (amAppThread != null) {
            amAppThread.mCarApplication.runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    amAppThread.mCarApplication.onApplicationStarted(appId);
                }
            });
        }
    }

    protected void stopApplications() {
        sLogger.d("CarApplicationLauncher: stopApplications()");

        // The keys are copied first because stopCarApplication() removes entries from mRunningApps
        // while this loop walks the ids.
        Collection<String> apps = new ArrayList<String>(mRunningApps.keySet());

        for (String appId : apps) {
            if (!appId.equalsIgnoreCase(sInternalAppIds[0])) {
                stopCarApplication(appId);
            }
        }

        // The internal app is stopped after all others; apps still starting are not in the copied
        // list, so only this id is also looked up in mStartingApps.
        stopCarApplication(sInternalAppIds[0]);

        // get rid of this service too
        stopSelf();

    }

    protected void startCarApplication(String appId, String address, int port,
            int usbPortId, String securityServiceAction) {
        // An id that is starting or running is not started again; the second start is only logged.
        boolean isStarting = mStartingApps.containsKey(appId);
        boolean isRunning = mRunningApps.containsKey(appId);

        sLogger.d(
                "startCarApplication(%s) securityServiceAction=%s isStarting=%b isRunning=%b",
                appId, securityServiceAction, isStarting, isRunning);
        if (isStarting || isRunning) {
            sLogger.i("CarApplication with id %s is already running.", appId);
        } else {
            sLogger.d("Starting CarApplication with id %s (%s).", appId,
                    securityServiceAction);

            CarApplicationThread carApplicationThread = new CarApplicationThread(
                    appId, address, port, usbPortId, securityServiceAction);

            // Put into mStartingApps before start() so a stop arriving during instantiation or
            // connect finds it.
            mStartingApps.put(appId, carApplicationThread);

            carApplicationThread.start();
        }
    }

    protected void stopCarApplication(String appId) {
        sLogger.v("stopCarApplication(%s)", appId);
        // Starting entries are checked first; removing one here makes the thread, once connected,
        // see it is no longer mapped and cancel itself.
        if (mStartingApps.containsKey(appId)) {
            sLogger.d("Cancelling CarApplication with id %s.", appId);
            synchronized (mStartingApps) {
                CarApplicationThread carApplicationThread = this.mStartingApps
                        .remove(appId);

                if (carApplicationThread != null) {
                    carApplicationThread.cancel();
                }
            }
        } else if (mRunningApps.containsKey(appId)) {
            sLogger.d("Stopping CarApplication with id %s.", appId);
            synchronized (mRunningApps) {
                CarApplicationThread carApplicationThread = this.mRunningApps
                        .remove(appId);

                if (carApplicationThread != null) {
                    carApplicationThread.cancel();
                }

            }
        } else {
            sLogger.i("CarApplication with id %s is not running.", appId);
        }
    }

}
