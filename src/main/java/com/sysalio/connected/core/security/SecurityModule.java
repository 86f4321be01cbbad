package com.sysalio.connected.core.security;

import com.sysalio.connected.core.audio.AudioModule;

/**
 * Wrapper for the native JNI calls.
 *
 */
public class SecurityModule {

    /**
     * Initialize the security module.
     *
     * @param brand The brand to be set
     */
    public static void init(String brand) {
        // Every method here forwards its arguments unchanged to AudioModule and returns its result
        // as is, adding no checks of its own.
        AudioModule.a(brand);
    }

    /**
     * De-Initialize the security module.
     */
    public static void deInit() {
        AudioModule.b();
    }

    /**
     * Create a security context.
     *
     * @param packageName The package name of the application
     * @param appName The name of the application
     * @return the handle of the native security context
     */
    public static int createSecurityContext(String packageName, String appName)
            throws NativeRuntimeException {
        // The returned int is the handle that every later call in this class takes as its first
        // argument.
        return AudioModule.c(packageName, appName);
    }

    /**
     * Destroy a security context.
     *
     * @param handle The handle of the native security context.
     */
    public static void destroySecurityContext(int handle) throws NativeRuntimeException {
        // After this call the handle should not be passed to any other method here.
        AudioModule.d(handle);
    }

    /**
     * Add and verify the application certificate.
     *
     * @param handle The handle of the native security context.
     * @param appCert Application certificate encoded as binary.
     */
    public static void addAndVerifyCertificateFromPackage(int handle, byte[] appCert)
            throws NativeRuntimeException {
        // The certificate bytes are passed on as they are, with no null or length check on this
        // side.
        AudioModule.e(handle, appCert);
    }

    /**
     * Return the certificates of the security context encoded as byte[].
     *
     * @param handle The handle of the native security context.
     * @return The encoded certificates
     */
    public static byte[] getCertificates(int handle) throws NativeRuntimeException {
        return AudioModule.f(handle);
    }

    /**
     * Sign a challenge using the security context.
     *
     * @param handle The handle of the native security context.
     * @param challenge the encoded challenge
     * @return The signed challenge
     */
    public static byte[] signChallenge(int handle, byte[] challenge)
            throws NativeRuntimeException {
        // Any NativeRuntimeException is passed straight through to the caller.
        return AudioModule.g(handle, challenge);
    }
}
