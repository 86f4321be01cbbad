/*
 * Serializable data holder for one comment: its id, text, author as a KaixinUser, and creation
 * time, each read and written only through plain getters and setters.
 */
package com.sysalio.connected.kaixin.model;

import java.io.Serializable;
import java.util.Date;

public class KaixinComment implements Serializable {

	private static final long serialVersionUID = -1L;
	private String mId;
	private String mText;
	private KaixinUser mUser;
	private Date mCtime;

	public String getId() {
		return mId;
	}

	public void setId(String _id) {
		mId = _id;
	}

	public String getText() {
		return mText;
	}

	public void setText(String _text) {
		mText = _text;
	}

	public Date getCtime() {
		return mCtime;
	}

	public void setCtime(Date _ctime) {
		mCtime = _ctime;
	}

	public KaixinUser getUser() {
		return mUser;
	}

	public void setUser(KaixinUser _user) {
		mUser = _user;
	}

}
