package com.sysalio.connected.analyser.business.ranking;

import android.content.Context;

/**
 * Ranking of the driver's trips, kept by the analyser car application while it runs.
 */
public class RankingController {

    private final Context mContext;
    private final BackendController mBackendController;

    public RankingController(Context context, BackendController backendController) {
        mContext = context;
        mBackendController = backendController;
    }
}
