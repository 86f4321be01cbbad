package com.sysalio.connected.calendar.model;

/**
 * A labelled date of an event, such as its start or end.
 */
public class EventDate {

    private final int mTextId;

    private final DateTime mDate;

    /**
     * @param textId
     *            car text id of the label (CarR.Text)
     * @param date
     *            the date
     */
    public EventDate(int textId, DateTime date) {
        mTextId = textId;
        mDate = date;
    }

    public int getTextId() {
        return mTextId;
    }

    public DateTime getDate() {
        return mDate;
    }
}
