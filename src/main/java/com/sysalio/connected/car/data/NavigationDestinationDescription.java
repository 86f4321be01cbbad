package com.sysalio.connected.car.data;

/**
 * NavigationDestinationDescription object.
 */
public class NavigationDestinationDescription {

    /**
     * These fields match NavigationCurrentPositionDescription field for field. Null and empty
     * strings are accepted.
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
     *            Street of destination position to set
     * @param houseNumber
     *            House number of destination position to set
     * @param crossStreet
     *            Crossing street of destination position to set
     * @param city
     *            City of destination position to set
     * @param country
     *            Country identification code of destination position to set
     */
    public NavigationDestinationDescription(final String street, final String houseNumber,
            final String crossStreet, final String city, final String country) {
        super();
        // There are five String parameters of one type, so a swapped argument compiles silently.
        // Keep the street, houseNumber, crossStreet, city, country order.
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
        // Null fields print as "null". Every line, including the last, ends in a newline.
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
