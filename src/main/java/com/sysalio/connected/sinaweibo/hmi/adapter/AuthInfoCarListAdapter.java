/*
 * Turns each status into a two-cell row: the poster's profile image as a stream, and text with the
 * screen name above an info line. getRetweetedName fills the info line with "转发 " plus the
 * original author's screen name when the status is a retweet with a known author. Otherwise the
 * info line repeats the poster's own screen name.
 */
package com.sysalio.connected.sinaweibo.hmi.adapter;

import com.sysalio.connected.sinaweibo.model.SinaWeiboUser;
import com.sysalio.connected.sinaweibo.model.StatusEntity;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

public class AuthInfoCarListAdapter extends CarListAdapter<StatusEntity> {
	/**
	 * Empty Constructor
	 */
	public AuthInfoCarListAdapter() {
		super();
	}

	public AuthInfoCarListAdapter(List<StatusEntity> items) {
		super(items);
	}

	@Override
	public ItemCellType[] getItemCellTypes() {
		return new ItemCellType[] { ItemCellType.CELLTYPE_IMAGE_STREAM, ItemCellType.CELLTYPE_TEXT_STRING };
	}
	
	/**
	 * Map the Object-Data to the Format that is specified in
	 * {@link #getItemCellTypes()}
	 * 
	 * @param _position
	 *            the current item-position
	 * @return an Object-array
	 */
	@Override
	public Object[] itemToArray(int _position) {
		StatusEntity statusEntity = getItem(_position);
		SinaWeiboUser weiboUser = statusEntity.getUser();
		// Stays null when the status has no user or the user has no image bytes; otherwise a new
		// stream over the bytes is built on each call.
		InputStream image = null;

		String strScreentName = "";
		String strInfo = "";
		if (weiboUser != null) {
			strScreentName = weiboUser.getmScreenName();
			strInfo = getRetweetedName(statusEntity);
			if (weiboUser.getmProfileImage() != null) {
				image = new ByteArrayInputStream(weiboUser.getmProfileImage());
			}
		}

		// For example, poster "A" retweeting "B" gives "A\n转发 B"; a status without a user gives
		// just "\n".
		return new Object[] { image, strScreentName + "\n" + strInfo };
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

	/**
	 * Reads the poster's screen name without a null check, so it is only called after itemToArray
	 * has confirmed the user is non-null.
	 */
	private String getRetweetedName(StatusEntity _statusEntity) {
		StatusEntity retweetedStatusEntity = _statusEntity.getRetweetedStatus();
		String strContent = _statusEntity.getUser().getmScreenName();
		if (retweetedStatusEntity != null) {
			SinaWeiboUser weiboUser = retweetedStatusEntity.getUser();
			if (weiboUser != null) {
				strContent = "转发 " + weiboUser.getmScreenName();
			}
		}
		return strContent;
	}
}
