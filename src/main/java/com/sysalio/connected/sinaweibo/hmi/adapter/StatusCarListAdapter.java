/*
 * Turns each status into a two-cell row: the poster's profile image bytes, and the screen name
 * above the status text. A missing user, name or image still yields a filled row.
 */
package com.sysalio.connected.sinaweibo.hmi.adapter;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.sinaweibo.model.SinaWeiboUser;
import com.sysalio.connected.sinaweibo.model.StatusEntity;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

import java.util.List;

public class StatusCarListAdapter extends CarListAdapter<StatusEntity> {
	private static final Logger sLogger = Logger.getLogger("connected.SinaWeibo");

	public StatusCarListAdapter() {
		super();
	}
	
	public StatusCarListAdapter(List<StatusEntity> items) {
		super(items);
	}

	@Override
	public ItemCellType[] getItemCellTypes() {
		return new ItemCellType[] { ItemCellType.CELLTYPE_IMAGE_STREAM, ItemCellType.CELLTYPE_TEXT_STRING };
	}

	@Override
	public Object[] itemToArray(int _position) {
		StatusEntity statusEntity = getItem(_position);
		SinaWeiboUser weiboUser = statusEntity.getUser();
		// When the user or image is missing, the image cell receives this one-element array, so it
		// never gets null.
		byte[] image = new byte[1];
		String strScreentName = "";
		if (weiboUser != null) {
			if (weiboUser.getmScreenName() != null) {
				strScreentName = weiboUser.getmScreenName();
			}
			if (weiboUser.getmProfileImage() != null) {
				image = weiboUser.getmProfileImage();
			}
		}

		// For example, name "Bob" and text "hi" give "Bob\nhi"; a null status text is concatenated
		// as "null".
		return new Object[] { image, strScreentName + "\n"
				+ statusEntity.getText() };

	}

	@Override
	public int getColumnCount() {
		return 2;
	}

}
