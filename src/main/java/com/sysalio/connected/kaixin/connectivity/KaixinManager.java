/*
 * Process-wide hub for the social app's data, held as the single enum constant.
 * initializeKaixinManager wires it up: it reads the saved user from private preferences and
 * records the context. It then loads the refresh interval, creates the cache container, session
 * lists and image downloader once, decodes the default avatar, and copies cached users into the
 * global user list. Image downloads report back through updateUser and notifyAllImageDownloaded,
 * which pass results to the one registered listener and persist downloaded users to the cache.
 * Most other methods forward directly to the cache container or the session lists.
 */
package com.sysalio.connected.kaixin.connectivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.kaixin.R;
import com.sysalio.connected.kaixin.model.KaixinCommentList;
import com.sysalio.connected.kaixin.model.KaixinPostList;
import com.sysalio.connected.kaixin.model.KaixinUser;
import com.sysalio.connected.kaixin.model.KaixinUserList;
import com.sysalio.connected.kaixin.util.ImageUtil;
import com.sysalio.connected.kaixin.util.KaixinSaverReader;
import com.sysalio.connected.socialsettings.util.SocialPreferences;
import com.sysalio.connected.socialsettings.util.UpdateIntervalHelper;
import com.sysalio.connected.util.app.ConnectedAppHelper;

import java.util.ArrayList;

/**
 * Main data manager class
 */
public enum KaixinManager {
    INSTANCE;

    private KaixinUser mLoggedInUser;
    private SharedPreferences mPrefs;
    private KaixinDataHelper mKaixinDataHelper;
    private KaixinImageDownloadListener mImageDownloadListener;
    private AsyncImageDownloadHelper mAsyncImageDownloadHelper;
    private DataContainer mKaixinDataContainer;
    private byte[] mDefaultProfile = null;

    private static final Logger sLogger = Logger.getLogger("connected.kaixin");

    public void initializeKaixinManager(Context context) {
        mPrefs = context.getSharedPreferences("kaixin_shared_preference", Context.MODE_PRIVATE);
        mLoggedInUser = KaixinSaverReader.readUser(mPrefs);
        // The context must be stored before the interval lookup and the default-image decode
        // below, since both read mContext.
        mContext = context;
        getIntervalSettings();
        // These null checks make a repeated initialization keep the existing containers and their
        // contents rather than replacing them.
        if (mKaixinDataContainer == null) {
            mKaixinDataContainer = new DataContainer();
            mKaixinDataContainer.initKaixinCacheManager(context);
        }
        if (mKaixinDataHelper == null) {
            mKaixinDataHelper = new KaixinDataHelper();
        }
        if (mAsyncImageDownloadHelper == null) {
            mAsyncImageDownloadHelper = new AsyncImageDownloadHelper();
        }

        loadDefafaultImg();
        // Loading the cache must come before copying its users into the global list, or the list
        // would receive only what the map held in memory.
        loadLocalCaching();
        addCahcedUserListToGlobalUserList();

        sLogger.e("Initialize KaixinManager finished!");
    }

    public KaixinUser getmLoggedInUser() {
        return mLoggedInUser;
    }

    public void setmLoggedInUser(KaixinUser loggedInUser) {
        this.mLoggedInUser = loggedInUser;
    }

    private Context mContext;

    public Context getContext() {
        return mContext;
    }

    private void getIntervalSettings() {
        UpdateIntervalHelper intervalHelper = new UpdateIntervalHelper(mContext,
                SocialPreferences.Type.FACEBOOK);
        setInterval(intervalHelper.getSelectedUpdateInterval());

    }

    /**
     * Minutes between automatic refreshes; it stays 1 until initialization replaces it with the
     * selected interval. Refreshers read it only when constructed.
     */
    private int mInterval = 1;

    public int getInterval() {
        return mInterval;
    }

    public void setInterval(int interval) {
        this.mInterval = interval;
    }

    /**
     * 退出Kaixin
     */
    public void logoutKaixin() {
        // A fresh empty user overwrites the saved one, so the next initialization does not restore
        // the previous session.
        KaixinUser user = new KaixinUser();
        KaixinSaverReader.saveUser(mPrefs, user);
        setmLoggedInUser(user);

        // Both the persisted cache and the in-memory session lists are cleared.
        restCache();
        mKaixinDataHelper.reset();
    }

    public void setImageDownloadListener(KaixinImageDownloadListener _listener) {
        this.mImageDownloadListener = _listener;
    }

