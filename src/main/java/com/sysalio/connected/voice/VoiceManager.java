package com.sysalio.connected.voice;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.VoiceAdapter;
import com.sysalio.connected.internal.remoting.VoiceAdapterCallback;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.internal.util.MacAddressHelper;

import de.torvatec.idrive.BMWRemoting;

import java.nio.ByteOrder;
import java.util.Map;

/**
 * This class controls the voice session This is done by creating and deleting
 * the handle, handling the request session to be established, setting the
 * listener for the voice callback and stopping the session.
 */
public class VoiceManager {

    private static final Logger logger = Logger
            .getLogger("connected.library.voice");

    private String mDeviceId;
    private byte[] mBluetoothAddress;
    private VoiceEventListener mEventListener;
    /**
     * -1 stands for no handle; the public methods create one on demand and destroy resets it to
     * -1.
     */
    private int mHandle = -1;
    private final VoiceAdapter mVoiceAdapter;
    private final VoiceAdapterCallback mCallback = new VoiceAdapterCallback() {

        @Override
        public void sessionStateChanged(int handle, BMWRemoting.VoiceSessionStateType state) {
            // State changes arriving before setListener are dropped.
            if (mEventListener != null) {
                // Maps by the ordinal of the remoting state, so that enum's order must match the
                // values 0 to 2 of VoiceStateType; an unknown ordinal yields null.
                mEventListener.onVoiceSessionStateChanged(VoiceStateType
                        .toEnum(state.ordinal()));
            }
        }
    };

    public VoiceManager(CarContext carContext) {
        // The callback below is registered with handle -1, since no handle exists yet at
        // construction.
        mVoiceAdapter = (VoiceAdapter) carContext.getCarConnection()
                .getService("VOICE_ADAPTER");

        // Set voice callback
        mVoiceAdapter.setVoiceAdapterCallback(mHandle,
                mCallback);
    }

    /**
     * Creates the handle.
     */
    private void createVoiceHandle() {
        try {
            // Device id and Bluetooth address must be set before the first handle is created;
            // later changes only take effect after destroy and recreation.
            mHandle = mVoiceAdapter.create(mDeviceId,
                    mBluetoothAddress);
        }
        catch (ConnectionException e) {
            // Checked remoting failures surface as unchecked IllegalStateException.
            throw new IllegalStateException(
                    "Failed to connect to the voice manager", e);
        }
        catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    /**
     * Deletes the handle.
     */
    private void destroyVoiceHandle() {
        try {
            mVoiceAdapter.dispose(mHandle);
        }
        catch (Exception e) {
            logger.e(e, "Failed to destroy voice handle");
        }
        // Reset even when dispose fails, so the next call creates a fresh handle.
        mHandle = -1;
    }

    /**
     * This method creates the handle if it does not exist and requests a
     * voice session.
     * 
     * @param priority
     *            Priority for the session request.
     * @param filterType
     *            Type of filters for speech recognition.
     */
    public void requestSession(int priority, Map filterType) {

        // The handle is created before the priority is checked, so an invalid priority still
        // leaves a live handle.
        if (mHandle == -1) {
            createVoiceHandle();
        }

        BMWRemoting.VoicePriorityType prioType;
        // Only 0 (low) and 1 (high) are accepted.
        switch (priority) {
        case 0:
            prioType = BMWRemoting.VoicePriorityType.VOICE_SESSION_PRIORITY_LOW;
            break;
        case 1:
            prioType = BMWRemoting.VoicePriorityType.VOICE_SESSION_PRIORITY_HIGH;
            break;
        default:
            throw new IllegalArgumentException("Unsupportet priority.");
        }

        mVoiceAdapter.requestSession(mHandle, prioType, filterType);
    }

    /**
     * This method creates the handle if it does not exist and stops the
     * voice session.
     */
    public void stopSession() {
        if (mHandle == -1) {
            createVoiceHandle();
        }
        mVoiceAdapter.stopSession(mHandle);
    }

    /**
     * This method creates the handle if it does not exist and sets the
     * listener.
     */
    public void setListener(VoiceEventListener listener) {
        if (mHandle == -1) {
            createVoiceHandle();
        }
        mEventListener = listener;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        // Converted once here into big-endian bytes, which create passes on.
        mBluetoothAddress = MacAddressHelper.macToUInt64AsByteArray(
                bluetoothAddress, ByteOrder.BIG_ENDIAN);
    }

    public void destroy() {
        destroyVoiceHandle();
    }
}
