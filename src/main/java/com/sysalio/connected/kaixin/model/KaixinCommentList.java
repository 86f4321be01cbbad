package com.sysalio.connected.kaixin.model;

import com.google.common.primitives.UnsignedLong;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The KaixinCommentList holds a list of comments.
 */
public class KaixinCommentList  implements Serializable {
	
	/** Serial version */
	private static final long serialVersionUID = -1L;
	
	/** Latest retrieve date */
	private Date mLastUpdateDate = null;	
	
	/** List of comments */
	private ArrayList<KaixinComment> mCommentList = new ArrayList<KaixinComment>();
	
	public int getPostCount() {
		return (mCommentList == null ? 0 : mCommentList.size());
	}
	public Date getmLastUpdateDate() {
		return mLastUpdateDate;
	}
	public ArrayList<KaixinComment> getmCommentList() {
		return mCommentList;
	}
	public void setmLastUpdateDate(Date lastUpdateDate) {
		mLastUpdateDate = lastUpdateDate;
	}
	public void setCommentList(ArrayList<KaixinComment> commentList) {
		this.mCommentList = commentList;
	}
	
	/**
	 * take over the comments and update date of the given list
	 * @param commentList
	 * @return
	 */
	public boolean mergeUsersList(KaixinCommentList commentList) {
		// The list is shared, not copied: later changes through either object show in both. The
		// date is taken over even when null.
		mCommentList = commentList.getmCommentList();
		mLastUpdateDate = commentList.getmLastUpdateDate();
		return true;
	}
	
	public UnsignedLong getIdOfLatestPost() {
		return UnsignedLong.ZERO;
	}
	
    /**
     * add a comment to list
     * @param cmt
     * @return
     */
    public boolean addCommentToList(KaixinComment cmt) {
        mCommentList.add(cmt);
        return true;
    }

    /**
     * 批量添加数据到列表中
     * @param comments
     * @return
     */
    public boolean addAllCommentsToList(int index, List<KaixinComment> comments) {
    	// index must lie between 0 and the current size; returns false when comments is empty.
    	return mCommentList.addAll(index, comments);
    }

    /**
     * remove the comment at position 0
     * @return
     */
    public KaixinComment removeCommentFromListHead() {
    	// Throws IndexOutOfBoundsException on an empty list.
    	KaixinComment comment = mCommentList.get(0);
    	mCommentList.remove(0);
        return comment;
    }
    
    public void clear() {
    	mCommentList.clear();
    }
    
    public KaixinComment getCommentById(String commentId) {
    	KaixinComment comment = null;
    	for (int i = 0; i < mCommentList.size(); i++) {
    		comment = mCommentList.get(i);
    		// commentId must not be null; comments whose id is null are skipped.
    		if (commentId.equals(comment.getId())) {
    			return comment;
    		}
    	}
    	return null;
    }

    public KaixinComment getCommentById(int i) {
    	// The null check only covers a list set to null; an index outside the list still throws.
    	return (mCommentList == null ? null : mCommentList.get(i));
    }
}
