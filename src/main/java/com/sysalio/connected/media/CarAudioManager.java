package com.sysalio.connected.media;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.media.AudioConnection;
import com.sysalio.connected.internal.remoting.AudioAdapter;
import com.sysalio.connected.internal.remoting.AudioAdapterCallback;
import com.sysalio.connected.internal.util.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Manages the audio focus connections and media button events of the car.
 */
public class CarAudioManager {

    private static final Logger sLogger = Logger
            .getLogger("connected.library.audio");

    /**
     * Enumeration describing the Focus type.
     */
    public enum AudioFocus {
        /** Focus Gained. */
        GAIN(0),
        /** Focus Lost. */
        LOSS(1),
        /** Temporary loss of Focus. Your stream will be reactivated soon. */
        LOSS_TRANSIENT(2),
        /** Focus Loss. You're allowed to lower the audio volume meanwhile. */
        LOSS_TRANSIENT_CAN_DUCK(3),
    	/** Focus Gained and LuM turned on **/
    	GAIN_ON_LUM(4);
    	
        /** Internal value of this focus type. */
        int mValue;

        /**
         * Constructor.
         * 
         * @param value
         */
        private AudioFocus(int value) {
            mValue = value;
        }

        /**
         * @param value
         *            the integer constant to convert
         * @return the AudioFocus Type associated with the value.
         */
        public static AudioFocus toEnum(int value) {
            // Only 0 to 4 map to their constants. Any other value yields LOSS.
            AudioFocus type = null;
            switch (value) {
            case 0:
                type = GAIN;
                break;
            case 1:
                type = LOSS;
                break;
            case 2:
                type = LOSS_TRANSIENT;
                break;
            case 3:
                type = LOSS_TRANSIENT_CAN_DUCK;
                break;
            case 4:
                type = GAIN_ON_LUM;
                break;
            default:
                type = LOSS;
                break;
            }
            return type;
        }
    }

    /**
     * Enumeration describing the Streamtype.
     */
    public enum StreamType {
        /**
         * Select the Entertainment stream.
         */
        ENTERTAINMENT,
        /**
         * Select the Interrupt stream.
         */
        INTERRUPT,
    }

    /**
     * Listener instances are matched by identity, and each one owns at most one connection.
     */
    public interface OnAudioFocusChangeListener {
        /**
         * Called when the audio focus changes.
         *
         * @param focus the current audio focus value
         */
        void onAudioFocusChange(AudioFocus focus);
    }

    private final AudioAdapter mCarAudioAdapter;

    private final CarContext mCarContext;

    /**
     * Listeners are called in registration order. The same listener can be added twice and is then
     * called twice; unregistering removes one occurrence.
     */
    private final List<OnMediaButtonListener> mMediaBtnListeners = new ArrayList<OnMediaButtonListener>();

    /**
     * List of active AudioConnections.
     */
    private final List<AudioConnection> mConnections = new LinkedList<AudioConnection>();

    /**
     * Intent action for AudioFocus Changed events.
     */
    public static final String ACTION_CAR_AUDIO_FOCUS_CHANGED = "com.sysalio.connected.app.ACTION_CAR_AUDIO_FOCUS_CHANGED";

    public static final String EXTRA_AUDIO_FOCUS_GAIN = "EXTRA_AUDIO_FOCUS_GAIN";
    public static final String EXTRA_AUDIO_FOCUS_LOSS = "EXTRA_AUDIO_FOCUS_LOSS";
    public static final String EXTRA_AUDIO_FOCUS_STATE = "EXTRA_AUDIO_FOCUS_STATE";

    public static final String EXTRA_AUDIO_CONNECTION_TYPE = "EXTRA_AUDIO_CONNECTION_TYPE";
    public static final String EXTRA_AUDIO_CONNECTION_HANDLE = "EXTRA_AUDIO_CONNECTION_HANDLE";
    public static final String EXTRA_AUDIO_CONNECTION_FOCUS = "EXTRA_AUDIO_CONNECTION_FOCUS";

