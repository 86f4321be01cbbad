/*
 * Bundles a snapshot of nine values into one object fixed at construction: bonus fuel, current and
 * start-of-trip injected fuel and mileage, trip mileage, distance unit and vehicle mode. Each
 * current total travels with its start-of-trip counterpart, so a receiver can take the differences
 * itself; the event computes nothing. Getters return fields as stored, and toString lists every
 * field.
 */
package com.sysalio.connected.analyser.event;

import com.sysalio.connected.car.data.DrivingVehicleMode;
import com.sysalio.connected.internal.car.Unit;

public class HighscoreStateUpdateEvent {
    private final double mBonusFuel;
    private final long mInjectedFuelTotal;
    private final long mInjectedFuelTotalStartTrip;
    private final int mMileage;
    private final int mMileageStartTrip;
    /**
     * Kept as a double beside the int mMileageStartTrip. The two are independent constructor
     * arguments, and nothing here checks that they agree.
     */
    private final double mPreciseMileageStartTrip;
    private final double mTripMileage;
    private final Unit.Distance mUnitDistance;
    private final DrivingVehicleMode mVehicleMode;

    /**
     * Arguments are positional and several share a type: two longs, two ints and three doubles.
     * Swapping, for example, mileage and mileageStartTrip still compiles, and no argument is
     * validated or converted.
     */
    public HighscoreStateUpdateEvent(double bonusFuel, long injectedFuelTotal, 
                                     long injectedFuelTotalStartTrip, int mileage,
                                     int mileageStartTrip, double preciseMileageStartTrip, 
                                     double tripMileage, Unit.Distance unitDistance, 
                                     DrivingVehicleMode vehicleMode) {
        mBonusFuel = bonusFuel;
        mInjectedFuelTotal = injectedFuelTotal;
        mInjectedFuelTotalStartTrip = injectedFuelTotalStartTrip;
        mMileage = mileage;
        mMileageStartTrip = mileageStartTrip;
        mPreciseMileageStartTrip = preciseMileageStartTrip;
        mTripMileage = tripMileage;
        mUnitDistance = unitDistance;
        mVehicleMode = vehicleMode;
    }

    public double getBonusFuel() {
        return mBonusFuel;
    }

    public long getInjectedFuelTotal() {
        return mInjectedFuelTotal;
    }

    public long getInjectedFuelTotalStartTrip() {
        return mInjectedFuelTotalStartTrip;
    }

    public int getMileage() {
        return mMileage;
    }

    public int getMileageStartTrip() {
        return mMileageStartTrip;
    }

    public double getPreciseMileageStartTrip() {
        return mPreciseMileageStartTrip;
    }

    public double getTripMileage() {
        return mTripMileage;
    }

    public Unit.Distance getUnitDistance() {
        return mUnitDistance;
    }

    public DrivingVehicleMode getVehicleMode() {
        return mVehicleMode;
    }
    
    @Override
    public String toString() {
        // Lists all nine fields in declaration order; a null unit or mode prints as the text null.
        return "HighscoreStateUpdateEvent [mBonusFuel=" + mBonusFuel + ", mInjectedFuelTotal="
                + mInjectedFuelTotal + ", mInjectedFuelTotalStartTrip="
                + mInjectedFuelTotalStartTrip + ", mMileage=" + mMileage + ", mMileageStartTrip="
                + mMileageStartTrip + ", mPreciseMileageStartTrip=" + mPreciseMileageStartTrip
                + ", mTripMileage=" + mTripMileage + ", mUnitDistance=" + mUnitDistance
                + ", mVehicleMode=" + mVehicleMode + "]";
    }
}
