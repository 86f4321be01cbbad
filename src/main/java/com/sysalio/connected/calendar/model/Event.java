/*
 * Adds a calendar id, location, description, status and an all-day flag to the appointment that
 * the superclass draws on the car's day widgets. The two public constructors differ in whether
 * they pass an end time to the superclass: the one without an end sets the all-day flag and the
 * one with an end clears it. Reading from a parcel must take the fields in the same order as
 * writing, after the superclass's own fields. compareTo uses only the start time.
 */
package com.sysalio.connected.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sysalio.connected.calendar.hmi.CarR;
import com.sysalio.connected.ui.widget.CarCalendarAppointment;

/**
 * One appointment (or one day's piece of it) as read from the phone's calendar, shown on the
 * car's day widgets and passed between the car screens.
 */
public class Event extends CarCalendarAppointment implements Comparable<Event> {

    private final String mId;

    private final String mOriginalId;

    private final String mLocation;

    private final String mDescription;

    private final int mStatus;

    private final boolean mAllDay;

    /**
     * An all-day event on the day of {@code start}, from 00:00 to 23:59.
     */
    public Event(String id, String originalId, String title, DateTime start, String location,
            String description, int status) {
        super(start.toGregorianCalendar(), CarR.Gfx.BID_CALENDAR_EVENT_ICON, title);
        mId = id;
        mOriginalId = originalId;
        mLocation = location;
        mDescription = description;
        mStatus = status;
        mAllDay = true;
    }

    /**
     * An event from {@code start} to {@code end}.
     */
    public Event(String id, String originalId, String title, DateTime start, DateTime end,
            String location, String description, int status) {
        super(start.toGregorianCalendar(), end.toGregorianCalendar(),
                CarR.Gfx.BID_CALENDAR_EVENT_ICON, title);
        mId = id;
        mOriginalId = originalId;
        mLocation = location;
        mDescription = description;
        mStatus = status;
        mAllDay = false;
    }

    /**
     * super(in) must read the superclass's fields first, because writeToParcel writes them before
     * this class's fields, in this same order.
     */
    private Event(Parcel in) {
        super(in);
        mId = in.readString();
        mOriginalId = in.readString();
        mLocation = in.readString();
        mDescription = in.readString();
        mStatus = in.readInt();
        // The flag is sent as an int, 1 for true and 0 for false, to match writeToParcel.
        mAllDay = in.readInt() == 1;
    }

    public String getId() {
        return mId;
    }

    public String getOriginalId() {
        return mOriginalId;
    }

    public String getLocation() {
        return mLocation;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * @return the CalendarContract.Events.STATUS value
     */
    public int getStatus() {
        return mStatus;
    }

    public boolean isAllDay() {
        return mAllDay;
    }

    /**
     * Builds a new DateTime from the superclass's start time on each call.
     */
    public DateTime getStartTimeAsDateTime() {
        return new DateTime(getStartTime().getTimeInMillis());
    }

    public DateTime getEndTimeAsDateTime() {
        return new DateTime(getEndTime().getTimeInMillis());
    }

    /**
     * @return the day of the week of the start, 1 for Monday to 7 for Sunday
     */
    public int getDayOfWeek() {
        // Taken from the start only, so an event that crosses midnight reports the day it begins.
        // Sunday is 7 here.
        return getStartTimeAsDateTime().getDayOfWeek();
    }

    /**
     * Orders events by their start.
     */
    @Override
    public int compareTo(Event another) {
        // Two events with the same start compare as 0 even when their ids differ.
        return getStartTime().compareTo(another.getStartTime());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mId);
        dest.writeString(mOriginalId);
        dest.writeString(mLocation);
        dest.writeString(mDescription);
        dest.writeInt(mStatus);
        dest.writeInt(mAllDay ? 1 : 0);
    }

    /**
     * Lets Android rebuild an Event from a parcel through the private constructor.
     */
    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {

        @Override
        public Event createFromParcel(Parcel source) {
            return new Event(source);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    @Override
    public String toString() {
        return "Event [id=" + mId + ", title=" + getTitle() + ", start="
                + getStartTimeAsDateTime() + ", end=" + getEndTimeAsDateTime() + ", allDay="
                + mAllDay + ", status=" + mStatus + "]";
    }
}
