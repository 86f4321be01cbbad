/*
 * Turns each status into a two-cell row: the author's profile image bytes, and a text with the
 * author's name followed by the status text on one line.
 */
package com.sysalio.connected.kaixin.hmi.adapter;

import com.sysalio.connected.kaixin.model.KaixinUser;
import com.sysalio.connected.kaixin.model.StatusEntity;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import java.util.List;

/**
 * CarListAdapter showing statuses with the author's profile image, name and text.
 */
public class StatusCarListAdapter extends
		CarListAdapter<StatusEntity> {

	public StatusCarListAdapter() {
		super();
	}

	public StatusCarListAdapter(List<StatusEntity> statusList) {
		super(statusList);
	}

	@Override
	public CarListItemCell.ItemCellType[] getItemCellTypes() {
		CarListItemCell.ItemCellType[] types = new CarListItemCell.ItemCellType[2];
		types[0] = CarListItemCell.ItemCellType.CELLTYPE_IMAGE_STREAM;
		types[1] = CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING;

		return types;
	}

	@Override
	public Object[] itemToArray(int position) {

		StatusEntity statusEntity = getItem(position);

		// This one-element array is passed to the image cell when there is no status or no stored
		// profile image.
		byte imageData[] = new byte[1];
		KaixinUser user;
		String text = "";
		String userName = "";

		if (statusEntity != null) {
			user = statusEntity.getUser();
			// The status must have a non-null text and user; "\r" and "\n" are removed so "a\r\nb"
			// shows as "ab".
			text = statusEntity.getText().replace("\r", "").replace("\n", "");
			userName = user.getUsername();
			if (user.getProfileImageBinary() != null) {
				imageData = user.getProfileImageBinary();
			}
		}

		// The image cell gets the raw byte array, and the text is the name and status text joined
		// by a newline.
		return new Object[] { imageData, userName + "\n" + text };
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

}
