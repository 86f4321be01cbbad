/*
 * Enum singleton INSTANCE that holds the shared Sina Weibo session: the Weibo client, OAuth token,
 * user id, logged-in user, preferences, context and the helpers that keep fetched lists and cached
 * data. initializeSinaWeiboManager must run before anything else, since nearly every method
 * dereferences fields it sets. Each request method builds a new SDK API object from the current
 * mAccessToken and passes the caller's listener to it, so results arrive later through that
 * listener rather than as return values. List and cache access is forwarded to SinaWeiboDataHelper
 * and DataContainer. Image-download events go to the single optional listener set through
 * setImageDownloadListener.
 */
package com.sysalio.connected.sinaweibo.connectivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.sinaweibo.R;
import com.sysalio.connected.sinaweibo.model.SinaWeiboPostList;
import com.sysalio.connected.sinaweibo.model.SinaWeiboUser;
import com.sysalio.connected.sinaweibo.model.SinaWeiboUserList;
import com.sysalio.connected.sinaweibo.model.StatusEntity;
import com.sysalio.connected.sinaweibo.util.ImageUtil;
import com.sysalio.connected.sinaweibo.util.PositionController;
import com.sysalio.connected.sinaweibo.util.SinaWeiboDataParser;
import com.sysalio.connected.sinaweibo.util.SinaWeiboSaverReader;
import com.sysalio.connected.socialsettings.util.SocialPreferences;
import com.sysalio.connected.socialsettings.util.UpdateIntervalHelper;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sysalio.connected.sinaweibo.Constants;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.api.FavoritesAPI;
import com.weibo.sdk.android.api.FriendshipsAPI;
import com.weibo.sdk.android.api.PlaceAPI;
import com.weibo.sdk.android.api.StatusesAPI;
import com.weibo.sdk.android.api.UsersAPI;
import com.weibo.sdk.android.api.WeiboAPI;
import com.weibo.sdk.android.api.bmwextend.ExtendedWeiboAPI;
import com.weibo.sdk.android.net.RequestListener;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * This is a class which all data are in order. Singleton pattern are (enum pattern) adopted in this class.
 * 
 */
public enum SinaWeiboManager {
    INSTANCE;

    private static final Logger sLogger = Logger.getLogger("connected.SinaWeibo");

    /**
     * Set in initializeSinaWeiboManager and used for resources, the position controller, interval
     * settings and service intents.
     */
    private Context mContext;
    private Weibo mWeibo;
    /**
     * Reloaded from preferences on initialize, connect, updateAccessToken and logout; every API
     * call in this class is built from whatever token this holds at the moment of the call.
     */
    private Oauth2AccessToken mAccessToken;
    private long mUserID;
    /**
     * Filled lazily by getLoggedInUser, replaced by parseLoggedInUser and cleared on logout.
     */
    private SinaWeiboUser mLoggedInUser;
    private SharedPreferences mPrefs;
    private SinaWeiboUser mNearbyUserSelectedUser;

    private PositionController mPositionController;

    /**
     * Both selection indexes start at -1 and change only through their setters.
     */
    private int selectedNearbyUsersIndex = -1;
    private int selectedNearbyPostsIndex = -1;

    private final int selectedHomeTimelineIndex = -1;
    private final int selectedUserTimelineIndex = -1;

    private SinaWeiboDataHelper mSinaWeiboDataHelper;
    private AsyncImageDownloadHelper mAsyncImageDownloadHelper;
    private SinaWeiboImageDownloadListener mImageDownloadListener;
    private DataContainer mWeiboDataContainer;

    /**
     * Length of the nearby-posts time window in seconds, 432000, because getNearbyPosts subtracts
     * it from the current time in epoch seconds, not milliseconds.
     */
    private final static long NEARBY_DURATION = 5 * 24 * 60 * 60; // 5 days (60*60*24*5)
    /**
     * Decoded once by loadDefafaultImg; the post image is kept as a Bitmap and turned into a
     * stream per request, while the avatar is kept as encoded bytes.
     */
    private Bitmap mDefaultPostImg;
    private byte[] mDefaultProfile;

