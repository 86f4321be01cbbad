/*
 * Shows rows of a caller-supplied image stream and text, handing both to the cells unchanged.
 */
package com.sysalio.connected.sinaweibo.hmi.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

import java.io.InputStream;

public class ImageTextCarListAdapter extends CarListAdapter<ImageTextCarListAdapter.ImageTextPair> {

	/**
	 * Holds the stream exactly as given, so every itemToArray call for that row returns the same
	 * stream object rather than a new one.
	 */
	public static class ImageTextPair {
		private InputStream image = null;

		private final String mText;

		public ImageTextPair(InputStream _image, String _text) {
			this.mText = _text;
			this.image = _image;
		}

		public String getText() {
			return this.mText;
		}

		public InputStream getImage() {
			return image;
		}

	}

	@Override
	public ItemCellType[] getItemCellTypes() {
		return new ItemCellType[] { ItemCellType.CELLTYPE_IMAGE_STREAM,
				ItemCellType.CELLTYPE_TEXT_STRING };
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
	public Object[] itemToArray(final int _position) {
		// Both cells come from the same pair, looked up twice through getAll().get(position)
		// instead of getItem.
		Object[] items = new Object[] {
				getAll().get(_position).getImage(),
				getAll().get(_position).getText() };
		return items;
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

}
