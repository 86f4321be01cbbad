package com.sysalio.connected.car.data;

/**
 * NavigationNextDestination object.
 */
public class NavigationNextDestination {

    /**
     * Destination types.
     */
    public enum DestinationType {
        /**
         * Country.
         */
        COUNTRY,
        /**
         * City.
         */
        CITY,
        /**
         * Street.
         */
        STREET,
        /**
         * House number.
         */
        HOUSE_NUMBER,
        /**
         * Geolocation.
         */
        GEOLOCATION,
        /**
         * Unspecified.
         */
        UNSPECIFIED
    }

    /**
     * Latitude and longitude are stored without range checks, so values beyond ±90 and ±180 are
     * kept as given.
     */
    public final double latitude;
    public final double longitude;
    /**
     * May be null. toString then prints "type=null" instead of failing, and otherwise prints the
     * constant name, e.g. "type=CITY".
     */
    public final DestinationType type;
    public final String name;

    /**
     * Constructor.
     *
     * @param latitude
     *            Latitude value to set
     * @param longitude
     *            Longitude value to set
     * @param type
     *            Destination type of the NextDestination to set
     * @param name
     *            Name of the NextDestination to set
     */
    public NavigationNextDestination(final double latitude, final double longitude,
            final DestinationType type, final String name) {
        super();
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
        this.name = name;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Example: 48.1, 11.5, CITY and "Home" give
        // "latitude=48.1\nlongitude=11.5\ntype=CITY\nname=Home\n".
        StringBuilder sb = new StringBuilder();
        sb.append("latitude=");
        sb.append(latitude);
        sb.append("\n");
        sb.append("longitude=");
        sb.append(longitude);
        sb.append("\n");
        sb.append("type=");
        sb.append(type);
        sb.append("\n");
        sb.append("name=");
        sb.append(name);
        sb.append("\n");
        return sb.toString();
    }
}
