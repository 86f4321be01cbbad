/*
 * Callback interface with a single no-argument tick method for UI timer events.
 */
package com.sysalio.connected.audioplayer.listeners;

public interface UiTimerListener {
    
    public void onUiTimerTick();

}
