/*
 * Keeps the user objects whose profile pictures were fetched in a map keyed by uid, and persists
 * that map in a file-backed cache. initKaixinCacheManager must run first: loads and writes are
 * skipped while the cache is missing, and restCache uses it without a null check. New entries are
 * capped at the configured maximum by evicting the entry created earliest.
 */
package com.sysalio.connected.kaixin.connectivity;

import android.content.Context;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.kaixin.Constants;
import com.sysalio.connected.kaixin.model.KaixinUser;
import com.sysalio.connected.kaixin.model.UserProfileImg;
import com.sysalio.connected.util.cache.Cache;
import com.sysalio.connected.util.cache.CacheManager;
import com.sysalio.connected.util.cache.FileBackedCacheSerializable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DataContainer {

    private static final Logger sLogger = Logger.getLogger("connected.kaixin");

    private Cache<String, Serializable> mKaixinCache;
    private static final String CACHE_NAME = "kaixin";
    private static final String RHMI_USER_LIST = "rhmi_user_list";
    private Map<String, KaixinUser> mCacheUserProfileList = null;
    /**
     * Passed unchanged to the file-backed cache as its expiration setting.
     */
    private final int EXPIRATION = 525600;
    private CacheManager mCacheManager;

    public DataContainer() {
        mCacheUserProfileList = new HashMap<String, KaixinUser>();
    }

    /**
     * 初始化Cache管理类
     */
    public void initKaixinCacheManager(Context context) {
        mKaixinCache = new FileBackedCacheSerializable(context, CACHE_NAME, EXPIRATION);
        mCacheManager = new CacheManager();
        mCacheManager.addCache(mKaixinCache);
    }

    /**
     * 将ProfileList写入缓存中
     */
    public void wirteLocalCaching() {
        // An empty map is never written, so emptying the in-memory map leaves the stored copy as
        // it was.
        if (mKaixinCache != null && mCacheUserProfileList != null
                && !mCacheUserProfileList.isEmpty()) {
            mKaixinCache.put(RHMI_USER_LIST, (Serializable) mCacheUserProfileList);
        }

        sLogger.d("Write local cache finish!");
    }

    /**
     * 将用户缓存数据读取到程序中
     */
    private void loadUserProfileBinaryListFromCache() {
        if (mKaixinCache != null) {
            HashMap<String, KaixinUser> cacheUserList = (HashMap<String, KaixinUser>) mKaixinCache
                    .get(RHMI_USER_LIST);
            // The loaded map replaces the in-memory one only if it has entries, so an empty or
            // missing cache keeps what is already held.
            if (cacheUserList != null && !cacheUserList.isEmpty()) {
                mCacheUserProfileList = cacheUserList;
            }
        }

    }

    public boolean loadCachedData() {
        loadUserProfileBinaryListFromCache();
        // Reports whether the map exists, not whether anything was loaded; the constructor creates
        // it and nothing shown sets it to null.
        return mCacheUserProfileList != null ? true : false;
    }

    /**
     * 添加一条缓存记录
     */
    public void addUserProfileToCacheUserProfileList(KaixinUser user) {
        if (mCacheUserProfileList != null
                && getUserProfileImgFromCacheById(user.getUid()) == null) {
            // Eviction example: at the maximum, with entries created one and two hours ago, the
            // two-hour-old one is removed before the new user is added. Entries without a creation
            // date are never chosen, and if none qualifies, nothing is removed and the map grows
            // past the maximum.
            if (mCacheUserProfileList.size() == Constants.USER_MAX_COUNT) {
                // 执行淘汰
                Date oldest = new Date();
                String olderKey = "";
                for (String key : mCacheUserProfileList.keySet()) {
                    KaixinUser cachedUser = mCacheUserProfileList.get(key);
                    if (cachedUser != null && cachedUser.getCreateAt() != null
                            && cachedUser.getCreateAt().before(oldest)) {
                        oldest = cachedUser.getCreateAt();
                        olderKey = key;
                    }
                }

                if (olderKey.length() > 0) {
                    mCacheUserProfileList.remove(olderKey);
                }
            }

            UserProfileImg userProfileImg = new UserProfileImg();
            userProfileImg.setmProfileImg(user.getProfileImageBinary());
            mCacheUserProfileList.put(user.getUid(), user);
        }
    }

    /**
     * 根据用户id取得Cache中对应的用户
     */
    public KaixinUser getUserProfileImgFromCacheById(String uid) {
        KaixinUser userProfileImg = null;
        if (mCacheUserProfileList != null && mCacheUserProfileList.containsKey(uid)) {
            userProfileImg = mCacheUserProfileList.get(uid);
        }
        return userProfileImg;
    }

    /**
     * 获得用户集合
     */
    public ArrayList<KaixinUser> getUserListFromCahce() {
        ArrayList<KaixinUser> userList = new ArrayList<KaixinUser>();
        if (mCacheUserProfileList != null && mCacheUserProfileList.size() > 0) {
            // Returns a new list filled in the map's iteration order, which a HashMap does not
            // define; an empty or absent map gives an empty list.
            for (String key : mCacheUserProfileList.keySet()) {

                userList.add(mCacheUserProfileList.get(key));
            }
        }

        return userList;
    }

    /**
     * 重置缓存数据
     */
    public void restCache() {
        mKaixinCache.clear();
        mCacheUserProfileList.clear();
    }

    public Map<String, KaixinUser> getCacheUserProfileList() {
        return mCacheUserProfileList;
    }

}
