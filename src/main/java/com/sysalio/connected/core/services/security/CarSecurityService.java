/*
 * Runs a bound service whose binder lets a calling app create a security context tied to its own
 * package, then fetch certificates or sign challenges through the native security module. onCreate
 * prepares the package manager and the context map and initializes the native module, and
 * onDestroy deinitializes it. Each context sits in a concurrent map under a long handle and holds
 * the package name plus the native int handle. Every binder method except creation looks the
 * context up by handle and, through verifyCaller, checks that the calling UID owns its package
 * before native code runs.
 */
package com.sysalio.connected.core.services.security;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.IBinder;
import android.os.RemoteException;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.core.security.NativeRuntimeException;
import com.sysalio.connected.core.security.SecurityModule;
import com.sysalio.connected.internal.security.ICarSecurityService;
import com.sysalio.connected.internal.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Service for all security related calls.
 */
public class CarSecurityService extends Service {

	/** TAG. */
	protected static final String TAG = "CarSecurityService";
	/** Logger. */
	private final static Logger sLogger = Logger.getLogger(TAG);

	/** package manager. */
	private PackageManager mPacketManager;

	/** Security context map with identifier. */
	private ConcurrentHashMap<Long, SecurityContext> mSecurityContextMap;

	/** Binder to the service. */
	private final ICarSecurityService.Stub mBinder = new ICarSecurityService.Stub() {

		@Override
		public long createSecurityContext(String packageName, String applicationName)
				throws RemoteException {

			// The claimed package is checked against the binder caller's UID before any state
			// changes, so a context can only be created for a package the caller owns.
			verifyCaller(packageName, getCallingUid());
			SecurityContext sc = new SecurityContext(packageName);
			// The handle returned to the client is the context object's hash code widened to long.
			// The entry is stored before the native call, so it holds the constructor's -1 native
			// handle until setmNativeHandle runs.
			long handle = sc.hashCode();
			mSecurityContextMap.put(handle, sc);
			try {
				int nativeHandle = SecurityModule.createSecurityContext(packageName, applicationName);
				mSecurityContextMap.get(handle).setmNativeHandle(nativeHandle);
				try {
					// A missing certificate file (IOException) is only logged, so creation still
					// succeeds. NameNotFoundException from resolving the package goes to the outer
					// catch.
					byte[] certificateContainer = getCertificateContainerFromPackage(packageName, applicationName);
					SecurityModule.addAndVerifyCertificateFromPackage(nativeHandle, certificateContainer);
				} catch (IOException e) {
					sLogger.w("No Certificates found for package %s", packageName);
				}
				return handle;
			} catch (PackageManager.NameNotFoundException e) {
				throw new SecurityException(MessageFormat.format(
						"Package {0} is not registred in PacketManager.", packageName));
			} catch (NativeRuntimeException e) {
				// Native failures, including a rejected certificate in
				// addAndVerifyCertificateFromPackage, reach the client as SecurityException
				// carrying the native message.
				throw new SecurityException(e.getMessage());
			}
		}

		@Override
		public void destroySecurityContext(long handle) throws RemoteException {
			// For an unknown handle sc is null and the get inside the try yields null. The
			// resulting exception is caught and rethrown as SecurityException, so nothing is
			// removed.
			SecurityContext sc = mSecurityContextMap.get(handle);
			if (sc != null) {
				verifyCaller(sc.getPackageName(), getCallingUid());
			}
			try {
				SecurityModule
						.destroySecurityContext(mSecurityContextMap.get(handle).getmNativeHandle());
			} catch (Exception e) {
				sLogger.e(e, "error while destroying the security context");
				throw new SecurityException("Error while destroying native security context");
			}
			// The entry is removed only after native destruction succeeds. If destruction throws,
			// it stays in the map.
			mSecurityContextMap.remove(handle);
		}

		@Override
		public byte[] getCertificates(long handle) throws RemoteException {
			SecurityContext sc = mSecurityContextMap.get(handle);
			if (sc == null) {
				throw new SecurityException("Security Context has not been established.");
			}
			verifyCaller(sc.getPackageName(), getCallingUid());
			try {
				return SecurityModule.getCertificates(mSecurityContextMap.get(handle)
						.getmNativeHandle());
			} catch (final NativeRuntimeException e) {
				throw new SecurityException(e.getMessage());
			}
		}

		// Signs the caller-supplied challenge with this context's native handle, using the same
		// lookup-then-verify order as getCertificates.
		@Override
		public byte[] signChallenge(long handle, byte[] challange) throws RemoteException {
			SecurityContext sc = mSecurityContextMap.get(handle);
			if (sc == null) {
				throw new SecurityException("Security Context has not been established.");
			}
			verifyCaller(sc.getPackageName(), getCallingUid());
			try {
				return SecurityModule.signChallenge(
						mSecurityContextMap.get(handle).getmNativeHandle(), challange);
			} catch (final NativeRuntimeException e) {
				throw new SecurityException(e.getMessage());
			}
		}

	};

