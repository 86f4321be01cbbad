/*
 * Answers CDS value queries that arrive as broadcasts and rebroadcasts every CDS value change.
 * Values reach the class through mCdsAdapterCallback, fed either by the live
 * InternalCarDataManager or by CdsReplayer, and through the multimedia update broadcast; both
 * paths end in handleOnPropertyChanged, which caches the value in the ObservationList and
 * broadcasts it. The three receivers registered in initialize hand their work to the car thread
 * and read or register entries in the same ObservationList. initialize must run before any
 * receiver or callback fires, because mObservationList is created there, and uninitialize must
 * follow it, because it unregisters those receivers.
 */
package com.sysalio.connected.core.car;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.Connected;
import com.sysalio.connected.accessory.CarAccessoryConstants;
import com.sysalio.connected.car.CarDataException;
import com.sysalio.connected.internal.car.InternalCarDataManager;
import com.sysalio.connected.internal.remoting.CdsAdapterCallback;
import com.sysalio.connected.internal.util.Logger;

/**
 * This class answers CDS value queries and broadcasts CDS value updates.
 */
public class CdsMonitor {

    private static final Logger sLogger = Logger.getLogger("connected.core.car");

    private final CarContext mCarContext;
    private final CdsRecorder mCdsRecorder;
    private final CdsReplayer mCdsReplayer;

    /**
     * Stays null while a replay runs, so the ObservationList registers no manager listeners and
     * handleGetValueRequest never fetches directly.
     */
    private InternalCarDataManager mCarDataManager;

    private ObservationList mObservationList;

    /**
     * Shared by the live manager and the replayer; remotingId and name are ignored and only ident
     * and value are passed on.
     */
    private final CdsAdapterCallback mCdsAdapterCallback = new CdsAdapterCallback() {

        @Override
        public void onPropertyChanged(int remotingId, final String ident, String name, final String value) {
            handleOnPropertyChanged(ident, value);
        }

    };

