package com.velmeto.api.common;

import android.os.Bundle;

/**
 * Told when a location client has connected or disconnected.
 */
public interface ConnectionCallbacks {
    public void onConnected(Bundle connectionHint);

    public void onDisconnected();
}