    public static final String ACTION_CAR_AUDIO_PLAYER_STATE_STOP = "com.sysalio.connected.app.ACTION_CAR_AUDIO_PLAYER_STATE_STOP";
    public static final String ACTION_CAR_AUDIO_PLAYER_STATE_PAUSE = "com.sysalio.connected.app.ACTION_CAR_AUDIO_PLAYER_STATE_PAUSE";

    /**
     * A failed focus change request.
     * 
     */
    public static final int AUDIOFOCUS_REQUEST_FAILED = 0;

    /**
     * A successful focus change request.
     * 
     */
    public static final int AUDIOFOCUS_REQUEST_SUCCEEDED = 1;

    /**
     * Enumeration describing the MMI Button States.
     */
    public enum MultimediaButtonState {
        /***
         * The event is fired when the seek up button is being pressed
         * (optional).
         */
        BTN_SKIP_DOWN,
        /***
         * The event is fired when the seek up button is being released.
         */
        BTN_SKIP_UP,
        /***
         * The event is fired when the seek up button is being pressed for a
         * longer time (optional).
         */
        BTN_SKIP_LONG_UP,
        /***
         * The event is fired when the seek down button is being pressed for a
         * longer time (optional).
         */
        BTN_SKIP_LONG_DOWN,
        /***
         * The event is fired when the long press action will be stopped
         * (optional).
         */
        BTN_SKIP_LONG_STOP,
    }

    /**
     * @param ctx
     */
    public CarAudioManager(CarContext ctx) {
        // The media button callback is installed once per manager, so every button event goes to
        // this manager's listener list.
        mCarAudioAdapter = (AudioAdapter) ctx.getCarConnection()
                .getService("AUDIO_ADAPTER");
        mCarAudioAdapter.setMediaButtonListener(new InternalMediaButtonCallback());
        mCarContext = ctx;
    }

    /**
     * Requests the audio focus for the given listener. A connection is
     * created for the listener if none exists yet.
     * 
     * @param listener The listener used by the internal driver for status
     *            events
     * @param streamType sets the priority {@link StreamType}
     * @return {@link #AUDIOFOCUS_REQUEST_FAILED} or
     *         {@link #AUDIOFOCUS_REQUEST_SUCCEEDED}
     */
    public int requestAudioFocus(OnAudioFocusChangeListener listener,
            StreamType streamType) {

        // An existing connection is reused as is, so streamType only takes effect when the
        // connection is first created.
        AudioConnection connection = getConnectionForListener(listener);
        if (connection == null) {
            connection = createConnection(listener, streamType);
        }
        return connection.requestAudioFocus();
    }

    /**
     * Creates a connection for the given listener, if none exists yet,
     * without requesting the audio focus.
     * 
     * @param listener The listener used by the internal driver for status
     *            events
     * @param streamType sets the priority {@link StreamType}
     */
    public void registerLumListener(OnAudioFocusChangeListener listener,
            StreamType streamType) {
        // Unlike requestAudioFocus, this only ensures a connection exists and does not request
        // focus. The stream type is ignored if the listener already has a connection.
        AudioConnection connection = getConnectionForListener(listener);
        if (connection == null) {
            createConnection(listener, streamType);
        }
    }

    public void registerMediaButtonListener(OnMediaButtonListener btnListener) {
        mMediaBtnListeners.add(btnListener);
    }

    public void unregisterMediaButtonListener(OnMediaButtonListener btnListener) {
        mMediaBtnListeners.remove(btnListener);
    }

    /**
     * Abandons the audio focus of the connection belonging to the given
     * listener, if there is one.
     * 
     * @param listener The OnAudioFocusChangeListener used by the internal
     *            driver.
     */
    public void abandonAudioFocus(OnAudioFocusChangeListener listener) {
        // An unknown listener is a no-op. The connection stays in the list after abandoning, so a
        // later request reuses it.
        AudioConnection connection = getConnectionForListener(listener);
        if (connection != null) {
            connection.abandonAudioFocus();
        }
    }

    private AudioConnection createConnection(
            OnAudioFocusChangeListener listener, StreamType streamType) {
        // The connection gets this manager, the car context and the shared adapter.
        AudioConnection connection = new AudioConnection(this, mCarContext,
                mCarAudioAdapter, streamType, listener);

        addConnection(connection);
        return connection;
    }

