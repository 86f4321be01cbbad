package com.sysalio.connected.core.selfdiagnose;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.Version;
import com.sysalio.connected.core.services.selfdiagnose.DiagnoseSoundService;
import com.sysalio.connected.internal.am.ApplicationManager;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.media.CarAudioManager;
import com.sysalio.connected.util.util.BluetoothHelper;

/**
 * App to verify that BMW Connected application projection works correctly. It
 * informs the user about the diagnose progress by broadcasts and plays a track
 * from DiagnoseSoundService once audio focus is gained.
 */
@SuppressLint("UseSparseArrays")
public class SelfdiagnoseCarApplication extends CarApplication {

    private static final Logger sLogger = Logger
            .getLogger(SelfdiagnoseCarApplication.class.getSimpleName());

    private ApplicationManager mApplicationManager;
    private CarAudioManager mAudioManager;

    /**
     * Only GAIN is handled. A loss of focus does nothing here; the sound is stopped only by the
     * force-stop broadcast.
     */
    private final CarAudioManager.OnAudioFocusChangeListener mDiagnoseSoundListener = new CarAudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(CarAudioManager.AudioFocus focusChange) {
            if (focusChange == CarAudioManager.AudioFocus.GAIN) {
                sLogger.d("onAudioFocusChange() GAIN");
                Intent playDiagnoseSound = new Intent(getAndroidContext(),
                        DiagnoseSoundService.class);
                getAndroidContext().startService(playDiagnoseSound);
                // Progress reaches 100 only once focus is granted and the sound service has been
                // started.
                updateDiagnoseState(100);
            }
        }
    };

    /**
     * Constructs app instance.
     *
     * @param applicationName Name of the application.
     * @param securityServiceAction Action of the security service
     * @param androidContext Application context
     * @param proxyAddress The host name.
     * @param proxyPort The port at which the host listens.
     * @param usbPortId The USB port to use.
     */
    public SelfdiagnoseCarApplication(String applicationName,
            String securityServiceAction,

            Context androidContext, String proxyAddress, int proxyPort, int usbPortId) {
        super(applicationName, securityServiceAction, androidContext);
        sLogger.d("SelfdiagnoseCarApplication()");
    }

    /**
     * Progress values sent by this class are 20 on create, 60 after the focus request and 100 on
     * focus gain.
     */
    private void updateDiagnoseState(int state) {
        Intent diagnoseStateIntent = new Intent("com.sysalio.connected.app.ACTION_DIAGNOSE_STATE");
        diagnoseStateIntent.putExtra(
                "EXTRA_DIAGNOSE_STATE",
                state);
        getAndroidContext().sendBroadcast(diagnoseStateIntent);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        sLogger.d("SelfdiagnoseCarApplication: onCreate()");

        // The force-stop receiver is registered before mAudioManager is assigned below, which is
        // why the receiver checks it for null.
        updateDiagnoseState(20);
        registerReceiver(mStopDiagnoseSoundReceiver, new IntentFilter(
                "com.sysalio.connected.app.ACTION_DIAGNOSE_FORCE_STOP"));

        // Initialize application manager service.
        mApplicationManager = (ApplicationManager) getService("CAR_AM_SERVICE");
        mApplicationManager.setBluetoothAddress(BluetoothHelper.getBluetoothAddress());
        sLogger.d("...OK");

        sLogger.d("RHMI manager showLoadingHint...");
        mApplicationManager.showLoadingHint();
        sLogger.d("...OK");

        // Send broadcast intent to show current version of HMI
        Version hmiVersion = getHmiManager().getVersion();
        // The version broadcast is sent only when the HMI reports one. For example 4.1.2 is sent
        // as "4.1.2".
        if (hmiVersion != null) {
            String hmiVersionInfo = String.format("%d.%d.%d", hmiVersion.getMajor(),
                    hmiVersion.getMinor(), hmiVersion.getRevision());
            Intent hmiVersionIntent = new Intent("com.sysalio.connected.app.ACTION_HMI_VERSION_INFO");
            hmiVersionIntent.putExtra("EXTRA_HMI_VERSION_INFO", hmiVersionInfo);
            getAndroidContext().sendBroadcast(hmiVersionIntent);
        }

        // Initialize audio manager service.
        mAudioManager = (CarAudioManager) getService("CAR_AUDIO_SERVICE");
        // Request audio focus for the INTERRUPT stream type.
        mAudioManager.requestAudioFocus(mDiagnoseSoundListener, CarAudioManager.StreamType.INTERRUPT);
        // Sent right after the focus request returns, whether or not focus has been granted yet.
        updateDiagnoseState(60);
        mApplicationManager.showLoadedSuccessHint();
    }

    @Override
    protected void onTerminate() {
        super.onTerminate();
        sLogger.d("ApplicationManagerCarApplication: onTerminate()");
        // Paired with the registerReceiver call in onCreate().
        unregisterReceiver(mStopDiagnoseSoundReceiver);
    }

    private final BroadcastReceiver mStopDiagnoseSoundReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A force stop that arrives before the audio manager exists does nothing, not even
            // stopping the service.
            if (mAudioManager != null) {
                mAudioManager.abandonAudioFocus(mDiagnoseSoundListener);
                getAndroidContext().stopService(
                        new Intent(getAndroidContext(), DiagnoseSoundService.class));
            }
        }
    };
}
