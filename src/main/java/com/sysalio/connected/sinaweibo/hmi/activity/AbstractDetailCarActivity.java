/*
 * Shows one post from a chosen timeline on a car screen: its author info, text, creation time and
 * an optional image, with a toolbar button that adds or removes the post from favorites and an
 * optional read-out button. onCreate looks up the widgets by ids that subclasses supply and binds
 * one adapter to each list. onStart picks the timeline and position from the bundle, then runs
 * setCurrentStatusEntity, switchCreateDestroyFavButton, showAuthInfo and showTextData in that
 * order; showLast and showNext move the position and repeat that sequence. Favorite replies and
 * image downloads are handed back to the car thread with runOnCarThread before any widget or
 * entity is touched, and onStop cancels the image load and empties the lists.
 */
package com.sysalio.connected.sinaweibo.hmi.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.sinaweibo.Constants;
import com.sysalio.connected.sinaweibo.connectivity.SinaWeiboManager;
import com.sysalio.connected.sinaweibo.connectivity.SinaWeiboRequestListener;
import com.sysalio.connected.sinaweibo.hmi.CarR;
import com.sysalio.connected.sinaweibo.hmi.RHMIHelper;
import com.sysalio.connected.sinaweibo.hmi.adapter.AuthInfoCarListAdapter;
import com.sysalio.connected.sinaweibo.hmi.adapter.StringCarListAdapter;
import com.sysalio.connected.sinaweibo.model.SinaWeiboPostList;
import com.sysalio.connected.sinaweibo.model.SinaWeiboUser;
import com.sysalio.connected.sinaweibo.model.StatusEntity;
import com.sysalio.connected.sinaweibo.util.SinaWeiboDataParser;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.weibo.sdk.android.WeiboException;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AbstractDetailCarActivity is the abstract class of Displaying the detail information.
 */
public abstract class AbstractDetailCarActivity extends CarActivity {

	
    /** logger. */
    private static final Logger sLogger = Logger.getLogger(
            "connected.SinaWeibo");

    /** car auth info list. */
    private CarList mAuthInfoList;

    /** car text list. */
    private CarList mDetailTextCarList;

    /** car published time list.*/
    private CarList mTimeCarList;

    /** car status image. */
    private CarImage mStatusCarImage;

    /** car auth info list adapter. */
    private AuthInfoCarListAdapter mAuthInfoCarListAdapter;

    /** car detail list adapter.*/
    private StringCarListAdapter mDetailTextCarListAdapter;

    /** car published time list adapter.*/
    private StringCarListAdapter mTimeCarListAdapater;

    /** detail Add Favorite Button. */
    private CarToolbarButton mAddRemoveFavCarButton;
    
    /** Determines if the post is currently added to the favorites or not. */
    protected boolean mIsFavorited;
    
    /** Detail Read out current post button. */
    private CarToolbarButton mCarBtnReadout;
    
    /**
     * current timeline.
     */
    private SinaWeiboPostList mCurrentTimeline;
    
    /** 
     * the index for the current show status in the timeline.
     */
    private int mTimelineIndex;
    
    /**
     * the ID for jumping to the last car activity.
     */
    protected int mStartFromCarActivityId;
    
    /** the StatusEntity to be shown in the activity. */
    protected StatusEntity mCurrentStatusEntity;
    
    /** the ImageDownloadListener to control listen the download status of current image. */ 
    protected SinaWeiboManager.SinaWeiboImageDownloadListener mImageDownloadListenser = new SinaWeiboManager.SinaWeiboImageDownloadListener() {
    	
    	// Empty; this screen reacts only through onPostDetailImageDownloadFinished.
    	@Override
    	public void onNotifyAllImageDownloaded() {
    	}
    	@Override
    	public void onPostDetailImageDownloadFinished(
    			final CarImage statusImage, final Bitmap bitmap) {
    		// The widget update is posted with runOnCarThread so it runs on the car thread rather
    		// than on the thread that delivers the download callback.
    		getCarApplication().runOnCarThread(new Runnable() {
    			@Override
    			public void run() {
    				RHMIHelper.updateImageForPostDetail(statusImage, bitmap);
    			}
    		});
    	}

		// Empty; user images are not shown on this screen.
		@Override
		public void onImageDownloadFinished(SinaWeiboUser mUser) {
		}
    };
    
