/*
 * Packs four star ratings (accelerating, braking, shifting, character), the bonus fuel, the eco
 * range won with its distance unit, and a driving-style flag into one object fixed at
 * construction. Each getter returns its field exactly as passed in; nothing is rounded, clamped or
 * converted.
 */
package com.sysalio.connected.analyser.event;

import com.sysalio.connected.internal.car.Unit;

public class MainStateUpdateEvent {

    private final double mAcceleratingStars;
    private final double mBrakingStars;
    private final double mShiftingStars;
    private final double mCharacterStars;
    private final double mBonusFuel;
    private final double mEcoRangeWon;
    private final Unit.Distance mUnitDistance;
    private final boolean mDrivingStyleActive;


    /**
     * The first six arguments are all doubles taken by position, so their order must match at
     * every call site: accelerating, braking, shifting, character, bonus fuel, eco range. A swap
     * compiles silently. Only characterStars lacks final, which has no effect outside the
     * constructor.
     */
    public MainStateUpdateEvent(final double acceleratingStars, 
                                final double brakingStars, 
                                final double shiftingStars, 
                                double characterStars, 
                                final double bonusFuel,
                                final double ecoRangeWon, 
                                final Unit.Distance unitDistance,
                                boolean drivingStyleActive) {
        mAcceleratingStars = acceleratingStars;
        mBrakingStars = brakingStars;
        mShiftingStars = shiftingStars;
        mCharacterStars = characterStars;
        mBonusFuel = bonusFuel;
        mEcoRangeWon = ecoRangeWon;
        mUnitDistance = unitDistance;
        mDrivingStyleActive = drivingStyleActive;
    }

    /**
     * Getters appear in a different order from the constructor parameters, so go by the names, not
     * the position.
     */
    public double getBrakingStars() {
        return mBrakingStars;
    }

    public double getAcceleratingStars() {
        return mAcceleratingStars;
    }

    public double getShiftingStars() {
        return mShiftingStars;
    }
    
    public double getCharacterStars() {
        return mCharacterStars;
    }

    public double getBonusFuel() {
        return mBonusFuel;
    }

    public double getEcoRangeWon() {
        return mEcoRangeWon;
    }

    public Unit.Distance getUnitDistance() {
        return mUnitDistance;
    }

    public boolean isDrivingStyleActive() {
        return mDrivingStyleActive;
    }

    @Override
    public String toString() {
        return "MainStateUpdateEvent [mAcceleratingStars=" + mAcceleratingStars + ", mBrakingStars="
                + mBrakingStars + ", mShiftingStars=" + mShiftingStars + ", mCharacterStars="
                + mCharacterStars + ", mBonusFuel=" + mBonusFuel + ", mEcoRangeWon=" + mEcoRangeWon
                + ", mUnitDistance=" + mUnitDistance + ", mDrivingStyleActive="
                + mDrivingStyleActive + "]";
    }
}
