package com.sysalio.connected.internal.security;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.SasAdapter;
import com.sysalio.connected.internal.util.Logger;

/**
 * The core class for interacting with the Security and Identity Service. Wrapps around the internal
 * AIDL service class.
 */
public class CarSecurityManager {

    /**
     * The constructor waits at most 10000 ms (10 s) for onServiceConnected before throwing.
     */
    private static final long SECURITY_SERVICE_CONNECT_TIMEOUT = 10000L;

    /** Singleton logger. */
    private static final Logger sLogger = Logger.getLogger("connected.library.sas");

    /** The connection to the Security Service. */
    private ICarSecurityService mICarSecurityService;

    /** Object to manage the {@link #mIsConnected} field. */
    private final Object mIsConnectedSync = new Object();

    /**
     * The ServiceConnection for the an instance of {@link ICarSecurityService}.
     * <p>
     * To use this connection, adhere to this sequence of calls:
     * 
     * <ol>
     * <li>{@link #bindCarSecurityService(String)} the service
     * <li>Obtain an instance of the {@link ICarSecurityService} by via the connection's
     * onServiceConnected() method
     * <li>Communicate with the service by invoking only methods on the instance
     * <li>{@link #unbindAndStopCarSecurityService(String)}.
     * </ol>
     */
    private final ServiceConnection mICarSecurityServiceConnection = new ServiceConnection() {
        
        // Android keeps the binding registered after this call, so onServiceConnected may run
        // again and reset both fields. These writes do not take mIsConnectedSync.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mICarSecurityService = null;
            mIsConnected = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is stored before the lock is taken, so it is already set when the waiting
            // constructor wakes on mIsConnected.
            mICarSecurityService = ICarSecurityService.Stub.asInterface(service);
            sLogger.d("onServiceConnected() attempting to gain mutex mIsConnectedSync");
            // ServiceConnection callbacks arrive on the main thread. The constructor must
            // therefore run on another thread; if it blocks the main thread, this block cannot run
            // and the wait always times out.
            synchronized (mIsConnectedSync) {
                sLogger.d("onServiceConnected() going to mIsConnectedSync.notifyAll()");
                mIsConnected = true;
                mIsConnectedSync.notifyAll();
            }
        }

    };

    /** Flag indicating whether the connection to the service is established. */
    private boolean mIsConnected = false;
    
    /** The car context. */
    private final CarContext mCarContext;

    /** The adapter for communicating with the Security and Identity Service. */
    private final SasAdapter mSasAdapter;

    /** Whether binding to the security service succeeded. */
    private final Boolean mICarSecurityServiceBind;
    
    /**
     * Creates a new instance. Bind the CarSecurityService.
     * 
     * @param context
     * 	The car context
     * @throws RemoteSecurityException
     * 	Thrown if bind service did not work
     */
    public CarSecurityManager(CarContext context) throws RemoteSecurityException {
    	
    	mCarContext = context;
    	
        mSasAdapter = (SasAdapter) context.getCarConnection().getService(
                CarConnection.SAS_ADAPTER);

        // The bind is issued while holding the lock. onServiceConnected then blocks on this
        // monitor until wait releases it, so its notifyAll cannot fire before the wait begins.
        synchronized(mIsConnectedSync) {
	        // Holds the result of bindService; destroy unbinds only when this is true.
	        mICarSecurityServiceBind =
	            bindCarSecurityService(context.getSecurityServiceAction());
	
	        try {
	            sLogger.d("going to mIsConnectedSync.wait(%d)", SECURITY_SERVICE_CONNECT_TIMEOUT);
				// This is a single wait with no loop. It returns on notify, timeout or spurious
				// wakeup, and the finally block decides by mIsConnected alone.
				mIsConnectedSync.wait(SECURITY_SERVICE_CONNECT_TIMEOUT);
	            sLogger.d("returned from mIsConnectedSync.wait(%d)", SECURITY_SERVICE_CONNECT_TIMEOUT);
			} catch (InterruptedException e) {
				// The finally block still runs after this return. If the flag is not set, its
				// throw replaces the return, so an interrupt before connection ends in
				// RemoteSecurityException.
				return;
			}
	        finally {
	        	if(mIsConnected) {
	        		// so far so good
	        	} else {
	        		unbindAndStopCarSecurityService(context.getSecurityServiceAction());
	        		throw new RemoteSecurityException("Cannot connect to security service. Is Connected App for " + Connected.sBrand + " installed?");
	        	}
	        }
        }
    }

    /**
     * Cleanup. Unbind and stop the CarSecurityService.
     */
    public void destroy() {
        // Uses the same action string as the bind, so the stop intent matches the bound service.
        unbindAndStopCarSecurityService(mCarContext.getSecurityServiceAction());
    }
    
    /**
     * Request a logon. Use the security service to create a handle for the calling application. Use
     * that handle to compute the request for logon and send it to the SAS. See if the SAS approved
     * that request. If the request is successful, then return success. Otherwise throw an
     * exception.
     * 
     * @throws RemoteSecurityException
     *             Indicates a problem with the security service.
     * @throws PermissionDeniedException
     *             Indicates permission denials in accesses to the SAS.
     * @throws ConnectionException
     *             Indicates connection problems.
     */
    public synchronized void login() throws RemoteSecurityException, ConnectionException,
        PermissionDeniedException {
        // Stays -1 if createSecurityContext throws; the finally block then calls
        // destroySecurityContext with -1.
        long handle = -1;
        final ICarSecurityService service = mICarSecurityService;
        if (service == null) {
            throw new RemoteSecurityException("Security service is not connected.");
        }
        // Each step uses the previous output: certificates for the challenge, the challenge for
        // the signature, the signature for the SAS login. Synchronized, so logins on one instance
        // do not interleave.
        try {
        	sLogger.d("login(): attempt for application " + mCarContext.getApplicationName());

        	sLogger.v("creating security context");
            handle = service.createSecurityContext(mCarContext.getAndroidContext().getPackageName(), mCarContext.getApplicationName());
            sLogger.v("got handle %d for application " + mCarContext.getApplicationName(), handle);

            sLogger.v("get certificates for handle " + handle);
            byte[] certificates = service.getCertificates(handle);

    	    sLogger.v("get challenge for handle " + handle);
            byte[] challenge = mSasAdapter.getChallenge(certificates);
        
            sLogger.v("sign challenge for handle " + handle);
            byte[] logon = service.signChallenge(handle, challenge);

            sLogger.v("login for handle " + handle);
            mSasAdapter.login(logon);
            
            sLogger.d("login(): succeeded");
            
        } catch (SecurityException e) {
            // SecurityException and RemoteException from the security service are wrapped.
            // ConnectionException and PermissionDeniedException from mSasAdapter pass through
            // unchanged.
            throw new RemoteSecurityException(e.getMessage(), e);
        } catch (RemoteException e) {
            throw new RemoteSecurityException(e.getMessage(), e);
        } finally{
        	// Runs on success and failure. A RemoteException here is only logged, so it does not
        	// replace an exception already thrown from the try block.
        	try{
        	    service.destroySecurityContext(handle);
        	} catch (RemoteException e){
        	    sLogger.e("Unable to clean up security context.");
        	}
        }
    }

    /**
     * Log out from the SAS.
     */
    public void logout() {
        // Talks only to the SAS; the security service stays bound until destroy.
        mSasAdapter.logout();
    }
    
    /**
     * Bind the external CarSecurityService.
     * 
     * @return true if the application (re)binds to the external service.
     */
    private boolean bindCarSecurityService(String securityServiceAction) {
        sLogger.d("bindCarSecurityService %s", securityServiceAction);
        Intent i = new Intent(securityServiceAction);
        // A service intent must name its package (Android 5+).
        i.setPackage(mCarContext.getAndroidContext().getPackageName());
        // Binds on the application context so the binding does not depend on an activity's
        // lifetime. BIND_AUTO_CREATE starts the service if it is not running.
        return mCarContext.getAndroidContext().getApplicationContext().bindService(i, mICarSecurityServiceConnection,
                Context.BIND_AUTO_CREATE);
    }

    /**
     * Unbind and stop the service.
     * 
     * @param securityServiceAction
     * 		The name of the security service
     */
    private void unbindAndStopCarSecurityService(String securityServiceAction) {
        if (mICarSecurityServiceBind) {
            sLogger.d("unbindCarSecurityService");
            mCarContext.getAndroidContext().getApplicationContext().unbindService(mICarSecurityServiceConnection);
            Intent i = new Intent(securityServiceAction);
            i.setPackage(mCarContext.getAndroidContext().getPackageName());
            // unbindService alone does not stop a service that was also started; stopService ends
            // it in that case too.
            mCarContext.getAndroidContext().getApplicationContext().stopService(i);
        }
    }
}