    /* (non-Javadoc)
     * @see com.sysalio.connected.ui.CarActivity#onCreate()
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Unlike the read-out button, this button is always looked up and wired, so every subclass
        // must return a valid id for it.
        mAddRemoveFavCarButton = (CarToolbarButton) findWidgetById(getAddRemoveFavButtonId());
        mAddRemoveFavCarButton.setOnClickListener(new CarButton.OnClickListener() {
			
			@Override
			public void onClick(CarButton button) {
				// mIsFavorited is refreshed by switchCreateDestroyFavButton for the post on
				// screen, so a click sends destroyFavorite when the post is a favorite and
				// createFavorite otherwise. The listener keeps the entity shown at click time, so
				// the reply updates the flag on that entity.
				if (mIsFavorited) {
					SinaWeiboManager.INSTANCE.destroyFavorite(mCurrentStatusEntity.getId(), 
							new CreateDestroyFavoriteRequestListener(mCurrentStatusEntity));
				} else {
					SinaWeiboManager.INSTANCE.createFavorite(mCurrentStatusEntity.getId(), 
							new CreateDestroyFavoriteRequestListener(mCurrentStatusEntity));
				}
			}
		});

        mAuthInfoList = (CarList) findWidgetById(getAuthInfoListId());
        mDetailTextCarList = (CarList) findWidgetById(getDetailTextListId());
        mStatusCarImage = (CarImage) findWidgetById(getStatusImageId());
        mTimeCarList = (CarList) findWidgetById(getTimeListId());
        // The read-out button is optional: a subclass returning zero or a negative id leaves
        // mCarBtnReadout null and never wires a listener.
        if (getReadoutCarButtonId() > 0) {
        	mCarBtnReadout = (CarToolbarButton) findWidgetById(getReadoutCarButtonId());
        	mCarBtnReadout.setOnClickListener(new CarButton.OnClickListener() {
  				
  				@Override
  				public void onClick(CarButton button) {
  					// The bundle carries the layout id of the screen the list came from and the
  					// position of the post on screen, both set in onStart or by paging.
  					Bundle bundle = new Bundle();
  					/*
  					 * tts_start_id: the car activity the post list comes from
  					 * tts_index: index of the post to read out
  					 */
  					bundle.putInt("tts_start_id",mStartFromCarActivityId);
  					bundle.putInt("tts_index",mTimelineIndex);
  					startCarActivity(null, bundle);
  				}
  			});
        }

        // Each adapter is created and bound once here; later steps only clear and refill it, so
        // the lists keep the same adapter for the life of the activity.
        mAuthInfoCarListAdapter = new AuthInfoCarListAdapter();
        mAuthInfoList.setAdapter(mAuthInfoCarListAdapter);

        mDetailTextCarListAdapter = new StringCarListAdapter();
        mDetailTextCarList.setAdapter(mDetailTextCarListAdapter);

        mTimeCarListAdapater = new StringCarListAdapter();
        mTimeCarList.setAdapter(mTimeCarListAdapater);
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.ui.CarActivity#onStart(android.os.Bundle)
     */
    @Override
    public void onStart(final Bundle data) {
        // With a null bundle, the timeline, position and source screen from the previous start
        // stay as they were.
        super.onStart(data);
        
        // chooses the right current timeline 
        if (data == null) {
            // Shown again with no data (coming back from a later screen): the post shown before
            // stays.
        } else if(data.containsKey("timeline_index")) {
            // The keys are tested in a fixed order, so a bundle holding two of them uses the first
            // match, e.g. timeline_index wins over favorites_index. Each branch sets the position,
            // takes the matching list from SinaWeiboManager and records the layout id passed on by
            // the read-out button.
            mTimelineIndex = data.getInt("timeline_index");
            mCurrentTimeline = SinaWeiboManager.INSTANCE.getCurrentHomeTimelineStatusList();
            mStartFromCarActivityId = CarR.layout.homeTimeline;
        } else if(data.containsKey("hotpost_index")) {
            mTimelineIndex = data.getInt("hotpost_index");
            mCurrentTimeline = SinaWeiboManager.INSTANCE.getCurrentHotPostsStatusList();
            mStartFromCarActivityId = CarR.layout.hotPostsState;
        } else if(data.containsKey("user_timeline_index")) {
            mTimelineIndex = data.getInt("user_timeline_index");
            mCurrentTimeline = SinaWeiboManager.INSTANCE.getCurrentUserTimelineStatusList();
            mStartFromCarActivityId = CarR.layout.UserTimelineState;
        } else if(data.containsKey("nearby_post_index")) {
            mTimelineIndex = data.getInt("nearby_post_index");
            mCurrentTimeline = SinaWeiboManager.INSTANCE.getCurrentNearbyPostsStatusList();
            mStartFromCarActivityId = CarR.layout.WeiboNearbyPostsState;
        } else if(data.containsKey("favorites_index")) {
            mTimelineIndex = data.getInt("favorites_index");
            mCurrentTimeline = SinaWeiboManager.INSTANCE.getCurrentFavoritesStatusList();
            mStartFromCarActivityId = CarR.layout.WeiboFavoritesState;
        }
        
        // The entity must be set first, because the button state, author info and text all read
        // mCurrentStatusEntity.
        setCurrentStatusEntity();
        
        switchCreateDestroyFavButton();

        showAuthInfo();
        showTextData();
    }

    /**
     * Copies the entity's favorite flag into mIsFavorited and shows the icon and tooltip for the
     * action the next click will take: add when the post is not a favorite, remove when it is.
     */
    private void switchCreateDestroyFavButton() {
    	// check if current post is favorite
        mIsFavorited = mCurrentStatusEntity.isFavorited();
        if (!mIsFavorited) {
        	mAddRemoveFavCarButton.setImage(CarR.drawable.ICON_A4A_SINAWEIBO_ADD_FAV);
        	mAddRemoveFavCarButton.setToolTipText(CarR.string.SID_SERVICES_RHMI_SINAWEIBO_DETAILED_VIEW_CONTENT_CONTROLBAR_STAR_FAVORITE);
        } else {
        	mAddRemoveFavCarButton.setImage(CarR.drawable.ICON_A4A_SINAWEIBO_ADD_NOFAV);
        	mAddRemoveFavCarButton.setToolTipText(CarR.string.SID_SERVICES_RHMI_SINAWEIBO_DETAILED_VIEW_CONTENT_CONTROLBAR_DEFAVOURITE);
        }
    }
    
    /**
     * Refills the text list with the post text, then fills the time list and the image only when
     * the post has them.
     */
    private void showTextData() {
    	mDetailTextCarListAdapter.clear();
    	mDetailTextCarListAdapter.addItem(mCurrentStatusEntity.getText());
        mDetailTextCarListAdapter.notifyItemsChanged();        
        if (mCurrentStatusEntity.getCreatedDate() != null) {
        	// The pattern gives day.month.year and a 24-hour hour:minute with an English locale.
        	// When the created date is null, the time list is neither filled nor made visible
        	// here.
        	DateFormat dataFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH);
        	String timeString = dataFormat.format(mCurrentStatusEntity.getCreatedDate());
        	mTimeCarList.setVisible(true);
        	mTimeCarListAdapater.clear();
        	mTimeCarListAdapater.addItem(timeString);
        	mTimeCarListAdapater.notifyItemsChanged();
        }
        // Status Image
        if (mCurrentStatusEntity.getStatusImageUrl() != null && mCurrentStatusEntity.getStatusImageUrl().length() > 0) {
        	// The image appears only for a non-empty URL: a default placeholder at the fixed post
        	// image size is shown at once, and the downloaded bitmap replaces it through
        	// mImageDownloadListenser.
        	SinaWeiboManager.INSTANCE.setImageDownloadListener(mImageDownloadListenser);
        	mStatusCarImage.setHeight(Constants.DEFAULT_POST_IMG_HEIGHT);
        	mStatusCarImage.setWidth(Constants.DEFAULT_POST_IMG_WIDTH);
        	InputStream is = SinaWeiboManager.INSTANCE.getDefaultPostImg();
        	mStatusCarImage.setImage(is);
        	mStatusCarImage.setVisible(true);
        	
        	// The widget itself is passed along, and onPostDetailImageDownloadFinished receives it
        	// back together with the bitmap to draw.
        	SinaWeiboManager.INSTANCE.loadStatusimageForDetailPage(
        			getCarApplication().getAndroidContext(), 
        			mStatusCarImage, 
        			mCurrentStatusEntity.getStatusImageUrl());
        }
        
        
    }

    /**
     * The author list holds a single item, the whole entity, which AuthInfoCarListAdapter renders.
     */
    private void showAuthInfo() {
    	mAuthInfoCarListAdapter.clear();
    	mAuthInfoCarListAdapter.addItem(mCurrentStatusEntity);
        mAuthInfoCarListAdapter.notifyItemsChanged();
    }
    
    protected void showLast() {
        // Moves one post back only when the current position is above zero, so at position 0
        // nothing changes. The old image is reset and hidden before the new post is drawn.
        if(mTimelineIndex>0 && mCurrentTimeline.getPostCount()>0) {
            clearTextDataUi();
            --mTimelineIndex;
            
            setCurrentStatusEntity();
      
            switchCreateDestroyFavButton();
            showAuthInfo();
            showTextData();
        }
    }

    protected void showNext() {

        // Moves one post forward only below the last index: with 5 posts, position 4 fails 4 < 4
        // and stays.
        if(mCurrentTimeline.getPostCount() > 0 && mTimelineIndex < mCurrentTimeline.getPostCount()-1) {
            clearTextDataUi();
            ++mTimelineIndex;
            
            setCurrentStatusEntity();
       
            switchCreateDestroyFavButton();
            showAuthInfo();
            showTextData();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
    }
    
    @Override
    public void onPause() {
        super.onPause();
        
    }
    
    @Override
    public void onStop() {
        super.onStop();
        // Stops the detail image request started in showTextData before the lists and image are
        // cleared.
        SinaWeiboManager.INSTANCE.cancelLoadStatusimageForDetailPage();
        clearUi();
        
    }

    private void setCurrentStatusEntity() {
        // getPostById is given the position in the timeline list, so the entity follows
        // mTimelineIndex.
        mCurrentStatusEntity = mCurrentTimeline.getPostById(mTimelineIndex);
    }
    
    private void clearUi() {
        clearAuthInfoUi();
        clearTextDataUi();
    }
    
    private void clearTextDataUi() {
        // The image goes back to the default placeholder and is hidden, so a post without an image
        // does not show the previous post's picture.
        mStatusCarImage.setImage(SinaWeiboManager.INSTANCE.getDefaultPostImg());
        mStatusCarImage.setVisible(false);
    	mDetailTextCarListAdapter.clear();
        mTimeCarListAdapater.clear();
    }
    
    private void clearAuthInfoUi() {
        mAuthInfoCarListAdapter.clear();
    }

    /** 
     * get auth info list id. 
     * @return the auth info id.
     */
    protected abstract int getAuthInfoListId();

    /** 
     * get detail Text list id. 
     * @return the text list id.
     */
    protected abstract int getDetailTextListId();

    /** 
     * get status image id.
     * @return the status image id.
     */
    protected abstract int getStatusImageId();

    /** 
     * get the time list id.
     * @return the time id.
     */
    protected abstract int getTimeListId();

    /**
     * get the read out car button id.
     * @return the readout car button id.
     */
    protected abstract int getReadoutCarButtonId();
    
    /** 
     * get the detail add fav car button id.
     * @return the detail add fav car button id.
     */
    protected abstract int getAddRemoveFavButtonId();
    
    
    /**
     * Create and destroy favorite request listener.
     *
     */
    class CreateDestroyFavoriteRequestListener extends SinaWeiboRequestListener {
    	/**
    	 * The post whose favorite flag the reply updates, fixed when the request is made.
    	 */
    	private StatusEntity statusToCreateDestroyFav;
    	
    	public CreateDestroyFavoriteRequestListener(StatusEntity _statusToCreateDestroyFav) {
    		statusToCreateDestroyFav = _statusToCreateDestroyFav;
    	}
		
		@Override
		protected void parseResponse(final String response) {
			// Parsing runs on the car thread because it changes the entity and the toolbar button.
			// Only a response accepted by checkResponse and carrying a status object changes
			// anything, and JSON errors are only logged.
			getCarApplication().runOnCarThread(new Runnable() {
				@Override
				public void run() {
					try {
						if (checkResponse(response)) {
							JSONObject jsonObj = new JSONObject(response);
							if (jsonObj.has("status")) {
								// parse the status of the post
								JSONObject statusJson = jsonObj.getJSONObject("status");
								StatusEntity statusEntity = SinaWeiboDataParser.parseStatus(statusJson);
								// The server's favorite flag for the post is copied onto the
								// stored entity, and the button is redrawn from
								// mCurrentStatusEntity.
								statusToCreateDestroyFav.setFavorited(statusEntity.isFavorited());
								switchCreateDestroyFavButton();
							}
						}
					} catch (JSONException e) {
						sLogger.e(e.toString());
					}
				}
			});
		}
		
		/**
		 * Empty; failures are handled by the onError override below.
		 */
		@Override
        protected void handleError(final WeiboException e) {
            // not implemented
        }
		
		@Override 
		public void onError(final WeiboException e) {
            getCarApplication().runOnCarThread(new Runnable() {
				@Override
				public void run() {
					// An error whose message contains "you have collected this status" means the
					// post is already a favorite, so the flag is set to true and the button
					// switches to the remove action. Any other error leaves the state unchanged.
					if (e.getMessage().contains("you have collected this status")) {
						statusToCreateDestroyFav.setFavorited(true);
						switchCreateDestroyFavButton();
					} 
				}
            });
		}
    }
    
}
