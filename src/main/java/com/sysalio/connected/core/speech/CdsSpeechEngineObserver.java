/*
 * Bridges the TTS property from the car data service to Android broadcasts. Each update for that
 * property is parsed by SpeechHelper and its state is remembered. Each update then sends one
 * broadcast whose action carries the content type, plus one generic broadcast for any type other
 * than UNDEFINED. Apps may send ACTION_TTS_ENGINE_QUERY at any time and get back the last
 * remembered state. The constructor registers the query receiver and starts observing, and
 * releaseObserver undoes both.
 */
package com.sysalio.connected.core.speech;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.internal.car.CdsObserver;
import com.sysalio.connected.internal.speech.SpeechManager;

/**
 * Class responible for interacting with Car Data Service (CDS) for speech
 * related functionality. This class is responsible for notifying apps about any
 * speech engine state change.
 */
public class CdsSpeechEngineObserver extends CdsObserver {
    /**
     * Last state seen on the TTS property, shared by the update path and the query receiver. It
     * stays UNDEFINED until the first update that parses successfully.
     */
    private SpeechManager.SpeechEngineState mSpeechEngineState = SpeechManager.SpeechEngineState.UNDEFINED;

    private final BroadcastReceiver mSpeechEngineQueryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The reply to a query holds only the state ordinal, with no block counts or content
            // type, and uses the generic action.
            final Intent speechEngineIntent = new Intent("ACTION_TTS_ENGINE_NOTIFICATION");
            speechEngineIntent.putExtra("EXTRA_TTS_NOTIFICATION_STATE", mSpeechEngineState
                    .ordinal());
            mCarContext.getAndroidContext().sendBroadcast(speechEngineIntent);
        }
    };

    public CdsSpeechEngineObserver(CarContext carApplication) {
        super(carApplication);

        mCarContext.registerReceiver(mSpeechEngineQueryReceiver, new IntentFilter(
                "ACTION_TTS_ENGINE_QUERY"));

        // property 113: TTS status, observed with update rate 100
        startObservingProperty(CarData.Hmi.TTS, 100);
    }

    /**
     * The receiver is unregistered before destroy, so no query is answered once the inherited
     * observer state has been torn down.
     */
    public void releaseObserver() {
        mCarContext.unregisterReceiver(mSpeechEngineQueryReceiver);
        destroy();
    }

    @Override
    protected void notifyValueChanged(int key, String values) {
        // Only the TTS key is handled and any other key is ignored. A null parse result, from an
        // error document or bad JSON, sends no broadcast.
        switch (key) {
            case CarData.Hmi.TTS: {
                SpeechEngineInformation speechInfo = SpeechHelper
                        .convertFromJson(values);

                if (speechInfo != null) {
                    sLogger.d(speechInfo.toString());
                    notifyStatusChanged(speechInfo);
                }
            }
            break;
        }
    }

    private void notifyStatusChanged(SpeechEngineInformation speechInfo) {
        mSpeechEngineState = speechInfo.state;

        // For a content type X the action becomes ACTION_TTS_ENGINE_NOTIFICATION_X, so receivers
        // can filter by type. This broadcast also carries the block count and the current block
        // index.
        String action = "ACTION_TTS_ENGINE_NOTIFICATION_"
                + speechInfo.type;

        sLogger.d("Notify TTS status changed a=%s, s=%d", action, speechInfo.state
                .ordinal());

        Intent intent = new Intent(action);

        intent.putExtra("EXTRA_TTS_NOTIFICATION_STATE", speechInfo.state
                .ordinal());
        intent.putExtra("EXTRA_TTS_NOTIFICATION_BLOCKS_COUNT",
                speechInfo.blocks);
        intent.putExtra("EXTRA_TTS_NOTIFICATION_BLOCK_INDEX",
                speechInfo.currentBlock);

        mCarContext.getAndroidContext().sendBroadcast(intent);

        // also send the generic notification without the content type suffix
        if (!speechInfo.type.equals("UNDEFINED")) {
            Intent speechEngineIntent = new Intent(
                    "ACTION_TTS_ENGINE_NOTIFICATION");
            speechEngineIntent.putExtra("EXTRA_TTS_NOTIFICATION_STATE",
                    speechInfo.state.ordinal());
            mCarContext.getAndroidContext().sendBroadcast(speechEngineIntent);
        }
    }
}
