/*
 * Turns each comment into a two-cell row: an image stream made from the author's profile image
 * bytes, and a text with the author's name followed by the comment text on one line.
 */
package com.sysalio.connected.kaixin.hmi.adapter;

import com.sysalio.connected.kaixin.model.KaixinComment;
import com.sysalio.connected.kaixin.model.KaixinUser;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

/**
 * CarListAdapter showing comments with the author's profile image, name and text.
 * 
 */
public class CommentListCarListAdapter extends
		CarListAdapter<KaixinComment> {

	public CommentListCarListAdapter() {
	}

	public CommentListCarListAdapter(List<KaixinComment> statusList) {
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

		KaixinComment kaixinComment = getItem(position);

		InputStream is = null;
		KaixinUser user;
		String text = "";
		String userName = "";

		// A null comment gives a row with no image and the text "\n"; a non-null comment must have
		// a non-null text and user.
		if (kaixinComment != null) {
			user = kaixinComment.getUser();
			// Carriage returns and line feeds are removed, so the comment stays on the one line
			// below the name; "a\r\nb" becomes "ab".
			text = kaixinComment.getText().replace("\r", "").replace("\n", "");
			userName = user.getUsername();
			if (user.getProfileImageBinary() != null) {
				is = new ByteArrayInputStream(user.getProfileImageBinary());
			}

		}

		// The name and text are joined by a newline, for example "name\ntext".
		return new Object[] { is, userName + "\n" + text };
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

}
