/*
 * Fills one row per phone number with an icon cell chosen from the number's type and a text cell
 * with the number, in the order getItemCellTypes declares.
 */
package com.sysalio.connected.calendar.hmi.adapter;

import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.sysalio.connected.calendar.hmi.CarR;
import com.sysalio.connected.calendar.model.PhoneNumber;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

/**
 * Shows each phone number behind the icon of its type (home, work, mobile, other).
 */
public class ContactPhonesAdapter extends CarListAdapter<PhoneNumber> {

    @Override
    public ItemCellType[] getItemCellTypes() {
        return new ItemCellType[] { ItemCellType.CELLTYPE_IMAGE_ID,
                ItemCellType.CELLTYPE_TEXT_STRING };
    }

    @Override
    public Object[] itemToArray(int index) {
        PhoneNumber number = getItem(index);
        return new Object[] { getIconId(number.getType()), number.getNumber() };
    }

    /**
     * Maps a Phone.TYPE value to an icon id. Work and work-mobile numbers share the job icon,
     * while every type not listed, custom types included, gets the smart-call icon.
     */
    private static int getIconId(int type) {
        switch (type) {
        case Phone.TYPE_HOME:
            return CarR.Gfx.BID_CALENDAR_HOME;
        case Phone.TYPE_WORK:
        case Phone.TYPE_WORK_MOBILE:
            return CarR.Gfx.BID_CALENDAR_JOB;
        case Phone.TYPE_MOBILE:
            return CarR.Gfx.BID_CALENDAR_MOBILE;
        default:
            return CarR.Gfx.BID_CALENDAR_SMART_CALL;
        }
    }
}
