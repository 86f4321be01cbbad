/*
 * Serializable record of one status post: its author, text, numeric id, creation date, favourite
 * flag, image URL and an optional nested status of the same type. The id is a long that
 * SinaWeiboPostList compares when searching by id. Fields are plain mutable values with no checks.
 */
package com.sysalio.connected.sinaweibo.model;

import java.io.Serializable;
import java.util.Date;

public class StatusEntity implements Serializable{

	private static final long serialVersionUID = -1L;
	
	private SinaWeiboUser mUser;
	private String mStatusImageUrl;
	private String mText;
	private long mId;
	private Date mCreatedDate;
	private boolean mIsFavorited;
	/**
	 * Null when the status carries no nested status; a chain of nested statuses is serialized
	 * along with this one.
	 */
	private StatusEntity mRetweetedStatus;
	
	/**
	 * Starts with an empty author record and empty text, id 0, and a null date and image URL.
	 */
	public StatusEntity(){
		mUser = new SinaWeiboUser();
		mText = "";
	}
	
	public StatusEntity(SinaWeiboUser _user, String _text) {
		mUser = _user;
		mText = _text;
	}
	
	/**
	 * The only constructor that sets the id; the two-argument form leaves it 0. super() runs
	 * Object's constructor and adds nothing.
	 */
	public StatusEntity(SinaWeiboUser _user, long id, String _text){
		super();
		mUser = _user;
		mId = id;
		mText = _text;
	}

	public long getId() {
		return mId;
	}

	public void setId(long _id) {
		mId = _id;
	}

	public SinaWeiboUser getUser() {
		return mUser;
	}

	public void setUser(SinaWeiboUser _user) {
		mUser = _user;
	}

	public String getText() {
		return mText;
	}

	public void setText(String _text) {
		mText = _text;
	}

	public String getStatusImageUrl() {
		return mStatusImageUrl;
	}

	public void setStatusImageUrl(String _statusImageUrl) {
		mStatusImageUrl = _statusImageUrl;
	}

	public Date getCreatedDate() {
		return mCreatedDate;
	}

	public void setCreatedDate(Date _createdDate) {
		mCreatedDate = _createdDate;
	}

	public boolean isFavorited() {
		return mIsFavorited;
	}

	public void setFavorited(boolean _favorited) {
		mIsFavorited = _favorited;
	}

	public StatusEntity getRetweetedStatus() {
		return mRetweetedStatus;
	}

	public void setRetweetedStatus(StatusEntity retweetedStatus) {
		this.mRetweetedStatus = retweetedStatus;
	}
	
	
	
}
