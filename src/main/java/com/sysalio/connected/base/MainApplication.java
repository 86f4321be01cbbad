/*
 * Sets up process-wide state when the application is created: the global context, an HTTP response
 * cache, the thread class loader, music audio focus, two accessory broadcast receivers and a
 * partial wake lock. Outside the UsbService context it also records a startup time stamp with
 * CarApplicationStore, and scheduleAppDeletion later reuses that stamp. An accessory-attached
 * broadcast takes the wake lock and, when the brand matches, stores the proxy and port details and
 * launches either the self diagnosis or the manager application. A detached broadcast releases the
 * lock. onTerminate undoes the setup.
 */
package com.sysalio.connected.base;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.http.HttpResponseCache;
import android.os.Handler;
import android.os.PowerManager;

import com.sysalio.connected.Connected;
import com.sysalio.connected.accessory.CarAccessoryConstants;
import com.sysalio.connected.base.util.DisclaimerCheckHelper;
import com.sysalio.connected.core.DisclaimerCheck;
import com.sysalio.connected.core.services.accessory.UsbService;
import com.sysalio.connected.core.services.application.CarApplicationStore;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.app.ConnectedAppHelper;

import java.io.File;
import java.io.IOException;

public class MainApplication extends Application implements DisclaimerCheck{

    private final static Logger sLogger = Logger.getLogger("connected.base.main");

    /**
     * Multiplied by 1024 * 1024 at install, giving 20,971,520 bytes.
     */
    private static final long HTTP_RESPONSE_CACHE_SIZE_IN_MB = 20; // 20MB
    /**
     * 30,000 ms delay used by scheduleAppDeletion.
     */
    private static final int REFRESH_INTERVAL = 30 * 1000;
    /**
     * Stays null until the first assertUsbService call, so it also marks whether the repeating
     * alarm has been scheduled.
     */
    private AlarmManager mAlarmManager;
    /**
     * mBrand, mUsbPortId and the proxy fields are filled from the attach broadcast and forwarded
     * as extras to the launched applications.
     */
    private String mBrand;
    private int mUsbPortId;
    /**
     * The accessory's proxy address representation.
     */
    private String mProxyAddress;

    /**
     * The accessory's proxy port representation.
     */
    private int mProxyPort;

    private AudioManager mAudioManager;
    private PowerManager mPowerManager;
    private PowerManager.WakeLock mWakeLock;

    /**
     * Guards the wake lock so that repeated attach or detach broadcasts each act only once.
     * PowerManager wake locks are reference counted by default, so unguarded repeats would need as
     * many releases.
     */
    private boolean mIsAcquired = false;

    /**
     * Created during construction, so it posts to the looper of the thread that builds the
     * Application.
     */
    private final Handler mHandler = new Handler();
    /**
     * Stays 0 in the UsbService context, where onCreate does not set it.
     */
    private long timeStamp;

