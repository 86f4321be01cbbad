/*
 * Relays clicks from the calendar's day widgets to app-level listeners. Each public setter stores
 * the app listener, then attaches one shared forwarding listener to every CarCalendarDay child
 * present at that moment. The forwarders read the stored listener when an event arrives, so the
 * app listener can be swapped later without attaching again.
 */
package com.sysalio.connected.ui.widget;

import java.util.Map;

public class CarCalendar extends CarView {

    /**
     * Informs about clicks.
     */
    public interface OnDayClickListener {
        /**
         * Notifies about clicks.
         * 
         * @param day
         *            The {@link CarCalendarDay} for which the click event
         *            occurred.
         */
        void onClick(CarCalendarDay day);
    }

    /**
     * Informs about appointment clicks.
     */
    public interface OnAppointmentClickListener {
        /**
         * Notifies about clicks.
         * 
         * @param appointment
         *            The {@link CarCalendarAppointment} for which the click
         *            event occurred.
         */
        void onClick(CarCalendarAppointment appointment);

    }

    private OnDayClickListener mDayClickListener;

    private OnAppointmentClickListener mAppointmentClickListener;

    /**
     * Reads mDayClickListener when a click arrives rather than capturing it, so a later setter
     * call takes effect at once; a null listener drops the click.
     */
    private final CarCalendarDay.OnClickListener mCDClickListener = new CarCalendarDay.OnClickListener() {

        @Override
        public void onClick(CarCalendarDay day) {
            if(null != mDayClickListener) {
                mDayClickListener.onClick(day);
            }

        }
    };

    /**
     * Works like the day forwarder, but for appointment clicks; a null mAppointmentClickListener
     * drops the event.
     */
    private final CarCalendarDay.OnAppointmentClickListener mCDAppointmentClickListener = new CarCalendarDay.OnAppointmentClickListener() {

        @Override
        public void onClick(CarCalendarAppointment appointment) {
            if(null != mAppointmentClickListener) {
                mAppointmentClickListener.onClick(appointment);
            }

        }
    };

    /**
     * Attaches to the children present at this call, so day widgets added afterwards get no
     * forwarder until a setter runs again.
     */
    public void setOnDayClickListener(OnDayClickListener l) throws IllegalStateException {
        mDayClickListener = l;
        addDaysClickListener();
    }

    public void setOnAppointmenClickListener(OnAppointmentClickListener l) throws IllegalStateException {
        mAppointmentClickListener = l;
        addAppointmentsClickListener();
    }

    /**
     * Children that are not CarCalendarDay are skipped; an empty child map leaves nothing
     * attached.
     */
    private void addDaysClickListener() {
        Map<Integer, CarWidget> children = getChildren();
        for (CarWidget w : children.values()) {
            if (w instanceof CarCalendarDay) {
                ((CarCalendarDay) w).setOnClickListener(mCDClickListener);
            }
        }
    }

    private void addAppointmentsClickListener() {
        Map<Integer, CarWidget> children = getChildren();
        for (CarWidget w : children.values()) {
            if (w instanceof CarCalendarDay) {
                ((CarCalendarDay) w).setOnAppointmentClickListener(mCDAppointmentClickListener);
            }
        }
    }

    /**
     * Instantiates a new car calendar.
     *
     * @param builder the builder
     */
    private CarCalendar(final Builder builder) {
        super(builder);
    }

    public static class Builder extends CarView.Builder {

        @Override
        public CarCalendar build() {
            // Hands the whole builder to CarView, which reads any shared settings from it.
            return new CarCalendar(this);
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }
}
