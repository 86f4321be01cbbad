/*
 * Catalogue of the vehicle status variables. Each constant ties a CarData key to four string
 * resource ids (name, heading, limitation, description), a car brand and the Java type its value
 * is expected to have. The CDS id does not identify a constant on its own. Track, Artist and Album
 * share MULTIMEDIA; Destination, City and Street share FINAL_DESTINATION_DESCRIPTION; DistToDest
 * and ArrivalTime share COUNT_DOWN_TO_NEXT_DESTINATION. The four MINI-only constants all use 0. A
 * constant's shortcut text is its declared name, so renaming a constant changes that text.
 */
package com.sysalio.connected.socialsettings.model;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.socialsettings.R;

/**
 * 
 * Cds variable enum.
 * 
 */
public enum CdsVariableEnum {

    /**
     * CDS_VARIABLE_TANKRANGE
     */
    TankRange(CarData.Sensors.FUEL,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_TANKRANGE,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_TANKRANGE,
            R.string.SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_TANKRANGE,
            R.string.SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_TANKRANGE,
            CarBrand.ALL, int.class),
    /**
     * CDS_VARIABLE_TEMPOUT
     */
    TempOut(CarData.Sensors.OUTSIDE_TEMPERATURE,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_TEMPOUT,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_TEMPOUT,
            R.string.SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_TEMPOUT,
            R.string.SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_TEMPOUT,
            CarBrand.ALL, double.class),
    /**
     * CDS_VARIABLE_TRACK
     */
    Track(CarData.Entertainment.MULTIMEDIA,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_TRACK,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_TRACK,
            R.string.SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_TRACK,
            R.string.SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_TRACK,
            CarBrand.ALL, String.class),

    /**
     * CDS_VARIABLE_ARTIST
     */
    Artist(CarData.Entertainment.MULTIMEDIA,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_ARTIST,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_ARTIST,
            R.string.SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_ARTIST,
            R.string.SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_ARTIST,
            CarBrand.ALL, String.class),

    /**
     * CDS_VARIABLE_ALBUM
     */
    Album(CarData.Entertainment.MULTIMEDIA,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_ALBUM,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_ALBUM,
            R.string.SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_ALBUM,
            R.string.SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_ALBUM,
            CarBrand.ALL, String.class),

    /**
     * CDS_VARIABLE_DESTINATION
     */
    Destination(CarData.Navigation.FINAL_DESTINATION_DESCRIPTION,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_DESTINATION,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_DESTINATION,
            R.string.SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_DESTINATION,
            R.string.SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_DESTINATION,
            CarBrand.ALL, String.class),

    /**
     * CDS_VARIABLE_DIST_TO_DEST
     */
    DistToDest(CarData.Navigation.COUNT_DOWN_TO_NEXT_DESTINATION,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_DISTTODEST,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_DISTTODEST,
            R.string.SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_DISTTODEST,
            R.string.SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_DISTTODEST,
            CarBrand.ALL, double.class),

    /**
     * CDS_VARIABLE_ARRIVAL_TIME
     */
    ArrivalTime(CarData.Navigation.COUNT_DOWN_TO_NEXT_DESTINATION,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_ARRIVALTIME,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_ARRIVALTIME,
            R.string.SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_ARRIVALTIME,
            R.string.SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_ARRIVALTIME,
            CarBrand.ALL, int.class),

    /**
     * CDS_VARIABLE_LAST_CALLER
     */
    LastCaller(CarData.Communication.LAST_CALL_INFO,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_LASTCALLER,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_LASTCALLER,
            R.string.SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_LASTCALLER,
            R.string.SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_LASTCALLER,
            CarBrand.ALL, String.class),

    /**
     * CDS_VARIABLE_RANKPOSITION
     */
    RankPosition(0,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_RANKPOSITION,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_RANKPOSITION,
            R.string.SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_RANKPOSITION,
            R.string.SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_RANKPOSITION,
            CarBrand.MINI, String.class),
    /**
     * CDS_VARIABLE_TOTALPOINTS
     */
    TotalPoints(0,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_TOTALPOINTS,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_TOTALPOINTS,
            R.string.SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_TOTALPOINTS,
            R.string.SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_TOTALPOINTS,
            CarBrand.MINI, String.class),
    /**
     * CDS_VARIABLE_BESTAVGPOINTS
     */
    BestAvgPoints(0,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_BESTAVGPOINTS,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_BESTAVGPOINTS,
            R.string.SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_BESTAVGPOINTS,
            R.string.SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_BESTAVGPOINTS,
            CarBrand.MINI, String.class),
    /**
     * CDS_VARIABLE_BESTALLSTARTIME
     */
    BestAllstarTime(0,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_BESTALLSTARTIME,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_BESTALLSTARTIME,
            R.string.SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_BESTALLSTARTIME,
            R.string.SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_BESTALLSTARTIME,
            CarBrand.MINI, String.class),
    
