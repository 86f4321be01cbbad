/*
 * Keeps a serializable, ordered list of users with a last-update date. Users are appended, removed
 * from the head, found by id through a linear scan or fetched by position. getUserCount and
 * getUserByIndex tolerate a null list, while the other operations require one.
 */
package com.sysalio.connected.sinaweibo.model;

import com.google.common.primitives.UnsignedLong;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class SinaWeiboUserList implements Serializable{
	
	private static final long serialVersionUID = -1L;
	
	private ArrayList<SinaWeiboUser> mUserList;
	private Date mLastUpdateDate;
	
	public SinaWeiboUserList(){
		mLastUpdateDate = null;
		mUserList = new ArrayList<SinaWeiboUser>();
	}
	
	public int getUserCount(){
		return mUserList == null ? 0: mUserList.size();
	}
	
	public Date getmLastUpdateDate() {
		return mLastUpdateDate;
	}

	public ArrayList<SinaWeiboUser> getmUserList() {
		return mUserList;
	}

	public void setmLastUpdateDate(Date mLastUpdateDate) {
		this.mLastUpdateDate = mLastUpdateDate;
	}

	public void setmUserList(ArrayList<SinaWeiboUser> mUserList) {
		this.mUserList = mUserList;
	}

	/**
	 * Takes over the other list's reference and date rather than copying, so both objects then
	 * share the same ArrayList.
	 */
	public boolean mergeUsersList(SinaWeiboUserList list){

		this.mUserList = list.getmUserList();
		this.mLastUpdateDate = list.getmLastUpdateDate();
		
		return true;
	}
	
	public UnsignedLong getIdOfLatestPost(){
		return UnsignedLong.ZERO;
	}
	
	public boolean addUserToList(SinaWeiboUser usr){
		mUserList.add(usr);
		return true;
	}
	
	/**
	 * Removes the first user and always returns null; an empty list throws
	 * IndexOutOfBoundsException.
	 */
	public SinaWeiboUser removeUserFromListHead(){
		mUserList.remove(0);
		return null;
	}

	/**
	 * Calls equals on the argument, so a null id throws NullPointerException, while users whose
	 * own id is null are just skipped.
	 */
	public SinaWeiboUser getUserById(String id){
		SinaWeiboUser usr = null;
		for (int i = 0; i < mUserList.size(); i++) {
			usr = mUserList.get(i);
			if(id.equals(usr.getmId())){
				return usr;
			}
		}
		return null;
	}
	
	/**
	 * Unlike the post list's positional lookup there is no clamping: a position outside 0 to
	 * size-1 throws IndexOutOfBoundsException.
	 */
	public SinaWeiboUser getUserByIndex(int pos) {
		if(mUserList == null){
			return null;
		}
		return mUserList.get(pos);
	}

	public void clear(){
		mUserList.clear();
	}
}
