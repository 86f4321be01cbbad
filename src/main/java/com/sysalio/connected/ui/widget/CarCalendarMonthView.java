package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.util.RhmiHelper;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * The CarCalendarMonthView is used to show a calendar which displays day by day the current month.
 * All the elements of a calendar view are warranted to fit in the month.
 * <p>
 * Dates can be marked highlighted by default another representation can be chosen by using a
 * different font state. Future or past dates e.g. cannot be clicked.
 * <p>
 * In the upper left corner a button is shown and if the user clicks on it, the date changes
 * automatically to the previous month. In the upper right corner another button is shown to change
 * to the next month.
 * <p>
 * A user can click on the calendar month view or on the change month buttons, depending on which
 * interface is set. The following method are also defined:
 * <ul>
 * <li>{@link #setOnClickListener(OnClickListener)}
 * CarCalendarMonthView.OnClickListener.onClick(Calendar)
 * <li>{@link #setOnMonthChangedListener(OnMonthChangedListener)}
 * CarCalendarMonthView.OnMonthChangedListener.onMonthChanged(Calendar)
 * </ul>
 * 
 * @see Calendar;
 *      <p/>
 */
public class CarCalendarMonthView extends CarView {

    /**
     * The Interface for handling click events on the calendar view.
     */
    public interface OnClickListener {
        /**
         * Called with the clicked CarCalendarViewDay date.
         * 
         * @param date the clicked CarCalendarViewDay date. The hour, minute, seconds and
         *            milliseconds are set to 0.
         */
        void onClick(Calendar date);
    }

    /**
     * The Interface for handling change month button events on the CarCalendarView.
     */
    public interface OnMonthChangedListener {
        /**
         * Called when the displayed month has changed.
         * 
         * @param date the date representing the new month in the calendar view.
         */
        void onMonthChanged(Calendar date);
    }

    /**
     * One listener serves both the day click action and the month change action.
     */
    private final OnActionListener mOnActionListener = new OnActionListener() {
        @Override
        public void onAction(int actionId, Map<Byte, Object> arguments) {
            // Every action id other than the click id is treated as a month change. This holds
            // only because the listener is registered under just these two ids.
            if (actionId == mOnClickActionId) {
                mClickListener.onClick(convertIntoDate(arguments));
            } else {
                mMonthChangedListener.onMonthChanged(convertIntoDate(arguments));
            }
        }

        /**
         * Extracts the date value from the given data map and converts it into a calendar.
         * @param args the data map to read the date from
         * @return the date as calendar
         */
        private Calendar convertIntoDate(Map<Byte, Object> args) {
            // The value must be an Integer. Any other type throws ClassCastException, and a
            // missing value throws NullPointerException on unboxing.
            int intDate = (Integer) args.get(RhmiParameterType.PARAM_VALUE.toByte());
            return RhmiHelper.RhmiCalendarConverter.convertIntToDate(intDate);
        }
    };

    private OnMonthChangedListener mMonthChangedListener;
    private OnClickListener mClickListener;
    private final IntegerCarListAdapter mAdapter;
    private Calendar mDate;

    int mDateModelId;
    int mHighlightListModelId;
    private final int mOnClickActionId;
    private final int mOnMonthChangedActionId;

    /**
     * Set the click listener to get the callbacks with the click events on calendar view days.
     *
     * @param l the listener to set
     */
    public void setOnClickListener(OnClickListener l) throws IllegalStateException {
        // Each call replaces the previous listener and registers with the dispatcher again. The
        // day view, by contrast, keeps only its first listener.
        mClickListener = l;
        ((RhmiActionDispatcher) Services
                .getInstance(getAppName(), "RhmiActionDispatcher"))
                .addActionListener(mOnClickActionId, mOnActionListener);
    }

    /**
     * Set the click listener to get the callbacks with the click events on change month buttons.
     *
     * @param l the listener to set
     */
    public void setOnMonthChangedListener(OnMonthChangedListener l) throws IllegalStateException {
        // Each call replaces the previous listener and registers under the month change action id
        // again.
        mMonthChangedListener = l;
        ((RhmiActionDispatcher) Services
                .getInstance(getAppName(), "RhmiActionDispatcher"))
                .addActionListener(mOnMonthChangedActionId, mOnActionListener);
    }

    /**
     * Sets the date for the calendar view. The day of this date will be highlighted automatically.
     * <p>
     * Function to change / set the date elements
     *
     * @param date the date to set.
     */
    public void setDate(Calendar date) {
        // Only the reference is stored. Later changes to the caller's Calendar are not pushed
        // until setDate is called again.
        mDate = date;
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .updateIntModel(
                        mDateModelId,
                        RhmiHelper.RhmiCalendarConverter.convertDateToInt(mDate));
    }

    /**
     * Defines which days should be highlighted in the calendar view. Those days will be displayed
     * in a different font state than the standard. This list should contain only dates of the same
     * month defined as date for the calendar view. Other custom dates will not be highlighted.
     * 
     * @param days the list of days to highlight
     */
    public void setHighlightedDays(List<Calendar> days) {
        // The adapter is cleared first, so each call replaces the highlighted days instead of
        // adding to them.
        mAdapter.clear();
        mAdapter.addItems(RhmiHelper.RhmiCalendarConverter.convertDayListToIntList(days));
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .updateListModel(mHighlightListModelId,
                        mAdapter, 0,
                        mAdapter.size(),
                        false);
    }

    /**
     * Class used to create a CarCalendarMonthView.
     * 
     * @see CarCalendarMonthView
     */
    public static class Builder extends CarView.Builder {

        /**
         * These fields are package-private, while the action ids are private.
         */
        int mDateModelId;
        int mHighlightListModelId;
        private int mOnClickActionId;
        private int mOnMonthChangedActionId;

        @Override
        public CarCalendarMonthView build() {
            return new CarCalendarMonthView(this);
        }

        public Builder dateModel(int val) {
            mDateModelId = val;
            return this;
        }

        public Builder highlightListModel(int val) {
            mHighlightListModelId = val;
            return this;
        }

        public Builder action(int val) {
            mOnClickActionId = val;
            return this;
        }

        public Builder changeAction(int val) {
            mOnMonthChangedActionId = val;
            return this;
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }

    /**
     * Fields that are never set on the builder stay 0.
     */
    CarCalendarMonthView(Builder builder) {
        super(builder);
        mDateModelId = builder.mDateModelId;
        mHighlightListModelId = builder.mHighlightListModelId;
        mOnClickActionId = builder.mOnClickActionId;
        mOnMonthChangedActionId = builder.mOnMonthChangedActionId;

        // No days are highlighted until setHighlightedDays pushes the list.
        mAdapter = new IntegerCarListAdapter();
    }

    /**
     * Each row has a single column holding one day already converted to an int.
     */
    private final class IntegerCarListAdapter extends CarListAdapter<Integer> {
        @Override
        public CarListItemCell.ItemCellType[] getItemCellTypes() {
            return new CarListItemCell.ItemCellType[] {
                    CarListItemCell.ItemCellType.CELLTYPE_OBJECT
            };
        }

        @Override
        public Object[] itemToArray(int position) {
            return new Object[] {
                    getItem(position)
            };
        }

        @Override
        public int getColumnCount() {
            return 1;
        }
    }
}
