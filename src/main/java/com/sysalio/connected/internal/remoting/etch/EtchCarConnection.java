/*
 * Connects an app to the car's Etch remoting server and offers each remote service area as an
 * adapter object returned by getService. The areas are audio, HMI, data properties, app manager,
 * voice, map, security and others. Outgoing calls go from an adapter straight to the server stub
 * that connect creates; most first check that they run on the thread that built the connection,
 * and most turn remote exceptions into ConnectionException or PermissionDeniedException. Incoming
 * events arrive on the remoting thread in ServerCallback, which finds the matching adapter
 * callback and posts it to the car context's looper. Audio keeps its own state, shared by both
 * threads: one car AV handle, one pending request and a list of granted connections.
 */
package com.sysalio.connected.internal.remoting.etch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sysalio.connected.CalledFromWrongCarThreadException;
import com.sysalio.connected.CarContext;
import com.sysalio.connected.Connected;
import com.sysalio.connected.Version;
import com.sysalio.connected.internal.limitation.LimitationAdapter;
import com.sysalio.connected.internal.remoting.AmAdapter;
import com.sysalio.connected.internal.remoting.AmAdapterCallback;
import com.sysalio.connected.internal.remoting.AudioAdapter;
import com.sysalio.connected.internal.remoting.AudioAdapterCallback;
import com.sysalio.connected.internal.remoting.CapabilityAdapter;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.remoting.CdsAdapter;
import com.sysalio.connected.internal.remoting.CdsAdapterCallback;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.MapAdapter;
import com.sysalio.connected.internal.remoting.MapAdapterCallback;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.PersistAdapter;
import com.sysalio.connected.internal.remoting.PiaAdapter;
import com.sysalio.connected.internal.remoting.PiaAdapterCallback;
import com.sysalio.connected.internal.remoting.RemoteControlAdapter;
import com.sysalio.connected.internal.remoting.RhmiAdapter;
import com.sysalio.connected.internal.remoting.RhmiAdapterCallback;
import com.sysalio.connected.internal.remoting.SasAdapter;
import com.sysalio.connected.internal.remoting.VoiceAdapter;
import com.sysalio.connected.internal.remoting.VoiceAdapterCallback;
import com.sysalio.connected.internal.util.Logger;

import de.torvatec.idrive.BMWRemoting;
import de.torvatec.idrive.BMWRemotingClient;
import de.torvatec.idrive.BMWRemotingHelper;
import de.torvatec.idrive.RemoteBMWRemotingServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * CarConnection implementation using the Etch remoting library.
 */
@SuppressLint("UseSparseArrays")
public class EtchCarConnection extends CarConnection {

    private static final Logger sLogger = Logger
            .getLogger("connected.library.connection");
    /**
     * Static, so the capability dump in getCapabilities happens at most once per process, across
     * all connections. It is set even when the dump fails.
     */
    private static boolean capabilitiesDumpedToLog = false;

    private final String mApplicationName;

    /**
     * Passed as the instance id to av_create each time createNewCarAvHandle makes a new car AV
     * handle.
     */
    private final int mUsbPortId;

    /**
     * Ordinals of the remote connection-type enum. Callers pass connection types as plain ints,
     * and requestConnection and closeConnection compare those ints against these values without
     * mapping them to the enum first.
     */
    private static final int INTERRUPT =
            BMWRemoting.AVConnectionType.AV_CONNECTION_TYPE_INTERRUPT
                    .ordinal();

    private static final int ENTERTAINMENT =
            BMWRemoting.AVConnectionType.AV_CONNECTION_TYPE_ENTERTAINMENT
                    .ordinal();

    private static final int STOP =
            BMWRemoting.AVPlayerState.AV_PLAYERSTATE_STOP.ordinal();

    /**
     * Created by the client factory inside connect, so it stays null until the remoting library
     * asks for its client.
     */
    private ServerCallback mServerCallback;

    /**
     * Null until connect runs; adapter calls to the car go through this stub.
     */
    private RemoteBMWRemotingServer mRemoteServer;

    /**
     * Used only to send the debug broadcasts in sendDebugIntentMsg.
     */
    private final Context mAndroidContext;

    private final String mConnectionString;

    /**
     * The looper that ServerCallback posts incoming events to.
     */
    private final Looper mLooper;
    /**
     * Id of the thread that ran the constructor; assertMainThread compares every checked caller
     * against it.
     */
    private final long mThreadId;

    /**
     * Creates a new car connection. This will not yet establish the connection.
     *
     * @param address
     *            the host to connect to
     * @param port
     *            the port on which the Etch remoting listens for connections
     * @param usbPortId
     *            the USB port ID. This is used for the AV functionality.
     */
    public EtchCarConnection(CarContext carContext, String address, int port, int usbPortId) {
        mAndroidContext =
                carContext.getAndroidContext();
        mLooper = carContext.getLooper();
        // The constructing thread becomes the car thread: assertMainThread later rejects calls
        // from any other thread.
        mThreadId = Thread.currentThread().getId();
        mApplicationName = carContext.getApplicationName();
        mUsbPortId = usbPortId;
        // add maxPktSize option to enable large packets
        final String format = "tcp://%s:%d?Packetizer.maxPktSize=8388608";
        mConnectionString = String.format(format, address, port);
    }

    /**
     * Receives calls from the car on the remoting library's thread. Each event handler does its
     * bookkeeping on that thread and then posts the app-facing callback through mHandler. As a
     * result, adapter callbacks run on the car looper's thread rather than the remoting thread.
     */
    class ServerCallback implements BMWRemotingClient {
        private final Handler mHandler;

        public ServerCallback() {
            // Bound to mLooper explicitly, so posts land on the car looper whichever thread
            // constructs this object; connect builds it inside the factory handed to the library.
            mHandler = new Handler(mLooper);
        }

        /**
         * Only Throwable notifications are logged; any other session event is ignored.
         */
        public void _sessionNotify(Object event) throws Exception {
            if (event instanceof Throwable) {
                Throwable t = (Throwable) event;
                sLogger.e(t, "An exception occurred");
            }
        }

