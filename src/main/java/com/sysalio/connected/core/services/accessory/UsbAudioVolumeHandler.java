/*
 * Switches the music stream volume between its maximum and the level it had when this handler was
 * built, depending on whether wired headphones are plugged in. A receiver for headset plug
 * broadcasts records the plug state and calls resetToUsersVolume or setVolumeToMax. The register
 * and unregister methods use a flag so the receiver is added or removed at most once.
 */
package com.sysalio.connected.core.services.accessory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.sysalio.connected.internal.util.Logger;

public class UsbAudioVolumeHandler {

    private static final Logger sLogger = Logger.getLogger("connected.core.accessory.usb");

    private final Context mContext;
    private boolean mAreHeadphonesPlugged = false;
    /**
     * Read once in the constructor; every reset returns to this snapshot, not to any later change
     * by the user.
     */
    private final int mUsersOldVolume;
    private final AudioManager mAndroidAudioManager;
    private boolean mHeadphonesPlugEventReceiverRegistered = false;

    public UsbAudioVolumeHandler(Context context) {
        mContext = context;
        mAndroidAudioManager = (AudioManager) mContext.
                getSystemService(Context.AUDIO_SERVICE);
        mUsersOldVolume = mAndroidAudioManager.getStreamVolume(
                android.media.AudioManager.STREAM_MUSIC);
    }

    private final BroadcastReceiver mHeadphonesPlugEventReceiver =
            new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // "state" is 1 when headphones are plugged in
                int state = intent.getIntExtra("state", 0);
                // Any state other than 1, including a missing extra, counts as unplugged and
                // raises the volume.
                if (state == 1)
                {
                    sLogger.v("Headphones are PLUGGED");
                    mAreHeadphonesPlugged = true;
                    resetToUsersVolume();
                } else {
                    sLogger.v("Headphones are UNPLUGGED");
                    mAreHeadphonesPlugged = false;
                    setVolumeToMax();
                }
            }
        }
    };

    public void registerHeadPhonePlugEventReceiver() {
        if (!mHeadphonesPlugEventReceiverRegistered) {
            // Headset plug broadcasts are sticky, so registering delivers the current plug state
            // right away.
            mContext.registerReceiver(mHeadphonesPlugEventReceiver,
                    new IntentFilter(Intent.ACTION_HEADSET_PLUG));
            mHeadphonesPlugEventReceiverRegistered = true;
        }
    }

    public void unregisterHeadPhonePlugEventReceiver() {
        // The flag avoids unregistering a receiver that is not registered, which Android rejects
        // with an IllegalArgumentException.
        if (mHeadphonesPlugEventReceiverRegistered) {
            mContext.unregisterReceiver(mHeadphonesPlugEventReceiver);
            mHeadphonesPlugEventReceiverRegistered = false;
        }
    }

    /**
     * Does nothing while headphones are plugged, checking both the receiver's flag and the audio
     * manager; flags 0 changes the volume without showing any UI.
     */
    public void setVolumeToMax() {
        // Besides the headset plug broadcast, the deprecated
        // isWiredHeadsetOn() getter is checked as well.
        if (mAreHeadphonesPlugged || mAndroidAudioManager.isWiredHeadsetOn()) {
            return;
        }
        sLogger.v("setting volume to max");
        mAndroidAudioManager.setStreamVolume(android.media.AudioManager.STREAM_MUSIC,
                mAndroidAudioManager.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC),
                0);
    }

    public void resetToUsersVolume() {
        sLogger.v("resetting volume to users old volume %d", mUsersOldVolume);
        mAndroidAudioManager.setStreamVolume(android.media.AudioManager.STREAM_MUSIC,
                mUsersOldVolume, 0);
    }
}
