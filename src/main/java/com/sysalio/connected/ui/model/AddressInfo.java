/*
 * Holds one address as a mutable data object with public fields: a person's name, street parts,
 * postal code, city, country and optional coordinates. The no-argument constructor sets every text
 * field to an empty string, while the other two constructors store their arguments as given, so
 * text fields can be null. The shorter constructor leaves both coordinates null, and toString
 * prints all ten fields.
 */
package com.sysalio.connected.ui.model;

/**
 * Model class for address information.
 * 
 */
public class AddressInfo {

    public String lastName;

    public String firstName;

    public String street;

    public String crossWay;

    public String houseNumber;

    public String zipCode;

    public String city;

    public String country;

    /**
     * Boxed so that null can mean no position is known; longitude follows the same rule.
     */
    public Double latitude;

    public Double longitude;

    /**
     * Default constructor. All text fields are empty, coordinates are null.
     */
    public AddressInfo() {

        lastName = "";
        firstName = "";
        street = "";
        crossWay = "";
        houseNumber = "";
        zipCode = "";
        city = "";
        country = "";
        latitude = null;
        longitude = null;
    }

    /**
     * Constructor with all values.
     */
    public AddressInfo(final String lastName,
    		final String firstName,
    		final String street,
    		final String houseNumber,
    		final String crossWay,
    		final String zipCode,
    		final String city,
    		final String country,
    		final Double latitude,
    		final Double longitude) {
        
    	// set values
    	this.lastName = lastName;
        // The parameters list houseNumber before crossWay, the reverse of the field order, but
        // each value goes to the field with its own name.
        this.firstName = firstName;
        this.street = street;
        this.crossWay = crossWay;
        this.houseNumber = houseNumber;
        this.zipCode = zipCode;
        this.city = city;
        this.country = country;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Constructor without lat and lon.
     * {@code latitude} and {@code longitude} are null
     */
    public AddressInfo(final String lastName,
    		final String firstName,
    		final String street,
    		final String houseNumber,
    		final String crossWay,
    		final String zipCode,
    		final String city,
    		final String country) {

    	// Same parameter order as the full constructor, with houseNumber before crossWay.
    	this.lastName = lastName;
        this.firstName = firstName;
        this.street = street;
        this.crossWay = crossWay;
        this.houseNumber = houseNumber;
        this.zipCode = zipCode;
        this.city = city;
        this.country = country;
        this.latitude = null;
        this.longitude = null;
    }

    /**
     * Null coordinates or text fields print as "null".
     */
    @Override
    public String toString() {

        return "AddressInfo [lastName=" + lastName + ", firstName=" + firstName + ", street=" + street
                + ", crossWay=" + crossWay + ", houseNumber=" + houseNumber + ", zipCode=" + zipCode + ", city="
                + city + ", country=" + country + ", latitude=" + latitude + ", longitude=" + longitude + "]";
    }

}
