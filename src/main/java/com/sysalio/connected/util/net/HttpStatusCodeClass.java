package com.sysalio.connected.util.net;

/**
 * Representation of an HTTP status code class.
 */
public enum HttpStatusCodeClass {

    /**
     * Each class spans a hundred codes; for example, 404 is CLIENT_ERROR. INVALID collects
     * everything outside 100 to 599. The int valueOf below overloads, and does not replace, the
     * enum's generated valueOf(String).
     */
    INFORMATIONAL, SUCCESS, REDIRECTION, CLIENT_ERROR, SERVER_ERROR, INVALID;

    /**
     * Returns the status code class the specified status code belongs to.
     *
     * @param statusCode
     *            the status code to determine the status code class for
     * @return the status code class
     */
    public static HttpStatusCodeClass valueOf(int statusCode) {

        HttpStatusCodeClass httpStatusCodeClass;

        // Lower bounds are inclusive and upper bounds exclusive: 200 and 299 are SUCCESS and 300
        // is REDIRECTION. Zero, negative values and 600 or more are INVALID, which includes the -1
        // that HttpURLConnection.getResponseCode returns when no valid status line is read.
        if (statusCode >= 100 && statusCode < 200) {
            httpStatusCodeClass = INFORMATIONAL;
        } else if (statusCode >= 200 && statusCode < 300) {
            httpStatusCodeClass = SUCCESS;
        } else if (statusCode >= 300 && statusCode < 400) {
            httpStatusCodeClass = REDIRECTION;
        } else if (statusCode >= 400 && statusCode < 500) {
            httpStatusCodeClass = CLIENT_ERROR;
        } else if (statusCode >= 500 && statusCode < 600) {
            httpStatusCodeClass = SERVER_ERROR;
        } else {
            httpStatusCodeClass = INVALID;
        }

        return httpStatusCodeClass;
    }

    /**
     * Returns whether the specified status code belongs to the status code class INFORMATIONAL.
     *
     * @param statusCode
     *            the status code to check
     * @return <code>true</code> if status code belongs to the status code class INFORMATIONAL
     */
    public static boolean isInformational(int statusCode) {
        return belongsToHttpStatusCodeClass(statusCode, INFORMATIONAL);
    }

    /**
     * Returns whether the specified status code belongs to the status code class SUCCESS.
     *
     * @param statusCode
     *            the status code to check
     * @return <code>true</code> if status code belongs to the status code class SUCCESS
     */
    public static boolean isSuccess(int statusCode) {
        return belongsToHttpStatusCodeClass(statusCode, SUCCESS);
    }

    /**
     * Returns whether the specified status code belongs to the status code class REDIRECTION.
     *
     * @param statusCode
     *            the status code to check
     * @return <code>true</code> if status code belongs to the status code class REDIRECTION
     */
    public static boolean isRedirection(int statusCode) {
        return belongsToHttpStatusCodeClass(statusCode, REDIRECTION);
    }

    /**
     * Returns whether the specified status code belongs to the status code class CLIENT_ERROR.
     *
     * @param statusCode
     *            the status code to check
     * @return <code>true</code> if status code belongs to the status code class CLIENT_ERROR
     */
    public static boolean isClientError(int statusCode) {
        return belongsToHttpStatusCodeClass(statusCode, CLIENT_ERROR);
    }

    /**
     * Returns whether the specified status code belongs to the status code class SERVER_ERROR.
     *
     * @param statusCode
     *            the status code to check
     * @return <code>true</code> if status code belongs to the status code class SERVER_ERROR
     */
    public static boolean isServerError(int statusCode) {
        return belongsToHttpStatusCodeClass(statusCode, SERVER_ERROR);
    }

    /**
     * Returns whether the specified status code belongs to the status code class INVALID.
     *
     * @param statusCode
     *            the status code to check
     * @return <code>true</code> if status code belongs to the status code class INVALID
     */
    public static boolean isInvalid(int statusCode) {
        return belongsToHttpStatusCodeClass(statusCode, INVALID);
    }

    private static boolean belongsToHttpStatusCodeClass(int statusCode, HttpStatusCodeClass statusCodeClass) {
        // For enum constants equals is identity, so this matches exactly one class.
        return valueOf(statusCode).equals(statusCodeClass);
    }
}
