package com.sysalio.connected.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A contact of the phone's address book. The id "-1" marks a bare phone number that belongs to no
 * contact; its name is the number.
 */
public class Contact implements Parcelable {

    private final String mId;

    private final String mName;

    public Contact(String id, String name) {
        mId = id;
        mName = name;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    @Override
    public String toString() {
        return "Contact [id=" + mId + ", name=" + mName + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mName);
    }

    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {

        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source.readString(), source.readString());
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