    public SharedPreferences getmPrefs() {
        return mPrefs;
    }

    public void setmPrefs(SharedPreferences prefs) {
        this.mPrefs = prefs;
    }

    public Weibo getmWeibo() {
        return mWeibo;
    }

    public void setmWeibo(Weibo mWeibo) {
        this.mWeibo = mWeibo;
    }

    public Oauth2AccessToken getmAccessToken() {
        return mAccessToken;
    }

    public void setmAccessToken(Oauth2AccessToken mAccessToken) {
        this.mAccessToken = mAccessToken;
    }

    public long getmUserID() {
        return mUserID;
    }

    public void setmUserID(long mUserID) {
        this.mUserID = mUserID;
    }

    public SinaWeiboUser getmNearbyUserSelectedUser() {
        return mNearbyUserSelectedUser;
    }

    public void setmNearbyUserSelectedUser(SinaWeiboUser mNearbyUserSelectedUser) {
        this.mNearbyUserSelectedUser = mNearbyUserSelectedUser;
    }

    public int getSelectedNearbyUsersIndex() {
        return selectedNearbyUsersIndex;
    }

    public void setSelectedNearbyUsersIndex(int _selectedNearbyUsersIndex) {
        selectedNearbyUsersIndex = _selectedNearbyUsersIndex;
    }

    public int getSelectedNearbyPostsIndex() {
        return selectedNearbyPostsIndex;
    }

