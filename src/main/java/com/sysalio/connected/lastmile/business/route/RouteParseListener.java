package com.sysalio.connected.lastmile.business.route;

import com.sysalio.connected.lastmile.models.Poi;
import com.sysalio.connected.lastmile.models.Route;

public interface RouteParseListener {
    /**
     * Gets called if Route Parser is ready.
     * 
     * @param route the route
     * @param poi the point of interest where the route goes to.
     */
    void onParseCompleted(Route route, Poi poi);
}
