/*
 * Holds acceleration, anticipation and gearshift ratings plus a flag saying whether gearshift
 * applies. Each getter rounds its stored value through ConversionHelper.roundCategoryRatio. The
 * average is taken from the unrounded values and rounded only once, so it can differ from an
 * average of the rounded getter results.
 */
package com.sysalio.connected.analyser.model;

import com.sysalio.connected.analyser.util.ConversionHelper;

/**
 * @category this class holds rating of all the categories ex. Acceleration,
 *           Anticipation, Gearshift. It provides average rating
 */
public class TripRating {

    private final double mAccelerationRating;
    private final double mAnticipationRating;
    private final double mGearshiftRating;
    private final boolean mIsGearshiftAvailable;

    public TripRating(double accelerationRating, double anticipationRating,
            double gearshiftRating, boolean isGearshiftAvaiable) {
        super();
        this.mAccelerationRating = accelerationRating;
        this.mAnticipationRating = anticipationRating;
        this.mGearshiftRating = gearshiftRating;
        this.mIsGearshiftAvailable = isGearshiftAvaiable;
    }

    public double getAccelerationRating() {
        return ConversionHelper.roundCategoryRatio(mAccelerationRating);
    }

    public double getAnticipationRating() {
        return ConversionHelper.roundCategoryRatio(mAnticipationRating);
    }

    /**
     * When gearshift is not available this returns 0, whatever gearshift value was stored.
     */
    public double getGearshiftRating() {
        double rating = mIsGearshiftAvailable ? ConversionHelper
                .roundCategoryRatio(mGearshiftRating) : 0;
        return rating;
    }

    public boolean isGearshiftRatingAvailable() {
        return mIsGearshiftAvailable;
    }

    /**
     * With gearshift, (4+3+5)/3 = 4.0 is averaged over three values. Without it, only acceleration
     * and anticipation count, so (4+3)/2 = 3.5, and the stored gearshift value is ignored. The
     * mean is then passed to roundCategoryRatio.
     */
    public double getAvgRating() {
        double rating = 0;
        if (mIsGearshiftAvailable) {
            rating = ((mAccelerationRating + mAnticipationRating + mGearshiftRating) / 3);
        } else {
            rating = ((mAccelerationRating + mAnticipationRating) / 2);
        }

        return ConversionHelper.roundCategoryRatio(rating);
    }
}
