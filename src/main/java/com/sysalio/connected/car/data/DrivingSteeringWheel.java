package com.sysalio.connected.car.data;

/**
 * DrivingSteeringWheel object.
 * <p>
 * Angle and turning speed of the steering wheel.
 * </p>
 */
public class DrivingSteeringWheel {
    public final double angle;
    public final double speed;

    public DrivingSteeringWheel(final double angleValue, final double speedValue) {
        this.angle = angleValue;
        this.speed = speedValue;
    }

    @Override
    public String toString() {
        return "angle=" + angle + "\n" + "speed=" + speed + "\n";
    }
}
