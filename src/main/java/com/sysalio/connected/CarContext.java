package com.sysalio.connected;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.internal.am.ApplicationManager;
import com.sysalio.connected.internal.capabilities.CapabilityManager;
import com.sysalio.connected.internal.capabilities.InternalCapabilityManager;
import com.sysalio.connected.internal.limitation.LimitationManager;
import com.sysalio.connected.internal.map.MapManager;
import com.sysalio.connected.internal.pia.PiaManager;
import com.sysalio.connected.internal.rcs.RemoteControlManager;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.security.CarSecurityManager;
import com.sysalio.connected.internal.security.RemoteSecurityException;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.media.CarAudioManager;
import com.sysalio.connected.ui.speechtotext.SpeechToTextManager;
import com.sysalio.connected.voice.VoiceManager;
import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.Set;

/**
 * Abstract class that is the base class for your implementations. You will most likely
 * not use this directly, but extend it by creating subclasses.
 */
public abstract class CarContext {

    /** The logger to use for this class. */
    private static final Logger sLogger = Logger
            .getLogger("connected.library.connection");

    /** Action for intents that broadcast debug information. */
    public static final String DEBUG_INFO_BROADCAST_ACTION = "com.sysalio.connected.app.DEBUG_INFO";

    /** Extra key for the debug information of the {@link #DEBUG_INFO_BROADCAST_ACTION}. */
    public static final String DEBUG_INFO_EXTRA = "DEBUG_INFO";

    /**
     * Key for the CarAudioManager.
     */
    public static final String CAR_AUDIO_SERVICE = "CAR_AUDIO_SERVICE";

    /**
     * Key for the CarDataManager.
     */
    public static final String CAR_DATA_SERVICE = "CAR_DATA_SERVICE";

    /**
     * Key for the ApplicationManager.
     */
    public static final String CAR_AM_SERVICE = "CAR_AM_SERVICE";

    /**
     * Key for the CarVoiceManager.
     */
    public static final String CAR_VOICE_SERVICE = "CAR_VOICE_SERVICE";

    /**
     * Key for the PIA Manager.
     */
    public static final String CAR_PIA_SERVICE = "CAR_PIA_SERVICE";

    /**
     * Key for the CarMapManager.
     */
    public static final String CAR_MAP_SERVICE = "CAR_MAP_SERVICE";

    /**
     * Key for the CarCapabilitiesManager.
     */
    public static final String CAR_CAPABILITIES_SERVICE = "CAR_CAPABILITIES_SERVICE";

    /**
     * Key for the SpeechToTextManager.
     */
    public static final String CAR_SPEECH_TO_TEXT_SERVICE =
            "CAR_SPEECH_TO_TEXT_SERVICE";

    /**
     * Key for the CarLimitationManager.
     */
    private static final Object CAR_LIMITATION_SERVICE = "CAR_LIMITATION_SERVICE";

    /**
     * Key for the CarRemoteControlManager.
     */
    public static final String CAR_REMOTE_CONTROL_SERVICE
            = "CAR_REMOTE_CONTROL_SERVICE";

    /**
     * Volatile because runOnCarThread, registerReceiver and getHandler may read it from threads
     * other than the car thread.
     */
    private volatile Handler mHandler;

    private volatile Looper mLooper;

    private CarConnection mCarConnection;

    /** Manages interaction with CarSecurityService. */
    private CarSecurityManager mSecurityManager;

    private CarAudioManager mAudioManager;

    private CarDataManager mCarDataManager;

    private ApplicationManager mApplicationManager;

    private VoiceManager mVoiceManager;

    private PiaManager mPiaManager;

    private MapManager mMapManager;
    
    private RemoteControlManager mRemoteControlManager;

    private CapabilityManager mCapabilityManager;

    private SpeechToTextManager mSpeechToTextManager;

    private LimitationManager mCarLimitationManager;

    private String mApplicationName;

    private String mSecurityServiceAction;

    /** State if object has been created by a call to #onCreate(). */
    private boolean mIsCreated = false;

    /** State if the car connection has been established by a call to #connect(...). */
    private boolean mIsConnected;

