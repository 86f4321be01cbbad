/*
 * Immutable call record holding a name, a phone number string and the number's category, all fixed
 * at construction. Any of the three may be null. toString prints each as its own key=value line.
 */
package com.sysalio.connected.car.data;

public class CommunicationCallInfo {

    public final String name;
    public final String phoneNumber;
    public final PhoneNumberType phoneNumberType;

    public CommunicationCallInfo(String name, String phoneNumber, PhoneNumberType phoneNumberType) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.phoneNumberType = phoneNumberType;
    }

    @Override
    public String toString() {
        return "name=" + name + "\nphoneNumber=" + phoneNumber + "\nphoneNumberType=" + phoneNumberType + "\n";
    }

    /**
     * Seven number categories; toString on the record prints the constant name, e.g.
     * phoneNumberType=MOBILE.
     */
    public enum PhoneNumberType {
        WORK, HOME, MOBILE, PAGER, FAX, OTHER, UNKNOWN
    }

}
