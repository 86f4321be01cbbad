package com.sysalio.connected.sinaweibo.connectivity;

import android.content.Context;

import com.sysalio.connected.sinaweibo.Constants;
import com.sysalio.connected.sinaweibo.model.SinaWeiboUser;
import com.sysalio.connected.util.cache.Cache;
import com.sysalio.connected.util.cache.CacheManager;
import com.sysalio.connected.util.cache.FileBackedCacheSerializable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the logged-in user and at most 50 cached user profiles keyed by id. Both are persisted as
 * entries of one file-backed cache.
 */
public class DataContainer {
	
    private SinaWeiboUser mLoggedInUser;
    private Cache<String, Serializable> mWeiboCache;
    private CacheManager mCacheManager; 
    
    // one year, in minutes
    private final int EXPIRATION = 60*24*365;
    // cachename
    private static final String CACHE_NAME = "weibo";
    
    // RHMI cached user list
    private static final String RHMI_USER_LIST = "rhmi_user_list";
    // RHMI cached loggedInUser
    private static final String RHMI_LOGGEDINUSER = "rhmi_logged_in_user";

    private Map<String, SinaWeiboUser> mCacheUserProfileList = new HashMap<String, SinaWeiboUser>();
    
    /**
     * Init sinaweiboManager's cache manager
     */
    public void initWeiboCacheManager(Context mContext) {
        // Must run before the write, load and reset methods. loadLoggedInUser and restCache use
        // mWeiboCache without a null check.
        mWeiboCache = new FileBackedCacheSerializable(mContext, CACHE_NAME, EXPIRATION);
        mCacheManager = new CacheManager();
        mCacheManager.addCache(mWeiboCache);
    }

    public void wirteLocalCaching() {
        if (mWeiboCache != null) {
            if (mLoggedInUser != null) {
                mWeiboCache.put(RHMI_LOGGEDINUSER, mLoggedInUser);
            }
            // An empty profile map is not written, so the list stored earlier stays in the cache.
            if (mCacheUserProfileList != null && !mCacheUserProfileList.isEmpty()) {
                mWeiboCache.put(RHMI_USER_LIST, (Serializable) mCacheUserProfileList);
            }
        }
    }
    
    /**
     * Gets user image-profile Map from cahe
     */
    @SuppressWarnings("unchecked")
    private void loadUserProfileBinaryListFromCache() {
        if (mWeiboCache != null) {
            HashMap<String, SinaWeiboUser> cacheUserList = (HashMap<String, SinaWeiboUser>) mWeiboCache
                    .get(RHMI_USER_LIST);
            if (cacheUserList != null && !cacheUserList.isEmpty()) {
                // A missing or empty stored list keeps the current in-memory map rather than
                // replacing it.
                mCacheUserProfileList = cacheUserList;
            }
        }
    }

    /**
     * Gets the logged in user from cache and sets the loggedInUser field
     * 
     */
    private void loadLoggedInUser() {
        mLoggedInUser = (SinaWeiboUser) mWeiboCache.get(RHMI_LOGGEDINUSER);
    }
    
    /**
     * Loads local caches 
     * see {@link loadUserProfileBinaryListFromCache}
     * see {@link loadLoggedInUser}
     * @return boolean true if data cache contain successfully
     */
    public boolean loadCachedData() {
    	loadUserProfileBinaryListFromCache();
    	loadLoggedInUser();
    	// Always true, because this map is never null in this class, even when nothing was cached.
    	return mCacheUserProfileList != null;
    }
    
    /**
     * Adds user to cacheUserProfileList 
     */
    public void addUserProfileToCacheUserProfileList(SinaWeiboUser user) {
        // add user profile list
        if (mCacheUserProfileList != null) {
            // A user already cached under the same id is kept, and the new object is ignored.
            SinaWeiboUser cachedUser = getUserProfileImgFromCacheById(user.getmId());
            if (cachedUser == null) {
                
                // if maximal length, lets remove the oldest user element
                if (mCacheUserProfileList.size() >= Constants.USER_MAX_COUNT) {
                    // Starting from now means only dates in the past can be picked. If none
                    // qualifies, the first key of the map is removed.
                    Date oldest = new Date();
                    String olderKey = null;
                    for (String key : mCacheUserProfileList.keySet()) {
                        SinaWeiboUser entry = mCacheUserProfileList.get(key);
                        if (entry != null && entry.getmCreateAt() != null
                                && entry.getmCreateAt().before(oldest)) {
                                oldest = entry.getmCreateAt();
                                olderKey = key;
                            }
                    }
                    if (olderKey == null) {
                        olderKey = mCacheUserProfileList.keySet().iterator().next();
                    }
                    mCacheUserProfileList.remove(olderKey);
                }

                mCacheUserProfileList.put(user.getmId(), user);
            }
        }
    }
    
    /**
     * return SinaWeiboUser object if cache contains
     * @param uid String  
     * @return SinaWeiboUser
     */
    public SinaWeiboUser getUserProfileImgFromCacheById(String uid) {
        SinaWeiboUser userProfileImg = null;
        if (mCacheUserProfileList != null && mCacheUserProfileList.containsKey(uid)) {
            userProfileImg = mCacheUserProfileList.get(uid);
        }
        return userProfileImg;
    }
	
	/**
	 * @param loggedInUser the mLoggedInUser to set
	 */
	public void setLoggedInUser(SinaWeiboUser loggedInUser) {
		this.mLoggedInUser = loggedInUser;
	}

	/**
	 * @return the mLoggedInUser
	 */
	public SinaWeiboUser getLoggedInUser() {
		return mLoggedInUser;
	}
    
    /**
     * Gets userlist from cache
     * <br/>time complexity O(n)
     * @return ArrayList<SinaWeiboUser>
     */
    public ArrayList<SinaWeiboUser> getUserListFromCahce() {
        ArrayList<SinaWeiboUser> userList = new ArrayList<SinaWeiboUser>();
        if (mCacheUserProfileList != null && mCacheUserProfileList.size() > 0) {
            for (String key : mCacheUserProfileList.keySet()) {
                userList.add(mCacheUserProfileList.get(key));
            }
        }
        return userList;
    }
    
    /**
     * reset local caching
     */
    public void restCache() {
    	// Clears the persisted entries as well as the in-memory user and map. Requires
    	// initWeiboCacheManager to have run.
    	mWeiboCache.clear();
    	mLoggedInUser = null;
    	mCacheUserProfileList.clear();
    }
    
}
