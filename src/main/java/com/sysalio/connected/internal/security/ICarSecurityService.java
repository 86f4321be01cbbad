/*
 * Written in the form that the aidl tool generates from ICarSecurityService.aidl:
 *   interface ICarSecurityService {
 *       long createSecurityContext(String packageName, String applicationName);
 *       void destroySecurityContext(long handle);
 *       byte[] getCertificates(long handle);
 *       byte[] signChallenge(long handle, in byte[] challenge);
 *   }
 */
package com.sysalio.connected.internal.security;

/**
 * Callers get an implementation from Stub.asInterface: inside the service's process it is the Stub
 * subclass itself, elsewhere a Proxy that forwards each call over the binder; both sides share
 * DESCRIPTOR and the transaction codes below.
 */
public interface ICarSecurityService extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements ICarSecurityService {

        /**
         * Interface token that every Proxy call writes and that enforceInterface checks in
         * onTransact; both ends must use the same string, or each transaction is rejected.
         */
        private static final java.lang.String DESCRIPTOR =
                "com.sysalio.connected.internal.security.ICarSecurityService";

        /**
         * Codes are FIRST_CALL_TRANSACTION plus the method's position, 0 to 3; Proxy and
         * onTransact must agree on them, so reordering or inserting a method changes the wire
         * protocol for any client compiled with different codes.
         */
        static final int TRANSACTION_createSecurityContext = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_destroySecurityContext = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getCertificates = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_signChallenge = android.os.IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface can return it directly
            // to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ICarSecurityService interface, generating a proxy if
         * needed.
         */
        public static ICarSecurityService asInterface(android.os.IBinder obj) {
            // Null in, null out, so callers must check the result before use.
            if (obj == null) {
                return null;
            }
            // Same-process case: the binder is this Stub, so it is returned as it is and calls
            // skip parceling entirely.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ICarSecurityService) {
                return (ICarSecurityService) iin;
            }
            // Otherwise the binder belongs to another process and every call goes through a new
            // Proxy.
            return new ICarSecurityService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply,
                int flags) throws android.os.RemoteException {
            // Each case reads the arguments in the exact order Proxy wrote them, calls the
            // implementation, then writes a no-exception marker before the result; Proxy reads the
            // reply in that same order.
            switch (code) {
                // INTERFACE_TRANSACTION lets the platform query the descriptor without invoking a
                // method.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_createSecurityContext: {
                    // Rejects a parcel whose interface token is not DESCRIPTOR before any argument
                    // is read.
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0 = data.readString();
                    java.lang.String _arg1 = data.readString();
                    long _result = this.createSecurityContext(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_destroySecurityContext: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0 = data.readLong();
                    this.destroySecurityContext(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCertificates: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0 = data.readLong();
                    byte[] _result = this.getCertificates(_arg0);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_signChallenge: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0 = data.readLong();
                    // createByteArray allocates the array from the parcel, matching Proxy's
                    // writeByteArray; a null challenge arrives as null.
                    byte[] _arg1 = data.createByteArray();
                    byte[] _result = this.signChallenge(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ICarSecurityService {
            /**
             * The remote binder that all calls are sent to; asBinder hands it out unchanged.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public long createSecurityContext(java.lang.String packageName,
                    java.lang.String applicationName) throws android.os.RemoteException {
                // Both parcels come from the platform pool and are recycled in finally, so they go
                // back even when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeString(applicationName);
                    // Flags 0 makes the call synchronous: it blocks until the service has replied.
                    mRemote.transact(Stub.TRANSACTION_createSecurityContext, _data, _reply, 0);
                    // Rethrows on this side any exception the service reported in place of
                    // writeNoException, before the result is read.
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void destroySecurityContext(long handle) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No result is read: the reply carries only the exception marker.
                    _data.writeLong(handle);
                    mRemote.transact(Stub.TRANSACTION_destroySecurityContext, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] getCertificates(long handle) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(handle);
                    mRemote.transact(Stub.TRANSACTION_getCertificates, _data, _reply, 0);
                    _reply.readException();
                    // Returns a fresh array, or null if the service wrote a null array.
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] signChallenge(long handle, byte[] challenge)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(handle);
                    // The challenge is written after the handle, matching the read order in
                    // onTransact's signChallenge case.
                    _data.writeByteArray(challenge);
                    mRemote.transact(Stub.TRANSACTION_signChallenge, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    /**
     * Returns the long handle that the other three methods take to name the context.
     */
    long createSecurityContext(java.lang.String packageName, java.lang.String applicationName)
            throws android.os.RemoteException;

    void destroySecurityContext(long handle) throws android.os.RemoteException;

    byte[] getCertificates(long handle) throws android.os.RemoteException;

    byte[] signChallenge(long handle, byte[] challenge) throws android.os.RemoteException;
}
