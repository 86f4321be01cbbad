/*
 * Immutable trio of integer star ratings for acceleration, braking and shifting, fixed at
 * construction. toString gives, for example, accelerationStars=3, brakeStars=4 and shiftStars=5 on
 * three lines.
 */
package com.sysalio.connected.car.data;

public class DrivingStyle {

    public final int accelerationStars;
    public final int brakeStars;
    public final int shiftStars;

    public DrivingStyle(int accelerationStars, int brakeStars, int shiftStars) {
        this.accelerationStars = accelerationStars;
        this.brakeStars = brakeStars;
        this.shiftStars = shiftStars;
    }

    @Override
    public String toString() {
        return "accelerationStars=" + accelerationStars + "\nbrakeStars=" + brakeStars + "\nshiftStars=" + shiftStars
                + "\n";
    }
}