    private Context mAndroidContext;

    /** Id of the thread that created the car handler. */
    private long mThreadId;

    /**
     * Receivers registered through this object, so they can be unregistered or released later;
     * duplicates keep one entry.
     */
    private final Set<BroadcastReceiver> mReceivers = new HashSet<BroadcastReceiver>();

    /**
     * Default constructor.
     */
    public CarContext() {
        super();
    }

    /**
     * Establish a connection with a car at the given address at the given port, using the given
     * timeout value, then log in and call {@link #onCreate()}.
     *
     * @param address
     *            the address of the car that you are connecting to
     * @param port
     *            the TCP port to connect to
     * @param usbPortId
     *            the id of the USB port
     * @param timeout
     *            the timeout value for connecting
     * @return true if connection was successful, else false
     */
    public boolean connect(String address, int port, int usbPortId, int timeout) {
        sLogger.d("connect(%s, %d, 0x0%x, %d)", address, port, usbPortId, timeout);
        // A connection that an earlier connect left open is disconnected first, not leaked.
        disconnect(timeout);
        // Created only when none exists, on the calling thread's Looper, so that thread becomes
        // the car thread. Its id is what disconnect compares against. Android requires the calling
        // thread to have a Looper here. disconnect clears the handler, so a later connect binds to
        // its own caller.
        if (null == mHandler) {
            mHandler = new Handler();
            mLooper = Looper.myLooper();
            mThreadId = Thread.currentThread().getId();
        }

        // Each call builds a new connection and overwrites mCarConnection.
        mCarConnection = CarConnection.createCarConnection(this, address, port, usbPortId);

        sLogger.d("connect(): mCarConnection created");
        try {
            mCarConnection.connect(timeout);
            // Set before login so that getService, runOnCarThread and registerReceiver already
            // work during login and inside onCreate.
            mIsConnected = true;

        } catch (ConnectionException e) {
            sLogger.e(e, "Failed to connect to %s:%d (timeout: %d)", address, port,
                    timeout);
            // On failure the handler and thread id stay set.
            return false;
        }

        sLogger.d("connect(): going to login for app %s", mApplicationName);

        final boolean loginSucceeded = performLogin();
        if (loginSucceeded) {
            sLogger.d("connect(): login succeeded for app %s", mApplicationName);
            // notify others about diagnose state
            Intent diagnoseStateIntent = new Intent("com.sysalio.connected.app.ACTION_DIAGNOSE_STATE");
            diagnoseStateIntent.putExtra("EXTRA_SELF_DIAGNOSE_STATE", "Authentifizierung");
            mAndroidContext.sendBroadcast(diagnoseStateIntent);

            try {
                sLogger.d("connect(): going to call onCreate() for app %s", mApplicationName);
                onCreate();
                // Set only if onCreate returns normally. disconnect cleans up only when this is
                // true.
                mIsCreated = true;
            } catch (Exception e) {
                sLogger.e(e, "failed to create application");
            }
        }
        // After a failed login or onCreate the security manager and connection are closed here.
        if (!mIsCreated) {
            closeLoginAndConnection(timeout);
        }
        return mIsCreated;
    }

    /**
     * Logs out from and destroys the security manager, then disconnects from the car.
     *
     * @param timeout
     *            the value for the platform's disconnect timeout.
     */
    private void closeLoginAndConnection(final int timeout) {
        // terminate security layer; it is null when the login failed before it was made
        if (mSecurityManager != null) {
            try {
                mSecurityManager.logout();
            } catch (Exception e) {
                sLogger.e(e, "Failed to log out from SAS");
            } finally {

                // destroy is called even if the logout failed
                try {
                    mSecurityManager.destroy();
                } catch (Exception e) {
                    sLogger.e(e, "failed to destroy security manager");
                }
                mSecurityManager = null;
            }
        }

        if (mCarConnection != null) {
            try {
                mCarConnection.disconnect(timeout);
            } catch (ConnectionException e) {
                sLogger.e(e, "Failed to disconnect (timeout: %d)", timeout);
            } finally {
                // Cleared even if disconnect throws, so getService fails afterwards.
                mIsConnected = false;
                mCarConnection = null;
            }
        }
    }

