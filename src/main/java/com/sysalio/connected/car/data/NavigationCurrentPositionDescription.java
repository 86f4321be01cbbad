package com.sysalio.connected.car.data;

/**
 * NavigationCurrentPositionDescription object.
 */
public class NavigationCurrentPositionDescription {

    /**
     * Any of these strings may be null or empty. Nothing here rejects either, so callers check
     * before dereferencing.
     */
    public final String street;
    public final String houseNumber;
    public final String crossStreet;
    public final String city;
    public final String country;

    /**
     * Constructor.
     *
     * @param street
     *            Street of current position to set
     * @param houseNumber
     *            House number of current position to set
     * @param crossStreet
     *            Crossing street of current position to set
     * @param city
     *            City of current position to set
     * @param country
     *            Country identification code of current position to set
     */
    public NavigationCurrentPositionDescription(final String street, final String houseNumber,
            final String crossStreet, final String city, final String country) {
        super();
        // All five parameters are Strings, so swapping two still compiles. Keep the street,
        // houseNumber, crossStreet, city, country order at every call site.
        this.street = street;
        this.houseNumber = houseNumber;
        this.crossStreet = crossStreet;
        this.city = city;
        this.country = country;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // StringBuilder.append prints a null field as "null", so this never throws on a missing
        // part.
        StringBuilder sb = new StringBuilder();
        sb.append("street=");
        sb.append(street);
        sb.append("\n");
        sb.append("houseNumber=");
        sb.append(houseNumber);
        sb.append("\n");
        sb.append("crossStreet=");
        sb.append(crossStreet);
        sb.append("\n");
        sb.append("city=");
        sb.append(city);
        sb.append("\n");
        sb.append("country=");
        sb.append(country);
        sb.append("\n");
        return sb.toString();
    }
}
