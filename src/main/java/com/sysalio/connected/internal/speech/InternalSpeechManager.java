/*
 * Reads text aloud through the car UI's speech engine. The constructor looks up two readout action
 * events: one carries commands and one starts the readout. Each of these is linked to a list
 * model. start, pause and stop go through a SpeechManagerStatemachine built with this manager. The
 * *Engine methods write one row into the matching list model and then trigger the event. Long text
 * is split into parts that this class steps through. The engine reports its block index and block
 * count by broadcast, and navigation compares these with the part index to choose between an
 * engine block command and switching to another part.
 */
package com.sysalio.connected.internal.speech;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.speech.lifecycle.SpeechManagerStatemachine;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.WidgetManager;
import com.sysalio.connected.internal.ui.action.ActionType;
import com.sysalio.connected.internal.ui.event.ActionEvent;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarUiException;
import com.google.common.base.Preconditions;

import java.util.List;

public class InternalSpeechManager implements SpeechManager {

    private static final String READOUT_PREV_BLOCK = "STR_READOUT_PREV_BLOCK";
    private static final String READOUT_JUMP_TO_BEGIN = "STR_READOUT_JUMP_TO_BEGIN";
    private static final String READOUT_NEXT_BLOCK = "STR_READOUT_NEXT_BLOCK";
    private static final String READOUT_PAUSE = "STR_READOUT_PAUSE";
    private static final String READOUT_STOP = "STR_READOUT_STOP";

    private static final Logger sLogger = Logger.getLogger("connected.library.speech");
    private static final String sSpeechCommand = "Speech command: %s";

    private String mReadoutText;
    private String mReadoutContext;
    private List<String> mReadoutTextParts;
    private int mCurrentReadoutPartIndex;

    private int mCurrentBlock;
    private int mBlocksCount;

    private int mCommandEventId;
    private int mCommandListModelId;
    private int mStartEventId;
    private int mStartListModelId;
    private TtsEventListener mTtsEventListener;

    private final SpeechCarListAdapter mReadoutAdapter;
    private final SpeechCarListAdapter mCommandAdapter;
    private final CarApplication mCarApplication;
    private final RhmiAdapterWrapper mRhmiAdapterWrapper;
    private final WidgetManager mWidgetManager;

