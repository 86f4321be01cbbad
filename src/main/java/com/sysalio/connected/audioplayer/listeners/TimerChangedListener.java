/*
 * Callback that receives a timer value as an int count of seconds.
 */
package com.sysalio.connected.audioplayer.listeners;

public interface TimerChangedListener {
    
    public void onTimerChanged(int seconds);

}
