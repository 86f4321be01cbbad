/*
 * Runs a single MediaPlayer from intents: onStartCommand maps each action to loading a track,
 * pausing, resuming, seeking, sweeping, changing volume or stopping. A new player is prepared
 * asynchronously. Once prepared, it is handed to MediaPlayerTimer, which reports positions back
 * through sendTimerBroadcast, and it may start a fast-backward sweep. Playback errors, completion
 * and failed setup all broadcast NEXT_TRACK so the receiver can move on. An accessory-detached
 * broadcast or a STOP action releases the player and stops the service, while a repeating alarm
 * restarts it.
 */
package com.sysalio.connected.audioplayer.business;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;

import com.sysalio.connected.accessory.CarAccessoryConstants;
import com.sysalio.connected.audioplayer.models.Track;
import com.sysalio.connected.audioplayer.utils.Action;
import com.sysalio.connected.internal.util.Logger;

public class MediaPlayerService extends Service implements TimerBroadcastNotifier {
    
    private static final Logger sLogger = Logger.getLogger("connected.audioplayer");
    private volatile MediaPlayer mMediaPlayer;
    private MediaPlayerTimer mTimer;
    private SweepHelper mFastBackwardHelper;
    private SweepHelper mFastForwardHelper;
    private Track mTrack;
    private AlarmManager mAlarmManager;
    /**
     * Remembers a PAUSE that arrived while a player was preparing, so onPrepared does not start
     * playback; START clears it and START_FBWD leaves it as it was.
     */
    private boolean mPaused;
    
    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        sLogger.d("onCreate()");
        // Each helper gets a Handler bound to the thread running onCreate, the service's main
        // thread, so the seeks they post run there.
        mFastBackwardHelper = new FastBackwardHelper(this, new Handler());
        mFastForwardHelper = new FastForwardHelper(this, new Handler());
        mTimer = new MediaPlayerTimer(this);
        // Only broadcasts sent with the internal permission reach this receiver; onDestroy
        // unregisters it.
        registerReceiver(mAccessoryDetachedReceiver, new IntentFilter(
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"),
                CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST, null);
        
        assertMediaplayerService();
    }
    
