package com.velmeto.api.common;

import com.google.android.gms.common.ConnectionResult;

/**
 * Told when a location client could not connect. The AutoNavi client passes a null result.
 */
public interface OnConnectionFailedListener {
    public void onConnectionFailed(ConnectionResult result);
}
