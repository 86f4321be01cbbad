package com.sysalio.connected.internal.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.remoting.AudioAdapter;
import com.sysalio.connected.internal.remoting.AudioAdapterCallback;
import com.sysalio.connected.internal.speech.SpeechManager.SpeechEngineState;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.media.CarAudioManager;
import com.sysalio.connected.media.CarAudioManager.AudioFocus;
import com.sysalio.connected.media.CarAudioManager.OnAudioFocusChangeListener;
import com.sysalio.connected.media.CarAudioManager.StreamType;

/**
 * Implements methods to control an audio connection.
 */
public class AudioConnection implements AudioAdapterCallback {

    /** Normal connection to media stream. */
    private static final int CONN_TYPE_ENTERTAINMENT = 0;
    /** Connection to notification raw audio stream. */
    private static final int CONN_TYPE_INTERRUPT = 1;
    /** Used if there is no current connection to the car AV_ handler (a new one is required). */
    private static final int NO_CAR_AV_CONNECTION = -1;
    /** type playerstate PLAY as defined in application messages */
    public static final int AV_PLAYERSTATE_PLAY = 0;
    /** type playerstate PAUSE as defined in application messages */
    public static final int AV_PLAYERSTATE_PAUSE = 1;
    /** type playerstate STOP as defined in application messages */
    public static final int AV_PLAYERSTATE_STOP = 2;
    private static final Logger sLogger = Logger
            .getLogger("connected.library.audio");

    private final CarAudioManager.OnAudioFocusChangeListener mListener;
    private final CarContext mContext;
    private final String mAppId;
    private final CarAudioManager.StreamType mStreamType;

    private final int mConnectionType;
    private final CarAudioManager mManager;
    private final AudioAdapter mCarAudioAdapter;
    private CarAudioManager.AudioFocus mFocus;
    private int mCarAVConnectionHandle = NO_CAR_AV_CONNECTION;
    /**
     * Defines the internal states of a connection.
     */
    public static enum ConnectionState {
        /** Not initialized */
        NOT_INITIALIZED,
        /** Just created */
        NEW,
        /** Requested audio focus */
        REQUESTED,
        /** Granted audio focus */
        GRANTED,
        /** Denied audio focus */
        DENIED,
        /** Deactivated by car */
        DEACTIVATED_BY_CAR,
        /** Deactivated by user */
        DEACTIVATED_BY_USER,
        /** Destroyed connection */
        DESTROYED
    }

    private ConnectionState mCurrentConnectionState;
    /** Flag to identify if the audio focus changed receiver is registered. */
    private boolean mIsAudioFocusChangedReceiverRegistered = false;

    /** Flag to identify if the tts state change receiver is registered. */
    private boolean mIsTtsStateChangedReceiverRegistered = false;

    /** Flag to identify if the player state receivers are registered. */
    private boolean mArePlayerStateReceiversRegistered = false;

    /** Holds the current tts state. **/
    private String mTtsState = "undefined";

    private AudioTrack mAudioTrackPlayer = null;

    /**
     * Constructor.
     * 
     * @param manager The {@link CarAudioManager} associated with this
     *            {@link AudioConnection}
     * @param context The {@link CarContext} of the connected application.
     * @param carAudioAdapter The {@link AudioAdapter} to use.
     * @param streamType The audio {@link CarAudioManager.StreamType} of the
     *            connection
     * @param onAudioFocusChangeListener The
     *            {@link CarAudioManager.OnAudioFocusChangeListener} for audio
     *            focus changes related to this {@link AudioConnection}
     */
    public AudioConnection(CarAudioManager manager, CarContext context,
            AudioAdapter carAudioAdapter, StreamType streamType,
            OnAudioFocusChangeListener onAudioFocusChangeListener) {
        mManager = manager;
        mContext = context;
        mAppId = mContext.getApplicationName();
        mCarAudioAdapter = carAudioAdapter;
        mStreamType = streamType;
        mConnectionType = mapHmiStreamType(streamType);
        mListener = onAudioFocusChangeListener;
        mCurrentConnectionState = ConnectionState.NOT_INITIALIZED;
        registerTtsStateChangedReceiver();
        goToState(ConnectionState.NEW);
    }

