/*
 * Drives a car-screen speech readout layout. onCreate fetches the widget and speech managers,
 * binds the toolbar widgets by id and wires their clicks either to the SpeechManager or to
 * overridable hooks. A TTS event listener registered in onStart redraws the buttons, the status
 * icon and the status text whenever the engine reports a state change. Subclasses supply text
 * through setReadoutValues, which records whether the first or last article is playing and opens a
 * five-second countdown; while it runs, the previous-article button goes back an article, and
 * afterwards it restarts the current one. The countdown value is shared between a Timer thread and
 * the car thread under the activity's lock, and onStart relies on the fields that onCreate sets.
 */
package com.sysalio.connected.ui;

import android.os.Bundle;

import com.sysalio.connected.internal.speech.SpeechManager;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.WidgetManager;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarToolbarButton;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Podcast controls base layout.
 * 
 */
public abstract class SpeechCarActivity extends CarActivity {

    /**
     * Readout text speech context key.
     */
    public static final String READOUT_TEXT = "readout";

    private static final Logger sLogger = Logger.getLogger("connected.library.speech");

    private CarToolbarButton mPlayPauseButton;

    private CarImage mStatusImage;

    private CarLabel mStatusLabel;

    private CarToolbarButton mNextArticleButton;

    private CarToolbarButton mPrevArticleButton;

    private CarToolbarButton mNextParagraphButton;

    private CarToolbarButton mPrevParagraphButton;

    /**
     * Set by setReadoutValues; keeps the next-article button disabled while the last article is
     * read.
     */
    private boolean mIsReadingLastArticle;

    /**
     * Set by setReadoutValues; keeps the previous-article button disabled at the first article
     * while the countdown window is open.
     */
    private boolean mIsReadingFirstArticle;

    /**
     * True between onStart and onStop; onIdle uses it to choose between reporting a finished
     * readout and detaching the listener.
     */
    private boolean mIsStarted;

    /**
     * Length of the window after a readout starts during which previous-article goes to the prior
     * article instead of restarting the current one.
     */
    protected static final int PREVIOUS_DELAY_TIME_MILLIS = 5000;

    /**
     * Timer period; each tick subtracts this from mCountDown, so 5000 / 500 gives ten ticks before
     * the window closes.
     */
    protected static final int PREVIOUS_DELAY_UPDATE_INTERVAL = 500;

    /**
     * Milliseconds left in the window; the reset and the timer task change it only while holding
     * the activity's lock.
     */
    private int mCountDown;

    /**
     * True while the countdown window is open; it selects which of its two meanings the
     * previous-article button has.
     */
    private boolean isRecentlyStarted;

    /**
     * Replaced on every startCountdown, because a cancelled Timer cannot schedule new tasks.
     */
    private Timer mTimer;

    public WidgetManager mWidgetManager;

    private SpeechManager mSpeechManager;

    public SpeechCarActivity() {

    }

