package com.sysalio.connected.internal.remoting;

/**
 * Security and identity service of the car: the challenge for the app's certificates, then login
 * with the signed challenge.
 */
public interface SasAdapter {

    void updateCrl(byte[] crlData) throws ConnectionException, PermissionDeniedException;

    void login(byte[] loginData) throws ConnectionException, PermissionDeniedException;

    void logout() throws ConnectionException, PermissionDeniedException;

    byte[] getChallenge(byte[] certData) throws ConnectionException, PermissionDeniedException;
}