    public void setSelectedNearbyPostsIndex(int _selectedNearbyPostsIndex) {
        selectedNearbyPostsIndex = _selectedNearbyPostsIndex;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Falls back to the data container when no user is held, so initializeSinaWeiboManager must
     * already have created mWeiboDataContainer.
     */
    public SinaWeiboUser getLoggedInUser() {
        if (mLoggedInUser == null) {
            mLoggedInUser = mWeiboDataContainer.getLoggedInUser();
        }
        return mLoggedInUser;
    }

    public PositionController getPositionController() {
        return mPositionController;
    }

    public void initializeSinaWeiboManager(Context context) {
        // The client, preferences, token and user id are refreshed on every call, but the helpers
        // and data container are created only the first time, so their lists and caches survive a
        // repeated call.
        mWeibo = Weibo.getInstance(context.getString(R.string.CONSUMER_KEY), "http://www.carmaker.example");
        mPrefs = context.getSharedPreferences("weibo_shared_preferences", Context.MODE_PRIVATE);
        mAccessToken = SinaWeiboSaverReader.readAccessToken(getmPrefs());
        mUserID = SinaWeiboSaverReader.readUserID(mPrefs);
        // mContext must be set before loadDefafaultImg, which reads resources through it.
        mContext = context;

        if (mSinaWeiboDataHelper == null) {
            mSinaWeiboDataHelper = new SinaWeiboDataHelper();
        }

        if (mAsyncImageDownloadHelper == null) {
            mAsyncImageDownloadHelper = new AsyncImageDownloadHelper();
        }

        // initWeiboCacheManager runs only when the container is first created.
        if (mWeiboDataContainer == null) {
            mWeiboDataContainer = new DataContainer();
            mWeiboDataContainer.initWeiboCacheManager(context);
        }

        loadDefafaultImg();

        // Cached data must be loaded before the cached user list is copied into the global list
        // and before the logged-in user is read back from the container.
        loadCachedData();
        addCahcedUserListToGlobalUserList();

        mLoggedInUser = mWeiboDataContainer.getLoggedInUser();

        // A new PositionController is made on each call and started at once, which gives
        // getNearbyPosts and getNearbyUsers a position source.
        mPositionController = new PositionController(mContext);
        startLocation();

        sLogger.e("Initialize SinaWeiboManager finished!");
    }

    public boolean isAccessTokenSessionValid() {
        // Relies on mAccessToken having been loaded, which initializeSinaWeiboManager and
        // connectSinaWeibo do first.
        return mAccessToken.isSessionValid();
    }

    public void connectSinaWeibo(WeiboAuth weiboAuth, WeiboAuthListener authDialogListener) {
        // Re-reads the stored token so that a token saved since the last load is used.
        // Authorization starts only when that token is not valid; otherwise nothing is called on
        // the listener.
        mAccessToken = SinaWeiboSaverReader.readAccessToken(getmPrefs());
        if (isAccessTokenSessionValid() == false) {
            weiboAuth.anthorize(authDialogListener);
        }
    }

    public void logoutSinaWeibo() {
        // Stored session data is cleared first. A newly built token object is then saved back, so
        // later reads by updateAccessToken or connectSinaWeibo load that object's values. The
        // cached data and the helper's lists are reset last.
        SinaWeiboSaverReader.clear(getmPrefs());
        updateAccessToken();
        // The client's token and the held user are dropped along with the stored session.
        mWeibo.accessToken = null;
        mLoggedInUser = null;
        mAccessToken = new Oauth2AccessToken("", "0");
        SinaWeiboSaverReader.saveAccessToken(getmPrefs(), mAccessToken);

        mWeiboDataContainer.restCache();
        mSinaWeiboDataHelper.reset();
    }

    public void updateAccessToken() {
        mAccessToken = SinaWeiboSaverReader.readAccessToken(getmPrefs());
    }

    public void updateUserID() {
        mUserID = SinaWeiboSaverReader.readUserID(mPrefs);
    }

    private void loadDefafaultImg() {
        BitmapFactory.Options ops = new BitmapFactory.Options();
        // inScaled false keeps the decoded bitmaps at the resource's own pixel size instead of
        // scaling them for screen density; the logs below show that size.
        ops.inScaled = false;

        if (mDefaultPostImg == null) {
            mDefaultPostImg = BitmapFactory.decodeResource(mContext.getResources(),
                    R.drawable.sinaweibo_default_post_img, ops);

            int w = mDefaultPostImg.getWidth();
            int h = mDefaultPostImg.getHeight();
            sLogger.d("mDefaultPostImg width is %d , heigth is %d", w, h);
        }

        // The avatar is stored as the bytes from ImageUtil.Bitmap2Bytes, which is the form
        // getDefaultProfile returns.
        if (mDefaultProfile == null) {
            Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.sinaweibo_default_avatar, ops);
            mDefaultProfile = ImageUtil.Bitmap2Bytes(bm);
            sLogger.d("mDefaultProfile width is %d , heigth is %d", bm.getWidth(), bm.getHeight());
        }
    }

    public void updateLoggedInUserInfo() {
        // Without a listener the response goes to a new SinaWeiboDataProviderUser; the overload
        // below lets the caller handle it. Both request mUserID with the current token.
        UsersAPI mUsesrAPI = new UsersAPI(mAccessToken);
        mUsesrAPI.show(mUserID, new SinaWeiboDataProviderUser());
    }

    public void updateLoggedInUserInfo(SinaWeiboRequestListener requestListener) {
        UsersAPI mUsesrAPI = new UsersAPI(mAccessToken);
        mUsesrAPI.show(mUserID, requestListener);
    }

    public void getHomeTimeline(SinaWeiboRequestListener requestListener) {
        // A since_id of 0 asks for the newest page with no lower bound on post id.
        getHomeTimeline(0, requestListener);
    }

    public InputStream getDefaultPostImg() {
        // Returns null when loadDefafaultImg has not run; otherwise a new stream is made on every
        // call.
        return (mDefaultPostImg == null) ? null : ImageUtil.bitmapToInputStream(mDefaultPostImg, false);
    }

    public byte[] getDefaultProfile() {
        return mDefaultProfile;
    }

    /**
     * Page size for timeline, nearby, group and favorites requests; it returns 25 for every brand.
     */
    private int getMaxCountInReturnPage() {
        if (Connected.sBrand == CarBrand.BMW) {
        }

        return 25;
    }

