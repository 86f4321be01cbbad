/*
 * Fills each car list row with one text cell holding the contact's name; the cell types and the
 * array from itemToArray must keep the same count and order.
 */
package com.sysalio.connected.calendar.hmi.adapter;

import com.sysalio.connected.calendar.model.Contact;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

/**
 * Shows each contact by its name.
 */
public class ContactAdapter extends CarListAdapter<Contact> {

    @Override
    public ItemCellType[] getItemCellTypes() {
        return new ItemCellType[] { ItemCellType.CELLTYPE_TEXT_STRING };
    }

    @Override
    public Object[] itemToArray(int index) {
        return new Object[] { getItem(index).getName() };
    }
}
