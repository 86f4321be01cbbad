/*
 * Lists friend groups as rows of an icon id and the group name. Only the row at the selected index
 * carries the icon given at construction; every other row gets -1.
 */
package com.sysalio.connected.sinaweibo.hmi.adapter;

import com.sysalio.connected.sinaweibo.model.FriendGroup;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

public class FriendGroupCarListAdapter extends CarListAdapter<FriendGroup> {
	
	private int selectedGroupIconId = -1;
	/**
	 * Starts at the first row; setSelected only stores a new index, which rows pick up the next
	 * time itemToArray runs.
	 */
	private int selectedIndex = 0;

	/**
	 * Constructor
	 */
	public FriendGroupCarListAdapter(int _selectedGroupIconId) {
		super();
		selectedGroupIconId = _selectedGroupIconId;
	}


	@Override
	public ItemCellType[] getItemCellTypes() {
		return new ItemCellType[] { ItemCellType.CELLTYPE_IMAGE_ID, ItemCellType.CELLTYPE_TEXT_STRING };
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
		FriendGroup group = getItem(_position);

		int tempGroupIconId = -1;
		// For example, with selectedIndex 2, row 2 gets selectedGroupIconId and rows 0, 1 and 3
		// get -1.
		if (_position == selectedIndex) {
			tempGroupIconId = selectedGroupIconId;
		}
		return new Object[] { tempGroupIconId, group.getGroupName() };
	}

	@Override
	public int getColumnCount() {
		return 2;
	}
	
	public void setSelected(int _index) {
		selectedIndex = _index;
	}

}