    private final BroadcastReceiver mCdsQueryReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, final Intent intent) {
            // Each receiver posts its work with runOnCarThread, and the action check inside
            // repeats the filter the receiver was registered with.
            mCarContext.runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    if (intent.getAction().equals("ACTION_QUERY_CDS_VALUE_REQUEST")) {
                        handleGetValueRequest(intent);
                    }
                }
            });
        }
    };

    private final BroadcastReceiver mMultimediaUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            mCarContext.runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    if (intent.getAction().equals("ACTION_QUERY_CDS_MULTIMEDIA_VALUE_UPDATE")) {
                        // A missing type extra becomes 0; the int is turned into a string so the
                        // update takes the same path as a callback ident, e.g. type 42 becomes
                        // "42" and is parsed back to 42 by updateValue and
                        // sendUpdateValueResponse.
                        int type = intent.getIntExtra("EXTRA_QUERY_CDS_VALUE_TYPE", 0);
                        String value = intent.getStringExtra("EXTRA_QUERY_CDS_VALUE_RESULT");

                        handleOnPropertyChanged(type + "", value);
                    }
                }
            });
        }
    };

    private final BroadcastReceiver mCdsRegisterListenerReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, final Intent intent) {
            mCarContext.runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    if (intent.getAction().equals("ACTION_QUERY_CDS_REGISTER_LISTENER")) {
                        handleRegisterListenerRequest(intent);
                    }
                }
            });
        }
    };

    /**
     * Creates an instance of the class CdsMonitor.
     *
     * @param carContext
     *            a reference to the CarContext.
     */
    public CdsMonitor(CarContext carContext) {
        sLogger.d("CdsMonitor()");
        mCarContext = carContext;
        // Both helpers are only built here; whether either starts is decided in initialize.
        mCdsRecorder = new CdsRecorder(carContext);
        mCdsReplayer = new CdsReplayer(carContext.getAndroidContext(), mCdsAdapterCallback);
    }

    /**
     * Initializes the CDS monitor.
     */
    public void initialize() {
        sLogger.d("initialize()");

        // Only senders holding the internal broadcast permission can reach these receivers.
        mCarContext.getAndroidContext().registerReceiver(mCdsQueryReceiver,
                new IntentFilter("ACTION_QUERY_CDS_VALUE_REQUEST"),
                CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST, null);
        mCarContext.getAndroidContext().registerReceiver(mMultimediaUpdateReceiver,
                new IntentFilter("ACTION_QUERY_CDS_MULTIMEDIA_VALUE_UPDATE"),
                CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST, null);
        mCarContext.getAndroidContext().registerReceiver(mCdsRegisterListenerReceiver,
                                                                  new IntentFilter(
                                                                          "ACTION_QUERY_CDS_REGISTER_LISTENER"),
                                                                  CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST, null);

        // Outside debug mode the short-circuit means startReplaying is never called; in debug mode
        // a replay is tried first, and only when it cannot open its file are the live manager and
        // the recorder started, so this method never starts both recording and replaying.
        if (!Connected.isDebug() || !mCdsReplayer.startReplaying()) {
            mCarDataManager = new InternalCarDataManager(mCarContext, mCdsAdapterCallback);
            if (Connected.isDebug()) {
                mCdsRecorder.startRecording();
            }
        }

        // Receives null while replaying, in which case ObservationList only keeps values and
        // registers no listeners.
        mObservationList = new ObservationList(mCarDataManager);
    }

    /**
     * Uninitializes the CDS monitor.
     */
    public void uninitialize() {
        if (mCdsRecorder.isRunning()) {
            mCdsRecorder.stopRecording();
        }

        if (mCdsReplayer.isRunning()) {
            mCdsReplayer.stopReplaying();
        }

        // clear goes through ObservationList.remove for each key, so every listener registered at
        // the manager is removed too.
        mObservationList.clear();

        mCarContext.getAndroidContext().unregisterReceiver(mCdsQueryReceiver);
        mCarContext.getAndroidContext().unregisterReceiver(mMultimediaUpdateReceiver);
        mCarContext.getAndroidContext().unregisterReceiver(mCdsRegisterListenerReceiver);
    }

    /**
     * Sends the changed value to the registered components.
     *
     * @param ident
     *            the CDS value identifier.
     * @param value
     *            the changed value.
     */
    private void handleOnPropertyChanged(String ident, String value) {
        sLogger.d("onPropertyChanged(%s, %s)", ident, value);

        // Non-numeric idents and types with no observation entry are not cached, but numeric ones
        // are still broadcast below.
        mObservationList.updateValue(ident, value);

        sendUpdateValueResponse(ident, value);
    }

    /**
     * Processes the received data request.
     *
     * @param intent
     *            the received data request (an Intent).
     */
    private void handleGetValueRequest(final Intent intent) {
        // Result codes: 0 for a cached or fetched value, and also when there is no manager and the
        // value stays null; 1 for CarDataException; 2 for IllegalArgumentException.
        int requestResult = 0;
        int requestType = intent.getIntExtra("EXTRA_QUERY_CDS_VALUE_TYPE", -1);
        String ident = intent.getStringExtra("EXTRA_QUERY_CDS_VALUE_IDENT");
        String value;

        sLogger.d("handleGetValueRequest(%d)", requestType);

        // A cached value answers the request at once without touching the manager.
        value = mObservationList.getLastKnownValue(requestType);

        if (value == null) {
            // send a register as well if it isn't yet available
            handleRegisterListenerRequest(intent);

            if (mCarDataManager != null) {
                try {
                    value = (String) mCarDataManager.getValue(requestType, ident);
                    mObservationList.updateValue(requestType, value);
                } catch (CarDataException ex) {
                    sLogger.w("InternalCarDataManager.getValue(%d, %s) generates an exception, %s", requestType, ident, ex.getMessage());
                    requestResult = 1;
                } catch (IllegalArgumentException ex) {
                    sLogger.w("InternalCarDataManager.getValue(%d, %s) generates an exception, %s", requestType, ident, ex.getMessage());
                    requestResult = 2;
                }
            }
        }

        sendGetValueResponse(requestResult, ident, value);
    }

    /**
     * Creates the response Intent with the request result.
     *
     * @param requestResult
     *            the request result.
     * @param ident
     *            the CDS value identifier.
     * @param value
     *            the requested value.
     */
    private void sendGetValueResponse(int requestResult, String ident, String value) {
        // The ident is appended to the action so each requester can filter for the answer to its
        // own query, e.g. ident "7" gives "ACTION_QUERY_CDS_VALUE_RESPONSE7".
        Intent responseIntent = new Intent("ACTION_QUERY_CDS_VALUE_RESPONSE" + ident);

        responseIntent.putExtra("EXTRA_QUERY_CDS_VALUE_RESULT_CODE", requestResult);
        responseIntent.putExtra("EXTRA_QUERY_CDS_VALUE_IDENT", ident);
        responseIntent.putExtra("EXTRA_QUERY_CDS_VALUE_RESULT", value);

        mCarContext.getAndroidContext().sendBroadcast(responseIntent,
                CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST);
    }

    /**
     * Registers an observation for the requested CDS value.
     *
     * @param intent
     *            the register listener request (an Intent).
     */
    private void handleRegisterListenerRequest(Intent intent) {
        int type = intent.getIntExtra("EXTRA_QUERY_CDS_VALUE_TYPE", -1);
        // With no interval extra, 1000 is used, the same interval CdsRecorder uses for its
        // listeners.
        int interval = intent.getIntExtra("EXTRA_QUERY_CDS_UPDATE_INTERVAL", 1000);

        // ObservationList.put re-registers at the manager only when this interval is shorter than
        // the stored one, but it always replaces the stored CdsProperty.
        mObservationList.put(Integer.valueOf(type), new CdsProperty(type, interval));
    }

    /**
     * Creates the response Intent with the updated value.
     *
     * @param ident
     *            the CDS value identifier.
     * @param value
     *            the update value.
     */
    private void sendUpdateValueResponse(String ident, String value) {
        try {
            // Non-numeric idents end here without a broadcast; this update action is the one
            // CdsRecorder listens for.
            int type = Integer.parseInt(ident);

            Intent responseIntent = new Intent("ACTION_QUERY_CDS_VALUE_UPDATE");

            responseIntent.putExtra("EXTRA_QUERY_CDS_VALUE_TYPE", type);
            responseIntent.putExtra("EXTRA_QUERY_CDS_VALUE_RESULT", value);

            sLogger.d("sendUpdateValueResponse(%d, %s)", type, value);

            mCarContext.getAndroidContext().sendBroadcast(responseIntent,
                    CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST);
        } catch (NumberFormatException ex) {
            // parse failed, don't broadcast
        }
    }
}
