/*
 * Pairs a contact's name with its phone numbers; the list is stored and returned as given, not
 * copied.
 */
package com.sysalio.connected.calendar.model;

import java.util.List;

/**
 * A contact's name with its phone numbers.
 */
public class ContactDetails {

    private final String mName;

    private final List<PhoneNumber> mNumbers;

    public ContactDetails(String name, List<PhoneNumber> numbers) {
        mName = name;
        mNumbers = numbers;
    }

    public String getName() {
        return mName;
    }

    public List<PhoneNumber> getNumbers() {
        return mNumbers;
    }
}