	@Override
	public void onCreate() {
		super.onCreate();
		mPacketManager = getPackageManager();
		mSecurityContextMap = new ConcurrentHashMap<Long, SecurityContext>();
		sLogger.v("initializing security module");
		// The native module must be initialized before any binder call reaches it. The mode string
		// depends only on Connected.sBrand, and any value other than the first brand maps to the
		// second string.
		SecurityModule.init(Connected.sBrand == CarBrand.BMW ? "bmw" : "mini");
	}

	@Override
	public IBinder onBind(Intent intent) {

		return mBinder;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		sLogger.v("deinitializing security module");
		SecurityModule.deInit();
		super.onDestroy();
	}

	/**
	 * Verifys if the package name corresponds to the given uid
	 *
	 * @param packageName
	 *            the packageName the package name to be verified
	 * @param uid
	 *            the userid
	 * @throws SecurityException
	 *             if verification was not successful
	 */
	private void verifyCaller(String packageName, int uid) throws SecurityException {

		// A UID can own several packages, so the loop returns on the first one equal to the
		// claimed name. Names are concatenated without a separator only for the error message:
		// packages a.b and c.d with claim x.y give "a.bc.d".
		String[] packageNames = mPacketManager.getPackagesForUid(uid);
		String serializedPackageNames = "";
		for (String pn : packageNames) {
			serializedPackageNames += pn;
			if (pn.equals(packageName)) {
				return;
			}
		}
		throw new SecurityException(MessageFormat.format(
				"Calling package name {0} does not correspond with given package name {1}",
				serializedPackageNames, packageName)); //$NON-NLS-1$

	}

	/**
	 * Retrieves the certificate from the application's assets folder.
	 *
	 * @param packageName
	 *            the package name
	 * @param applicationName
	 *            the application name
	 * @return the byte[] containing the certificate
	 * @throws IOException
	 *             if the certificate was not found
	 * @throws PackageManager.NameNotFoundException
	 *             if the package is not known to the package manager
	 */
	private byte[] getCertificateContainerFromPackage(String packageName, String applicationName)
			throws PackageManager.NameNotFoundException, IOException {
		// Resources come from the calling package, not this service. For applicationName "nav" the
		// asset path is carapplications/nav/nav.p7b.
		Resources mRes = mPacketManager.getResourcesForApplication(packageName);
		AssetManager mAssetManager = mRes.getAssets();

		InputStream is = mAssetManager.open("carapplications/" + applicationName + "/"
				+ applicationName + ".p7b", AssetManager.ACCESS_BUFFER);

		ByteArrayOutputStream p7bByteArray = new ByteArrayOutputStream();

		byte[] data = new byte[1024];
		int n = 0;
		// Reads 1024-byte chunks until read returns -1, writing only the n bytes actually
		// received.
		while ((n = is.read(data, 0, data.length)) != -1) {
			p7bByteArray.write(data, 0, n);
		}
		p7bByteArray.flush();
		return p7bByteArray.toByteArray();
	}

}
