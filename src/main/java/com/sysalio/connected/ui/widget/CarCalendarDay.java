package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.util.RhmiHelper;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.internal.util.Logger;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * The CarCalendarDay is used to show a calendar day and a list of appointments. All the elements of
 * a calendar day are warranted to fit in the day.
 * <p>
 * CarCalendarAppointment elements can be managed adding them or removing them from the appointments
 * list. A maximum of {@value #MAX_OVERLAPPING_APPOINTMENTS} appointments will be shown in the day
 * depending on the appointments startTime and endTime.
 * <p>
 * A user can click on the calendar day or on an appointment, depending on which interface is set.
 * To manage the click on the CarCalendarDay or any appointment the following method are defined:
 * <ul>
 * <li>{@link #setOnClickListener(OnClickListener)} CarCalendarDay.OnClickListener.onClick(CarCalendarDay)
 * <li>{@link #setOnAppointmentClickListener(OnAppointmentClickListener)}
 * CarCalendarDay.OnAppointmentClickListener.onClick(CarCalendarAppointment)
 * </ul>
 * 
 * @see CarCalendarAppointment;
 * @see Calendar;
 *      <p/>
 */
public class CarCalendarDay extends CarWidget {

    private static final Logger sLogger = Logger.getLogger("connected.library.ui");

    /**
     * The maximum number of overlapping appointments on the list via API management.
     */
    private static final int MAX_OVERLAPPING_APPOINTMENTS = 6;

    /**
     * The Interface for handling click events on Day View.
     */
    public interface OnClickListener {
        /**
         * Called with the clicked Day View.
         *
         * @param view the CarCalendarDay view.
         */
        void onClick(CarCalendarDay view);
    }

    /**
     * The Interface for handling click events on a calendar appointment.
     */
    public interface OnAppointmentClickListener {
        /**
         * Called with the clicked calendar appointment.
         *
         * @param appointment the clicked calendar appointment.
         */
        void onClick(CarCalendarAppointment appointment);
    }

    /**
     * A single listener serves both click kinds. The clicked index decides whether the day or an
     * appointment is reported.
     */
    private final OnActionListener mOnActionListener = new OnActionListener() {
        @Override
        public void onAction(int actionId, Map<Byte, Object> arguments) {
            // Only the click action is handled. The setters register this listener under
            // mOnClickActionId only.
            if (actionId == mOnClickActionId) {
                try {
                    // A null result means the day itself was clicked, not an appointment.
                    CarCalendarAppointment item = getClickedIndex(arguments);
                    if (item == null) {
                        if (mClickListener != null) {
                            mClickListener.onClick(CarCalendarDay.this);
                        }
                    } else if (mAppointmentClickListener != null) {
                        mAppointmentClickListener.onClick(item);
                    }
                } catch (IndexOutOfBoundsException e) {
                    // This is reached only when the head unit reports index 1 while no appointment
                    // is in the list. No listener is called in that case.
                    sLogger.d("No appointments today");
                }
            }
        }

        /**
         * Extracts the clicked index from the given data map and returns the matching appointment.
         *
         * @param args the data map to read the index from
         * @return the clicked appointment or null if no appointment was clicked
         * @throws IndexOutOfBoundsException if index 1 was given while the list is empty
         */
        private CarCalendarAppointment getClickedIndex(Map<Byte, Object> args)
                throws IndexOutOfBoundsException {
            CarCalendarAppointment item = null;
            // The index arrives as a Byte and is 1-based: 0 stands for the day and n for the nth
            // appointment. For example, index 2 with three appointments returns getItem(1), the
            // second one. Unboxing throws NullPointerException if the value is missing.
            byte index = (Byte) args.get(RhmiParameterType.PARAM_VALUE.toByte());
            // Indices that are 0, negative or larger than the list size fall through. They return
            // null, so the click counts as a day click. For example, index 4 with two appointments
            // is a day click.
            if (index > 0 && index <= mAdapter.size()) {
                item = mAdapter.getItem(index - 1);
            } else if (index == 1) {
                // index 1 while the appointment list is empty
                throw new IndexOutOfBoundsException();
            }
            // This is null for every index outside 1..size, except index 1 on an empty list, which
            // throws above.
            return item;
        }
    };

    private final AppointmentCarListAdapter mAdapter;
    private Calendar mDate;
    private OnClickListener mClickListener;
    private OnAppointmentClickListener mAppointmentClickListener;
    /**
     * These fields are package-private, unlike the other fields.
     */
    int mDateModelId;
    int mAppointmentListModelId;
    private final int mOnClickActionId;

    /**
     * Set the click listener to get the callbacks with the click events on Day View. Only the
     * first listener set is kept.
     *
     * @param l the listener to set
     */
    public void setOnClickListener(OnClickListener l) throws IllegalStateException {
        // The first listener wins. Later calls, including calls with another listener, are
        // silently ignored.
        if (mClickListener == null) {
            mClickListener = l;
            // Both setters share one action id and one listener. Whichever setter runs first
            // registers it, so the registration happens only once.
            if (mAppointmentClickListener == null) {
                ((RhmiActionDispatcher) Services
                        .getInstance(getAppName(), "RhmiActionDispatcher"))
                        .addActionListener(mOnClickActionId, mOnActionListener);
            }
        }
    }

    /**
     * Set the click listener to get the callbacks with the click events on calendar appointment
     * elements. Only the first listener set is kept.
     *
     * @param l the listener to set
     */
    public void setOnAppointmentClickListener(OnAppointmentClickListener l)
            throws IllegalStateException {
        // The first listener wins. Later calls are silently ignored.
        if (mAppointmentClickListener == null) {
            mAppointmentClickListener = l;
            // This is skipped if setOnClickListener already registered the shared listener.
            if (mClickListener == null) {
                ((RhmiActionDispatcher) Services
                        .getInstance(getAppName(), "RhmiActionDispatcher"))
                        .addActionListener(mOnClickActionId, mOnActionListener);
            }
        }
    }

    /**
     * Sets the date for the day view.
     * <p>
     * Function to change / set the day elements
     * 
     * @param date the day to set.
     */
    public void setDate(Calendar date) {
        // Only the reference is stored. Changing the caller's Calendar afterwards changes
        // getDate(), but the head unit model keeps the old value until setDate is called again.
        mDate = date;
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .updateIntModel(
                        mDateModelId,
                        RhmiHelper.RhmiCalendarConverter.convertDateToInt(mDate));
    }

    /**
     * Returns the date of the day view.
     *
     * @return the date of the day view.
     */
    public Calendar getDate() {
        return mDate;
    }

    /**
     * Adds an appointment to the calendar day. It will be filtered by the widget depending on how
     * many elements could fit in the calendar day.
     *
     * @param appointment the appointment to add
     */
    public void addAppointment(CarCalendarAppointment appointment) {
        // Rejected appointments are only logged. The caller gets no result telling whether the
        // item was added.
        if (checkOverlapping(appointment)) {
            mAdapter.addItem(appointment);
            updateAppointmentsList();
        } else {
            sLogger.w("The appointment " + appointment.toString()
                    + " overlaps %d other appointments", MAX_OVERLAPPING_APPOINTMENTS);
        }
    }

    /**
     * Adds a list of appointments to the calendar day. They will be filtered by the widget
     * depending on how many elements could fit in the calendar day.
     *
     * @param appointments The list of appointments to add.
     */
    public void addAppointments(List<CarCalendarAppointment> appointments) {
        // Each appointment is checked against the items already in the adapter, including those
        // added earlier in this same loop. The order of the list can therefore decide which ones
        // are kept.
        for (CarCalendarAppointment appointment : appointments) {
            if (checkOverlapping(appointment)) {
                mAdapter.addItem(appointment);
            } else {
                sLogger
                        .w("The appointment " + appointment.toString()
                                + " overlaps %d other appointments", MAX_OVERLAPPING_APPOINTMENTS);
            }
        }
        // The model is pushed once after the whole batch, even when every item was rejected or the
        // list was empty.
        updateAppointmentsList();
    }

    /**
     * Removes an appointment from the calendar day.
     *
     * @param appointment the appointment to remove
     */
    public void removeAppointment(CarCalendarAppointment appointment) {
        // indexOf compares with equals(). Only the first match is removed, and nothing is pushed
        // when there is no match.
        int index = mAdapter.getAll().indexOf(appointment);
        if (index != -1) {
            mAdapter.removeItem(index);
            updateAppointmentsList();
        }
    }

    /**
     * Removes all appointments from the calendar day.
     */
    public void clear() {
        mAdapter.clear();
        updateAppointmentsList();
    }

    /**
     * Get the list of the visible appointments. This list can be different than the original list
     * if some elements are filtered by the widget
     *
     * @return The list of the visible appointments.
     */
    public List<CarCalendarAppointment> getAppointments() {
        return mAdapter.getAll();
    }

    /**
     * The whole list, from 0 to size, is resent on every change, not only the changed rows.
     */
    private void updateAppointmentsList() {
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .updateListModel(mAppointmentListModelId,
                        mAdapter, 0,
                        mAdapter.size(),
                        false);
    }

    /**
     * Class used to create a CarCalendarDay.
     *
     * @see CarCalendarDay
     */
    public static class Builder extends AbstractBuilder<Builder> {

        /**
         * Model and action ids that are never set stay 0.
         */
        private int mDateModelId;
        private int mAppointmentListModelId;
        private int mOnClickActionId;

        @Override
        public CarCalendarDay build() {
            return new CarCalendarDay(this);
        }

        public Builder dateModel(int val) {
            mDateModelId = val;
            return this;
        }

        public Builder appointmentListModel(int val) {
            mAppointmentListModelId = val;
            return this;
        }

        public Builder action(int val) {
            mOnClickActionId = val;
            return this;
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }

    /**
     * This constructor is package-private. Instances are created through Builder.build().
     */
    CarCalendarDay(Builder builder) {
        super(builder.getId(), builder.getText(), builder.getProperties());
        mDateModelId = builder.mDateModelId;
        mAppointmentListModelId = builder.mAppointmentListModelId;
        mOnClickActionId = builder.mOnClickActionId;

        // Each day starts with an empty appointment list. Nothing reaches the head unit until an
        // add or remove method pushes the model.
        mAdapter = new AppointmentCarListAdapter();
    }

    /**
     * The count starts at 1 to include the new appointment itself. Only overlaps with the new item
     * are counted, not overlaps among the existing ones. With 5 overlapping items present, the
     * count reaches 6 and the item is accepted. A 6th overlapping item makes the count 7, and the
     * item is rejected.
     */
    private boolean checkOverlapping(CarCalendarAppointment appointment) {
        boolean checkResult = true;
        int overlapCount = 1;
        for (CarCalendarAppointment other : mAdapter.getAll()) {
            if (appointment.overlap(other)) {
                overlapCount++;
                if (overlapCount > MAX_OVERLAPPING_APPOINTMENTS) {
                    checkResult = false;
                    break;
                }
            }
        }
        return checkResult;
    }

    /**
     * Each row holds four columns: start time, end time, icon id and title. The order here must
     * match itemToArray and getColumnCount.
     */
    private final class AppointmentCarListAdapter extends CarListAdapter<CarCalendarAppointment> {
        @Override
        public CarListItemCell.ItemCellType[] getItemCellTypes() {
            return new CarListItemCell.ItemCellType[] {
                    CarListItemCell.ItemCellType.CELLTYPE_OBJECT,
                    CarListItemCell.ItemCellType.CELLTYPE_OBJECT,
                    CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID,
                    CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING
            };
        }

        @Override
        public Object[] itemToArray(int position) {
            // Times are sent as ints produced by the shared calendar converter, not as Calendar
            // objects.
            return new Object[] {
                    RhmiHelper.RhmiCalendarConverter.convertTimeToInt(getItem(position)
                            .getStartTime()),
                    RhmiHelper.RhmiCalendarConverter.convertTimeToInt(getItem(position).getEndTime()),
                    getItem(position).getIconId(),
                    getItem(position).getTitle()
            };
        }

        @Override
        public int getColumnCount() {
            // This must equal the length of the arrays returned by getItemCellTypes and
            // itemToArray.
            return 4;
        }
    }
}
