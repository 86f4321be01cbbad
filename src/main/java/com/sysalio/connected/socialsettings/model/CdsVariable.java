/*
 * Parcelable model for one vehicle status variable. It holds a CDS id, a name, a shortcut, three
 * integer ids (description, prerequisites, heading) and one mutable value. The Parcel constructor
 * reads the fields back in the exact order writeToParcel writes them. The value, the sort order
 * and the entity id are not parceled.
 */
package com.sysalio.connected.socialsettings.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model object that represents a single vehicle status key (retrieved via CDS
 * or set at Runtime).
 * 
 * 
 */
public class CdsVariable extends BaseSocialSettingsModel implements Parcelable {

    /**
     * The serial version.
     */
    private static final long serialVersionUID = -631458297878602266L;

    private final Integer mCdsId;

    private final String mName;

    private final String mShortCut;

    private final int mDescriptionId;

    private final int mPrerequisitesId;

    private final int mHeadingId;

    /**
     * The only non-final field. It is not parceled, so it comes back null after a parcel round
     * trip.
     */
    private Object mValue;

    public static final Parcelable.Creator<CdsVariable> CREATOR = new Parcelable.Creator<CdsVariable>() {
        @Override
        public CdsVariable createFromParcel(Parcel source) {
            return new CdsVariable(source);
        }

        @Override
        public CdsVariable[] newArray(int size) {
            return new CdsVariable[size];
        }
    };

    public CdsVariable(Parcel source) {
        // Arguments are evaluated left to right, so the reads take cdsId, name, shortcut,
        // description, prerequisites, heading. This must match the write order in writeToParcel.
        this(source.readInt(), source.readString(), source.readString(), source.readInt(),
                source.readInt(), source.readInt());
    }

    public CdsVariable(Integer cdsId, String name, String shortcut,
            int descriptionId, int prerequisitesId, int headingRId) {
        // Every instance gets the base id -1, so the entity id never comes from these arguments.
        super(-1l);
        mCdsId = cdsId;
        mShortCut = shortcut;
        mName = name;
        mDescriptionId = descriptionId;
        mPrerequisitesId = prerequisitesId;
        mHeadingId = headingRId;
    }

    public Integer getCdsId() {
        return mCdsId;
    }

    public String getShortCut() {
        return mShortCut;
    }

    public String getName() {
        return mName;
    }

    public int getDescriptionId() {
        return mDescriptionId;
    }

    public int getPrerequisitesId() {
        return mPrerequisitesId;
    }

    public Object getValue() {
        return mValue;
    }

    public void setValue(Object value) {
        mValue = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getHeadingId() {
        return mHeadingId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes the Integer, so a null cdsId throws NullPointerException here. cdsId
        // must be set before parceling.
        dest.writeInt(mCdsId);
        dest.writeString(mName);
        dest.writeString(mShortCut);
        dest.writeInt(mDescriptionId);
        dest.writeInt(mPrerequisitesId);
        dest.writeInt(mHeadingId);
    }

    @Override
    public String toString() {
        // Leaves out the heading id and the value.
        return "CdsVariable [cdsId=" + mCdsId + ", name=" + mName
                + ", shortcut=" + mShortCut + ", description="
                + mDescriptionId
                + ", prerequisites" + mPrerequisitesId + "]";
    }

}
