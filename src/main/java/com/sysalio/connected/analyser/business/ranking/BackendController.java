package com.sysalio.connected.analyser.business.ranking;

import android.content.Context;

/**
 * Access to the score backend. The analyser creates it with its ranking controller and makes no
 * calls on it.
 */
public class BackendController {

    private final Context mContext;

    public BackendController(Context context) {
        mContext = context;
    }
}
