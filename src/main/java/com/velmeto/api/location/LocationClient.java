/*
 * Chooses the provider's client once, in the constructor, from the API type in VelmeToAPIManager,
 * and passes each ILocationClient call unchanged to it. The callbacks and the failure listener go
 * to the chosen client, so their events come from that provider.
 */
package com.velmeto.api.location;

import android.content.Context;
import android.location.Location;

import com.velmeto.api.VelmeToAPIManager;
import com.velmeto.api.common.ConnectionCallbacks;
import com.velmeto.api.common.OnConnectionFailedListener;
import com.velmeto.api.location.LocationListener.LocationListener;
import com.google.android.gms.location.LocationRequest;

/**
 * The location client of the active map API: type 1 uses AutoNavi's, any other type Google's, as
 * the other provider switches do.
 */
public class LocationClient implements ILocationClient {
    /**
     * Fixed for the life of the object, so a later change of API type does not affect a client
     * already made.
     */
    private final ILocationClient mClient;

    public LocationClient(Context context, ConnectionCallbacks connectionCallbacks,
            OnConnectionFailedListener connectionFailedListener) {
        // Only type 1 selects AutoNavi; 0 and any other value fall through to Google.
        if (VelmeToAPIManager.INSTANCE.getVelmeToAPIType() == 1) {
            mClient = new LocationClientAutoNavi(context, connectionCallbacks, connectionFailedListener);
        } else {
            mClient = new LocationClientGoogle(context, connectionCallbacks, connectionFailedListener);
        }
    }

    @Override
    public void connect() {
        mClient.connect();
    }

    @Override
    public void disconnect() {
        mClient.disconnect();
    }

    @Override
    public void requestLocationUpdates(LocationRequest request, LocationListener listener) {
        mClient.requestLocationUpdates(request, listener);
    }

    @Override
    public Location getLastLocation() {
        return mClient.getLastLocation();
    }

    @Override
    public boolean isConnected() {
        return mClient.isConnected();
    }
}
