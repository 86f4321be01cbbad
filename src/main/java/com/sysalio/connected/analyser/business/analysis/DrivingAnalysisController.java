/*
 * Declares what callers of the driving analysis can do: start and stop a trip, ask whether one is
 * running, and fetch its update events, eco-tip analysis, debug text and driven distance.
 */
package com.sysalio.connected.analyser.business.analysis;

import com.sysalio.connected.analyser.event.HighscoreStateUpdateEvent;
import com.sysalio.connected.analyser.event.MainStateUpdateEvent;

public interface DrivingAnalysisController {

    public void startTrip();

    public void stopTrip();

    boolean isTripStarted();

    public MainStateUpdateEvent getMainStateUpdateEvent();

    public HighscoreStateUpdateEvent getHighscoreStateUpdateEvent();

    public EcoTipAnalysis getEcoTipAnalysis();

    public String getDebugState();

    public int getDrivenDistance();
}