    public void getHomeTimeline(long since_id, SinaWeiboRequestListener requestListener) {
        StatusesAPI statusesAPI = new StatusesAPI(mAccessToken);
        // Requests page 1 with up to getMaxCountInReturnPage() posts, limited to posts newer than
        // since_id when since_id is non-zero.
        statusesAPI.homeTimeline(since_id, 0, getMaxCountInReturnPage(), 1,
                false, WeiboAPI.FEATURE.ALL, false, requestListener);
    }

    public void getUserTimeline(String screen_name, SinaWeiboRequestListener requestListener) {
        StatusesAPI statusesAPI = new StatusesAPI(mAccessToken);
        statusesAPI.userTimeline(screen_name, 0, 0, getMaxCountInReturnPage(), 1,
                false, WeiboAPI.FEATURE.ALL, false, requestListener);
    }

    public void getUserTimeline(long uid, long since_id, SinaWeiboRequestListener mListener) {
        StatusesAPI statusesAPI = new StatusesAPI(mAccessToken);
        statusesAPI.userTimeline(uid, since_id, 0, getMaxCountInReturnPage(), 1,
                false, WeiboAPI.FEATURE.ALL, false, mListener);
    }

    public void getLoggedInUserTimeline(long since_id, SinaWeiboRequestListener mListener) {
        // mLoggedInUser must be set and its id must be a decimal string, or parseLong throws
        // NumberFormatException. getFriendGroupTimeline calls this for the own-posts group.
        long uid = Long.parseLong(mLoggedInUser.getmId());
        getUserTimeline(uid, since_id, mListener);
    }

    public void getHotPosts(SinaWeiboRequestListener requestListener) {
        ExtendedWeiboAPI extendedAPI = new ExtendedWeiboAPI(mAccessToken);
        extendedAPI.hotPosts(requestListener);
    }

    public void getFriendGroups(SinaWeiboRequestListener requestListener) {
        ExtendedWeiboAPI extendedAPI = new ExtendedWeiboAPI(mAccessToken);
        extendedAPI.friendsGroups(requestListener);
    }

    public void getFriendGroupTimeline(String groupId, SinaWeiboRequestListener requestListener) {
        // Two group ids are special: the all-friends id maps to the home timeline and the own id
        // to the logged-in user's timeline. Any other id goes to the group timeline endpoint. The
        // since_id overload below has no such mapping.
        if (groupId.equals(Constants.GROUP_ALL_ID)) {
            getHomeTimeline(requestListener);
        } else if (groupId.equals(Constants.GROUP_MYSELF_ID)) {
            getLoggedInUserTimeline(0, requestListener);
        } else {
            ExtendedWeiboAPI extendedAPI = new ExtendedWeiboAPI(mAccessToken);
            extendedAPI.friendsGroupTimeline(groupId, getMaxCountInReturnPage(), requestListener);
        }
    }

    public void getFriendGroupTimeline(String groupId, long since_id, SinaWeiboRequestListener requestListener) {
        ExtendedWeiboAPI extendedAPI = new ExtendedWeiboAPI(mAccessToken);
        extendedAPI.friendsGroupTimeline(groupId, since_id, getMaxCountInReturnPage(), requestListener);
    }

    public void createFavorite(long statusId, SinaWeiboRequestListener requestListener) {
        FavoritesAPI favApi = new FavoritesAPI(mAccessToken);
        favApi.create(statusId, requestListener);
    }

    public void getNearbyPosts(SinaWeiboRequestListener mListener) {
        // Latitude and longitude are sent as decimal strings taken from the controller's current
        // position.
        PositionController.PositionInfo position = mPositionController.getPositionInfo();
        String lat = Double.toString(position.getmLat());
        String lon = Double.toString(position.getmLng());

        // Both bounds are in epoch seconds. For example, at 1,000,000 s the window runs from
        // 568,000 to 1,000,000, five days back.
        long stopTime = System.currentTimeMillis() / 1000;
        long startTime = stopTime - NEARBY_DURATION;

        PlaceAPI placeAPI = new PlaceAPI(mAccessToken);
        // The radius of 2000 and the distance sort are fixed; results come through mListener.
        placeAPI.nearbyTimeline(lat, lon, 2000, startTime, stopTime,
                WeiboAPI.SORT3.SORT_BY_DISTENCE, getMaxCountInReturnPage(), 1,
                false, false, mListener);
    }