    /**
     * Stops the audio only if this is an INTERRUPT connection and it currently
     * has audio focus (GAIN can only be INTERRUPT type)
     */
    private void stopIfInterrupt() {
        if (mConnectionType == CONN_TYPE_INTERRUPT
                && mFocus == CarAudioManager.AudioFocus.GAIN) {
            setAudioFocus(CarAudioManager.AudioFocus.LOSS, false);
        }
    }

    /**
     * Destroys the current AudioConnection.
     */
    public void destroy() {
        abandonAudioFocus();
        unregisterAudioFocusChangedReceiver();
        unregisterPlayerStateReceivers();
        unregisterTtsStateChangedReceiver();
    }

    /**
     * Register for broadcasts related to player state changing (i.e. pausing or
     * stopping).
     */
    private void registerPlayerStateReceivers() {
        if (!mArePlayerStateReceiversRegistered
                && mConnectionType == CONN_TYPE_INTERRUPT) {
            mContext.registerReceiver(mPlayerStatePauseReceiver,
                    new IntentFilter(
                            "com.sysalio.connected.app.ACTION_CAR_AUDIO_PLAYER_STATE_PAUSE"));
            mContext.registerReceiver(mPlayerStateStopReceiver,
                    new IntentFilter(
                            "com.sysalio.connected.app.ACTION_CAR_AUDIO_PLAYER_STATE_STOP"));
            mArePlayerStateReceiversRegistered = true;
        }
    }

    /** De-Register the broadcast receivers related to player state changes. */
    private void unregisterPlayerStateReceivers() {
        if (mArePlayerStateReceiversRegistered) {
            mContext.unregisterReceiver(mPlayerStatePauseReceiver);
            mContext.unregisterReceiver(mPlayerStateStopReceiver);
            mArePlayerStateReceiversRegistered = false;
        }
    }

    /** Register the broadcast receiver for audio focus changes. */
    private void registerAudioFocusChangedReceiver() {
        if (!mIsAudioFocusChangedReceiverRegistered) {
            mContext.registerReceiver(mAudioFocusChangedReceiver,
                    new IntentFilter(
                            "com.sysalio.connected.app.ACTION_CAR_AUDIO_FOCUS_CHANGED"));
            mIsAudioFocusChangedReceiverRegistered = true;
        }
    }

    /** De-Register the broadcast receiver for audio focus changes. */
    private void unregisterAudioFocusChangedReceiver() {
        if (mIsAudioFocusChangedReceiverRegistered) {
            mContext.unregisterReceiver(mAudioFocusChangedReceiver);
            mIsAudioFocusChangedReceiverRegistered = false;
        }
    }

    /** Register the broadcast receiver for tts state changes. */
    private void registerTtsStateChangedReceiver() {
        if (!mIsTtsStateChangedReceiverRegistered) {
            mContext.registerReceiver(mTtsStateChangedReceiver, new IntentFilter(
                    "ACTION_TTS_ENGINE_NOTIFICATION"));
            mIsTtsStateChangedReceiverRegistered = true;

            // Get current status of TTS engine
            Intent intent = new Intent("ACTION_TTS_ENGINE_QUERY");
            mContext.getAndroidContext().sendBroadcast(intent);
        }
    }

    /** De-Register the broadcast receiver for tts state changes. */
    private void unregisterTtsStateChangedReceiver() {
        if (mIsTtsStateChangedReceiverRegistered) {
            mContext.unregisterReceiver(mTtsStateChangedReceiver);
            mIsTtsStateChangedReceiverRegistered = false;
        }
    }

    /** BroadcastReceiver for audio focus changes. */
    private final BroadcastReceiver mAudioFocusChangedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // get the other connection's info from the intent
            String otherAppId = intent.getExtras().getString(
                    "EXTRA_APPLICATION_ID");
            AudioFocus otherFocus = AudioFocus.toEnum(intent.getExtras().getInt(
                    "EXTRA_AUDIO_CONNECTION_FOCUS"));
            int otherHandle = intent.getExtras().getInt(
                    "EXTRA_AUDIO_CONNECTION_HANDLE");
            int otherConnectionType = intent.getExtras().getInt(
                    "EXTRA_AUDIO_CONNECTION_TYPE");

            sLogger.d(
                    "mAudioFocusChangedReceiver: otherAppId=%s, otherFoucs=%d, otherHandle=%d, otherConnType=%d, hereAppId=%s, hereFocus=%d, hereHandle=%d, hereConnType=%d",
                    otherAppId, otherFocus.ordinal(), otherHandle,
                    otherConnectionType, mAppId, mFocus.ordinal(),
                    mCarAVConnectionHandle, mConnectionType);

