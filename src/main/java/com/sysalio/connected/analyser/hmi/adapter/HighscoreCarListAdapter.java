/*
 * Supplies a car list widget with one row per trip and two text columns: the trip's start date and
 * time, and a score column. The content of the score column depends on the car brand given at
 * construction. BMW shows converted average consumption, and every other brand shows the average
 * score. The converter is used only on the BMW path.
 */
package com.sysalio.connected.analyser.hmi.adapter;

import android.content.Context;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.ConsumptionConverter;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.sysalio.connected.util.localization.LocalizationManager;

import java.util.Date;
import java.util.Locale;

public class HighscoreCarListAdapter
        extends CarListAdapter<Trip> {

    private static final CarListItemCell.ItemCellType[] ITEM_CELL_TYPES = {
            CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING, CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING };

    private final Context mContext;
    private final CarBrand mBrand;
    private final ConsumptionConverter mConsumptionConverter;

    public HighscoreCarListAdapter(Context context, CarBrand brand,
            ConsumptionConverter consumptionConverter) {
        super();
        mContext = context;
        mBrand = brand;
        mConsumptionConverter = consumptionConverter;
    }

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return ITEM_CELL_TYPES;
    }

    @Override
    public Object[] itemToArray(int row) {
        Trip trip = getItem(row);

        Date startDate = trip.getDateStartTrip().toDate();
        String dateAndTime = String.format("%s %s", LocalizationManager.getFormattedDate(mContext,
                startDate), LocalizationManager.getFormattedTime(mContext, startDate));
        // The empty string is always replaced, because both branches below assign a value.
        String score = "";
        // The brand is compared by reference, which works for enum constants; a null brand falls
        // into the else branch.
        if (mBrand == CarBrand.BMW) {
            // The trip stores consumption in L/100km, and the converter maps it to the unit it was
            // set up with.
            double consumption = mConsumptionConverter.consumptionFromL100km(
                    trip.getAvgConsumption());
            // Locale.US forces a dot as the decimal separator with one decimal on any device; for
            // example, a converted 5.27 shows as "5.3".
            score = String.format(Locale.US, "%.1f", consumption);
        } else {
            // The average score is an int, so no decimals appear; a score of 73 gives "Ø: 73".
            score = String.format("Ø: %s", trip.getAvgScore());
        }
        Object[] object = { dateAndTime, score };
        return object;
    }

    @Override
    public int getColumnCount() {
        return ITEM_CELL_TYPES.length;
    }
}