    @Override
    public int getStateId() {

        return 4500;
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // create manager instances
        mWidgetManager = (WidgetManager) Services.getInstance(getCarApplication().getApplicationName(),
                WidgetManager.class.getSimpleName());

        // onDestroy stops this manager and drops the reference, which is why onStop and onDestroy
        // null-check it.
        mSpeechManager = getCarApplication().getSpeechManager();

        // initialize widgets
        initWidgets();

        // PLAY/PAUSE Widget
        mPlayPauseButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(final CarButton button) {

                // Any state other than ACTIVE counts as "not playing", so the click starts the
                // engine; starting also resumes the countdown, which only reschedules if time is
                // left.
                if (mSpeechManager.getState().equals(SpeechManager.SpeechEngineState.ACTIVE)) {
                    mSpeechManager.pause();
                    stopCountdown();
                } else {
                    mSpeechManager.start();
                    startCountdown();
                }
                // The hook runs after the manager call, so subclasses see the toggled request
                // already issued.
                onPlayPauseClicked();

            }
        });

        // Next Paragraph Widget
        mNextParagraphButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(final CarButton button) {

                // Only the manager is called; the buttons are refreshed only through the TTS
                // listener callbacks.
                mSpeechManager.nextParagraph();

            }
        });

        // Prev Paragraph Widget
        mPrevParagraphButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(final CarButton button) {

                mSpeechManager.previousParagraph();

            }
        });

        // Next Article Widget
        mNextArticleButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(final CarButton button) {

                // Disabling both article buttons first blocks further article taps until
                // updateButtons re-enables them on the next engine event.
                updateNextArticleButton(false);
                updatePreviousArticleButton(false);
                onNextArticleClicked();

            }
        });

        // Prev Article Widget
        mPrevArticleButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(final CarButton button) {

                // What this does depends on whether the countdown window is still open.
                handleOnPreviousArticleClicked();

            }
        });

    }

    @Override
    public void onStart(final Bundle savedInstanceState) {

        super.onStart(savedInstanceState);
        mIsStarted = true;

        // Registered here; it is removed in onDestroy, or by onIdle once the activity has stopped.
        mSpeechManager.setTtsEventListener(mOnTtsStartedListener);

        // previous article tooltip
        mPrevArticleButton.setToolTipText(59005);
    }

    @Override
    public void onStop() {

        super.onStop();

        // Clearing the flag first makes a later onIdle detach the listener instead of reporting a
        // finished readout.
        mIsStarted = false;
        // Stops the ticks while stopped; mCountDown keeps its remaining value.
        stopCountdown();

        if (mSpeechManager != null) {
            mSpeechManager.stop();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        stopCountdown();

        if (mSpeechManager != null) {
            // Detaching first means any event raised after this point no longer reaches this
            // activity.
            mSpeechManager.removeTtsEventListener();
            mSpeechManager.stop();
            mSpeechManager = null;
        }
    }

    /**
     * Called when play/pause button was clicked.
     */
    protected void onPlayPauseClicked() {

        sLogger.d("onPlayPauseClicked");
    }

    /**
     * Called when previous article button was clicked (immediate jump).
     */
    protected void onPreviousArticleClicked() {

        sLogger.d("onPreviousArticleClicked");
    }

    /**
     * Called when previous article button was clicked and the current article restarts from its beginning.
     */
    protected void onJumpingToBeginning() {

        sLogger.d("onJumpingToBeginning");
    }

    /**
     * Called when button to jump to next article was clicked.
     */
    protected void onNextArticleClicked() {

        sLogger.d("onNextArticleClicked");
    }

    /**
     * Called when speech manager has finished current readout.
     */
    protected void onReadoutFinished() {

        sLogger.d("onReadoutFinished");
    }

    /**
     * Sets the text to be spoken by the {@link SpeechManager}.
     * 
     * @param readoutText
     *            the readout text.
     * @param currentArticle
     *            the readout article index.
     * @param articlesNumber
     *            the readout total articles number.
     * 
     */
    protected final void setReadoutValues(final String readoutText, final int currentArticle,
            final int articlesNumber) {

        // The index is zero-based: with 3 articles, index 0 is first and 2 is last, and with a
        // single article both flags are true.
        mIsReadingFirstArticle = (currentArticle == 0);
        mIsReadingLastArticle = (currentArticle == articlesNumber - 1);

        // The readout context passed to the manager is the car application's name.
        mSpeechManager.setReadoutContext(getCarApplication().getApplicationName());
        mSpeechManager.setReadoutText(readoutText);

        // Each new text reopens the full five-second window and starts ticking; the reset also
        // puts the previous-article button back into go-to-previous mode.
        resetCountdown();
        startCountdown();
    }

    private void initWidgets() {

        mPlayPauseButton = (CarToolbarButton) findWidgetById(4501);

        mNextParagraphButton = (CarToolbarButton) findWidgetById(4503);
        mPrevParagraphButton = (CarToolbarButton) findWidgetById(4502);

        mNextArticleButton = (CarToolbarButton) findWidgetById(4505);
        mPrevArticleButton = (CarToolbarButton) findWidgetById(4504);

        mStatusLabel = (CarLabel) findWidgetById(4507);
        mStatusImage = (CarImage) findWidgetById(4506);
    }

    /**
     * Inside the window, it disables both article buttons and asks the subclass for the prior
     * article. Outside it, it restarts the current article in the manager and reopens the window,
     * so a second tap within five seconds then goes back an article.
     */
    private void handleOnPreviousArticleClicked() {

        if (isRecentlyStarted) {
            updateNextArticleButton(false);
            updatePreviousArticleButton(false);
            onPreviousArticleClicked();
        } else {
            onJumpingToBeginning();
            mSpeechManager.jumpToBeginning();
            resetCountdown();
            startCountdown();
        }
    }

    /**
     * Maps the engine state onto the play/pause icon and tooltip, the paragraph and article
     * buttons, and the status icon and label. Only ACTIVE enables the paragraph buttons, while
     * BUSY and UNDEFINED disable every control, play/pause included.
     */
    private void updateButtons() {

        sLogger.d("updateButtons(%d)", mSpeechManager.getState().ordinal());

        switch (mSpeechManager.getState()) {
            case ACTIVE:
                // pause icon and tooltip
                mPlayPauseButton.setImage(58002);
                mPlayPauseButton.setToolTipText(59002);
                mPlayPauseButton.setEnabled(true);
                mPlayPauseButton.setSelectable(true);

                enableButtons(true);

                updateNextArticleButton(true);
                updatePreviousArticleButton(true);

                mStatusImage.setImage(58007);
                mStatusLabel.setText(59007);
                break;

            case PAUSED:
                // play icon and tooltip
                mPlayPauseButton.setImage(58001);
                mPlayPauseButton.setToolTipText(59001);
                mPlayPauseButton.setEnabled(true);
                mPlayPauseButton.setSelectable(true);

                enableButtons(false);

                updateNextArticleButton(true);
                updatePreviousArticleButton(true);

                mStatusImage.setImage(58008);
                mStatusLabel.setText(59008);
                break;

            case IDLE:
                // play icon and tooltip
                mPlayPauseButton.setImage(58001);
                mPlayPauseButton.setToolTipText(59001);
                mPlayPauseButton.setEnabled(true);
                mPlayPauseButton.setSelectable(true);

                enableButtons(false);

                updateNextArticleButton(true);
                updatePreviousArticleButton(true);

                mStatusImage.setImage(58009);
                mStatusLabel.setText(59009);

                break;

            case BUSY:
            case UNDEFINED:
                mPlayPauseButton.setEnabled(false);
                mPlayPauseButton.setSelectable(false);

                enableButtons(false);

                updateNextArticleButton(false);
                updatePreviousArticleButton(false);

                mStatusImage.setImage(58009);
                mStatusLabel.setText(59009);
                break;
            // Any other state leaves the widgets as they are.
            default:
                break;
        }
    }

    /**
     * With enable false both paragraph buttons are off. With true, previous is off on the first
     * block and next is off on the last block.
     */
    private void enableButtons(final boolean enable) {

        mPrevParagraphButton.setEnabled(enable && !mSpeechManager.isReadingFirstBlock());
        mPrevParagraphButton.setSelectable(enable && !mSpeechManager.isReadingFirstBlock());

        if (enable && mSpeechManager.isReadingLastBlock()) {
            mNextParagraphButton.setEnabled(false);
            mNextParagraphButton.setSelectable(false);
        } else {
            mNextParagraphButton.setEnabled(enable);
            mNextParagraphButton.setSelectable(enable);
        }
    }

    /**
     * Inside the window the button keeps the previous-article tooltip and is off at the first
     * article. After the window it shows the jump-to-beginning tooltip and stays enabled even at
     * the first article, because restarting is still possible there.
     */
    private void updatePreviousArticleButton(boolean enable) {

        if (isRecentlyStarted) {
            // previous article tooltip
            mPrevArticleButton.setToolTipText(59005);
            mPrevArticleButton.setEnabled(enable && !mIsReadingFirstArticle);
            mPrevArticleButton.setSelectable(enable && !mIsReadingFirstArticle);
        } else {
            // jump to beginning tooltip
            mPrevArticleButton.setToolTipText(59011);
            mPrevArticleButton.setEnabled(enable);
            mPrevArticleButton.setSelectable(enable);
        }
    }

    private void updateNextArticleButton(final boolean enable) {

        // Passing false disables the button no matter which article is playing.
        mNextArticleButton.setEnabled(enable && !mIsReadingLastArticle);
        mNextArticleButton.setSelectable(enable && !mIsReadingLastArticle);
    }

    private void startCountdown() {

        // Does nothing once mCountDown has reached zero, so resuming playback after the window has
        // closed stays in restart mode.
        if (mCountDown > 0) {
            TimerTask delaySwitchAppButtonTask = new PreviousDelayTask();
            // Cancelling any running Timer before creating a new one leaves at most one task
            // ticking.
            if (mTimer != null) {
                mTimer.cancel();
                mTimer.purge();
            }
            mTimer = new Timer();
            // The first tick comes 500 ms after scheduling, and later ticks follow every 500 ms.
            mTimer.scheduleAtFixedRate(delaySwitchAppButtonTask, PREVIOUS_DELAY_UPDATE_INTERVAL,
                    PREVIOUS_DELAY_UPDATE_INTERVAL);
        }
    }

    /**
     * The Timer is cancelled but kept, and mCountDown is not touched, so a later startCountdown
     * resumes with the time that was left.
     */
    private void stopCountdown() {

        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
        }
    }

    private void resetCountdown() {

        sLogger.d("resetCountdown()");

        // Same lock as PreviousDelayTask, so a reset never interleaves with a tick's decrement.
        synchronized (this) {
            mCountDown = PREVIOUS_DELAY_TIME_MILLIS;
        }
        isRecentlyStarted = true;
        updatePreviousArticleButton(true);
    }

    /**
     * Runs on the Timer's own thread; starting from 5000, the tenth tick brings mCountDown to 0
     * and the window expires.
     */
    class PreviousDelayTask extends TimerTask {

        @Override
        public void run() {

            final boolean expired;
            synchronized (SpeechCarActivity.this) {
                mCountDown = mCountDown - PREVIOUS_DELAY_UPDATE_INTERVAL;
                expired = mCountDown <= 0;
            }

            if (expired) {
                // Widget changes are posted to the car thread rather than made on the Timer
                // thread.
                getCarApplication().runOnCarThread(new Runnable() {

                    @Override
                    public void run() {

                        synchronized (SpeechCarActivity.this) {
                            // Rechecked because a resetCountdown between the tick and this
                            // runnable may have reopened the window; in that case the switch is
                            // skipped.
                            if (mCountDown > 0) {
                                return;
                            }
                        }
                        isRecentlyStarted = false;
                        updatePreviousArticleButton(true);
                    }
                });
                // Stops this task from ticking again; the Timer object remains until stopCountdown
                // or the next startCountdown.
                cancel();
            }
        }
    }

    /**
     * Most engine events redraw everything through updateButtons; a block change only refreshes
     * the paragraph buttons.
     */
    private final SpeechManager.TtsEventListener mOnTtsStartedListener = new SpeechManager.TtsEventListener() {

        @Override
        public void onStarted() {

            sLogger.d("speech: onStarted()");
            updateButtons();
        }

        @Override
        public void onBlockChanged(final int block, final int totalBlocks) {

            sLogger.d("speech: onBlockChanged()");
            // Called with true whatever the current engine state is.
            enableButtons(true);
        }

        @Override
        public void onPaused() {

            sLogger.d("speech: onPaused()");
            updateButtons();
        }

        @Override
        public void onIdle() {

            sLogger.d("speech: onIdle()");

            // Reaching idle while the activity is shown means the readout ended, so the window is
            // reopened and the subclass is told. After onStop, the listener detaches itself
            // instead.
            if (mIsStarted) {
                resetCountdown();
                onReadoutFinished();
            } else {
                mSpeechManager.removeTtsEventListener();
            }
            updateButtons();

        }

        @Override
        public void onStopped() {

            sLogger.d("speech: onStopped()");
            updateButtons();

        }

        @Override
        public void onBusy() {

            sLogger.d("speech: onBusy()");
            updateButtons();
        }
    };

}
