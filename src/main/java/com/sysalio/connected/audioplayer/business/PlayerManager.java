package com.sysalio.connected.audioplayer.business;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Parcelable;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.CarContext;
import com.sysalio.connected.audioplayer.CarR;
import com.sysalio.connected.audioplayer.listeners.TimerChangedListener;
import com.sysalio.connected.audioplayer.listeners.TrackChangedListener;
import com.sysalio.connected.audioplayer.models.PlayerViewState;
import com.sysalio.connected.audioplayer.models.Track;
import com.sysalio.connected.audioplayer.models.TrackList;
import com.sysalio.connected.audioplayer.models.TrackSelection;
import com.sysalio.connected.audioplayer.utils.Action;
import com.sysalio.connected.internal.ui.resource.CarAssetManagerAndroid;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.media.CarAudioManager;
import com.sysalio.connected.ui.model.MultimediaInfo;
import com.sysalio.connected.util.concurrent.BaseAsyncTask;
import com.sysalio.connected.util.conversion.LanguageCodeHelper;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The responsibility of the player manager is to modify and to keep the state
 * of the player view model as well as modify the state of the MediaPlayerService.
 */
public class PlayerManager {

    private static final Logger sLogger = Logger.getLogger("connected.audioplayer");

    private volatile PlayerViewState mPlayerViewState;
    /** Manager for the track list. */
    private final TrackManager mTrackManager;
    /** The car application context. */
    private final CarContext mContext;
    /** The car audiomanager. */
    private final CarAudioManager mAudioManager;
    private AudioFocusState mAudioFocusState = AudioFocusState.ABANDONED;
    private final Set<TrackChangedListener> mTrackChangedListeners = new HashSet<TrackChangedListener>();
    private final Set<TimerChangedListener> mTimerChangedListeners = new HashSet<TimerChangedListener>();
    private volatile boolean mIsFastForwarding;
    private volatile boolean mIsFastBackwarding;
    private volatile float mVolume = 1.0f;
    private Timer mTimer = new Timer();