    /**
     * Update user in all features where the user was loaded.
     * 
     * @param pUser the user object with the updated data.
     */
    public synchronized void updateUser(final KaixinUser pUser) {
        // updateUser is synchronized because download callbacks arrive from the image thread pool.
        // Without a registered listener the user is neither reported nor cached, so a picture
        // downloaded at that time is not written to disk.
        if (mImageDownloadListener != null) {
            mImageDownloadListener.onImageDownloadFinished(pUser);
            // 存入cache
            addUserProfileToCacheUserProfileList(pUser);

            // Each updated user triggers a full rewrite of the cached map.
            writeLocalCaching();
        }
    }

    /**
     * Notifying listener that all images have been downloaded.
     */
    public void notifyAllImageDownloaded() {
        if (mImageDownloadListener != null) {
            mImageDownloadListener.onNotifyAllImageDownloaded();
        }
    }

    /**
     * A null user, as before initialization, counts as not authenticated.
     */
    public boolean isKaixinAuthenticationValid() {
        return mLoggedInUser != null && mLoggedInUser.isUserValid();
    }

    private void loadMissingProfileImagesFromCache() {
    }

    public void loadMissingProfileimagesFromInternet() {
        mAsyncImageDownloadHelper.loadMissingProfileImages(getGlobalUserList());
    }

    public void loadMissingProfileImages() {
        loadMissingProfileImagesFromCache();
        loadMissingProfileimagesFromInternet();
    }

    public void addCahcedUserListToGlobalUserList() {
        // Hands a fresh list built from the cached map to the global user list.
        getGlobalUserList().setmUserList(getUserListFromCahce());
    }

    public KaixinUserList getGlobalUserList() {
        return mKaixinDataHelper.getAllUserList();
    }

    public KaixinPostList getCurrentHomeTimelineStatusList() {
        return mKaixinDataHelper.getCurrentHomeTimelineStatusList();
    }

    public KaixinCommentList getCurrentCommentList() {
        return mKaixinDataHelper.getCurrentCommentList();
    }

    /**
     * 将用户缓存数据读取到程序中
     */
    public boolean loadLocalCaching() {
        return mKaixinDataContainer.loadCachedData();
    }

    /**
     * 将Cache写入缓存
     */
    public void writeLocalCaching() {
        mKaixinDataContainer.wirteLocalCaching();
    }

    /**
     * 添加一条缓存数据
     */
    public void addUserProfileToCacheUserProfileList(KaixinUser pKaixinUser) {
        mKaixinDataContainer.addUserProfileToCacheUserProfileList(pKaixinUser);
    }

    /**
     * 根据用户id取得Cache中对应的用户
     */
    public KaixinUser getUserProfileImgFromCacheById(String uid) {
        return mKaixinDataContainer.getUserProfileImgFromCacheById(uid);
    }

    /**
     * 获得用户集合
     */
    public ArrayList<KaixinUser> getUserListFromCahce() {
        return mKaixinDataContainer.getUserListFromCahce();
    }

    /**
     * 重置缓存数据
     */
    public void restCache() {
        mKaixinDataContainer.restCache();
    }

    public interface KaixinImageDownloadListener {
        /**
         * Called when the profile image for the given user was downloaded.
         * 
         * @param pUser The user which profile image was downloaded.
         */
        void onImageDownloadFinished(KaixinUser pUser);

        /**
         * Called if all images have been downloaded
         */
        void onNotifyAllImageDownloaded();
    }

    /**
     * Load default image
     */
    private void loadDefafaultImg() {
        final BitmapFactory.Options opts = new BitmapFactory.Options();
        // Setting inScaled to false keeps the decoded bitmap at the resource's pixel size instead
        // of scaling it to the screen density.
        opts.inScaled = false;
        // Decoded once per process; later initializations reuse the bytes.
        if (mDefaultProfile == null) {
            Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.kaixin_default_avatar, opts);
            mDefaultProfile = ImageUtil.Bitmap2Bytes(bm);
            sLogger.d("mDefaultProfile width is %d , heigth is %d",
                    bm.getWidth(), bm.getHeight());
        }
    }
    
    public byte[] getDefaultProfile() {
        return mDefaultProfile;
    }

    //post 更新 AppStatus
    /**
     * Notifies Connected that data have been updated.
     * 
     * @param status The status App.
     */
    public void notifyAppStatusChanged(final String status) {
        sLogger.d("notifyAppStatusChanged(%s)", status);
        // The intent action comes from the framework helper for this context; the extras carry a
        // fixed application id and the given status.
        final Intent intent = new Intent(ConnectedAppHelper.getUpdateAction(mContext));
        // A service intent must name its package to be started.
        intent.setPackage(mContext.getPackageName());
        intent.putExtra("EXTRA_APPLICATION_ID", "kaixin");
        intent.putExtra("EXTRA_APPLICATION_STATUS", status);
        mContext.startService(intent);
    }

}
