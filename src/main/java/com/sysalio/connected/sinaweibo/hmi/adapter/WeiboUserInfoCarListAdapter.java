/*
 * Turns one user into a four-cell profile row: image stream, an empty cell, the name above the
 * gender, and a blank line above the location. Any null user field becomes an empty string, so
 * every text cell is filled.
 */
package com.sysalio.connected.sinaweibo.hmi.adapter;

import com.sysalio.connected.sinaweibo.model.SinaWeiboUser;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

public class WeiboUserInfoCarListAdapter extends CarListAdapter<SinaWeiboUser> {
	private static final int STRING_COLUMS = 3;

	public WeiboUserInfoCarListAdapter() {
		super();
	}
	
	public WeiboUserInfoCarListAdapter(List<SinaWeiboUser> items) {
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
		InputStream image = null;
		String strScreentName = "";
		String strDesc = "";
		String strLocation = "";
		if (weiboUser != null) {
			if (weiboUser.getmProfileImage() != null) {
				// A new stream over the bytes is built on each call, so every redraw reads the
				// image from its start.
				image = new ByteArrayInputStream(weiboUser.getmProfileImage());
			}
			if (weiboUser.getmName() != null) {
				strScreentName = weiboUser.getmName();
			}
			if (weiboUser.getmGender() != null) {
				// "m" shows 男 and any other non-null value shows 女; a null gender leaves the line
				// blank.
				strDesc = weiboUser.getmGender().equals("m") ? "男" : "女";
			}
			if (weiboUser.getmLocation() != null) {
				strLocation = weiboUser.getmLocation();
			}
		}
		// For example, name "Li", gender "m" and location "Beijing" give the cells image, "",
		// "Li\n男", "\nBeijing", putting the location on the second line beside the gender.
		return new Object[] { image, "", strScreentName + "\n" + strDesc,  "\n" + strLocation};
	}

	@Override
	public int getColumnCount() {
		return STRING_COLUMS + 1;
	}
}