    /**
     * City and Street are tagged BMW only and reuse the same CarData key as Destination.
     */
    City(CarData.Navigation.FINAL_DESTINATION_DESCRIPTION,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_CITY,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_CITY,
            R.string.SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_CITY,
            R.string.SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_CITY,
            CarBrand.BMW, String.class),
    /**
     * The semicolon after the last constant ends the constant list, so fields and methods can
     * follow.
     */
    Street(CarData.Navigation.FINAL_DESTINATION_DESCRIPTION,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_STREET,
            R.string.SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_STREET,
            R.string.SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_STREET,
            R.string.SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_STREET,
            CarBrand.BMW, String.class)
            ;

    /**
     * Not unique across constants. It is 0 for RankPosition, TotalPoints, BestAvgPoints and
     * BestAllstarTime, which pass no CarData key.
     */
    private final int mCdsId;

    /**
     * String resource id of the variable's display name.
     */
    private final int mRIdentifierVarName;

    /**
     * String resource id of the description text.
     */
    private final int mRIdentifierVarDescription;

    /**
     * String resource id of the limitation text. It is passed fourth in each constant but assigned
     * from the parameter named rIdentifierVarLimitations.
     */
    private final int mRIdentifierVarLimitation;

    /**
     * String resource id of the heading. It is passed third in each constant, before the
     * limitation and description ids.
     */
    private final int mRIdentifierVarHeading;

    /**
     * Brand tag of the constant. The constants listed use ALL, BMW or MINI.
     */
    private final CarBrand mCarBrand;

    /**
     * Numeric variables use the primitive class objects int.class or double.class; text variables
     * use String.class. A boxed value's getClass() gives Integer.class or Double.class, which does
     * not equal these primitive classes.
     */
    private final Class<?> mValueType;

    /**
     * Instantiates a new cds variable enum.
     * 
     * @param cdsId the cds id
     * @param rIdentifierVarName the r identifier var name
     * @param rIdentifierVarHeading the r identifier var heading
     * @param rIdentifierVarLimitations the r identifier var limitations
     * @param rIdentifierVarDescription the r identifier var description
     * @param carBrand the car brand
     * @param valueType the valuetype
     */
    CdsVariableEnum(int cdsId, int rIdentifierVarName, int rIdentifierVarHeading,
            int rIdentifierVarLimitations, int rIdentifierVarDescription, CarBrand carBrand, Class<?> valueType) {
        // Fields are assigned in a different order than the parameters, which is harmless. Each
        // constant must still pass its arguments as name, heading, limitations, description;
        // swapping two ints would compile and silently show the wrong text.
        mCdsId = cdsId;
        mRIdentifierVarName = rIdentifierVarName;
        mRIdentifierVarDescription = rIdentifierVarDescription;
        mRIdentifierVarLimitation = rIdentifierVarLimitations;
        mCarBrand = carBrand;
        mValueType = valueType;
        mRIdentifierVarHeading = rIdentifierVarHeading;
    }

    public CarBrand getCarBrand() {
        return mCarBrand;
    }

    public int getCdsId() {
        return mCdsId;
    }

    public int getRIdentifierVarName() {
        return mRIdentifierVarName;
    }

    public int getRIdentifierVarDescription() {
        return mRIdentifierVarDescription;
    }

    public int getRIdentifierVarHeading() {
        return mRIdentifierVarHeading;
    }

    public int getRIdentifierVarLimitation() {
        return mRIdentifierVarLimitation;
    }

   /**
    * Gets text which represents the variable.
    * @return the name of the enum constant
    */
    public String getVariableShortcut() {
        // name() returns the declared identifier, so TankRange.getVariableShortcut() gives
        // "TankRange".
        return name();
    }

    /**
     * See the field note: numeric types are primitive class objects, not wrapper classes.
     */
    public Class<?> getValueType() {
        return mValueType;
    }
}
