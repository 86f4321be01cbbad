/*
 * Fills one row per place with the fixed navigation icon and the place's street text. The two
 * values from itemToArray follow the order getItemCellTypes declares, so both must change
 * together.
 */
package com.sysalio.connected.calendar.hmi.adapter;

import com.sysalio.connected.calendar.hmi.CarR;
import com.sysalio.connected.calendar.model.CalendarLocation;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

/**
 * Shows each place found by the location search behind the navigation icon.
 */
public class DestinationListAdapter extends CarListAdapter<CalendarLocation> {

    @Override
    public ItemCellType[] getItemCellTypes() {
        return new ItemCellType[] { ItemCellType.CELLTYPE_IMAGE_ID,
                ItemCellType.CELLTYPE_TEXT_STRING };
    }

    @Override
    public Object[] itemToArray(int index) {
        return new Object[] { CarR.Gfx.BID_CALENDAR_NAVIGATE_TO, getItem(index).getStreet() };
    }
}
