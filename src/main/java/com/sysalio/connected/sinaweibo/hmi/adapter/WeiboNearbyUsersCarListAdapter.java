/*
 * Turns each nearby user into a four-cell row: profile image bytes, an empty text cell, the name
 * above the formatted distance, and the gender above the time since the user's last activity. The
 * distance switches from metres to kilometres at 1000. lastAtString splits the elapsed time into
 * days, hours and minutes.
 */
package com.sysalio.connected.sinaweibo.hmi.adapter;

import com.sysalio.connected.sinaweibo.model.SinaWeiboUser;
import com.sysalio.connected.sinaweibo.util.StringUtil;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

import java.util.Date;
import java.util.List;

public class WeiboNearbyUsersCarListAdapter extends CarListAdapter<SinaWeiboUser> {
	/**
	 * Number of text cells after the image cell; getItemCellTypes and getColumnCount both derive
	 * from it, giving 4 columns.
	 */
	private static final int STRING_COLUMS = 3;

	public WeiboNearbyUsersCarListAdapter() {
		super();
	}
	
	public WeiboNearbyUsersCarListAdapter(List<SinaWeiboUser> items) {
		super(items);
	}

	@Override
	public ItemCellType[] getItemCellTypes() {
		ItemCellType[] cellTypes = new ItemCellType[STRING_COLUMS + 1];
		
		for (int i = 1; i < STRING_COLUMS + 1; i++) {
			cellTypes[i] = ItemCellType.CELLTYPE_TEXT_STRING;
		}
		cellTypes[0] = ItemCellType.CELLTYPE_IMAGE_STREAM;
		return cellTypes;
	}

	@Override
	public Object[] itemToArray(int _position) {
		SinaWeiboUser weiboUser = getItem(_position);

		// A missing image becomes a one-element array, so the image cell never gets null.
		byte[] profileImage = new byte[1];
		if (weiboUser.getmProfileImage() != null) {
			profileImage = weiboUser.getmProfileImage();
		}

		Date lastAtDate = StringUtil.parseWeiboUserLastUpdate(weiboUser.getmLastAt());

		String strDistance;
		// For example, 1530 gives "1.5km" and 850 gives "850.0m"; String.format here uses the
		// default locale, which decides the decimal separator.
		if (weiboUser.getmDistance() >= 1000) {
			String strTempDistance = String.format("%.1f", (weiboUser.getmDistance()/1000));
			strDistance = strTempDistance + "km";
		} else {
			String strTempDistance = String.format("%.1f", (weiboUser.getmDistance()));
			strDistance = strTempDistance + "m";
		}


		// The second cell is always empty. A gender of "m" shows 男, and any other value shows 女.
		return new Object[] { profileImage, "", weiboUser.getmName() + "\n" + strDistance, 
				(weiboUser.getmGender().equals("m") ? "男" : "女") + "\n" + lastAtString(lastAtDate) };

	}

	/**
	 * Splits the time since the given date into whole days, the remaining hours and the remaining
	 * minutes, and appends 内. For example, 26 h 5 min gives day 1, hour 26-24=2, min
	 * 1565-1440-120=5, so the result is "1天2小时5分内". The date must be non-null.
	 */
	String lastAtString(Date _lastAtDate) {
		Date nowDate = new Date();
		String strLastAt = "";
		long elapsedMillis = nowDate.getTime() - _lastAtDate.getTime();
		long day = elapsedMillis / 1000 / (60 * 60 * 24);
		long hour = (elapsedMillis / 1000) / 3600 - 24 * day;
		long min = (elapsedMillis / 1000) / 60 - 60 * day * 24 - 60 * hour;

		if (day >= 1) {
			strLastAt = Long.toString(day) + "天";
		}

		if (hour >= 1) {
			strLastAt += Long.toString(hour) + "小时";
		}

		if (min >= 1) {
			strLastAt += Long.toString(min) + "分";
		}

		// Also catches an elapsed time below one minute or a date in the future, since truncating
		// division then leaves every part at zero or below, giving "1分内".
		if (min <= 0 && hour <= 0 && day <= 0) {
			strLastAt = "1分";
		}

		strLastAt += "内";
		return strLastAt;
	}

	@Override
	public int getColumnCount() {
		return STRING_COLUMS + 1;
	}

}