    /**
     * Keeps the mediaplayer service alive by periodically restarting it
     * through the alarm manager.
     */
    private void assertMediaplayerService() {
        Intent intent = new Intent(this, MediaPlayerService.class);
        // The alarm is armed at most once per service instance; its first trigger is the current
        // time, so it can fire at once.
        if (mAlarmManager == null) {
            PendingIntent pintent = PendingIntent.getService(this, 0,
                    intent, 0);
            mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // set interval for every 10 minutes
            mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis(), 600000, pintent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is ignored, and START_NOT_STICKY is returned on every path, so the system
        // does not recreate a killed service.
        if (intent != null) {
            final Action action = Action.lookup(intent.getAction());
            sLogger.d("MediaPlayerService: onStartCommand(%s)", action);

            // A null lookup result ends the call without touching playback; the log treats it as
            // the alarm's wake-up.
            if (action == null) {
                sLogger.d("Service started without action (wake up call)");
                return START_NOT_STICKY;
            }
            switch (action) {
                case START:
                    // Without the track extra nothing happens, and any current player keeps
                    // running.
                    if (intent.getExtras().containsKey(
                            "AudioPlayer.CurrentTrack")) {
                        mTrack = intent.getParcelableExtra(
                                "AudioPlayer.CurrentTrack");
                        sLogger.d("servicestart: track set to: %s ", mTrack);
                        // Defaults are a start at 0 ms and full volume 1.0; the volume key spells
                        // Audioplayer with a lowercase p, unlike the track keys.
                        int position = intent.getIntExtra(
                                "AudioPlayer.CurrentTrackTime", 0);
                        float vol = intent.getFloatExtra(
                                "Audioplayer.VolumeValue", 1f);
                        // Clearing mPaused lets onPrepared start playback of the new track.
                        mPaused = false;
                        initMediaPlayer(mTrack, position, false, vol);
                    }
                    break;
                case START_FBWD:
                    if (intent.getExtras().containsKey(
                            "AudioPlayer.CurrentTrack")) {
                        mTrack = intent.getParcelableExtra(
                                "AudioPlayer.CurrentTrack");
                        sLogger.d("servicestart: track set to: %s ", mTrack);
                        int position = intent.getIntExtra(
                                "AudioPlayer.CurrentTrackTime", 0);
                        float vol = intent.getFloatExtra(
                                "Audioplayer.VolumeValue", 1f);
                        // Same as START, but mPaused is kept, and once prepared the new player
                        // also starts a fast-backward sweep if it is not paused.
                        initMediaPlayer(mTrack, position, true, vol);
                    }
                    break;
                case PAUSE:
                    if (mMediaPlayer != null) {
                        mPaused = true;
                        // isPlaying can throw on a player that is not prepared; that case counts
                        // as not playing, yet mPaused is still set so onPrepared will not start
                        // it.
                        boolean isPlaying = false;
                        try {
                            isPlaying = mMediaPlayer.isPlaying();
                        } catch (Exception e) {
                            sLogger.e(e, "error during isPlaying check");
                        }
                        if (isPlaying) {
                            mMediaPlayer.pause();
                        }
                    }
                    break;
                case RESUME:
                    if (mMediaPlayer != null) {
                        mMediaPlayer.start();
                        mPaused = false;
                    }
                    break;
                case SWEEP:
                    if (intent.getExtras().containsKey(
                            "Audioplayer.sweepStatus")) {
                        String sweepStatus = intent.getExtras().getString(
                                "Audioplayer.sweepStatus");
                        handleSweepStatusUpdate(sweepStatus);
                    }
                    break;
                case SEEK_TO:
                    // The seek is applied only while playing; a seek requested while paused or
                    // preparing is dropped.
                    if (intent.getExtras().containsKey(
                            "Audioplayer.seekto")
                            && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        mMediaPlayer.seekTo(intent.getExtras().getInt(
                                "Audioplayer.seekto"));
                    }
                    break;
                case SET_VOLUME:
                    float vol = intent.getFloatExtra(
                            "Audioplayer.VolumeValue", 1f);
                    // With no player, the volume is not stored; the next START supplies its own
                    // volume extra.
                    if (mMediaPlayer != null) {
                        mMediaPlayer.setVolume(vol, vol);
                    }
                    break;
                case STOP:
                    sLogger.d("closing MediaplayerService...");
                    // Releases the player before stopSelf; onDestroy then calls stop() again,
                    // which does nothing because mMediaPlayer is already null.
                    stop();
                    stopSelf();
                    break;
                default:
                    sLogger.e("unknown Action");
                    break;
            }
        }
        return START_NOT_STICKY;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate, then releases the player and cancels
        // the timer so it no longer calls back into this service.
        unregisterReceiver(mAccessoryDetachedReceiver);
        stop();
        if (mTimer != null) {
            mTimer.stop();
            mTimer = null;
        }
    }
    
    /**
     * Can be called repeatedly: the player is released once and the field is cleared, so later
     * commands see no player.
     */
    private void stop() {
        sLogger.d("release timer and MediaPlayer");
        if (mMediaPlayer != null) {
            // pause() throws if the player is not prepared yet or failed. Release it anyway.
            try {
                mMediaPlayer.pause();
            } catch (IllegalStateException e) {
                sLogger.e(e, "error during pause before release");
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Replaces any current player with a new one for the track, applying the volume at once and
     * startTime and isFbwd only after asynchronous preparation; a null track just releases the
     * current player.
     */
    private void initMediaPlayer(final Track track, final int startTime, 
            final boolean isFbwd, final float volume) {
        sLogger.d("initMediaPlayer(%s, %d, %d)", track != null ? track.getName() : null, startTime, isFbwd ? 1 : 0);
        stop();

        if (track != null) {
            sLogger.d("creating new mediaplayer");
            
            // Detaches the timer first so it does not poll a player that is still preparing;
            // onPrepared attaches the new one.
            mTimer.setMediaPlayer(null);

            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled, so the completion listener is not
                    // also invoked; the error becomes a skip to the next track.
                    sendNextTrackBroadcast();
                    return true;
                }

            });
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                public void onPrepared(MediaPlayer mp) {
                    sLogger.d("onPrepared()");
                    mTimer.setMediaPlayer(mMediaPlayer);
                    // The seek happens before start(), so playback begins at startTime.
                    seekToPosition(startTime);
                    if (!mPaused) {
                        sLogger.d("not paused - starting media player");
                        mMediaPlayer.start();
                        // Fast-backward begins only if playback actually started; a paused
                        // START_FBWD load does not sweep.
                        if (isFbwd) {
                            mFastBackwardHelper.start(mMediaPlayer);
                        }
                    }
                }

            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                public void onCompletion(MediaPlayer player) {
                    // Stops position updates for the finished track before asking for the next
                    // one.
                    mTimer.setMediaPlayer(null);
                    sendNextTrackBroadcast();
                }

            });

            try {
                mMediaPlayer.setVolume(volume, volume);
                mMediaPlayer.setDataSource(track.getData());
                sLogger.d("initMediaPlayer(): data source set");
                mMediaPlayer.prepareAsync();
            } catch (Exception e) {
                sLogger.e(e, "Starting mediaplayer for Track: %s failed",
                        track);
                sendNextTrackBroadcast();
            }
        }
    }
    
    /**
     * Needs a prepared player for getDuration. With a duration of 120000, a time of 0 or 120000
     * causes no seek, while 5000 seeks to 5000 ms.
     */
    private void seekToPosition(int time) {
        sLogger.d("seekToPosition(%d)", time);
        if (time > 0 && time < mMediaPlayer.getDuration()) {
            mMediaPlayer.seekTo(time);
        }
    }
    
    /**
     * Maps the sweep status string to the matching helper; an unrecognised string does nothing.
     */
    private void handleSweepStatusUpdate(String sweepStatus) {
        sLogger.d("handleSweepStatusUpdate(%s)", sweepStatus);
        if (sweepStatus.equals("Audioplayer.startFastBackward")) {
            mFastBackwardHelper.start(mMediaPlayer);
        } else if (sweepStatus.equals("Audioplayer.stopFastBackward")) {
            mFastBackwardHelper.stop();
        } else if (sweepStatus.equals("Audioplayer.startFastForward")) {
            mFastForwardHelper.start(mMediaPlayer);
        } else if (sweepStatus.equals("Audioplayer.stopFastForward")) {
            mFastForwardHelper.stop();
        }
    }
    
    private void sendNextTrackBroadcast() {
        sLogger.d("sendNextTrackBroadcast()");
        // Any running sweep is stopped first so it does not keep seeking the finished or failed
        // player.
        if (mFastBackwardHelper.isRunning()) {
            mFastBackwardHelper.stop();
        }
        if (mFastForwardHelper.isRunning()) {
            mFastForwardHelper.stop();
        }
        Intent intent = new Intent();
        intent.setAction(Action.NEXT_TRACK.getName());
        sendBroadcast(intent);
    }
    
    @Override
    public void sendTimerBroadcast(int time) {
        // MediaPlayerTimer calls this about once a second, with the position in milliseconds, only
        // when the position changed.
        Intent intent = new Intent(Action.TIMER_UPDATE.getName());
        intent.putExtra("Audioplayer.TimerUpdated", time);
        sendBroadcast(intent);
    }
    
    /**
     * When the car accessory detaches, playback ends and the service stops itself, the same as a
     * STOP action.
     */
    private final BroadcastReceiver mAccessoryDetachedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            stop();
            stopSelf();
        }
    };
    
}
