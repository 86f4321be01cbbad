package com.sysalio.connected.core.services.security;

import android.content.pm.Signature;
import android.util.Log;

import com.sysalio.connected.internal.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Set;
import java.util.StringTokenizer;

import javax.security.auth.x500.X500Principal;

/**
 * A class that helps to identify certificates based on the Security fingerprint
 * of an application.
 */
public class CertificateParser {

	private static final String TAG = "CertificateParser";

	/** OID in which the SAS Extensions will exist. */
	private static final String OIDv2 = "1.3.6.1.4.1.513.59.4.2";
	/** Field for the make within the SAS Extension. */
	private static final String MAKE = "make";
	/** Field for the Certificate Type. */
	private static final String SAS_CERTIFICATE_TYPE = "SAS.CertificateType";
	/** Certificate Type of APPs. */
	private static final String SAS_CERTIFICATE_TYPE_APP = "APP";
	/** Logger. */
	private static final Logger sLogger = Logger.getLogger("connected.library.sas");
	/** The prefix that must be contained within the cert's subject. */
	private static final String A4A_APP_CN_PREFIX = "a4a_app_";

	/**
	 * This method creates a new Certificate object based on the given signature.
	 *
	 * @param signature
	 *            the Android signature of the application.
	 * @param applicationName
	 *            the name of the application.
	 * @param brand
	 *            the car brand.
	 * @return the Certificate wrapping the given signature.
	 * @throws CertificateException
	 *             if the given parameter is not a valid structure for a Certificate object.
	 */
	public static Certificate createCertificate(Signature signature, String applicationName,
			String brand) throws CertificateException {

		// The application name and brand are not used here. The signature is wrapped as it is.
		Certificate appCertificate = new Certificate(signature);

		return appCertificate;
	}

	private static boolean isRootCertificate(X509Certificate x509Certificate) {
		// A certificate counts as root only if it verifies with its own public key, meaning it is
		// self-signed. Any verification exception yields false.
		PublicKey publicKey = x509Certificate.getPublicKey();
		boolean isRoot = false;

		try {
			x509Certificate.verify(publicKey);
			isRoot = true;
		} catch (InvalidKeyException e) {
		} catch (NoSuchAlgorithmException e) {
		} catch (NoSuchProviderException e) {
		} catch (SignatureException e) {
		} catch (CertificateException e) {
		}

		return isRoot;
	}

	private static boolean isFeatureCertificate(X509Certificate x509Certificate,
			String applicationName, String brand) {

		// A feature certificate needs "a4a_app_" in its CN and an SAS extension carrying both
		// make=brand and SAS.CertificateType=APP.
		boolean makeChecked = false;
		boolean sasCertificateTypeChecked = false;

		sLogger.d("checking if Cert is feature certificate for %s", applicationName);

		X500Principal principal = (X500Principal) x509Certificate.getSubjectDN();
		String commonName = getCommonName(principal).toLowerCase();
		// A CN holding the prefix plus the application name is preferred. A CN with only the
		// prefix is still accepted and checked further.
		if (!commonName.contains(A4A_APP_CN_PREFIX.toLowerCase() + applicationName.toLowerCase())) {
			sLogger.d("subject does not contain application name%s", applicationName);
			if (!commonName.contains(A4A_APP_CN_PREFIX.toLowerCase())) {
				sLogger.d("subject does not contain %s", A4A_APP_CN_PREFIX.toLowerCase());
				return false;
			}
		}

		Set<String> OIDs = x509Certificate.getNonCriticalExtensionOIDs();

		if (OIDs != null) {
			for (String oid : OIDs) {
				if (oid.equals(OIDv2)) {
					byte[] extensionValue = x509Certificate.getExtensionValue(oid);
					// getExtensionValue returns a DER-encoded octet string, so tag and length
					// bytes precede the text and are dropped before parsing.
					String extensionString = new String(extensionValue).substring(4);
					// The expected text looks like "make=BMW&SAS.CertificateType=APP", split into
					// pairs on '&' and then on '='. A pair without '=' makes the second nextToken
					// throw NoSuchElementException.
					StringTokenizer tokenizerAmp = new StringTokenizer(extensionString, "&");

					while (tokenizerAmp.hasMoreTokens()) {
						StringTokenizer tokenizerEqual = new StringTokenizer(
								tokenizerAmp.nextToken(), "=");
						String property = tokenizerEqual.nextToken();
						String value = tokenizerEqual.nextToken();
						// Make is compared ignoring case, while the certificate type must match
						// exactly.
						if (property.equals(MAKE) && value.equalsIgnoreCase(brand)) {
							Log.v(TAG, MAKE + " " + brand + " found");
							makeChecked = true;
						}
						if (property.equals(SAS_CERTIFICATE_TYPE)
								&& value.equals(SAS_CERTIFICATE_TYPE_APP)) {
							Log.v(TAG, "SAS.CertificateType APP found");
							sasCertificateTypeChecked = true;
						}
					}
				}
			}
		}
		if (makeChecked && sasCertificateTypeChecked) {
			Log.v(TAG, "Feature App Certificate found");
			return true;
		} else {
			return false;
		}
	}

	private static X509Certificate toX509Certificate(Signature androidSignature)
			throws CertificateException {
		CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");
		// The Android signature bytes are parsed as an encoded X.509 certificate.
		InputStream inputStream = new ByteArrayInputStream(androidSignature.toByteArray());

		X509Certificate cert = (X509Certificate) certificateFactory
				.generateCertificate(inputStream);

		return cert;
	}

	/**
	 * Retrieves the common name from the X500Princpal name.
	 *
	 * @param name
	 *            the name from which one wants to get the common name
	 * @return the common name or the empty string if the common name was not found
	 */
	private static String getCommonName(X500Principal name) {
		// getName() yields RFC 2253 form, e.g. "CN=a4a_app_nav,O=Example". The first CN found
		// wins, and "" is returned when there is none.
		StringTokenizer tokenizer = new StringTokenizer(name.getName(), ",");
		String cn = "";
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			token.trim();
			StringTokenizer tokenizerEqual = new StringTokenizer(token, "=");
			String property = tokenizerEqual.nextToken();
			String value = tokenizerEqual.nextToken();
			if (property.equalsIgnoreCase("CN")) {
				cn = value;
				break;
			}
		}
		return cn;
	}

}
