package com.sysalio.connected.core;

/**
 * Implemented by the Application: tells the core whether the user accepted the legal disclaimer.
 */
public interface DisclaimerCheck {

    boolean isLegalDisclaimerAccepted();
}