    /**
     * Performs login, includes exception handling.
     * @return true if login has been successful, else false
     */
    private boolean performLogin() {
        // Every failure is logged and collapsed to false; mSecurityManager stays assigned even
        // when login throws.
        try {
            sLogger.d("performLogin(): begin");
            mSecurityManager = new CarSecurityManager(this);
            mSecurityManager.login();
            return true;
        } catch (RemoteSecurityException rse) {
            sLogger.e(rse, "Failed to login to SAS using new authentication mechanism");
        } catch (ConnectionException ce) {
            sLogger.e(ce, "Failed to login to SAS using new authentication mechanism");
        } catch (PermissionDeniedException pde) {
            sLogger.e(pde, "Failed to login to SAS using new authentication mechanism");
        } catch (Exception e) {
            sLogger.e(e, "Failed to login to SAS due to other reason");
        }
        return false;
    }

    /**
     * Disconnects from the car, destroying all services, logging out and closing the
     * connection. Runs on the car thread if called from another thread.
     *
     * @param timeout
     *            the value for the platform's disconnect timeout.
     */
    public void disconnect(final int timeout) {
        // Cleanup order: application hooks first, then services, then logout while the link is
        // still up, then the connection. Each step catches its own errors so one failure does not
        // skip the rest.
        Runnable cleanupRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    onTerminate();
                } catch (Exception e) {
                    sLogger.e(e, "failed to execute onTerminate()");
                }

                // The cast assumes this is a CarApplication; any other subclass gets a
                // ClassCastException, which is caught and logged.
                try {
                    ((CarApplication)CarContext.this).terminateInternalApp();
                } catch (Exception e) {
                    sLogger.e(e, "failed to terminate internal app");
                }

                // terminate all services if available
                // errors are caught so that they do not interfere with the
                // destruction of the remaining services
                if (mCarDataManager != null) {
                    try {
                        mCarDataManager.destroy();
                    } catch (Exception e) {
                        sLogger.e(e, "failed to destroy car data manager");
                    } finally {
                        // Nulled in finally so that a later getService builds a new instance even
                        // if destroy threw.
                        mCarDataManager = null;
                    }
                }

                if (mAudioManager != null) {
                    try {
                        mAudioManager.destroy();
                    } catch (Exception e) {
                        sLogger.e(e, "failed to destroy audio manager");
                    } finally {
                        mAudioManager = null;
                    }
                }

                if (mVoiceManager != null) {
                    try {
                        mVoiceManager.destroy();
                    } catch (Exception e) {
                        sLogger.e(e, "failed to destroy voice manager");
                    } finally {
                        mVoiceManager = null;
                    }
                }

                if (mPiaManager != null) {
                    try {
                        mPiaManager.destroy();
                    } catch (Exception e) {
                        sLogger.e(e, "failed to destroy pia manager");
                    } finally {
                        mPiaManager = null;
                    }
                }

                if (mMapManager != null) {
                    try {
                        mMapManager.destroy();
                    } catch (Exception e) {
                        sLogger.e(e, "failed to destroy map manager");
                    } finally {
                        mMapManager = null;
                    }
                }

                if (mApplicationManager != null) {
                    try {
                        mApplicationManager.destroy();
                    } catch (Exception e) {
                        sLogger.e(e, "failed to destroy application manager");
                    } finally {
                        mApplicationManager = null;
                    }
                }

                if (mCarLimitationManager != null) {
                    try {
                        mCarLimitationManager.destroy();
                    } catch (Exception e) {
                        sLogger.e(e, "failed to destroy limitation manager");
                    } finally {
                        mCarLimitationManager = null;
                    }
                }

                // The capability and speech-to-text managers are neither destroyed nor cleared in
                // this sequence.
                if (mRemoteControlManager != null) {
                    // No destroy available.
                    mRemoteControlManager = null;
                }

                sLogger.d("disconnect(): going to logout for app %s", mApplicationName);

                closeLoginAndConnection(timeout);

