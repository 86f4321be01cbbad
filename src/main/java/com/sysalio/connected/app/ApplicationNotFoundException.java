package com.sysalio.connected.app;

/**
 * Exception when an application is tried to be launched but was not found on the phone.
 */
public class ApplicationNotFoundException extends Exception {

    /**
     * Generated serial version UID.
     */
    private static final long serialVersionUID = -4294032992703119876L;

    /**
     * The application ID of the application which could not be found.
     */
    private final String mApplicationID;

    /**
     * Constructs a new {@link ApplicationNotFoundException}.
     * @param message
     *            The message of the exception.
     * @param appId
     *            The ID of the application which could not be found which caused the exception.
     */
    public ApplicationNotFoundException(String message, String appId) {
        // The message goes to Exception. The id is kept separately so handlers can read it without
        // parsing the message.
        super(message);
        // The id is stored as given, with no check, so the getter may return null.
        mApplicationID = appId;
    }

    /**
     * @return The ID of the application which could not be found which caused the exception.
     */
    public String getApplicationID() {
        return mApplicationID;
    }

}
