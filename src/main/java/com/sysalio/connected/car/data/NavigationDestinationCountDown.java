package com.sysalio.connected.car.data;

/**
 * NavigationDestinationCountDown object.
 *
 */
public class NavigationDestinationCountDown {

    public final double distance;
    public final double airDistance;
    public final int drivingDirection;
    public final int remainingTime;
    /**
     * Unlike the other fields, routeHandle is private and has no getter, so toString is the only
     * way it is seen outside this class.
     */
    private final int routeHandle;

    /**
     * Constructor.
     *
     * @param distance
     *            Distance value to set
     * @param airDistance
     *            Air distance value to set
     * @param drivingDirection
     *            Driving direction to set
     * @param remainingTime
     *            Remaining time to set
     * @param routeHandle
     *            RouteHandle of the set remaining time
     */
    public NavigationDestinationCountDown(final double distance, final double airDistance, final int drivingDirection,
            final int remainingTime, final int routeHandle) {
        super();
        // Values are kept as given. Nothing ties distance to airDistance or keeps remainingTime
        // non-negative.
        this.distance = distance;
        this.airDistance = airDistance;
        this.drivingDirection = drivingDirection;
        this.remainingTime = remainingTime;
        this.routeHandle = routeHandle;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Doubles print through Double.toString, so 1234.5 shows as "1234.5" and 12345678.0 as
        // "1.2345678E7".
        StringBuilder sb = new StringBuilder();
        sb.append("distance=");
        sb.append(distance);
        sb.append("\n");
        sb.append("airDistance=");
        sb.append(airDistance);
        sb.append("\n");
        sb.append("drivingDirection=");
        sb.append(drivingDirection);
        sb.append("\n");
        sb.append("remainingTime=");
        sb.append(remainingTime);
        sb.append("\n");
        sb.append("routeHandle=");
        sb.append(routeHandle);
        sb.append("\n");
        return sb.toString();
    }
}