                // With the handler gone, runOnCarThread and registerReceiver become no-ops until
                // the next connect.
                mHandler = null;
                mLooper = null;
                // Java thread ids are positive, so -1 never matches a caller.
                mThreadId = -1;
            }
        };

        // Cleared before cleanup, so a second disconnect call does nothing.
        if (mIsCreated) {
            mIsCreated = false;
            // From another thread the cleanup is only posted, and this method returns before it
            // runs. If posting is refused, the cleanup never runs and mIsCreated is already false.
            if (mThreadId != Thread.currentThread().getId()) {
                // run the task on the looper thread to avoid method calls
                // from external threads
                runOnCarThread(cleanupRunnable);
            } else {
                cleanupRunnable.run();
            }
        }
    }

    /**
     * Get a Service of the given type. You may need to cast the result, if the type String used is
     * not of a fixed type.
     *
     * @param type
     *            the key for which type of service to return
     * @return the service of the given type, or null if the type is unknown.
     */
    public Object getService(String type) {
        // Throws both before connect and after disconnect.
        if (!mIsConnected) {
            throw new IllegalStateException("Connect the CarContext first");
        }

        Object result = null;

        // A null or unrecognised type returns null. Each manager is created on first request and
        // reused until disconnect clears it.
        if (type != null) {
            if (type.equals(CAR_AUDIO_SERVICE)) {
                if (mAudioManager == null) {
                    mAudioManager = new CarAudioManager(this);
                }
                result = mAudioManager;
            } else if (type.equals(CAR_DATA_SERVICE)) {
                if (mCarDataManager == null) {
                    mCarDataManager = new CarDataManager(this);
                }
                result = mCarDataManager;
            } else if (type.equals(CAR_AM_SERVICE)) {
                if (mApplicationManager == null) {
                    mApplicationManager = new ApplicationManager(this);
                }
                result = mApplicationManager;
            } else if (type.equals(CAR_VOICE_SERVICE)) {
                if (mVoiceManager == null) {
                    mVoiceManager = new VoiceManager(this);
                }
                result = mVoiceManager;
            } else if (type.equals(CAR_PIA_SERVICE)) {
                if (mPiaManager == null) {
                    mPiaManager = new PiaManager(this);
                }
                result = mPiaManager;
            } else if (type.equals(CAR_MAP_SERVICE)) {
                if (mMapManager == null) {
                    mMapManager = new MapManager(this);
                }
                result = mMapManager;
            } else if (type.equals(CAR_CAPABILITIES_SERVICE)) {
                if (mCapabilityManager == null) {
                    mCapabilityManager = new InternalCapabilityManager(this);
                }
                result = mCapabilityManager;
            } else if (type.equals(CAR_SPEECH_TO_TEXT_SERVICE)) {
                if (mSpeechToTextManager == null) {
                    mSpeechToTextManager = new SpeechToTextManager(this);
                }
                result = mSpeechToTextManager;
            } else if (type.equals(CAR_LIMITATION_SERVICE)) {
                if (mCarLimitationManager == null) {
                    mCarLimitationManager = new LimitationManager(this);
                }
                result = mCarLimitationManager;
            } else if (type.equals(CAR_REMOTE_CONTROL_SERVICE)) {
                if (mRemoteControlManager == null) {
                    mRemoteControlManager = new RemoteControlManager(this);
                }
                result = mRemoteControlManager;
            }

        }

        return result;
    }

    /**
     * Override this to handle when your class is created upon being connected to the car.
     */
    protected void onCreate() {
        sLogger.d("onCreate()");
    }

    /**
     * Override this to handle when your class is destroyed upon the car being disconnected.
     */
    protected abstract void onTerminate();

    /**
     * Runs the given runnable in the car thread, meaning the thread that runs the event queue of
     * the car.
     *
     * @param runnable
     *            to be executed
     */
    public synchronized void runOnCarThread(Runnable runnable) {
        // The runnable is silently dropped when there is no handler or no connection, or when
        // posting fails.
        if (mHandler != null && mIsConnected) {
            try {
                mHandler.post(runnable);
            } catch (Exception e) {
                sLogger.e(e, "could not post runnable, ignoring");
            }
        }
    }

    /**
     * Registers the given receiver to receive intents that match the given filter.
     * <p>
     * This method is functionally equivalent to a call to
     * {@link android.content.Context#registerReceiver(BroadcastReceiver, IntentFilter, String, android.os.Handler)}
     * with the same parameters, except that when an intent is received by this receiver, it will be
     * executed in the context of the car thread.
     *
     * @param receiver
     *            receiver to register
     * @param intentFilter
     *            to use for determining whether to deliver intents to this receiver
     */
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        // Intents are dispatched on the car thread through mHandler. The receiver is tracked only
        // if registration succeeds; otherwise the call is ignored.
        if (mHandler != null && mIsConnected) {
            try {
                mAndroidContext.registerReceiver(receiver, intentFilter, null, mHandler);
                mReceivers.add(receiver);
            } catch (Exception e) {
                sLogger.e(e, "receiver cannot be registered, ignoring");
            }
        }
    }

    /**
     * Unregisters the given receiver from receiving incoming intents.
     * <p>
     * This method is functionally equivalent to
     * {@link android.content.Context#unregisterReceiver(BroadcastReceiver)} with the given
     * receiver.
     *
     * @param receiver
     *            to be unregistered
     */
    public void unregisterReceiver(BroadcastReceiver receiver) {
        // Receivers that were not registered through this object are ignored.
        if (mReceivers.contains(receiver)) {
            try {
                mAndroidContext.unregisterReceiver(receiver);
            } catch (Exception e) {
                sLogger.e(e, "receiver wasn't registered, ignoring");
            }
            // Removed from the set even if the platform unregister call threw.
            try {
                mReceivers.remove(receiver);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Get the Handler of the car thread.
     *
     * @return the car handler, or null if the car is not connected
     */

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Unleak receivers if any were not explicitly unregistered.
     */
    public void unleakReceivers() {
        // Iterates over a copy because unregisterReceiver removes entries from mReceivers.
        for (BroadcastReceiver receiver : Sets.newHashSet(mReceivers)) {
            sLogger.w("removing leaking receiver " + receiver);
            unregisterReceiver(receiver);
        }
        mReceivers.clear();
    }

    /**
     * Get the current car connection.
     * This is the connection that allows all communication with the car.
     * This method returning null means that no car connection is currently available.
     *
     * @return the car connection
     */
    public CarConnection getCarConnection() {
        return mCarConnection;
    }

    /**
     * @param androidContext
     *            the Context of your Android application or Activity
     */
    public void setAndroidContext(Context androidContext) {
        this.mAndroidContext = androidContext;
        // Also published globally; the last context set on any instance wins.
        Connected.sAndroidContext = androidContext;
    }

    /**
     * This is the Android context, containing things like storage, system-level
     * services and package information when running in the Android runtime.
     *
     * @return the context
     */
    public Context getAndroidContext() {
        return mAndroidContext;
    }

    /**
     * Get the looper for this car context, falling back to the looper of the current thread.
     *
     * @return the looper for this car context, or the current thread's looper if none is set.
     */
    public Looper getLooper() {
        // Falls back to Looper.myLooper(), which is null on a thread without a Looper.
        return mLooper != null ? mLooper : Looper.myLooper();
    }

    /**
     * Get the name of this application. It is used to identify the application when communicating
     * with the car.
     *
     * @return the application name
     */
    public String getApplicationName() {
        return mApplicationName;
    }

    /**
     * Set the application name. It is used to identify the application when communicating with the
     * car.
     *
     * @param applicationName
     *            name of the application
     */
    public void setApplicationName(String applicationName) {
        mApplicationName = applicationName;
    }

    /**
     * Get the security service action.
     *
     * @return the security service action
     */
    public String getSecurityServiceAction() {
        return mSecurityServiceAction;
    }

    /**
     * Set the security service action.
     *
     * @param securityServiceAction
     *            the security service action
     */
    public void setSecurityServiceAction(String securityServiceAction) {
        mSecurityServiceAction = securityServiceAction;
    }

}
