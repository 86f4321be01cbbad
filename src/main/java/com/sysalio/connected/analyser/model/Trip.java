/*
 * Immutable record of one trip, made only through its nested Builder. The record holds scores,
 * consumption, distance, start and end times, gearbox type, the seven Bf values and several star
 * ratings. Builder collects values through chained setters, and build copies them into a new Trip.
 * Fields left unset keep Java defaults: 0, false or null. getTripRating turns the last
 * acceleration, break and gear stars into a TripRating, counting gearshift only for manual
 * gearboxes.
 */
package com.sysalio.connected.analyser.model;

import com.sysalio.connected.car.data.EngineInfo;
import com.sysalio.connected.util.db.IdentifieableEntity;

import org.joda.time.DateTime;

/**
 * @category This class holds all the information about a trip
 */
public class Trip extends IdentifieableEntity<Long> {

    /**
     * Java serialization checks this value when reading a trip, so changing it makes trips
     * serialized earlier unreadable.
     */
    private static final long serialVersionUID = 5457881851084037247L;

    /**
     * An int average score; the highscore adapter prints it without decimals.
     */
    private final int mAvgScore;
    /**
     * Read by the highscore adapter as L/100km before conversion.
     */
    private final double mAvgConsumption;
    private final double mDistanceDriven;
    private final double mAbsoluteConsumption;
    /**
     * mBfA to mBfV hold raw doubles exactly as given to the builder, with no range checks or unit
     * conversion.
     */
    private final double mBfA;
    private final double mBfC;
    private final double mBfD;
    private final double mBfE;
    private final double mBfG;
    private final double mBfK;
    private final double mBfV;
    /**
     * The date stays null if dateStartTrip was never called. Both list adapters call toDate() on
     * it, so trips shown there need it set.
     */
    private final DateTime mDateStartTrip;
    private final DateTime mDateEndTrip;
    private final int mDispBonusFuel;
    /**
     * Decides in isGearshiftRatingAvailable whether the gearshift stars count toward the rating.
     */
    private final EngineInfo.GearboxType mGearType;
    private final double mEcoProRatio;
    private final int mEcoTips;
    /**
     * Filled from the builder field mGisPresent, which the gisPresent setter fills.
     */
    private final boolean mGsiPresent;
    /**
     * An int that the all-star adapter passes to FormatHelper.convertSeconds.
     */
    private final int mMaxAllstarTime;
    private final int mMsaDuration;
    private final double mRelativeEcoRangeWon;
    private final double mLastGearStars;
    private final double mLastAccStars;
    private final double mLastBreakStars;
    /**
     * Set by lastCharacterStars; it is exposed by getCharacterStars but not used in getTripRating.
     */
    private final double mCharacterStars;

    /**
     * Private, so Builder.build is the only way to make a trip. The long id is boxed to Long for
     * the superclass and defaults to 0 when never set.
     */
    private Trip(Builder builder) {
        super(builder.mId);
        mAvgScore = builder.mAvgScore;
        mAvgConsumption = builder.mAvgConsumption;
        mDistanceDriven = builder.mDistanceDriven;
        mAbsoluteConsumption = builder.mAbsoluteConsumption;
        mBfA = builder.mBfA;
        mBfC = builder.mBfC;
        mBfD = builder.mBfD;
        mBfE = builder.mBfE;
        mBfG = builder.mBfG;
        mBfK = builder.mBfK;
        mBfV = builder.mBfV;
        mDateStartTrip = builder.mDateStartTrip;
        mDateEndTrip = builder.mDateEndTrip;
        mDispBonusFuel = builder.mDispBonusFuel;
        mGearType = builder.mGearType;
        mEcoProRatio = builder.mEcoProRatio;
        mEcoTips = builder.mEcoTips;
        // The builder spells this field mGisPresent, and it maps onto mGsiPresent here.
        mGsiPresent = builder.mGisPresent;
        mMaxAllstarTime = builder.mMaxAllstarTime;
        mMsaDuration = builder.mMsaDuration;
        mRelativeEcoRangeWon = builder.mRelativeEcoRangeWon;
        mLastGearStars = builder.mLastGearStars;
        mLastAccStars = builder.mLastAccStars;
        mLastBreakStars = builder.mLastBreakStars;
        mCharacterStars = builder.mCharacterStars;
    }

