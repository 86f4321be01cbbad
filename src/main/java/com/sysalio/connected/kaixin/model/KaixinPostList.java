package com.sysalio.connected.kaixin.model;

import com.google.common.primitives.UnsignedLong;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The KaixinPostList holds a list of posts.
 */
public class KaixinPostList  implements Serializable {
	
	/** Serial version */
	private static final long serialVersionUID = -1L;
	
	/** Latest retrieve date */
	private Date mLastUpdateDate = null;	
	
	/** List of posts */
	private ArrayList<StatusEntity> mPostList = new ArrayList<StatusEntity>();
	
	public int getPostCount() {
		return (mPostList == null ? 0 : mPostList.size());
	}
	public Date getmLastUpdateDate() {
		return mLastUpdateDate;
	}
	public ArrayList<StatusEntity> getmPostList() {
		return mPostList;
	}
	public void setmLastUpdateDate(Date lastUpdateDate) {
		mLastUpdateDate = lastUpdateDate;
	}
	public void setmPostList(ArrayList<StatusEntity> postList) {
		this.mPostList = postList;
	}
	
	/**
	 * take over the posts and update date of the given list
	 * @param postList
	 * @return
	 */
	public boolean mergeUsersList(KaixinPostList postList) {
		// Takes over the other list's ArrayList by reference, so both objects then edit the same
		// posts; a null date is copied as is.
		mPostList = postList.getmPostList();
		mLastUpdateDate = postList.getmLastUpdateDate();
		return true;
	}
	
	public UnsignedLong getIdOfLatestPost() {
		return UnsignedLong.ZERO;
	}
	
    /**
     * add a status to list
     * @param pst
     * @return
     */
    public boolean addStatusEntityToList(StatusEntity pst) {
        mPostList.add(pst);
        return true;
    }

    /**
     * 批量添加数据到列表中
     * @param statusEntities
     * @return
     */
    public boolean addAllStatusEntitiesToList(int index, List<StatusEntity> statusEntities) {
    	// Valid index range is 0 to size inclusive; an empty statusEntities list leaves the list
    	// unchanged and returns false.
    	return mPostList.addAll(index, statusEntities);
    }

    /**
     * remove the status at position 0
     * @return
     */
    public StatusEntity removeStatusEntityFromListHead() {
    	// An empty list makes get(0) throw IndexOutOfBoundsException.
    	StatusEntity pst = mPostList.get(0);
    	mPostList.remove(0);
        return pst;
    }
    
    public void clear() {
    	mPostList.clear();
    }
    
    public StatusEntity getPostById(String postId) {
    	StatusEntity pst = null;
    	for (int i = 0; i < mPostList.size(); i++) {
    		pst = mPostList.get(i);
    		// A null postId throws NullPointerException; posts without an id never match.
    		if (postId.equals(pst.getId())) {
    			return pst;
    		}
    	}
    	return null;
    }

    public StatusEntity getPostById(int i) {
    	return (mPostList == null ? null : mPostList.get(i));
    }
}
