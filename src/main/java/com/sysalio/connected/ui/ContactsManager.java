package com.sysalio.connected.ui;

/**
 * <p>
 * This interface defines all actions available for contacts manager of mobile app.
 */
public interface ContactsManager {

    /**
     * Calls the given number.
     * 
     * @param phoneNumber
     *            the number to call
     */
    public void callNumber(String phoneNumber);

    /**
     * Looks up the phone number for the given name.
     * 
     * @param name
     *            the name to look up
     */
    public void lookupPhoneNumber(String name);

    /**
     * Looks up the given e-mail address.
     * 
     * @param emailAddress
     *            the e-mail address to look up
     */
    public void lookupEmailAddress(String emailAddress);

}
