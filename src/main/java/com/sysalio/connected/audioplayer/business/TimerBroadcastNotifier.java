package com.sysalio.connected.audioplayer.business;

/**
 * Interface that defines a class that sends timer broadcasts.
 */
public interface TimerBroadcastNotifier {

    /**
     * Sends a timer broadcast containing the playback position.
     * 
     * @param position
     *            The position of the track that is currently played.
     */
    public void sendTimerBroadcast(int position);
}
