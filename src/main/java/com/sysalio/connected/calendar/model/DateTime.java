package com.sysalio.connected.calendar.model;

import java.util.GregorianCalendar;

/**
 * A point in time in the default time zone, with the calendar arithmetic the calendar screens use.
 * Months are 1-based and weeks start on Monday: {@link #getDayOfWeek()} gives 1 for Monday and 7
 * for Sunday, and {@link #getStartOfWeek()} returns the Monday.
 */
public class DateTime {

    private final org.joda.time.DateTime mDateTime;

    /**
     * @param millis
     *            milliseconds since the epoch
     */
    public DateTime(long millis) {
        mDateTime = new org.joda.time.DateTime(millis);
    }

    private DateTime(org.joda.time.DateTime dateTime) {
        mDateTime = dateTime;
    }

    public long getMillis() {
        return mDateTime.getMillis();
    }

    public int getYear() {
        return mDateTime.getYear();
    }

    /**
     * @return the month, 1 for January to 12 for December
     */
    public int getMonth() {
        return mDateTime.getMonthOfYear();
    }

    public int getDayOfMonth() {
        return mDateTime.getDayOfMonth();
    }

    /**
     * @return the day of the week, 1 for Monday to 7 for Sunday
     */
    public int getDayOfWeek() {
        return mDateTime.getDayOfWeek();
    }

    /**
     * @return Monday 00:00 of this week
     */
    public DateTime getStartOfWeek() {
        return new DateTime(mDateTime.withDayOfWeek(1).withTimeAtStartOfDay());
    }

    /**
     * @return the last millisecond of this week's Sunday
     */
    public DateTime getEndOfWeek() {
        return new DateTime(getStartOfWeek().mDateTime.plusWeeks(1).minusMillis(1));
    }

    /**
     * @return the first day of this month, 00:00
     */
    public DateTime getStartOfMonth() {
        return new DateTime(mDateTime.withDayOfMonth(1).withTimeAtStartOfDay());
    }

    /**
     * @return the last millisecond of this month
     */
    public DateTime getEndOfMonth() {
        return new DateTime(getStartOfMonth().mDateTime.plusMonths(1).minusMillis(1));
    }

    public DateTime plusDays(int days) {
        return new DateTime(mDateTime.plusDays(days));
    }

    public DateTime minusDays(int days) {
        return new DateTime(mDateTime.minusDays(days));
    }

    public DateTime plusMonth(int months) {
        return new DateTime(mDateTime.plusMonths(months));
    }

    public DateTime minusMonths(int months) {
        return new DateTime(mDateTime.minusMonths(months));
    }

    public GregorianCalendar toGregorianCalendar() {
        return mDateTime.toGregorianCalendar();
    }

    /**
     * Two values are equal when they name the same instant.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof DateTime && ((DateTime) o).getMillis() == getMillis();
    }

    @Override
    public int hashCode() {
        return (int) (getMillis() ^ (getMillis() >>> 32));
    }

    @Override
    public String toString() {
        return mDateTime.toString();
    }
}
