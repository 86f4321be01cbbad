/*
 * Callback reporting, as a boolean, whether shuffle is now enabled.
 */
package com.sysalio.connected.audioplayer.listeners;

public interface ShuffleStateChangedListener {

    public void onShuffleStateChanged(boolean isEnabled);

}
