package com.sysalio.connected.calendar.hmi.adapter;

import android.content.Context;

import com.sysalio.connected.calendar.hmi.CarR;
import com.sysalio.connected.calendar.model.EventDate;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;
import com.sysalio.connected.util.localization.LocalizationManager;

import java.util.Date;

/**
 * Shows each event date as its label (a car text id) and the date and time in the vehicle's
 * format, optionally behind the date icon.
 */
public class DateCarListAdapter extends CarListAdapter<EventDate> {

    private final Context mContext;

    private final boolean mShowIcon;

    /**
     * A list without icons.
     */
    public DateCarListAdapter(Context context) {
        this(context, false);
    }

    /**
     * @param showIcon
     *            whether each row starts with the date icon
     */
    public DateCarListAdapter(Context context, boolean showIcon) {
        mContext = context;
        mShowIcon = showIcon;
    }

    @Override
    public ItemCellType[] getItemCellTypes() {
        if (mShowIcon) {
            return new ItemCellType[] { ItemCellType.CELLTYPE_IMAGE_ID,
                    ItemCellType.CELLTYPE_TEXT_ID, ItemCellType.CELLTYPE_TEXT_STRING };
        }
        return new ItemCellType[] { ItemCellType.CELLTYPE_TEXT_ID,
                ItemCellType.CELLTYPE_TEXT_STRING };
    }

    @Override
    public Object[] itemToArray(int index) {
        EventDate eventDate = getItem(index);
        Date date = new Date(eventDate.getDate().getMillis());
        String text = LocalizationManager.getFormattedDate(mContext, date) + " "
                + LocalizationManager.getFormattedTime(mContext, date);
        if (mShowIcon) {
            return new Object[] { CarR.Gfx.BID_CALENDAR_DATE_ICON, eventDate.getTextId(), text };
        }
        return new Object[] { eventDate.getTextId(), text };
    }
}
