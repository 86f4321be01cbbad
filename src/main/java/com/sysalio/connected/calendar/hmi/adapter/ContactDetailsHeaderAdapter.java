/*
 * Fills the contact details header row with two cells, the fixed name icon and then the contact's
 * name. itemToArray returns them in the order getItemCellTypes declares, so both must change
 * together.
 */
package com.sysalio.connected.calendar.hmi.adapter;

import com.sysalio.connected.calendar.hmi.CarR;
import com.sysalio.connected.calendar.model.ContactDetails;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

/**
 * Shows a contact's name behind the name icon.
 */
public class ContactDetailsHeaderAdapter extends CarListAdapter<ContactDetails> {

    @Override
    public ItemCellType[] getItemCellTypes() {
        return new ItemCellType[] { ItemCellType.CELLTYPE_IMAGE_ID,
                ItemCellType.CELLTYPE_TEXT_STRING };
    }

    @Override
    public Object[] itemToArray(int index) {
        return new Object[] { CarR.Gfx.BID_CALENDAR_FAMILINAME, getItem(index).getName() };
    }
}
