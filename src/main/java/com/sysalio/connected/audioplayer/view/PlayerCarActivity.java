package com.sysalio.connected.audioplayer.view;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;

import com.sysalio.connected.audioplayer.AudioPlayerCarApplication;
import com.sysalio.connected.audioplayer.CarR;
import com.sysalio.connected.audioplayer.business.UiTimer;
import com.sysalio.connected.audioplayer.business.database.MediaStoreDao;
import com.sysalio.connected.audioplayer.listeners.DataBaseListener;
import com.sysalio.connected.audioplayer.listeners.DefaultTrackChangedListener;
import com.sysalio.connected.audioplayer.listeners.ShuffleStateChangedListener;
import com.sysalio.connected.audioplayer.listeners.TimerChangedListener;
import com.sysalio.connected.audioplayer.listeners.TrackChangedListener;
import com.sysalio.connected.audioplayer.listeners.UiTimerListener;
import com.sysalio.connected.audioplayer.models.PlayerViewState;
import com.sysalio.connected.audioplayer.models.Track;
import com.sysalio.connected.audioplayer.models.TrackList;
import com.sysalio.connected.audioplayer.view.adapter.TrackDurationListAdapter;
import com.sysalio.connected.audioplayer.view.adapter.helper.TrackDurationListHelper;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarButton.OnClickListener;
import com.sysalio.connected.ui.widget.CarButton.OnSelectedListener;
import com.sysalio.connected.ui.widget.CarGauge;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.sysalio.connected.util.cache.ImageDiskCache;
import com.sysalio.connected.util.conversion.ImageHelper;
import com.google.common.collect.Sets;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;
import java.util.UUID;

/**
 * Activity showing the audio player view.
 * 
 * @see com.sysalio.connected.audioplayer.view.BaseCarActivity
 */
public class PlayerCarActivity extends BaseCarActivity implements UiTimerListener {

    /**
     * Upper bound in bytes for the JPEG cover sent to the car.
     */
    private static final int COVER_MAX_SIZE = 1024 * 1024;
    
    /**
     * Width and height the cover is scaled into before framing.
     */
    private static final int COVER_FULL_SIZE = 318;

    private static final int TRACKLIST_REQUEST_CODE = 1;

    private static final int SEARCH_REQUEST_CODE = 2;

    private static final int PLAYLIST_REQUEST_CODE = 3;

    private static final int AUDIOBOOKS_REQUEST_CODE = 4;

    private static final int PODCASTS_REQUEST_CODE = 5;

    private static final Logger sLogger = Logger.getLogger("connected.audioplayer");

    private CarLabel mArtist;

    private CarLabel mTitle;

    private CarLabel mTrackNumber;

    private CarLabel mAlbum;

    private CarImage mCover;
    
    private CarImage mCoverDefault;

    private CarLabel mArtistSplit;

    private CarLabel mTitleSplit;

    private CarLabel mTrackNumberSplit;

    private CarLabel mAlbumSplit;

    private CarImage mCoverSplit;
    
    private CarList mDuration;
    
    private CarList mDurationSplit;
    
    private CarLabel mExtraTitleSplit;

    private CarToolbarButton mTrackList;

    private CarToolbarButton mSearch;

    private CarToolbarButton mPlaylist;

    private CarToolbarButton mAudioBook;

    private CarToolbarButton mPodcasts;

    private CarToolbarButton mShuffle;

    private CarToolbarButton mPreviousTrack;

    private CarToolbarButton mNextTrack;
    
    private CarGauge mGauge;
    
    private TrackDurationListAdapter mDurationAdapter;
    
    private TrackDurationListAdapter mDurationAdapterSplit;
    
    private long mCurrentTrackDuration;
    
    private boolean mShowSplitCover = false;

    private boolean mIsShuffleOn;

    private MediaStoreDao mDao;

    private int mCurrentListPosition = 0;
    
    private UiTimer mTimer;
    
    private final Set<String> mCachedAlbumIds = Sets.newHashSet();
    
    private ImageDiskCache mImageCache;
    
    private String mLifecycleId;
    
    private int mLastFocusUpdateSplit;
    
    private boolean mTrackListChanged;

