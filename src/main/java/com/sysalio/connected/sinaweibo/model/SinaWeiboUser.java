/*
 * Serializable profile record for one user, holding identity strings, counts, follow state,
 * distance and profile-image data as plain mutable fields. The constructor fills the id, names,
 * image URL and text with empty strings and marks the profile image as default and needing an
 * update. The flags and the byte array are stored as given, so other code decides when to fetch an
 * image and when to clear the update flag.
 */
package com.sysalio.connected.sinaweibo.model;

import java.io.Serializable;
import java.util.Date;

public class SinaWeiboUser implements Serializable {

	private static final long serialVersionUID = -1L;
	
	private String mId;
	private String mName;

	private String mScreenName;

	private String mLocation;

	private String mGender;
	private int mFollowersCount;
	private int mFriendsCount;
	private int mFavouritesCount;
	private Date mCreateAt;
	private int mStatusesCount;
	private boolean mFollowing;
	private double mDistance;
	
	private String mProfileImageUrl;
	/**
	 * Stores the caller's array reference; a later change to that array is visible through
	 * getmProfileImage.
	 */
	private byte[] mProfileImage;
	private String mProfileSmallImageUrl;
	private boolean mNeedUpdateProfileImg;
	
	private boolean isDefaultProfileImg;
	private String mLastAt;
	private String mText;
	
	/**
	 * Location, gender, small-image URL and mLastAt stay null, counts stay 0, and mCreateAt stays
	 * null until set.
	 */
	public SinaWeiboUser() {
		mId = "";
		mName = "";
		mScreenName = "";
		mProfileImageUrl = "";
		mProfileImage = null;
		
		mNeedUpdateProfileImg = true;
		isDefaultProfileImg = true;
		
		mText = "";
	}

	public boolean ismFollowing() {
		return mFollowing;
	}
	
	public void setmFollowing(boolean following){
		mFollowing = following;
	}

	public String getmProfileSmallImageUrl() {
		return mProfileSmallImageUrl;
	}

	public void setmProfileSmallImageUrl(String url) {
		mProfileSmallImageUrl = url;
	}

	public double getmDistance() {
		return mDistance;
	}

	public void setmDistance(double mDistance) {
		this.mDistance = mDistance;
	}

	public String getmId() {
		return mId;
	}

	public void setmId(String mId) {
		this.mId = mId;
	}

	public String getmScreenName() {
		return mScreenName;
	}

	public void setmScreenName(String mScreenName) {
		this.mScreenName = mScreenName;
	}

	public String getmGender() {
		return mGender;
	}

	public void setmGender(String mGender) {
		this.mGender = mGender;
	}

	public String getmLocation() {
		return mLocation;
	}

	public void setmLocation(String mLocation) {
		this.mLocation = mLocation;
	}

	public int getmFollowersCount() {
		return mFollowersCount;
	}

	public void setmFollowersCount(int mFollowersCount) {
		this.mFollowersCount = mFollowersCount;
	}

	public int getmFriendsCount() {
		return mFriendsCount;
	}

	public void setmFriendsCount(int mFriendsCount) {
		this.mFriendsCount = mFriendsCount;
	}
	
	public int getmFavouritesCount() {
		return mFavouritesCount;
	}

	public void setmFavouritesCount(int mFavouritesCount) {
		this.mFavouritesCount = mFavouritesCount;
	}

	public String getmLastAt() {
		return mLastAt;
	}

	public void setmLastAt(String mLastAt) {
		this.mLastAt = mLastAt;
	}

	public String getmName() {
		return mName;
	}

	public void setmName(String mName) {
		this.mName = mName;
	}

	public byte[] getmProfileImage() {
		return mProfileImage;
	}


	public void setmProfileImage(byte[] bytes) {
		this.mProfileImage = bytes;
	}
	

	public String getmProfileImageUrl() {
		return mProfileImageUrl;
	}


	public void setmProfileImageUrl(String mProfileImageUrl) {
		this.mProfileImageUrl = mProfileImageUrl;
	}
	
	public boolean isDefaultProfileImg() {
		return isDefaultProfileImg;
	}


	public void setDefaultProfileImg(boolean isDefaultProfileImg) {
		this.isDefaultProfileImg = isDefaultProfileImg;
	}

	public int getmStatusesCount() {
		return mStatusesCount;
	}


	public void setmStatusesCount(int mStatusesCount) {
		this.mStatusesCount = mStatusesCount;
	}


	public Date getmCreateAt() {
		return mCreateAt;
	}


	public void setmCreateAt(Date mCreateAt) {
		this.mCreateAt = mCreateAt;
	}


	public String getmText() {
		return mText;
	}


	public void setmText(String mText) {
		this.mText = mText;
	}

	public boolean ismNeedUpdateProfileImg() {
		return mNeedUpdateProfileImg;
	}

	public void setmNeedUpdateProfileImg(boolean mNeedUpdateProfileImg) {
		this.mNeedUpdateProfileImg = mNeedUpdateProfileImg;
	}

	/**
	 * Returns an empty string for null or empty input; otherwise the input needs at least six
	 * space-separated tokens, and the fourth must have at least three characters, or indexing
	 * throws.
	 */
	private String formatCreateAt(String rawDate) {
		String formatedTime = "";
		
		if(rawDate == null || rawDate.length() == 0){
			return formatedTime;
		}
		// Splitting on single spaces means a double space yields an empty token and shifts the
		// positions read below.
		String[] splitedTimeStr = rawDate.split(" ");
		
		// Reorders tokens as third.second.sixth plus the fourth minus its last three characters;
		// for example "Tue May 31 17:46:55 +0800 2011" becomes "31.May.2011 17:46".
		formatedTime = splitedTimeStr[2]
				+ "."
				+ splitedTimeStr[1]
				+ "."
				+ splitedTimeStr[5]
				+ " "
				+ splitedTimeStr[3].substring(0, splitedTimeStr[3].length() - 3);
		
		return formatedTime;
	}

	
}