            boolean isEqualApp = mAppId.equalsIgnoreCase(otherAppId);
            // Ignore events sent by this app's own connection.
            if ((!isEqualApp || (isEqualApp && otherHandle != mCarAVConnectionHandle))
                    && mConnectionType == CONN_TYPE_ENTERTAINMENT
                    && otherConnectionType == CONN_TYPE_INTERRUPT) {
                try {
                    // an interrupt gained the focus: duck
                    if (mFocus == AudioFocus.GAIN && otherFocus == AudioFocus.GAIN) {
                        setAudioFocus(AudioFocus.LOSS_TRANSIENT_CAN_DUCK, false);
                    }
                    // handle gain after loss_transient_can_duck case
                    else if (mFocus == AudioFocus.LOSS_TRANSIENT_CAN_DUCK
                            && otherFocus == AudioFocus.LOSS) {
                        setAudioFocus(AudioFocus.GAIN, false);
                    }
                } catch (Exception e) {
                    sLogger.e(e, "onReceive failed");
                }
            }
        }
    };

    /** BroadcastReceiver for pause command of player. */
    private final BroadcastReceiver mPlayerStatePauseReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // playing has stopped, reset the focus
            stopIfInterrupt();
        }
    };

    /** BroadcastReceiver for stop command of player. */
    private final BroadcastReceiver mPlayerStateStopReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // playing has stopped, reset the focus
            stopIfInterrupt();
        }
    };

    private final BroadcastReceiver mTtsStateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(
                    "ACTION_TTS_ENGINE_NOTIFICATION")) {
                int intState = intent.getIntExtra(
                        "EXTRA_TTS_NOTIFICATION_STATE", 0);

                String oldTtsState = mTtsState;

                if (intState == SpeechEngineState.ACTIVE.ordinal()
                        || intState == SpeechEngineState.BUSY.ordinal()) {
                    mTtsState = "TTS_STATE_ACTIVE";
                } else {
                    mTtsState = "TTS_STATE_INACTIVE";
                }

                if (!oldTtsState.equals(mTtsState)) {
                    sendDebugIntentMsg("TTS state change: " + mTtsState +
                            " mConnType=" + mConnectionType);

                    sLogger.v(
                            "mTTSStateChangedReceiver: newTTSState=%s, myAppId=%s, myCurrentFocus=%d, myConnType=%d",
                            mTtsState, mAppId, mFocus.ordinal(), mCarAVConnectionHandle, mConnectionType);
                    if ("TTS_STATE_ACTIVE".equalsIgnoreCase(mTtsState)) {
                        setAudioFocus(AudioFocus.LOSS, false);
                    }
                }
            }
        }
    };

    /**
     * Requests audio focus for this AudioConnection.
     * 
     * @return 1 if audio focus was requested, 0 if TTS is active, -1 if the
     *         current state does not allow a request.
     */
    public int requestAudioFocus() {
        return goToState(ConnectionState.REQUESTED);
    }

    /**
     * Abandons the audio focus.
     */
    public void abandonAudioFocus() {
        sLogger.v("abandonAudioFocus for appId=%s handle=%d connType=%d", mAppId, mCarAVConnectionHandle, mConnectionType);
        sendDebugIntentMsg("User called abandonAudioFocus (" + mCarAVConnectionHandle + ")");

        stopPlayingSilenceSound();

        goToState(ConnectionState.DEACTIVATED_BY_USER);
    }

    /**
     * Gets the {@link CarAudioManager.OnAudioFocusChangeListener}.
     * 
     * @return The {@link CarAudioManager.OnAudioFocusChangeListener}
     */
    public CarAudioManager.OnAudioFocusChangeListener getListener() {
        return mListener;
    }

    /**
     * Gets the connection type {@link #CONN_TYPE_ENTERTAINMENT}
     * or {@link #CONN_TYPE_INTERRUPT}.
     * 
     * @return The connection type of this {@link AudioConnection}.
     */
    public int getConnectionType() {
        return mConnectionType;
    }

    /**
     * Gets the streamtype assigned to this AudioConnection.
     * 
     * @return The streamtype
     */
    public StreamType getStreamType() {
        return mStreamType;
    }

    /**
     * Maps the stream type to the constants used by the car audio adapter.
     * 
     * @param streamType The streamtype to convert
     * @return The constant used by the car audio adapter
     */
    private static int mapHmiStreamType(StreamType streamType) {
        int type = CONN_TYPE_ENTERTAINMENT;
        switch (streamType) {
            case INTERRUPT:
                type = CONN_TYPE_INTERRUPT;
                break;
            default:
                type = CONN_TYPE_ENTERTAINMENT;
        }
        return type;
    }

    @Override
    public void onConnectionDenied(int handle, int connectionType) {
        if (handle == mCarAVConnectionHandle) {
            sLogger.v("onConnectionDenied appId=%s, handle=%d, conntype=%d", mAppId, mCarAVConnectionHandle, mConnectionType);
            sendDebugIntentMsg("onConnectionDenied(" + handle + "): " + connectionType + ", sTtsState: "
                    + mTtsState);
            goToState(ConnectionState.DENIED);
        }
    }

    @Override
    public void onConnectionGranted(int handle, int connectionType) {
        if (handle == mCarAVConnectionHandle) {
            sLogger.v("onConnectionGranted appId=%s, handle=%d, conntype=%d", mAppId, mCarAVConnectionHandle, mConnectionType);
            sendDebugIntentMsg("onConnectionGranted(" + handle + "): " + connectionType + ", sTtsState: "
                    + mTtsState);
            goToState(ConnectionState.GRANTED);
        }
    }

    @Override
    public void onRequestPlayerState(int handle, int connectionType,
            int playerState) {
        sLogger.v(
                "onRequestPlayerState attempt appId=%s, handle=%d, conntype=%d playerstate=%d",
                mAppId, mCarAVConnectionHandle, mConnectionType, playerState);
        mCarAudioAdapter.setPlayerState(handle, connectionType, playerState);
        if (handle == mCarAVConnectionHandle && connectionType == mConnectionType) {
            sLogger.v(
                    "onRequestPlayerState appId=%s, handle=%d, conntype=%d playerstate=%d",
                    mAppId, mCarAVConnectionHandle, mConnectionType,
                    playerState);
            sendDebugIntentMsg(playerState + " for " + mAppId + " requested by HU");


            switch (playerState) {
                case AV_PLAYERSTATE_PLAY:
                    sLogger.v("AV_PLAYERSTATE_PLAY received.");
                    sendDebugIntentMsg("AV_PLAYERSTATE_PLAY received. mCurrentConnectionState=" + mCurrentConnectionState +
                            ", mFocus" + mFocus);

                    startPlayingSilenceSound();

                    if (mCurrentConnectionState == ConnectionState.GRANTED) {
                        // play event of user/app
                        if (mFocus != AudioFocus.GAIN) {
                            // the focus may have been lost while the connection stays GRANTED
                            setAudioFocus(AudioFocus.GAIN, (mConnectionType == CONN_TYPE_INTERRUPT ? true : false) );
                        }
                    } else {
                        // connection still needs to be established
                        goToState(ConnectionState.REQUESTED);
                    }
                    break;
                case AV_PLAYERSTATE_PAUSE:
                    sLogger.v("AV_PLAYERSTATE_PAUSE received.");
                    sendDebugIntentMsg("AV_PLAYERSTATE_PAUSE received.");
                    mContext.getAndroidContext().sendBroadcast(
                            new Intent(
                                    "com.sysalio.connected.app.ACTION_CAR_AUDIO_PLAYER_STATE_PAUSE"));

                    if (mFocus != AudioFocus.LOSS_TRANSIENT) {
                        startPlayingSilenceSound();
                        // pause event of user/app
                        setAudioFocus(AudioFocus.LOSS_TRANSIENT, false);
                    }
                    break;
                case AV_PLAYERSTATE_STOP:
                    sLogger.v("AV_PLAYERSTATE_STOP received.");
                    sendDebugIntentMsg("AV_PLAYERSTATE_STOP received.");
                    abandonAudioFocus();
                    if (mFocus != AudioFocus.LOSS) {
                        setAudioFocus(AudioFocus.LOSS, (mConnectionType == CONN_TYPE_INTERRUPT ? true : false) );
                    }
                    break;
                default:
                    break;
            }
        } else {
            sendDebugIntentMsg("returning: " + handle + " != " + mCarAVConnectionHandle + ", " + connectionType + " != " + mConnectionType);
        }
    }

    @Override
    public void onConnectionDeactivated(int handle, int connectionType) {
        if (handle == mCarAVConnectionHandle) {
            sendDebugIntentMsg("AC: onConnectionDeactivated(" + handle + "): " + connectionType + ", sTtsState: "
                    + mTtsState);
            sLogger.v("onConnectionDeactivated appId=%s, handle=%d, conntype=%d", mAppId, mCarAVConnectionHandle, mConnectionType);
            // the car's HMI closed the connection, release the audio focus
            goToState(ConnectionState.DEACTIVATED_BY_CAR);
        }
    }

    @Override
    public void onMultimediaButtonClicked(int handle, int buttonEvent) {
        // no multimediabutton action necessary
    }

    /**
     * Sets the audio focus for this app.
     * 
     * @param newFocus The new audio focus
     * @param sendBroadcast Whether the change is broadcast to other applications
     */
    private void setAudioFocus(AudioFocus newFocus, boolean sendBroadcast) {
        sLogger.d("setAudioFocus(%d, %s) appId=%s, handle=%d connType=%d", newFocus.ordinal(), (sendBroadcast ? "true" : "false"),
                mAppId, mCarAVConnectionHandle, mConnectionType);

        sendDebugIntentMsg("setAudioFocus to focus " + newFocus + " sendbroadcast" + sendBroadcast);

        // set off for later usage
        mFocus = newFocus;

        // GAIN_ON_LUM is stored as GAIN
        if (newFocus == AudioFocus.GAIN_ON_LUM) {
            mFocus = AudioFocus.GAIN;
        }

        // send a change to the application
        mListener.onAudioFocusChange(newFocus);

        if (sendBroadcast) {
            // send a change to applications (registered broadcast receivers)
            sendAudioFocusBroadcast(mFocus);
        }

        if (mConnectionType == CONN_TYPE_ENTERTAINMENT) {
            if (mFocus == AudioFocus.GAIN) {
                sendAudioLumBroadcast("EXTRA_AUDIO_FOCUS_GAIN");
            } else if (mFocus == AudioFocus.LOSS) {
                sendAudioLumBroadcast("EXTRA_AUDIO_FOCUS_LOSS");
            }
        }
    }

    /**
     * Sends the audio focus change broadcast.
     * 
     * @param focus The new audio focus
     */
    public void sendAudioFocusBroadcast(AudioFocus focus) {
        sLogger.d("sendAudioFocusBroadcast(%d) appId=%s, handle=%d connType=%d", focus.ordinal(), mAppId,
                mCarAVConnectionHandle, mConnectionType);

        Intent intent = new Intent("com.sysalio.connected.app.ACTION_CAR_AUDIO_FOCUS_CHANGED");

        intent.putExtra("EXTRA_AUDIO_CONNECTION_FOCUS",
                focus.ordinal());
        intent.putExtra("EXTRA_AUDIO_CONNECTION_HANDLE",
                mCarAVConnectionHandle);
        intent.putExtra("EXTRA_AUDIO_CONNECTION_TYPE", mConnectionType);
        intent.putExtra("EXTRA_APPLICATION_ID", mAppId);

        mContext.getAndroidContext().sendBroadcast(intent);
    }

    /**
     * Sends the audio LUM broadcast.
     * 
     * @param state The new state
     */
    public void sendAudioLumBroadcast(String state) {
        sLogger.d("sendAudioLumBroadcast(%s) appId=%s, handle=%d connType=%d",
                state, mAppId, mCarAVConnectionHandle, mConnectionType);

        Intent intent = new Intent(
                "com.sysalio.connected.app.ACTION_CAR_APPLICATION_AUDIO_LUM");

        intent.putExtra("EXTRA_APPLICATION_ID", mAppId);
        intent.putExtra("EXTRA_AUDIO_FOCUS_STATE", state);
        mContext.getAndroidContext().sendBroadcast(intent);
    }

    /**
     * Changes the state of the {@link ConnectionState state machine}.
     * 
     * @param newState The new state
     * @return The result code of the state change.
     */
    private int goToState(ConnectionState newState) {
        sLogger.v("Current state: %d", mCurrentConnectionState.ordinal());
        sendDebugIntentMsg("state change from " + mCurrentConnectionState + " to " + newState + " requested");

        int resultCode = -1;

        switch (mCurrentConnectionState) {
            case NOT_INITIALIZED:
                switch (newState) {
                    case NEW:
                        handleNewConnection();
                        break;
                    default:
                        // nothing to do
                }
                break;
            case NEW:
                switch (newState) {
                    case REQUESTED:
                        resultCode = handleRequestAudioFocus();
                        break;
                    case GRANTED:
                        handleAudioLum();
                        break;
                    default:
                        sLogger.w("Unknown state change NEW -> %d", newState.ordinal());
                        break;
                }
                break;
            case REQUESTED:
                switch (newState) {
                    case GRANTED:
                        handleGranted();
                        break;
                    case DEACTIVATED_BY_CAR:
                        handleConnectionDeactivatedByCar();
                        break;
                    case DEACTIVATED_BY_USER:
                        handleConnectionDeactivatedByUser();
                        break;
                    case DENIED:
                        handleConnectionDenied();
                        // falls through
                    default:
                        sLogger.w("Unknown state change REQUESTED -> %d", newState.ordinal());
                        break;
                }
                break;
            case GRANTED:
                switch (newState) {
                    case REQUESTED:
                        handleGranted();
                        break;
                    case DEACTIVATED_BY_CAR:
                        handleConnectionDeactivatedByCar();
                        break;
                    case DEACTIVATED_BY_USER:
                        handleConnectionDeactivatedByUser();
                        break;
                    default:
                        break;
                }
                break;
            default:
                sLogger.w("Unknown current connection state %d", mCurrentConnectionState.ordinal());
                break;
        }
        return resultCode;
    }

    /**
     * Performs a request for audio focus.
     * 
     * @return 1 if the connection was requested, 0 if TTS is active.
     */
    private int handleRequestAudioFocus() {
        int result = 0;
        sLogger.v(mCurrentConnectionState + " -> REQUESTED");

        sendDebugIntentMsg(mCurrentConnectionState + " -> REQUESTED");

        if ("TTS_STATE_ACTIVE".equalsIgnoreCase(mTtsState)) {
            sLogger.v("not requesting audio focus while TTS is active");
            sendDebugIntentMsg(mCurrentConnectionState + "not requesting audio focus while TTS is active");
        } else {
            registerAudioFocusChangedReceiver(); // Register for other AudioConnections audio focus changes.
            registerPlayerStateReceivers();
            mCarAudioAdapter.setAudioAdapterCallback(mCarAVConnectionHandle, this);
            mCarAudioAdapter.requestConnection(mCarAVConnectionHandle, mConnectionType);
            sLogger.v("requestAudioFocus for appId=%s handle=%d connType=%d", mAppId, mCarAVConnectionHandle, mConnectionType);

            sendDebugIntentMsg("requestAudioFocus send");
            mCurrentConnectionState = ConnectionState.REQUESTED;
            result = 1;
        }
        return result;
    }

    /**
     * Handles a granted audio focus request.
     */
    private void handleGranted() {
        sLogger.v("REQUESTED -> GRANTED");
        sendDebugIntentMsg(mCurrentConnectionState + " -> GRANTED");
        if (mFocus == AudioFocus.LOSS) {
            setAudioFocus(AudioFocus.GAIN, (mConnectionType == CONN_TYPE_INTERRUPT ? true : false) );
        }
        mCurrentConnectionState = ConnectionState.GRANTED;
    }

    /**
     * Handles the Audio LUM.
     */
    private void handleAudioLum() {
        sLogger.v("NEW -> GRANTED");
        sendDebugIntentMsg(mCurrentConnectionState + "-> GRANTED");
        registerAudioFocusChangedReceiver(); // Register for other AudioConnections audio focus changes.
        registerPlayerStateReceivers();

        setAudioFocus(AudioFocus.GAIN_ON_LUM, (mConnectionType == CONN_TYPE_INTERRUPT ? true : false) );
        mCurrentConnectionState = ConnectionState.GRANTED;
    }

    /**
     * Handles a new connection.
     */
    private void handleNewConnection() {
        sLogger.v("NOT_INITIALIZED -> NEW");

        mFocus = CarAudioManager.AudioFocus.LOSS;
        mCarAVConnectionHandle = mCarAudioAdapter.create();

        sendDebugIntentMsg(mCurrentConnectionState + "-> NEW");
        sLogger.v("New AudioConnection created for appId=%s handle=%d connType=%d",
                mAppId, mCarAVConnectionHandle, mConnectionType);

        mCarAudioAdapter.setAudioAdapterCallback(mCarAVConnectionHandle, this);

        mManager.addConnection(this);
        mCurrentConnectionState = ConnectionState.NEW;
    }

    /**
     * Handles a connection which got deactivated by the car.
     */
    private void handleConnectionDeactivatedByCar() {
        sLogger.v(mCurrentConnectionState + " -> DEACTIVATED_BY_CAR");
        sendDebugIntentMsg(mCurrentConnectionState + " -> DEACTIVATED_BY_CAR");
        if (mFocus != AudioFocus.LOSS) {
            // only if focus not currently LOSS, send a LOSS
            setAudioFocus(AudioFocus.LOSS, (mConnectionType == CONN_TYPE_INTERRUPT ? true : false) );
        }

        unregisterAudioFocusChangedReceiver();
        unregisterPlayerStateReceivers();
        mCurrentConnectionState = ConnectionState.NEW;
    }

    /**
     * Handles a user deactivated connection.
     */
    private void handleConnectionDeactivatedByUser() {
        sLogger.v(mCurrentConnectionState + " -> DEACTIVATED_BY_USER");

        sendDebugIntentMsg(mCurrentConnectionState + " -> DEACTIVATED_BY_USER");

        if (mFocus != AudioFocus.LOSS) {
            setAudioFocus(AudioFocus.LOSS, (mConnectionType == CONN_TYPE_INTERRUPT ? true : false) );
        }
        mCarAudioAdapter.closeConnection(mCarAVConnectionHandle, mConnectionType);
    }

    /**
     * Handles a denied connection.
     */
    private void handleConnectionDenied() {
        sLogger.v("REQUESTED -> DENIED");

        sendDebugIntentMsg(mCurrentConnectionState + " -> DENIED");

        mCarAudioAdapter.unsetAudioAdapterCallback(mCarAVConnectionHandle);
        handleConnectionDeactivatedByCar();
    }

    private void sendDebugIntentMsg(String debugIntentMsg) {
        if (Connected.isDebug()) {
            Intent debugIntent =
                    new Intent("com.sysalio.connected.app.DEBUG_INFO");
            debugIntent.putExtra("DEBUG_INFO", "(" + mCarAVConnectionHandle
                    + ") " + debugIntentMsg);
            mContext.getAndroidContext().sendBroadcast(
                    debugIntent);
        }
    }

    private synchronized void startPlayingSilenceSound() {
        sLogger.v("start playing silence");
        sendDebugIntentMsg("silence playing started");

        if (mAudioTrackPlayer != null) {
            mAudioTrackPlayer.release();
            mAudioTrackPlayer = null;
        }

        // byte buffer containing zero (silence) samples
        int sampleRate = 44100;
        int channelConfig = AudioFormat.CHANNEL_OUT_FRONT_LEFT + AudioFormat.CHANNEL_OUT_FRONT_RIGHT;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

        int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        mAudioTrackPlayer = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, audioFormat,
                bufferSize, AudioTrack.MODE_STATIC);

        byte[] audioData = new byte[bufferSize];
        int sampleLength = audioData.length - 1;
        try {
            mAudioTrackPlayer.write(audioData, 0, sampleLength);

            mAudioTrackPlayer.reloadStaticData();
            mAudioTrackPlayer.setLoopPoints(0, audioData.length / 4, -1);

            mAudioTrackPlayer.play();
        } catch (Exception e) {
            sLogger.e(e, "startPlayingSilenceSound(): problem during play()");
        }
    }

    private synchronized void stopPlayingSilenceSound() {
        if (mAudioTrackPlayer != null) {
            sLogger.v("stop playing silence sound");
            sendDebugIntentMsg("silence playing stopped");
            try {
                if (mAudioTrackPlayer.getState() != AudioTrack.STATE_UNINITIALIZED) {
                    mAudioTrackPlayer.stop();
                }
            } catch (Exception e) {
                sLogger.e(e, "stopPlayingSilenceSound(): problem during stop()");
            } finally {
                mAudioTrackPlayer.release();
                mAudioTrackPlayer = null;
            }
        }
    }
}