    public void getNearbyUsers(SinaWeiboRequestListener mListener) {
        PositionController.PositionInfo position = mPositionController.getPositionInfo();
        String lat = Double.toString(position.getmLat());
        String lon = Double.toString(position.getmLng());

        ExtendedWeiboAPI extendedWeiboAPI = new ExtendedWeiboAPI(mAccessToken);
        // Uses the same position and radius as nearby posts, but the results are sorted by
        // relationship.
        extendedWeiboAPI.nearbyUsers(lat, lon, 2000,
                ExtendedWeiboAPI.SORT.SORT_BY_RELATIONSHIP, getMaxCountInReturnPage(), false, mListener);
    }

    // follow or unfollow this user
    public void followUser(SinaWeiboUser user, SinaWeiboRequestListener listener) {
        FriendshipsAPI mFriendsAPI = new FriendshipsAPI(mAccessToken);

        // The user's id must parse as a long. The current following flag picks the call: true
        // unfollows via destroy and false follows via create. The flag on the user object is not
        // changed here.
        long userId = Long.parseLong(user.getmId());
        String userName = user.getmName();
        boolean follow = user.ismFollowing();

        if (follow == true) {
            mFriendsAPI.destroy(userId, userName, listener);
        } else {
            mFriendsAPI.create(userId, userName, listener);
        }
    }

    public void postWeiboStatus(String postText, SinaWeiboRequestListener mListener) {
        StatusesAPI statusesAPI = new StatusesAPI(mAccessToken);
        statusesAPI.update(postText, "0", "0", mListener);
    }

    public void rePostWeiboStatus(long statusesId, String addedText, SinaWeiboRequestListener mLinstener) {
        StatusesAPI statusesAPI = new StatusesAPI(mAccessToken);
        // CUR_STATUSES is used only when extra text is given; null or empty text sends NONE.
        WeiboAPI.COMMENTS_TYPE type = WeiboAPI.COMMENTS_TYPE.CUR_STATUSES;
        if (addedText == null || addedText.length() == 0) {
            type = WeiboAPI.COMMENTS_TYPE.NONE;
        }
        statusesAPI.repost(statusesId, addedText, type, mLinstener);
    }

    public void getFavorites(RequestListener pRequestListener) {
        FavoritesAPI favApi = new FavoritesAPI(mAccessToken);
        favApi.favorites(getMaxCountInReturnPage(), 1, pRequestListener);
    }

    public void destroyFavorite(long id, SinaWeiboRequestListener pRequestListener) {
        FavoritesAPI favApi = new FavoritesAPI(mAccessToken);
        favApi.destroy(id, pRequestListener);
    }

    public void parseLoggedInUser(JSONObject obj) {
        if (mLoggedInUser == null) {
            mLoggedInUser = new SinaWeiboUser();
        }

        SinaWeiboUser newLoggedInUser = SinaWeiboDataParser.parseUser(obj);

        // The new user's image URL is compared with the held user's small-image URL. When they
        // match and an image is already held, that image is reused and no download is flagged;
        // otherwise a download is flagged. For example, an unchanged avatar URL with a loaded
        // bitmap keeps the bitmap.
        String newProfileImgUrl = newLoggedInUser.getmProfileImageUrl();
        String oldProfileImgUrl = mLoggedInUser.getmProfileSmallImageUrl();
        if (newProfileImgUrl.equals(oldProfileImgUrl) && mLoggedInUser.getmProfileImage() != null) {
            newLoggedInUser.setmNeedUpdateProfileImg(false);
            newLoggedInUser.setmProfileImage(mLoggedInUser.getmProfileImage());
        } else {
            newLoggedInUser.setmNeedUpdateProfileImg(true);
        }

        mLoggedInUser = newLoggedInUser;

        // The new user is handed to loadProfilePicture, then stored in the container, then written
        // to the local cache, in that order.
        SinaWeiboDataParser.loadProfilePicture(mLoggedInUser);
        mWeiboDataContainer.setLoggedInUser(mLoggedInUser);

        wirteLocalCaching();
    }