    private final AudioManager.OnAudioFocusChangeListener mAndroidAudiofocusChangedListener =
        new AudioManager.OnAudioFocusChangeListener() {

            @Override
            public void onAudioFocusChange(int focusChange) {

                switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    sLogger.d("Android Audiofocus gain");
                    mVolume = 1.0f;
                    if (mAudioFocusState != AudioFocusState.GRANTED) {
                        mAudioFocusState = AudioFocusState.GRANTED;

                        start(mTrackManager.getCurrentTrack(),
                            mTrackManager.getCurrentTrackTime());
                    }
                    amendVolume();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    sLogger.d("Android Audiofocus loss");
                    pause();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    sLogger.d("Android Audiofocus loss transient");
                    mAudioFocusState = AudioFocusState.STOPPED;
                    pause();
                    break;
                default:
                    break;
                }
            }
        };

    private final CarAudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener =
        new CarAudioManager.OnAudioFocusChangeListener() {

            @Override
            public void onAudioFocusChange(final CarAudioManager.AudioFocus focusStatus) {

                sLogger.d("onAudioFocusChange(%d) mState=%d", focusStatus.ordinal(), mAudioFocusState.ordinal());

                switch (focusStatus) {

                case GAIN:
                    /* enable linear volume gain */
                    mVolume = 1.0f;
                    /* currently it makes sense to restart audio playback only in GAIN */
                    if (mAudioFocusState != AudioFocusState.GRANTED && mTrackManager != null) {
                        mAudioFocusState = AudioFocusState.GRANTED;

                        start(mTrackManager.getCurrentTrack(), mTrackManager.getCurrentTrackTime());

                    }
                    amendVolume();
                    break;

                case GAIN_ON_LUM:
                    sLogger
                        .d("Audiofocus gained after LUM. Current state is %d", mAudioFocusState
                            .ordinal());

                    mVolume = 1.0f;

                    if (mAudioFocusState == AudioFocusState.ABANDONED) {
                        sLogger.d("calling startMediaPlayer");

                        start(mTrackManager.getCurrentTrack(),
                            mTrackManager.getCurrentTrackTime());

                    }

                    mAudioFocusState = AudioFocusState.GRANTED;
                    break;

                case LOSS:
                    sLogger.d("Audiofocus loss");
                    mAudioFocusState = AudioFocusState.ABANDONED;
                    pause();
                    break;

                case LOSS_TRANSIENT:
                    sLogger.d("Audiofocus loss transient");
                    mAudioFocusState = AudioFocusState.STOPPED;
                    pause();
                    break;

                case LOSS_TRANSIENT_CAN_DUCK:
                    sLogger.d("Audiofocus loss transient can duck");
                    mAudioFocusState = AudioFocusState.GRANTED;
                    mVolume = 0.3f;
                    amendVolume();
                    break;
                default:
                    sLogger.d("focus status: %s", focusStatus);
                    break;
                }
            }
        };

    /**
     * Constructor
     * 
     * @param context
     */
    public PlayerManager(CarContext context) {
        sLogger.d("PlayerManager()");
        mContext = context;
        mAudioManager =
            (CarAudioManager) mContext.getService("CAR_AUDIO_SERVICE");

        /**
         * the MediaButtonListener is used for listening to multimedia button events.
         */
        if (mAudioManager != null) {
            mAudioManager
                .registerMediaButtonListener(new CarAudioManager.OnMediaButtonListener() {

                    @Override
                    public void onButtonPressed(CarAudioManager.MultimediaButtonState buttonState) {

                        switch (buttonState) {

                        case BTN_SKIP_DOWN:
                            skipToPreviousTrack();
                            break;
                        case BTN_SKIP_UP:
                            skipToNextTrack();
                            break;
                        case BTN_SKIP_LONG_DOWN:
                            startFastBackward();
                            break;
                        case BTN_SKIP_LONG_UP:
                            startFastForward();
                            break;
                        case BTN_SKIP_LONG_STOP:
                            stopFastBackward(false);
                            stopFastForward(false);
                            break;
                        /* ignored buttons */
                        default:
                            break;

                        }
                    }
                });
            mAudioManager
                .registerLumListener(mOnAudioFocusChangeListener,
                    CarAudioManager.StreamType.ENTERTAINMENT);

        }

        mTrackManager = new TrackManager(mContext);
        mPlayerViewState = new PlayerViewState(mTrackManager.getCurrentTrack());
        mPlayerViewState.enableCover();
    }

    /**
     * Get the track manager of player manager.
     * 
     * @return The trackmanager.
     */
    public TrackManager getTrackManager() {
        sLogger.d("getTrackManager()");
        return mTrackManager;
    }

    /**
     * Method to get the state of the player-view.
     * 
     * @return player state
     */
    public PlayerViewState getPlayerState() {
        return mPlayerViewState;
    }

    /**
     * Request audio focus if it has been abandoned.
     */
    public void beginPlayback() {
        sLogger.d("beginPlayback()");
        if (mAudioFocusState == AudioFocusState.ABANDONED) {
            requestAudioFocus();
        }
    }

    /**
     * Play the track list from the specified track.
     * @param tracklist The tracklist
     * @param newTrack The track index.
     */
    public void changeTracklist(TrackList tracklist, int newTrack) {
        sLogger.d("changeTracklist()");
        setShuffle(false);
        mTrackManager.changeTrackList(tracklist, newTrack);
        mPlayerViewState = new PlayerViewState(mTrackManager.getCurrentTrack());
        mPlayerViewState.enableCover();
        play();
    }

    /**
     * Change the index of the current track.
     * @param currentTrack The index of the track in the track list.
     */
    public void changeTrack(int currentTrack) {
        sLogger.d("changeTrack()");
        mTrackManager.changeTrack(currentTrack);
        mPlayerViewState = new PlayerViewState(mTrackManager.getCurrentTrack());
        mPlayerViewState.enableCover();
        play();
    }

    /**
     * Change the track selection.
     */
    public void changeTrackSelection(TrackSelection selection) {
        /* set track selection on the state of the manager */
        mTrackManager.setTrackSelection(selection);
    }

    /**
     * @return the track selection on the state of the manager
     */
    public TrackSelection getTrackSelection() {
        return mTrackManager.getTrackSelection();

    }


    /**
     * Method for switching on shuffle.
     * 
     * @param isShuffling
     *            boolean to declare whether shuffle is on or off
     */
    public void setShuffle(boolean isShuffling) {
        sLogger.d("setShuffle()");
        mTrackManager.setShuffle(isShuffling);
        mPlayerViewState.setTrack(mTrackManager.getCurrentTrack());
    }
    
    /**
     * Serialize the track state if audio focus is granted and abandon
     * the car audio focus.
     */
    public void close() {
        sLogger.d("close()");
        
        if (mAudioFocusState == AudioFocusState.GRANTED) {
            mTrackManager.serialize();
        }

        try {
            mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
        } catch (Exception ex) {
            sLogger.e(ex, "PlayerManager: cannot abandon focus");
        }

    }
    
    /**
     * Play the current track.
     */
    private void play() {
        sLogger.d("play()");
        try {
            if (mAudioFocusState == AudioFocusState.GRANTED) {

                start(mTrackManager.getCurrentTrack(),
                    mTrackManager.getCurrentTrackTime());
            } else {
                requestAudioFocus();
            }
        } catch (Exception e) {
            sLogger.e(e, "play() track: %d failed", mTrackManager.getCurrentTrackIndex());
        }
    }

    /**
     * Signal the mediaplayer service to start playback for fast backward.
     * @param track The track to be played.
     * @param trackTime The time position from which the track is played.
     */
    private void startFbwd(Track track, int trackTime) {
        if (track != null) {
            sLogger.d("startFbwd(%s, %d)", track.getName(), trackTime);

            for (TrackChangedListener listener : mTrackChangedListeners) {
                listener.onTrackPositionChanged(mTrackManager.getCurrentTrackIndex());
                listener.onTrackChanged(mTrackManager.getCurrentTrack());
            }

            Intent intent = new Intent(mContext.getAndroidContext(), MediaPlayerService.class);
            intent.setAction(Action.START_FBWD.getName());
            intent.putExtra("AudioPlayer.CurrentTrack", (Parcelable) track);
            intent.putExtra("AudioPlayer.CurrentTrackTime", trackTime);
            intent.putExtra("Audioplayer.VolumeValue", mVolume);
            mContext.getAndroidContext().startService(intent);
            reportMultimediaInfo(track);
        }        
    }

    /**
     * Report multimedia info to the car.
     * 
     * @param track
     */
    private void reportMultimediaInfo(final Track track) {
        mContext.runOnCarThread(new Runnable() {

            @Override
            public void run() {
                String artist = (track != null) ? track.getArtist() : "";
                String album = (track != null) ? track.getAlbum() : "";
                String title = (track != null) ? track.getName() : "";
                ((CarApplication) mContext).getHmiManager().setMultimediaInfo(
                    new MultimediaInfo(artist, album, title));

                if (track != null) {
                    String lang = Locale.getDefault().getLanguage();
                    final String langCode = LanguageCodeHelper.getVehicleLanguageCode(lang);

                    CarAssetManagerAndroid assetManager = new CarAssetManagerAndroid(mContext.getAndroidContext(), mContext.getApplicationName());
                    Bundle localizedTitles = assetManager.getLocalizedApplicationText(CarR.string.SID_RHMI_AUDIOPLAYER_MAIN_TITLE);
                    String localAppName = localizedTitles.getString(langCode);
                    sLogger.d("reportMultimediaInfo(): langCode=%s localizedAppName=%s", langCode,
                        localAppName);
                    if (localAppName == null) {
                        localAppName = "";
                    } 
                    
                    ((CarApplication) mContext).getHmiManager().notifyStatus(localAppName);

                } else {
                    ((CarApplication) mContext).getHmiManager().notifyStatus("");
                }
            }
        });
    }

    /**
     * Signal the mediaplayer service to start playback.
     * 
     * @param track
     *            The track to be played.
     * @param trackTime
     *            The time position from which the track is played.
     */
    private void start(Track track, int trackTime) {
        if (track != null) {
            sLogger.d("start(%s, %d)", track.getName(), trackTime);

            for (TrackChangedListener listener : mTrackChangedListeners) {
                listener.onTrackPositionChanged(mTrackManager.getCurrentTrackIndex());
                listener.onTrackChanged(mTrackManager.getCurrentTrack());
            }

            Intent intent = new Intent(mContext.getAndroidContext(), MediaPlayerService.class);
            intent.setAction(Action.START.getName());
            intent.putExtra("AudioPlayer.CurrentTrack", (Parcelable) track);
            intent.putExtra("AudioPlayer.CurrentTrackTime", trackTime);
            intent.putExtra("Audioplayer.VolumeValue", mVolume);
            mContext.getAndroidContext().startService(intent);
            reportMultimediaInfo(track);
        }
    }

    /**
     * Signal the mediaplayer service to pause playback.
     */
    private void pause() {
        sLogger.d("pause()");
        Intent intent = new Intent(mContext.getAndroidContext(), MediaPlayerService.class);
        intent.setAction(Action.PAUSE.getName());
        mContext.getAndroidContext().startService(intent);
        reportMultimediaInfo(null);
    }

    /**
     * Signal the mediaplayer service to sweep.
     * @param value The direction of the sweep as a string.
     */
    private void sweep(final String value) {
        sLogger.d("sweep(%s)", value);
        Intent intent = new Intent(mContext.getAndroidContext(), MediaPlayerService.class);
        intent.setAction(Action.SWEEP.getName());
        intent.putExtra("Audioplayer.sweepStatus", value);
        mContext.getAndroidContext().startService(intent);
    }

    /**
     * Signal the mediaplayer service to seek to a position in the playback.
     * @param position The position in the current track as a time position.
     */
    private void seekTo(int position) {
        sLogger.d("seekTo(%d)", position);
        Intent intent = new Intent(mContext.getAndroidContext(), MediaPlayerService.class);
        intent.setAction(Action.SEEK_TO.getName());
        intent.putExtra("Audioplayer.seekto", position);
        mContext.getAndroidContext().startService(intent);
    }

    /**
     * Signal the mediaplayer service to adjust the playback volume. 
     */
    private void amendVolume() {
        sLogger.d("amendVolume() mVolume=%f", mVolume);
        Intent intent = new Intent(mContext.getAndroidContext(), MediaPlayerService.class);
        intent.setAction(Action.SET_VOLUME.getName());
        intent.putExtra("Audioplayer.VolumeValue", mVolume);
        mContext.getAndroidContext().startService(intent);
    }

    /** 
     * Skip to the previous song.
     * If the track manager skipped to the previous track, play it and
     * re-enable the cover after a delay. Otherwise seek to the current
     * track time.
     */
    public void skipToPreviousTrack() {
        sLogger.d("skipToPreviousTrack()");
        if (mTrackManager.skipToPreviousTrack()) {
            play();
            mPlayerViewState = new PlayerViewState(mTrackManager.getCurrentTrack());
            mTimer.cancel();
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    mPlayerViewState.enableCover();
                }
            }, 2000L);
        } else {
            seekTo(mTrackManager.getCurrentTrackTime());
        }
    }

    /**
     * Skip to the next track.
     * Trigger the track manager and trigger the mediaplayer service
     * to skip to the next track.
     */
    public void skipToNextTrack() {
        mPlayerViewState.disableCover();
        sLogger.d("skipToNextTrack()");
            mTrackManager.skipToNextTrack();
            play();
            mPlayerViewState = new PlayerViewState(mTrackManager.getCurrentTrack());
            mTimer.cancel();
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    mPlayerViewState.enableCover();
                }
            }, 2000L);
    }

    /**
     * Store a bookmark in the trackmanager.
     * Trigger sweep to start fastforward in mediaplayer service.
     */
    private void startFastForward() {
        sLogger.d("startFastForward()");
        mTrackManager.storeBookmark();
        mIsFastForwarding = true;
        sweep("Audioplayer.startFastForward");
    }

    /**
     * If flag suppressSweep is not set and fast forwarding is set, trigger
     * sweep to stop fast forward. Reset the fastforwarding flag.
     * 
     * @param suppressSweep a boolean indicating whether the stop sweep must not be sent.
     */
    public void stopFastForward(boolean suppressSweep) {
        sLogger.d("stopFastForward(%d)", suppressSweep ? 1 : 0);
        if (mIsFastForwarding && !suppressSweep) {
            sweep("Audioplayer.stopFastForward");
        }
        mIsFastForwarding = false;

    }

    /**
     * Store a bookmark and start sweep, except the current track is within its first 3 seconds.
     * In that case, if audio focus is granted, change the current track to the previous
     * track in the track list, 3 seconds before its end.
     */
    private void startFastBackward() {
        sLogger.d("startFastBackward()");

        mTrackManager.storeBookmark();
        mIsFastBackwarding = true;
        if ((mTrackManager.getCurrentTrack() == null
            || mTrackManager.getCurrentTrackTime() > TrackManager.SKIP_TIME)) {
            sweep("Audioplayer.startFastBackward");
        } else {

            if (mAudioFocusState == AudioFocusState.GRANTED) {

                int prevTrackIndex = mTrackManager.getPreviousTrack();
                Track newTrack = mTrackManager.getTrack(prevTrackIndex);

                if (newTrack != null) {

                    mTrackManager.changeTrack(prevTrackIndex, Integer.parseInt(newTrack
                        .getDuration()) - 3000);
                    mPlayerViewState =
                        new PlayerViewState(mTrackManager.getCurrentTrack());
                    mPlayerViewState.enableCover();

                    startFbwd(mTrackManager.getCurrentTrack(),
                        mTrackManager.getCurrentTrackTime());
                }
            }
        }
    }

    /**
     * Signal the mediaplayer service to stop the actual backward sweep.
     * @param suppressSweep A boolean indicating whether the stop sweep must not be sent.
     */
    public void stopFastBackward(boolean suppressSweep) {
        sLogger.d("stopFastBackward(%d)", suppressSweep ? 1 : 0);

        if (mIsFastBackwarding) {
            if (!suppressSweep) {
                sweep("Audioplayer.stopFastBackward");
            }
            mIsFastBackwarding = false;
        }
    }

    /**
     * If audio focus is not granted, request it.
     */
    private void requestAudioFocus() {
        sLogger.d("requestAudioFocus(), state=%d", mAudioFocusState.ordinal());

        AudioManager androidAudioManager =
            (AudioManager) mContext.getAndroidContext().getSystemService(Context.AUDIO_SERVICE);
        androidAudioManager.requestAudioFocus(mAndroidAudiofocusChangedListener,
            AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        
        /* if car audiofocus not granted yet request it */
        if (mAudioFocusState == AudioFocusState.ABANDONED) {
            mAudioFocusState = AudioFocusState.REQUESTED;
            mContext.runOnCarThread(new Runnable() {
                public void run() {
                    mAudioManager
                        .requestAudioFocus(mOnAudioFocusChangeListener,
                            CarAudioManager.StreamType.ENTERTAINMENT);
                }
            });

        }
    }

    /**
     * Register a TrackChangedListener and notify it of the current track.
     * @param listener The TrackChangedListener.
     */
    public void registerListener(TrackChangedListener listener) {
        mTrackChangedListeners.add(listener);
        listener.onTrackChanged(getCurrentTrack());
    }

    /**
     * Register a TimerChangedListener.
     * @param listener The TimerChangedListener.
     */
    public void registerListener(TimerChangedListener listener) {
        mTimerChangedListeners.add(listener);
    }

    /**
     * Remove a TrackChangedListener.
     * @param listener The TrackChangedListener
     */
    public void unregisterListener(TrackChangedListener listener) {
        mTrackChangedListeners.remove(listener);
    }

    /**
     * Remove a TimerChangedListener.
     * @param listener The TimerChangedListener
     */
    public void unregisterListener(TimerChangedListener listener) {
        mTimerChangedListeners.remove(listener);

    }

    /**
     * Store the current track time and notify the timer listeners.
     * 
     * @param timerValue
     */
    public void onTimerUpdate(int timerValue) {
        mTrackManager.setCurrentTrackTime(timerValue);
        new TimerTickNotificator().execute(timerValue);
    }

    public TrackList getTrackList() {
        return mTrackManager.getTrackList();
    }

    public int getCurrentTrackIndex() {
        return mTrackManager.getCurrentTrackIndex();
    }

    public Track getCurrentTrack() {
        return mTrackManager.getCurrentTrack();
    }

    /**
     * Notify listener that the timer value has changed.
     */
    private class TimerTickNotificator extends BaseAsyncTask<Integer, Void, Void> {

        @Override
        protected Void doInBackground(Integer... params) {
            for (TimerChangedListener listener : mTimerChangedListeners) {
                listener.onTimerChanged(params[0]);
            }
            return null;
        }

        @Override
        protected void onErrorPreExecute(Exception e) {
            sLogger.e(e, "onErrorPreExecute");
        }

        @Override
        protected void onErrorPostExecute(Exception e) {
            sLogger.e(e, "onErrorPostExecute");
        }

        @Override
        protected void onErrorCancelled(Exception e) {
            sLogger.e(e, "onErrorCancelled");
        }

        @Override
        protected void onErrorInBackground(Exception e) {
            sLogger.e(e, "onErrorInBackground");
        }
    }

    /**
     * The states for audio focus.
     */
    enum AudioFocusState {
        ABANDONED,
        REQUESTED,
        GRANTED,
        STOPPED;
    }

}
