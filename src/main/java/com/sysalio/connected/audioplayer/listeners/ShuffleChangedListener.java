/*
 * Callback that receives the new shuffle state as a boolean flag.
 */
package com.sysalio.connected.audioplayer.listeners;

public interface ShuffleChangedListener {

    public void onShuffleStateChanged(boolean isEnabled);

}