    public int getAvgScore() {
        return mAvgScore;
    }

    public double getAvgConsumption() {
        return mAvgConsumption;
    }

    public double getDistanceDriven() {
        return mDistanceDriven;
    }

    public double getAbsoluteConsumption() {
        return mAbsoluteConsumption;
    }

    public double getBfA() {
        return mBfA;
    }

    public double getBfC() {
        return mBfC;
    }

    public double getBfD() {
        return mBfD;
    }

    public double getBfE() {
        return mBfE;
    }

    public double getBfG() {
        return mBfG;
    }

    public double getBfK() {
        return mBfK;
    }

    public double getBfV() {
        return mBfV;
    }

    public DateTime getDateStartTrip() {
        return mDateStartTrip;
    }

    public DateTime getDateEndTrip() {
        return mDateEndTrip;
    }

    public int getDispBonusFuel() {
        return mDispBonusFuel;
    }

    public EngineInfo.GearboxType getGearType() {
        return mGearType;
    }

    public double getEcoProRatio() {
        return mEcoProRatio;
    }

    public int getEcoTips() {
        return mEcoTips;
    }

    public boolean isGsiPresent() {
        return mGsiPresent;
    }

    public int getMaxAllstarTime() {
        return mMaxAllstarTime;
    }

    public int getMsaDuration() {
        return mMsaDuration;
    }

    public double getRelativeEcoRangeWon() {
        return mRelativeEcoRangeWon;
    }

    public double getLastGearStars() {
        return mLastGearStars;
    }

    public double getLastAccStars() {
        return mLastAccStars;
    }

    public double getLastBreakStars() {
        return mLastBreakStars;
    }

    public double getCharacterStars() {
        return mCharacterStars;
    }

    /**
     * Lists every field in declaration order for logging; the DateTime values print through their
     * own toString.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Trip [mAvgScore=");
        builder.append(mAvgScore);
        builder.append(", mAvgConsumption=");
        builder.append(mAvgConsumption);
        builder.append(", mDistanceDriven=");
        builder.append(mDistanceDriven);
        builder.append(", mAbsoluteConsumption=");
        builder.append(mAbsoluteConsumption);
        builder.append(", mBfA=");
        builder.append(mBfA);
        builder.append(", mBfC=");
        builder.append(mBfC);
        builder.append(", mBfD=");
        builder.append(mBfD);
        builder.append(", mBfE=");
        builder.append(mBfE);
        builder.append(", mBfG=");
        builder.append(mBfG);
        builder.append(", mBfK=");
        builder.append(mBfK);
        builder.append(", mBfV=");
        builder.append(mBfV);
        builder.append(", mDateStartTrip=");
        builder.append(mDateStartTrip);
        builder.append(", mDateEndTrip=");
        builder.append(mDateEndTrip);
        builder.append(", mDispBonusFuel=");
        builder.append(mDispBonusFuel);
        builder.append(", mGearType=");
        builder.append(mGearType);
        builder.append(", mEcoProRatio=");
        builder.append(mEcoProRatio);
        builder.append(", mEcoTips=");
        builder.append(mEcoTips);
        builder.append(", mGsiPresent=");
        builder.append(mGsiPresent);
        builder.append(", mMaxAllstarTime=");
        builder.append(mMaxAllstarTime);
        builder.append(", mMsaDuration=");
        builder.append(mMsaDuration);
        builder.append(", mRelativeEcoRangeWon=");
        builder.append(mRelativeEcoRangeWon);
        builder.append(", mLastGearStars=");
        builder.append(mLastGearStars);
        builder.append(", mLastAccStars=");
        builder.append(mLastAccStars);
        builder.append(", mLastBreakStars=");
        builder.append(mLastBreakStars);
        builder.append(", mCharacterStars =");
        builder.append(mCharacterStars);
        builder.append("]");
        return builder.toString();
    }

    /**
     * The arguments go in TripRating's order: acceleration, anticipation, gearshift. The last
     * break stars fill the anticipation slot. For example, acc 4, break 3 and gear 5 on a manual
     * gearbox give an average of (4+3+5)/3 = 4.0 before rounding.
     */
    public TripRating getTripRating() {
        return new TripRating(getLastAccStars(), getLastBreakStars(), getLastGearStars(),
                isGearshiftRatingAvailable());
    }

