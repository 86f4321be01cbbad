/*
 * Immutable holder for the URL, credentials, authorization string and VIN of one token request,
 * matching the arguments AsyncTokenDownloader takes.
 */
package com.sysalio.connected.util.token;

/**
 * Data for the authentication.
 * 
 */
public class TokenData {

    private static final String NO_VIN = "";
    private final String mUrl;
    private final String mEmail;
    private final String mPassword;
    private final String mAuthorization;
    private final String mVin;

    public TokenData(String url, String email, String password,
            String authorization) {
        // An omitted VIN becomes the empty string, not null, so getVin never returns null for
        // objects built with this constructor.
        this(url, email, password, authorization, NO_VIN);
    }

    public TokenData(String url, String email, String password,
            String authorization, String vin) {
        this.mUrl = url;
        this.mEmail = email;
        this.mPassword = password;
        // No argument is checked, so null values are kept as given.
        this.mAuthorization = authorization;
        this.mVin = vin;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getUserEmail() {
        return mEmail;
    }

    public String getUserPassword() {
        return mPassword;
    }

    public String getAuthorization() {
        return mAuthorization;
    }

    public String getVin() {
        return mVin;
    }
}
