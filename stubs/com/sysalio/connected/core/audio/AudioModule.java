/*
 * Stands in for the native security module (a JNI library the app does not ship), which
 * core/security/SecurityModule calls: security contexts by handle, the certificate container
 * each was given, and the answer to a head unit's challenge. The answer is SHA-256 over the
 * certificates and the challenge, which the head-unit stand-in (standin.headunit.HeadUnit)
 * checks at sas_login.
 */
package com.sysalio.connected.core.audio;

import com.sysalio.connected.core.security.NativeRuntimeException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public final class AudioModule {

    /** Certificates by context handle; null until a container is added. */
    private static final Map<Integer, byte[]> sContexts = new HashMap<Integer, byte[]>();

    private static String sBrand;

    private static int sNextHandle = 1;

    private AudioModule() {
    }

    /** Initialises the module for a brand. */
    public static synchronized void a(String brand) {
        sBrand = brand;
    }

    /** De-initialises the module; its contexts are gone. */
    public static synchronized void b() {
        sBrand = null;
        sContexts.clear();
    }

    /** Creates a security context and returns its handle. */
    public static synchronized int c(String packageName, String appName)
            throws NativeRuntimeException {
        if (sBrand == null) {
            throw new NativeRuntimeException(1, "security module not initialised");
        }
        int handle = sNextHandle++;
        sContexts.put(handle, null);
        return handle;
    }

    /** Destroys a security context. */
    public static synchronized void d(int handle) throws NativeRuntimeException {
        context(handle);
        sContexts.remove(handle);
    }

    /** Adds the certificate container to a context; an empty container does not verify. */
    public static synchronized void e(int handle, byte[] certificates)
            throws NativeRuntimeException {
        context(handle);
        if (certificates == null || certificates.length == 0) {
            throw new NativeRuntimeException(3, "certificate container does not verify");
        }
        sContexts.put(handle, certificates.clone());
    }

    /** The certificates of a context. */
    public static synchronized byte[] f(int handle) throws NativeRuntimeException {
        byte[] certificates = context(handle);
        if (certificates == null) {
            throw new NativeRuntimeException(4, "no certificate in the security context");
        }
        return certificates.clone();
    }

    /** Signs a challenge with a context's certificates. */
    public static synchronized byte[] g(int handle, byte[] challenge)
            throws NativeRuntimeException {
        byte[] certificates = f(handle);
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(certificates);
            return digest.digest(challenge);
        } catch (NoSuchAlgorithmException e) {
            throw new NativeRuntimeException(5, e.getMessage());
        }
    }

    private static byte[] context(int handle) throws NativeRuntimeException {
        if (!sContexts.containsKey(handle)) {
            throw new NativeRuntimeException(2, "no security context " + handle);
        }
        return sContexts.get(handle);
    }
}
