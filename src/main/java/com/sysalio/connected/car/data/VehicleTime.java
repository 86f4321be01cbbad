package com.sysalio.connected.car.data;

/**
 * VehicleTime object.
 */
public class VehicleTime {

    /**
     * Weekday.
     */
    public enum Weekday {
        /**
         * Monday.
         */
        MONDAY,
        /**
         * Tuesday.
         */
        TUESDAY,
        /**
         * Wednesday.
         */
        WEDNESDAY,
        /**
         * Thursday.
         */
        THURSDAY,
        /**
         * Friday.
         */
        FRIDAY,
        /**
         * Saturday.
         */
        SATURDAY,
        /**
         * Sunday.
         */
        SUNDAY,
        /**
         * Invalid.
         */
        INVALID
    }

    /**
     * No field is range-checked, so values such as hour 25 or month 13 are kept as given.
     */
    public final int hour;
    public final int minute;
    public final int second;
    /**
     * The date fields run month, year, date rather than date, month, year. The constructor and
     * toString follow this same order.
     */
    public final int month;
    public final int year;
    public final int date;
    public final Weekday weekDay;

    /**
     * Constructor.
     *
     * @param hourValue
     *            Hour value to set
     * @param minuteValue
     *            Minute value to set
     * @param secondValue
     *            Second value to set
     * @param monthValue
     *            Month value to set
     * @param yearValue
     *            Year value to set
     * @param dateValue
     *            Date value to set
     * @param dayOfWeekValue
     *            Day of week value to set
     */
    public VehicleTime(final int hourValue, final int minuteValue, final int secondValue,
            final int monthValue, final int yearValue, final int dateValue, final Weekday dayOfWeekValue) {
        super();
        // There are six int parameters in a row, so swapping month and date compiles silently.
        // Match this order at call sites.
        this.hour = hourValue;
        this.minute = minuteValue;
        this.second = secondValue;
        this.month = monthValue;
        this.year = yearValue;
        this.date = dateValue;
        // May be null or INVALID. toString prints these as "weekDay=null" or "weekDay=INVALID".
        this.weekDay = dayOfWeekValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Values are not zero-padded, so minute 5 prints as "minute=5" and not "minute=05".
        StringBuilder sb = new StringBuilder();
        sb.append("hour=");
        sb.append(hour);
        sb.append("\n");
        sb.append("minute=");
        sb.append(minute);
        sb.append("\n");
        sb.append("second=");
        sb.append(second);
        sb.append("\n");
        sb.append("month=");
        sb.append(month);
        sb.append("\n");
        sb.append("year=");
        sb.append(year);
        sb.append("\n");
        sb.append("date=");
        sb.append(date);
        sb.append("\n");
        sb.append("weekDay=");
        sb.append(weekDay);
        sb.append("\n");
        return sb.toString();
    }

}