    private TrackChangedListener mTrackChangedListener;

    private TimerChangedListener mTimerListener;

    private ShuffleStateChangedListener mShuffleListener;
    
    /**
     * Volatile because it is changed inside runnables run on the car thread.
     */
    private volatile int mCoverUpdateCounter = 0;

    @Override
    public void onCreate() {
        super.onCreate();

        // A fresh id per activity instance keeps this instance's cache keys apart from others.
        mLifecycleId = UUID.randomUUID().toString();
        mImageCache = ImageDiskCache.getInstance(getCarApplication().getAndroidContext());
       
        mDurationAdapter = new TrackDurationListAdapter();
        mDurationAdapterSplit = new TrackDurationListAdapter();
        
        mGauge = (CarGauge) findWidgetById(CarR.id.PGB_TRACK_PROGRESS);

        mTrackList = (CarToolbarButton) findWidgetById(CarR.id.BTN_TOOLBAR_TRACKLIST);
        mTrackList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(CarButton button) {
                Bundle data = new Bundle();
                data.putParcelable("AudioPlayer.TrackList", mPlayerManager.getTrackList());
                data.putInt("AudioPlayer.CurrentTrackListPosition", mCurrentListPosition);
                sLogger.d("mCurrentTrackPosition = %d", mCurrentListPosition);
                startCarActivityForResult(TrackListCarActivity.class, TRACKLIST_REQUEST_CODE,
                        data);
            }
        });
        // Focusing a toolbar button switches the split screen back from the cover to the track
        // details.
        mTrackList.setOnSelectedListener(new OnSelectedListener() {
            @Override
            public void onSelected(CarButton button) {
                showElements();
            }
        });

        mSearch = (CarToolbarButton) findWidgetById(CarR.id.BTN_TOOLBAR_SEARCH);
        mSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(CarButton button) {

                Bundle data = createBundleWithCurrentTrack();

                data.putParcelable("AudioPlayer.TrackSelection",
                        mPlayerManager.getTrackSelection());
                startCarActivityForResult(SearchCarActivity.class, SEARCH_REQUEST_CODE,
                        data);

            }

        });
        mSearch.setOnSelectedListener(new OnSelectedListener() {
            @Override
            public void onSelected(CarButton button) {
                showElements();
            }
        });

        mPlaylist = (CarToolbarButton) findWidgetById(CarR.id.BTN_TOOLBAR_PLAYLIST);
        mPlaylist.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(CarButton button) {
                startCarActivityForResult(PlayListCarActivity.class, PLAYLIST_REQUEST_CODE,
                        new Bundle());
            }
        });
        mPlaylist.setOnSelectedListener(new OnSelectedListener() {
            @Override
            public void onSelected(CarButton button) {
                showElements();
            }
        });

        mAudioBook = (CarToolbarButton) findWidgetById(CarR.id.BTN_TOOLBAR_AUDIOBOOK);
        mAudioBook.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(CarButton button) {

                Bundle data = createBundleWithCurrentTrack();
                data.putBoolean("Audioplayer.AudiobookBrowsing", true);

                startCarActivityForResult(BrowseStorageCarActivity0.class,
                        AUDIOBOOKS_REQUEST_CODE,
                        data);
            }
        });
        mAudioBook.setOnSelectedListener(new OnSelectedListener() {
            @Override
            public void onSelected(CarButton button) {
                showElements();
            }
        });
        
        mPodcasts = (CarToolbarButton) findWidgetById(CarR.id.BTN_TOOLBAR_PODCAST);
        mPodcasts.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(CarButton button) {

                Bundle data = createBundleWithCurrentTrack();
                data.putBoolean("Audioplayer.PodcastBrowsing", true);

                startCarActivityForResult(BrowseStorageCarActivity0.class,
                        PODCASTS_REQUEST_CODE,
                        data);
            }
        });
        mPodcasts.setOnSelectedListener(new OnSelectedListener() {
            @Override
            public void onSelected(CarButton button) {
                showElements();
            }
        });

        mShuffle = (CarToolbarButton) findWidgetById(CarR.id.BTN_TOOLBAR_SHUFFLE);
        mShuffle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(CarButton button) {
                // The local flag toggles first; the shuffle listener later writes the manager's
                // actual state back into it.
                mIsShuffleOn = !mIsShuffleOn;
                sLogger.d("Shuffle set to %s", mIsShuffleOn ? "ON" : "OFF");
                mPlayerManager.setShuffle(mIsShuffleOn);
            }
        });

        mPreviousTrack = (CarToolbarButton) findWidgetById(CarR.id.BTN_TOOLBAR_PREVIOUS);
        mPreviousTrack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(CarButton button) {
                // Skipping is requested only when the list has tracks.
                if (!mPlayerManager.getTrackList().isEmpty()) {
                    mPlayerManager.skipToPreviousTrack();
                }
            }

        });
        mPreviousTrack.setOnSelectedListener(new OnSelectedListener() {
            @Override
            public void onSelected(CarButton button) {
                showElements();
            }
        });

        mNextTrack = (CarToolbarButton) findWidgetById(CarR.id.BTN_TOOLBAR_NEXT);
        mNextTrack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(CarButton button) {
                if (!mPlayerManager.getTrackList().isEmpty()) {
                    mPlayerManager.skipToNextTrack();
                }
            }

        });
        mNextTrack.setOnSelectedListener(new OnSelectedListener() {
            @Override
            public void onSelected(CarButton button) {
                showElements();
            }
        });

        mArtist = (CarLabel) findWidgetById(CarR.id.LBL_ARTIST);
        mArtistSplit = (CarLabel) findWidgetById(CarR.id.LBL_ARTIST_SPLIT);
        mAlbum = (CarLabel) findWidgetById(CarR.id.LBL_ALMBUM);
        mAlbumSplit = (CarLabel) findWidgetById(CarR.id.LBL_ALMBUM_SPLIT);
        mTrackNumber = (CarLabel) findWidgetById(CarR.id.LBL_TRACK_NUMBER);
        mTrackNumberSplit = (CarLabel) findWidgetById(CarR.id.LBL_TRACK_NUMBER_SPLIT);
        mTitle = (CarLabel) findWidgetById(CarR.id.LBL_TRACK_TITLE);
        mTitleSplit = (CarLabel) findWidgetById(CarR.id.LBL_TRACK_TITLE_SPLIT);
        mExtraTitleSplit = (CarLabel) findWidgetById(CarR.id.LBL_EXTRA_TITLE_SPLIT);
        mCover = (CarImage) findWidgetById(CarR.id.IMG_COVER);
        mCoverDefault = (CarImage) findWidgetById(CarR.id.IMG_COVER_DEFAULT);
        mCoverSplit = (CarImage) findWidgetById(CarR.id.IMG_COVER_SPLIT);
        mDurationSplit = (CarList) findWidgetById(CarR.id.LST_TRACK_DURATION_SPLIT);
        mDurationSplit.setAdapter(mDurationAdapterSplit);
        mDuration = (CarList) findWidgetById(CarR.id.LST_TRACK_DURATION);
        mDuration.setAdapter(mDurationAdapter);
        mDao = new MediaStoreDao(getCarApplication().getAndroidContext());

        setDefaultCover();

        // With no tracks the placeholder UI is shown and no listeners are registered. That leaves
        // search disabled even after the database is ready.
        if (mPlayerManager.getTrackList() != null && mPlayerManager.getTrackList().size() > 0) {

            mCurrentTrackDuration = Long.valueOf(mPlayerManager.getCurrentTrack().getDuration());
            mCurrentListPosition = mPlayerManager.getCurrentTrackIndex();
            setCoverFullScreen();
            initAndRegisterListeners();
            sLogger.d("created %s", this.hashCode());
            
            setDuration(mPlayerManager.getTrackManager().getCurrentTrackTime());
            mPlayerManager.getPlayerState().setGaugeValue(mPlayerManager.getTrackManager().getCurrentTrackTime());
            
            // Fills the time display and gauge once right away, instead of waiting for the first
            // timer tick.
            getCarApplication().runOnCarThread(new Runnable() {
                
                @Override
                public void run() {
                    updateTimer();
                    updateGauge();
                }
                
            });
        } else {
            setNoTracksUi();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // A timer is started only when there are tracks, so onPause() may find mTimer null.
        if (mPlayerManager.getTrackList().size() > 0) {
            mTimer = new UiTimer(this);
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        if (mTimer != null) {
            mTimer.stop();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes only the entries this instance stored, leaving other instances' entries in the
        // shared cache.
        for (String key : mCachedAlbumIds) {
            mImageCache.remove(key);
        }
        // The listeners exist only when the activity was created with tracks.
        if (mTrackChangedListener != null) {
            mPlayerManager.unregisterListener(mTrackChangedListener);
            mPlayerManager.unregisterListener(mTimerListener);
            mPlayerManager.getTrackManager().unregisterListener(mShuffleListener);
        }
    }

    private Bundle createBundleWithCurrentTrack() {
        Bundle data = new Bundle();

        // reuse current track only if we have one
        if (mPlayerManager.getTrackList() != null
                && mPlayerManager.getTrackList().size() > mCurrentListPosition) {
            data.putParcelable("AudioPlayer.CurrentTrack",
                    mPlayerManager.getCurrentTrack());
        }

        return data;
    }

    @Override
    public int getStateId() {
        return CarR.layout.HST_AUDIOPLAYER_START;
    }

    /**
     * Registers listeners to listen for events to update UI elements.
     */
    public void initAndRegisterListeners() {
        DataBaseListener dBListener = new DataBaseListener() {

            @Override
            public void onDataBaseInitialised() {
                sLogger.d("db actualized, set search enable");
                getCarApplication().runOnCarThread(new Runnable() {

                    @Override
                    public void run() {
                        mSearch.setEnabled(true);
                        mSearch.setSelectable(true);
                    }

                });
                // No need to listen on database changes anymore
                ((AudioPlayerCarApplication) getCarApplication()).unregisterListener(this);
            }

        };
        ((AudioPlayerCarApplication) getCarApplication()).registerListener(dBListener);
        
        mTrackChangedListener = new DefaultTrackChangedListener() {
            @Override
            public void onTrackPositionChanged(final int trackPosition) {
                getCarApplication().runOnCarThread(new Runnable() {
                    @Override
                    public void run() {
                        // The old album id must be read before mCurrentListPosition is
                        // overwritten, or both ids would come from the new position.
                        String oldAlbumId = mPlayerManager.getTrackList()
                                .get(mCurrentListPosition).getAlbumId();
                        String newAlbumId = mPlayerManager.getTrackList()
                                .get(trackPosition).getAlbumId();
                        mCurrentListPosition = trackPosition;
                        mCurrentTrackDuration = Long.valueOf(mPlayerManager
                                .getTrackList().get(mCurrentListPosition).getDuration());
                        // After handleResult() replaces the list, mCurrentListPosition already
                        // points at the new track, so both ids can match. The flag forces a cover
                        // reload once anyway.
                        if(!oldAlbumId.equals(newAlbumId) || mTrackListChanged) {
                            mTrackListChanged = false;
                            setDefaultCover();
                            setCoverFullScreen();
                        }
                    }
                });
            }
        };

        mTimerListener = new TimerChangedListener() {
            @Override
            public void onTimerChanged(final int duration) {
            	// Unlike the track listener, this runs on the caller's thread. It only updates
            	// values that the car-thread tick reads later.
            	setDuration(duration);
            	mPlayerManager.getPlayerState().setGaugeValue(duration);
            }
        };
        
        mPlayerManager.registerListener(mTrackChangedListener);
        mPlayerManager.registerListener(mTimerListener);

        mShuffleListener = new ShuffleStateChangedListener() {
            @Override
            public void onShuffleStateChanged(boolean shuffleState) {
                sLogger.d("onShuffleStateChanged(%s)", shuffleState ? "ON" : "OFF");
                mIsShuffleOn = shuffleState;
                updateShuffleButton();
            }
        };
        mPlayerManager.getTrackManager().registerListener(mShuffleListener);
    }

    @Override
    public void onCarActivityResult(int requestCode, int resultCode, Bundle data) {
        super.onCarActivityResult(requestCode, resultCode, data);
        sLogger.d("on car activity result from player: resultcode: %s, data: %s", resultCode, data);
        // Results are applied only for RESULT_OK with data; cancelled child activities leave the
        // player unchanged.
        if (data != null && resultCode == Activity.RESULT_OK) {
            handleResult(data);
        }
    }

    @Override
    public void onStart(Bundle data) {
        super.onStart(data);
        if (data != null) {
            handleResult(data);
        }
    }

    private void updateShuffleButton() {
        sLogger.d("updateShuffleButton(%s)", mIsShuffleOn ? "ON" : "OFF");
        if (mIsShuffleOn) {
            mShuffle.setImage(CarR.drawable.IMG_SHUFFLE_ON);
            mShuffle.setToolTipText(CarR.string.SID_CDMM_SELECTION_OPTIONS_RANDOM);
        } else {
            mShuffle.setImage(CarR.drawable.IMG_SHUFFLE_OFF);
            mShuffle.setToolTipText(CarR.string.SID_CDMM_SELECTION_OPTIONS_RANDOM);
        }
    }

    private void handleResult(Bundle data) {
        // A track list that is missing or empty is ignored. Without a position the new list starts
        // at 0.
        if (data.containsKey("AudioPlayer.TrackList")) {
            TrackList trackList = data.getParcelable("AudioPlayer.TrackList");
            if (trackList != null && !trackList.isEmpty()) {
                if (data.containsKey("AudioPlayer.CurrentTrackListPosition")) {
                    mCurrentListPosition = data.getInt("AudioPlayer.CurrentTrackListPosition");

                } else {
                    mCurrentListPosition = 0;
                }

                mTrackListChanged = true;
                mPlayerManager.changeTracklist(trackList, mCurrentListPosition);
            }
        } else if (data.containsKey("AudioPlayer.CurrentTrackListPosition")) {
            mCurrentListPosition = data.getInt("AudioPlayer.CurrentTrackListPosition");
            mPlayerManager.changeTrack(mCurrentListPosition);
            mTrackListChanged = true;
        }

        // A track selection is applied independently of the list and position keys.
        if (data.containsKey("AudioPlayer.TrackSelection")) {
            mPlayerManager.changeTrackSelection(data
                    .getParcelable("AudioPlayer.TrackSelection"));
        }
    }

    private synchronized void updateUiElements() {
        sLogger.d("Track updating ui");

        PlayerViewState playerState = mPlayerManager.getPlayerState();

        // Labels and tooltips are rewritten only when the player state reports a track change, not
        // on every tick.
        if (playerState != null && playerState.isTrackChanged()) {
            Track track = playerState.getTrack();

            sLogger.d("Track: %s ", track);

            mArtist.setText("%0%1", track.getArtist(), CarR.string.SID_EMPTY);
            mArtistSplit.setText("%0%1", track.getArtist(), CarR.string.SID_EMPTY);
            mAlbum.setText("%0%1", track.getAlbum(), CarR.string.SID_EMPTY);
            mAlbumSplit.setText("%0%1", track.getAlbum(), CarR.string.SID_EMPTY);
            mTitle.setText("%0%1", track.getName(), CarR.string.SID_EMPTY);
            mTitleSplit.setText("%0%1", track.getName(), CarR.string.SID_EMPTY);
            mExtraTitleSplit.setText("%0%1", track.getName(), CarR.string.SID_EMPTY);
            int pos = mPlayerManager.getCurrentTrackIndex();
            // Shows the shuffled position, one-based, over the list size. For example, shuffled
            // index 0 in a list of 12 shows "1/12".
            mTrackNumber.setText(((mPlayerManager.getTrackManager().
                    getShuffledIndexForTrackPosition(pos) + 1) + "/"
                    + mPlayerManager.getTrackList().size()));
            mTrackNumberSplit.setText(((mPlayerManager.getTrackManager().
                    getShuffledIndexForTrackPosition(pos) + 1) + "/"
                    + mPlayerManager.getTrackList().size()));

            // The tooltips show the names of the tracks that previous and next would play.
            mPreviousTrack.setToolTipText(mPlayerManager.getTrackList()
                    .get(mPlayerManager.getTrackManager().getPreviousTrack())
                    .getName());
            mNextTrack.setToolTipText(
                    mPlayerManager.getTrackList()
                            .get(mPlayerManager.getTrackManager().getNextTrack())
                            .getName());
        }

    }
    
    /**
     * Also resets the split view and its tick counter through showElements().
     */
    private void setDefaultCover() {
        sLogger.d("setting cover default visible");
        mCoverDefault.setVisible(true);
        showElements();
    }
    
    /**
     * The cover is only handed to the player state here; it is framed and shown on a later tick by
     * updateCoverFullScreen().
     */
    private void setCoverFullScreen() {
        sLogger.d("cover set fullscreen");
        
        if (mPlayerManager.getPlayerState() != null) {
            sLogger.d("cover playerstate!=null");
            
            Bitmap coverImage = mDao.getCoverArt(
                    mPlayerManager.getCurrentTrack().getAlbumId());
            mPlayerManager.getPlayerState().setCover(coverImage);
            sLogger.d("cover added image to playerstate");
        }
    }

    private synchronized void updateCoverFullScreen() {
        PlayerViewState playerState = mPlayerManager.getPlayerState();

        if (playerState != null && playerState.isCoverChanged()) {
            sLogger.d("cover state!=null, cover!=null, coverChanged");
            String albumId = playerState.getTrack().getAlbumId();
            byte[] cover = getCoverAsByteArray(playerState.getCover(), albumId);
            if (cover != null) {
                sLogger.d("setting cover full");
                mCover.setImage(cover);
                mCover.setVisible(true);
                sLogger.d("setting cover default invisible");
                // The default cover is hidden only once a real cover was set; otherwise it stays
                // as the fallback.
                mCoverDefault.setVisible(false);
            } else {
                sLogger.d("setting cover full invisible");
                mCover.setVisible(false);
            }
        }
    }
    
    /**
     * Uses mCurrentListPosition rather than the player manager's current track, unlike
     * setCoverFullScreen().
     */
    private void setCoverSplitScreen() {

        if (mPlayerManager.getPlayerState() != null) {
            Bitmap coverImage = mDao.getCoverArt(
                    mPlayerManager.getTrackList().get(mCurrentListPosition).getAlbumId());
            mPlayerManager.getPlayerState().setCoverSplit(coverImage);
        }
    }
    
    private synchronized void updateCoverSplitScreen() {
        PlayerViewState playerState = mPlayerManager.getPlayerState();

        if (playerState != null && playerState.isCoverSplitChanged()) {
            String albumId = playerState.getTrack().getAlbumId();
            byte[] cover = getCoverAsByteArray(playerState.getCoverSplit(), albumId);
            if (cover != null) {
                sLogger.d("setting cover split");
                mCoverSplit.setImage(cover);
                sLogger.d("set splitscreencover");
                hideElements();
            }
            // Set even when no cover bytes were produced. This stops further split-cover attempts
            // until showElements() clears it.
            mShowSplitCover = true;
        }
    }

    /**
     * Returns the framed cover as JPEG bytes, or null. A cache hit is used even when coverImage is
     * null. It also returns null when there is no cover, memory is short, the frame asset cannot
     * be read, or the JPEG exceeds COVER_MAX_SIZE.
     */
    private byte[] getCoverAsByteArray( Bitmap coverImage, String albumId ) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Bitmap bmOverlay = null;

        sLogger.d("Trying to reuse cover image for album %s from ImageDiskCache...", albumId);
        // The key is prefixed with this instance's mLifecycleId, so entries from other instances
        // are never reused. onDestroy() removes exactly the keys stored here.
        String cacheKey = getCacheKeyForAlbumId(albumId);
        bmOverlay = mImageCache.get(cacheKey);

        if (bmOverlay != null) {
            sLogger.d("Cover for album %s found in ImageDiskCache.", albumId);
        } else {
            sLogger.d("Cover for album %s not found in ImageDiskCache.", albumId);
            if (coverImage == null) {
                // No cover available
                return null;
            }
            // check for memory to create overlaid image (= 2 bitmaps)

            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) getCarApplication()
                    .getAndroidContext().getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(memoryInfo);

            // Overlaying needs room for about two bitmaps at once (the resized cover and the
            // framed copy). With less free memory than twice this cover's size, no cover is
            // produced.
            if (memoryInfo.availMem < (2 * coverImage.getByteCount())) {
                sLogger.w("Not enough memory for compressing: Cover was discarded");
                return null;
            }
            Bitmap resizedCover = ImageHelper.resizeImageSameRatio(coverImage,
                    COVER_FULL_SIZE, COVER_FULL_SIZE);

            AssetManager assetManager = getCarApplication().getAndroidContext().getAssets();
            Bitmap coverframe = null;
            InputStream is = null;
            try {

                is = assetManager.open("raw/85.png");
                coverframe = BitmapFactory.decodeStream(is);
            } catch (IOException e) {
                sLogger.d("Cannot read cover frame");
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        sLogger.e(e, "failed to close stream");
                    }
                }
            }

            // Without the frame nothing is drawn or cached, and the method returns null.
            if (coverframe != null) {
                bmOverlay = Bitmap.createBitmap(coverframe.getWidth(),
                        coverframe.getHeight(), coverframe.getConfig());
                Canvas canvas = new Canvas(bmOverlay);
                canvas.drawBitmap(coverframe, new Matrix(), null);
                // The cover is drawn at offset (1, 1) on top of the frame, leaving the frame's
                // outer pixel visible.
                canvas.drawBitmap(resizedCover, 1, 1, null);
                // add image to cache for reuse
                sLogger.d("Storing cover for album %s in ImageDiskCache for reuse.", albumId);
                mImageCache.put(cacheKey, bmOverlay);
                mCachedAlbumIds.add(cacheKey);
            }
        }

        if (bmOverlay != null) {
            bmOverlay.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            byte[] asByteArray = stream.toByteArray();
            // The cap is 1024 * 1024 = 1048576 bytes. Larger encodings are discarded rather than
            // sent.
            if (asByteArray.length <= COVER_MAX_SIZE) {
                return asByteArray;
            } else {
                sLogger.d("Size of cover (%d bytes) exceeds maximum cover size",
                        asByteArray.length);
            }
        }
        return null;
    }

    private String getCacheKeyForAlbumId( String albumId ) {
        return String.format("%s-%s", mLifecycleId, albumId);
    }
    
    private void hideElements() {
        sLogger.d("hideelements(), setcover split visible");
        mAlbumSplit.setVisible(false);
        mArtistSplit.setVisible(false);
        mTitleSplit.setVisible(false);
        mTrackNumberSplit.setVisible(false);
        mDurationSplit.setVisible(false);
        mExtraTitleSplit.setVisible(true);
        mCoverSplit.setVisible(true);
    }

    private void showElements() {
        sLogger.d("showElements()");
        // Resetting the counter and the flag lets the split cover appear again seven ticks later.
        mLastFocusUpdateSplit = 0;
        mShowSplitCover = false;
        mAlbumSplit.setVisible(true);
        mArtistSplit.setVisible(true);
        mTitleSplit.setVisible(true);
        mTrackNumberSplit.setVisible(true);
        mCoverSplit.setVisible(false);
        mDurationSplit.setVisible(true);
        mExtraTitleSplit.setVisible(false);
    }
    
    /**
     * Sets duration time in UI elements.
     * 
     * @param durationMs time elapsed in ms
     */
    private void setDuration(long durationMs) {

        String timeElapsed = null;
        int minElapsed;
        int secElapsed;
        
        int minRemaining;
        int secRemaining;

        String timeRemaining = null;
        
        try {
            // For example, 125000 ms gives 2 min 5 s and is shown as "2:05". With a 240000 ms
            // track the remaining 115000 ms is shown as "-1:55".
            minElapsed = (int)((double)durationMs / 1000 / 60);
            secElapsed = (int)((double)durationMs / 1000 % 60);

            timeElapsed = minElapsed
                    + ":"
                    + (secElapsed < 10 ? "0" + secElapsed : secElapsed);
            
            double remaining = mCurrentTrackDuration - durationMs;
            
            minRemaining = (int)((double)remaining / 1000 / 60);
            secRemaining = (int)((double)remaining / 1000 % 60);
            
            timeRemaining = "-"
                    + minRemaining
                    + ":"
                    + (secRemaining < 10 ? "0" + secRemaining : secRemaining);

            // The strings are only stored in the player state here; updateTimer() puts them on
            // screen on the next tick. A null player state ends in the catch below.
            mPlayerManager.getPlayerState().setTimeElapsed(timeElapsed);
            mPlayerManager.getPlayerState().setTimeRemaining(timeRemaining);
            
        } catch (Exception e) {
            sLogger.e(e, "setDuration fatal error");
        }

    }

    private void setNoTracksUi() {
        mArtist.setText("%0%1", "", CarR.string.SID_EMPTY_LIST);
        mArtistSplit.setText("%0%1", "", CarR.string.SID_EMPTY_LIST);
        mAlbum.setText("%0%1", "", CarR.string.SID_EMPTY_LIST);
        mAlbumSplit.setText("%0%1", "", CarR.string.SID_EMPTY_LIST);
        mTitle.setText("%0%1", "", CarR.string.SID_EMPTY_LIST);
        mTitleSplit.setText("%0%1", "", CarR.string.SID_EMPTY_LIST);
        mExtraTitleSplit.setText("%0%1", "", CarR.string.SID_EMPTY_LIST);
        mTrackNumber.setText("0/0");
        mTrackNumberSplit.setText("0/0");
        mPreviousTrack.setEnabled(false);
        mNextTrack.setEnabled(false);
        mTrackList.setEnabled(false);
        mSearch.setEnabled(false);
        mPlaylist.setEnabled(false);
        mAudioBook.setEnabled(false);
        mPodcasts.setEnabled(false);
    }
    
    private synchronized void updateTimer() {
        PlayerViewState state = mPlayerManager.getPlayerState();
        // Each adapter holds exactly one row: the first call adds it, later calls replace row 0.
        if (!mDurationAdapter.isEmpty()) {
            mDurationAdapter.updateItem(0, new TrackDurationListHelper(
                    state.getTimeElapsed(), state.getTimeRemaining()));
            mDurationAdapterSplit.updateItem(0, new TrackDurationListHelper(
                    state.getTimeElapsed(), state.getTimeRemaining()));
        } else {
            mDurationAdapter.addItem(new TrackDurationListHelper(
                    state.getTimeElapsed(), state.getTimeRemaining()));
            mDurationAdapterSplit.addItem(new TrackDurationListHelper(
                    state.getTimeElapsed(), state.getTimeRemaining()));
        }
    }

    private synchronized void updateGauge() {
        // The gauge runs from 0 to 1000 (per mille of the track). For example, a 240000 ms track
        // gives 0.24 here; a gauge value of 60000 ms gives 60 / 0.24 = 250.
        double oneMilleOfCurrentDuration = (double)mCurrentTrackDuration / 1000000;
        
        int value = (int)((mPlayerManager.getPlayerState().getGaugeValue() / 1000L)
                                    / oneMilleOfCurrentDuration);
        // Values outside 0..1000 are dropped and the gauge keeps its last value. This happens when
        // the gauge value is past the track duration or when a zero duration makes the division
        // infinite.
        if (value <= 1000 && value >= 0) {
            mGauge.setValue(value);
        }
    }

    @Override
    public void onUiTimerTick() {
        sLogger.d("on tick");
        getCarApplication().runOnCarThread(new Runnable() {
            
            @Override
            public void run() {
                mCoverUpdateCounter++;
                mLastFocusUpdateSplit++;
                updateUiElements();
                updateTimer();
                updateGauge();
                // Covers are refreshed only every third tick: the counter goes 1, 2, 3, and on 3
                // both covers update and it returns to 0.
                if (mCoverUpdateCounter > 2) {
                    updateCoverFullScreen();
                    updateCoverSplitScreen();
                    mCoverUpdateCounter = 0;
                }
                // Fires only on the seventh tick after showElements() reset the counter, not on
                // every tick after it, so the split cover is loaded once per reset. It is skipped
                // if a split cover is already shown or flagged.
                if (mLastFocusUpdateSplit == 7 && !mShowSplitCover && !mCoverSplit.isVisible()) {
                    setCoverSplitScreen();
                }
            }
            
        });
    }
}
