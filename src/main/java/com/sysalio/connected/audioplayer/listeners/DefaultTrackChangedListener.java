/*
 * Abstract adapter that gives both TrackChangedListener callbacks empty bodies, so a subclass
 * overrides only the one it needs.
 */
package com.sysalio.connected.audioplayer.listeners;

import com.sysalio.connected.audioplayer.models.Track;

public abstract class DefaultTrackChangedListener implements TrackChangedListener {

    @Override
    public void onTrackChanged(Track currentTrack) {

    }

    @Override
    public void onTrackPositionChanged(int trackPosition) {

    }

}
