/*
 * Holds one point of interest in final fields and moves it across Android Parcels. writeToParcel
 * writes id, latitude, longitude, three strings and two byte arrays in a fixed order. CREATOR
 * reads them back in that same order, so both sides must change together.
 */
package com.sysalio.connected.util.kmz;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable point of interest with position, contact data and icons.
 */
public class Poi implements Parcelable {

    private final int mId;

    private final double mLatitude, mLongitude;

    private final String mAddress, mName, mPhoneNumber;

    /**
     * The icon arrays are stored and returned by reference, so a caller that changes an array
     * changes this object's icon.
     */
    private final byte[] mIconNormal, mIconHighlight;

    /**
     * @return the id
     */
    public int getId() {
        return mId;
    }

    /**
     * @return the latitude
     */
    public double getLatitude() {
        return mLatitude;
    }

    /**
     * @return the longitude
     */
    public double getLongitude() {
        return mLongitude;
    }

    /**
     * @return the name
     */
    public String getName() {
        return mName;
    }

    /**
     * @return the address
     */
    public String getAddress() {
        return mAddress;
    }

    /**
     * @return the phone number
     */
    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    /**
     * @return the iconNormal
     */
    public byte[] getIconNormal() {
        return mIconNormal;
    }

    /**
     * @return the iconHighlight
     */
    public byte[] getIconHighlight() {
        return mIconHighlight;
    }

    /**
     * Longitude comes before latitude, and both are doubles, so a swap compiles silently; for
     * example Poi(1, 48.1, 11.5, ...) stores latitude 11.5.
     */
    public Poi(int id, double longitude, double latitude, String name,
            String address, String phoneNumber, byte[] iconNormal,
            byte[] iconHighlight) {
        this.mId = id;
        this.mLongitude = longitude;
        this.mLatitude = latitude;
        this.mName = name;
        this.mAddress = address;
        this.mPhoneNumber = phoneNumber;
        this.mIconNormal = iconNormal;
        this.mIconHighlight = iconHighlight;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        // Latitude is written before longitude; createFromParcel reads them in this order and
        // swaps them back for the constructor.
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
        dest.writeString(mName);
        dest.writeString(mAddress);
        dest.writeString(mPhoneNumber);
        // writeByteArray accepts null and createByteArray returns null for it, so a missing icon
        // survives the round trip.
        dest.writeByteArray(mIconNormal);
        dest.writeByteArray(mIconHighlight);
    }

    public static final Parcelable.Creator<Poi> CREATOR = new Parcelable.Creator<Poi>() {
        @Override
        public Poi createFromParcel(Parcel in) {
            byte[] iconNormal = null;
            byte[] iconHighlight = null;

            int id = in.readInt();
            double lat = in.readDouble();
            double lon = in.readDouble();
            String name = in.readString();
            String address = in.readString();
            String phonenumber = in.readString();
            iconNormal = in.createByteArray();
            iconHighlight = in.createByteArray();

            // the constructor takes the longitude before the latitude
            return new Poi(id, lon, lat, name, address, phonenumber, iconNormal, iconHighlight);
        };

        @Override
        public Poi[] newArray(int size) {
            // Only allocates the array; every slot starts as null.
            return new Poi[size];
        }
    };

}
