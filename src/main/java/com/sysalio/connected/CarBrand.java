package com.sysalio.connected;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Brand of the car.
 */

public enum CarBrand implements Parcelable {
    BMW("bmw"),
    MINI("mini"),
    BMWi("bmwi"),
    /** No brand specified. */
    ALL("all");

    /**
     * Keys are the lower-case brand strings, so lookups must lower-case their input first.
     */
    private static final Map<String, CarBrand> REVERSE_LOOKUP =
            new HashMap<String, CarBrand>(values().length);

    static {
        for (CarBrand e : values()) {
            REVERSE_LOOKUP.put(e.mBrand, e);
        }
    }

    public static final Parcelable.Creator<CarBrand> CREATOR =
            new Parcelable.Creator<CarBrand>() {
                public CarBrand createFromParcel(Parcel in) {
                    // Reads the string written by writeToParcel; an unrecognised string yields
                    // null.
                    return CarBrand.toEnum(in.readString());
                }

                public CarBrand[] newArray(int size) {
                    return new CarBrand[size];
                }
            };

    private String mBrand;

    private CarBrand(String brand) {
        mBrand = brand;
    }

    /**
     * Return the supported brand as enum.
     * <p>
     * If the given brand is null then {@code null} will be returned.
     *
     * @param brand
     *            the brand as string
     * @return the brand as enum
     */
    public static CarBrand toEnum(String brand) {
        // Case-insensitive, for example "BMWi" becomes "bmwi" and maps to BMWi. Unknown strings
        // also return null.
        return brand != null ? REVERSE_LOOKUP.get(brand.toLowerCase()) : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Return the specific brand as a lower case String.
     *
     * @return the brand as String
     */
    public String getBrand() {
        return mBrand;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the brand string is written; CREATOR turns it back into the constant through
        // toEnum.
        dest.writeString(mBrand);
    }
}
