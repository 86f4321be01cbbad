/*
 * Keeps an ordered, serializable list of status entries together with the date the list was last
 * updated. Callers append, insert at a position, take from the head or clear, and can look up an
 * entry either by status id or by position. getPostCount treats a null list as empty, but the add,
 * remove, clear, id-lookup and isEmpty operations require a non-null list.
 */
package com.sysalio.connected.sinaweibo.model;

import com.google.common.primitives.UnsignedLong;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SinaWeiboPostList implements Serializable{
	
	private static final long serialVersionUID = -1L;
	
	private ArrayList<StatusEntity> mPostList;
	private Date mLastUpdateDate;
	
	public SinaWeiboPostList(){
		mLastUpdateDate = null;
		mPostList = new ArrayList<StatusEntity>();
	}
	
	public int getPostCount(){
		return mPostList == null ? 0: mPostList.size();
	}
	
	public Date getmLastUpdateDate() {
		return mLastUpdateDate;
	}

	public ArrayList<StatusEntity> getmPostList() {
		return mPostList;
	}

	public void setmLastUpdateDate(Date mLastUpdateDate) {
		this.mLastUpdateDate = mLastUpdateDate;
	}

	public void setmPostList(ArrayList<StatusEntity> mPostList) {
		this.mPostList = mPostList;
	}

	/**
	 * Adopts the other list's ArrayList reference and date instead of copying entries, so
	 * afterwards both objects share one list and changes through either show in the other.
	 */
	public boolean mergeUsersList(SinaWeiboPostList list){

		this.mPostList = list.getmPostList();
		this.mLastUpdateDate = list.getmLastUpdateDate();
		
		return true;
	}
	
	public UnsignedLong getIdOfLatestPost(){
		return UnsignedLong.ZERO;
	}
	
	public boolean addStatusEntityToList(StatusEntity pst){
		mPostList.add(pst);
		return true;
	}
	
	/**
	 * Inserts the entries in their given order starting at index; index must lie between 0 and the
	 * current size, or ArrayList throws IndexOutOfBoundsException.
	 */
	public boolean addAllStatusEntitiesToList(int index, List<StatusEntity> statusEntities){
		return mPostList.addAll(index, statusEntities);
	}
	
	/**
	 * Takes the oldest entry in list order; on an empty list get(0) throws
	 * IndexOutOfBoundsException.
	 */
	public StatusEntity removeStatusEntityFromListHead(){
		StatusEntity post = mPostList.get(0);
		mPostList.remove(0);
		return post;
	}

	public void clear(){
		mPostList.clear();
	}
	
	/**
	 * Linear scan comparing status ids; returns the first match or null. An int argument binds to
	 * the positional overload below, so pass a long to search by id.
	 */
	public StatusEntity getPostById(long id){
		StatusEntity pst = null;
		for (int i = 0; i < mPostList.size(); i++) {
			pst = mPostList.get(i);
			if(pst.getId() == id){
				return pst;
			}
		}
		return null;
	}
	
	/**
	 * Looks up by position, clamping out-of-range values instead of throwing: with five entries,
	 * -3 gives entry 0 and 7 gives entry 4. A null or empty list gives null.
	 */
	public StatusEntity getPostById(int id){
		if(mPostList == null || mPostList.isEmpty()){
			return null;
		}
		StatusEntity post = null;
		if(id < 0){
			post = mPostList.get(0);
		}else if(id >= mPostList.size()){
			post = mPostList.get(mPostList.size() - 1);
		}else{
			post = mPostList.get(id);
		}
		
		return post;
	}
	
	public boolean isEmpty(){
		return mPostList.isEmpty();
	}

}
