package com.sysalio.connected.calendar.model;

/**
 * A phone number of a contact with its ContactsContract.CommonDataKinds.Phone type.
 */
public class PhoneNumber {

    private final String mNumber;

    private final int mType;

    public PhoneNumber(String number, int type) {
        mNumber = number;
        mType = type;
    }

    public String getNumber() {
        return mNumber;
    }

    /**
     * @return the Phone.TYPE value, e.g. Phone.TYPE_MOBILE
     */
    public int getType() {
        return mType;
    }
}
