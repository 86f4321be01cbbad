/*
 * Supplies a car list widget with one row per trip and two text columns: the trip's start date and
 * time, and its highest all-star time run through a formatting helper. The cell-type array sets
 * both the column count and how each cell is drawn, so the row array must match it in order and
 * length.
 */
package com.sysalio.connected.analyser.hmi.adapter;

import android.content.Context;

import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.FormatHelper;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.sysalio.connected.util.localization.LocalizationManager;

import java.util.Date;

public class AllstarHighscoreCarListAdapter
        extends CarListAdapter<Trip> {

    /**
     * Both columns are plain text, so getColumnCount reports 2.
     */
    private static final CarListItemCell.ItemCellType[] ITEM_CELL_TYPES = {
            CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING, CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING };
    private final Context mContext;

    public AllstarHighscoreCarListAdapter(Context context) {
        super();
        mContext = context;
    }

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return ITEM_CELL_TYPES;
    }

    @Override
    public Object[] itemToArray(int row) {
        Trip trip = getItem(row);

        Date startDate = trip.getDateStartTrip().toDate();
        // The date and time are localized separately through the stored context and then joined
        // with a single space.
        String dateAndTime = String.format("%s %s", LocalizationManager.getFormattedDate(mContext,
                startDate), LocalizationManager.getFormattedTime(mContext, startDate));

        String time = FormatHelper.convertSeconds(trip.getMaxAllstarTime());

        // The values must stay in the order of ITEM_CELL_TYPES: date first, then time.
        Object[] object = { dateAndTime, time };
        return object;
    }

    @Override
    public int getColumnCount() {
        return ITEM_CELL_TYPES.length;
    }
}