    /**
     * Only ACTIVE broadcasts update mCurrentBlock and mBlocksCount, so these keep their last
     * ACTIVE values while the engine is busy, paused or idle. Missing extras read as 0.
     */
    private final BroadcastReceiver mSpeechStatusReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int stateValue = intent.getIntExtra(EXTRA_TTS_NOTIFICATION_STATE, 0);
            int blocks = intent.getIntExtra(EXTRA_TTS_NOTIFICATION_BLOCKS_COUNT, 0);
            int block = intent.getIntExtra(EXTRA_TTS_NOTIFICATION_BLOCK_INDEX, 0);
            sLogger.d("onReceive() TTS status changed: a = %s, s = %d, idx = %d, Blocks = %d", action,
                    stateValue, block, blocks);
            // The action carries the application name, so each application only reacts to
            // notifications meant for it.
            if (action.equalsIgnoreCase(getBroadcastReceiverAction())) {
                SpeechEngineState state = InternalSpeechManager.SpeechEngineState.fromInteger(stateValue);
                switch (state) {
                    case ACTIVE:
                        mBlocksCount = intent.getIntExtra(EXTRA_TTS_NOTIFICATION_BLOCKS_COUNT, 0);
                        mCurrentBlock = intent.getIntExtra(EXTRA_TTS_NOTIFICATION_BLOCK_INDEX, 0);
                        mSpeechManagerStatemachine.onActiveEvent(mCurrentBlock, mBlocksCount);
                        break;
                    case BUSY:
                        mSpeechManagerStatemachine.onBusyEvent();
                        break;
                    case IDLE:
                        mSpeechManagerStatemachine.onIdleEvent();
                        break;
                    case PAUSED:
                        mSpeechManagerStatemachine.onPausedEvent();
                        break;
                    case UNDEFINED:
                        break;
                }
            }
        }

    };
    private final SpeechManagerStatemachine mSpeechManagerStatemachine;

    public InternalSpeechManager(final CarApplication carApplication) {
        mCarApplication = carApplication;
        mReadoutAdapter = new SpeechCarListAdapter();
        mCommandAdapter = new SpeechCarListAdapter();
        mRhmiAdapterWrapper = (RhmiAdapterWrapper) Services.getInstance(carApplication
                .getApplicationName(), "RhmiAdapterWrapper");
        mWidgetManager = (WidgetManager) Services.getInstance(carApplication.getApplicationName(),
                "WidgetManager");
        // Must run before the state machine is built and before any command is sent. It fills in
        // the event and list model ids, and it throws CarUiException unless exactly two READOUT
        // events exist.
        initEvents();
        mSpeechManagerStatemachine = new SpeechManagerStatemachine(this);

    }

    @Override
    public SpeechEngineState getState() {
        return mSpeechManagerStatemachine.getEngineState();
    }

    @Override
    public void setTtsEventListener(final TtsEventListener ttsEventListener) {
        // The receiver is registered only when no listener is set yet, so replacing one listener
        // with another does not register it twice.
        if (mTtsEventListener == null) {
            registerReceiver();
        }
        mTtsEventListener = ttsEventListener;
    }

    public TtsEventListener getTtsEventListener() {
        return mTtsEventListener;
    }

    @Override
    public void removeTtsEventListener() {
        mTtsEventListener = null;
        // Must follow setTtsEventListener, because Android's unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        mCarApplication.unregisterReceiver(mSpeechStatusReceiver);
        mSpeechManagerStatemachine.reset();
    }

    @Override
    public void setReadoutContext(final String context) {
        mReadoutContext = context;
    }

    @SuppressLint("NewApi")
    @Override
    public void setReadoutText(final String text) {
        // Null or empty text throws IllegalArgumentException. Set the readout context first,
        // because prepareReadout copies it into the row when resetReadout runs here, and that also
        // requests a start.
        Preconditions.checkArgument(text != null && !text.isEmpty());
        // Text is split into smaller readout pieces
        mReadoutTextParts = SpeechHelper.splitReadoutText(text);
        // Start with the first text piece
        resetReadout();
    }

    @Override
    public void start() {
        mSpeechManagerStatemachine.startEvent();
    }

    @Override
    public void pause() {
        mSpeechManagerStatemachine.pauseEvent();
    }

    @Override
    public void stop() {
        mSpeechManagerStatemachine.stopEvent();
    }

    public void startEngine() {
        sLogger.d(sSpeechCommand, "start");
        // The readout row was already placed in the start list model by prepareReadout, so the
        // event itself needs no payload.
        mRhmiAdapterWrapper.triggerEvent(mStartEventId, null);
    }

    public void pauseEngine() {
        sLogger.d(sSpeechCommand, READOUT_PAUSE);
        // The command row has to be in the command list model before the event fires, since the
        // engine reads the command from there.
        prepareCommand(READOUT_PAUSE);
        mRhmiAdapterWrapper.triggerEvent(mCommandEventId, null);

    }

    public void resumeEngine() {
        // Resuming sends the same start event as starting; no separate resume command exists here.
        startEngine();
    }

    public void stopEngine() {
        sLogger.d(sSpeechCommand, READOUT_STOP);
        prepareCommand(READOUT_STOP);
        mRhmiAdapterWrapper.triggerEvent(mCommandEventId, null);
    }

    @Override
    public void previousParagraph() {
        sLogger.d(sSpeechCommand + " Current block = %d", READOUT_PREV_BLOCK, mCurrentBlock);
        // At block 0 this moves to the previous text part instead. On the first part
        // skipReadoutBwd does nothing.
        if (mCurrentBlock > 0) {
            prepareCommand(READOUT_PREV_BLOCK);
            mRhmiAdapterWrapper.triggerEvent(mCommandEventId, null);
        } else {
            skipReadoutBwd();
        }

    }

    @Override
    public void nextParagraph() {
        sLogger.d(sSpeechCommand, READOUT_NEXT_BLOCK);
        // Example: with mBlocksCount 3, blocks 0 and 1 send a next-block command, while block 2
        // moves on to the next part. Before any ACTIVE broadcast, mBlocksCount is 0, so 0 < -1
        // fails and the call skips parts.
        if (mCurrentBlock < mBlocksCount - 1) {
            prepareCommand(READOUT_NEXT_BLOCK);
            mRhmiAdapterWrapper.triggerEvent(mCommandEventId, null);
        } else {
            skipReadoutFwd();
        }
    }

    @Override
    public void jumpToBeginning() {
        sLogger.d(sSpeechCommand, READOUT_JUMP_TO_BEGIN);
        // On the first part the engine restarts its current text. On any later part, resetReadout
        // reloads part 0 and starts it again.
        if (mCurrentReadoutPartIndex == 0) {
            prepareCommand(READOUT_JUMP_TO_BEGIN);
            mRhmiAdapterWrapper.triggerEvent(mCommandEventId, null);
        } else {
            resetReadout();
        }
    }

    @Override
    public boolean isReadingFirstBlock() {
        sLogger.d("isReadingFirstBlock() mCurrentReadoutPartIndex = " + mCurrentReadoutPartIndex
                + " mCurrentBlock = " + mCurrentBlock);
        // Uses <= 0 so that the initial block value of 0 counts as the first block.
        return (mCurrentReadoutPartIndex == 0 && (mCurrentBlock <= 0));
    }

    @Override
    public boolean isReadingLastBlock() {
        sLogger.d("isReadingLastBlock() mCurrentReadoutPartIndex = " + mCurrentReadoutPartIndex
                + " mReadoutTextParts.size() = " + mReadoutTextParts.size() + " mCurrentBlock = "
                + mCurrentBlock + " mBlocksCount = " + mBlocksCount);
        // Needs setReadoutText first, because mReadoutTextParts is read here. Example: with 2
        // parts, index 1 and mBlocksCount 4, block 3 gives true.
        return ((mCurrentReadoutPartIndex == mReadoutTextParts.size() - 1) && (mCurrentBlock >= mBlocksCount - 1));
    }

    /**
     * Skips to the next readout part, if there is one, and starts reading it.
     *
     * @return true if a next part was started
     */
    public synchronized boolean skipReadoutFwd() {
        boolean skiped = false;
        sLogger.d("skipReadoutFwd(index = %d, size = %d)", mCurrentReadoutPartIndex,
                mReadoutTextParts.size());
        // Example with 3 parts: index 0 goes to 1, and 1 goes to 2. At 2 nothing changes and false
        // is returned.
        if (mCurrentReadoutPartIndex < mReadoutTextParts.size() - 1) {
            mCurrentReadoutPartIndex++;

            // stop current playback
            mSpeechManagerStatemachine.stopEvent();

            // switch to next readout part
            mReadoutText = mReadoutTextParts.get(mCurrentReadoutPartIndex);

            // set text
            prepareReadout();

            // play with new text
            mSpeechManagerStatemachine.startEvent();

            skiped = true;
        }
        return skiped;
    }

    /**
     * Skips to the previous readout part, if there is one, and starts reading it.
     *
     * @return true if a previous part was started
     */
    public synchronized boolean skipReadoutBwd() {
        boolean skiped = false;
        sLogger.d("skipReadoutBwd(index = %d, size = %d)", mCurrentReadoutPartIndex,
                mReadoutTextParts.size());
        if (mCurrentReadoutPartIndex > 0) {
            mCurrentReadoutPartIndex--;

            // stop current playback
            mSpeechManagerStatemachine.stopEvent();

            // switch to previous readout part
            mReadoutText = mReadoutTextParts.get(mCurrentReadoutPartIndex);

            // set text
            prepareReadout();

            // play with new text
            mSpeechManagerStatemachine.startEvent();

            skiped = true;
        }
        return skiped;
    }

    private void setCommandEventId(ActionEvent commandEvent) {
        mCommandEventId = commandEvent.getId();
        // The linked model is the list model that prepareCommand fills before each command event.
        mCommandListModelId = commandEvent.getLinkAction().getLinkModel().getId();
        sLogger.d(sSpeechCommand, "mCommandEventId = " + mCommandEventId);
        sLogger.d(sSpeechCommand, "mCommandListModelId = " + mCommandListModelId);
    }

    private void setStartEventId(ActionEvent startEvent) {
        mStartEventId = startEvent.getId();
        mStartListModelId = startEvent.getLinkAction().getLinkModel().getId();
        sLogger.d(sSpeechCommand, "mStartEventId = " + mStartEventId);
        sLogger.d(sSpeechCommand, "mStartListModelId = " + mStartListModelId);
    }

    private void initEvents() {
        List<ActionEvent> events = mWidgetManager.findActionEvents(ActionType.READOUT);
        if (events.size() != 2) {
            throw new CarUiException("Invalid event definition. To support TTS, there have to"
                    + " be defined exactly two actionEvents linked to two linkActions of "
                    + "type readout");
        }
        // The order returned by findActionEvents decides the roles: the first event sends commands
        // and the second starts the readout.
        setCommandEventId(events.get(0));
        setStartEventId(events.get(1));
    }

    private void prepareReadout() {
        sLogger.d("prepareReadout: %s", mReadoutText);
        mReadoutAdapter.clear();
        // Replaces the single row with the current part and the readout context, so only one text
        // is ever offered to the engine.
        mReadoutAdapter.addItem(new SpeechCarListAdapter.DoubleString(mReadoutText, mReadoutContext));
        mRhmiAdapterWrapper.updateListModel(mStartListModelId, mReadoutAdapter, 0, 1, false);
    }

    private void prepareCommand(final String commandString) {
        mCommandAdapter.clear();
        mCommandAdapter.addItem(new SpeechCarListAdapter.DoubleString(commandString,
                mReadoutContext));
        mRhmiAdapterWrapper.updateListModel(mCommandListModelId, mCommandAdapter, 0, 1, false);
    }

    private void resetReadout() {
        // Set to -1 so that skipReadoutFwd advances to part 0 and starts it.
        mCurrentReadoutPartIndex = -1;
        skipReadoutFwd();
    }

    private void registerReceiver() {
        mCarApplication.registerReceiver(mSpeechStatusReceiver, new IntentFilter(
                getBroadcastReceiverAction()));
        sLogger.d("Register TTS Status changed receiver a = %s", getBroadcastReceiverAction());
    }

    private String getBroadcastReceiverAction() {
        // Example: for an application named Foo this gives ACTION_TTS_ENGINE_NOTIFICATION_Foo. The
        // same string is used for registering and for checking incoming actions.
        return ACTION_TTS_ENGINE_NOTIFICATION + "_" + mCarApplication.getApplicationName();
    }
}
