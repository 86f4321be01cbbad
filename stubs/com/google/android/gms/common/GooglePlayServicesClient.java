/*
 * Stand-in for Google Play services' GooglePlayServicesClient callbacks (com.google.android.gms.common),
 * which no registry serves at the version the code calls.
 */
package com.google.android.gms.common;

import android.os.Bundle;

public interface GooglePlayServicesClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onDisconnected();
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