        @Override
        public void am_onAppEvent(Integer handle, String ident, String appId,
                BMWRemoting.AMEvent event) {
            // The callback is looked up now, on the remoting thread, and captured. The callback
            // registered at event time is therefore the one that runs, even if it is replaced
            // before the post executes. With no callback registered, the event is dropped.
            final AmAdapterCallback callback =
                    mAmAdapter.getAmAdapterCallback(handle);
            if (callback != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAppEvent(handle, ident, appId, event);
                    }
                });
            }
        }

        /**
         * Looks the callback up by handle at call time. The audio handlers call this from inside
         * their posted runnables, so a callback unset before the runnable runs is not invoked.
         */
        private AudioAdapterCallback getCallback(int currHandle) {
            return mAudioAdapter.getAudioAdapterCallback(currHandle);
        }

        @Override
        public void av_connectionDeactivated(Integer handle,
                final BMWRemoting.AVConnectionType connectionType) {
            sendDebugIntentMsg("av_connectionDeactivated (" + handle + "): "
                    + connectionType);

            // The local connection record is removed right away on the remoting thread, before the
            // post. hasConnectionOfType already reflects the loss by the time the app callback
            // runs.
            mAudioAdapter.removeConnectionWithHandle(handle);

            sLogger.v("ETCH Callback: av_connectionDeactivated. Handle %d, connectionType %d", handle,
                    connectionType.ordinal());

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    AudioAdapterCallback callback = getCallback(handle);
                    if (callback != null) {
                        sLogger.v("Calling av_connectionDeactivated for handle %d, connectionType %d",
                                handle, connectionType.ordinal());
                        callback.onConnectionDeactivated(handle,
                                connectionType.ordinal());
                    }
                }
            });
        }

        @Override
        public void av_connectionDenied(Integer handle,
                final BMWRemoting.AVConnectionType connectionType) {
            sendDebugIntentMsg("av_connectionDenied (" + handle + "): "
                    + connectionType);

            mAudioAdapter.removeConnectionWithHandle(handle);

            sLogger.v("ETCH Callback: av_connectionDenied. Handle %d, connectionType %d", handle,
                    connectionType.ordinal());

            // The denial is matched to the request that createNewCarAvHandle marked as pending,
            // not to the incoming handle. The app callback is therefore looked up by that pending
            // car AV handle.
            final int virtualHandle = mAudioAdapter.getPendingRequest();

            // With no request pending, no av_create is awaiting an answer, so the denial is only
            // logged and no callback runs.
            if (virtualHandle == InternalAudioAdapter.NO_CAR_AV_CONNECTION) {
                sLogger.w("av_connectionDenied when not expected (not av_create called for this handle) handle=%d", handle);
            } else {
                // Cleared on this thread before posting, so a second grant or denial arriving
                // before the runnable runs finds nothing pending.
                mAudioAdapter.unsetPendingRequest();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AudioAdapterCallback callback = getCallback(virtualHandle);
                        if (callback != null) {
                            callback.onConnectionDenied(virtualHandle, connectionType.ordinal());
                        }
                    }
                });
            }
        }

        @Override
        public void av_connectionGranted(Integer handle,
                final BMWRemoting.AVConnectionType connectionType) {
            sendDebugIntentMsg("av_connectionGranted (" + handle + "): "
                    + connectionType);

            // Example: create returned car AV handle 5, then requestConnection for ENTERTAINMENT
            // was sent. A grant clears pending 5 and records (ENTERTAINMENT, 5). Later
            // ENTERTAINMENT requests then skip the remote call.
            final int virtualHandle = mAudioAdapter.getPendingRequest();

            sLogger.v("ETCH Callback: av_connectionGranted. Handle %d, connectionType %d", handle,
                    connectionType.ordinal());

            // A grant with nothing pending records no connection, but the app callback below is
            // still posted.
            if (virtualHandle == InternalAudioAdapter.NO_CAR_AV_CONNECTION) {

                sLogger.v("av_connectionGranted when not expected (not pending request) - is LUM. handle=%d", handle);

            } else {
                mAudioAdapter.unsetPendingRequest();
                mAudioAdapter.addConnection(connectionType, virtualHandle);
            }

            // Unlike the denial path, the callback is looked up by the handle in the event. It is
            // posted whether or not a request was pending.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    AudioAdapterCallback callback = getCallback(handle);
                    if (callback != null) {
                        sLogger.v("Calling av_connectionGranted for handle %d",
                                handle);
                        callback.onConnectionGranted(handle,
                                connectionType.ordinal());
                    }
                }
            });

        }

        @Override
        public void av_multimediaButtonEvent(Integer handle,
                final BMWRemoting.AVButtonEvent event) {
            sendDebugIntentMsg("av_multimediaButtonEvent (" + handle + "): "
                    + event);

            sLogger.v("ETCH Callback: av_multimediaButtonEvent handle %d: %d",
                    handle, event.ordinal());

            // Button events go to the single media-button listener, not to the per-handle
            // callbacks. The listener is checked twice: here, to avoid posting when none is set,
            // and again in the runnable, because setMediaButtonListener can set it to null before
            // the post runs.
            if (mAudioAdapter.getMediaBtnListner() != null)
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AudioAdapterCallback callback = mAudioAdapter.getMediaBtnListner();
                        if (callback != null) {
                            sLogger.v("Calling av_multimediaButtonEvent for handle %d", handle);
                            callback.onMultimediaButtonClicked(handle,
                                    event.ordinal());
                        }
                    }
                });
        }

        @Override
        public void av_requestPlayerState(Integer handle,
                final BMWRemoting.AVConnectionType connectionType,
                final BMWRemoting.AVPlayerState playerState) {
            sendDebugIntentMsg("av_requestPlayerState (" + handle + "): "
                    + connectionType + ", state: " + playerState);

            sLogger.v(
                    "ETCH Callback: av_requestPlayerState. Handle %d, connectionType %d, playerState %d",
                    handle,
                    connectionType.ordinal(),
                    playerState.ordinal());

            // No local state changes here; the car's requested state is forwarded as ordinals.
            // That is the same int form the adapter's own int parameters use.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    AudioAdapterCallback callback = getCallback(handle);
                    if (callback != null) {
                        sLogger.v("Calling onRequestPlayerState for handle %d", handle);
                        callback.onRequestPlayerState(handle,
                                connectionType.ordinal(),
                                playerState.ordinal());
                    }
                }
            });
        }

        @Override
        public BMWRemoting.VersionInfo ver_getVersion() {
            return null;
        }

        @Override
        public void diag_perf_oneway(Object data) {
            throw new RuntimeException("not yet implemented");
        }

        @Override
        public void pia_onEvent(Integer handle,
                final BMWRemoting.PIAEvent event, final byte[] data) {
            // Same capture-then-post pattern as am_onAppEvent; the byte array reaches the callback
            // as received.
            final PiaAdapterCallback callback =
                    mPiaAdapter.getPiaAdapterCallback(handle);
            if (callback != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onEvent(handle, event, data);
                    }
                });
            }
        }

        @Override
        public void voice_sessionStateChanged(Integer handle,
                final BMWRemoting.VoiceSessionStateType state) {
            // Same pattern; one voice callback serves all handles, since getVoiceAdapterCallback
            // ignores the handle.
            final VoiceAdapterCallback callback =
                    mVoiceAdapter.getVoiceAdapterCallback(handle);
            if (callback != null) {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        callback.sessionStateChanged(handle, state);
                    }
                });
            }
        }

        @Override
        public void cds_onPropertyChangedEvent(final Integer handle,
                final String ident, final String propertyName,
                final String propertyValue) {
            // This is the adapter's own list, not a copy. The runnable below iterates it when it
            // runs, so callbacks added before then are included.
            final List<CdsAdapterCallback> callbacks = mCdsAdapter
                    .getCdsAdapterCallbacks();

            sLogger.d("cds_onPropertyChangedEvent(%d, %s, %s, %s) callbacks=%d",
                        handle, ident, propertyName, propertyValue,
                        callbacks.size());

            // Read once, as getProperty clears it when it returns.
            final String getPropertyIdent = mGetPropertyIdent;

            // With no callbacks registered, an event that no pending getProperty waits for is
            // dropped.
            if (callbacks.size() == 0 && !ident.equals(getPropertyIdent)) {
                return;
            }

            // A reply whose ident matches the pending getProperty is consumed as that call's
            // result and never reaches the registered callbacks.
            if (ident.equals(getPropertyIdent)) {

                sLogger.d("cds_onPropertyChangedEvent: ident equals mGetPropertyIdent (%s)",
                            mGetPropertyIdent);

                // Locks the same String object that getProperty waits on. getProperty holds this
                // lock from before it sends its request until wait releases it, so this notify
                // cannot fall into the gap between sending and waiting. The value is stored under
                // the lock before notifyAll.
                synchronized (getPropertyIdent) {
                    mGetPropertyValue = propertyValue;
                    getPropertyIdent.notifyAll();
                }

            } else {

                sLogger.d("cds_onPropertyChangedEvent: posting callback");

                // All other events go to every registered callback, in list order, on the car
                // looper.
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        for (CdsAdapterCallback callback : callbacks) {
                            callback.onPropertyChanged(handle, ident,
                                    propertyName, propertyValue);
                        }
                    }
                });
            }
        }

        @Override
        public void rhmi_onActionEvent(Integer handle, final String ident,
                final Integer actionId, final Map<?, ?> args) {
            final RhmiAdapterCallback callback =
                    mRhmiAdapter.getRhmiAdapterCallback(handle);
            if (callback != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The argument map is cast without inspecting its entries; the callback
                        // receives it typed as Map<Byte, Object>. The same applies to
                        // rhmi_onHmiEvent below.
                        callback.onAction(handle, ident, actionId, (Map<Byte, Object>) args);
                    }
                });
            }
        }

        @Override
        public void rhmi_onHmiEvent(Integer handle, final String ident,
                final Integer componentId, final Integer eventId,
                final Map<?, ?> args) {
            final RhmiAdapterCallback callback =
                    mRhmiAdapter.getRhmiAdapterCallback(handle);
            if (callback != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onHmiEvent(handle, ident, componentId,
                                eventId, (Map<Byte, Object>) args);
                    }
                });
            }
        }

        @Override
        public void map_abortImport(Integer handle, Integer transferId, Integer reason)
                throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        }

        @Override
        public void map_onEvent(Integer handle, final Integer transferId, final BMWRemoting.MapEvent event) {
            // One map callback serves all handles, since getMapAdapterCallback ignores its
            // argument; it is captured now and posted.
            final MapAdapterCallback callback =
                    mMapAdapter.getMapAdapterCallback(handle);
            if (callback != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onEvent(handle, transferId, event);
                    }
                });
            }
        }
    }

    /**
     * Tracks one car AV handle at a time, plus the connections granted on it. The car thread
     * creates the handle and requests connections. The remoting thread reports grants, denials and
     * deactivations through ServerCallback, which updates mConnections and mPendingRequest. This
     * is why the list helpers are synchronized and the pending field is volatile.
     */
    public final class InternalAudioAdapter implements AudioAdapter {
        
        /**
         * Sentinel meaning both "no car AV handle" and "no pending request"; a handle equal to -1
         * would be treated as absent.
         */
        protected static final int NO_CAR_AV_CONNECTION = -1;
        
        /**
         * The handle from the latest av_create. createNewCarAvHandle replaces it; destroy resets
         * it; closeConnection and setPlayerState check it before acting.
         */
        private int mCarAvConnectionHandle = NO_CAR_AV_CONNECTION;
        
        /**
         * Volatile because the car thread sets it in createNewCarAvHandle, while the remoting
         * thread reads and clears it when a grant or denial arrives.
         */
        private volatile int mPendingRequest = NO_CAR_AV_CONNECTION;
                
        /**
         * One (connection type, handle) pair per grant; duplicates are not filtered. Guarded by
         * this adapter's monitor through the synchronized helpers and the block in destroy.
         */
        private final List<Entry<BMWRemoting.AVConnectionType, Integer>> mConnections =
                new ArrayList<Entry<BMWRemoting.AVConnectionType, Integer>>();

        /**
         * Per-handle app callbacks; registering again for the same handle replaces the earlier
         * one.
         */
        private final Map<Integer, AudioAdapterCallback> mCallbacks =
                new HashMap<Integer, AudioAdapterCallback>();
        /**
         * A single listener for multimedia buttons, kept apart from the per-handle map.
         */
        private AudioAdapterCallback mMediaBtnListner;
        
        @Override
        public void setAudioAdapterCallback(int handle,
                AudioAdapterCallback callback) throws ConnectionException,
                PermissionDeniedException {
            sLogger.v("registring audioAdapterCallback for handle %d", handle);
            mCallbacks.put(handle, callback);
        }

        @Override
        public void unsetAudioAdapterCallback(int handle) {
            sLogger.v("unregistring audioAdapterCallback for handle %d", handle);
            mCallbacks.remove(handle);
        }

        @Override
        public AudioAdapterCallback getAudioAdapterCallback(int handle) {
            sLogger.v("getting audioAdapterCallback for handle %d", handle);
            return mCallbacks.get(handle);
        }
        
        @Override
        public int create() throws ConnectionException, PermissionDeniedException {
            // Each call replaces the current car AV handle with a fresh one; see
            // createNewCarAvHandle.
            return createNewCarAvHandle();
        }

        /**
         * Disposes a previously created car AV handle, creates a new one and
         * marks it as the pending request.
         */
        private int createNewCarAvHandle() {
            // destroy disposes the handle, and resets the field, only when an ENTERTAINMENT or
            // INTERRUPT connection is recorded on it.
            if (mCarAvConnectionHandle != NO_CAR_AV_CONNECTION) {
                destroy(mCarAvConnectionHandle);
            }
            // destroy() keeps a handle without recorded connections; it is disposed here.
            if (mCarAvConnectionHandle != NO_CAR_AV_CONNECTION) {
                // Example: handle 7 with a recorded ENTERTAINMENT entry is disposed and reset by
                // destroy, so this block is skipped. Handle 7 with no entries passes through
                // destroy untouched and is disposed here. Either way the field is
                // NO_CAR_AV_CONNECTION before av_create.
                mRemoteServer.av_dispose(mCarAvConnectionHandle);
                mCarAvConnectionHandle = NO_CAR_AV_CONNECTION;
            }
            
            assertMainThread();
            
            try {
                sLogger.d("ETCH Call: av_create instID %d, applicationName %s", mUsbPortId, mApplicationName);
                // The first argument is passed as null; the USB port id and application name come
                // from the constructor.
                mCarAvConnectionHandle = mRemoteServer.av_create(null, mUsbPortId, mApplicationName);
                sLogger.d("Etch Call Result: Got new AV handle %d. Setting AV connection on pending",
                        mCarAvConnectionHandle);

                // Marks this handle as awaiting the car's answer, so the next av_connectionGranted
                // or av_connectionDenied is attributed to it.
                mPendingRequest = mCarAvConnectionHandle;
                
                return mCarAvConnectionHandle;
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void destroy(int virtualHandle) throws ConnectionException, PermissionDeniedException {
        	
        	assertMainThread();
        	
        	if (mCarAvConnectionHandle == NO_CAR_AV_CONNECTION) {
        		return;
        	}
        	
        	if (   hasConnectionOfType(BMWRemoting.AVConnectionType.AV_CONNECTION_TYPE_ENTERTAINMENT)
			    || hasConnectionOfType(BMWRemoting.AVConnectionType.AV_CONNECTION_TYPE_INTERRUPT)) {
        		
        		sLogger.d("ETCH Call: av_dispose handle %d", mCarAvConnectionHandle);
                mRemoteServer.av_dispose(mCarAvConnectionHandle);
                mCarAvConnectionHandle = NO_CAR_AV_CONNECTION;
                // Cleared under the monitor because the remoting thread reads and changes the list
                // from its own thread.
                synchronized (this) {
                    mConnections.clear();
                }
        	}       	
        }

        @Override
        public void requestConnection(int virtualHandle, int connectionType)
                throws ConnectionException, PermissionDeniedException {

            BMWRemoting.AVConnectionType av_connectionType =
                    EnumUtil.mapEnum(connectionType,
                            BMWRemoting.AVConnectionType.class);

            assertMainThread();

            sendDebugIntentMsg("ETCH: requestConnection(" + virtualHandle + "): " + connectionType);

            try {
            	
            	// && binds tighter than ||, so the request is sent only for ENTERTAINMENT with no
            	// entertainment entry, or for INTERRUPT with no interrupt entry. Example: with
            	// (ENTERTAINMENT, 5) recorded, another ENTERTAINMENT request returns without
            	// calling the car. Any type value other than these two never calls it.
            	if (!hasConnectionOfType(BMWRemoting.AVConnectionType.AV_CONNECTION_TYPE_ENTERTAINMENT)
                        && connectionType == ENTERTAINMENT
                        || !hasConnectionOfType(BMWRemoting.AVConnectionType.AV_CONNECTION_TYPE_INTERRUPT)
                        && connectionType == INTERRUPT) {
                    	
                        sLogger.d("ETCH Call: av_requestConnetion handle %d, connectionType %d",
                                virtualHandle, connectionType);
                        // The caller's virtualHandle goes to the car as is; the grant that answers
                        // it is matched through mPendingRequest, not through this handle.
                        mRemoteServer.av_requestConnection(virtualHandle, av_connectionType);
                }

            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void closeConnection(int virtualHandle, int connectionType)
                throws ConnectionException, PermissionDeniedException {
            
        	assertMainThread();
        	
        	if (mCarAvConnectionHandle == NO_CAR_AV_CONNECTION) {
        		return;
        	}
        	
            // The local record for this handle is dropped first, whatever its type. For
            // ENTERTAINMENT that is all that happens. Example: with (INTERRUPT, 5) and (INTERRUPT,
            // 6) recorded, closing 5 sends nothing; closing 6 next leaves no interrupt entry, so
            // av_closeConnection is sent for 6.
            removeConnectionWithHandle(virtualHandle);

            // Close the Etch AV connection once no interrupt connection is left
            if (connectionType == INTERRUPT) {
            	if (!hasConnectionOfType(BMWRemoting.AVConnectionType.AV_CONNECTION_TYPE_INTERRUPT)) {
            		closeEtchAVConnection(virtualHandle, connectionType);
            	}
            }
        }

        @Override
        public void setPlayerState(int virtualHandle, int connectionType,
                int playerState) throws ConnectionException,
                PermissionDeniedException {
        	
        	assertMainThread();
        	
        	// Sends on the current car AV handle, not on virtualHandle, which appears only in the
        	// log and debug message. The int type and state are mapped to the remote enums by
        	// EnumUtil.
        	if (mCarAvConnectionHandle == NO_CAR_AV_CONNECTION) {
        		return;
        	}
        	
            try {
            	
                sendDebugIntentMsg("ETCH: av_playerStateChanged for handle " + virtualHandle
                        + "state: " + playerState);
                sLogger.d("ETCH Call: av_playerStateChanged for handle %d, connectionType %d, player state %d",
                        virtualHandle, connectionType, playerState);
            	
                mRemoteServer.av_playerStateChanged(mCarAvConnectionHandle,
                        EnumUtil.mapEnum(connectionType,
                                BMWRemoting.AVConnectionType.class), EnumUtil
                                .mapEnum(playerState,
                                        BMWRemoting.AVPlayerState.class));
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
            
        }

        /**
         * Called only from closeConnection, once the last INTERRUPT entry is gone; exceptions map
         * as in the other calls.
         */
        private void closeEtchAVConnection(int handle, int connectionType) {

            assertMainThread();

            try {
                sendDebugIntentMsg("ETCH: closeConnection handle: "
                        + handle + " type" + connectionType);
                sLogger.d("ETCH Call: closeConnection for handle %d, connectionType %d",
                        handle, connectionType);

                mRemoteServer.av_closeConnection(handle,
                        EnumUtil
                                .mapEnum(connectionType,
                                        BMWRemoting.AVConnectionType.class));
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        /**
         * Read on the remoting thread by the grant and denial handlers; returns
         * NO_CAR_AV_CONNECTION when nothing is awaited.
         */
        public int getPendingRequest() {
            return mPendingRequest;
        }

        public void unsetPendingRequest() {
            mPendingRequest = NO_CAR_AV_CONNECTION;
        }
        
        /**
         * Called from av_connectionGranted on the remoting thread; it appends without checking for
         * an existing entry of the same type or handle.
         */
        public synchronized void addConnection(BMWRemoting.AVConnectionType connectionType, int virtualHandle) {
            mConnections.add(new Entry<BMWRemoting.AVConnectionType, Integer>(connectionType, virtualHandle));
        }

        private synchronized boolean hasConnectionOfType(BMWRemoting.AVConnectionType connType) {
            for (Entry<BMWRemoting.AVConnectionType, Integer> entry : mConnections) {
                if (entry.getKey() == connType) {
                    return true;
                }
            }
            return false;
        }

        private synchronized boolean hasConnectionWithHandle(int handle) {
            for (Entry<BMWRemoting.AVConnectionType, Integer> entry : mConnections) {
                if (entry.getValue() == handle) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Removes only the first entry with this handle, so an extra entry left by repeated grants
         * stays. An unknown handle leaves the list unchanged.
         */
        private synchronized void removeConnectionWithHandle(int handle) {
            Entry<BMWRemoting.AVConnectionType, Integer> connToRemove = null;

            for (Entry<BMWRemoting.AVConnectionType, Integer> entry : mConnections) {
                // getValue() returns an Integer that is unboxed here, so the comparison is by
                // numeric value, not by object identity.
                if (entry.getValue() == handle) {
                    connToRemove = entry;
                    break;
                }
            }

            if (connToRemove != null) {
                mConnections.remove(connToRemove);
            }
        }

        /**
         * Returns a new list of the matching handles in insertion order, so callers can iterate it
         * without holding the adapter's lock.
         */
        protected synchronized List<Integer> getHandlesForType(BMWRemoting.AVConnectionType connType) {
            List<Integer> handles = new LinkedList<Integer>();
            for (Entry<BMWRemoting.AVConnectionType, Integer> entry : mConnections) {
                if (entry.getKey() == connType) {
                    handles.add(entry.getValue());
                }
            }
            return handles;
        }

        /**
         * Every recorded handle, duplicates included, copied into a new list.
         */
        protected synchronized List<Integer> getAllHandles() {
            List<Integer> handles = new LinkedList<Integer>();
            for (Entry<BMWRemoting.AVConnectionType, Integer> entry : mConnections) {
                handles.add(entry.getValue());
            }
            return handles;
        }

        /**
         * Immutable pair used for the connection records. It does not override equals, so
         * removeConnectionWithHandle removes the exact object it found.
         */
        protected class Entry<K, V> {
            final K key;
            final V value;

            public Entry(K k, V v) {
                key = k;
                value = v;
            }

            public final K getKey() {
                return key;
            }

            public final V getValue() {
                return value;
            }
        }

        @Override
        public void setMediaButtonListener(AudioAdapterCallback mediaButtonListener) {
            // Replaces any previous listener; passing null stops button events from being posted.
            mMediaBtnListner = mediaButtonListener;
        }
        
        public AudioAdapterCallback getMediaBtnListner() {
            return mMediaBtnListner;
        }
    }

    /**
     * Forwards security calls directly; unlike most adapters, it does not check the calling
     * thread.
     */
    private final SasAdapter mSasAdapter = new SasAdapter() {

        @Override
        public void updateCrl(byte[] crlData) throws ConnectionException,
                PermissionDeniedException {
            try {
                mRemoteServer.sas_crl(crlData);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void login(byte[] loginData) throws ConnectionException,
                PermissionDeniedException {
            try {
                mRemoteServer.sas_login(loginData, null);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.IllegalStateException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void logout() throws ConnectionException,
                PermissionDeniedException {
            try {
                mRemoteServer.sas_logout(null);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public byte[] getChallenge(byte[] certData)
                throws ConnectionException, PermissionDeniedException {
            try {
                // Returns the car's response bytes for the given certificate without processing
                // them.
                return mRemoteServer.sas_certificate(certData);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }
    };

    /**
     * Holds one callback for all handles: getRhmiAdapterCallback ignores its argument, so RHMI
     * events of any handle reach the last registered callback.
     */
    private final RhmiAdapter mRhmiAdapter = new RhmiAdapter() {

        private RhmiAdapterCallback mCallback;

        @Override
        public int create(String appId, Version mafVersion,
                String name, String vendor)
                throws ConnectionException, PermissionDeniedException {
            BMWRemoting.VersionInfo mafVersionInfo = toVersionInfo(mafVersion);
            BMWRemoting.RHMIMetaData metaData =
                    new BMWRemoting.RHMIMetaData(appId, mafVersionInfo, name,
                            vendor);

            try {
                // The first argument is null; the returned remote handle is what the other RHMI
                // calls take as virtualHandle.
                return mRemoteServer.rhmi_create(null, metaData);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void destroy(int virtualHandle) throws ConnectionException,
                PermissionDeniedException {
            // create and destroy skip the thread check that the other RHMI calls make.
            try {
                mRemoteServer.rhmi_dispose(virtualHandle);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void subscribeActionEvent(int virtualHandle, int actionId,
                String ident) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.rhmi_addActionEventHandler(virtualHandle, actionId,
                        ident);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void unsubscribeActionEvent(int virtualHandle, int actionId,
                String ident) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.rhmi_removeActionEventHandler(virtualHandle,
                        actionId, ident);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void subscribeHmiEvent(int virtualHandle, int componentId,
                int eventId, String ident) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.rhmi_addHmiEventHandler(virtualHandle, componentId,
                        eventId, ident);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void unsubscribeHmiEvent(int virtualHandle, int componentId,
                int eventId, String ident) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.rhmi_removeHmiEventHandler(virtualHandle, componentId,
                        eventId, ident);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void setProperty(int virtualHandle, int componentId, int propertyId,
                Map<Integer, Object> values) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.rhmi_setProperty(virtualHandle, componentId,
                        propertyId, values);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void acknowledgeActionEvent(int virtualHandle, int actionId,
                int confirmId, boolean success) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.rhmi_ackActionEvent(virtualHandle, actionId,
                        confirmId, success);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void triggerEvent(int virtualHandle, int eventId,
                Map<Object, Object> args) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.rhmi_triggerEvent(virtualHandle, eventId,
                        args);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void setResource(int virtualHandle, BMWRemoting.RHMIResourceType type,
                byte[] data) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.rhmi_setResource(virtualHandle, type, data);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public boolean checkResource(int virtualHandle, BMWRemoting.RHMIResourceType type,
                int size, byte[] hash) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();

            try {
                return mRemoteServer.rhmi_checkResource(virtualHandle, type,
                        "", size, hash);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void initialize(int virtualHandle) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.rhmi_initialize(virtualHandle);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void setData(int virtualHandle, int modelId, Object data)
                throws ConnectionException, PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.rhmi_setData(virtualHandle, modelId, data);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void setRhmiAdapterCallback(int virtualHandle,
                RhmiAdapterCallback callback) throws ConnectionException,
                PermissionDeniedException {
            /*
             * Subscribe to all action and HMI events when the first callback
             * is registered.
             */
            if (mCallback == null) {
                // Runs only while no callback is stored, so only the handle given on that first
                // call gets subscribed, with -1 ids and this adapter's toString() as ident.
                // Storing null and then a new callback subscribes again. Both subscribe calls
                // check the car thread, so the first registration must happen there.
                subscribeActionEvent(virtualHandle, -1, toString());
                subscribeHmiEvent(virtualHandle, -1, -1, toString());
            }

            mCallback = callback;
        }

        @Override
        public RhmiAdapterCallback getRhmiAdapterCallback(int virtualHandle) {
            return mCallback;
        }

    };

    /**
     * Queries the car with handle -1 and the caller's capability list. In debug mode, the first
     * result seen in the process is also logged entry by entry.
     */
    private final CapabilityAdapter mCapabilityAdapter =
            new CapabilityAdapter() {

                @Override
                public Map<Object, Object> getCapabilities(String capList)
                        throws ConnectionException, PermissionDeniedException {
                    assertMainThread();

                    try {
                        Map<Object, Object> retval =
                                (Map<Object, Object>) mRemoteServer
                                        .rhmi_getCapabilities(-1, capList);

                        if (Connected.isDebug()) {
                            try {
                                if (!capabilitiesDumpedToLog) {
                                    sLogger.d("HMI capabilities --- START");

                                    for (Map.Entry<Object, Object> entry : retval
                                            .entrySet()) {
                                        Object key = entry.getKey();
                                        Object value = entry.getValue();

                                        sLogger.d(" - %s = %s", key, value);
                                    }

                                    sLogger.d("HMI capabilities --- END");
                                }
                            } catch (Exception e) {
                                sLogger.e(e, "Failed to dump capabilities");
                            } finally {
                                // Set in finally, so a failed dump is not retried on later calls.
                                capabilitiesDumpedToLog = true;
                            }
                        }

                        return retval;
                    } catch (BMWRemoting.IllegalArgumentException e) {
                        throw new ConnectionException(e);
                    } catch (BMWRemoting.ServiceException e) {
                        throw new ConnectionException(e);
                    } catch (BMWRemoting.SecurityException e) {
                        throw new PermissionDeniedException(e);
                    }
                }

            };

    /**
     * One callback serves all handles, as in the RHMI adapter; the remote calls require the car
     * thread, but setting the callback does not.
     */
    private final AmAdapter mAmAdapter = new AmAdapter() {

        private AmAdapterCallback mCallback;

        @Override
        public void setAmAdapterCallback(int virtualHandle,
                AmAdapterCallback callback) throws ConnectionException,
                PermissionDeniedException {
            mCallback = callback;
        }

        @Override
        public AmAdapterCallback getAmAdapterCallback(int virtualHandle) {
            return mCallback;
        }

        @Override
        public int create(String deviceId, byte[] bluetoothAddress)
                throws ConnectionException, PermissionDeniedException {
            assertMainThread();

            try {
                // Returns the remote handle passed to the other app-manager calls.
                return mRemoteServer.am_create(deviceId, bluetoothAddress);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            }
        }

        @Override
        public void dispose(int virtualHandle) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.am_dispose(virtualHandle);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            }
        }

        @Override
        public void registerApp(int virtualHandle, String appId,
                Map values) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer
                        .am_registerApp(virtualHandle, appId, values);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            }
        }

        // This method and the ones below declare no checked exceptions yet throw the wrapping
        // exceptions, which the compiler accepts only because those exception types are unchecked.
        @Override
        public void showLoadingHint(int virtualHandle) {
            assertMainThread();

            try {
                mRemoteServer.am_showLoadingHint(virtualHandle);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            }
        }

        @Override
        public void showLoadedSuccessHint(int virtualHandle) {
            assertMainThread();

            try {
                mRemoteServer.am_showLoadedSuccessHint(virtualHandle);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            }
        }

        @Override
        public void showLoadingFailHint(int virtualHandle) {
            assertMainThread();

            try {
                mRemoteServer.am_showLoadingFailHint(virtualHandle);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            }
        }

        @Override
        public void addAppEventHandler(int virtualHandle, String ident) {
            assertMainThread();

            try {
                mRemoteServer.am_addAppEventHandler(virtualHandle, ident);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            }
        }

        @Override
        public void removeAppEventHandler(int virtualHandle, String ident) {
            assertMainThread();

            try {
                mRemoteServer.am_removeAppEventHandler(virtualHandle, ident);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            }
        }

    };

    /**
     * Creates data-service handles, reads and writes properties, and subscribes to change events.
     * Change events come back through ServerCallback.cds_onPropertyChangedEvent. That handler
     * either fills a pending getProperty or hands the event to mCallbackList on the car looper.
     */
    private final CdsAdapter mCdsAdapter = new CdsAdapter() {

        // Milliseconds getProperty waits for the matching reply.
        private static final long GET_PROPERTY_TIMEOUT = 1000L;
        // Duplicates are not filtered, and getCdsAdapterCallbacks hands out this list itself
        // rather than a copy.
        private final List<CdsAdapterCallback> mCallbackList =
                new ArrayList<CdsAdapterCallback>();

        @Override
        public int create() throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();

            try {
                // The first argument is null; the returned handle is the virtualHandle for the
                // other CDS calls.
                return mRemoteServer.cds_create(null);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void destroy(int virtualHandle) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.cds_dispose(virtualHandle);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void addCdsAdapterCallback(CdsAdapterCallback callback) {
            mCallbackList.add(callback);
        }

        @Override
        public List<CdsAdapterCallback> getCdsAdapterCallbacks() {
            return mCallbackList;
        }

        @Override
        public String getProperty(int virtualHandle, String propertyName,
                String ident) throws ConnectionException,
                PermissionDeniedException {
            sLogger.d("getProperty(%d, %s, %s)", virtualHandle, propertyName, ident);
            
            assertMainThread();

            try {
                // Published before the request goes out; otherwise the reply handler would not
                // recognise the reply and would pass it to the callbacks instead.
                mGetPropertyIdent = ident;

                // Must clear this value before we issue the get request
                mGetPropertyValue = null;

                // The lock is held while sending, so the reply handler, which needs the same lock
                // to notify, cannot notify before this thread waits. The null check covers a value
                // stored after it was cleared but before the lock was taken.
                synchronized (mGetPropertyIdent) {
                    mRemoteServer.cds_getPropertyAsync(virtualHandle,
                            propertyName, mGetPropertyIdent);
                    if (mGetPropertyValue == null) {
                        try {
                            // Blocks the car thread for at most GET_PROPERTY_TIMEOUT (1000 ms).
                            // The method returns null when no matching reply arrives. A wake-up
                            // without notify also ends the wait with whatever value is set.
                            mGetPropertyIdent.wait(GET_PROPERTY_TIMEOUT);
                        } catch (InterruptedException e) {
                            throw new ConnectionException(e);
                        }
                    }
                }

                return mGetPropertyValue;
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            } finally {
                // Cleared on every exit, success or failure, so later replies with this ident are
                // treated as ordinary change events.
                mGetPropertyIdent = null;
            }
        }

        @Override
        public void setProperty(int virtualHandle, String propertyName,
                String ident, String propertyValue)
                throws ConnectionException, PermissionDeniedException {
            assertMainThread();

            try {
                // No reply is awaited here; only the remote call's own exceptions surface.
                mRemoteServer.cds_setPropertyAsync(virtualHandle,
                        propertyName, ident, propertyValue);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void subscribePropertyChangedEvent(int virtualHandle,
                String propertyName, String ident, int intervalLimit)
                throws ConnectionException, PermissionDeniedException {
            assertMainThread();

            try {
                // The current value is requested with the same ident right after subscribing. It
                // then arrives through cds_onPropertyChangedEvent like any later change, so
                // callbacks get a starting value without waiting for the first change.
                mRemoteServer.cds_addPropertyChangedEventHandler(virtualHandle, propertyName, ident,
                                intervalLimit);

                // Request the current value right after subscribing
                mRemoteServer.cds_getPropertyAsync(virtualHandle, propertyName, ident);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void unsubscribePropertyChangedEvent(int virtualHandle,
                String propertyName, String ident) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.cds_removePropertyChangedEventHandler(virtualHandle, propertyName,
                                ident);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

    };

    /**
     * One callback serves all handles. No exceptions are caught here, so whatever the remote stub
     * throws reaches the caller unchanged.
     */
    private final VoiceAdapter mVoiceAdapter = new VoiceAdapter() {

        private VoiceAdapterCallback mCallback;

        @Override
        public void setVoiceAdapterCallback(int virtualHandle,
                VoiceAdapterCallback callback) {
            mCallback = callback;
        }

        @Override
        public VoiceAdapterCallback getVoiceAdapterCallback(int virtualHandle) {
            return mCallback;
        }

        @Override
        public void stopSession(int virtualHandle) {
            assertMainThread();
            // The same direct call, after the thread check, is used by requestSession, dispose and
            // create below.
            mRemoteServer.voice_stopSession(virtualHandle);
        }

        @Override
        public void requestSession(int virtualHandle,
                BMWRemoting.VoicePriorityType priority, Map filterType) {
            assertMainThread();
            mRemoteServer.voice_requestSession(virtualHandle, priority, filterType);
        }

        @Override
        public void dispose(int virtualHandle) {
            assertMainThread();
            mRemoteServer.voice_dispose(virtualHandle);
        }

        @Override
        public int create(String deviceId, byte[] bluetoothAddress) {
            assertMainThread();
            return mRemoteServer.voice_create(deviceId, bluetoothAddress);
        }

    };

    /**
     * One callback serves all handles. Unlike the AM, voice and map setters, setPiaAdapterCallback
     * also requires the car thread.
     */
    private final PiaAdapter mPiaAdapter = new PiaAdapter() {

        private PiaAdapterCallback mCallback;

        @Override
        public void setPiaAdapterCallback(int virtualHandle,
                PiaAdapterCallback callback) {
            assertMainThread();
            mCallback = callback;
        }

        @Override
        public PiaAdapterCallback getPiaAdapterCallback(int virtualHandle) {
            return mCallback;
        }

        @Override
        public int create(String token, String deviceId)
                throws ConnectionException, PermissionDeniedException {
            assertMainThread();

            try {
                return mRemoteServer.pia_create(token, deviceId);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void dispose(int virtualHandle) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.pia_dispose(virtualHandle);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void doImport(int virtualHandle, byte[] data)
                throws ConnectionException, PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.pia_import(virtualHandle, data);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void exportResult(int virtualHandle, boolean success)
                throws ConnectionException, PermissionDeniedException {
            assertMainThread();
            // No exception mapping here, so anything the stub throws passes through unchanged.
            mRemoteServer.pia_exportResult(virtualHandle, success);
        }

        @Override
        public void request(int virtualHandle, byte[] data)
                throws ConnectionException, PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.pia_request(virtualHandle, data);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

    };

    /**
     * Map calls wrap only argument and service faults. create is the only one that also maps
     * security faults, to PermissionDeniedException.
     */
    private final MapAdapter mMapAdapter = new MapAdapter() {

        private MapAdapterCallback mCallback;

        @Override
        public void setMode(int handle, BMWRemoting.MapMode mode) throws ConnectionException, PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.map_setMode(handle, mode);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            }
        }

        @Override
        public void setMapAdapterCallback(int handle, MapAdapterCallback callback)
                throws ConnectionException, PermissionDeniedException {

            // No thread check and no remote call; it stores the one callback used for every map
            // handle.
            mCallback = callback;
        }

        @Override
        public void remove(int handle, String filename) throws ConnectionException, PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.map_remove(handle, filename);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            }
        }

        @Override
        public int initializeImport(int handle, int transferId, String filename, int size)
                throws ConnectionException, PermissionDeniedException {
            assertMainThread();

            try {
                return mRemoteServer.map_initializeImport(handle, transferId, filename, size);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            }
        }

        @Override
        public void importData(int handle, int transferId, int seq, byte[] data)
                throws ConnectionException, PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.map_importData(handle, transferId, seq, data);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            }
        }

        @Override
        public void highlight(int handle, String filename, short overlayId, String location)
                throws ConnectionException, PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.map_highlight(handle, filename, overlayId, location);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            }
        }

        @Override
        public void hideOverlay(int handle, String filename, short overlayId) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.map_hideOverlay(handle, filename, overlayId);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            }
        }

        @Override
        public void showOverlay(int handle, String filename, short overlayId) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.map_showOverlay(handle, filename, overlayId);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            }
        }

        @Override
        public MapAdapterCallback getMapAdapterCallback(int handle) {
            return mCallback;
        }

        @Override
        public void finalizeImport(int handle, int transferId) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.map_finalizeImport(handle, transferId);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            }
        }

        @Override
        public void dispose(int handle) throws ConnectionException, PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.map_dispose(handle);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            }
        }

        @Override
        public int create() throws ConnectionException, PermissionDeniedException {
            assertMainThread();

            try {
                return mRemoteServer.map_create();
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void abortImport(int handle, int transferId, int reason) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();

            try {
                mRemoteServer.map_abortImport(handle, transferId, reason);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            }
        }

    };

    /**
     * Held as the concrete type so ServerCallback can reach its pending-request and
     * connection-record helpers. The adapters and ServerCallback read it only when called, after
     * construction, so its position after them is harmless.
     */
    private final InternalAudioAdapter mAudioAdapter = new InternalAudioAdapter();

    /**
     * Shared between getProperty on the car thread and cds_onPropertyChangedEvent on the remoting
     * thread. The ident is non-null only while a getProperty call is in progress.
     */
    private volatile String mGetPropertyIdent;
    private volatile String mGetPropertyValue;

    /**
     * Only connect and disconnect change it; connect does nothing while it is true.
     */
    private boolean mConnected;

	/**
	 * Forwards to the remote rm_ calls without a thread check, using the usual exception mapping.
	 */
	private final LimitationAdapter mLimitationAdapter = new LimitationAdapter() {

		@Override
		public void dispose(int handle) throws ConnectionException, PermissionDeniedException {
	        try {
	            mRemoteServer.rm_dispose(handle);
	        } catch (BMWRemoting.ServiceException e) {
	            throw new ConnectionException(e);        
	        } catch (BMWRemoting.IllegalArgumentException e) {
	            throw new ConnectionException(e);
	        }
		}

		@Override
		public int create() throws ConnectionException, PermissionDeniedException {
            try {
                return mRemoteServer.rm_create();
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);        
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }
		}

		@Override
		public String getSummary(int handle) throws ConnectionException {
	        try {
	            return mRemoteServer.rm_getSummary(handle);
	        } catch (BMWRemoting.ServiceException e) {
	            throw new ConnectionException(e);        
	        } catch (BMWRemoting.IllegalArgumentException e) {
	            throw new ConnectionException(e);
	        }			
		}
	
	};

	/**
	 * Direct forwarding without a thread check; the map is returned as the stub returns it.
	 */
	private final PersistAdapter mPersistAdapter = new PersistAdapter() {

		@SuppressWarnings("rawtypes")
		@Override
		public Map persist_checkPresistentResources(BMWRemoting.PersistentResourceType type)
				throws ConnectionException, PermissionDeniedException {
	        try {
	            return mRemoteServer.persist_checkPresistentResources(type);
	        } catch (BMWRemoting.IllegalArgumentException e) {
	            throw new ConnectionException(e);
	        } catch (BMWRemoting.ServiceException e) {
	            throw new ConnectionException(e);        
	        } catch (BMWRemoting.SecurityException e) {
	            throw new PermissionDeniedException(e);
	        }
		}

		@Override
		public void persist_setResource(final BMWRemoting.PersistentResourceType type,
				final int key, final byte[] resourceData) throws ConnectionException,
				PermissionDeniedException {
	        try {
	            mRemoteServer.persist_setResource(type, key, resourceData);
	        } catch (BMWRemoting.IllegalArgumentException e) {
	            throw new ConnectionException(e);
	        } catch (BMWRemoting.ServiceException e) {
	            throw new ConnectionException(e);        
	        } catch (BMWRemoting.SecurityException e) {
	            throw new PermissionDeniedException(e);
	        }
		}
	};

    /**
     * Sends two coordinate events plus a time value in one remote call; requires the car thread.
     */
    private final RemoteControlAdapter mRemoteControlAdapter = new RemoteControlAdapter() {

        @Override
        public void sendCoords(int eventId1, int x1, int y1,
                int eventId2, int x2, int y2, int time)
                throws ConnectionException, PermissionDeniedException {

            assertMainThread();

            try {
                mRemoteServer.rcs_coords(eventId1, x1, y1,
                        eventId2, x2, y2, time);
            } catch (BMWRemoting.IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.ServiceException e) {
                throw new ConnectionException(e);
            } catch (BMWRemoting.SecurityException e) {
                throw new PermissionDeniedException(e);
            }

        }
    };
    
    /**
     * Builds the server stub from mConnectionString, with a factory that creates ServerCallback
     * when the library asks for its client. It then blocks in _startAndWaitUp for up to timeout.
     * mConnected is set only after that returns, so a failed or timed-out start leaves it false
     * and a later connect builds a fresh stub. Any exception becomes ConnectionException.
     */
    @Override
    public void connect(int timeout) throws ConnectionException {
        sLogger.d("connect(%d)", timeout);
        if (!mConnected) {
            try {
                sLogger.d("connect(): calling BMWRemotingHelper.newServer(%s)", mConnectionString);
                mRemoteServer = BMWRemotingHelper.newServer(mConnectionString, null,
                        new BMWRemotingHelper.BMWRemotingClientFactory() {

                            @Override
                            public BMWRemotingClient newBMWRemotingClient(
                                    RemoteBMWRemotingServer server)
                                    throws Exception {
                                mServerCallback = new ServerCallback();
                                return mServerCallback;
                            }
                        });
                sLogger.d("connect(): going to _startAndWaitUp(%d)",
                            timeout);

                mRemoteServer._startAndWaitUp(timeout);
                sLogger.d("connect(): returned");
                mConnected = true;
            } catch (Exception e) {
                throw new ConnectionException(e);
            }
        }
    }

    @Override
    public void disconnect(int timeout) throws ConnectionException {
        try {
            // mConnected is cleared only if stopping succeeds, so after a failure connect still
            // treats the connection as up and will not rebuild the stub.
            mRemoteServer._stopAndWaitDown(timeout);
        } catch (Exception e) {
            throw new ConnectionException(e);
        }
        mConnected = false;
    }

    @Override
    public Version getVersion() {
        // Asks the remote side for its version and copies major, minor and revision into the
        // library's Version type.
        BMWRemoting.VersionInfo etchVersion = mRemoteServer.ver_getVersion();
        return new Version(etchVersion.major, etchVersion.minor,
                etchVersion.revision);
    }

    @Override
    public Object getService(String name) {
        // Maps a fixed service name to the single adapter instance held by this connection, so
        // repeated calls return the same object. A null or unknown name returns null. Example:
        // "CDS_ADAPTER" yields mCdsAdapter, while "cds_adapter" yields null because equals is
        // case-sensitive.
        Object adapter = null;

        if (name != null) {
            if (name.equals("AUDIO_ADAPTER")) {
                adapter = mAudioAdapter;
            } else if (name.equals("CAPABILITY_ADAPTER")) {
                adapter = mCapabilityAdapter;
            } else if (name.equals("CDS_ADAPTER")) {
                adapter = mCdsAdapter;
            } else if (name.equals("RHMI_ADAPTER")) {
                adapter = mRhmiAdapter;
            } else if (name.equals("SAS_ADAPTER")) {
                adapter = mSasAdapter;
            } else if (name.equals("AM_ADAPTER")) {
                adapter = mAmAdapter;
            } else if (name.equals("VOICE_ADAPTER")) {
                adapter = mVoiceAdapter;
            } else if (name.equals("PIA_ADAPTER")) {
                adapter = mPiaAdapter;
            } else if (name.equals("MAP_ADAPTER")) {
                adapter = mMapAdapter;
            } else if (name.equals("LIMITATION_ADAPTER")) {
                adapter = mLimitationAdapter;
            } else if (name.equals("PERSIST_ADAPTER")) {
                adapter = mPersistAdapter;
            } else if (name.equals("REMOTE_CONTROL_ADAPTER")) {
                adapter = mRemoteControlAdapter;
            }
        }

        return adapter;
    }

    private BMWRemoting.VersionInfo toVersionInfo(Version version) {
        // The reverse of the conversion in getVersion; RHMI create uses it to build the metadata's
        // version field.
        return new BMWRemoting.VersionInfo(version.getMajor(), version.getMinor(),
                version.getRevision());
    }

    /**
     * Ensures the call is made on the car thread this connection was created on.
     */
    private final void assertMainThread() {
        // Compares thread ids, not Thread objects, and throws CalledFromWrongCarThreadException
        // with both ids in the message.
        if (Thread.currentThread().getId() != mThreadId) {
            throw new CalledFromWrongCarThreadException(String.format(
                    "called from wrong car thread %d (expected %d), "
                            + "use CarContext.runOnCarThread instead",
                    Thread.currentThread().getId(), mThreadId));
        }
    }

    private void sendDebugIntentMsg(String debugIntentMsg) {
        // Does nothing unless Connected.isDebug() is true; otherwise it broadcasts the message as
        // the DEBUG_INFO extra of a fixed action. It is called from both the car thread and the
        // remoting thread.
        if (Connected.isDebug()) {
            final Intent debugIntent = new Intent(
                    "com.sysalio.connected.app.DEBUG_INFO");
            debugIntent.putExtra("DEBUG_INFO", debugIntentMsg);
            mAndroidContext.sendBroadcast(debugIntent);
        }
    }

}
