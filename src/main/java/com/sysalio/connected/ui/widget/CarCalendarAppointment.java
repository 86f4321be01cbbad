package com.sysalio.connected.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Contains all display relevant information for an appointment.
 */
public class CarCalendarAppointment implements Parcelable {

    private final Calendar mStartTime;

    private final Calendar mEndTime;

    private final int mIconId;

    private final String mTitle;

    /**
     * Instantiates an appointment.
     * 
     * @param startTime
     *            the start time
     * @param endTime
     *            the end time
     * @param iconId
     *            the icon Id
     * @param title
     *            the title
     */
    public CarCalendarAppointment(Calendar startTime, Calendar endTime, int iconId, String title) {
        // The calendars are stored as given, so later changes by the caller show up in this
        // appointment.
        this.mStartTime = startTime;
        this.mEndTime = endTime;
        this.mIconId = iconId;
        this.mTitle = title;
    }

    /**
     * Instantiates a full day appointment.
     * 
     * @param day
     *            the day
     * @param iconId
     *            the icon Id
     * @param title
     *            the title
     */
    public CarCalendarAppointment(Calendar day, int iconId, String title) {
        // The span runs from 00:00 to 23:59:00.000 in the default time zone of a new
        // GregorianCalendar, not the time zone of day.
        this.mStartTime = new GregorianCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
                day.get(Calendar.DAY_OF_MONTH), 0, 0);
        this.mEndTime = new GregorianCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
                day.get(Calendar.DAY_OF_MONTH), 23, 59);
        this.mIconId = iconId;
        this.mTitle = title;
    }

    /**
     * @return the startTime
     */
    public Calendar getStartTime() {
        return mStartTime;
    }

    /**
     * @return the endTime
     */
    public Calendar getEndTime() {
        return mEndTime;
    }

    /**
     * @return the iconId
     */
    public int getIconId() {
        return mIconId;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return mTitle;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Only the time of day is shown, so appointments on different dates can print the same.
        DateFormat timeFormat = DateFormat.getTimeInstance();
        StringBuilder builder = new StringBuilder();
        builder.append("CarCalendarAppointment [mStartTime=");
        builder.append(mStartTime == null ? "n/a" : timeFormat.format(mStartTime.getTime()));
        builder.append(", mEndTime=");
        builder.append(mEndTime == null ? "n/a" : timeFormat.format(mEndTime.getTime()));
        builder.append(", ");
        builder.append("mIconId=");
        builder.append(mIconId);
        builder.append(", mTitle=");
        builder.append(mTitle);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Creator.
     */
    public static final Creator<CarCalendarAppointment> CREATOR = new Creator<CarCalendarAppointment>() {

        @Override
        public CarCalendarAppointment[] newArray(int size) {
            return new CarCalendarAppointment[size];
        }

        @Override
        public CarCalendarAppointment createFromParcel(Parcel source) {
            return new CarCalendarAppointment(source);
        }
    };

    /**
     * Instantiates a new car calendar appointment by parcel.
     *
     * @param in
     *            the in
     */
    protected CarCalendarAppointment(Parcel in) {
        // Values are read in the order writeToParcel writes them: start, end, icon id, title. Both
        // methods must change together.
        this.mStartTime = new GregorianCalendar();
        this.mStartTime.setTimeInMillis(in.readLong());
        this.mEndTime = new GregorianCalendar();
        this.mEndTime.setTimeInMillis(in.readLong());
        this.mIconId = in.readInt();
        this.mTitle = in.readString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are set.
        return 0;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null time is written as 0, so after unparceling it is a calendar at the epoch rather
        // than null.
        dest.writeLong(this.mStartTime == null ? 0 : this.mStartTime.getTimeInMillis());
        dest.writeLong(this.mEndTime == null ? 0 : this.mEndTime.getTimeInMillis());
        dest.writeInt(this.mIconId);
        dest.writeString(this.mTitle);

    }

    /**
     * Checks if two appointments overlap.
     * 
     * @param app
     *            the appointment
     * @return true, if successful
     */
    boolean overlap(CarCalendarAppointment app) {
        // Two spans overlap when the distance between their midpoints is less than the sum of
        // their half-lengths. For 10:00-12:00 and 11:00-13:00, the midpoints are 1h apart against
        // 1h+1h, so they overlap.
        long mid = (mStartTime.getTimeInMillis() + mEndTime.getTimeInMillis()) / 2;
        long otherMid = (app.getStartTime().getTimeInMillis() + app.getEndTime().getTimeInMillis()) / 2;
        long half = (mEndTime.getTimeInMillis() - mStartTime.getTimeInMillis()) / 2;
        long otherHalf = (app.getEndTime().getTimeInMillis() - app.getStartTime().getTimeInMillis()) / 2;
        // The comparison is strict, so spans that only touch, such as 10:00-11:00 and 11:00-12:00
        // (1h apart, 1h sum), do not overlap.
        return Math.abs(mid - otherMid) < (half + otherHalf);
    }

}