    /**
     * Schedules a cleanup job that asks the application store to delete
     * CarApps based on the startup time stamp.
     */
    public void scheduleAppDeletion() {
        // Runs once, 30 s later, and reads timeStamp at run time.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final CarApplicationStore store = CarApplicationStore.getInstance(Connected.sAndroidContext);
                store.deleteAppsWithTimeStamp(timeStamp);

            }
        }, REFRESH_INTERVAL);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first, because later steps read Connected.sAndroidContext, including the
        // CarApplicationStore lookup at startup.
        Connected.sAndroidContext = MainApplication.this;

        installHttpResponseCache();
        setContextClassLoader();

        // get global audio focus
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // No listener is passed, so focus changes bring no callbacks. onTerminate abandons focus
        // with the same null.
        mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        // Each receiver only gets broadcasts from senders holding the internal broadcast
        // permission.
        registerReceiver(mAccessoryAttachedReceiver, new IntentFilter(
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED"),
                CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST, null);
        registerReceiver(mAccessoryDetachedReceiver, new IntentFilter(
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"),
                CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST, null);

        mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The process id in the tag tells the locks of separate processes apart.
        mWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Connected"
                + android.os.Process.myPid());

        // init the creation time stamp
        if (!UsbService.sIsUsbServiceContext) {
            // The same stamp is logged, stored in timeStamp for scheduleAppDeletion and handed to
            // the store.
            timeStamp = System.currentTimeMillis();
            sLogger.d("Got timestamp %d", timeStamp);
            CarApplicationStore.getInstance(Connected.sAndroidContext).initStartupTimeStamp(timeStamp);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // The cache is flushed before the receivers and the wake lock are torn down.
        flushHttpResponseCache();
        mAudioManager.abandonAudioFocus(null);
        unregisterReceiver(mAccessoryAttachedReceiver);
        unregisterReceiver(mAccessoryDetachedReceiver);

        // release does nothing if the lock is not held.
        release();
    }

    /**
     * Will ensure the timed startup of the UsbService in the main USB context.
     */
    public void assertUsbService() {
        final Intent intent = new Intent(this, UsbService.class);

        // The first call schedules a repeating wake-up alarm that starts now and fires every
        // INTERVAL_HOUR / 6, which is 600,000 ms or 10 minutes. Later calls start the service
        // directly.
        if (mAlarmManager == null) {
            final PendingIntent pintent = PendingIntent.getService(this, 0, intent, 0);
            mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                    AlarmManager.INTERVAL_HOUR / 6, pintent);
        } else {
            startService(intent);
        }
    }

    /**
     * Starts ManagerApplication.
     */
    private void startManagerApplication() {
        sLogger.v("startManagerApplication()");
        // The manager and self diagnosis intents differ only in EXTRA_APPLICATION_ID, so their
        // extras must be kept in step.
        final Intent intent = new Intent(Connected.sLauncherAction);
        intent.putExtra("EXTRA_COMMAND", "start");
        intent.putExtra("EXTRA_APPLICATION_ID", "applicationmanager");
        intent.putExtra("address", mProxyAddress);
        intent.putExtra("port", mProxyPort);
        intent.putExtra("usb_port_id", mUsbPortId);
        intent.putExtra("security_service",
                ConnectedAppHelper.getSecurityServiceAction(MainApplication.this));
        intent.putExtra("EXTRA_ACCESSORY_BRAND", mBrand);
        // Limits delivery to a service in this package.
        intent.setPackage(getPackageName());
        startService(intent);
    }

    /**
     * Starts Self Diagnosis Application.
     */
    private void startSelfdiagnosisApplication() {
        sLogger.v("startSelfdiagnosisApplication()");
        final Intent intent = new Intent(Connected.sLauncherAction);
        intent.putExtra("EXTRA_COMMAND", "start");
        intent.putExtra("EXTRA_APPLICATION_ID", "selfdiagnose");
        intent.putExtra("address", mProxyAddress);
        intent.putExtra("port", mProxyPort);
        intent.putExtra("usb_port_id", mUsbPortId);
        intent.putExtra("security_service",
                ConnectedAppHelper.getSecurityServiceAction(MainApplication.this));
        intent.putExtra("EXTRA_ACCESSORY_BRAND", mBrand);
        intent.setPackage(getPackageName());
        startService(intent);

    }

    /**
     * The BroadcastReceiver that tracks attached Accessories. Acquires the
     * wake lock and launches the manager or the self diagnosis application
     * upon accessory connection.
     */
    private final BroadcastReceiver mAccessoryAttachedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The lock is taken before the context and brand checks, so every attach broadcast
            // holds it even when nothing is launched.
            acquire();

            if (!UsbService.sIsUsbServiceContext) {
                sLogger.d("MainApplication.mAccessoryAttachedReceiver.onReceive()");
                // Filter based on accessory supplied by Connected app container
                // factory class
                if (intent.getExtras().getString("EXTRA_BRAND")
                        .equalsIgnoreCase(Connected.sBrand.toString())) {
                    // if attached to host via Proxy
                    mProxyAddress = intent.getExtras().getString("EXTRA_HOST");
                    // Bundle.getInt returns 0 for a missing key.
                    mProxyPort = intent.getExtras().getInt("EXTRA_PORT");
                    mUsbPortId = intent.getExtras().getInt("EXTRA_USB_PORT_ID");
                    mBrand = intent.getExtras().getString("EXTRA_ACCESSORY_BRAND");
                    final String mode = intent.getExtras().getString("EXTRA_SERVICE_MODE");
                    // A null mode compares false, so it falls through to the manager application.
                    if ("MODE_SELF_DIAGNOSE".equalsIgnoreCase(mode)) {
                        startSelfdiagnosisApplication();
                    } else {
                        startManagerApplication();
                    }
                }
            }
        }
    };

    /**
     * The BroadcastReceiver that tracks detached Accessories. Releases the
     * wake lock upon accessory disconnection.
     */
    private final BroadcastReceiver mAccessoryDetachedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Any detach broadcast releases the lock, whatever its brand.
            release();
        }

    };

    /**
     * Set the context class loader used by this thread.
     */
    private void setContextClassLoader() {
        // Applies to the calling thread, which is the thread running onCreate.
        Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
    }

    /**
     * Installs a HTTP response cache.
     */
    @SuppressLint("NewApi")
    private void installHttpResponseCache() {
        try {
            // On IOException the error is only logged and the app runs without a cache.
            // flushHttpResponseCache copes with this through its null check.
            HttpResponseCache.install(new File(getCacheDir(), "http_response_cache"),
                    HTTP_RESPONSE_CACHE_SIZE_IN_MB * 1024 * 1024);
        } catch (IOException e) {
            sLogger.w(e, "HTTP response cache installation failed.");
        }
    }

    /**
     * Flushes the HTTP response cache.
     */
    @SuppressLint("NewApi")
    private void flushHttpResponseCache() {
        // Null when no cache was installed.
        HttpResponseCache cache = HttpResponseCache.getInstalled();
        if (cache != null) {
            cache.flush();
        }
    }

    /**
     * Lock the power manager partial wake lock.
     */
    private void acquire() {
        // acquire once only
        if (!mIsAcquired) {
            sLogger.d("acquire(): acquiring wakelock");
            mIsAcquired = true;
            // The flag is set before acquiring, in step with release, which clears it after
            // releasing.
            mWakeLock.acquire();
        }
    }

    /**
     * Unlock the power manager partial wake lock.
     */
    private void release() {
        if (mIsAcquired) {
            sLogger.d("release(): releasing wakeloc");
            mWakeLock.release();
            mIsAcquired = false;
        }
    }
    
    /* Implement interface DisclaimerCheck */
    
    @Override
    public boolean isLegalDisclaimerAccepted() {
        // The result comes from DisclaimerCheckHelper, using this application as the context.
        return DisclaimerCheckHelper.isLegalDisclaimerAccepted(this);
    }
}