    private AudioConnection getConnectionForListener(
            OnAudioFocusChangeListener listener) {
        Iterator<AudioConnection> iter = mConnections.iterator();
        AudioConnection res = null;
        while (iter.hasNext()) {

            AudioConnection connection = iter.next();
            // Identity comparison, not equals(), so two equal but distinct listeners get separate
            // connections.
            if (listener == connection.getListener()) {
                res = connection;
                break;
            }
        }
        return res;
    }

    /**
     * This method will destroy and remove all active connections and then
     * destroy the underlying audio adapter.
     */
    public void destroy() {
        // Always takes the head. The finally block removes it even when destroy() throws, so the
        // loop ends. removeConnection ignores connections already gone.
        while (mConnections.size() > 0) {
            AudioConnection conn = mConnections.get(0);
            try {
                conn.destroy();
            } catch (Exception e) {
                sLogger.e(e, "cannot abandon focus");
            } finally {
                removeConnection(conn);
            }
        }
        // The adapter is destroyed only after every connection has been destroyed and removed.
        mCarAudioAdapter.destroy(-1);

    }

    /**
     * This method is used internally. Touching it may result in strange
     * behavior
     * 
     * @param audioConnection
     */
    public void removeConnection(AudioConnection audioConnection) {
        // Removing a connection that is not in the list does nothing.
        if (mConnections.contains(audioConnection)) {
            mConnections.remove(audioConnection);
        }
    }

    /**
     * this method is used internally. Touching it may result in strange
     * behavior of the application.
     * 
     * @param audioConnection
     */
    public void addConnection(AudioConnection audioConnection) {
        // The contains check keeps each connection in the list at most once.
        if (!mConnections.contains(audioConnection)) {
            mConnections.add(audioConnection);
        }
    }

    private final class InternalMediaButtonCallback implements AudioAdapterCallback {

        @Override
        public void onMultimediaButtonClicked(int callbackHandle,
                int multimediaButtonEvent) {
            // Defaults to BTN_SKIP_DOWN, so an unknown event code is logged and still dispatched
            // as BTN_SKIP_DOWN.
            MultimediaButtonState state = MultimediaButtonState.BTN_SKIP_DOWN;
            switch (multimediaButtonEvent) {
            case 0:
                state = MultimediaButtonState.BTN_SKIP_DOWN;
                break;
            case 1:
                state = MultimediaButtonState.BTN_SKIP_UP;
                break;
            case 2:
                state = MultimediaButtonState.BTN_SKIP_LONG_UP;
                break;
            case 3:
                state = MultimediaButtonState.BTN_SKIP_LONG_DOWN;
                break;
            case 4:
                state = MultimediaButtonState.BTN_SKIP_LONG_STOP;
                break;
            default:
                sLogger.w("onMultimediaButtonClicked: Unknuwn button id: "
                        + multimediaButtonEvent);
            }
            // Iterates the live list. Registering or unregistering a listener from inside
            // onButtonPressed on this thread throws ConcurrentModificationException.
            for (OnMediaButtonListener listener : mMediaBtnListeners) {
                listener.onButtonPressed(state);
            }
        }

        /**
         * This callback handles only media buttons. The remaining callbacks are intentionally
         * empty.
         */
        @Override
        public void onRequestPlayerState(int callbackHandle, int action, int streamID) {
            // not used here
        }

        @Override
        public void onConnectionGranted(int callbackHandle, int connectiontype) {
            // not used here
        }

        @Override
        public void onConnectionDenied(int callbackHandle, int connectiontype) {
            // not used here
        }

        @Override
        public void onConnectionDeactivated(int callbackHandle, int connectiontype) {
            // not used here
        }

    }

    /**
     * Listener interface for handling the {@link MultimediaButtonState}
     * events.
     */
    public interface OnMediaButtonListener {
        /**
         * Call back event which is fired when a multimedia button event
         * occurs.
         * 
         * @param state will be filled with the correct MultimediaButtonState
         *            value
         */
        void onButtonPressed(MultimediaButtonState state);
    }

}
