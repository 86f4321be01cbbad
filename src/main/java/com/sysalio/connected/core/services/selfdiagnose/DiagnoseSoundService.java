/*
 * Plays a bundled sound once for each intent on IntentService's worker thread and blocks that
 * thread until playback completes. The mPlaying flag and the mSync monitor are shared between the
 * worker in onHandleIntent and the MediaPlayer completion callback. playSound sets the flag after
 * starting, and the callback clears it and notifies. One player created in onCreate is reused for
 * every intent and released in onDestroy.
 */
package com.sysalio.connected.core.services.selfdiagnose;

import android.app.IntentService;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.sysalio.connected.core.R;
import com.sysalio.connected.internal.util.Logger;

/**
 * The Class DiagnoseSoundService.
 */
public class DiagnoseSoundService extends IntentService {

    /** the logger. */
    private static final Logger sLogger = Logger.getLogger("connected.util.diagnose");

    /** play sounds on IVI-HU. */
    private MediaPlayer mMediaPlayer;

    /** The lock to synchronize with MediaEvents. */
    private final Object mSync = new Object();

    /** True while a started sound has not yet completed, guarded by mSync. */
    private boolean mPlaying;

    /**
     * Instantiates a new diagnose sound service.
     */
    public DiagnoseSoundService() {
        super("DiagnoseSoundService");
    }

    /*
     * (non-Javadoc)
     * @see android.app.Service#onCreate()
     */
    @Override
    public void onCreate() {
        super.onCreate();
        sLogger.d("onCreate()");

        mMediaPlayer = new MediaPlayer();

        // The completion callback runs apart from the worker thread. Clearing the flag under mSync
        // and calling notifyAll wakes the wait loop in onHandleIntent.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                synchronized (mSync) {
                    mPlaying = false;
                    mSync.notifyAll();
                }
            }
        });
    }

    /*
     * (non-Javadoc)
     * @see android.app.IntentService#onHandleIntent(android.content.Intent)
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        sLogger.d("onHandleIntent()");

        if (intent != null) {
            synchronized (mSync) {
                // The flag is cleared first, so if playSound fails before start it stays false and
                // the loop below does not wait at all.
                mPlaying = false;
                playSound();

                try {
                    sLogger.d("onHandleIntent() waiting for end of title");

                    // A loop rather than a single wait survives spurious wakeups. wait releases
                    // mSync so the completion callback can take it. An interrupt is logged and
                    // ends the wait.
                    while (mPlaying) {
                        mSync.wait();
                    }
                } catch (InterruptedException e) {
                    sLogger.e(e, "onHandleIntent() wait was interrupted");
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see android.app.IntentService#onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        sLogger.d("onDestroy()");

        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.release();
            } catch (final Exception e) {
                sLogger.e(e, "onDestroy() release of mediaplayer failed");
            } finally {
                mMediaPlayer = null;
            }
        }
    }

    /**
     * Play sound.
     */
    private void playSound() {
        sLogger.d("playSound()");

        final AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.bmwsoundlogo);

        try {
            // reset returns the reused player to its idle state, so setDataSource is allowed again
            // on the second and later intents.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getDeclaredLength());
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            // The flag is set only once start succeeds, and it is set while onHandleIntent holds
            // mSync.
            mPlaying = true;
        } catch (Exception e) {
            sLogger.e(e, "playSound() failed");
        } finally {
            try {
                // The descriptor is closed whether or not playback setup succeeded.
                afd.close();
            } catch (Exception e) {
                sLogger.e(e, "playSound() close of asset descriptor failed");
            }
        }
    }
}