    public void getLatestWeibo(SinaWeiboRequestListener mListener) {
        StatusesAPI mStatusesAPI = new StatusesAPI(mAccessToken);
        // A count of 1 fetches only the newest post of the home timeline.
        int count = 1;

        mStatusesAPI.homeTimeline(0, 0, count, 1, false, WeiboAPI.FEATURE.ALL,
                false, mListener);
    }

    /**
     * The chosen update interval in minutes.
     */
    public int getIntervalSettings() {
        // A new helper is built on each call, so the value reflects the currently stored
        // selection.
        UpdateIntervalHelper intervalHelper = new UpdateIntervalHelper(mContext, SocialPreferences.Type.TWITTER);
        return intervalHelper.getSelectedUpdateInterval();
    }

    public void setImageDownloadListener(SinaWeiboImageDownloadListener listener) {
        this.mImageDownloadListener = listener;
    }

    /**
     * Synchronized so that concurrent callers add to the profile cache and write it one at a time.
     * When no listener is set, the user is neither reported nor cached.
     */
    public synchronized void updateUser(SinaWeiboUser pUser) {
        if (mImageDownloadListener != null) {
            mImageDownloadListener.onImageDownloadFinished(pUser);

            addUserProfileToCacheUserProfileList(pUser);
            writeLocalCaching();
        }
    }

    public void updatePostDetailImage(CarImage statusImage, Bitmap imgBm) {
        if (mImageDownloadListener != null) {
            mImageDownloadListener.onPostDetailImageDownloadFinished(statusImage, imgBm);
        }
    }

    public void notifyAllImageDownloaded() {
        if (mImageDownloadListener != null) {
            mImageDownloadListener.onNotifyAllImageDownloaded();
        }
    }

    public void loadMissingProfileImages() {
        // Starts downloads for users in the global list; the variant below uses the current
        // nearby-user list instead.
        mAsyncImageDownloadHelper.loadMissingProfileImages(getGlobalUserList());
    }

    public void loadMissingProfileImages4NearbyUsers() {
        mAsyncImageDownloadHelper.loadMissingProfileImages(getCurrentNearbyUserList());
    }

    public void loadStatusimageForDetailPage(Context pContext, CarImage statusImage, String imgHttpUrl) {
        mAsyncImageDownloadHelper.loadStatusimageForDetailPage(pContext, statusImage, imgHttpUrl);
    }

    public void cancelLoadStatusimageForDetailPage() {
        mAsyncImageDownloadHelper.cancelLoadStatusimageForDetailPage();
    }

    public void stopThreadPool() {
        mAsyncImageDownloadHelper.stopThreadPool();
    }

    public void stopThreadPoolNow() {
        mAsyncImageDownloadHelper.stopThreadPoolNow();
    }

    /**
     * Same delegate as writeLocalCaching below; both write the container's cache.
     */
    public void wirteLocalCaching() {
        mWeiboDataContainer.wirteLocalCaching();
    }

    public boolean loadCachedData() {
        return mWeiboDataContainer.loadCachedData();
    }

    public void addUserProfileToCacheUserProfileList(SinaWeiboUser pUser) {
        mWeiboDataContainer.addUserProfileToCacheUserProfileList(pUser);
    }

    public void writeLocalCaching() {
        mWeiboDataContainer.wirteLocalCaching();
    }

    public ArrayList<SinaWeiboUser> getUserListFromCahce() {
        return mWeiboDataContainer.getUserListFromCahce();
    }

    public void addCahcedUserListToGlobalUserList() {
        // Replaces the global list's users with those read from the cache; initialize calls this
        // right after loadCachedData.
        getGlobalUserList().setmUserList(getUserListFromCahce());
    }