    /**
     * Returns true only for MANUAL; any other gearbox type, or a null gear type, gives false.
     */
    private boolean isGearshiftRatingAvailable() {
        boolean value;
        if (mGearType == EngineInfo.GearboxType.MANUAL)
            value = true;
        else
            value = false;

        return value;
    }

    /**
     * Mutable collector of trip values. Each setter returns this same builder, so calls can be
     * chained, and a setter that is never called leaves its field at the Java default.
     */
    public static class Builder {

        private long mId;
        private int mAvgScore;
        private double mAvgConsumption;
        private double mDistanceDriven;
        private double mAbsoluteConsumption;
        private double mBfA;
        private double mBfC;
        private double mBfD;
        private double mBfE;
        private double mBfG;
        private double mBfK;
        private double mBfV;
        private DateTime mDateStartTrip;
        private DateTime mDateEndTrip;
        private int mDispBonusFuel;
        private EngineInfo.GearboxType mGearType;
        private double mEcoProRatio;
        private int mEcoTips;
        private boolean mGisPresent;
        private int mMaxAllstarTime;
        private int mMsaDuration;
        private double mRelativeEcoRangeWon;
        private double mLastGearStars;
        private double mLastAccStars;
        private double mLastBreakStars;
        private double mCharacterStars;

        /** Start building a new trip */
        public Builder() {
        }

        /**
         * The id is stored as a primitive long; Trip's constructor boxes it when passing it to the
         * superclass.
         */
        public Builder id(long value) {
            mId = value;
            return this;
        }

        public Builder avgScore(int value) {
            mAvgScore = value;
            return this;
        }

        public Builder avgConsumption(double value) {
            mAvgConsumption = value;
            return this;
        }

        public Builder distanceDriven(double value) {
            mDistanceDriven = value;
            return this;
        }

        public Builder absoluteConsumption(double value) {
            mAbsoluteConsumption = value;
            return this;
        }

        public Builder bfA(double value) {
            mBfA = value;
            return this;
        }

        public Builder bfC(double value) {
            mBfC = value;
            return this;
        }

        public Builder bfD(double value) {
            mBfD = value;
            return this;
        }

        public Builder bfE(double value) {
            mBfE = value;
            return this;
        }

        public Builder bfG(double value) {
            mBfG = value;
            return this;
        }

        public Builder bfK(double value) {
            mBfK = value;
            return this;
        }

        public Builder bfV(double value) {
            mBfV = value;
            return this;
        }

        public Builder dateStartTrip(DateTime value) {
            mDateStartTrip = value;
            return this;
        }

        public Builder dateEndTrip(DateTime value) {
            mDateEndTrip = value;
            return this;
        }

        public Builder dispBonusFuel(int value) {
            mDispBonusFuel = value;
            return this;
        }

        public Builder gearType(EngineInfo.GearboxType value) {
            mGearType = value;
            return this;
        }

        public Builder ecoProRatio(double value) {
            mEcoProRatio = value;
            return this;
        }

        public Builder ecoTips(int value) {
            mEcoTips = value;
            return this;
        }

        /**
         * Sets the value that isGsiPresent later returns.
         */
        public Builder gisPresent(boolean value) {
            mGisPresent = value;
            return this;
        }

        public Builder maxAllstarTime(int value) {
            mMaxAllstarTime = value;
            return this;
        }

        public Builder msaDuration(int value) {
            mMsaDuration = value;
            return this;
        }

        public Builder relativeEcoRangeWon(double value) {
            mRelativeEcoRangeWon = value;
            return this;
        }

        public Builder lastGearStars(double value) {
            mLastGearStars = value;
            return this;
        }

        public Builder lastAccStars(double value) {
            mLastAccStars = value;
            return this;
        }

        public Builder lastBreakStars(double value) {
            mLastBreakStars = value;
            return this;
        }

        /**
         * Sets mCharacterStars even though the setter is named lastCharacterStars.
         */
        public Builder lastCharacterStars(double value) {
            mCharacterStars = value;
            return this;
        }

        /**
         * Finish building the trip.
         */
        public Trip build() {
            // Each call makes a new Trip from the builder's current values. Setter calls made
            // after build do not change trips built earlier, since the fields are copied.
            return new Trip(this);
        }

    }

}
