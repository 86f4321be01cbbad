/*
 * Serializable record of one user: name, uid, two verify strings, a profile image given as a URL
 * and optionally as raw bytes with a default-image flag, and a creation time. isUserValid decides
 * validity from the verify string alone.
 */
package com.sysalio.connected.kaixin.model;

import java.io.Serializable;
import java.util.Date;

public class KaixinUser implements Serializable {

	private static final long serialVersionUID = -1L;
	private String mUsername;
	private String mVerify;
	private String mWapverify;
	private String mUid;
	private String mProfileImageUrl;
	private byte [] mProfileImageBinary;
	private boolean isDefaultProfileImage;
	private Date mCreateAt;

	/**
	 * Blanks the text fields to empty strings; the image URL and bytes stay null, the
	 * default-image flag stays false, and the creation time is the moment of construction.
	 */
	public KaixinUser() {
		super();
		mUsername = "";
		mVerify = "";
		mWapverify = "";
		mUid = "";
		mCreateAt = new Date();
	}

	/**
	 * Leaves both verify strings null, so a user built here fails isUserValid until setVerify is
	 * given a non-empty value.
	 */
	public KaixinUser(String _uid, String _userName, String _profileImageUrl) {
		super();
		mUid = _uid;
		mUsername = _userName;
		mProfileImageUrl = _profileImageUrl;
		mProfileImageBinary = null;
		mCreateAt = new Date();
	}

	public String getUsername() {
		return mUsername;
	}

	public void setUsername(String username) {
		mUsername = username;
	}

	public String getVerify() {
		return mVerify;
	}

	public void setVerify(String verify) {
		mVerify = verify;
	}

	public String getWapverify() {
		return mWapverify;
	}

	public void setWapverify(String wapverify) {
		mWapverify = wapverify;
	}

	public String getUid() {
		return mUid;
	}

	public void setUid(String uid) {
		mUid = uid;
	}

	public String getProfileImageUrl() {
		return mProfileImageUrl;
	}

	public void setProfileImageUrl(String _profileImageUrl) {
		mProfileImageUrl = _profileImageUrl;
	}

	public byte[] getProfileImageBinary() {
		return mProfileImageBinary;
	}

	public void setProfileImageBinary(byte[] _profileImageBinary) {
		mProfileImageBinary = _profileImageBinary;
	}

	public boolean isDefaultProfileImage() {
		return isDefaultProfileImage;
	}

	public void setDefaultProfileImage(boolean _isDefaultProfileImage) {
		isDefaultProfileImage = _isDefaultProfileImage;
	}

	/**
	 * True only for a non-null, non-empty verify string; for example the "" set by the no-arg
	 * constructor gives false, while "x" gives true.
	 */
	public boolean isUserValid() {
		if (mVerify != null && 0 < mVerify.length())
			return true;
		else
			return false;
	}

	public Date getCreateAt() {
		return mCreateAt;
	}

	public void setCreateAt(Date _createAt) {
		mCreateAt = _createAt;
	}

}
