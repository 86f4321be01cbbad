/*
 * Callback pair: one receives the new current Track, the other an int track position.
 */
package com.sysalio.connected.audioplayer.listeners;

import com.sysalio.connected.audioplayer.models.Track;

public interface TrackChangedListener {

    public void onTrackChanged(Track currentTrack);

    public void onTrackPositionChanged(int trackPosition);
}
