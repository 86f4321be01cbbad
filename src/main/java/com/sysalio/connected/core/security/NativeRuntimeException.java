package com.sysalio.connected.core.security;

/**
 * Exception which is thrown if a problem occurred on the native side.
 * Contains error code and error message which are given from the native code.
 *
 */
public class NativeRuntimeException extends Exception {

    /**
     * Message and code come only from the constructor; no cause is set, so callers have only these
     * two values.
     */
    private static final long serialVersionUID = -4225320785804121110L;
    private final int nativeErrorCode;
    private final String nativeErrorMsg;

    /**
     * Calls super() with no message, so getMessage() below is the only source of the text.
     */
    public NativeRuntimeException(int errorCode, String errorMsg) {
        super();
        nativeErrorCode = errorCode;
        nativeErrorMsg = errorMsg;
    }

    public int getNativeErrorCode() {
        return nativeErrorCode;
    }

    /**
     * Throwable.toString() and getLocalizedMessage() go through getMessage(), so they show the
     * native message as well.
     */
    @Override
    public String getMessage() {
        return nativeErrorMsg;
    }

}