    public SinaWeiboUserList getGlobalUserList() {
        // These list accessors all forward to SinaWeiboDataHelper, whose lists logoutSinaWeibo
        // resets.
        return mSinaWeiboDataHelper.getAllUserList();
    }

    public SinaWeiboPostList getCurrentNearbyPostsStatusList() {
        return mSinaWeiboDataHelper.getCurrentNearbyPostsStatusList();
    }

    public StatusEntity getLatestStatusEntity() {
        return mSinaWeiboDataHelper.getLatestStatusEntity();
    }

    public void setLatestStatusEntity(StatusEntity latestStatusEntity) {
        mSinaWeiboDataHelper.setLatestStatusEntity(latestStatusEntity);
    }

    public SinaWeiboUserList getCurrentNearbyUserList() {
        return mSinaWeiboDataHelper.getCurrentNearbyUserList();
    }

    public void setCurrentNearbyUserList(SinaWeiboUserList nearbyUserList) {
        mSinaWeiboDataHelper.setCurrentNearbyUserList(nearbyUserList);
    }

    public void setCurrentHomeTimelineStatusList(SinaWeiboPostList homeTimelineStatusList) {
        mSinaWeiboDataHelper.setCurrentHomeTimelineStatusList(homeTimelineStatusList);
    }

    public SinaWeiboPostList getCurrentHomeTimelineStatusList() {
        return mSinaWeiboDataHelper.getCurrentHomeTimelineStatusList();
    }

    public void setCurrentHotPostsStatusList(SinaWeiboPostList hotPostsStatusList) {
        mSinaWeiboDataHelper.setCurrentHotPostsStatusList(hotPostsStatusList);
    }

    public SinaWeiboPostList getCurrentHotPostsStatusList() {
        return mSinaWeiboDataHelper.getCurrentHotPostsStatusList();
    }

    public SinaWeiboPostList getCurrentUserTimelineStatusList() {
        return mSinaWeiboDataHelper.getCurrentUserTimelineStatusList();
    }

    public SinaWeiboPostList getCurrentFavoritesStatusList() {
        return mSinaWeiboDataHelper.getCurrentFavoritesStatusList();
    }

    public void startLocation() {
        // Both delegate to the controller created in initializeSinaWeiboManager, so that method
        // must have run first.
        mPositionController.startLocation();
    }

    public void stopLocation() {
        mPositionController.stopLocation();
    }

    /**
     * Notify the message center about app status has changed.
     * 
     * @param appStatus
     *            The app status.
     */
    public void notifyAppStatusChanged(String appStatus) {
        sLogger.d("notifyAppStatusChanged(%s)", appStatus);
        // The action comes from ConnectedAppHelper for this context. The extras identify this app
        // as "sinaweibo" and carry the status string.
        Intent intent = new Intent(ConnectedAppHelper.getUpdateAction(mContext));
        // A service intent must name its package to be started.
        intent.setPackage(mContext.getPackageName());
        intent.putExtra("EXTRA_APPLICATION_ID", "sinaweibo");
        intent.putExtra("EXTRA_APPLICATION_STATUS", appStatus);
        mContext.startService(intent);
    }

    /**
     * When the profile image download from the remote server finished, then call this callback method
     * 
     * 
     */
    public interface SinaWeiboImageDownloadListener {

        /**
         * The SinaWeibo user download.
         * 
         * @param pUser
         *            The SinaWeibo user
         */
        public void onImageDownloadFinished(SinaWeiboUser pUser);

        /**
         * Called when the post image for the detail page has been downloaded.
         * 
         * @param pStatusImage
         *            The post image will be showed in the detail page.
         * @param pImageBm
         *            The post image bitmap
         */
        public void onPostDetailImageDownloadFinished(final CarImage pStatusImage, final Bitmap pImageBm);

        /**
         * When all the image download finished
         */
        public void onNotifyAllImageDownloaded();

    }
}
