package com.sysalio.connected.kaixin.model;

import com.google.common.primitives.UnsignedLong;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * The KaixinUserList holds a list of users.
 */
public class KaixinUserList implements Serializable {

	/** Serial version */
	private static final long serialVersionUID = -1L;

	/** Latest retrieve date */
	private Date mLastUpdateDate = null;

	/** List of users */
	private ArrayList<KaixinUser> mUserList = new ArrayList<KaixinUser>();

	public Date getmLastUpdateDate() {
		return mLastUpdateDate;
	}

	public ArrayList<KaixinUser> getmUserList() {
		return mUserList;
	}

	public void setmLastUpdateDate(Date lastUpdateDate) {
		mLastUpdateDate = lastUpdateDate;
	}

	public void setmUserList(ArrayList<KaixinUser> userList) {
		this.mUserList = userList;
	}

	public int getUserCount() {
		return (mUserList == null ? 0 : mUserList.size());
	}

	/**
	 * take over the users and update date of the given list
	 * 
	 * @param userList
	 * @return
	 */
	public boolean mergeUsersList(KaixinUserList userList) {
		// Reads the other instance's fields directly and keeps its ArrayList by reference, so both
		// lists share entries afterwards.
		mUserList = userList.mUserList;
		mLastUpdateDate = userList.mLastUpdateDate;
		return true;
	}

	public UnsignedLong getIdOfLatestPost() {
		return UnsignedLong.ZERO;
	}

	/**
	 * add a user to list
	 * 
	 * @param user
	 * @return
	 */
	public boolean addUserToList(KaixinUser user) {
		mUserList.add(user);
		return true;
	}

	/**
	 * remove the user at position 0
	 * 
	 * @return
	 */
	public KaixinUser removeUserFromListHead() {
		// Throws IndexOutOfBoundsException when no user is stored.
		return mUserList.remove(0);
	}

	public KaixinUser getUserById(String userId) {
		KaixinUser usr = null;
		for (int i = 0; i < mUserList.size(); i++) {
			usr = mUserList.get(i);
			// userId must not be null; users with a null uid never match. With duplicate uids the
			// first one in the list wins.
			if (userId.equals(usr.getUid())) {
				return usr;
			}
		}
		return null;
	}

	public KaixinUser getUserByIndex(int i) {
		// Returns null only when the list itself is null; an index outside the list throws.
		return (mUserList == null ? null : mUserList.get(i));
	}

	public void clear() {
		mUserList.clear();
	}
}
