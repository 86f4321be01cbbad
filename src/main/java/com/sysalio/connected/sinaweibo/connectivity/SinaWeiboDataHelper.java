package com.sysalio.connected.sinaweibo.connectivity;

import com.sysalio.connected.sinaweibo.model.SinaWeiboPostList;
import com.sysalio.connected.sinaweibo.model.SinaWeiboUserList;
import com.sysalio.connected.sinaweibo.model.StatusEntity;

/**
 * In-memory holder for the user and post lists currently shown. Getters return the stored objects
 * themselves, so changes made by callers change the state held here.
 */
public class SinaWeiboDataHelper {

    private SinaWeiboUserList mAllUserList = new SinaWeiboUserList();
    private SinaWeiboUserList mCurrentNearbyUserList = new SinaWeiboUserList();

    private SinaWeiboPostList mCurrentHomeTimelineStatusList = new SinaWeiboPostList();
    private SinaWeiboPostList mCurrentHotPostsStatusList = new SinaWeiboPostList();

    private SinaWeiboPostList mCurrentUserTimelineStatusList = new SinaWeiboPostList();
    private SinaWeiboPostList mCurrentNearbyPostsStatusList = new SinaWeiboPostList();
    private SinaWeiboPostList mCurrentFavoritesStatusList = new SinaWeiboPostList();

    private StatusEntity mLatestStatusEntity = new StatusEntity();

    /**
     * Gets the all user list.
     * 
     * @return the mAllUserList
     */
    public SinaWeiboUserList getAllUserList() {
        return mAllUserList;
    }

    /**
     * Sets the all user list.
     * 
     * @param _allUserList
     *            the mAllUserList to set
     */
    public void setAllUserList(SinaWeiboUserList _allUserList) {
        // Setters replace the reference without clearing the old list, so holders of the old
        // object keep its contents. Passing null to a cleared list makes reset throw a
        // NullPointerException.
        mAllUserList = _allUserList;
    }

    /**
     * Gets the current nearby user list.
     * 
     * @return the mCurrentNearbyUserList
     */
    public SinaWeiboUserList getCurrentNearbyUserList() {
        return mCurrentNearbyUserList;
    }

    /**
     * Sets the current nearby user list.
     * 
     * @param _currentNearbyUserList
     *            the mCurrentNearbyUserList to set
     */
    public void setCurrentNearbyUserList(
            SinaWeiboUserList _currentNearbyUserList) {
        mCurrentNearbyUserList = _currentNearbyUserList;
    }

    /**
     * Gets the current home timeline status list.
     * 
     * @return the mCurrentHomeTimelineStatusList
     */
    public SinaWeiboPostList getCurrentHomeTimelineStatusList() {
        return mCurrentHomeTimelineStatusList;
    }

    /**
     * Sets the current home timeline status list.
     * 
     * @param _currentHomeTimelineStatusList
     *            the mCurrentHomeTimelineStatusList to set
     */
    public void setCurrentHomeTimelineStatusList(
            SinaWeiboPostList _currentHomeTimelineStatusList) {
        mCurrentHomeTimelineStatusList = _currentHomeTimelineStatusList;
    }

    /**
     * Gets the current hot posts status list.
     * 
     * @return the mCurrentHotPostsStatusList
     */
    public SinaWeiboPostList getCurrentHotPostsStatusList() {
        return mCurrentHotPostsStatusList;
    }

    /**
     * Sets the current hot posts status list.
     * 
     * @param _currentHotPostsStatusList
     *            the mCurrentHotPostsStatusList to set
     */
    public void setCurrentHotPostsStatusList(
            SinaWeiboPostList _currentHotPostsStatusList) {
        mCurrentHotPostsStatusList = _currentHotPostsStatusList;
    }

    /**
     * Gets the current user timeline status list.
     * 
     * @return the mCurrentUserTimelineStatusList
     */
    public SinaWeiboPostList getCurrentUserTimelineStatusList() {
        return mCurrentUserTimelineStatusList;
    }

    /**
     * Sets the current user timeline status list.
     * 
     * @param _currentUserTimelineStatusList
     *            the mCurrentUserTimelineStatusList to set
     */
    public void setCurrentUserTimelineStatusList(
            SinaWeiboPostList _currentUserTimelineStatusList) {
        mCurrentUserTimelineStatusList = _currentUserTimelineStatusList;
    }

    /**
     * Gets the current nearby posts status list.
     * 
     * @return the mCurrentNearbyPostsStatusList
     */
    public SinaWeiboPostList getCurrentNearbyPostsStatusList() {
        return mCurrentNearbyPostsStatusList;
    }

    /**
     * Sets the current nearby posts status list.
     * 
     * @param _currentNearbyPostsStatusList
     *            the mCurrentNearbyPostsStatusList to set
     */
    public void setCurrentNearbyPostsStatusList(
            SinaWeiboPostList _currentNearbyPostsStatusList) {
        mCurrentNearbyPostsStatusList = _currentNearbyPostsStatusList;
    }

    /**
     * Gets the current favorites status list.
     * 
     * @return the mCurrentFavoritesStatusList
     */
    public SinaWeiboPostList getCurrentFavoritesStatusList() {
        return mCurrentFavoritesStatusList;
    }

    /**
     * Sets the current favorites status list.
     * 
     * @param currentFavoritesStatusList
     *            the mCurrentFavoritesStatusList to set
     */
    public void setCurrentFavoritesStatusList(
            SinaWeiboPostList currentFavoritesStatusList) {
        this.mCurrentFavoritesStatusList = currentFavoritesStatusList;
    }

    
    /**
	 * @return the mLatestStatusEntity
	 */
	public StatusEntity getLatestStatusEntity() {
		return mLatestStatusEntity;
	}

	/**
	 * @param latestStatusEntity the mLatestStatusEntity to set
	 */
	public void setLatestStatusEntity(StatusEntity latestStatusEntity) {
		this.mLatestStatusEntity = latestStatusEntity;
	}

	/**
     * Reset.
     */
    public void reset() {
        // Clears the lists in place, so references handed out earlier by the getters see empty
        // lists too. The favorites list is cleared by reset as well.
        mAllUserList.clear();
        mCurrentNearbyUserList.clear();

        mCurrentHomeTimelineStatusList.clear();
        mCurrentHotPostsStatusList.clear();

        mCurrentUserTimelineStatusList.clear();
        mCurrentNearbyPostsStatusList.clear();
        mCurrentFavoritesStatusList.clear();
        
        // The status entity is replaced rather than cleared, so earlier references from
        // getLatestStatusEntity keep their old values.
        mLatestStatusEntity = new StatusEntity();
    }
}
