/*
 * Presents each StatusEntity as two cells, the poster's profile image resized to the auth-info
 * size and the screen name, so only the entity's user is read.
 */
package com.sysalio.connected.sinaweibo.hmi.activity;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.sinaweibo.Constants;
import com.sysalio.connected.sinaweibo.model.SinaWeiboUser;
import com.sysalio.connected.sinaweibo.model.StatusEntity;
import com.sysalio.connected.sinaweibo.util.ImageUtil;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import java.io.InputStream;
import java.util.List;

class UserTimelineAuthInfoCarListAdapter extends CarListAdapter<StatusEntity> {
	static private final Logger sLogger = Logger.getLogger("connected.SinaWeibo");

	public UserTimelineAuthInfoCarListAdapter() {
		super();
	}

	/**
	 * Creates an adapter with the specified values.
	 * 
	 * @param items
	 *            the values to fill the adapter with.
	 */
	public UserTimelineAuthInfoCarListAdapter(List<StatusEntity> items) {
		super(items);
	}

	@Override
	public CarListItemCell.ItemCellType[] getItemCellTypes() {
		// This order must match the order of values returned by itemToArray.
		return new CarListItemCell.ItemCellType[] { CarListItemCell.ItemCellType.CELLTYPE_IMAGE_STREAM,
				CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING };
	}

	@Override
	public Object[] itemToArray(int pos) {

		// Get the user entity.
		SinaWeiboUser user = getItem(pos).getUser();

		// A missing user, image or name gives a null image stream or an empty name instead of
		// failing.
		InputStream inputStream = null;
		String screenName = "";

		// Get the user profile image stream.
		if (user != null) {

			if (user.getmProfileImage() != null) {
				inputStream = ImageUtil.resize(user.getmProfileImage(), Constants.PROFILE_IMAGE_WIDTH_IN_AUTHINFO, Constants.PROFILE_IMAGE_HEIGHT_IN_AUTHINFO);
			}

			// Get the user screen name.
			if (user.getmScreenName() != null) {
				screenName = user.getmScreenName();
			}
		}
		sLogger.e("screenName = %s", screenName);
		return new Object[] { inputStream, screenName };
	}

	@Override
	public int getColumnCount() {
		// Matches the two cell types and the two values per row.
		return 2;
	}
}
